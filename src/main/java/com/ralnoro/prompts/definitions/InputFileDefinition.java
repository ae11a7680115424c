package com.ralnoro.prompts.definitions;

import com.ralnoro.datatypes.DataTypeInterface;
import com.ralnoro.datatypes.StringType;

/**
 * A prompt for the name of a file to read on a server. It needs a user context to be offered.
 */
public class InputFileDefinition extends BasePromptDefinition implements InputFileDefinitionInterface
    {
    public InputFileDefinition()
        {
        super();
        }

    public InputFileDefinition(String promptName)
        {
        super(promptName);
        }

    public DataTypeInterface getPromptDataType()
        {
        return StringType.DEFAULT_INSTANCE;
        }
    }
