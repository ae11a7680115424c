package com.ralnoro.prompts.definitions;

import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.datatypes.DataSourceColumnType;

/**
 * A prompt for columns of data sources on a server. It needs a user context to be offered.
 */
public class DataSourceColumnDefinition extends BaseSelectableDefinition implements DataSourceColumnDefinitionInterface
    {
    public DataSourceColumnDefinition()
        {
        super();
        }

    public DataSourceColumnDefinition(String promptName)
        {
        super(promptName);
        }

    public DataTypeInterface getPromptDataType()
        {
        return DataSourceColumnType.DEFAULT_INSTANCE;
        }
    }
