package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.DynamicValueProviderInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.TextDefinition;
import com.ralnoro.prompts.definitions.TextDefinitionInterface;
import com.ralnoro.text.Message;
import com.ralnoro.visuals.AutoSizingGridLayout;
import javax.swing.JLabel;

/**
 * The panel of text prompts whose values come from a dynamic list (computed on a server from a
 * data source). The list of a prompt being edited is kept; a new one needs a server connection
 * (a user context or data provider), without which the panel says so and builds no prompt.
 */
class TextDynamicListPanel extends BasePromptTypesAndValuesPanel
    {
    private static final long serialVersionUID = 1L;

    private TextDefinitionInterface prompt;

    TextDynamicListPanel(TextDefinitionInterface prompt, String selectionType, PropertiesCommunicator communicator)
        {
        super(communicator);
        this.prompt = prompt;
        setLayout(new AutoSizingGridLayout(-1, 1, 5, 5, true, false, true));
        boolean hasList = prompt != null && prompt.getValueProvider() instanceof DynamicValueProviderInterface;
        boolean connected = PromptUtility.isUserContextAvailable(communicator) || communicator.getDataProvider() != null;
        add(new JLabel(RB.getStringResource(hasList ? "dynamicListKept.txt" : connected ? "dynamicListChoose.txt" : "dynamicListNoServer.txt")));
        }

    public PromptDefinitionInterface getPromptDefinition()
        {
        return getPromptDefinition(false);
        }

    public PromptDefinitionInterface getPromptDefinition(boolean suppressErrors)
        {
        TextDefinition textPrompt = (TextDefinition) PromptUtility.newConfiguredPrompt(communicator, "TextDefinition");
        if (prompt != null && prompt.getValueProvider() instanceof DynamicValueProviderInterface)
            {
            textPrompt.setValueProvider(prompt.getValueProvider());
            textPrompt.setAllowUserValues(prompt.isAllowUserValues());
            setContentsValid(true);
            }
        else if (!suppressErrors)
            {
            firePropertyChange("errorPanel", null, "PromptTypeAndValuesPanel");
            if (getGenericErrorHandler() != null)
                getGenericErrorHandler().handleError(this, new Message(RB.getStringResource("dynamicListNoServer.txt")), null);
            setContentsValid(false);
            }
        return textPrompt;
        }
    }
