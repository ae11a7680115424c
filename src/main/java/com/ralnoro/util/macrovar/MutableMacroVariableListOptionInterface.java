package com.ralnoro.util.macrovar;

/**
 * List macro variable options that can be changed.
 */
public interface MutableMacroVariableListOptionInterface
    extends MacroVariableListOptionInterface, MutableMacroVariableOptionInterface
{
    void setMacroVariableListFormat(int format);

    void setMacroVariableQuote(int quote);

    void setMacroVariableListDelimiter(String delimiter);
}
