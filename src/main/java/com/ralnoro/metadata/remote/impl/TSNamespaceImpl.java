package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type TSNamespace: its own attributes and associations, the rest
 * from PrimaryTypeImpl.
 */
public class TSNamespaceImpl extends PrimaryTypeImpl implements TSNamespace
{
    protected String m_NamespaceType = "";
    protected int m_NamespaceTypeState = 0;
    protected int m_Flags = 0;
    protected int m_FlagsState = 0;
    protected String m_NamespaceName = "";
    protected int m_NamespaceNameState = 0;
    protected AssociationList m_TSAccessKeys = null;
    protected AssociationList m_TSContainedNames = null;
    protected AssociationList m_TSNamespaceLocations = null;
    protected AssociationList m_TSParentNamespaces = null;
    protected AssociationList m_TSObjects = null;
    protected AssociationList m_TSSubNamespaces = null;

    public TSNamespaceImpl() throws RemoteException
    {
        super();
    }

    public void initializeRequiredObjects() throws RemoteException
    {
        super.initializeRequiredObjects();
    }

    public void initializePredObjects() throws RemoteException
    {
        super.initializePredObjects();
    }

    public String getNamespaceType() throws RemoteException
    {
        populateAttributes(m_NamespaceTypeState);
        return m_NamespaceType;
    }

    public int getNamespaceTypeState() throws RemoteException
    {
        return m_NamespaceTypeState;
    }

    public int getNamespaceTypeMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public int getFlags() throws RemoteException
    {
        populateAttributes(m_FlagsState);
        return m_Flags;
    }

    public int getFlagsState() throws RemoteException
    {
        return m_FlagsState;
    }

    public String getNamespaceName() throws RemoteException
    {
        populateAttributes(m_NamespaceNameState);
        return m_NamespaceName;
    }

    public int getNamespaceNameState() throws RemoteException
    {
        return m_NamespaceNameState;
    }

    public int getNamespaceNameMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public AssociationList getTSAccessKeys() throws RemoteException, MdException
    {
        m_TSAccessKeys = loadAssociation(m_TSAccessKeys, "TSAccessKeys", false);
        return m_TSAccessKeys;
    }

    public AssociationList getTSContainedNames() throws RemoteException, MdException
    {
        m_TSContainedNames = loadAssociation(m_TSContainedNames, "TSContainedNames", false);
        return m_TSContainedNames;
    }

    public AssociationList getTSNamespaceLocations() throws RemoteException, MdException
    {
        m_TSNamespaceLocations = loadAssociation(m_TSNamespaceLocations, "TSNamespaceLocations", false);
        return m_TSNamespaceLocations;
    }

    public AssociationList getTSParentNamespaces() throws RemoteException, MdException
    {
        m_TSParentNamespaces = loadAssociation(m_TSParentNamespaces, "TSParentNamespace", false);
        return m_TSParentNamespaces;
    }

    public TSNamespace getTSParentNamespace() throws RemoteException, MdException
    {
        return (TSNamespace) firstOf(getTSParentNamespaces(false));
    }

    public AssociationList getTSObjects() throws RemoteException, MdException
    {
        m_TSObjects = loadAssociation(m_TSObjects, "TSObjects", false);
        return m_TSObjects;
    }

    public AssociationList getTSSubNamespaces() throws RemoteException, MdException
    {
        m_TSSubNamespaces = loadAssociation(m_TSSubNamespaces, "TSSubNamespaces", false);
        return m_TSSubNamespaces;
    }

    public AssociationList getTSAccessKeys(boolean p0) throws RemoteException, MdException
    {
        m_TSAccessKeys = loadAssociation(m_TSAccessKeys, "TSAccessKeys", p0);
        return m_TSAccessKeys;
    }

    public AssociationList getTSContainedNames(boolean p0) throws RemoteException, MdException
    {
        m_TSContainedNames = loadAssociation(m_TSContainedNames, "TSContainedNames", p0);
        return m_TSContainedNames;
    }

    public AssociationList getTSNamespaceLocations(boolean p0) throws RemoteException, MdException
    {
        m_TSNamespaceLocations = loadAssociation(m_TSNamespaceLocations, "TSNamespaceLocations", p0);
        return m_TSNamespaceLocations;
    }

    public AssociationList getTSParentNamespaces(boolean p0) throws RemoteException, MdException
    {
        m_TSParentNamespaces = loadAssociation(m_TSParentNamespaces, "TSParentNamespace", p0);
        return m_TSParentNamespaces;
    }

    public AssociationList getTSObjects(boolean p0) throws RemoteException, MdException
    {
        m_TSObjects = loadAssociation(m_TSObjects, "TSObjects", p0);
        return m_TSObjects;
    }

    public AssociationList getTSSubNamespaces(boolean p0) throws RemoteException, MdException
    {
        m_TSSubNamespaces = loadAssociation(m_TSSubNamespaces, "TSSubNamespaces", p0);
        return m_TSSubNamespaces;
    }

    public void setNamespaceType(String p0) throws RemoteException
    {
        m_NamespaceType = p0;
        m_NamespaceTypeState = 1;
        attributeStateSet(1);
    }

    public void setNamespaceType(String p0, int p1) throws RemoteException
    {
        m_NamespaceType = p0;
        m_NamespaceTypeState = p1;
        attributeStateSet(p1);
    }

    public void setNamespaceTypeState(int p0) throws RemoteException
    {
        m_NamespaceTypeState = p0;
        attributeStateSet(p0);
    }

    public void setFlags(int p0) throws RemoteException
    {
        m_Flags = p0;
        m_FlagsState = 1;
        attributeStateSet(1);
    }

    public void setFlags(int p0, int p1) throws RemoteException
    {
        m_Flags = p0;
        m_FlagsState = p1;
        attributeStateSet(p1);
    }

    public void setFlags(String p0) throws RemoteException
    {
        m_Flags = toInt(p0);
        m_FlagsState = 1;
        attributeStateSet(1);
    }

    public void setFlags(String p0, int p1) throws RemoteException
    {
        m_Flags = toInt(p0);
        m_FlagsState = p1;
        attributeStateSet(p1);
    }

    public void setFlagsState(int p0) throws RemoteException
    {
        m_FlagsState = p0;
        attributeStateSet(p0);
    }

    public void setNamespaceName(String p0) throws RemoteException
    {
        m_NamespaceName = p0;
        m_NamespaceNameState = 1;
        attributeStateSet(1);
    }

    public void setNamespaceName(String p0, int p1) throws RemoteException
    {
        m_NamespaceName = p0;
        m_NamespaceNameState = p1;
        attributeStateSet(p1);
    }

    public void setNamespaceNameState(int p0) throws RemoteException
    {
        m_NamespaceNameState = p0;
        attributeStateSet(p0);
    }

    public void setTSAccessKeys(AssociationList p0) throws RemoteException
    {
        m_TSAccessKeys = associationSet(p0, "TSAccessKeys", LIST_REPLACED);
    }

    public void setTSAccessKeys(AssociationList p0, int p1) throws RemoteException
    {
        m_TSAccessKeys = associationSet(p0, "TSAccessKeys", p1);
    }

    public void setTSContainedNames(AssociationList p0) throws RemoteException
    {
        m_TSContainedNames = associationSet(p0, "TSContainedNames", LIST_REPLACED);
    }

    public void setTSContainedNames(AssociationList p0, int p1) throws RemoteException
    {
        m_TSContainedNames = associationSet(p0, "TSContainedNames", p1);
    }

    public void setTSNamespaceLocations(AssociationList p0) throws RemoteException
    {
        m_TSNamespaceLocations = associationSet(p0, "TSNamespaceLocations", LIST_REPLACED);
    }

    public void setTSNamespaceLocations(AssociationList p0, int p1) throws RemoteException
    {
        m_TSNamespaceLocations = associationSet(p0, "TSNamespaceLocations", p1);
    }

    public void setTSParentNamespaces(AssociationList p0) throws RemoteException
    {
        m_TSParentNamespaces = associationSet(p0, "TSParentNamespace", LIST_REPLACED);
    }

    public void setTSParentNamespaces(AssociationList p0, int p1) throws RemoteException
    {
        m_TSParentNamespaces = associationSet(p0, "TSParentNamespace", p1);
    }

    public void setTSParentNamespace(TSNamespace p0) throws RemoteException
    {
        m_TSParentNamespaces = associationSet(singleList(p0, "TSParentNamespace"), "TSParentNamespace", LIST_REPLACED);
    }

    public void setTSObjects(AssociationList p0) throws RemoteException
    {
        m_TSObjects = associationSet(p0, "TSObjects", LIST_REPLACED);
    }

    public void setTSObjects(AssociationList p0, int p1) throws RemoteException
    {
        m_TSObjects = associationSet(p0, "TSObjects", p1);
    }

    public void setTSSubNamespaces(AssociationList p0) throws RemoteException
    {
        m_TSSubNamespaces = associationSet(p0, "TSSubNamespaces", LIST_REPLACED);
    }

    public void setTSSubNamespaces(AssociationList p0, int p1) throws RemoteException
    {
        m_TSSubNamespaces = associationSet(p0, "TSSubNamespaces", p1);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("NamespaceType", m_NamespaceType);
        map.put("Flags", Converter.toString(m_Flags));
        map.put("NamespaceName", m_NamespaceName);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        if ((attr = (MdObjectAttribute) attrMap.get("NamespaceType")) != null)
            setNamespaceType(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Flags")) != null)
            setFlags(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("NamespaceName")) != null)
            setNamespaceName(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_NamespaceTypeState == 1)
            map.put("NamespaceType", m_NamespaceType);
        if (m_FlagsState == 1)
            map.put("Flags", Converter.toString(m_Flags));
        if (m_NamespaceNameState == 1)
            map.put("NamespaceName", m_NamespaceName);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("NamespaceType", Converter.toInteger(m_NamespaceTypeState));
        map.put("Flags", Converter.toInteger(m_FlagsState));
        map.put("NamespaceName", Converter.toInteger(m_NamespaceNameState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        if (m_NamespaceTypeState != 0)
            m_NamespaceTypeState = 2;
        if (m_FlagsState != 0)
            m_FlagsState = 2;
        if (m_NamespaceNameState != 0)
            m_NamespaceNameState = 2;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("TSAccessKeys", m_TSAccessKeys);
        map.put("TSContainedNames", m_TSContainedNames);
        map.put("TSNamespaceLocations", m_TSNamespaceLocations);
        map.put("TSParentNamespace", m_TSParentNamespaces);
        map.put("TSObjects", m_TSObjects);
        map.put("TSSubNamespaces", m_TSSubNamespaces);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_TSAccessKeys != null)
            map.put("TSAccessKeys", m_TSAccessKeys);
        if (m_TSContainedNames != null)
            map.put("TSContainedNames", m_TSContainedNames);
        if (m_TSNamespaceLocations != null)
            map.put("TSNamespaceLocations", m_TSNamespaceLocations);
        if (m_TSParentNamespaces != null)
            map.put("TSParentNamespace", m_TSParentNamespaces);
        if (m_TSObjects != null)
            map.put("TSObjects", m_TSObjects);
        if (m_TSSubNamespaces != null)
            map.put("TSSubNamespaces", m_TSSubNamespaces);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("TSAccessKeys", m_TSAccessKeys);
        map.put("TSContainedNames", m_TSContainedNames);
        map.put("TSNamespaceLocations", m_TSNamespaceLocations);
        map.put("TSParentNamespace", m_TSParentNamespaces);
        map.put("TSObjects", m_TSObjects);
        map.put("TSSubNamespaces", m_TSSubNamespaces);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        if (assocName.equals("TSAccessKeys"))
            m_TSAccessKeys = associationSet(inList, "TSAccessKeys", -1);
        else if (assocName.equals("TSContainedNames"))
            m_TSContainedNames = associationSet(inList, "TSContainedNames", -1);
        else if (assocName.equals("TSNamespaceLocations"))
            m_TSNamespaceLocations = associationSet(inList, "TSNamespaceLocations", -1);
        else if (assocName.equals("TSParentNamespace"))
            m_TSParentNamespaces = associationSet(inList, "TSParentNamespace", -1);
        else if (assocName.equals("TSObjects"))
            m_TSObjects = associationSet(inList, "TSObjects", -1);
        else if (assocName.equals("TSSubNamespaces"))
            m_TSSubNamespaces = associationSet(inList, "TSSubNamespaces", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        if (assocName.equals("TSAccessKeys"))
            return getTSAccessKeys(false);
        if (assocName.equals("TSContainedNames"))
            return getTSContainedNames(false);
        if (assocName.equals("TSNamespaceLocations"))
            return getTSNamespaceLocations(false);
        if (assocName.equals("TSParentNamespace"))
            return getTSParentNamespaces(false);
        if (assocName.equals("TSObjects"))
            return getTSObjects(false);
        if (assocName.equals("TSSubNamespaces"))
            return getTSSubNamespaces(false);
        return super.getMdObjectAssociation(assocName);
    }
}
