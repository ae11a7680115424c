/*
 * Keeps the client-side copy of a File's three string attributes and its Directories association,
 * on top of what DeployedDataPackageImpl keeps. Each attribute pairs a value field with a state
 * field. Getters call populateAttributes with that state before they return the value. Setters
 * record a state and pass it on through attributeStateSet. Each map method starts from the
 * superclass map and adds this type's entries, so one call returns the whole inheritance chain;
 * the association starts null and is filled by loadAssociation on a read, or replaced through
 * associationSet.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type File: its own attributes and associations, the rest
 * from DeployedDataPackageImpl.
 */
public class FileImpl extends DeployedDataPackageImpl implements File
{
    /**
     * The value starts as the empty string and its state as 0, and stays that way until
     * populateAttributes or a setter changes it; the same pairing holds for FileExtension and
     * TextRole below.
     */
    protected String m_FileName = "";
    protected int m_FileNameState = 0;
    protected String m_FileExtension = "";
    protected int m_FileExtensionState = 0;
    protected String m_TextRole = "";
    protected int m_TextRoleState = 0;
    /**
     * Null means the Directories list has been neither loaded nor set; getPopulatedAssocs relies
     * on this to leave it out, while getAssocs and getAssocsWA put the null in anyway.
     */
    protected AssociationList m_Directories = null;

    public FileImpl() throws RemoteException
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

    /**
     * Calls populateAttributes with this attribute's own state before it reads the field, so the
     * value returned is whatever the field holds after that call.
     */
    public String getFileName() throws RemoteException
    {
        populateAttributes(m_FileNameState);
        return m_FileName;
    }

    public int getFileNameState() throws RemoteException
    {
        return m_FileNameState;
    }

    /**
     * MAX_LENGTH is inherited, so FileName, FileExtension and TextRole all report the same limit;
     * no setter here checks a value against it.
     */
    public int getFileNameMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    /**
     * The local STATE_MODIFIED is what makes getUpdatedAttrs include FileName; attributeStateSet
     * passes the same state up to the inherited code.
     */
    public void setFileName(String value) throws RemoteException
    {
        m_FileName = value;
        m_FileNameState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    /**
     * The caller chooses the state, which lets setAttrs load a value under the state its
     * MdObjectAttribute carries; any state other than STATE_MODIFIED keeps the value out of
     * getUpdatedAttrs.
     */
    public void setFileName(String value, int state) throws RemoteException
    {
        m_FileName = value;
        m_FileNameState = state;
        attributeStateSet(state);
    }

    /**
     * Changes only the state and keeps the value; for example, setting STATE_MODIFIED on an
     * unchanged name makes getUpdatedAttrs send the current value.
     */
    public void setFileNameState(int state) throws RemoteException
    {
        m_FileNameState = state;
        attributeStateSet(state);
    }

    public String getFileExtension() throws RemoteException
    {
        populateAttributes(m_FileExtensionState);
        return m_FileExtension;
    }

    public int getFileExtensionState() throws RemoteException
    {
        return m_FileExtensionState;
    }

    public int getFileExtensionMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public void setFileExtension(String value) throws RemoteException
    {
        m_FileExtension = value;
        m_FileExtensionState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setFileExtension(String value, int state) throws RemoteException
    {
        m_FileExtension = value;
        m_FileExtensionState = state;
        attributeStateSet(state);
    }

    public void setFileExtensionState(int state) throws RemoteException
    {
        m_FileExtensionState = state;
        attributeStateSet(state);
    }

    public String getTextRole() throws RemoteException
    {
        populateAttributes(m_TextRoleState);
        return m_TextRole;
    }

    public int getTextRoleState() throws RemoteException
    {
        return m_TextRoleState;
    }

    public int getTextRoleMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public void setTextRole(String value) throws RemoteException
    {
        m_TextRole = value;
        m_TextRoleState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTextRole(String value, int state) throws RemoteException
    {
        m_TextRole = value;
        m_TextRoleState = state;
        attributeStateSet(state);
    }

    public void setTextRoleState(int state) throws RemoteException
    {
        m_TextRoleState = state;
        attributeStateSet(state);
    }

    /**
     * Passes the held list to loadAssociation with force false and stores the result, so the field
     * is reassigned on every read, including a read that returns null.
     */
    public AssociationList getDirectories() throws RemoteException, MdException
    {
        m_Directories = loadAssociation(m_Directories, "Directories", false);
        return m_Directories;
    }

    public AssociationList getDirectories(boolean force) throws RemoteException, MdException
    {
        m_Directories = loadAssociation(m_Directories, "Directories", force);
        return m_Directories;
    }

    /**
     * The field takes associationSet's return value, tagged LIST_REPLACED, and not the argument
     * itself.
     */
    public void setDirectories(AssociationList value) throws RemoteException
    {
        m_Directories = associationSet(value, "Directories", LIST_REPLACED);
    }

    public void setDirectories(AssociationList value, int state) throws RemoteException
    {
        m_Directories = associationSet(value, "Directories", state);
    }

    /**
     * Adds all three values whatever their state, so an attribute that was never loaded appears
     * with its empty-string default.
     */
    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("FileName", m_FileName);
        map.put("FileExtension", m_FileExtension);
        map.put("TextRole", m_TextRole);
        return map;
    }

    /**
     * The superclass applies its own keys first. A key that is present must map to an
     * MdObjectAttribute, or the cast throws ClassCastException. A missing key leaves its field and
     * state untouched.
     */
    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        if ((attr = (MdObjectAttribute) attrMap.get("FileName")) != null)
            setFileName(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("FileExtension")) != null)
            setFileExtension(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("TextRole")) != null)
            setTextRole(attr.getAttributeValue(), attr.getAttributeState());
    }

    /**
     * Only attributes in STATE_MODIFIED are added; for example, setFileName("a") followed by
     * setTextRole("b", STATE_FROM_SERVER) adds FileName only.
     */
    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        if (m_FileNameState == STATE_MODIFIED)
            map.put("FileName", m_FileName);
        if (m_FileExtensionState == STATE_MODIFIED)
            map.put("FileExtension", m_FileExtension);
        if (m_TextRoleState == STATE_MODIFIED)
            map.put("TextRole", m_TextRole);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("FileName", Converter.toInteger(m_FileNameState));
        map.put("FileExtension", Converter.toInteger(m_FileExtensionState));
        map.put("TextRole", Converter.toInteger(m_TextRoleState));
        return map;
    }

    /**
     * After the superclass reset, any attribute not in STATE_NOT_SET becomes STATE_FROM_SERVER; so
     * a FileName modified before this call no longer shows up in getUpdatedAttrs.
     */
    public void resetStates() throws RemoteException
    {
        super.resetStates();
        if (m_FileNameState != STATE_NOT_SET)
            m_FileNameState = STATE_FROM_SERVER;
        if (m_FileExtensionState != STATE_NOT_SET)
            m_FileExtensionState = STATE_FROM_SERVER;
        if (m_TextRoleState != STATE_NOT_SET)
            m_TextRoleState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("Directories", m_Directories);
        return map;
    }

    /**
     * Differs from getAssocs only in leaving out a null Directories list.
     */
    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_Directories != null)
            map.put("Directories", m_Directories);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("Directories", m_Directories);
        return map;
    }

    /**
     * Routes the list by its own association name; "Directories" is stored here with state -1, and
     * every other name goes up to the superclass. A null inList throws NullPointerException at
     * getAssociationName.
     */
    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        if (assocName.equals("Directories"))
            m_Directories = associationSet(inList, "Directories", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    /**
     * Always uses force false; names other than "Directories" are resolved further up the chain.
     */
    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        if (assocName.equals("Directories"))
            return getDirectories(false);
        return super.getMdObjectAssociation(assocName);
    }
}
