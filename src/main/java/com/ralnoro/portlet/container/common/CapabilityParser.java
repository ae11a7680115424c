package com.ralnoro.portlet.container.common;

import java.io.InputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 *
 * <p>
 * Parses a portlet.xml for custom portlet capabilities, such as message
 * handlers.  Creates a map of CustomPortletCapabilities objects which 
 * can be queried to classes implementing particular capabilities
 * </p>
 *
 */
public class CapabilityParser
	extends DefaultHandler {

	/**
	 * Keyed by each portlet's name attribute, so a repeated name replaces the earlier entry.
	 * getParsedCapabilities returns this map itself, not a copy.
	 */
	private Map<String,CustomPortletCapabilities> _portlets = new HashMap<String,CustomPortletCapabilities>();
	/**
	 * Set between a portlet start tag and its end tag, and null outside one.
	 */
	private String _activeName = null;
	private CustomPortletCapabilities _activeEntry;
	
	public Map<String,CustomPortletCapabilities> getParsedCapabilities(){
		return _portlets;
	}

	/**
	 * {@inheritDoc}
	 */
	public void characters(char[] ch, int start, int length)
		throws SAXException {

		super.characters(ch, start, length);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void endElement(String uri, String localName, String qName)
		throws SAXException {

		// A portlet element without a name attribute is dropped here and is never added to the
		// map.
		if (qName.equals("portlet")){
			if (_activeName != null){
				_portlets.put(_activeName, _activeEntry);	
			}

			_activeName = null;
			_activeEntry = null;
		}

		super.endElement(uri, localName, qName);
	}

	/**
	 * {@inheritDoc}
	 */
	public void startElement(
		String             uri,
		String             localName,
		String             qName,
		Attributes         attributes
	)
		throws SAXException {

		// Elements are matched by qualified name, so a prefixed tag such as x:portlet is not
		// recognised.
		if (qName.equals("portlet")){
			_activeEntry = new CustomPortletCapabilities();
			// getIndex returns -1 for an absent attribute and getValue(-1) returns null, so a
			// missing name or listener-class gives null.
			_activeName = attributes.getValue(attributes.getIndex("name"));
			String listenerClassName =  attributes.getValue(attributes.getIndex("listener-class"));
			
			_activeEntry.setMessageListenerClass(listenerClassName);
		}
		
		super.startElement(uri, localName, qName, attributes);
	}

	/**
	 * {@inheritDoc}
	 *
	 */
	public InputSource resolveEntity(String publicId, String systemId)
		throws SAXException {

		// Serve the SAS descriptor dtd from the classpath; any other external
		// entity resolves to empty content so it is never loaded.
		//
		InputSource retval = null;
		if (RegistrationConstants.CUSTOM_DESCRIPTOR_PUBLIC_ID.equals(publicId)){
			// Loaded through the context class loader, so the dtd must be visible to that loader.
			final InputStream in = Thread.currentThread()
				.getContextClassLoader()
				.getResourceAsStream("com/ralnoro/dtd/sas-portlet.dtd");

			retval = new InputSource(in);
		}
		else {
			retval = new InputSource(new StringReader(""));
		}

		return retval;
	}

	/**
	 * {@inheritDoc}
	 */
	public void startDocument()
		throws SAXException {

		super.startDocument();
	}
}
