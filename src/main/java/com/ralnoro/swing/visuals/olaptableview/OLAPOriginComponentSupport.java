/*
 * Null-tolerant helpers that the OLAP headers use to compare members, read labels, measure
 * indentation depth and map an x position to a table column. The member helpers turn an
 * OLAPException into a neutral value instead of passing it on.
 */
package com.ralnoro.swing.visuals.olaptableview;

import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.TupleElementInterface;

import java.awt.Point;

import javax.swing.JTable;

/**
 * Helpers shared by the headers of an OLAP table.
 */
class OLAPOriginComponentSupport
{
    private OLAPOriginComponentSupport()
    {
    }

    static boolean sameMember(TupleElementInterface a, TupleElementInterface b)
    {
        // Two nulls count as the same member, and one null never matches a non-null member.
        if (a == null || b == null)
            return a == b;
        try
        {
            // Members match by unique name rather than by identity, and a failed lookup counts as
            // different.
            return a.getUniqueName().equals(b.getUniqueName());
        }
        catch (OLAPException e)
        {
            return false;
        }
    }

    static String label(TupleElementInterface element)
    {
        try
        {
            return element == null ? "" : element.getLabel();
        }
        catch (OLAPException e)
        {
            return "";
        }
    }

    /**
     * The depth of the member in its hierarchy (0 at the top), from its unique name.
     */
    static int depth(TupleElementInterface element)
    {
        try
        {
            // Example: "[Store].[USA].[CA]" splits on "].[" into three parts, giving depth 1; a
            // name of two or fewer parts gives 0.
            return element == null ? 0 : Math.max(0, element.getUniqueName().split("\\]\\.\\[").length - 2);
        }
        catch (OLAPException e)
        {
            return 0;
        }
    }

    static int columnAt(JTable table, int x)
    {
        return table.columnAtPoint(new Point(x, 0));
    }
}
