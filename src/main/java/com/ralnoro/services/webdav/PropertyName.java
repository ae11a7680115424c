package com.ralnoro.services.webdav;

/**
 * The name of a WebDAV property written in Clark notation, {namespace}localname, e.g.
 * {DAV:}getcontentlength.
 */
public class PropertyName extends org.apache.webdav.lib.PropertyName {

	public PropertyName(String clarkName) {
		super(clarkName.startsWith("{") ? clarkName.substring(1, clarkName.indexOf('}')) : "DAV:",
				clarkName.startsWith("{") ? clarkName.substring(clarkName.indexOf('}') + 1) : clarkName);
	}
}
