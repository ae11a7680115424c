/*
 * Stand-in for the OLAP server that the table view's data sets come from: a small cube held in
 * memory (hierarchies Time (Year, Quarter), Product (Category, Item) and Measures (Sales, Units))
 * with a result of two axes (columns: Time and Measures, rows: Product) and an empty slicer. The
 * navigation calls of the OLAP commands (drill, expand, collapse, isolate, filter, rank, move,
 * shift, sort) change the members shown, and the cells are summed from the cube's base facts.
 */
package com.ralnoro.storage.olap.embedded;

import com.ralnoro.beans.PropertyChangeSource;
import com.ralnoro.storage.olap.AxisInterface;
import com.ralnoro.storage.olap.NavigableOLAPDataSetInterface;
import com.ralnoro.storage.olap.OLAPException;
import com.ralnoro.storage.olap.ResultSetMetadataInterface;
import com.ralnoro.storage.olap.TupleElementInterface;
import com.ralnoro.storage.olap.TupleElementType;
import com.ralnoro.storage.olap.TupleInterface;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OLAPDataSet implements NavigableOLAPDataSetInterface, ResultSetMetadataInterface, PropertyChangeSource {

    static class Member {
        final Hierarchy hierarchy;
        final Member parent;
        final String name;
        final String uniqueName;
        final int depth;
        final List children = new ArrayList();
        int leafIndex = -1;

        Member(Hierarchy hierarchy, Member parent, String name) {
            this.hierarchy = hierarchy;
            this.parent = parent;
            this.name = name;
            this.uniqueName = (parent == null ? hierarchy.uniqueName : parent.uniqueName) + ".[" + name + "]";
            this.depth = parent == null ? 0 : parent.depth + 1;
            if (parent == null)
                hierarchy.roots.add(this);
            else
                parent.children.add(this);
            hierarchy.byName.put(uniqueName, this);
        }

        String levelName() {
            return hierarchy.uniqueName + ".[" + hierarchy.levels[depth] + "]";
        }

        boolean isAncestorOf(Member m) {
            for (Member p = m.parent; p != null; p = p.parent)
                if (p == this)
                    return true;
            return false;
        }

        void leaves(List out) {
            if (children.isEmpty())
                out.add(this);
            for (Iterator it = children.iterator(); it.hasNext();)
                ((Member) it.next()).leaves(out);
        }
    }

    static class Hierarchy {
        final String uniqueName;
        final String caption;
        final String allLabel;
        final String[] levels;
        final boolean measures;
        final List roots = new ArrayList();
        final Map byName = new HashMap();
        Set shown = new HashSet();
        int sortType;

        Hierarchy(String name, String allLabel, String[] levels, boolean measures) {
            this.uniqueName = "[" + name + "]";
            this.caption = name;
            this.allLabel = allLabel;
            this.levels = levels;
            this.measures = measures;
        }

        /** The members shown, depth first in the hierarchy's (or the sort's) order. */
        List shownMembers() {
            List out = new ArrayList();
            collect(roots, out);
            return out;
        }

        private void collect(List members, List out) {
            List ordered = new ArrayList(members);
            if (sortType != 0) {
                Collections.sort(ordered, new Comparator() {
                    public int compare(Object a, Object b) {
                        int c = ((Member) a).name.compareTo(((Member) b).name);
                        return sortType == SORT_DESCENDING ? -c : c;
                    }
                });
            }
            for (Iterator it = ordered.iterator(); it.hasNext();) {
                Member m = (Member) it.next();
                if (shown.contains(m))
                    out.add(m);
                collect(m.children, out);
            }
        }

        /** Every member, in the order of shownMembers. */
        List allMembers() {
            Set keep = shown;
            shown = new HashSet(byName.values());
            List out = shownMembers();
            shown = keep;
            return out;
        }
    }

    private final Map hierarchies = new HashMap();
    /** The hierarchies on the column axis (0) and the row axis (1), outermost first. */
    private final List[] axisHierarchies = { new ArrayList(), new ArrayList() };
    private final Hierarchy time;
    private final Hierarchy product;
    private final Hierarchy measures;
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);

    public OLAPDataSet() throws OLAPException {
        time = addHierarchy(new Hierarchy("Time", "All Time", new String[] { "Year", "Quarter" }, false));
        for (int y = 2004; y <= 2005; y++) {
            Member year = new Member(time, null, String.valueOf(y));
            for (int q = 1; q <= 4; q++)
                new Member(time, year, "Q" + q);
        }
        product = addHierarchy(new Hierarchy("Product", "All Products", new String[] { "Category", "Item" }, false));
        String[][] items = { { "Hardware", "Laptop", "Desktop" }, { "Software", "Office", "Games" } };
        for (int c = 0; c < items.length; c++) {
            Member category = new Member(product, null, items[c][0]);
            for (int i = 1; i < items[c].length; i++)
                new Member(product, category, items[c][i]);
        }
        measures = addHierarchy(new Hierarchy("Measures", "Measures", new String[] { "Measures" }, true));
        new Member(measures, null, "Sales");
        new Member(measures, null, "Units");
        numberLeaves(time);
        numberLeaves(product);

        time.shown.addAll(time.roots);
        measures.shown.addAll(measures.roots);
        product.shown.addAll(product.roots);
        axisHierarchies[0].add(time);
        axisHierarchies[0].add(measures);
        axisHierarchies[1].add(product);
    }

    private Hierarchy addHierarchy(Hierarchy h) {
        hierarchies.put(h.uniqueName, h);
        return h;
    }

    private static void numberLeaves(Hierarchy h) {
        List leaves = new ArrayList();
        for (Iterator it = h.roots.iterator(); it.hasNext();)
            ((Member) it.next()).leaves(leaves);
        for (int i = 0; i < leaves.size(); i++)
            ((Member) leaves.get(i)).leafIndex = i;
    }

    /** The base fact of a quarter (0..7) and an item (0..3). */
    private static double fact(String measure, int quarter, int item) {
        if ("Units".equals(measure))
            return (item + 2) * (quarter + 3);
        return 100 * (item + 1) + 10 * quarter + (item * quarter) % 7;
    }

    // ---- OLAPDataSetInterface ----

    public ResultSetMetadataInterface getResultSetMetadata() {
        return this;
    }

    public AxisInterface[] getAxes(int start, int count) throws OLAPException {
        AxisInterface[] all = { new Axis(0), new Axis(1), new Axis(-1) };
        int from = start == -1 ? 2 : start;
        if (from < 0 || from > all.length)
            throw new OLAPException("No axis " + start);
        int n = count == -1 ? all.length - from : Math.min(count, all.length - from);
        AxisInterface[] out = new AxisInterface[n];
        System.arraycopy(all, from, out, 0, n);
        return out;
    }

    public Object[] getFormattedCells(int start, int end) throws OLAPException {
        List columns = tuples(0);
        List rows = tuples(1);
        int cellCount = columns.size() * Math.max(rows.size(), 1);
        if (start < 0 || end >= cellCount || end < start)
            throw new OLAPException("No cells " + start + " to " + end);
        Object[] cells = new Object[end - start + 1];
        for (int ordinal = start; ordinal <= end; ordinal++) {
            List members = new ArrayList((List) columns.get(ordinal % columns.size()));
            if (!rows.isEmpty())
                members.addAll((List) rows.get(ordinal / columns.size()));
            cells[ordinal - start] = format(members);
        }
        return cells;
    }

    private String format(List members) {
        String measure = "Sales";
        for (Iterator it = members.iterator(); it.hasNext();) {
            Member m = (Member) it.next();
            if (m.hierarchy == measures)
                measure = m.name;
        }
        return new DecimalFormat("Sales".equals(measure) ? "$#,##0" : "#,##0").format(sum(members));
    }

    /** The sum of the base facts under the members (all of a hierarchy that none is of). */
    private double sum(List members) {
        String measure = "Sales";
        List timeLeaves = new ArrayList();
        List productLeaves = new ArrayList();
        boolean timeGiven = false;
        boolean productGiven = false;
        for (Iterator it = members.iterator(); it.hasNext();) {
            Member m = (Member) it.next();
            if (m.hierarchy == measures)
                measure = m.name;
            else if (m.hierarchy == time) {
                m.leaves(timeLeaves);
                timeGiven = true;
            } else {
                m.leaves(productLeaves);
                productGiven = true;
            }
        }
        if (!timeGiven)
            for (Iterator it = time.roots.iterator(); it.hasNext();)
                ((Member) it.next()).leaves(timeLeaves);
        if (!productGiven)
            for (Iterator it = product.roots.iterator(); it.hasNext();)
                ((Member) it.next()).leaves(productLeaves);
        double sum = 0;
        for (Iterator t = timeLeaves.iterator(); t.hasNext();) {
            int q = ((Member) t.next()).leafIndex;
            for (Iterator p = productLeaves.iterator(); p.hasNext();)
                sum += fact(measure, q, ((Member) p.next()).leafIndex);
        }
        return sum;
    }

    /** The tuples of an axis: lists of members, the outer hierarchy varying slowest. */
    private List tuples(int axis) {
        List result = new ArrayList();
        if (axis < 0)
            return result;
        result.add(new ArrayList());
        for (Iterator it = axisHierarchies[axis].iterator(); it.hasNext();) {
            List members = ((Hierarchy) it.next()).shownMembers();
            List next = new ArrayList();
            for (Iterator t = result.iterator(); t.hasNext();) {
                List tuple = (List) t.next();
                for (Iterator m = members.iterator(); m.hasNext();) {
                    List longer = new ArrayList(tuple);
                    longer.add(m.next());
                    next.add(longer);
                }
            }
            result = next;
        }
        return result;
    }

    class Axis implements AxisInterface {
        private final int number;

        Axis(int number) {
            this.number = number;
        }

        public int getAxisNumber() {
            return number;
        }

        public int getTupleCount() {
            return tuples(number).size();
        }

        public TupleInterface[] getTuples(int start, int count) throws OLAPException {
            List all = tuples(number);
            int n = count == -1 ? all.size() - start : Math.min(count, all.size() - start);
            if (start < 0 || n < 0)
                throw new OLAPException("No tuples from " + start);
            TupleInterface[] out = new TupleInterface[n];
            for (int i = 0; i < n; i++)
                out[i] = new Tuple(this, (List) all.get(start + i));
            return out;
        }

        public String[] getAxisHeaders() {
            if (number < 0)
                return new String[0];
            List hs = axisHierarchies[number];
            String[] headers = new String[hs.size()];
            for (int i = 0; i < headers.length; i++)
                headers[i] = ((Hierarchy) hs.get(i)).caption;
            return headers;
        }
    }

    static class Tuple implements TupleInterface {
        private final Axis axis;
        private final TupleElementInterface[] elements;

        Tuple(Axis axis, List members) {
            this.axis = axis;
            elements = new TupleElementInterface[members.size()];
            for (int i = 0; i < elements.length; i++)
                elements[i] = new Element(this, (Member) members.get(i));
        }

        public int getTupleDepth() {
            return elements.length;
        }

        public TupleElementInterface[] getElements(int start, int count) {
            int n = count == -1 ? elements.length - start : Math.min(count, elements.length - start);
            TupleElementInterface[] out = new TupleElementInterface[n];
            System.arraycopy(elements, start, out, 0, n);
            return out;
        }

        public AxisInterface getAxis() {
            return axis;
        }
    }

    static class Element implements TupleElementInterface {
        private final Tuple tuple;
        private final Member member;

        Element(Tuple tuple, Member member) {
            this.tuple = tuple;
            this.member = member;
        }

        public String getUniqueName() {
            return member.uniqueName;
        }

        public String getName() {
            return member.parent == null ? member.name : member.parent.name + "." + member.name;
        }

        public String getLabel() {
            return member.name;
        }

        public String getUniqueLevelName() {
            return member.levelName();
        }

        public TupleElementType getType() {
            return member.hierarchy.measures ? TupleElementType.MEASURE : TupleElementType.MEMBER;
        }

        public boolean isContextual() {
            return false;
        }

        public TupleInterface getTuple() {
            return tuple;
        }

        public String toString() {
            return member.uniqueName;
        }
    }

    // ---- navigation ----

    private Hierarchy hierarchyOf(String uniqueName) throws OLAPException {
        int dot = uniqueName == null ? -1 : uniqueName.indexOf("].");
        Hierarchy h = (Hierarchy) hierarchies.get(dot < 0 ? uniqueName : uniqueName.substring(0, dot + 1));
        if (h == null)
            throw new OLAPException("No hierarchy for " + uniqueName);
        return h;
    }

    private Member member(String uniqueName) throws OLAPException {
        Member m = (Member) hierarchyOf(uniqueName).byName.get(uniqueName);
        if (m == null)
            throw new OLAPException("No member " + uniqueName);
        return m;
    }

    private Member member(TupleElementInterface element) throws OLAPException {
        return member(element.getUniqueName());
    }

    private int levelDepth(String uniqueLevelName) throws OLAPException {
        Hierarchy h = hierarchyOf(uniqueLevelName);
        for (int i = 0; i < h.levels.length; i++)
            if (uniqueLevelName.equals(h.uniqueName + ".[" + h.levels[i] + "]"))
                return i;
        throw new OLAPException("No level " + uniqueLevelName);
    }

    private void changed() {
        changes.firePropertyChange(new PropertyChangeEvent(this, "model", null, this));
    }

    public void drillDown(TupleElementInterface element) throws OLAPException {
        Member m = member(element);
        if (m.children.isEmpty())
            throw new OLAPException(m.uniqueName + " has no children");
        m.hierarchy.shown = new HashSet(m.children);
        changed();
    }

    public boolean drillUp(String uniqueLevelName) throws OLAPException {
        Hierarchy h = hierarchyOf(uniqueLevelName);
        int depth = levelDepth(uniqueLevelName);
        Member parent = null;
        for (Iterator it = h.shownMembers().iterator(); it.hasNext() && parent == null;) {
            Member m = (Member) it.next();
            if (m.depth == depth)
                parent = m.parent;
        }
        if (depth == 0 || parent == null)
            return false;
        h.shown = new HashSet(parent.parent == null ? h.roots : parent.parent.children);
        changed();
        return true;
    }

    public void drillTo(String hierarchyUniqueName, String memberUniqueName) throws OLAPException {
        Hierarchy h = hierarchyOf(hierarchyUniqueName);
        if (memberUniqueName == null) {
            h.shown = new HashSet(h.roots);
        } else {
            Member m = member(memberUniqueName);
            h.shown = new HashSet(m.children.isEmpty() ? Collections.singletonList(m) : m.children);
        }
        changed();
    }

    public void expand(TupleElementInterface element) throws OLAPException {
        Member m = member(element);
        m.hierarchy.shown.addAll(m.children);
        changed();
    }

    public void collapse(TupleElementInterface element) throws OLAPException {
        Member m = member(element);
        for (Iterator it = m.hierarchy.shown.iterator(); it.hasNext();)
            if (m.isAncestorOf((Member) it.next()))
                it.remove();
        changed();
    }

    public void expandAll(String uniqueLevelName, boolean expand) throws OLAPException {
        Hierarchy h = hierarchyOf(uniqueLevelName);
        List shown = h.shownMembers();
        for (Iterator it = shown.iterator(); it.hasNext();) {
            Member m = (Member) it.next();
            if (expand) {
                for (Iterator b = h.byName.values().iterator(); b.hasNext();) {
                    Member d = (Member) b.next();
                    if (m.isAncestorOf(d))
                        h.shown.add(d);
                }
            } else {
                for (Iterator o = shown.iterator(); o.hasNext();)
                    if (((Member) o.next()).isAncestorOf(m))
                        h.shown.remove(m);
            }
        }
        changed();
    }

    public void isolate(TupleElementInterface element) throws OLAPException {
        Member m = member(element);
        m.hierarchy.shown = new HashSet(Collections.singleton(m));
        changed();
    }

    public void filter(String hierarchyUniqueName, String[] memberUniqueNames) throws OLAPException {
        Hierarchy h = hierarchyOf(hierarchyUniqueName);
        Set shown = new HashSet();
        for (int i = 0; i < memberUniqueNames.length; i++)
            shown.add(member(memberUniqueNames[i]));
        if (shown.isEmpty())
            throw new OLAPException("A filter must keep a member of " + hierarchyUniqueName);
        h.shown = shown;
        changed();
    }

    public void rank(String hierarchyUniqueName, String measureUniqueName, int count, boolean top) throws OLAPException {
        Hierarchy h = hierarchyOf(hierarchyUniqueName);
        final Map values = new HashMap();
        final Member measure = measureUniqueName != null ? member(measureUniqueName) : (Member) measures.roots.get(0);
        List shown = h.shownMembers();
        for (Iterator it = shown.iterator(); it.hasNext();) {
            Member m = (Member) it.next();
            values.put(m, new Double(sum(Arrays.asList(new Member[] { m, measure }))));
        }
        final int sign = top ? -1 : 1;
        Collections.sort(shown, new Comparator() {
            public int compare(Object a, Object b) {
                return sign * ((Double) values.get(a)).compareTo((Double) values.get(b));
            }
        });
        h.shown = new HashSet(shown.subList(0, Math.max(1, Math.min(count, shown.size()))));
        changed();
    }

    private int axisOf(Hierarchy h) {
        return axisHierarchies[0].contains(h) ? 0 : axisHierarchies[1].contains(h) ? 1 : -1;
    }

    public void move(String hierarchyUniqueName) throws OLAPException {
        Hierarchy h = hierarchyOf(hierarchyUniqueName);
        int from = axisOf(h);
        if (from < 0 || axisHierarchies[from].size() < 2)
            throw new OLAPException(h.caption + " is the only hierarchy of its axis");
        axisHierarchies[from].remove(h);
        axisHierarchies[1 - from].add(h);
        changed();
    }

    public boolean shift(String hierarchyUniqueName, int delta, boolean apply) throws OLAPException {
        Hierarchy h = hierarchyOf(hierarchyUniqueName);
        int axis = axisOf(h);
        if (axis < 0)
            return false;
        List hs = axisHierarchies[axis];
        int at = hs.indexOf(h);
        if (at + delta < 0 || at + delta >= hs.size())
            return false;
        if (apply) {
            Collections.swap(hs, at, at + delta);
            changed();
        }
        return true;
    }

    public boolean shiftMeasure(String measureUniqueName, int delta, boolean apply) throws OLAPException {
        Member m = member(measureUniqueName);
        if (!m.hierarchy.measures)
            return false;
        List shown = m.hierarchy.shownMembers();
        int at = shown.indexOf(m);
        if (at < 0 || at + delta < 0 || at + delta >= shown.size())
            return false;
        if (apply) {
            Collections.swap(m.hierarchy.roots, m.hierarchy.roots.indexOf(m), m.hierarchy.roots.indexOf(shown.get(at + delta)));
            changed();
        }
        return true;
    }

    public void sort(String uniqueLevelName, int sortType) throws OLAPException {
        hierarchyOf(uniqueLevelName).sortType = sortType;
        changed();
    }

    public String[] getDrillPath(String hierarchyUniqueName) throws OLAPException {
        Hierarchy h = hierarchyOf(hierarchyUniqueName);
        List shown = h.shownMembers();
        Member parent = shown.isEmpty() ? null : ((Member) shown.get(0)).parent;
        for (Iterator it = shown.iterator(); it.hasNext();)
            if (((Member) it.next()).parent != parent)
                parent = null;
        List path = new ArrayList();
        for (Member p = parent; p != null; p = p.parent)
            path.add(0, p.uniqueName);
        return (String[]) path.toArray(new String[path.size()]);
    }

    public String getLabel(String uniqueName) throws OLAPException {
        Hierarchy h = hierarchyOf(uniqueName);
        if (uniqueName.equals(h.uniqueName))
            return h.allLabel;
        Member m = (Member) h.byName.get(uniqueName);
        if (m != null)
            return m.name;
        for (int i = 0; i < h.levels.length; i++)
            if (uniqueName.equals(h.uniqueName + ".[" + h.levels[i] + "]"))
                return h.levels[i];
        return null;
    }

    public String getParentLevel(String uniqueLevelName) throws OLAPException {
        Hierarchy h = hierarchyOf(uniqueLevelName);
        int depth = levelDepth(uniqueLevelName);
        return depth == 0 ? null : h.uniqueName + ".[" + h.levels[depth - 1] + "]";
    }

    public String[] getMembers(String hierarchyUniqueName) throws OLAPException {
        List all = hierarchyOf(hierarchyUniqueName).allMembers();
        String[] names = new String[all.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = ((Member) all.get(i)).uniqueName;
        return names;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changes.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changes.removePropertyChangeListener(listener);
    }
}
