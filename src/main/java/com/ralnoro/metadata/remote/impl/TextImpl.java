/*
 * Holds the client-side copy of a Text metadata object: two string attributes, TextRole and
 * TextType, each paired with a state code, plus five association lists. Attribute getters call
 * populateAttributes with that attribute's state before returning the field. Association getters
 * pass through loadAssociation and store whatever it returns back into the field. Setters record a
 * state, STATE_MODIFIED unless the caller gives one, and report it through attributeStateSet. The
 * map methods add this type's entries on top of the ContentLocationImpl maps, so code that reads
 * or sends the whole object sees both levels together.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type Text: its own attributes and associations, the rest
 * from ContentLocationImpl.
 */
public class TextImpl extends ContentLocationImpl implements Text
{
    /**
     * Each attribute keeps a value and a state code side by side. The state decides whether
     * getUpdatedAttrs reports the value and what resetStates turns it into.
     */
    protected String m_TextRole = "";
    protected int m_TextRoleState = 0;
    protected String m_TextType = "";
    protected int m_TextTypeState = 0;
    /**
     * Association lists stay null until a getter or setter assigns them, and getPopulatedAssocs
     * leaves out the ones still null.
     */
    protected AssociationList m_AssociatedTypes = null;
    protected AssociationList m_AssociatedPropertys = null;
    protected AssociationList m_AssociatedQueryClauses = null;
    protected AssociationList m_AssociatedTransformations = null;
    protected AssociationList m_Targets = null;

    public TextImpl() throws RemoteException
    {
        super();
    }

    /**
     * Adds no required objects of its own, so only the superclass step runs.
     */
    public void initializeRequiredObjects() throws RemoteException
    {
        super.initializeRequiredObjects();
    }

    public void initializePredObjects() throws RemoteException
    {
        super.initializePredObjects();
    }

    public String getTextRole() throws RemoteException
    {
        // The attribute's own state is passed so populateAttributes can act on it before the field
        // is read. The field itself is returned, so a value set locally is what comes back.
        populateAttributes(m_TextRoleState);
        return m_TextRole;
    }

    public int getTextRoleState() throws RemoteException
    {
        return m_TextRoleState;
    }

    public int getTextRoleMaxLength() throws RemoteException
    {
        // Both string attributes share the single MAX_LENGTH limit; this class has no
        // per-attribute limit.
        return MAX_LENGTH;
    }

    public String getTextType() throws RemoteException
    {
        populateAttributes(m_TextTypeState);
        return m_TextType;
    }

    public int getTextTypeState() throws RemoteException
    {
        return m_TextTypeState;
    }

    public int getTextTypeMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public AssociationList getAssociatedTypes() throws RemoteException, MdException
    {
        // The no-argument form behaves like passing force false. The current field, the
        // association name and the flag go to loadAssociation, and its result replaces the field,
        // so later getAssocs calls see the same list.
        m_AssociatedTypes = loadAssociation(m_AssociatedTypes, "AssociatedType", false);
        return m_AssociatedTypes;
    }

    public PropertyType getAssociatedType() throws RemoteException, MdException
    {
        // Reads through the list getter with force false and casts whatever firstOf picks to
        // PropertyType, so a list member of another type fails with ClassCastException.
        return (PropertyType) firstOf(getAssociatedTypes(false));
    }

    public AssociationList getAssociatedPropertys() throws RemoteException, MdException
    {
        m_AssociatedPropertys = loadAssociation(m_AssociatedPropertys, "AssociatedProperty", false);
        return m_AssociatedPropertys;
    }

    public AbstractProperty getAssociatedProperty() throws RemoteException, MdException
    {
        return (AbstractProperty) firstOf(getAssociatedPropertys(false));
    }

    public AssociationList getAssociatedQueryClauses() throws RemoteException, MdException
    {
        m_AssociatedQueryClauses = loadAssociation(m_AssociatedQueryClauses, "AssociatedQueryClause", false);
        return m_AssociatedQueryClauses;
    }

    public QueryClause getAssociatedQueryClause() throws RemoteException, MdException
    {
        return (QueryClause) firstOf(getAssociatedQueryClauses(false));
    }

    public AssociationList getAssociatedTransformations() throws RemoteException, MdException
    {
        m_AssociatedTransformations = loadAssociation(m_AssociatedTransformations, "AssociatedTransformation", false);
        return m_AssociatedTransformations;
    }

    public AbstractTransformation getAssociatedTransformation() throws RemoteException, MdException
    {
        return (AbstractTransformation) firstOf(getAssociatedTransformations(false));
    }

    public AssociationList getTargets() throws RemoteException, MdException
    {
        // Targets has no single-object getter or setter, unlike the other four associations.
        m_Targets = loadAssociation(m_Targets, "Targets", false);
        return m_Targets;
    }

    /**
     * Passing force true only hands the flag to loadAssociation; whether a list already held is
     * reloaded is decided there.
     */
    public AssociationList getAssociatedTypes(boolean force) throws RemoteException, MdException
    {
        m_AssociatedTypes = loadAssociation(m_AssociatedTypes, "AssociatedType", force);
        return m_AssociatedTypes;
    }

    public AssociationList getAssociatedPropertys(boolean force) throws RemoteException, MdException
    {
        m_AssociatedPropertys = loadAssociation(m_AssociatedPropertys, "AssociatedProperty", force);
        return m_AssociatedPropertys;
    }

    public AssociationList getAssociatedQueryClauses(boolean force) throws RemoteException, MdException
    {
        m_AssociatedQueryClauses = loadAssociation(m_AssociatedQueryClauses, "AssociatedQueryClause", force);
        return m_AssociatedQueryClauses;
    }

    public AssociationList getAssociatedTransformations(boolean force) throws RemoteException, MdException
    {
        m_AssociatedTransformations = loadAssociation(m_AssociatedTransformations, "AssociatedTransformation", force);
        return m_AssociatedTransformations;
    }

    public AssociationList getTargets(boolean force) throws RemoteException, MdException
    {
        m_Targets = loadAssociation(m_Targets, "Targets", force);
        return m_Targets;
    }

    public void setTextRole(String value) throws RemoteException
    {
        // Without a state argument the value is always marked STATE_MODIFIED, which is what makes
        // getUpdatedAttrs include it.
        m_TextRole = value;
        m_TextRoleState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTextRole(String value, int state) throws RemoteException
    {
        // This form takes the state from the caller. setAttrs uses it so that values arriving with
        // their own state are not forced to STATE_MODIFIED.
        m_TextRole = value;
        m_TextRoleState = state;
        attributeStateSet(state);
    }

    public void setTextRoleState(int state) throws RemoteException
    {
        // Changes only the state and leaves the value alone. For example, marking TextRole
        // STATE_MODIFIED here makes getUpdatedAttrs send the current text without editing it.
        m_TextRoleState = state;
        attributeStateSet(state);
    }

    public void setTextType(String value) throws RemoteException
    {
        m_TextType = value;
        m_TextTypeState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setTextType(String value, int state) throws RemoteException
    {
        m_TextType = value;
        m_TextTypeState = state;
        attributeStateSet(state);
    }

    public void setTextTypeState(int state) throws RemoteException
    {
        m_TextTypeState = state;
        attributeStateSet(state);
    }

    public void setAssociatedTypes(AssociationList value) throws RemoteException
    {
        // Whole-list setters without a state pass LIST_REPLACED, and the field takes whatever
        // associationSet returns.
        m_AssociatedTypes = associationSet(value, "AssociatedType", LIST_REPLACED);
    }

    public void setAssociatedTypes(AssociationList value, int state) throws RemoteException
    {
        m_AssociatedTypes = associationSet(value, "AssociatedType", state);
    }

    public void setAssociatedType(PropertyType value) throws RemoteException
    {
        // The single object is wrapped by singleList under the association name, then set the same
        // way as a whole list with LIST_REPLACED.
        m_AssociatedTypes = associationSet(singleList(value, "AssociatedType"), "AssociatedType", LIST_REPLACED);
    }

    public void setAssociatedPropertys(AssociationList value) throws RemoteException
    {
        m_AssociatedPropertys = associationSet(value, "AssociatedProperty", LIST_REPLACED);
    }

    public void setAssociatedPropertys(AssociationList value, int state) throws RemoteException
    {
        m_AssociatedPropertys = associationSet(value, "AssociatedProperty", state);
    }

    public void setAssociatedProperty(AbstractProperty value) throws RemoteException
    {
        m_AssociatedPropertys = associationSet(singleList(value, "AssociatedProperty"), "AssociatedProperty", LIST_REPLACED);
    }

    public void setAssociatedQueryClauses(AssociationList value) throws RemoteException
    {
        m_AssociatedQueryClauses = associationSet(value, "AssociatedQueryClause", LIST_REPLACED);
    }

    public void setAssociatedQueryClauses(AssociationList value, int state) throws RemoteException
    {
        m_AssociatedQueryClauses = associationSet(value, "AssociatedQueryClause", state);
    }

    public void setAssociatedQueryClause(QueryClause value) throws RemoteException
    {
        m_AssociatedQueryClauses = associationSet(singleList(value, "AssociatedQueryClause"), "AssociatedQueryClause", LIST_REPLACED);
    }

    public void setAssociatedTransformations(AssociationList value) throws RemoteException
    {
        m_AssociatedTransformations = associationSet(value, "AssociatedTransformation", LIST_REPLACED);
    }

    public void setAssociatedTransformations(AssociationList value, int state) throws RemoteException
    {
        m_AssociatedTransformations = associationSet(value, "AssociatedTransformation", state);
    }

    public void setAssociatedTransformation(AbstractTransformation value) throws RemoteException
    {
        m_AssociatedTransformations = associationSet(singleList(value, "AssociatedTransformation"), "AssociatedTransformation", LIST_REPLACED);
    }

    public void setTargets(AssociationList value) throws RemoteException
    {
        m_Targets = associationSet(value, "Targets", LIST_REPLACED);
    }

    public void setTargets(AssociationList value, int state) throws RemoteException
    {
        m_Targets = associationSet(value, "Targets", state);
    }

    public Map getAttrs() throws RemoteException
    {
        // Adds the raw field values without calling populateAttributes, so the map holds whatever
        // the fields currently contain, including the empty-string defaults.
        Map map = super.getAttrs();
        map.put("TextRole", m_TextRole);
        map.put("TextType", m_TextType);
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // Superclass entries are applied first. Each value in attrMap must be an
        // MdObjectAttribute, and a missing key leaves that attribute untouched.
        if ((attr = (MdObjectAttribute) attrMap.get("TextRole")) != null)
            setTextRole(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("TextType")) != null)
            setTextType(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        // Only attributes whose state equals STATE_MODIFIED are included. For example, after
        // setTextRole("x") alone, TextRole is added, and TextType is added only if it was already
        // modified.
        if (m_TextRoleState == STATE_MODIFIED)
            map.put("TextRole", m_TextRole);
        if (m_TextTypeState == STATE_MODIFIED)
            map.put("TextType", m_TextType);
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        Map map = super.getAttrsStates();
        // States are added as Integer objects through Converter.toInteger, under the same keys as
        // getAttrs.
        map.put("TextRole", Converter.toInteger(m_TextRoleState));
        map.put("TextType", Converter.toInteger(m_TextTypeState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // The superclass states are reset first. Attributes never set keep STATE_NOT_SET, and any
        // other state, STATE_MODIFIED included, becomes STATE_FROM_SERVER.
        if (m_TextRoleState != STATE_NOT_SET)
            m_TextRoleState = STATE_FROM_SERVER;
        if (m_TextTypeState != STATE_NOT_SET)
            m_TextTypeState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        Map map = super.getAssocs();
        // All five lists are added even when null, unlike getPopulatedAssocs.
        map.put("AssociatedType", m_AssociatedTypes);
        map.put("AssociatedProperty", m_AssociatedPropertys);
        map.put("AssociatedQueryClause", m_AssociatedQueryClauses);
        map.put("AssociatedTransformation", m_AssociatedTransformations);
        map.put("Targets", m_Targets);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        Map map = super.getPopulatedAssocs();
        // Only lists already assigned are added; nothing here calls loadAssociation.
        if (m_AssociatedTypes != null)
            map.put("AssociatedType", m_AssociatedTypes);
        if (m_AssociatedPropertys != null)
            map.put("AssociatedProperty", m_AssociatedPropertys);
        if (m_AssociatedQueryClauses != null)
            map.put("AssociatedQueryClause", m_AssociatedQueryClauses);
        if (m_AssociatedTransformations != null)
            map.put("AssociatedTransformation", m_AssociatedTransformations);
        if (m_Targets != null)
            map.put("Targets", m_Targets);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        Map map = super.getAssocsWA();
        // Fills the same five keys from the same fields as getAssocs.
        map.put("AssociatedType", m_AssociatedTypes);
        map.put("AssociatedProperty", m_AssociatedPropertys);
        map.put("AssociatedQueryClause", m_AssociatedQueryClauses);
        map.put("AssociatedTransformation", m_AssociatedTransformations);
        map.put("Targets", m_Targets);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        // inList must be non-null because its name is read first. Names are matched exactly, and
        // any other name goes to the superclass.
        String assocName = inList.getAssociationName();
        if (assocName.equals("AssociatedType"))
            m_AssociatedTypes = associationSet(inList, "AssociatedType", -1);
        else if (assocName.equals("AssociatedProperty"))
            m_AssociatedPropertys = associationSet(inList, "AssociatedProperty", -1);
        else if (assocName.equals("AssociatedQueryClause"))
            m_AssociatedQueryClauses = associationSet(inList, "AssociatedQueryClause", -1);
        else if (assocName.equals("AssociatedTransformation"))
            m_AssociatedTransformations = associationSet(inList, "AssociatedTransformation", -1);
        else if (assocName.equals("Targets"))
            m_Targets = associationSet(inList, "Targets", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // assocName must be non-null. Each known name reads through its getter with force false,
        // and unknown names fall through to the superclass.
        if (assocName.equals("AssociatedType"))
            return getAssociatedTypes(false);
        if (assocName.equals("AssociatedProperty"))
            return getAssociatedPropertys(false);
        if (assocName.equals("AssociatedQueryClause"))
            return getAssociatedQueryClauses(false);
        if (assocName.equals("AssociatedTransformation"))
            return getAssociatedTransformations(false);
        if (assocName.equals("Targets"))
            return getTargets(false);
        return super.getMdObjectAssociation(assocName);
    }
}
