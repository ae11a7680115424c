package com.ralnoro.prompts.definitions;

import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.datatypes.StringType;

/**
 * A prompt for the name of a file to write on a server. It needs a user context to be offered.
 */
public class OutputFileDefinition extends BasePromptDefinition implements OutputFileDefinitionInterface
    {
    public OutputFileDefinition()
        {
        super();
        }

    public OutputFileDefinition(String promptName)
        {
        super(promptName);
        }

    public DataTypeInterface getPromptDataType()
        {
        return StringType.DEFAULT_INSTANCE;
        }
    }
