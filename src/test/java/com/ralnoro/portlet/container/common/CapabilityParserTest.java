/*
 * Parses a custom portlet descriptor with a validating SAX parser, using CapabilityParser as the
 * handler. The resulting map has one entry per portlet, keyed by name, with the listener class or
 * null when listener-class is absent.
 */
package com.ralnoro.portlet.container.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;

public class CapabilityParserTest {

	@Test
	public void validatedDescriptorGivesEachPortletsListener() throws Exception {
		// With validation on, the parser must read the DTD. The handler passed to parse also acts
		// as its EntityResolver, so it can answer this public id without the system URL.
		String xml = "<?xml version=\"1.0\"?>\n<!DOCTYPE portlet-app PUBLIC \""
				+ RegistrationConstants.CUSTOM_DESCRIPTOR_PUBLIC_ID + "\" \"http://127.0.0.1:1/none.dtd\">\n"
				+ "<portlet-app><portlet name=\"Weather\" listener-class=\"a.WeatherListener\"/>"
				+ "<portlet name=\"Clock\"/></portlet-app>";
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setValidating(true);
		CapabilityParser parser = new CapabilityParser();
		factory.newSAXParser().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")), parser);
		Map<String, CustomPortletCapabilities> parsed = parser.getParsedCapabilities();
		assertEquals(2, parsed.size());
		assertEquals("a.WeatherListener", parsed.get("Weather").getMessageListenerClass());
		assertNull(parsed.get("Clock").getMessageListenerClass());
		assertFalse(parsed.containsKey(null));
	}
}
