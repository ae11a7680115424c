package com.ralnoro.prompts.visuals.swing;

import com.ralnoro.prompts.PromptGroupPanelModelInterface;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Node object used for showing nested prompt groups.
 *
 *### Internal Use Only ###
 */
public class PromptListNode
	extends DefaultMutableTreeNode
	{

	//
	// Public methods
	//

	public PromptListNode(PromptGroupPanelModelInterface promptGroup, int level)
		{
		// The group is stored twice: as the tree user object, which toString reads, and in a
		// field, which getPromptGroupPanelModel reads. Calling setUserObject later would make the
		// two disagree.
		super(promptGroup);
		this.promptGroup = promptGroup;
		this.level = level;
		}

	public String toString()
		{
		Object userObj = getUserObject();
		if (userObj != null)
			{
			String ret = null;
			if (userObj instanceof PromptGroupPanelModelInterface)
				{
				PromptGroupPanelModelInterface group = (PromptGroupPanelModelInterface)userObj;
				ret = group.getLabel();
				}

			// A group with a null label, or a user object that is not a group, shows the resource
			// text for a group without a label.
			if (ret == null)
				ret = RB.getStringResource("PromptListNode.groupWithoutLabel.txt");

			return ret;
			}
		else
			{
			// With no user object, the DefaultMutableTreeNode text is used.
			return super.toString();
			}
		}

	/**
	 * Gets the level of this node in the nesting structure. Can be 0 or positive.
	 *
	 * @return the level of this node.
	 */
	public int getLevel()
		{
		return level;
		}

	/**
	 * Returns the model this node is created for.
	 * @return the model this node is created for.
	 */
	public PromptGroupPanelModelInterface getPromptGroupPanelModel()
		{
		return promptGroup;
		}
	
	//
	// Member variables
	//

	/**
	 * Level of this node in the nesting structure, >= 0.
	 */
	private int level;

	/**
	 * The model for the prompt group in this node
	 */
	private PromptGroupPanelModelInterface promptGroup;

	} // End PromptListNode
