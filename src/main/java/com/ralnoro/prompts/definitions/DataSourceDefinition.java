package com.ralnoro.prompts.definitions;

import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.datatypes.DataSourceType;

/**
 * A prompt for a data source on a server (table, information map or cube). It needs a user context to be offered.
 */
public class DataSourceDefinition extends BasePromptDefinition implements DataSourceDefinitionInterface
    {
    public DataSourceDefinition()
        {
        super();
        }

    public DataSourceDefinition(String promptName)
        {
        super(promptName);
        }

    public DataTypeInterface getPromptDataType()
        {
        return DataSourceType.DEFAULT_INSTANCE;
        }
    }
