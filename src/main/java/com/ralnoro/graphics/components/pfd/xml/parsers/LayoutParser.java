/*
 * Reads and writes a layout strategy as a Layout element, with a config-driven property reader
 * copying attributes between the element and the strategy. Reading fills the caller's instance
 * when one is given and otherwise a new LayeredLayoutStrategy. The reader holds that target, and
 * getObject returns it after parsing.
 */
package com.ralnoro.graphics.components.pfd.xml.parsers;

import com.ralnoro.graphics.components.util.layout.LayeredLayoutStrategy;
import com.ralnoro.graphics.interfaces.LayoutStrategyInterface;
import com.ralnoro.graphics.silk.interfaces.ElementParserInterface;
import com.ralnoro.graphics.silk.interfaces.PropertyInterface;

import java.util.Hashtable;

import org.w3c.dom.Element;

public class LayoutParser implements ElementParserInterface {
	
	public static final String TAG_NAME = "Layout";
	public final String CONFIG = "com/ralnoro/graphics/components/pfd/xml/parsers/config/layout.config";

	protected PFDElementInfoReader layoutInfoReader = null;
	
	public LayoutParser() {
		this(null);
	}
	public LayoutParser(PropertyInterface pi)
	{
		layoutInfoReader = new PFDElementInfoReader(CONFIG);
		layoutInfoReader.setInstance(pi);
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.graphics.silk.interfaces.ElementParserInterface#getFromXML(java.util.Hashtable, org.w3c.dom.Element, java.lang.Object)
	 */
	public Object getFromXML(Hashtable context, Element element, Object instance) {
		// setObject ignores a non-null instance that is not a PropertyInterface, and the reader
		// then keeps its previous target.
		if(instance != null){
			setObject(instance);
		}
		else{
			setObject(new LayeredLayoutStrategy());
		}
		PFDParserUtils.parseElement(context, element, layoutInfoReader);
		return getObject();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.graphics.silk.interfaces.ElementParserInterface#putToXML(java.util.Hashtable, java.lang.Object)
	 */
	public Element putToXML(Hashtable context, Object instance) {
		// Objects that are not layout strategies yield null instead of an element, so callers can
		// skip them.
		if(!(instance instanceof LayoutStrategyInterface)){
			return null;
		}
		LayoutStrategyInterface layout = (LayoutStrategyInterface)instance;
		
		return PFDParserUtils.toXML(TAG_NAME, context, layout, layoutInfoReader);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.graphics.silk.interfaces.ElementParserInterface#getObject()
	 */
	public Object getObject() {
		return layoutInfoReader.getXmlTarget();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.graphics.silk.interfaces.ElementParserInterface#setObject(java.lang.Object)
	 */
	public boolean setObject(Object instance) {
		// Returns true only when the instance is accepted as the target; null leaves the reader
		// unchanged.
		if(instance != null && instance instanceof PropertyInterface){
			if(layoutInfoReader != null){
				layoutInfoReader.setInstance(instance);
			}
			return true;
		}
		return false;
	}
}
