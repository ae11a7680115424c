package com.ralnoro.prompts.visuals.swing;

import com.ralnoro.prompts.DataProviderInterface;
import com.ralnoro.prompts.DefaultPromptGroupPanelModel;
import com.ralnoro.prompts.PromptComponentModelInterface;
import com.ralnoro.prompts.PromptGroupPanelModelInterface;
import com.ralnoro.prompts.definitions.PromptDefinitionEnum;
import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.ValueProviderDefinitionInterface;
import com.ralnoro.prompts.groups.ModalChoiceGroupInterface;
import com.ralnoro.prompts.valueprovider.dynamic.PromptDataProviderInterface;
import com.ralnoro.storage.valueprovider.StaticValueProvider;
import com.ralnoro.util.ValueItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A default prompt component factory.
 * <p>
 * The method 
 * {@link #getPromptVisualEditor(PromptComponentModelInterface,
 * PromptGroupPanelModelInterface, DataProviderInterface) getPromptVisualEditor}
 * returns a prompt panel that is appropriate for the type of prompt.
 */

public class PromptComponentFactory {

    /**
     * The default instance of the factory class.
     */
    public static PromptComponentFactory defaultInstance = new PromptComponentFactory();

    /**
     * Creates a new <code>PromptComponentFactory</code> instance.
     */
    private PromptComponentFactory() {
    }
    
    /**
     * Returns the default <code>PromptVisualEditor</code> used for the given prompt component. Does not
     * take a <code>PromptGroupPanelModelInterface</code>. See {@link #getPromptVisualEditor(PromptComponentModelInterface, PromptGroupPanelModelInterface, DataProviderInterface) getPromptVisualEditor}
     * @param component the model of the prompt component
     * @return the prompt visual editor
     */
    public PromptVisualEditorInterface getPromptVisualEditor(PromptComponentModelInterface component) {
        // Passing a null group means the hidden-group check never applies.
        return getPromptVisualEditor(component, null);
    }
    
    /**
     * Returns the default <code>PromptVisualEditor</code> used for the given prompt component. Does not
     * take a <code>DataProviderInterface</code>. See {@link #getPromptVisualEditor(PromptComponentModelInterface, PromptGroupPanelModelInterface, DataProviderInterface) getPromptVisualEditor}
     * @param component the model of the prompt component
     * @param groupPanel the group that the prompt resides in
     * @return the prompt visual editor
     */
    public PromptVisualEditorInterface getPromptVisualEditor(PromptComponentModelInterface component, PromptGroupPanelModelInterface groupPanel) {
        // A data provider is used only when the component has a dynamic values context.
        if (component.getDynamicPromptValuesContext() != null)
            return getPromptVisualEditor(component, groupPanel, component.getDynamicPromptValuesContext().getDataProvider());
        return getPromptVisualEditor(component, groupPanel, null);
    }

    /**
     * Returns the default <code>PromptVisualEditor</code> used for the given
     * prompt component.
     * <p>
     * @param component the model of the prompt component
     * @param groupPanel the group that the prompt resides in
     * @param dp the data provider used for the prompt
     * @return the prompt visual editor
     */
    public PromptVisualEditorInterface getPromptVisualEditor(PromptComponentModelInterface component, PromptGroupPanelModelInterface groupPanel, DataProviderInterface dp) {
        // Order matters. Fixed or hidden prompts come first, then unconnected data providers, then
        // modal groups, then value provider definitions, then the plain editor as the fallback.
        PromptVisualEditorInterface promptPanel = null;
        PromptDefinitionInterface promptDefinition = component.getPromptDefinition();
        // Checked first, so a read-only display wins over every other kind of panel.
        if (promptDefinition.isFixed() || promptDefinition.isHidden() ||
            (groupPanel != null && groupPanel.isHiddenGroup())) {
            promptPanel = new FixedPromptPanel();
            return promptPanel;
        }
        // A prompt data provider not connected to this definition gets a plain editor, which also
        // skips the modal choice handling.
        if (dp != null && dp instanceof PromptDataProviderInterface
            && !((PromptDataProviderInterface)dp).isConnected(promptDefinition))
                promptPanel = new PromptEditorPanel();
        
        if (promptPanel == null)
        {
        	// For modal choice, need to ensure that a ValueProviderPromptPanel is used
        	if (groupPanel != null && PromptDefinitionEnum.ModalGroupDefinition == PromptDefinitionEnum.valueOf(promptDefinition))
        	{
        		// A modal group definition needs a non-null groupPanel here.
        		List modalChoices = groupPanel.getModalGroups(component);
                StaticValueProvider svp = new StaticValueProvider();
                List values = new ArrayList();
                for( Iterator iterator = modalChoices.iterator(); iterator.hasNext(); )
                {
                	PromptGroupPanelModelInterface choiceGroup = (PromptGroupPanelModelInterface)iterator.next();
                	
                	// Hidden choice groups offer no selectable value.
                	if( ! choiceGroup.isHiddenGroup() )
                	{
                    	String label = choiceGroup.getLabel();
                    	// Each item pairs the group's label with its choice value. Every choice
                    	// group must be a DefaultPromptGroupPanelModel wrapping a
                    	// ModalChoiceGroupInterface.
                    	ValueItem item = new ValueItem(label,((ModalChoiceGroupInterface)((DefaultPromptGroupPanelModel)choiceGroup).getPromptGroup()).getValue());
                    	values.add(item);
                	}
                }
                svp.setValues(values, component.getLocale());

                promptPanel = new ValueProviderPromptPanel(svp);
        	}
        	
        	if( promptPanel == null )
        	{
            	
                if (promptDefinition instanceof ValueProviderDefinitionInterface) {
                    ValueProviderDefinitionInterface basePromptDefintion = (ValueProviderDefinitionInterface)promptDefinition;
                    // A definition without a value provider has nothing to list, so it gets a
                    // free-entry editor.
                    if (basePromptDefintion.getValueProvider() == null)
                         promptPanel = new PromptEditorPanel();
                    else promptPanel = new ValueProviderPromptPanel();
                }
        	}
        }
        if (promptPanel == null)
            promptPanel = new PromptEditorPanel();
        return promptPanel;
    }
    
}
