package com.ralnoro.storage.olap;

/**
 * An OLAP data set whose query the OLAP commands change: each call changes the members shown on
 * an axis or where a hierarchy sits, and the data set then reports its new shape to its "model"
 * property listeners. Hierarchies are named by the part of a unique name before the first dot
 * (<code>[Time]</code>), levels by their unique level names.
 */
public interface NavigableOLAPDataSetInterface extends OLAPDataSetInterface {

    int SORT_ASCENDING = 2;
    int SORT_DESCENDING = 3;

    /** Shows the children of the member in place of the members of its hierarchy. */
    void drillDown(TupleElementInterface member) throws OLAPException;

    /** Shows the members one level above those of the level; false if the level is the top one. */
    boolean drillUp(String uniqueLevelName) throws OLAPException;

    /** Shows the children of the member (a null member: the top members of the hierarchy). */
    void drillTo(String hierarchyUniqueName, String memberUniqueName) throws OLAPException;

    void expand(TupleElementInterface member) throws OLAPException;

    void collapse(TupleElementInterface member) throws OLAPException;

    /** Expands (or collapses) every member shown of the level's hierarchy. */
    void expandAll(String uniqueLevelName, boolean expand) throws OLAPException;

    /** Keeps only the member (and none of its siblings) on its axis. */
    void isolate(TupleElementInterface member) throws OLAPException;

    /** Keeps only the members named, of the hierarchy. */
    void filter(String hierarchyUniqueName, String[] memberUniqueNames) throws OLAPException;

    /** Keeps the count members of the hierarchy with the highest (or lowest) value of the measure. */
    void rank(String hierarchyUniqueName, String measureUniqueName, int count, boolean top) throws OLAPException;

    /** Moves the hierarchy to the other of the column and row axes. */
    void move(String hierarchyUniqueName) throws OLAPException;

    /** Moves the hierarchy one place inwards (delta 1) or outwards (delta -1) on its axis. */
    boolean shift(String hierarchyUniqueName, int delta, boolean apply) throws OLAPException;

    /** Moves the measure one place after (delta 1) or before (delta -1) among the measures shown. */
    boolean shiftMeasure(String measureUniqueName, int delta, boolean apply) throws OLAPException;

    /** Orders the members of the level's hierarchy by label (SORT_ASCENDING or SORT_DESCENDING). */
    void sort(String uniqueLevelName, int sortType) throws OLAPException;

    /** The unique names of the members shown of the hierarchy, as drilled: from the top member down to
     * the parent of the members shown (empty at the top level). */
    String[] getDrillPath(String hierarchyUniqueName) throws OLAPException;

    /** The label of a member or level by its unique name (null if none). */
    String getLabel(String uniqueName) throws OLAPException;

    /** The unique name of the level above the level, or null at the top. */
    String getParentLevel(String uniqueLevelName) throws OLAPException;

    /** The unique names of the members of the hierarchy, in the hierarchy's order. */
    String[] getMembers(String hierarchyUniqueName) throws OLAPException;
}
