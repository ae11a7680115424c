package com.ralnoro.prompts.definitions;

import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.datatypes.StringType;

/**
 * A prompt for a data library on a server. It needs a user context to be offered.
 */
public class SASLibraryDefinition extends BasePromptDefinition implements SASLibraryDefinitionInterface
    {
    public SASLibraryDefinition()
        {
        super();
        }

    public SASLibraryDefinition(String promptName)
        {
        super(promptName);
        }

    public DataTypeInterface getPromptDataType()
        {
        return StringType.DEFAULT_INSTANCE;
        }
    }
