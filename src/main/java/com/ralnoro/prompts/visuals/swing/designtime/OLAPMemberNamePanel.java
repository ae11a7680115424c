package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.MutablePromptDefinitionInterface;
import com.ralnoro.prompts.definitions.MutableValueProviderDefinitionInterface;
import com.ralnoro.prompts.definitions.OLAPMemberNameDefinitionInterface;

/**
 * The type panel of OLAP member prompts (offered with a user context): the default member unique
 * name(s), picked from the members of the prompt's list. The built prompt keeps that list.
 */
class OLAPMemberNamePanel extends ServerTypePanel
    {
    private static final long serialVersionUID = 1L;

    OLAPMemberNamePanel(OLAPMemberNameDefinitionInterface prompt, PropertiesCommunicator communicator)
        {
        this(prompt, selectionTypeOf(prompt, "Single value"), communicator);
        }

    OLAPMemberNamePanel(OLAPMemberNameDefinitionInterface prompt, String selectionType, PropertiesCommunicator communicator)
        {
        super(prompt, selectionType, communicator);
        createPickerFields();
        }

    protected String getDefinitionElementName()
        {
        return "OLAPMemberNameDefinition";
        }

    protected void configure(MutablePromptDefinitionInterface definition)
        {
        if (prompt instanceof OLAPMemberNameDefinitionInterface)
            ((MutableValueProviderDefinitionInterface) definition).setValueProvider(((OLAPMemberNameDefinitionInterface) prompt).getValueProvider());
        }
    }
