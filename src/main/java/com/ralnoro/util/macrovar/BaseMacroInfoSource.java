package com.ralnoro.util.macrovar;

/**
 * Macro variable options held on their own, e.g. while a user edits them before they are copied
 * onto a prompt definition. Made from another source its values start as that source's; made
 * from null they start at 0 and a blank delimiter.
 */
public class BaseMacroInfoSource implements MutableMacroVariableListOptionInterface
{
    private int outputLevel;
    private int listFormat;
    private int quote;
    private String listDelimiter = " ";

    public BaseMacroInfoSource(MacroVariableOptionInterface source)
    {
        if (source != null)
        {
            outputLevel = source.getMacroVariableOutputLevel();
            if (source instanceof MacroVariableListOptionInterface)
            {
                MacroVariableListOptionInterface list = (MacroVariableListOptionInterface)source;
                listFormat = list.getMacroVariableListFormat();
                quote = list.getMacroVariableQuote();
                listDelimiter = list.getMacroVariableListDelimiter();
            }
        }
    }

    public int getMacroVariableOutputLevel()                { return outputLevel; }
    public void setMacroVariableOutputLevel(int level)      { outputLevel = level; }
    public int getMacroVariableListFormat()                 { return listFormat; }
    public void setMacroVariableListFormat(int format)      { listFormat = format; }
    public int getMacroVariableQuote()                      { return quote; }
    public void setMacroVariableQuote(int q)                { quote = q; }
    public String getMacroVariableListDelimiter()           { return listDelimiter; }
    public void setMacroVariableListDelimiter(String d)     { listDelimiter = d; }
}
