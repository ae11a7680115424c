/*
 * Keeps an AnalyticColumn's ten attributes (six text, three double and one int) and its
 * OwningColumn and TargetInformation associations on the client, with each attribute paired with
 * an int state. Setters record a value and a state and report the state through attributeStateSet.
 * Attribute getters pass their state to populateAttributes before returning, and association
 * getters cache what loadAssociation returns. The map methods extend the superclass maps by
 * attribute and association name: getAttrs and setAttrs move every value as text, getUpdatedAttrs
 * picks out STATE_MODIFIED values, and resetStates turns any set state into STATE_FROM_SERVER.
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.*;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * The client object of the metadata type AnalyticColumn: its own attributes and associations, the rest
 * from SecondaryTypeImpl.
 */
public class AnalyticColumnImpl extends SecondaryTypeImpl implements AnalyticColumn
{
    /**
     * Each value field has a state field right after it. getAttrs, setAttrs, getUpdatedAttrs,
     * getAttrsStates and resetStates each list all ten pairs, so adding or removing an attribute
     * means touching every one of those methods.
     */
    protected String m_AnalyticColumnRole = "";
    protected int m_AnalyticColumnRoleState = 0;
    protected String m_Level = "";
    protected int m_LevelState = 0;
    protected String m_Order = "";
    protected int m_OrderState = 0;
    protected String m_Family = "";
    protected int m_FamilyState = 0;
    /**
     * Limits and Price are doubles. They are written into the attribute maps with Double.toString,
     * so 12.5 becomes "12.5" and 100 becomes "100.0".
     */
    protected double m_UpperLimit = 0;
    protected int m_UpperLimitState = 0;
    protected double m_LowerLimit = 0;
    protected int m_LowerLimitState = 0;
    /**
     * IsReport is stored as an int. The String overloads parse it with toInt, and the maps carry
     * it as text from Converter.toString.
     */
    protected int m_IsReport = 0;
    protected int m_IsReportState = 0;
    protected String m_Distribution = "";
    protected int m_DistributionState = 0;
    protected String m_Creator = "";
    protected int m_CreatorState = 0;
    protected double m_Price = 0;
    protected int m_PriceState = 0;
    /**
     * Both association caches stay null until they are loaded or assigned. A null cache is how
     * getPopulatedAssocs tells an untouched association from a loaded one.
     */
    protected AssociationList m_OwningColumns = null;
    protected AssociationList m_TargetInformations = null;

    public AnalyticColumnImpl() throws RemoteException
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

    public String getAnalyticColumnRole() throws RemoteException
    {
        // Passes this attribute's state to populateAttributes first, so the returned field
        // reflects whatever that call fills in for the current state. Every attribute getter below
        // follows the same order.
        populateAttributes(m_AnalyticColumnRoleState);
        return m_AnalyticColumnRole;
    }

    public int getAnalyticColumnRoleState() throws RemoteException
    {
        return m_AnalyticColumnRoleState;
    }

    /**
     * Like the other MaxLength getters, this returns the shared MAX_LENGTH constant. No setter
     * checks a value against it, and the numeric attributes have no MaxLength getter.
     */
    public int getAnalyticColumnRoleMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public String getLevel() throws RemoteException
    {
        populateAttributes(m_LevelState);
        return m_Level;
    }

    public int getLevelState() throws RemoteException
    {
        return m_LevelState;
    }

    public int getLevelMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public String getOrder() throws RemoteException
    {
        populateAttributes(m_OrderState);
        return m_Order;
    }

    public int getOrderState() throws RemoteException
    {
        return m_OrderState;
    }

    public int getOrderMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public String getFamily() throws RemoteException
    {
        populateAttributes(m_FamilyState);
        return m_Family;
    }

    public int getFamilyState() throws RemoteException
    {
        return m_FamilyState;
    }

    public int getFamilyMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public double getUpperLimit() throws RemoteException
    {
        // Same populate-then-read pattern for a double. If nothing sets or fills the value, the
        // initial 0 is returned.
        populateAttributes(m_UpperLimitState);
        return m_UpperLimit;
    }

    public int getUpperLimitState() throws RemoteException
    {
        return m_UpperLimitState;
    }

    public double getLowerLimit() throws RemoteException
    {
        populateAttributes(m_LowerLimitState);
        return m_LowerLimit;
    }

    public int getLowerLimitState() throws RemoteException
    {
        return m_LowerLimitState;
    }

    public int getIsReport() throws RemoteException
    {
        populateAttributes(m_IsReportState);
        // The flag is an int, so any integer the setters receive is kept as given. No check limits
        // it to particular values.
        return m_IsReport;
    }

    public int getIsReportState() throws RemoteException
    {
        return m_IsReportState;
    }

    public String getDistribution() throws RemoteException
    {
        populateAttributes(m_DistributionState);
        return m_Distribution;
    }

    public int getDistributionState() throws RemoteException
    {
        return m_DistributionState;
    }

    public int getDistributionMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public String getCreator() throws RemoteException
    {
        populateAttributes(m_CreatorState);
        return m_Creator;
    }

    public int getCreatorState() throws RemoteException
    {
        return m_CreatorState;
    }

    public int getCreatorMaxLength() throws RemoteException
    {
        return MAX_LENGTH;
    }

    public double getPrice() throws RemoteException
    {
        populateAttributes(m_PriceState);
        return m_Price;
    }

    public int getPriceState() throws RemoteException
    {
        return m_PriceState;
    }

    public AssociationList getOwningColumns() throws RemoteException, MdException
    {
        // Loads or reuses the OwningColumn list without forcing a reload. The list returned by
        // loadAssociation replaces the cached field, so later calls see that list.
        m_OwningColumns = loadAssociation(m_OwningColumns, "OwningColumn", false);
        return m_OwningColumns;
    }

    public Column getOwningColumn() throws RemoteException, MdException
    {
        // Returns the first entry of the owning-column list, cast to Column. A non-null entry of
        // another type throws ClassCastException.
        return (Column) firstOf(getOwningColumns(false));
    }

    public AssociationList getTargetInformations() throws RemoteException, MdException
    {
        m_TargetInformations = loadAssociation(m_TargetInformations, "TargetInformation", false);
        return m_TargetInformations;
    }

    public Target getTargetInformation() throws RemoteException, MdException
    {
        // Same first-entry pattern for the TargetInformation association, cast to Target.
        return (Target) firstOf(getTargetInformations(false));
    }

    public AssociationList getOwningColumns(boolean force) throws RemoteException, MdException
    {
        // The force flag goes straight to loadAssociation. Passing true lets it replace the cached
        // list even when one is already held.
        m_OwningColumns = loadAssociation(m_OwningColumns, "OwningColumn", force);
        return m_OwningColumns;
    }

    public AssociationList getTargetInformations(boolean force) throws RemoteException, MdException
    {
        m_TargetInformations = loadAssociation(m_TargetInformations, "TargetInformation", force);
        return m_TargetInformations;
    }

    public void setAnalyticColumnRole(String value) throws RemoteException
    {
        // One-argument setters always mark the attribute STATE_MODIFIED, so it appears in
        // getUpdatedAttrs until resetStates runs. The two-argument overloads store the caller's
        // state instead, which is how setAttrs copies incoming states.
        m_AnalyticColumnRole = value;
        m_AnalyticColumnRoleState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setAnalyticColumnRole(String value, int state) throws RemoteException
    {
        m_AnalyticColumnRole = value;
        m_AnalyticColumnRoleState = state;
        attributeStateSet(state);
    }

    public void setAnalyticColumnRoleState(int state) throws RemoteException
    {
        // Changes only the state and leaves the value alone. Setting it to STATE_MODIFIED is
        // enough to make getUpdatedAttrs send the current value again.
        m_AnalyticColumnRoleState = state;
        attributeStateSet(state);
    }

    public void setLevel(String value) throws RemoteException
    {
        m_Level = value;
        m_LevelState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setLevel(String value, int state) throws RemoteException
    {
        m_Level = value;
        m_LevelState = state;
        attributeStateSet(state);
    }

    public void setLevelState(int state) throws RemoteException
    {
        m_LevelState = state;
        attributeStateSet(state);
    }

    public void setOrder(String value) throws RemoteException
    {
        m_Order = value;
        m_OrderState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setOrder(String value, int state) throws RemoteException
    {
        m_Order = value;
        m_OrderState = state;
        attributeStateSet(state);
    }

    public void setOrderState(int state) throws RemoteException
    {
        m_OrderState = state;
        attributeStateSet(state);
    }

    public void setFamily(String value) throws RemoteException
    {
        m_Family = value;
        m_FamilyState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setFamily(String value, int state) throws RemoteException
    {
        m_Family = value;
        m_FamilyState = state;
        attributeStateSet(state);
    }

    public void setFamilyState(int state) throws RemoteException
    {
        m_FamilyState = state;
        attributeStateSet(state);
    }

    public void setUpperLimit(double value) throws RemoteException
    {
        // Stores the double unchanged and marks it STATE_MODIFIED. The text overloads below exist
        // for setAttrs, whose values arrive as strings.
        m_UpperLimit = value;
        m_UpperLimitState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setUpperLimit(double value, int state) throws RemoteException
    {
        m_UpperLimit = value;
        m_UpperLimitState = state;
        attributeStateSet(state);
    }

    public void setUpperLimit(String value) throws RemoteException
    {
        m_UpperLimit = toDouble(value);
        m_UpperLimitState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setUpperLimit(String value, int state) throws RemoteException
    {
        m_UpperLimit = toDouble(value);
        m_UpperLimitState = state;
        attributeStateSet(state);
    }

    public void setUpperLimitState(int state) throws RemoteException
    {
        // Adjusts the state only. Both limits have the same setter set, and no code here compares
        // UpperLimit with LowerLimit, so either can be set independently.
        m_UpperLimitState = state;
        attributeStateSet(state);
    }

    public void setLowerLimit(double value) throws RemoteException
    {
        m_LowerLimit = value;
        m_LowerLimitState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setLowerLimit(double value, int state) throws RemoteException
    {
        m_LowerLimit = value;
        m_LowerLimitState = state;
        attributeStateSet(state);
    }

    public void setLowerLimit(String value) throws RemoteException
    {
        // Same text path as the upper limit: the parsed double replaces the field, and the state
        // is STATE_MODIFIED.
        m_LowerLimit = toDouble(value);
        m_LowerLimitState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setLowerLimit(String value, int state) throws RemoteException
    {
        m_LowerLimit = toDouble(value);
        m_LowerLimitState = state;
        attributeStateSet(state);
    }

    public void setLowerLimitState(int state) throws RemoteException
    {
        m_LowerLimitState = state;
        attributeStateSet(state);
    }

    public void setIsReport(int value) throws RemoteException
    {
        // Stores the int as given and marks it modified, which puts IsReport into getUpdatedAttrs.
        m_IsReport = value;
        m_IsReportState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setIsReport(int value, int state) throws RemoteException
    {
        m_IsReport = value;
        m_IsReportState = state;
        attributeStateSet(state);
    }

    public void setIsReport(String value) throws RemoteException
    {
        // setAttrs calls the two-argument form of this text overload. The text goes through toInt
        // before it is stored.
        m_IsReport = toInt(value);
        m_IsReportState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setIsReport(String value, int state) throws RemoteException
    {
        m_IsReport = toInt(value);
        m_IsReportState = state;
        attributeStateSet(state);
    }

    public void setIsReportState(int state) throws RemoteException
    {
        m_IsReportState = state;
        attributeStateSet(state);
    }

    public void setDistribution(String value) throws RemoteException
    {
        m_Distribution = value;
        m_DistributionState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setDistribution(String value, int state) throws RemoteException
    {
        m_Distribution = value;
        m_DistributionState = state;
        attributeStateSet(state);
    }

    public void setDistributionState(int state) throws RemoteException
    {
        m_DistributionState = state;
        attributeStateSet(state);
    }

    public void setCreator(String value) throws RemoteException
    {
        m_Creator = value;
        m_CreatorState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setCreator(String value, int state) throws RemoteException
    {
        m_Creator = value;
        m_CreatorState = state;
        attributeStateSet(state);
    }

    public void setCreatorState(int state) throws RemoteException
    {
        m_CreatorState = state;
        attributeStateSet(state);
    }

    public void setPrice(double value) throws RemoteException
    {
        // Price follows the same double pattern as the limits and is written back with
        // Double.toString, so 9.99 becomes "9.99".
        m_Price = value;
        m_PriceState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setPrice(double value, int state) throws RemoteException
    {
        m_Price = value;
        m_PriceState = state;
        attributeStateSet(state);
    }

    public void setPrice(String value) throws RemoteException
    {
        m_Price = toDouble(value);
        m_PriceState = STATE_MODIFIED;
        attributeStateSet(STATE_MODIFIED);
    }

    public void setPrice(String value, int state) throws RemoteException
    {
        m_Price = toDouble(value);
        m_PriceState = state;
        attributeStateSet(state);
    }

    public void setPriceState(int state) throws RemoteException
    {
        m_PriceState = state;
        attributeStateSet(state);
    }

    public void setOwningColumns(AssociationList value) throws RemoteException
    {
        // Replacing a whole list marks it LIST_REPLACED. The list returned by associationSet
        // becomes the cache, not necessarily the argument itself.
        m_OwningColumns = associationSet(value, "OwningColumn", LIST_REPLACED);
    }

    public void setOwningColumns(AssociationList value, int state) throws RemoteException
    {
        m_OwningColumns = associationSet(value, "OwningColumn", state);
    }

    public void setOwningColumn(Column value) throws RemoteException
    {
        // Wraps one column into a single-entry OwningColumn list through singleList, then replaces
        // the whole association with it.
        m_OwningColumns = associationSet(singleList(value, "OwningColumn"), "OwningColumn", LIST_REPLACED);
    }

    public void setTargetInformations(AssociationList value) throws RemoteException
    {
        m_TargetInformations = associationSet(value, "TargetInformation", LIST_REPLACED);
    }

    public void setTargetInformations(AssociationList value, int state) throws RemoteException
    {
        m_TargetInformations = associationSet(value, "TargetInformation", state);
    }

    public void setTargetInformation(Target value) throws RemoteException
    {
        // Same single-entry replacement for TargetInformation, so any earlier targets in the
        // cached list are replaced.
        m_TargetInformations = associationSet(singleList(value, "TargetInformation"), "TargetInformation", LIST_REPLACED);
    }

    public Map getAttrs() throws RemoteException
    {
        // Runs after the superclass fills the map, so these keys replace any same-named superclass
        // entries. Every value is text, with numbers converted first.
        Map map = super.getAttrs();
        map.put("AnalyticColumnRole", m_AnalyticColumnRole);
        map.put("Level", m_Level);
        map.put("Order", m_Order);
        map.put("Family", m_Family);
        map.put("UpperLimit", Double.toString(m_UpperLimit));
        map.put("LowerLimit", Double.toString(m_LowerLimit));
        map.put("IsReport", Converter.toString(m_IsReport));
        map.put("Distribution", m_Distribution);
        map.put("Creator", m_Creator);
        map.put("Price", Double.toString(m_Price));
        return map;
    }

    public void setAttrs(Map attrMap) throws RemoteException
    {
        super.setAttrs(attrMap);
        MdObjectAttribute attr;
        // Only keys present in the map are applied, each with the state carried by the
        // MdObjectAttribute. A present entry of any other type throws ClassCastException.
        if ((attr = (MdObjectAttribute) attrMap.get("AnalyticColumnRole")) != null)
            setAnalyticColumnRole(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Level")) != null)
            setLevel(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Order")) != null)
            setOrder(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Family")) != null)
            setFamily(attr.getAttributeValue(), attr.getAttributeState());
        // Numeric attributes go through the String overloads, so the text value from the map is
        // parsed before it is stored.
        if ((attr = (MdObjectAttribute) attrMap.get("UpperLimit")) != null)
            setUpperLimit(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("LowerLimit")) != null)
            setLowerLimit(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("IsReport")) != null)
            setIsReport(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Distribution")) != null)
            setDistribution(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Creator")) != null)
            setCreator(attr.getAttributeValue(), attr.getAttributeState());
        if ((attr = (MdObjectAttribute) attrMap.get("Price")) != null)
            setPrice(attr.getAttributeValue(), attr.getAttributeState());
    }

    public Map getUpdatedAttrs() throws RemoteException
    {
        Map map = super.getUpdatedAttrs();
        // Includes exactly those attributes whose state equals STATE_MODIFIED. Attributes set
        // through a two-argument setter with another state are left out even though their values
        // changed.
        if (m_AnalyticColumnRoleState == STATE_MODIFIED)
            map.put("AnalyticColumnRole", m_AnalyticColumnRole);
        if (m_LevelState == STATE_MODIFIED)
            map.put("Level", m_Level);
        if (m_OrderState == STATE_MODIFIED)
            map.put("Order", m_Order);
        if (m_FamilyState == STATE_MODIFIED)
            map.put("Family", m_Family);
        if (m_UpperLimitState == STATE_MODIFIED)
            map.put("UpperLimit", Double.toString(m_UpperLimit));
        if (m_LowerLimitState == STATE_MODIFIED)
            map.put("LowerLimit", Double.toString(m_LowerLimit));
        if (m_IsReportState == STATE_MODIFIED)
            map.put("IsReport", Converter.toString(m_IsReport));
        if (m_DistributionState == STATE_MODIFIED)
            map.put("Distribution", m_Distribution);
        if (m_CreatorState == STATE_MODIFIED)
            map.put("Creator", m_Creator);
        if (m_PriceState == STATE_MODIFIED)
            map.put("Price", Double.toString(m_Price));
        return map;
    }

    public Map getAttrsStates() throws RemoteException
    {
        // Reports every state, set or not, as an Integer through Converter.toInteger, keyed by the
        // same names getAttrs uses.
        Map map = super.getAttrsStates();
        map.put("AnalyticColumnRole", Converter.toInteger(m_AnalyticColumnRoleState));
        map.put("Level", Converter.toInteger(m_LevelState));
        map.put("Order", Converter.toInteger(m_OrderState));
        map.put("Family", Converter.toInteger(m_FamilyState));
        map.put("UpperLimit", Converter.toInteger(m_UpperLimitState));
        map.put("LowerLimit", Converter.toInteger(m_LowerLimitState));
        map.put("IsReport", Converter.toInteger(m_IsReportState));
        map.put("Distribution", Converter.toInteger(m_DistributionState));
        map.put("Creator", Converter.toInteger(m_CreatorState));
        map.put("Price", Converter.toInteger(m_PriceState));
        return map;
    }

    public void resetStates() throws RemoteException
    {
        super.resetStates();
        // Any attribute not at STATE_NOT_SET becomes STATE_FROM_SERVER. For example, a Price set
        // by setPrice(5.0) leaves getUpdatedAttrs, while an untouched Family stays unset.
        if (m_AnalyticColumnRoleState != STATE_NOT_SET)
            m_AnalyticColumnRoleState = STATE_FROM_SERVER;
        if (m_LevelState != STATE_NOT_SET)
            m_LevelState = STATE_FROM_SERVER;
        if (m_OrderState != STATE_NOT_SET)
            m_OrderState = STATE_FROM_SERVER;
        if (m_FamilyState != STATE_NOT_SET)
            m_FamilyState = STATE_FROM_SERVER;
        if (m_UpperLimitState != STATE_NOT_SET)
            m_UpperLimitState = STATE_FROM_SERVER;
        if (m_LowerLimitState != STATE_NOT_SET)
            m_LowerLimitState = STATE_FROM_SERVER;
        if (m_IsReportState != STATE_NOT_SET)
            m_IsReportState = STATE_FROM_SERVER;
        if (m_DistributionState != STATE_NOT_SET)
            m_DistributionState = STATE_FROM_SERVER;
        if (m_CreatorState != STATE_NOT_SET)
            m_CreatorState = STATE_FROM_SERVER;
        if (m_PriceState != STATE_NOT_SET)
            m_PriceState = STATE_FROM_SERVER;
    }

    public Map getAssocs() throws RemoteException
    {
        // Puts both association fields in unconditionally, including lists that are still null,
        // under the singular names OwningColumn and TargetInformation.
        Map map = super.getAssocs();
        map.put("OwningColumn", m_OwningColumns);
        map.put("TargetInformation", m_TargetInformations);
        return map;
    }

    public Map getPopulatedAssocs() throws RemoteException
    {
        // Adds only lists that are not null, so associations this object never loaded or set do
        // not appear.
        Map map = super.getPopulatedAssocs();
        if (m_OwningColumns != null)
            map.put("OwningColumn", m_OwningColumns);
        if (m_TargetInformations != null)
            map.put("TargetInformation", m_TargetInformations);
        return map;
    }

    public Map getAssocsWA() throws RemoteException
    {
        // Builds the same entries as getAssocs on top of the superclass's getAssocsWA map.
        Map map = super.getAssocsWA();
        map.put("OwningColumn", m_OwningColumns);
        map.put("TargetInformation", m_TargetInformations);
        return map;
    }

    public void setMdObjectAssociation(AssociationList inList) throws RemoteException
    {
        String assocName = inList.getAssociationName();
        // Dispatches on the list's own association name, so a null name throws
        // NullPointerException. The state passed is -1 rather than LIST_REPLACED, and unmatched
        // names go to the superclass.
        if (assocName.equals("OwningColumn"))
            m_OwningColumns = associationSet(inList, "OwningColumn", -1);
        else if (assocName.equals("TargetInformation"))
            m_TargetInformations = associationSet(inList, "TargetInformation", -1);
        else 
            super.setMdObjectAssociation(inList);
    }

    public AssociationList getMdObjectAssociation(String assocName) throws RemoteException, MdException
    {
        // Resolves the two names handled here without forcing a reload. A null assocName throws
        // NullPointerException, and any other name is left to the superclass.
        if (assocName.equals("OwningColumn"))
            return getOwningColumns(false);
        if (assocName.equals("TargetInformation"))
            return getTargetInformations(false);
        return super.getMdObjectAssociation(assocName);
    }
}
