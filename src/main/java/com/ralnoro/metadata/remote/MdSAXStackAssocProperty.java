/*
 * Holds one association while its values are collected: the association name, a parent that is
 * either a CMetadata object or a Map depending on which constructor built it, a nesting level, and
 * a value list. The list is created on the first getAssocValues call, so that getter never returns
 * null.
 */
package com.ralnoro.metadata.remote;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds the parent object for an association 
 *
 */
public class MdSAXStackAssocProperty
{
	 
	protected List assocValues = null;    
	protected String assocName = null; 
	protected CMetadata parentObject = null; 
	protected int level = 0;
	protected Map parentMap = null;
	
	public MdSAXStackAssocProperty(String AssociationName, CMetadata parent, int lev)
	{
    	assocName = AssociationName;
    	parentObject = parent;
    	level = lev;        
	}
	
	/**
	 * Leaves parentObject null, so getParent returns null for entries built from a Map.
	 */
	public MdSAXStackAssocProperty(String AssociationName, Map parent, int inLevel)
    {
    	assocName = AssociationName;
    	parentMap = parent;
    	level = inLevel;        
	}
    
	public List getAssocValues() 
	{
		if (assocValues == null)
		{
			assocValues = new ArrayList();
		}
		return assocValues; 
	}
    public String getAssociationName()
    { return assocName; }

	public CMetadata getParent()
	{ return parentObject; }
	
	public Map getParentMap()
	{ return parentMap; }
	
	public int getLevel()
	{ return level; }	
	
	public void dispose()
	{
		parentObject = null;
		assocName = null;
		if (assocValues != null)
		{
			assocValues.clear();
		}
		assocValues = null;
		
	}
}
