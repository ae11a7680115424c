package com.ralnoro.graphics.components.pfd;

import javax.swing.JToolTip;

/**
 * A tool tip that can show multiple lines of text.
 */
public class PFDMultiLineToolTip extends JToolTip {
	/**
	 * Starts with no width limit.
	 */
	private int maxWidth = Integer.MAX_VALUE;

	public PFDMultiLineToolTip() {
		updateUI();
	}

	public void updateUI() {
		setUI(MultiLineToolTipUI.createUI(this));
	}


	/**
	 * Must match the ID of the UI installed in updateUI.
	 */
	public String getUIClassID() {
		return "MultiLineToolTipUI";
	}


	public void setMaxWidth(int width) {
		maxWidth = width;
	}


	public int getMaxWidth() {
		return maxWidth;
	}

}
