/*
 * Gives the two portlet request kinds, render and action, as shared constants identified by their
 * name. Instances compare and hash by that name, so a copy rebuilt through the public no-argument
 * constructor and readExternal equals the matching constant.
 */
package com.ralnoro.portlet.container.common;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 *
 * <p>
 * Type safe enumeration for a portlet request type
 * </p>
 *
 */
public final class PortletRequestType
	implements Externalizable {

	private static final long serialVersionUID = -6626960609903319731L;

	public static final PortletRequestType RENDER = new PortletRequestType("render");
	public static final PortletRequestType ACTION = new PortletRequestType("action");

	private String _type;
	
	//required by Externalizable interface
	public PortletRequestType(){
	}
	
	private PortletRequestType(String type){
		_type = type;
	}

	/**
	 * {@inheritDoc}
	 */
	public String toString(){
		return _type;
	}

	/**
	 * {@inheritDoc}
	 */
	public int hashCode(){
		int result = 19;
		// Derived only from the name, as 37 * 19 plus the name's hash, so equal names give equal
		// hashes.
		result = 37 * result + _type.hashCode();

		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean equals(Object other){
		if (!(other instanceof PortletRequestType)){
			return false;
		}
		PortletRequestType otherType = (PortletRequestType)other;
		return otherType.toString().equals(this.toString());
	}
	
	/**
	 * Matches ignoring case, so Render or ACTION return the shared constants, while null or any
	 * other text returns null.
	 */
	public static PortletRequestType fromString(String requestType){
		if (requestType == null){
			return null;
		}
		else if(requestType.equalsIgnoreCase(RENDER.toString())){
			return RENDER ;
		}
		else if(requestType.equalsIgnoreCase(ACTION.toString())){
			return ACTION ;
		}

		//unknown request type
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public void readExternal(ObjectInput in)
		throws IOException, ClassNotFoundException{

		// Reads the name back as the modified UTF-8 string that writeExternal wrote.
		_type = in.readUTF();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void writeExternal(ObjectOutput out)
		throws IOException{

		out.writeUTF(_type);
	}
}
