package com.ralnoro.prompts.visuals.swing.designtime;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * A collection of default type information objects.
 */
public class PromptTypeInfoFactory {

    //get a basic text prompt
    public final static PromptTypeInfoInterface TEXT_PROMPT_TYPE_INFO =
            new  PromptTypeInfo("Text", com.ralnoro.prompts.definitions.TextDefinition.class, true);

    //get a basic double prompt
    public final static PromptTypeInfoInterface DOUBLE_PROMPT_TYPE_INFO =
            new  PromptTypeInfo("Numeric", com.ralnoro.prompts.definitions.DoubleDefinition.class, true);

    //get a basic double range prompt
    public final static PromptTypeInfoInterface DOUBLE_RANGE_PROMPT_TYPE_INFO =
            new  PromptTypeInfo("Numeric Range", com.ralnoro.prompts.definitions.DoubleRangeDefinition.class, false);


    //get a basic integer range prompt
    public final static PromptTypeInfoInterface INTEGER_RANGE_PROMPT_TYPE_INFO =
            new  PromptTypeInfo("Integer Range", com.ralnoro.prompts.definitions.IntegerRangeDefinition.class, false);

    //get a basic integer prompt
    public final static PromptTypeInfoInterface INTEGER_PROMPT_TYPE_INFO =
            new  PromptTypeInfo("Integer", com.ralnoro.prompts.definitions.IntegerDefinition.class, true);

    //get a basic Date prompt
    public final static PromptTypeInfoInterface DATE_PROMPT_TYPE_INFO =
            new  PromptTypeInfo("Date", com.ralnoro.prompts.definitions.DateDefinition.class, true);

    //get a basic Time prompt
    public final static PromptTypeInfoInterface TIME_PROMPT_TYPE_INFO =
            new  PromptTypeInfo("Time", com.ralnoro.prompts.definitions.DateDefinition.class, false);

    //get a basic Timestamp prompt
    public final static PromptTypeInfoInterface TIMESTAMP_PROMPT_TYPE_INFO =
            new  PromptTypeInfo("Timestamp", com.ralnoro.prompts.definitions.DateDefinition.class, false);

    //get a basic Date Range prompt
    public final static PromptTypeInfoInterface DATE_RANGE_PROMPT_TYPE_INFO =
            new  PromptTypeInfo("Date Range", com.ralnoro.prompts.definitions.DateRangeDefinition.class, false);

    //get a basic Time Range prompt
    public final static PromptTypeInfoInterface TIME_RANGE_PROMPT_TYPE_INFO =
            new  PromptTypeInfo("Time Range", com.ralnoro.prompts.definitions.DateRangeDefinition.class, false);

    //get a basic Timestamp Range prompt
    public final static PromptTypeInfoInterface TIMESTAMP_RANGE_PROMPT_TYPE_INFO =
            new  PromptTypeInfo("Timestamp Range", com.ralnoro.prompts.definitions.DateRangeDefinition.class, false);

    //get a Data Source prompt
    public final static PromptTypeInfoInterface DATASOURCE_PROMPT_TYPE_INFO =
            new  PromptTypeInfo("Data Source", com.ralnoro.prompts.definitions.DataSourceDefinition.class, false);

    //get a Data Source Column prompt
    public final static PromptTypeInfoInterface DATASOURCE_COLUMN_PROMPT_TYPE_INFO =
            new  PromptTypeInfo("Data Source Column", com.ralnoro.prompts.definitions.DataSourceColumnDefinition.class, true);

    //get a basic Input File prompt
    public final static PromptTypeInfoInterface INPUT_FILE_PROMPT_TYPE_INFO =
            new  PromptTypeInfo("File Name", com.ralnoro.prompts.definitions.InputFileDefinition.class, false);

    //get a basic Output File prompt
    public final static PromptTypeInfoInterface OUTPUT_FILE_PROMPT_TYPE_INFO =
            new  PromptTypeInfo("File Name", com.ralnoro.prompts.definitions.OutputFileDefinition.class, false);

    //get a basic Color prompt
    public final static PromptTypeInfoInterface COLOR_PROMPT_TYPE_INFO =
            new  PromptTypeInfo("Color", com.ralnoro.prompts.definitions.ColorDefinition.class, false);

    //get a basic String Range prompt
    public final static PromptTypeInfoInterface TEXT_RANGE_PROMPT_INFO =
            new  PromptTypeInfo("Text Range", com.ralnoro.prompts.definitions.StringRangeDefinition.class, false);

    //get an OLAP Member prompt
    public final static PromptTypeInfoInterface OLAP_MEMBER_NAME_PROMPT_INFO =
            new  PromptTypeInfo("OLAP member", com.ralnoro.prompts.definitions.remote.OLAPMemberNameDefinition.class, true);

    //get a SAS Library prompt
    public final static PromptTypeInfoInterface SAS_LIBRARY_PROMPT_INFO =
            new  PromptTypeInfo("SAS Library", com.ralnoro.prompts.definitions.SASLibraryDefinition.class, false);

    //get a basic text prompt (single value only)
    public final static PromptTypeInfoInterface TEXT_PROMPT_TYPE_INFO_SINGLE_ONLY =
            new  PromptTypeInfo("Text", com.ralnoro.prompts.definitions.TextDefinition.class, false);

    //get a basic double prompt (single value only)
    public final static PromptTypeInfoInterface DOUBLE_PROMPT_TYPE_INFO_SINGLE_ONLY =
            new  PromptTypeInfo("Numeric", com.ralnoro.prompts.definitions.DoubleDefinition.class, false);

    //get a basic integer prompt (single value only)
    public final static PromptTypeInfoInterface INTEGER_PROMPT_TYPE_INFO_SINGLE_ONLY =
            new  PromptTypeInfo("Integer", com.ralnoro.prompts.definitions.IntegerDefinition.class, false);

    //get a basic Date prompt (single value only)
    public final static PromptTypeInfoInterface DATE_PROMPT_TYPE_INFO_SINGLE_ONLY =
            new  PromptTypeInfo("Date", com.ralnoro.prompts.definitions.DateDefinition.class, false);

    //get a basic Data Source Column prompt (single value only)
    public final static PromptTypeInfoInterface DATASOURCE_COLUMN_PROMPT_TYPE_INFO_SINGLE_ONLY =
            new  PromptTypeInfo("Data Source Column", com.ralnoro.prompts.definitions.DataSourceColumnDefinition.class, false);

    //get an OLAP Member prompt (single value only)
    public final static PromptTypeInfoInterface OLAP_MEMBER_NAME_PROMPT_INFO_SINGLE_ONLY =
            new  PromptTypeInfo("OLAP member", com.ralnoro.prompts.definitions.remote.OLAPMemberNameDefinition.class, false);


    /**
     * Returns a list containing all the default types.
     * @return List of PromptTypeInfoInterface objects.
     */
    public static List defaultSupportedTypes() {
        // A new list is built on each call, but its elements are the shared static constants
        // above, not copies.
        List defaultSupportedTypesList = new ArrayList();
        
        //add some default types
        defaultSupportedTypesList.add( TEXT_PROMPT_TYPE_INFO );
        defaultSupportedTypesList.add( DOUBLE_PROMPT_TYPE_INFO );

        defaultSupportedTypesList.add( INTEGER_PROMPT_TYPE_INFO );
        defaultSupportedTypesList.add( DOUBLE_RANGE_PROMPT_TYPE_INFO );
        defaultSupportedTypesList.add( INTEGER_RANGE_PROMPT_TYPE_INFO );
        defaultSupportedTypesList.add( DATE_PROMPT_TYPE_INFO );
        defaultSupportedTypesList.add( DATE_RANGE_PROMPT_TYPE_INFO );
        // Time and Timestamp use the same definition class as Date, so only the label tells these
        // entries apart.
        defaultSupportedTypesList.add( TIME_PROMPT_TYPE_INFO );
        // The range variants likewise share DateRangeDefinition with Date Range.
        defaultSupportedTypesList.add( TIME_RANGE_PROMPT_TYPE_INFO );
        defaultSupportedTypesList.add( TIMESTAMP_PROMPT_TYPE_INFO );
        defaultSupportedTypesList.add( TIMESTAMP_RANGE_PROMPT_TYPE_INFO );
        defaultSupportedTypesList.add( COLOR_PROMPT_TYPE_INFO );
        defaultSupportedTypesList.add( DATASOURCE_PROMPT_TYPE_INFO );
        defaultSupportedTypesList.add( DATASOURCE_COLUMN_PROMPT_TYPE_INFO );
        // Input and output file entries share the label "File Name"; only the definition class
        // distinguishes them.
        defaultSupportedTypesList.add( INPUT_FILE_PROMPT_TYPE_INFO );
        defaultSupportedTypesList.add( OUTPUT_FILE_PROMPT_TYPE_INFO );
        defaultSupportedTypesList.add( TEXT_RANGE_PROMPT_INFO );
        // The single-only variants declared above are not part of this list.
        defaultSupportedTypesList.add( OLAP_MEMBER_NAME_PROMPT_INFO );
        defaultSupportedTypesList.add( SAS_LIBRARY_PROMPT_INFO );
        return defaultSupportedTypesList;
    }


    /**
     * Returns a list containing all the prompt types for single-value prompts.
     * @return List of PromptTypeInfoInterface objects.
     */
    public static List defaultSupportedTypesSingleValue() {
        // Each shared constant in the list is replaced by a single-value copy, so the constants
        // keep their own setting for every later caller of this class.
        List singleValues = defaultSupportedTypes();
        
        //set each element to support single values only
        ListIterator iter = singleValues.listIterator();
        while (iter.hasNext()) {
            
            // The cast holds because every entry is built as a PromptTypeInfo; adding another
            // implementation of the interface to defaultSupportedTypes would make this throw
            // ClassCastException.
            PromptTypeInfo element = (PromptTypeInfo) iter.next();
            iter.set(new PromptTypeInfo(element.getIdentifier(), element.getPromptDefinitionType(), false));
        }
        
        return singleValues;
    }


    /**
     * Returns a list containing common simple prompt types.
     * @param supportsMultipleValues false to turn off multiple value support on each type.
     * @return List of PromptTypeInfoInterface objects.
     */
    public static List defaultCharNumericDateTypes(boolean supportsMultipleValues) {
        // Fresh list of six shared constants, in the order text, numeric, integer, date, time,
        // timestamp.
        List defaultSupportedTypesList = new ArrayList();

        //add some default types
        defaultSupportedTypesList.add( TEXT_PROMPT_TYPE_INFO );
        defaultSupportedTypesList.add( DOUBLE_PROMPT_TYPE_INFO );

        defaultSupportedTypesList.add( INTEGER_PROMPT_TYPE_INFO );
        defaultSupportedTypesList.add( DATE_PROMPT_TYPE_INFO );
        defaultSupportedTypesList.add( TIME_PROMPT_TYPE_INFO  );
        // Time and Timestamp were constructed with multiple values off, so they stay off even when
        // true is passed.
        defaultSupportedTypesList.add( TIMESTAMP_PROMPT_TYPE_INFO );
        
        //turn off multiple value flag if necessary
        if (!supportsMultipleValues) {
            
            //set each element's multiple value flag to false
            ListIterator iter = defaultSupportedTypesList.listIterator();
            // Passing true leaves each flag as its constant was built; passing false puts
            // single-value copies in the list and leaves the constants unchanged.
            while (iter.hasNext()) {
                
                // Same cast and copies as in defaultSupportedTypesSingleValue.
                PromptTypeInfo element = (PromptTypeInfo) iter.next();
                iter.set(new PromptTypeInfo(element.getIdentifier(), element.getPromptDefinitionType(), false));
            }
        }
        
        return defaultSupportedTypesList;
    }


    
    
}
