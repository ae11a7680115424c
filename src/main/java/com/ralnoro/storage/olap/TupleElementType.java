package com.ralnoro.storage.olap;

/**
 * The kind of a tuple element: a plain member, a measure, or a total or subtotal member.
 * Instances are compared by identity.
 */
public final class TupleElementType {

    public static final TupleElementType MEMBER = new TupleElementType("MEMBER");
    public static final TupleElementType MEASURE = new TupleElementType("MEASURE");
    public static final TupleElementType TOTAL = new TupleElementType("TOTAL");
    public static final TupleElementType SUBTOTAL = new TupleElementType("SUBTOTAL");

    private final String name;

    private TupleElementType(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
