package com.ralnoro.swing.visuals.olaptableview;

import com.ralnoro.storage.olap.AxisInterface;
import com.ralnoro.storage.olap.NavigableOLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.TupleElementInterface;
import com.ralnoro.storage.olap.TupleElementType;
import com.ralnoro.storage.olap.TupleInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the drill state of an OLAP data set for OLAPDrillState.
 */
public class OLAPDrillStateUtil
{
    private OLAPDrillStateUtil()
    {
    }

    /**
     * One entry per hierarchy (no measures) on the column and row axes, each a list of 7 items:
     * the hierarchy's caption, the caption of the level shown, whether the top level is shown
     * (Boolean), the labels and the unique names of the drill path (from the top member, which is
     * the hierarchy itself ("All") when includeAllMember, down to the parent of the members shown),
     * the hierarchy's first element shown, and includeAllMember (Boolean). Null without a data set
     * that can tell its drill path.
     */
    public static List getOLAPDrillStateInfo(OLAPDataSetInterface model, boolean includeAllMember)
    {
        if (!(model instanceof NavigableOLAPDataSetInterface))
            return null;
        NavigableOLAPDataSetInterface dataSet = (NavigableOLAPDataSetInterface)model;
        List info = new ArrayList();
        try
        {
            AxisInterface[] axes = dataSet.getResultSetMetadata().getAxes(0, 2);
            for (int a = 0; a < axes.length; a++)
            {
                TupleInterface[] tuples = axes[a].getTuples(0, axes[a].getTupleCount() > 0 ? 1 : 0);
                if (tuples.length == 0)
                    continue;
                TupleElementInterface[] elements = tuples[0].getElements(0, -1);
                String[] captions = axes[a].getAxisHeaders();
                for (int i = 0; i < elements.length; i++)
                {
                    if (elements[i].getType() == TupleElementType.MEASURE)
                        continue;
                    String uniqueName = elements[i].getUniqueName();
                    String hierarchy = uniqueName.substring(0, uniqueName.indexOf(']') + 1);
                    List names = new ArrayList();
                    if (includeAllMember)
                        names.add(hierarchy);
                    String[] path = dataSet.getDrillPath(hierarchy);
                    names.addAll(Arrays.asList(path));
                    List labels = new ArrayList();
                    for (int n = 0; n < names.size(); n++)
                        labels.add(dataSet.getLabel((String)names.get(n)));
                    List entry = new ArrayList(7);
                    entry.add(captions != null && i < captions.length ? captions[i] : hierarchy);
                    entry.add(dataSet.getLabel(elements[i].getUniqueLevelName()));
                    entry.add(Boolean.valueOf(path.length == 0));
                    entry.add(labels);
                    entry.add(names);
                    entry.add(elements[i]);
                    entry.add(Boolean.valueOf(includeAllMember));
                    info.add(entry);
                }
            }
        }
        catch (OLAPException e)
        {
            return null;
        }
        return info;
    }
}
