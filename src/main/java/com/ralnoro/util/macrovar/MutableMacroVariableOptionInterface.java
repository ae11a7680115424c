package com.ralnoro.util.macrovar;

/**
 * Macro variable options that can be changed.
 */
public interface MutableMacroVariableOptionInterface extends MacroVariableOptionInterface
{
    void setMacroVariableOutputLevel(int level);
}
