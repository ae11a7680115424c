package com.ralnoro.util.macrovar;

/**
 * Options for writing a list of values into one macro variable: the list format (a code of the
 * prompt definitions), how each value is quoted (a code) and the text between values.
 */
public interface MacroVariableListOptionInterface extends MacroVariableOptionInterface
{
    int getMacroVariableListFormat();

    int getMacroVariableQuote();

    String getMacroVariableListDelimiter();
}
