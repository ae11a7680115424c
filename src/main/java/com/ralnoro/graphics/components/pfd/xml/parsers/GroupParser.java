/*
 * Converts collapsible node groups to and from PFDGroup elements, whose GroupItems child lists
 * member ids as GroupItem text. Reading resolves each id through the shared context table of
 * parsed items. A member that is itself a group not yet parsed is taken from the static
 * unparsedGroupList and parsed on demand. Members leave the context and the new group is
 * registered under its own id.
 */
package com.ralnoro.graphics.components.pfd.xml.parsers;

import com.ralnoro.graphics.components.pfd.PFDCollapsableNodeGroup;
import com.ralnoro.graphics.silk.interfaces.ElementParserInterface;
import com.ralnoro.graphics.silk.interfaces.PropertyInterface;
import com.ralnoro.graphics.xml.GraphParserUtils;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class GroupParser implements ElementParserInterface {
	
	public static final String TAG_NAME = "PFDGroup";
	public final String CONFIG = "com/ralnoro/graphics/components/pfd/xml/parsers/config/group.config";
	
	protected PFDElementInfoReader groupInfoReader = null;
	
	public GroupParser() {
		this(null);
	}
	public GroupParser(PropertyInterface pi)
	{
		groupInfoReader = new PFDElementInfoReader(CONFIG);
		groupInfoReader.setInstance(pi);
	}
	
	/**
	 * The table is shared by every parser instance and keyed by the id attribute, so a second
	 * element with the same id replaces the first.
	 */
	private static Hashtable unparsedGroupList = null;

	public static boolean hasUnparsedGroups(){
		if(unparsedGroupList == null || unparsedGroupList.size() == 0){
			return false;
			
		}
		return true;
	}
	
	public static void addToUnparsedGroupList (Element unparsedGroup) {
		if (unparsedGroupList == null) {
			unparsedGroupList = new Hashtable();
		}
		unparsedGroupList.put(unparsedGroup.getAttribute("id"), unparsedGroup);
		
	}
	
	/**
	 * addToUnparsedGroupList must have been called first, because the list is read without a null
	 * check. Ids already in the context are skipped, and the list is discarded at the end.
	 */
	public void parseGroups (Hashtable context) {
		
		Enumeration ids = unparsedGroupList.keys();
		Element unparsedGroup = null;
		Object id = null;
		while (ids.hasMoreElements()) {
			id = ids.nextElement();
			if(context.containsKey(id)) continue;
			unparsedGroup = (Element)(unparsedGroupList.get(id));
			getFromXML(context, unparsedGroup, null); // Using the constructor where we don't have an object
			unparsedGroupList.remove(id);
		}
		unparsedGroupList = null;
	}
	
	public Object getFromXML(Hashtable context, Element element, Object instance) {
		setObject(instance);
		// Returns null for a missing element or context, an empty id, or an id that is already
		// registered, so a group is never built twice.
		if(element == null || element.getAttribute("id").equals("") || context == null  
				|| context.containsKey(element.getAttribute("id"))) {
			return null;
		}
		
		Element groupItemsElement = PFDParserUtils.getChildWithTagName("GroupItems", element);
		if(groupItemsElement == null){
			return null;
		}
		NodeList groupItems = groupItemsElement.getChildNodes();
		
		int numberOfChildren = groupItems.getLength();
		Vector parsedGroupItems = new Vector();
		Vector parsedGroupItemIDs = new Vector();
		Element groupItemElement = null;
		
		for(int i = 0; i < numberOfChildren; i++){
			if(groupItems.item(i).getNodeType() != Node.ELEMENT_NODE){
				continue; // Skip over anything that is not an element.
			}
			groupItemElement = (Element)(groupItems.item(i));
			if(groupItemElement.getTagName().equalsIgnoreCase("GroupItem")){
				String groupItemID = groupItemElement.getTextContent();
				// A GroupItem id repeated within one group counts as unresolved, so it falls
				// through to the unparsed list and usually makes the whole group fail.
				Object pfdItem = parsedGroupItemIDs.contains(groupItemID) ? null : context.get(groupItemID);

				// Parse an embedded group that has not been parsed yet
				if (pfdItem == null) {
					// Removing the entry before recursing keeps parseGroups from parsing the
					// nested group again. Any id that cannot be resolved aborts the whole group
					// with null.
					pfdItem = unparsedGroupList != null ? unparsedGroupList.remove(groupItemID) : null;
					if (pfdItem == null) {
						return null;
					}
					pfdItem = getFromXML(context, (Element) pfdItem, groupInfoReader);
					if (pfdItem == null) {
						return null;
					}
				}
				parsedGroupItemIDs.add(groupItemID);
				parsedGroupItems.add(pfdItem);
			}
		}
		
		// Member ids are taken out of the context so that a later group cannot claim the same
		// items; the group's own id replaces them below.
		for (int i = 0; i < parsedGroupItemIDs.size(); i++) {
			context.remove(parsedGroupItemIDs.get(i));
		}
		
		PFDCollapsableNodeGroup group = PFDCollapsableNodeGroup.createGroup(parsedGroupItems);
		setObject(group);
		
		// Attributes are applied after createGroup, because the reader needs the group object as
		// its target.
		PFDParserUtils.parseElement(context, element, groupInfoReader);
		
		if(context != null && getObject() != null){
			// Register the group under its id.
			context.put((group.getPFDItemId()), group);
		}
		return group;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.graphics.silk.interfaces.ElementParserInterface#putToXML(java.util.Hashtable, java.lang.Object)
	 */
	public Element putToXML(Hashtable context, Object instance) {
		
		if(!(instance instanceof PFDCollapsableNodeGroup) || context == null){
			return null;
		}
		PFDCollapsableNodeGroup group = (PFDCollapsableNodeGroup)instance;
		
		int numberOfGroupItems = group.getGroupPrimitiveCount();
		if(numberOfGroupItems <= 0){
			return null; // We can't have child node lists without children.
		}
		
		Element groupItemElement = null;
		Element groupItemsElement = PFDParserUtils.newElement(context, "GroupItems");
		for(int i = 0; i < numberOfGroupItems; i++){
			groupItemElement = PFDParserUtils.newElement(context, "GroupItem");
			groupItemElement.setTextContent(group.getGroupPrimitive(i).getPFDItemId());
			groupItemsElement.appendChild(groupItemElement);
		}
		
		String id = group.getPFDItemId();
		// A missing id, or one already used as a key or as a value in the context, is replaced by
		// a fresh unique id, so each written group has a distinct id.
		if (id == null || context.containsKey(id) || context.containsValue(id)) {
			group.setPFDItemId(PFDParserUtils.getUniqueID(context));
		}
		
		Element element = PFDParserUtils.toXML(TAG_NAME, context, group, groupInfoReader);
		element.appendChild(groupItemsElement);
		
		// Putting the element's string form to the context table
		context.put(group.getPFDItemId(), GraphParserUtils.toString(element).trim());
		
		return element;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.graphics.silk.interfaces.ElementParserInterface#getObject()
	 */
	public Object getObject() {
		return groupInfoReader.getXmlTarget();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.graphics.silk.interfaces.ElementParserInterface#setObject(java.lang.Object)
	 */
	public boolean setObject(Object instance) {
		if(instance != null && instance instanceof PropertyInterface){
			if(groupInfoReader != null){
				groupInfoReader.setInstance(instance);
			}
			return true;
		}
		return false;
	}
}
