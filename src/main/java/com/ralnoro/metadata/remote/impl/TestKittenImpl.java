/*
 * Turns a kitten metadata object's attributes and associations into string-keyed Maps taken from
 * MapPool, and applies incoming Maps back onto the object. getAttrs returns every attribute value
 * as text, getUpdatedAttrs returns only those whose state field equals STATE_MODIFIED, and
 * getAttrsStates returns the state of each attribute. setAttrs does the reverse, sending each
 * MdObjectAttribute's value and state to a per-attribute setter. The Fleas and Dinners
 * associations are read and written by name. TestGrandKittenImpl extends this class and repeats
 * every method body unchanged.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Converter;
import com.ralnoro.metadata.remote.MapPool;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectAttribute;
import com.ralnoro.metadata.remote.TestKitten;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * Declares no fields of its own, so every value, state and association field used below is
 * inherited from TestCatImpl or higher. Because TestGrandKittenImpl copies each body, edits here
 * need matching edits there.
 */
public class TestKittenImpl extends TestCatImpl  implements TestKitten {

    /**
     * Only runs the superclass constructor; this class sets up nothing of its own.
     */
    public TestKittenImpl()
        throws RemoteException {
        super();
    }

    /**
     * initializeRequiredObjects - Initialize Required Objects for type
     **/
    public void initializeRequiredObjects() 
        throws RemoteException {
        // Pure delegation, so the required objects for this type are exactly those of
        // TestCatImpl's chain.
        super.initializeRequiredObjects();
    }

    /**
     * initializePredObjects - Initialize pred Objects for type
     **/
    public void initializePredObjects() 
        throws RemoteException {
        // Pure delegation; this type adds no pred objects of its own.
        super.initializePredObjects();
    }

    /**
     * resetStates
     **/
    public void resetStates() 
        throws RemoteException {
        // The superclass reset runs first, then setState(0) is applied, so the object ends with
        // state 0 whatever the chain set. When this is reached from
        // TestGrandKittenImpl.resetStates, that method repeats the same call afterwards.
        super.resetStates();
        this.setState(0);
    }


    /**
     * getAttrs - Return a Map of the attribute values of this object.
     *
     * @return Map
     **/
    public Map getAttrs() 
        throws RemoteException  {

        // Grab a Map from the pool
        MapPool.instance();
        // All fifteen keys, from Name through ChangeState, are put on every call, so a caller can
        // read any attribute without checking which ones changed.
        Map attribute_map = MapPool.getMap();

        attribute_map.put("Name",m_strName);
        attribute_map.put("Desc",m_strDesc);
        // The Id key is filled from m_strFQID, while setAttrs sends the same key to setId.
        attribute_map.put("Id",m_strFQID);
        attribute_map.put("MetadataCreated",m_strMetadataCreated);
        attribute_map.put("MetadataUpdated",m_strMetadataUpdated);
        // Non-string fields become text: Converter.toString handles the integer and boolean, and
        // Double.toString handles the double fields. For example, 0.25 becomes "0.25" and 1.0E-5
        // stays "1.0E-5".
        attribute_map.put("TestInteger",com.ralnoro.metadata.remote.Converter.toString(TestInteger));
        attribute_map.put("TestDouble",Double.toString(TestDouble));
        // TestDate is a double, so it appears in Double.toString form like TestDouble, and so do
        // TestDateTime and TestTime below.
        attribute_map.put("TestDate",Double.toString(TestDate));
        attribute_map.put("TestBoolean",com.ralnoro.metadata.remote.Converter.toString(TestBoolean));
        attribute_map.put("TestString",TestString);
        attribute_map.put("TestLongString",TestLongString);
        attribute_map.put("TestDateTime",Double.toString(TestDateTime));
        attribute_map.put("TestTime",Double.toString(TestTime));
        attribute_map.put("LockedBy",LockedBy);
        attribute_map.put("ChangeState",ChangeState);

        return(attribute_map);
    }


    /**
     * setAttrs - Set Attrs given a Map of MdObjectAttributes that correspond to 
     *            the attributes of this object.
     *
     * @param attrMap
     **/
    public void setAttrs(Map attrMap) 
        throws RemoteException {

        // A key missing from attrMap leaves that attribute unchanged. A key that is present must
        // map to an MdObjectAttribute, or the cast throws ClassCastException.
        MdObjectAttribute tmpAttr; 

        tmpAttr = (MdObjectAttribute)attrMap.get("Name");
        if (tmpAttr != null) {
            // Value and state travel together, so the state each setter records comes from the
            // incoming attribute.
            setName(tmpAttr.getAttributeValue(),tmpAttr.getAttributeState());
            tmpAttr = null;
        }
        tmpAttr = (MdObjectAttribute)attrMap.get("Desc");
        if (tmpAttr != null) {
            setDesc(tmpAttr.getAttributeValue(),tmpAttr.getAttributeState());
            tmpAttr = null;
        }
        // Id is set through setId like the other keys, although getAttrsStates ignores any Id
        // state and reports a constant.
        tmpAttr = (MdObjectAttribute)attrMap.get("Id");
        if (tmpAttr != null) {
            setId(tmpAttr.getAttributeValue(),tmpAttr.getAttributeState());
            tmpAttr = null;
        }
        // MetadataCreated and MetadataUpdated are accepted here, yet getUpdatedAttrs never returns
        // them.
        tmpAttr = (MdObjectAttribute)attrMap.get("MetadataCreated");
        if (tmpAttr != null) {
            setMetadataCreated(tmpAttr.getAttributeValue(),tmpAttr.getAttributeState());
            tmpAttr = null;
        }
        tmpAttr = (MdObjectAttribute)attrMap.get("MetadataUpdated");
        if (tmpAttr != null) {
            setMetadataUpdated(tmpAttr.getAttributeValue(),tmpAttr.getAttributeState());
            tmpAttr = null;
        }
        tmpAttr = (MdObjectAttribute)attrMap.get("TestInteger");
        if (tmpAttr != null) {
            setTestInteger(tmpAttr.getAttributeValue(),tmpAttr.getAttributeState());
            tmpAttr = null;
        }
        tmpAttr = (MdObjectAttribute)attrMap.get("TestDouble");
        if (tmpAttr != null) {
            setTestDouble(tmpAttr.getAttributeValue(),tmpAttr.getAttributeState());
            tmpAttr = null;
        }
        tmpAttr = (MdObjectAttribute)attrMap.get("TestDate");
        if (tmpAttr != null) {
            setTestDate(tmpAttr.getAttributeValue(),tmpAttr.getAttributeState());
            tmpAttr = null;
        }
        tmpAttr = (MdObjectAttribute)attrMap.get("TestBoolean");
        if (tmpAttr != null) {
            setTestBoolean(tmpAttr.getAttributeValue(),tmpAttr.getAttributeState());
            tmpAttr = null;
        }
        tmpAttr = (MdObjectAttribute)attrMap.get("TestString");
        if (tmpAttr != null) {
            setTestString(tmpAttr.getAttributeValue(),tmpAttr.getAttributeState());
            tmpAttr = null;
        }
        tmpAttr = (MdObjectAttribute)attrMap.get("TestLongString");
        if (tmpAttr != null) {
            setTestLongString(tmpAttr.getAttributeValue(),tmpAttr.getAttributeState());
            tmpAttr = null;
        }
        tmpAttr = (MdObjectAttribute)attrMap.get("TestDateTime");
        if (tmpAttr != null) {
            setTestDateTime(tmpAttr.getAttributeValue(),tmpAttr.getAttributeState());
            tmpAttr = null;
        }
        tmpAttr = (MdObjectAttribute)attrMap.get("TestTime");
        if (tmpAttr != null) {
            setTestTime(tmpAttr.getAttributeValue(),tmpAttr.getAttributeState());
            tmpAttr = null;
        }
        tmpAttr = (MdObjectAttribute)attrMap.get("LockedBy");
        if (tmpAttr != null) {
            setLockedBy(tmpAttr.getAttributeValue(),tmpAttr.getAttributeState());
            tmpAttr = null;
        }
        // Keys are applied in a fixed order from Name to ChangeState; other key names in attrMap
        // are ignored.
        tmpAttr = (MdObjectAttribute)attrMap.get("ChangeState");
        if (tmpAttr != null) {
            setChangeState(tmpAttr.getAttributeValue(),tmpAttr.getAttributeState());
            tmpAttr = null;
        }
    }


    /**
     * getUpdatedAttrs - Return a Map of the values of the updated
     *                   attributes of this object.
     *
     * @return Map
     **/
    public Map getUpdatedAttrs() 
        throws RemoteException  {

        // Grab a Map from the pool
        MapPool.instance();
        // Only attributes whose state field equals STATE_MODIFIED are added, so a client can send
        // back just the changes; with nothing modified, no entry is added.
        Map attribute_map = MapPool.getMap();
    
        // Id, MetadataCreated and MetadataUpdated are never checked here, so they never appear in
        // this map, whatever their state.
        if (m_strNameState == STATE_MODIFIED) {
            attribute_map.put("Name",m_strName);
        }
        if (m_strDescState == STATE_MODIFIED) {
            attribute_map.put("Desc",m_strDesc);
        }
        // Values use the same conversions as getAttrs, so a modified TestInteger reads the same in
        // both maps.
        if (TestIntegerState == STATE_MODIFIED) {
            attribute_map.put("TestInteger",com.ralnoro.metadata.remote.Converter.toString(TestInteger));
        }
        
        if (TestDoubleState == STATE_MODIFIED) {
            attribute_map.put("TestDouble",Double.toString(TestDouble));
        }
        
        if (TestDateState == STATE_MODIFIED) {
            attribute_map.put("TestDate",Double.toString(TestDate));
        }
        
        if (TestBooleanState == STATE_MODIFIED) {
            attribute_map.put("TestBoolean",com.ralnoro.metadata.remote.Converter.toString(TestBoolean));
        }
        if (TestStringState == STATE_MODIFIED) {
            attribute_map.put("TestString",TestString);
        }
        if (TestLongStringState == STATE_MODIFIED) {
            attribute_map.put("TestLongString",TestLongString);
        }
        
        // Inclusion depends only on the state field; the value itself is never compared with an
        // earlier one.
        if (TestDateTimeState == STATE_MODIFIED) {
            attribute_map.put("TestDateTime",Double.toString(TestDateTime));
        }
        
        if (TestTimeState == STATE_MODIFIED) {
            attribute_map.put("TestTime",Double.toString(TestTime));
        }
        if (LockedByState == STATE_MODIFIED) {
            attribute_map.put("LockedBy",LockedBy);
        }
        if (ChangeStateState == STATE_MODIFIED) {
            attribute_map.put("ChangeState",ChangeState);
        }

        return(attribute_map);
    }


    /**
     * getAttrsStates - Return a Map of the states of the attributes
     *                  of this object.
     *
     * @return Map
     **/
    public Map getAttrsStates() 
        throws RemoteException {

        // Grab a Map from the pool
        MapPool.instance();
        Map attribute_map = MapPool.getMap();

        // Each int state is passed through Converter.toInteger before it is stored, so the map
        // holds the converted objects rather than the raw int fields.
        attribute_map.put("Name",Converter.toInteger(m_strNameState));
        attribute_map.put("Desc",Converter.toInteger(m_strDescState));
        // Id reports the literal 2 on every call instead of a state field, so it never reflects
        // what setAttrs did to Id.
        attribute_map.put("Id",Converter.toInteger(2));
        attribute_map.put("MetadataCreated",Converter.toInteger(m_strMetadataCreatedState));
        attribute_map.put("MetadataUpdated",Converter.toInteger(m_strMetadataUpdatedState));
        attribute_map.put("TestInteger",Converter.toInteger(TestIntegerState));
        attribute_map.put("TestDouble",Converter.toInteger(TestDoubleState));
        attribute_map.put("TestDate",Converter.toInteger(TestDateState));
        attribute_map.put("TestBoolean",Converter.toInteger(TestBooleanState));
        attribute_map.put("TestString",Converter.toInteger(TestStringState));
        attribute_map.put("TestLongString",Converter.toInteger(TestLongStringState));
        attribute_map.put("TestDateTime",Converter.toInteger(TestDateTimeState));
        attribute_map.put("TestTime",Converter.toInteger(TestTimeState));
        attribute_map.put("LockedBy",Converter.toInteger(LockedByState));
        attribute_map.put("ChangeState",Converter.toInteger(ChangeStateState));

        return(attribute_map);
    }


    /**
     * getAssocs - Return a Map of AssociationLists that correspond to 
     *             the associations of this object.
     *
     * @return Map
     **/
    public Map getAssocs()  throws RemoteException {

        // Grab a Map from the pool
        MapPool.instance();
        Map association_map = MapPool.getMap();

        // Both association fields are put even when null, and the Dinners list is keyed Dinner
        // here; getPopulatedAssocs skips null lists instead.
        association_map.put("Fleas",Fleas);
        association_map.put("Dinner",Dinners);

        return(association_map);
    }


    /**
     * getPopulatedAssocs - Return a Map of AssociationLists that correspond
     *                to the associations that are populated on this object.
     *
     * @return Map
     **/
    public Map getPopulatedAssocs()  throws RemoteException {

        // Grab a Map from the pool
        MapPool.instance();
        Map association_map = MapPool.getMap();

        // A null list field is skipped, so only associations that hold a list are returned.
        if (Fleas != null) {
            association_map.put("Fleas",Fleas);
        }

        if (Dinners != null) {
            association_map.put("Dinner",Dinners);
        }

        return(association_map);
    }

    /**
     * setMdObjectAssociation - Set a specific Assoc given an 
     *                          AssociationList.
     *
     * @param inList
     **/
    public void setMdObjectAssociation(AssociationList inList)  throws RemoteException {

        // The list supplies its own name. Matching is case-sensitive, and a null name throws
        // NullPointerException at the first equals call.
        String assocName = inList.getAssociationName();

        if (assocName.equals("Fleas")) {
            setFleas(inList);
        } else if (assocName.equals("Dinner")) {
            // The singular name Dinner routes to setDinners, matching the key used by getAssocs.
            setDinners(inList);
            } else {
            // An unknown name is only printed as an error through the object store's utility; no
            // list is stored and no exception is thrown.
            getObjectStore().getFactory().getUtil().printOutputln("ERROR:  No association Found for Name: "+assocName);
        }
    }

    
    /**
     * getMdObjectAssociation - Return the AssociationList with the given name
     *
     * @param assocName
     **/
    public AssociationList getMdObjectAssociation(String assocName)  
        throws RemoteException, MdException {

        // Both known names return at once through their getters, called with false.
        if (assocName.equals("Fleas")) {
            return(getFleas(false));
        } else if (assocName.equals("Dinner")) {
            return(getDinners(false));
        } else {
            getObjectStore().getFactory().getUtil().printOutputln("ERROR:  No association Found for Name: "+assocName);
        }

        // Reached only after an unknown name has been reported, so callers must be ready for null.
        return(null);
    }

    /**
     * getAssocsWA - Return a Map of AssociationLists that correspond to
     *                the associations of this object.
     *
     * @return Map
     **/
    public Map getAssocsWA()  throws RemoteException {

        // Grab a Map from the pool
        MapPool.instance();
        // The same two lists as getAssocs, put even when null. Here the second list's key is
        // Dinners, so callers of this method use that key.
        Map association_map = MapPool.getMap();

        association_map.put("Fleas",Fleas);
        association_map.put("Dinners",Dinners);

        return(association_map);
    }

    
}
