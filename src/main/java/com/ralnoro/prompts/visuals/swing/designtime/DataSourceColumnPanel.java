/*
 * Type panel of data source column prompts, built on ServerTypePanel with its picker fields; it
 * produces a "DataSourceColumnDefinition".
 */
package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.DataSourceColumnDefinitionInterface;

/**
 * The type panel of data source column prompts (offered with a user context): the default column(s).
 */
class DataSourceColumnPanel extends ServerTypePanel
    {
    private static final long serialVersionUID = 1L;

    DataSourceColumnPanel(String selectionType, PropertiesCommunicator communicator)
        {
        super(null, selectionType, communicator);
        createPickerFields();
        }

    /**
     * The selection type is read from a selectable prompt that is not a range; any other prompt
     * gets "Single value".
     */
    DataSourceColumnPanel(DataSourceColumnDefinitionInterface prompt, PropertiesCommunicator communicator)
        {
        super(prompt, selectionTypeOf(prompt, "Single value"), communicator);
        createPickerFields();
        }

    protected String getDefinitionElementName()
        {
        return "DataSourceColumnDefinition";
        }
    }
