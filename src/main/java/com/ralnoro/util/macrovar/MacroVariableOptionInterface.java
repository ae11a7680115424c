package com.ralnoro.util.macrovar;

/**
 * How a prompt's value is written to macro variables for the code it feeds: the output level
 * says which variables are made (a code of the prompt definitions).
 */
public interface MacroVariableOptionInterface
{
    int getMacroVariableOutputLevel();
}
