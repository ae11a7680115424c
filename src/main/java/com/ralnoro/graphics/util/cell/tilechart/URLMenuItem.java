package com.ralnoro.graphics.util.cell.tilechart;

import javax.swing.JMenuItem;

/**
 * A menu item that opens a web link: it shows the label and keeps the URL.
 */
public class URLMenuItem extends JMenuItem {
	private static final long serialVersionUID = 1L;
	private final String url;

	public URLMenuItem( String label, String url ) {
		super( label );
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
