package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.DataSourceDefinitionInterface;

/**
 * The type panel of data source prompts (offered with a user context): the default data source location.
 */
class DataSourcePanel extends ServerTypePanel
    {
    private static final long serialVersionUID = 1L;

    DataSourcePanel(DataSourceDefinitionInterface prompt, PropertiesCommunicator communicator)
        {
        super(prompt, null, communicator);
        createPickerFields();
        }

    protected String getDefinitionElementName()
        {
        return "DataSourceDefinition";
        }
    }
