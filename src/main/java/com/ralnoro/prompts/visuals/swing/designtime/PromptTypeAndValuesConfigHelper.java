/*
 * Holds one Config.Element for each state of the Prompt Type and Values tab and tells, for a given
 * element, whether it is one of them and so has a default help key. Every constant is listed again
 * in ALL_STATES, and getDefaultHelpKey scans that array by identity, returning the element's name
 * or null. A new state needs both a constant and an entry in the array, or the lookup will not
 * know it. Constants and array entries are kept in the ASCII order of their field names.
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.swing.visuals.Config;

/**
 * The states of the Prompt Type and Values tab (prompt type x list type x selection mode), by
 * which a host's Config may give its own help; the default help topic of a state is its name.
 */
final class PromptTypeAndValuesConfigHelper
    {
    /**
     * Prompt types with no list-type or selection split get one constant each, such as COLOR here,
     * DATASOURCE, DATA_LIBRARY and the file-name, range, time and timestamp states.
     */
    public static final Config.Element COLOR = new Config.Element("promptTypeColor");
    public static final Config.Element DATASOURCE = new Config.Element("promptTypeDatasource");
    public static final Config.Element DATASOURCEITEM = new Config.Element("promptTypeDatasourceitem");
    /**
     * The DATASOURCEITEM states differ only by selection mode: the bare name, _MULTI and
     * _MULTIORDERED.
     */
    public static final Config.Element DATASOURCEITEM_MULTI = new Config.Element("promptTypeDatasourceitemMulti");
    public static final Config.Element DATASOURCEITEM_MULTIORDERED = new Config.Element("promptTypeDatasourceitemMultiordered");
    public static final Config.Element DATA_LIBRARY = new Config.Element("promptTypeDataLibrary");
    public static final Config.Element DATERANGE = new Config.Element("promptTypeDaterange");
    /**
     * The date states with a list type pair DYNAMIC, ENTER or STATIC with MULTI, MULTIORDERED or
     * SINGLE, which gives all nine combinations.
     */
    public static final Config.Element DATE_DYNAMIC_MULTI = new Config.Element("promptTypeDateDynamicMulti");
    public static final Config.Element DATE_DYNAMIC_MULTIORDERED = new Config.Element("promptTypeDateDynamicMultiordered");
    public static final Config.Element DATE_DYNAMIC_SINGLE = new Config.Element("promptTypeDateDynamicSingle");
    public static final Config.Element DATE_ENTER_MULTI = new Config.Element("promptTypeDateEnterMulti");
    public static final Config.Element DATE_ENTER_MULTIORDERED = new Config.Element("promptTypeDateEnterMultiordered");
    public static final Config.Element DATE_ENTER_SINGLE = new Config.Element("promptTypeDateEnterSingle");
    public static final Config.Element DATE_STATIC_MULTI = new Config.Element("promptTypeDateStaticMulti");
    public static final Config.Element DATE_STATIC_MULTIORDERED = new Config.Element("promptTypeDateStaticMultiordered");
    public static final Config.Element DATE_STATIC_SINGLE = new Config.Element("promptTypeDateStaticSingle");
    public static final Config.Element INPUT_FILENAME = new Config.Element("promptTypeInputFilename");
    public static final Config.Element NUMERICRANGE = new Config.Element("promptTypeNumericrange");
    /**
     * NUMERICRANGE_INTEGERONLY is a separate element, not a flag on NUMERICRANGE, so a caller must
     * pick one of the two constants.
     */
    public static final Config.Element NUMERICRANGE_INTEGERONLY = new Config.Element("promptTypeNumericrangeIntegeronly");
    /**
     * The numeric states follow the same list-type and selection grid as the date states, and many
     * of them have an _INTEGERONLY twin declared beside them.
     */
    public static final Config.Element NUMERIC_DYNAMIC_MULTI = new Config.Element("promptTypeNumericDynamicMulti");
    public static final Config.Element NUMERIC_DYNAMIC_MULTIORDERED = new Config.Element("promptTypeNumericDynamicMultiordered");
    public static final Config.Element NUMERIC_DYNAMIC_MULTIORDERED_INTEGERONLY = new Config.Element("promptTypeNumericDynamicMultiorderedIntegeronly");
    public static final Config.Element NUMERIC_DYNAMIC_MULTI_INTEGERONLY = new Config.Element("promptTypeNumericDynamicMultiIntegeronly");
    public static final Config.Element NUMERIC_DYNAMIC_SINGLE = new Config.Element("promptTypeNumericDynamicSingle");
    public static final Config.Element NUMERIC_DYNAMIC_SINGLE_INTEGERONLY = new Config.Element("promptTypeNumericDynamicSingleIntegeronly");
    public static final Config.Element NUMERIC_ENTER_MULTI = new Config.Element("promptTypeNumericEnterMulti");
    public static final Config.Element NUMERIC_ENTER_MULTIORDERED = new Config.Element("promptTypeNumericEnterMultiordered");
    public static final Config.Element NUMERIC_ENTER_MULTI_INTEGERONLY = new Config.Element("promptTypeNumericEnterMultiIntegeronly");
    public static final Config.Element NUMERIC_ENTER_SINGLE = new Config.Element("promptTypeNumericEnterSingle");
    public static final Config.Element NUMERIC_ENTER_SINGLE_INTEGERONLY = new Config.Element("promptTypeNumericEnterSingleIntegeronly");
    public static final Config.Element NUMERIC_STATIC_MULTI = new Config.Element("promptTypeNumericStaticMulti");
    public static final Config.Element NUMERIC_STATIC_MULTIORDERED = new Config.Element("promptTypeNumericStaticMultiordered");
    public static final Config.Element NUMERIC_STATIC_MULTIORDERED_INTEGERONLY = new Config.Element("promptTypeNumericStaticMultiorderedIntegeronly");
    public static final Config.Element NUMERIC_STATIC_MULTI_INTEGERONLY = new Config.Element("promptTypeNumericStaticMultiIntegeronly");
    public static final Config.Element NUMERIC_STATIC_SINGLE = new Config.Element("promptTypeNumericStaticSingle");
    public static final Config.Element NUMERIC_STATIC_SINGLE_INTEGERONLY = new Config.Element("promptTypeNumericStaticSingleIntegeronly");
    /**
     * OLAP member has just two states, MULTI and STANDARD, rather than the three selection modes.
     */
    public static final Config.Element OLAP_MEMBER_MULTI = new Config.Element("promptTypeOlapMemberMulti");
    public static final Config.Element OLAP_MEMBER_STANDARD = new Config.Element("promptTypeOlapMemberStandard");
    public static final Config.Element OUTPUT_FILENAME = new Config.Element("promptTypeOutputFilename");
    public static final Config.Element TEXTRANGE = new Config.Element("promptTypeTextrange");
    public static final Config.Element TEXT_DYNAMIC_MULTI = new Config.Element("promptTypeTextDynamicMulti");
    public static final Config.Element TEXT_DYNAMIC_MULTIORDERED = new Config.Element("promptTypeTextDynamicMultiordered");
    public static final Config.Element TEXT_DYNAMIC_SINGLE = new Config.Element("promptTypeTextDynamicSingle");
    public static final Config.Element TEXT_ENTER_MULTI = new Config.Element("promptTypeTextEnterMulti");
    public static final Config.Element TEXT_ENTER_MULTIORDERED = new Config.Element("promptTypeTextEnterMultiordered");
    /**
     * Single-value text entry splits three ways, MASKED, MULTILINE and SINGLELINE, where the other
     * types have one ENTER_SINGLE state.
     */
    public static final Config.Element TEXT_ENTER_SINGLE_MASKED = new Config.Element("promptTypeTextEnterSingleMasked");
    public static final Config.Element TEXT_ENTER_SINGLE_MULTILINE = new Config.Element("promptTypeTextEnterSingleMultiline");
    public static final Config.Element TEXT_ENTER_SINGLE_SINGLELINE = new Config.Element("promptTypeTextEnterSingleSingleline");
    public static final Config.Element TEXT_STATIC_MULTI = new Config.Element("promptTypeTextStaticMulti");
    public static final Config.Element TEXT_STATIC_MULTIORDERED = new Config.Element("promptTypeTextStaticMultiordered");
    public static final Config.Element TEXT_STATIC_SINGLE = new Config.Element("promptTypeTextStaticSingle");
    public static final Config.Element TIME = new Config.Element("promptTypeTime");
    public static final Config.Element TIMERANGE = new Config.Element("promptTypeTimerange");
    public static final Config.Element TIMESTAMP = new Config.Element("promptTypeTimestamp");
    public static final Config.Element TIMESTAMPRANGE = new Config.Element("promptTypeTimestamprange");
    /**
     * UNKNOWN_PROMPT is an ordinary member of ALL_STATES, so it also gets a default help key.
     */
    public static final Config.Element UNKNOWN_PROMPT = new Config.Element("promptTypeUnknownPrompt");

    /**
     * This must stay below the constants. Java rejects a forward reference by simple name in a
     * static initializer, and the array takes the references that exist when the class is
     * initialized.
     */
    private static final Config.Element[] ALL_STATES = {COLOR, DATASOURCE, DATASOURCEITEM, DATASOURCEITEM_MULTI, DATASOURCEITEM_MULTIORDERED, DATA_LIBRARY, DATERANGE, DATE_DYNAMIC_MULTI, DATE_DYNAMIC_MULTIORDERED, DATE_DYNAMIC_SINGLE, DATE_ENTER_MULTI, DATE_ENTER_MULTIORDERED, DATE_ENTER_SINGLE, DATE_STATIC_MULTI, DATE_STATIC_MULTIORDERED, DATE_STATIC_SINGLE, INPUT_FILENAME, NUMERICRANGE, NUMERICRANGE_INTEGERONLY, NUMERIC_DYNAMIC_MULTI, NUMERIC_DYNAMIC_MULTIORDERED, NUMERIC_DYNAMIC_MULTIORDERED_INTEGERONLY, NUMERIC_DYNAMIC_MULTI_INTEGERONLY, NUMERIC_DYNAMIC_SINGLE, NUMERIC_DYNAMIC_SINGLE_INTEGERONLY, NUMERIC_ENTER_MULTI, NUMERIC_ENTER_MULTIORDERED, NUMERIC_ENTER_MULTI_INTEGERONLY, NUMERIC_ENTER_SINGLE, NUMERIC_ENTER_SINGLE_INTEGERONLY, NUMERIC_STATIC_MULTI, NUMERIC_STATIC_MULTIORDERED, NUMERIC_STATIC_MULTIORDERED_INTEGERONLY, NUMERIC_STATIC_MULTI_INTEGERONLY, NUMERIC_STATIC_SINGLE, NUMERIC_STATIC_SINGLE_INTEGERONLY, OLAP_MEMBER_MULTI, OLAP_MEMBER_STANDARD, OUTPUT_FILENAME, TEXTRANGE, TEXT_DYNAMIC_MULTI, TEXT_DYNAMIC_MULTIORDERED, TEXT_DYNAMIC_SINGLE, TEXT_ENTER_MULTI, TEXT_ENTER_MULTIORDERED, TEXT_ENTER_SINGLE_MASKED, TEXT_ENTER_SINGLE_MULTILINE, TEXT_ENTER_SINGLE_SINGLELINE, TEXT_STATIC_MULTI, TEXT_STATIC_MULTIORDERED, TEXT_STATIC_SINGLE, TIME, TIMERANGE, TIMESTAMP, TIMESTAMPRANGE, UNKNOWN_PROMPT};

    /**
     * Only the static members are meant to be used, so the constructor is private.
     */
    private PromptTypeAndValuesConfigHelper()
        {
        }

    /** The default help topic of a state of this tab, or null for a state it does not define. */
    static String getDefaultHelpKey(Config.Element state)
        {
        // A linear scan of the 56 entries, so each call makes at most 56 identity checks.
        for (int i = 0; i < ALL_STATES.length; i++)
            {
            // == compares identity, not names. getDefaultHelpKey(DATE_ENTER_SINGLE) matches here
            // and returns its name, but an element built elsewhere from the same string gets null.
            // A null state never matches and also gives null rather than throwing.
            if (ALL_STATES[i] == state)
                return state.getName();
            }
        return null;
        }
    }
