package com.ralnoro.graphics.components.pfd.xml.parsers;

import com.ralnoro.graphics.components.pfd.PFDStatus;
import com.ralnoro.graphics.silk.interfaces.ElementParserInterface;
import com.ralnoro.graphics.silk.interfaces.PropertyInterface;

import java.util.Hashtable;

import org.w3c.dom.Element;

/**
 * The StatusParser is an Element Parser Specifically configured to write and parse PFDStatus objects
 * from xml.
 */
public class StatusParser implements ElementParserInterface {

	public static final String TAG_NAME = "Status";
	public final String CONFIG = "com/ralnoro/graphics/components/pfd/xml/parsers/config/status.config";

	/*The config file reader configured to write an object of class PFDStatus*/
	protected PFDElementInfoReader statusInfoReader = null;

	public StatusParser() {
		this(null);
	}
	public StatusParser(PropertyInterface pi) {
		statusInfoReader = new PFDElementInfoReader(CONFIG);
		statusInfoReader.setInstance(pi);
	}


	/**
	 * Returns null for an unknown type. Also returns null when a StatusDetails child exists but
	 * its title or its text is empty. Without that child, only the type and tooltip are applied.
	 */
	public Object getFromXML(Hashtable context, Element element, Object instance) {
		String type = element.getAttribute("type");
		PFDStatus status = createFromType(type);
		if (status == null) { //invalid Status Type specified
			return null;
		}
		Element detailsNode = PFDParserUtils.getChildWithTagName("StatusDetails", element);
		if (detailsNode != null) {
			String title = detailsNode.getAttribute("title");
			String details = PFDParserUtils.getElementText(detailsNode);
			if (title.equalsIgnoreCase("") || details.equalsIgnoreCase("")) {
				//StatusDetails info not specified
				return null;
			}

			status.setPropertyValue(706, title);
			status.setPropertyValue(707, details);
			//allow a status to specify whether its status details panel should be visible
			String isVisibleStr = detailsNode.getAttribute("isVisible");
			// Boolean.valueOf is true only for "true" in any case. A missing attribute reads as
			// "", which gives false.
			Boolean isVisible = Boolean.valueOf(isVisibleStr); //since isVisibleStr can never be null
			status.setPropertyValue(709, isVisible);
		}

		//get the tooltip
		String tooltip = element.getAttribute("tooltip");
		// DOM returns "" for an absent attribute, so 705 is then set to an empty string.
		if (tooltip != null) {
			status.setPropertyValue(705, tooltip);
		}

		// Applied once, after all property values are set.
		status.applyPropertyChanges();
		return status;
	}

	public Element putToXML(Hashtable context, Object instance) {
		if (!(instance instanceof PFDStatus)) {
			return null;
		}
		PFDStatus status = (PFDStatus)instance;
		// Created before the ID check, so an invalid ID leaves this element unused and null is
		// returned.
		Element statusNode = PFDParserUtils.newElement(context, TAG_NAME);
		//validate ID
		Integer statusID = (Integer)status.getValue("ID");
		String statusType = statusID == null ? null : getStatusNameFromStatusId(statusID.intValue());
		// Only IDs 1 to 6 have a type name; any other ID makes the status unwritable.
		if (statusID == null || statusType == null) {
			return null;
		}
		statusNode.setAttribute("type", statusType);
		//get info for the title and info nodes
		String toolTip = (String)status.getPropertyValue(705);
		if (toolTip != null)  { //set the tooltip attribute
			statusNode.setAttribute("tooltip", toolTip);
		}
		String details = (String)status.getPropertyValue(707);
		String title = (String)status.getPropertyValue(706);
		Boolean isVisible = (Boolean)status.getPropertyValue(709);
		// Title and details must both be set for a StatusDetails child to be written. isVisible is
		// written only when non-null, and reads back as false when omitted.
		if (details == null || title == null) {
			//details are not specified for this status
			//just return the status element
			return statusNode;
		}
		Element statusDetailsNode = PFDParserUtils.newElement(context, "StatusDetails");
		statusDetailsNode.setAttribute("title", title);
		if (isVisible != null) {
			statusDetailsNode.setAttribute("isVisible", isVisible.toString());
		}
		statusDetailsNode.setTextContent(details);

		statusNode.appendChild(statusDetailsNode);
		return statusNode;
	}

	/**
	 * convenience method for creating a Status object of a certain type
	 */
	private PFDStatus createFromType(String type) {
		int id = getStatusIdFromStatusName(type);
		if (id < 0) {
			//the type must match one of the Status types defined
			return null;
		}
		return PFDStatus.getInstance(id);
	}

	/**
	 * translates a String specifying the type of status to be created into the ID
	 * for the status type
	 * @param name the string representing the status type
	 * @return the int value that will be used to extract an instance of that
	 * specific status type, or -1 if the name is not a known status type.
	 */
	private int getStatusIdFromStatusName(String name) {
		// Must stay the exact inverse of getStatusNameFromStatusId. Note that "incomplete" is 4
		// and "complete" is 5. name must be non-null; a missing type attribute arrives as "" and
		// yields -1.
		if (name.equalsIgnoreCase("warning")) 
			return 1;
		else if (name.equalsIgnoreCase("error"))
			return 2;
		else if (name.equalsIgnoreCase("processing"))
			return 3;
		else if (name.equalsIgnoreCase("complete"))
			return 5;
		else if (name.equalsIgnoreCase("incomplete"))
			return 4;
		else if (name.equalsIgnoreCase("invalid"))
			return 6;
		return -1; //invalid status id
	}

	/**
	 * translates an integer value corresponding to a specific type of Status
	 * into the String Name/Type that defines the status
	 */
	private String getStatusNameFromStatusId(int id) {
		switch (id) {
			case 1:
				return "warning";
			case 2:
				return "error";
			case 3:
				return "processing";
			case 5:
				return "complete";
			case 4:
				return "incomplete";
			case 6:
				return "invalid";
			default:
				return null; //invalid status id
		}
	}

	/**
	 * Always null. getFromXML builds its result from PFDStatus.getInstance, not from the reader's
	 * target.
	 */
	public Object getObject() {
		return null;
	}

	public boolean setObject(Object instance) {
		if (instance == null || !(instance instanceof PropertyInterface)) {
			return false;
		}
		if (statusInfoReader != null) {
			statusInfoReader.setInstance(instance);
		}
		return true;
	}
}
