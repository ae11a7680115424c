package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;

/**
 * The panel of one prompt type in the Prompt Type and Values tab: it builds the prompt definition
 * from its fields. Hosts may give their own for their own prompt types (PromptTypeInfoInterface).
 */
public abstract class BasePromptTypesAndValuesPanel extends BasePromptTypePanel
    {
    private static final long serialVersionUID = 1L;

    protected BasePromptTypesAndValuesPanel(PropertiesCommunicator communicator)
        {
        super(communicator);
        }

    public abstract PromptDefinitionInterface getPromptDefinition();

    /** With suppressErrors the definition is built without reporting errors (e.g. to keep its properties). */
    public PromptDefinitionInterface getPromptDefinition(boolean suppressErrors)
        {
        return getPromptDefinition();
        }
    }
