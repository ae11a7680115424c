/*
 * Opens the deployment file at a URL and parses it into one Properties definition per Service
 * element, in document order. The class attribute becomes the "class" key, and each nested
 * Property adds its name and trimmed text. readDefinitions is package-visible, so
 * OMRMetadataSource parses a document it reads from the metadata server with the same code.
 */
package com.ralnoro.services.deployment;

import com.ralnoro.services.ServiceException;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Reads the service definitions from a deployment file:
 * 
 * <pre>
 * &lt;Deployment&gt;
 *   &lt;Service class="com.ralnoro.services.information.InformationService"&gt;
 *     &lt;Property name="repositories"&gt;&amp;lt;ServerDef name="..." .../&amp;gt;&amp;lt;ReposDef .../&amp;gt;&lt;/Property&gt;
 *   &lt;/Service&gt;
 *   &lt;Service class="com.ralnoro.services.user.UserService"/&gt;
 *   &lt;Service class="com.ralnoro.services.session.SessionService"/&gt;
 * &lt;/Deployment&gt;
 * </pre>
 */
public class URLMetadataSource implements MetadataSourceInterface {

	private final URL _url;

	public URLMetadataSource(URL url) {
		_url = url;
	}

	public List<Properties> getServiceDefinitions() throws ServiceException {
		try {
			// The stream is closed in the finally block even when parsing fails.
			InputStream in = _url.openStream();
			try {
				return readDefinitions(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// Open, read and parse failures all arrive here and are wrapped with the URL in the
			// message.
			throw new ServiceException(e, "The deployment file " + _url + " cannot be read: " + e.getMessage());
		}
	}

	/** Reads the service definitions of a deployment document. */
	static List<Properties> readDefinitions(InputStream in) throws Exception {
		List<Properties> definitions = new ArrayList<Properties>();
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
		// Service elements are found at any depth, not only as children of Deployment.
		NodeList services = doc.getElementsByTagName("Service");
		for (int i = 0; i < services.getLength(); i++) {
			Element service = (Element) services.item(i);
			Properties definition = new Properties();
			// A Service without a class attribute gets the empty string here, not null.
			definition.setProperty("class", service.getAttribute("class"));
			NodeList properties = service.getElementsByTagName("Property");
			for (int j = 0; j < properties.getLength(); j++) {
				Element property = (Element) properties.item(j);
				// Escaped markup in a Property arrives as plain text, so the &lt;ServerDef
				// .../&gt; of the example becomes "<ServerDef .../>". A repeated name keeps the
				// last value.
				definition.setProperty(property.getAttribute("name"), property.getTextContent().trim());
			}
			definitions.add(definition);
		}
		return definitions;
	}

	/**
	 * Nothing stays open between calls, so there is nothing to release.
	 */
	public void destroy() {
	}
}
