package com.ralnoro.prompts.visuals.swing.designtime;

/**
 * The labels of the prompt types, list types and selection modes offered by the designer (the
 * items' values are their English identifiers, which these labels equal), and the options of its
 * confirmation dialogs.
 */
interface PromptPanelConstantsInterface
    {
    public static final String TEXT_PROMPT = "Text";
    public static final String NUMERIC_PROMPT = "Numeric";
    public static final String NUMERIC_RANGE_PROMPT = "Numeric Range";
    public static final String DATE_PROMPT = "Date";
    public static final String DATE_RANGE_PROMPT = "Date Range";
    public static final String TIME_PROMPT = "Time";
    public static final String TIME_RANGE_PROMPT = "Time Range";
    public static final String TIMESTAMP_PROMPT = "Timestamp";
    public static final String TIMESTAMP_RANGE_PROMPT = "Timestamp Range";
    public static final String COLOR_PROMPT = "Color";
    public static final String TEXT_RANGE_PROMPT = "Text Range";
    public static final String DATASOURCE_PROMPT = "Data Source";
    public static final String DATASOURCE_COLUMN_PROMPT = "Data Source Column";
    public static final String FILENAME_PROMPT = "File Name";
    public static final String SAS_LIBRARY_PROMPT = "SAS Library";
    public static final String OLAP_MEMBER_NAME_PROMPT = "OLAP member";

    public static final String NO_LIST = "User enters values";
    public static final String STATIC_LIST = "User selects values from a static list";
    public static final String DYNAMIC_LIST = "User selects values from a dynamic list";

    public static final String SINGLE_VALUE = "Single value";
    public static final String MULTIPLE_VALUES = "Multiple values";
    public static final String MULTIPLE_ORDERED_VALUES = "Multiple ordered values";

    /** Yes / No, the first (index 0) confirms. */
    public static final String[] CONFIRM_MESSAGE_DIALOG_OPTIONS = {RB.getStringResource("yes.txt"), RB.getStringResource("no.txt")};
    }
