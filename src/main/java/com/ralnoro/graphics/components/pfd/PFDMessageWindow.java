/*
 * Shows a read-only message whose text is wrapped in an HTML header that fixes the paragraph
 * width, so the pane wraps lines at a known width. setText skips unchanged text, then builds the
 * HTML for the content width at the minimum window size and packs the window. If packing leaves
 * the window needing a vertical scrollbar, the HTML is rebuilt 18 points narrower and packed
 * again. Colors come from the "MessageStyle" style element, and closing asks the owning container
 * to hide this window.
 */
package com.ralnoro.graphics.components.pfd;

import com.ralnoro.graphics.components.pfd.interfaces.PFDWindowContainerInterface;
import com.ralnoro.graphics.styles.Style;
import com.ralnoro.graphics.styles.StyleElement;

import java.awt.Color;
import java.awt.Dimension;

/**
 * A read-only window that shows a message as HTML text.
 */
public class PFDMessageWindow extends PFDTextPaneWindow {

	private PFDWindowContainerInterface container = null;

	/**
	 * Last text passed to setText, kept only to skip an unchanged update; null until the first
	 * call.
	 */
	private String userText = null;

	/**
	 * The width in points is written between these two parts. For example, width 150 yields
	 * "...p{width: 150pt; margin: 0pt; padding: 0pt}</style></head><p>" followed by the message.
	 */
	private static final String HEAD_TAG_START = "<head><style type=\"text/css\">p{width: ";
	private static final String HEAD_TAG_END = "pt; margin: 0pt; padding: 0pt}</style></head><p>";

	/**
	 * Points taken off the paragraph width so the wrapped text still fits once a vertical
	 * scrollbar takes space.
	 */
	private static final int SCROLL_PADDING = 18;



	/**
	 *  Creates an instance of PFDMessageWindow. Takes the owner as the container.
	 */
	public PFDMessageWindow(PFDWindowContainerInterface container) {
		this.container = container;

		initialize();
	}



	private void initialize() {
		// Minimum and maximum share the width 180, so only the height can vary, from 73 to 193.
		// The default is the minimum Dimension object itself.
		minWindowSize = new Dimension(180, 73);
		maxWindowSize = new Dimension(180, 193);
		defaultWindowSize = minWindowSize;
		preferredSize.setSize(defaultWindowSize);

		setSelectable(false);
		setDraggable(false);
		setResizable(false);

		textEditable = false;
		textEditPane.setEditable(false);
		textEditPane.setContentType("text/html");
		textEditPane.putClientProperty("JEditorPane.honorDisplayProperties", Boolean.TRUE);
	}



	/**
	 * Does nothing when no container was given.
	 */
	protected void closeWindow() {
		if (container != null) {
			container.setWindowVisible(this, false);
		}
	}



	protected void updateStyle(Style style) {
		super.updateStyle(style);

		// get the message style
		StyleElement se = style.getStyleElement("MessageStyle");
		if (se == null) return;

		// A missing attribute falls back to the default colors. The outline takes "lineColor"
		// while the line color takes "altColor".
		setFillColor(se.getColorAttribute("fillColor", defaultFillColor));
		Color lineColor = se.getColorAttribute("lineColor", defaultOutlineColor);
		Color contrastColor = se.getColorAttribute("altColor", defaultOutlineColor);
		setOutlineColor(lineColor);
		setLineColor(contrastColor);
	}



	public void setText(String text) {
		// A null is ignored only when no text is stored yet. A null after real text still clears
		// the pane to an empty paragraph.
		if (text == null) {
			if (userText == null) return;
		} else if (text.equals(userText)) return;

		userText = text;

		setHTMLText(text);
	}


	public String getText() {
		return super.getText();
	}



	private void setHTMLText(String text) {
		// The width is always taken from the minimum window size, never the current size, so the
		// wrap width stays the same between calls.
		Dimension minComponentSize = getContentSize(minWindowSize);
		String formattedText = getHTMLText(text, minComponentSize.width);
		textEditPane.setText(formattedText);
		pack();

		// leave room for the vertical scrollbar
		if (needsVerticalScrollbar) {
			formattedText = getHTMLText(text, minComponentSize.width - SCROLL_PADDING);
			textEditPane.setText(formattedText);
			pack();
		}
	}



	private String getHTMLText(String text, int width) {
		StringBuffer formattedText = new StringBuffer();
		formattedText.append(HEAD_TAG_START);
		formattedText.append(width);
		formattedText.append(HEAD_TAG_END);
		// Null text yields only the header and an empty paragraph.
		if (text != null) formattedText.append(text);

		return formattedText.toString();
	}
}
