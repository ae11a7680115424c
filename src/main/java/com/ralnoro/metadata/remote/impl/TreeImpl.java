/*
 * Holds the client-side state of a Tree: the string attribute TreeType with its own state, plus
 * the associations Members, ParentTree and SubTrees, on top of PrimaryTypeImpl. The attribute
 * follows a state cycle. Setters record a state and pass it to attributeStateSet, getUpdatedAttrs
 * reports the value only while the state is STATE_MODIFIED, and resetStates moves any set state to
 * STATE_FROM_SERVER. Associations are cached in fields refreshed through loadAssociation and
 * replaced through associationSet, and the map and name-based methods extend the superclass
 * results with the same keys.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type Tree: its own attributes and associations, the rest
 * from PrimaryTypeImpl.
 */
public class TreeImpl extends PrimaryTypeImpl implements Tree
{
    /**
     * Starts as an empty string with state 0, so getAttrs reports the empty string until a value
     * is set.
     */
    protected String m_TreeType = "";
    protected int m_TreeTypeState = 0;
    protected AssociationList m_Members = null;
    protected AssociationList m_ParentTrees = null;
    protected AssociationList m_SubTrees = null;

    public TreeImpl() throws RemoteException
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

    public String getTreeType() throws RemoteException
    {
        // The attribute's current state goes to populateAttributes before the field is read, so
        // the returned value is whatever the field holds after that call.
        populateAttributes(m_TreeTypeState);
        return m_TreeType;
    }

    public int getTreeTypeState() throws RemoteException
    {
        return m_TreeTypeState;
    }

    public int getTreeTypeMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public void setTreeType(String value) throws RemoteException
    {
        m_TreeType = value;
        // A plain set is always STATE_MODIFIED, which is what makes getUpdatedAttrs include
        // TreeType; the object-level state is updated to match.
        m_TreeTypeState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTreeType(String value, int state) throws RemoteException
    {
        m_TreeType = value;
        m_TreeTypeState = state;
        attributeStateSet(state);
    }

    public void setTreeTypeState(int state) throws RemoteException
    {
        // Changes only the state, not the value; setting STATE_MODIFIED here is enough for
        // getUpdatedAttrs to report the current value.
        m_TreeTypeState = state;
        attributeStateSet(state);
    }

    public AssociationList getMembers() throws RemoteException, MdException
    {
        m_Members = loadAssociation(m_Members, "Members", false);
        return m_Members;
    }

    public AssociationList getMembers(boolean force) throws RemoteException, MdException
    {
        m_Members = loadAssociation(m_Members, "Members", force);
        return m_Members;
    }

    public void setMembers(AssociationList value) throws RemoteException
    {
        m_Members = associationSet(value, "Members", LIST_REPLACED);
    }

    public void setMembers(AssociationList value, int state) throws RemoteException
    {
        m_Members = associationSet(value, "Members", state);
    }

    public AssociationList getParentTrees() throws RemoteException, MdException
    {
        // The association key is ParentTree, singular, in every method of this class, although the
        // field and accessors say ParentTrees; a lookup by ParentTrees does not match here and
        // goes to the superclass.
        m_ParentTrees = loadAssociation(m_ParentTrees, "ParentTree", false);
        return m_ParentTrees;
    }

    public AssociationList getParentTrees(boolean force) throws RemoteException, MdException
    {
        m_ParentTrees = loadAssociation(m_ParentTrees, "ParentTree", force);
        return m_ParentTrees;
    }

    public void setParentTrees(AssociationList value) throws RemoteException
    {
        m_ParentTrees = associationSet(value, "ParentTree", LIST_REPLACED);
    }

    public void setParentTrees(AssociationList value, int state) throws RemoteException
    {
        m_ParentTrees = associationSet(value, "ParentTree", state);
    }

    public Tree getParentTree() throws RemoteException, MdException
    {
        // Reads the list with force false and casts its first element to Tree; a first element of
        // another type throws ClassCastException.
        return (Tree) firstOf(getParentTrees(false));
    }

    public void setParentTree(Tree value) throws RemoteException
    {
        // The single value is wrapped by singleList under the ParentTree name, and the result
        // replaces the whole list with LIST_REPLACED.
        m_ParentTrees = associationSet(singleList(value, "ParentTree"), "ParentTree", LIST_REPLACED);
    }

    public AssociationList getSubTrees() throws RemoteException, MdException
    {
        m_SubTrees = loadAssociation(m_SubTrees, "SubTrees", false);
        return m_SubTrees;
    }

    public AssociationList getSubTrees(boolean force) throws RemoteException, MdException
    {
        m_SubTrees = loadAssociation(m_SubTrees, "SubTrees", force);
        return m_SubTrees;
    }

    public void setSubTrees(AssociationList value) throws RemoteException
    {
        m_SubTrees = associationSet(value, "SubTrees", LIST_REPLACED);
    }

    public void setSubTrees(AssociationList value, int state) throws RemoteException
    {
        m_SubTrees = associationSet(value, "SubTrees", state);
    }

    public Map getAttrs() throws RemoteException
    {
        Map map = super.getAttrs();
        map.put("TreeType", m_TreeType);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // A missing TreeType key leaves the attribute unchanged. A present entry must be an
        // MdObjectAttribute, and its own state is applied rather than STATE_MODIFIED.
        if ((attr = (MdObjectAttribute) attrMap.get("TreeType")) != null)
            setTreeType(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        // Example: after setTreeType("X") the state is STATE_MODIFIED and TreeType maps to X here;
        // after resetStates the state is STATE_FROM_SERVER and the key is left out.
        if (m_TreeTypeState == STATE_MODIFIED)
            map.put("TreeType", m_TreeType);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        map.put("TreeType", Converter.toInteger(m_TreeTypeState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // A state of STATE_NOT_SET is kept; every other state, modified or not, becomes
        // STATE_FROM_SERVER.
        if (m_TreeTypeState != STATE_NOT_SET)
            m_TreeTypeState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        map.put("Members", m_Members);
        map.put("ParentTree", m_ParentTrees);
        map.put("SubTrees", m_SubTrees);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        if (m_Members != null)
            map.put("Members", m_Members);
        if (m_ParentTrees != null)
            map.put("ParentTree", m_ParentTrees);
        if (m_SubTrees != null)
            map.put("SubTrees", m_SubTrees);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        map.put("Members", m_Members);
        map.put("ParentTree", m_ParentTrees);
        map.put("SubTrees", m_SubTrees);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        // List names are matched exactly against Members, ParentTree and SubTrees and stored with
        // state -1; any other name goes to the superclass.
        if (assocName.equals("Members"))
            m_Members = associationSet(inList, "Members", -1);
        else if (assocName.equals("ParentTree"))
            m_ParentTrees = associationSet(inList, "ParentTree", -1);
        else if (assocName.equals("SubTrees"))
            m_SubTrees = associationSet(inList, "SubTrees", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        if (assocName.equals("Members"))
            return getMembers(false);
        if (assocName.equals("ParentTree"))
            return getParentTrees(false);
        if (assocName.equals("SubTrees"))
            return getSubTrees(false);
        return super.getMdObjectAssociation(assocName);
    }
}
