package com.ralnoro.graphics.components.pfd.xml.parsers;

import com.ralnoro.graphics.components.pfd.PFDAbstractButton;
import com.ralnoro.graphics.components.pfd.PFDButton;
import com.ralnoro.graphics.components.pfd.interfaces.PFDButtonCollection;
import com.ralnoro.graphics.components.pfd.interfaces.PFDButtonCollectionParentInterface;
import com.ralnoro.graphics.silk.interfaces.ElementParserInterface;
import com.ralnoro.graphics.silk.interfaces.PropertyInterface;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Reads and writes a single Button element through the settings in the button config.
 */
public class ButtonParser implements ElementParserInterface {
	
	public static final String TAG_NAME = "Button";
	public final String CONFIG = "com/ralnoro/graphics/components/pfd/xml/parsers/config/button.config";
	
	protected PFDElementInfoReader buttonInfoReader = null;
	
	public ButtonParser() {
		this(null);
	}
	public ButtonParser(PropertyInterface pi)
	{
		buttonInfoReader = new PFDElementInfoReader(CONFIG);
		buttonInfoReader.setInstance(pi);
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.graphics.silk.interfaces.ElementParserInterface#getFromXML(java.util.Hashtable, org.w3c.dom.Element, java.lang.Object)
	 */
	public Object getFromXML(Hashtable context, Element element, Object instance) {
		// A new button is always made, and the instance argument is not used. It becomes the
		// reader's target before parsing, so parsed values land on it.
		setObject(new PFDButton());
		PFDParserUtils.parseElement(context, element, buttonInfoReader);
		return getObject();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.graphics.silk.interfaces.ElementParserInterface#putToXML(java.util.Hashtable, java.lang.Object)
	 */
	public Element putToXML(Hashtable context, Object instance) {
		// Objects of other types give no element, and callers skip them.
		if(!(instance instanceof PFDAbstractButton)){
			return null;
		}
		PFDButton button = (PFDButton)instance;
		return PFDParserUtils.toXML(TAG_NAME, context, button, buttonInfoReader);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.graphics.silk.interfaces.ElementParserInterface#getObject()
	 */
	public Object getObject() {
		return buttonInfoReader.getXmlTarget();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.graphics.silk.interfaces.ElementParserInterface#setObject(java.lang.Object)
	 */
	public boolean setObject(Object instance) {
		// Only PropertyInterface objects can be targets. For anything else this returns false and
		// the current target stays.
		if(instance != null && instance instanceof PropertyInterface){
			if(buttonInfoReader != null){
				buttonInfoReader.setInstance(instance);
			}
			return true;
		}
		return false;
	}
	

	/**
	 * Convenience method for converting the buttons into a Buttons element.
	 * 
	 * @param context the parsing context
	 * @param bcpi the owner of the indicator buttons
	 * @return the Buttons element
	 */
	public static Element getButtonsElement(Hashtable context, PFDButtonCollectionParentInterface bcpi){
		// With no buttons, the Buttons element comes out empty.
		Element e = PFDParserUtils.newElement(context, "Buttons");
		Element be = null;
		// One parser serves every button, because each putToXML call is given its button.
		ButtonParser parser = new ButtonParser();
		PFDButtonCollection buttons = bcpi.getIndicatorButtons();
		int numberOfButtons = buttons.getNumButtons();
		for(int i = 0; i < numberOfButtons; i++){
			be = parser.putToXML(context, buttons.getButton(i));
			if(be != null){
				e.appendChild(be);
			}
		}
		return e;
	}

	/**
	 * Convenience method for converting a Buttons element into individual button objects.
	 * 
	 * @param context the parsing context
	 * @param buttonElement the Buttons element
	 * @param obj the object receiving the buttons
	 */
	public static void initButtonsFromXML(Hashtable context, Element buttonElement, Object obj){
		
		// An object that cannot hold buttons is left as it is, and nothing is parsed.
		if(!(obj instanceof PFDButtonCollectionParentInterface)){
			return;
		}
		
		List buttons = PFDParserUtils.getListFromXML(context, buttonElement, new ButtonParser());
		
		Iterator iterator = buttons.iterator();
		PFDButtonCollectionParentInterface bc = (PFDButtonCollectionParentInterface)obj;
		Object buttonObject = null;
		while(iterator.hasNext()){
			if((buttonObject = iterator.next()) instanceof PFDButton){
				// Parsed buttons are added to the existing collection, which is not cleared first.
				bc.getIndicatorButtons().addButton((PFDButton)buttonObject);
			}
		}
	}

}
