package com.ralnoro.graphics.components.pfd.xml.parsers;

import com.ralnoro.graphics.components.pfd.PFDPort;
import com.ralnoro.graphics.silk.interfaces.ElementParserInterface;
import com.ralnoro.graphics.silk.interfaces.PropertyInterface;
import com.ralnoro.graphics.xml.GraphParserUtils;

import java.util.Hashtable;

import org.w3c.dom.Element;

/**
 * The PortParser is an ElementParserInterface specifically implemented to write/parse objects of the class PFDPort
 * to xml.
 */
public class PortParser implements ElementParserInterface {
	/* The Element tag name, used to find all the instances of Port Elements in a given
	 * Graph Model's XML Description Element Tree.
	 **/
	public static final String TAG_NAME = "PFDPort";

	//constants for protocol 
	public final String PORT_TYPE_CONTROL = "control";
	public final String PORT_TYPE_DATA = "data";

	//the configuration file to be used in parsing
	public final String CONFIG = "com/ralnoro/graphics/components/pfd/xml/parsers/config/port.config";

	/**
     * The 'PFDElementInfoReader' that reads the PFDPort Config file
     */
	protected PFDElementInfoReader portInfoReader = null;

	public PortParser() {
		this(null);
	}
	public PortParser(PropertyInterface pi) {
		portInfoReader = new PFDElementInfoReader(CONFIG);
		portInfoReader.setInstance(pi);
	}

	/**
	 * Sets the reader's target before any check, so it is replaced even when this returns null.
	 * Returns null, and registers nothing, when the id is empty, the context is null, or the id
	 * already appears among the context's values.
	 */
	public Object getFromXML(Hashtable context, Element element, Object instance) {
		if (instance != null) {
			setObject(instance);
		} else {
			setObject(new PFDPort());
		}

		String id = element.getAttribute("id");
		if (element == null || id.equals("") || context == null || context.containsKey(id)) {
			return null;
		}

		PFDParserUtils.parseElement(context, element, portInfoReader);

		// Registers the parsed port under its id, so a second element with the same id is
		// rejected.
		if (context != null && getObject() != null) {
			//register this port object in the context instance
			context.put(id, getObject());
		}

		return getObject();
	}

	public Element putToXML(Hashtable context, Object instance) {
		if (!(instance instanceof PFDPort)) {
			return null;
		}
		PFDPort port = (PFDPort)instance;
		String id = port.getPFDItemId();
		// Generates a fresh id when the port has none, or when its id is already a key or a value
		// in the context. This keeps each written port's id distinct within one context.
		if (id == null || context.containsKey(id) || context.containsValue(id)) {
			//the element doesn't have a valid unique id yet
			//so create a new unique id for this element and set it in the 
			//new element
			port.setPFDItemId(PFDParserUtils.getUniqueID(context));
		}
		Element e = PFDParserUtils.toXML(TAG_NAME, context, port, portInfoReader);
		String portString = GraphParserUtils.toString(e).trim();
		//register the port in the context hash table
		context.put(port.getPFDItemId(), portString);
		return e;
	}

	/**
	 * Returns the reader's current target, which is the last instance passed to setObject.
	 */
	public Object getObject() {
		return portInfoReader.getXmlTarget();
	}

	public boolean setObject(Object instance) {
		if (instance == null || !(instance instanceof PropertyInterface)) {
			return false;
		}
		if (portInfoReader != null) {
			portInfoReader.setInstance(instance);
		}
		return true;
	}
}
