package com.ralnoro.prompts.visuals.swing;

import com.ralnoro.datatypes.ColorType;
import com.ralnoro.prompts.PromptComponentModelInterface;
import com.ralnoro.prompts.PromptGroupPanelModelInterface;
import com.ralnoro.util.Strings;

import java.awt.Component;
import java.awt.SystemColor;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * A list cell renderer used in the prompt design visual.
 *
 *### Internal Use Only ###
 */
public class PromptGroupListCellRenderer
	extends DefaultListCellRenderer
	{

	//
	// Static variables
	//

	/**
	 * The color in a highlighted background as an HTML color code.
	 */
	static private String highlightColorString =
		"#" + ColorType.DEFAULT_INSTANCE.getValueAsString(SystemColor.textHighlight, Locale.US).substring(2);

	/**
	 * The color for a disabled text as an HTML color code.
	 */
	static private String disabledHTML =
		"#" + ColorType.DEFAULT_INSTANCE.getValueAsString(SystemColor.textInactiveText, Locale.US).substring(2);

	//
	// Public methods
	//

	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus)
		{
		// The superclass sets the colors, the font and plain text for every value. Only
		// PromptListNode values get the indent and HTML text below; other values keep the default
		// rendering.
		Component component =
			super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

		if (value instanceof PromptListNode)
			{
			// Make it look like a tree
			int level = ((PromptListNode)value).getLevel();
			// Each nesting level indents by 15 pixels on top of a 2 pixel base. For example, level
			// 2 gives a left inset of 32 pixels.
			setBorder(BorderFactory.createEmptyBorder(0, level * 15 + 2, 0, 2));

			// Determine the number of required prompts that are empty for the label
			PromptGroupPanelModelInterface group = ((PromptListNode)value).getPromptGroupPanelModel();
			// Every returned item is cast to PromptComponentModelInterface, so the list must hold
			// only those.
			List definitions = group.getObjects(PromptGroupPanelModelInterface.PROMPTS);
			int totalRequiredCount = 0;
			int emptyRequiredCount = 0;
			Iterator iter = definitions.iterator();
			while (iter.hasNext())
				{
				PromptComponentModelInterface componentModel = (PromptComponentModelInterface)iter.next();

				if (componentModel.getPromptDefinition().isRequired())
					{
					totalRequiredCount++;

					if (! componentModel.isPromptValueAvailable())
						{
						emptyRequiredCount++;
						}
					}
				}

			String text = "<html>";

			// Bold the text if there are empty prompts
			String val = value.toString();
			if (val == null)
				val = "";

			// Escaping runs before the bold and font tags are added, so only the label text is
			// escaped. Spaces become &nbsp; so the HTML view keeps runs of them.
			val = replaceSpecialCharacters(val);

			if (emptyRequiredCount > 0)
				{
				val = "<b>" + val + "</b>";
				}

			// Draw with a disabled color if the list is disabled
			if (! list.isEnabled())
				{
				val = "<font color = " + disabledHTML + ">" + val + "</font>";
				}

			text += val;

			// Show the number of empty prompts
			if (emptyRequiredCount > 0)
				{
				// Only use color rendering if the row is not selected
				if (isSelected)
					{
					// The count is not drawn in the text highlight color on a selected row,
					// because that color is also the selection background.
					text += "&nbsp;(" + emptyRequiredCount + ")";
					}
				else
					{
					text += "&nbsp;<font color = " + highlightColorString + ">" + "(" + emptyRequiredCount + ")" + "</font>";
					}
				}

			// Indicate if there are required prompts
			if (totalRequiredCount > 0)
				{
				// Only use bold rendering if the row is not selected
				if (isSelected)
					{
					text += "&nbsp;*";
					}
				else
					{
					text += "&nbsp;<b>*</b>";
					}
				}

			text += "</html>";
				
			setText(text);
			}

		// DefaultListCellRenderer returns itself, so the setBorder and setText calls above apply
		// to this returned component.
		return component;
		}

	//
	// Helper methods
	//

	private static char[] htmlSpecialCharacters = { '<', '>', ' '};
	/**
	 * Each replacement sits at the same index as its character in htmlSpecialCharacters, so both
	 * arrays must stay the same length and order.
	 */
	private static String[] htmlSpecialCharacterReplacements = { "&lt;", "&gt;", "&nbsp;" };

	/**
	 * Replace some of the characters that have special meaning to html rendering with escaped code
	 */
	public String replaceSpecialCharacters(String inputString)
		{
		return Strings.replace(inputString, htmlSpecialCharacters, htmlSpecialCharacterReplacements);
		}

	} // End PromptGroupListCellRenderer
