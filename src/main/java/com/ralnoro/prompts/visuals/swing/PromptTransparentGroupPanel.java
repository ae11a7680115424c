package com.ralnoro.prompts.visuals.swing;

import com.ralnoro.prompts.PromptComponentModelInterface;
import com.ralnoro.prompts.PromptGroupPanelModelInterface;
import com.ralnoro.prompts.definitions.ModalGroupDefinition;

import java.awt.Component;

import javax.swing.border.Border;

/**
 * A transparent panel used to display a transparent group of prompts.  This panel acts like a regular PromptGroupPanel, but
 * removes the header panel so that the title is not displayed
 *
 *### Internal Use Only ###
 */
public class PromptTransparentGroupPanel
	extends PromptGroupPanel
	{

	private static final long serialVersionUID = 1684990057843119355L;

	//
	// Constructors.
    //

	/**
	 * Creates a new instance.
	 * @param propertiesPanel the panel that contains this panel.
	 * @param promptGroup the model this visual represents.
	 */
	public PromptTransparentGroupPanel(PromptPropertiesPanel propertiesPanel,
			PromptGroupPanelModelInterface promptGroup)
		{
		super(propertiesPanel, promptGroup);
		}

	//
	// Overriden methods
	//

	/**
	 * Overriden method. Does nothing. We don't want to show a header.
	 */
	protected void addHeaderPanel()
		{
		// Do nothing
		}

	/**
	 * Overridden method. No border is used around the components panel.
	 * @return null.
	 */
	protected Border getBorderForPanel()
		{
		// Returning null leaves the components panel without any border.
		return null;
		}

	/**
	 * Overridden method.
	 * Child containers can be added if this is a modal group.  If it is a modal pick group and a value
	 * is set, then the additional prompts should be added to this panel.
	 * @param component the prompt component model for which to create the visual for. This 
	 * model can have any prompt definition.
	 * @param isHidden passed on to the superclass.
	 * @param index passed on to the superclass.
	 */
	protected void addPrompt(PromptComponentModelInterface component, boolean isHidden, int index)
		{
		// The modal prompt is added first, so its container is already in promptContainers when
		// addPromptsForModalChoice looks it up.
		super.addPrompt(component, isHidden, index);

		// Do we need to add additional prompts?
		if (component.getPromptDefinition() instanceof ModalGroupDefinition && component.isPromptValueAvailable())
			{
			addPromptsForModalChoice(component);
			}
		} 	

	/**
	 * Only used for modal pick group definitions.  Checks whether a value is set and a modal choice group
	 * is selected to determine if the child group should be added as a transparent group within the group panel
	 * 
	 * @param component The prompt component model for the modal definition.
	 */
	protected void addPromptsForModalChoice(PromptComponentModelInterface component)
		{
		// Determine if we should add the additional prompts
		if (component.isPromptValueAvailable())
			{
			// The value is checked again here because this protected method can be called on its
			// own. A null value adds nothing.
			Object groupSelected = component.getPromptValue();
			if (groupSelected != null)
				{
				// Get the associated modal group for this component and add them as an added transparent group
				PromptGroupPanelModelInterface modalChoiceGroup = 
					getPromptGroupPanelModel().getSelectedModalChoiceGroup(component);
				// Nothing is added when no modal choice group matches the current value.
				if (modalChoiceGroup != null)
					{
					// Determine where the additional transparent panel should be placed
					Component[] comps = getPromptsContainer().getComponents();
					// The index stays -1 if the modal prompt's container is not a direct child.
					// That -1 is then passed on to addTransparentGroupToPanel unchanged.
					int index = -1;
					Component modalComp = (Component)promptContainers.get(component);
					for (int i = 0; i < comps.length; i++)
						{
						if (comps[i] == modalComp)
							{
							// The chosen group goes right after the modal prompt. For example, a
							// modal prompt at position 3 puts the group at 4.
							index = i+1;
							break;
							}
						}
					// If the separators are being shown, show it for the modal definition
					if (getPropertiesPanel().isShowSeparators())
						{
						((PromptContainer)modalComp).setSeperatorVisible(true);
						}
					// Now add the transparent group at the correct index within the container
					addTransparentGroupToPanel(modalChoiceGroup, index);
					}
				}
			}
		}
	} // End PromptTransparentGroupPanel
