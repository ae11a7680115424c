package com.ralnoro.prompts.visuals.swing;

import com.ralnoro.prompts.PromptGroupPanelModelInterface;
import com.ralnoro.visuals.AutoSizingGridLayout;
import com.ralnoro.visuals.adapters.EqualSpacePartitioner;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A transparent panel used to display a horizontal layout of group.  This is used to
 * display a modal group definition where the label of the group is not shown along with the child prompts.
 *
 *### Internal Use Only ###
 */
public class PromptHorizontalGroupPanel
	extends PromptTransparentGroupPanel
	{

	private static final long serialVersionUID = 3631406612576255206L;

	//
	// Constructors.
    //

	/**
	 * Creates a new instance.
	 * @param propertiesPanel the panel that contains this panel.
	 * @param promptGroup the model this visual represents.
	 */
	public PromptHorizontalGroupPanel(PromptPropertiesPanel propertiesPanel,
			PromptGroupPanelModelInterface promptGroup)
		{
		super(propertiesPanel, promptGroup);
		}

	//
	// Overriden methods
	//

	/**
	 * Do not show horizontal separators. Override to return null.
	 * @param visible If true, the separator will be visible; otherwise invisible.
	 * @return the Separator Panel
	 */
	protected JPanel createSeparatorPanel(boolean visible)
		{
		// No separator is created between the children of this horizontal layout.
		return null;
		}

	/**
	 * Override to have the ability to create a horizontal grid of the children.
	 * @return the new container.
	 */
	protected JComponent createPromptPanelContainer()
		{
		// The superclass container is reused and only its layout is replaced, so prompts added
		// later fall into the single-row grid.
		JComponent panel = super.createPromptPanelContainer();
		AutoSizingGridLayout layout = new AutoSizingGridLayout(1, -1, 5, 0, true, true, true);
		// Hidden prompts take up no column.
		layout.setIgnoreSizeOfNonVisibleComponents(true);
		// Spare width is shared evenly across the columns.
		layout.setColumnSpacePartitioner(new EqualSpacePartitioner(true));
		panel.setLayout(layout);

		return panel;
		}

	} // End PromptHorizontalGroupPanel
