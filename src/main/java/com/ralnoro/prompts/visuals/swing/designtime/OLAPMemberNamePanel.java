package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.OLAPMemberNameDefinitionInterface;

/**
 * The type panel of OLAP member prompts (offered with a user context): the default member unique name(s).
 */
class OLAPMemberNamePanel extends DefaultValueTypePanel
    {
    private static final long serialVersionUID = 1L;

    OLAPMemberNamePanel(OLAPMemberNameDefinitionInterface prompt, PropertiesCommunicator communicator)
        {
        this(prompt, selectionTypeOf(prompt, "Single value"), communicator);
        }

    OLAPMemberNamePanel(OLAPMemberNameDefinitionInterface prompt, String selectionType, PropertiesCommunicator communicator)
        {
        super(prompt, selectionType, communicator);
        createDefaultValueFields(false);
        }

    protected String getDefinitionElementName()
        {
        return "OLAPMemberNameDefinition";
        }
    }
