package com.ralnoro.storage.olap;

/**
 * One member of a tuple on an axis of an OLAP result set.
 */
public interface TupleElementInterface extends MetadataEntityInterface {

    /** The member's name, unique within its level. */
    String getName() throws OLAPException;

    /** The caption shown for the member. */
    String getLabel() throws OLAPException;

    /** The unique name of the member's level, e.g. <code>[Time].[Year]</code>. */
    String getUniqueLevelName() throws OLAPException;

    TupleElementType getType() throws OLAPException;

    /** True when the member only gives the context of the tuple (it repeats an outer member). */
    boolean isContextual() throws OLAPException;

    /** The tuple that holds this element. */
    TupleInterface getTuple() throws OLAPException;
}
