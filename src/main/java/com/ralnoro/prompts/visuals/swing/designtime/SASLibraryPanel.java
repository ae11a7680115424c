package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.SASLibraryDefinitionInterface;

/**
 * The type panel of data library prompts (offered with a user context): the default library.
 */
class SASLibraryPanel extends ServerTypePanel
    {
    private static final long serialVersionUID = 1L;

    SASLibraryPanel(String selectionType, PropertiesCommunicator communicator)
        {
        super(null, selectionType, communicator);
        createPickerFields();
        }

    SASLibraryPanel(SASLibraryDefinitionInterface prompt, PropertiesCommunicator communicator)
        {
        super(prompt, null, communicator);
        createPickerFields();
        }

    protected String getDefinitionElementName()
        {
        return "SASLibraryDefinition";
        }
    }
