package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.OutputFileDefinitionInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;

/**
 * The type panel of file name prompts (offered with a user context): the default file name.
 */
class FileNamePanel extends ServerTypePanel
    {
    private static final long serialVersionUID = 1L;

    private boolean output;

    FileNamePanel(PromptDefinitionInterface prompt, PropertiesCommunicator communicator)
        {
        super(prompt, null, communicator);
        output = prompt instanceof OutputFileDefinitionInterface;
        createPickerFields();
        }

    protected String getDefinitionElementName()
        {
        return output ? "OutputFileDefinition" : "InputFileDefinition";
        }
    }
