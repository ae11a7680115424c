/*
 * Converts nodes to and from elements by one of two routes, chosen by whether the node exposes
 * properties. Property nodes go through the config-driven reader; composites then add their ports,
 * status and buttons, and work-table groups their nested tables, which a separate parser reads and
 * writes. Other nodes keep only class, id, location, label and, for a table node, its table.
 * Reading picks or builds the node, makes it the reader's target, fills it and registers it in the
 * context; writing reserves an id in the context before writing children and replaces it with the
 * XML text at the end.
 */
package com.ralnoro.graphics.components.pfd.xml.parsers;

import com.ralnoro.graphics.components.pfd.PFDAbstractNode;
import com.ralnoro.graphics.components.pfd.PFDCompositeNode;
import com.ralnoro.graphics.components.pfd.PFDLabeledNodeInterface;
import com.ralnoro.graphics.components.pfd.PFDPort;
import com.ralnoro.graphics.components.pfd.PFDStatus;
import com.ralnoro.graphics.components.pfd.PFDTableNode;
import com.ralnoro.graphics.components.pfd.PFDWorkTableGroupNode;
import com.ralnoro.graphics.silk.interfaces.ElementParserInterface;
import com.ralnoro.graphics.silk.interfaces.PropertyInterface;
import com.ralnoro.graphics.xml.GraphParserUtils;

import java.awt.Dimension;
import java.awt.Point;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads and writes a node as a <code>PFDNode</code> element. A composite node keeps its properties (node.config),
 * its status, its indicator buttons and its input and output ports:
 * <pre>
 * &lt;PFDNode id x y style portType&gt;&lt;Title/&gt;&lt;Details/&gt;&lt;Status/&gt;&lt;Comment/&gt;&lt;Buttons/&gt;
 *   &lt;Ports&gt;&lt;InputPorts&gt;&lt;PFDPort id type/&gt;...&lt;/InputPorts&gt;&lt;OutputPorts&gt;...&lt;/OutputPorts&gt;&lt;/Ports&gt;
 * &lt;/PFDNode&gt;
 * </pre>
 * A node of a subclass names its class; a work-table group keeps its collapsed state and its work tables
 * (<code>collapsed</code>, <code>&lt;WorkTables&gt;&lt;PFDNode/&gt;...&lt;/WorkTables&gt;</code>).
 * Any other kind of node is written with its class, location and label, and made again from them; a table node
 * keeps its first table as <code>&lt;Table&gt;&lt;Row&gt;&lt;Cell/&gt;...&lt;/Row&gt;...&lt;/Table&gt;</code>, column
 * names first.
 */
public class NodeParser implements ElementParserInterface {

    public static final String TAG_NAME = "PFDNode";
    public final String CONFIG = "com/ralnoro/graphics/components/pfd/xml/parsers/config/node.config";

    protected PFDElementInfoReader nodeInfoReader = null;
    /**
     * The current object, kept apart from the reader because setObject accepts any non-null object
     * while the reader only takes property objects.
     */
    private Object object;

    public NodeParser() {
        this(null);
    }

    public NodeParser(PropertyInterface pi) {
        nodeInfoReader = new PFDElementInfoReader(CONFIG);
        nodeInfoReader.setInstance(pi);
        object = pi;
    }

    public Object getFromXML(Hashtable context, Element element, Object instance) {
        String id = element == null ? "" : element.getAttribute("id");
        // A missing or empty id, or one already in the context, gives null, so each id is read
        // once.
        if (element == null || id.equals("") || context == null || context.containsKey(id)) {
            return null;
        }
        String className = element.getAttribute("class");
        PFDAbstractNode node;
        // A node passed in is filled as is; with no class attribute, or the composite's own class,
        // a composite is made.
        if (instance instanceof PFDAbstractNode) {
            node = (PFDAbstractNode) instance;
        } else if (className.length() == 0 || className.equals(PFDCompositeNode.class.getName())) {
            node = new PFDCompositeNode();
        } else {
            // Any other class is loaded without running its initializer and built with its
            // no-argument constructor; a class that is not a node or cannot be found or built, or
            // a table node without a readable table, makes the whole read return null.
            try {
                // a table node is made with its table (in the palette's size): its rows decide its ports
                node = className.equals(PFDTableNode.class.getName())
                        ? new PFDTableNode(new Point(), new Dimension(120, 65), readTable(element), null)
                        : Class.forName(className, false, NodeParser.class.getClassLoader())
                                .asSubclass(PFDAbstractNode.class).getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                return null;
            }
        }
        // The node must become the reader's target before parseElement, which writes into that
        // target.
        setObject(node);
        if (node instanceof PropertyInterface) {
            PFDParserUtils.parseElement(context, element, nodeInfoReader);
            if (node instanceof PFDCompositeNode) {
                readPorts(context, (PFDCompositeNode) node, element);
                Element status = PFDParserUtils.getChildWithTagName(StatusParser.TAG_NAME, element);
                if (status != null) {
                    Object s = new StatusParser().getFromXML(context, status, null);
                    if (s instanceof PFDStatus) {
                        ((PFDCompositeNode) node).setStatus((PFDStatus) s);
                    }
                }
                Element buttons = PFDParserUtils.getChildWithTagName("Buttons", element);
                if (buttons != null) {
                    ButtonParser.initButtonsFromXML(context, buttons, node);
                }
            }
            if (node instanceof PFDWorkTableGroupNode) {
                PFDWorkTableGroupNode group = (PFDWorkTableGroupNode) node;
                // Work tables are read with a fresh parser so this one keeps the group as its
                // object; each child is also registered in the context and must read back as a
                // composite node.
                List tables = PFDParserUtils.getListFromXML(context,
                        PFDParserUtils.getChildWithTagName("WorkTables", element), new NodeParser());
                for (int i = 0; i < tables.size(); i++) {
                    group.addWorkTable((PFDCompositeNode) tables.get(i));
                }
                // Any value but exactly false, including no attribute, collapses the group;
                // collapsed="FALSE" collapses it too.
                group.setCollapsed(!"false".equals(element.getAttribute("collapsed")));
            }
        } else {
            // Nodes without properties take the element's id directly, since parseElement is not
            // run for them.
            node.setPFDItemId(id);
            // the label first: it widens the node, and the location is that of the whole node
            Element title = PFDParserUtils.getChildWithTagName("Title", element);
            if (title != null && node instanceof PFDLabeledNodeInterface
                    && ((PFDLabeledNodeInterface) node).getLabel() != null) {
                ((PFDLabeledNodeInterface) node).getLabel().setText(title.getTextContent());
            }
            node.setLocation(intAttr(element, "x"), intAttr(element, "y"));
        }
        // Falls back to the element's id when the config parts gave the node none.
        if (node.getPFDItemId() == null) {
            node.setPFDItemId(id);
        }
        // Registering by id lets link elements read later find this node or its ports.
        context.put(node.getPFDItemId(), node);
        return node;
    }

    /**
     * Parses a trimmed integer attribute; an absent or non-numeric one gives 0, so " 12 " gives 12
     * and "" gives 0.
     */
    private static int intAttr(Element e, String name) {
        try {
            return Integer.parseInt(e.getAttribute(name).trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /**
     * The first Row holds the column names, the rest the data; for example rows [A,B],[1,2] give
     * columns A and B with one data row 1,2. Rows and cells are found among all descendants, not
     * only direct children; a missing Table element or one with no rows throws, which the caller
     * turns into a null result.
     */
    private static TableModel readTable(Element element) {
        Vector rows = new Vector();
        NodeList list = PFDParserUtils.getChildWithTagName("Table", element).getElementsByTagName("Row");
        for (int i = 0; i < list.getLength(); i++) {
            Vector row = new Vector();
            NodeList cells = ((Element) list.item(i)).getElementsByTagName("Cell");
            for (int j = 0; j < cells.getLength(); j++) {
                row.add(cells.item(j).getTextContent());
            }
            rows.add(row);
        }
        Vector names = (Vector) rows.remove(0);
        return new DefaultTableModel(rows, names);
    }

    /**
     * Without a Ports element the node keeps the ports it already has.
     */
    private void readPorts(Hashtable context, PFDCompositeNode node, Element element) {
        Element ports = PFDParserUtils.getChildWithTagName("Ports", element);
        if (ports == null) {
            return;
        }
        Element in = PFDParserUtils.getChildWithTagName("InputPorts", ports);
        if (in != null) {
            List list = readPortList(context, in);
            // With port style 1 only the first listed port is used and an empty list keeps the
            // current port; with any other style the list replaces all ports, so an empty
            // InputPorts clears them.
            if (node.getPortStyle() == 1) {
                if (!list.isEmpty()) {
                    node.setInputPort((PFDPort) list.get(0));
                }
            } else {
                node.removeAllInputPorts();
                for (int i = 0; i < list.size(); i++) {
                    node.addInputPort((PFDPort) list.get(i));
                }
            }
        }
        Element out = PFDParserUtils.getChildWithTagName("OutputPorts", ports);
        if (out != null) {
            List list = readPortList(context, out);
            // Output ports follow the same rule as input ports.
            if (node.getPortStyle() == 1) {
                if (!list.isEmpty()) {
                    node.setOutputPort((PFDPort) list.get(0));
                }
            } else {
                node.removeAllOutputPorts();
                for (int i = 0; i < list.size(); i++) {
                    node.addOutputPort((PFDPort) list.get(i));
                }
            }
        }
    }

    /**
     * Only direct children tagged as ports, in any letter case, are read, each with a new
     * PortParser; results that are not ports are skipped.
     */
    private static List readPortList(Hashtable context, Element parent) {
        java.util.Vector v = new java.util.Vector();
        NodeList list = parent.getChildNodes();
        for (int i = 0; i < list.getLength(); i++) {
            Node n = list.item(i);
            if (n instanceof Element && ((Element) n).getTagName().equalsIgnoreCase(PortParser.TAG_NAME)) {
                Object p = new PortParser().getFromXML(context, (Element) n, null);
                if (p instanceof PFDPort) {
                    v.add(p);
                }
            }
        }
        return v;
    }

    public Element putToXML(Hashtable context, Object instance) {
        if (!(instance instanceof PFDAbstractNode) || context == null) {
            return null;
        }
        PFDAbstractNode node = (PFDAbstractNode) instance;
        String id = node.getPFDItemId();
        // A missing id, or one already used as key or value of the context, is replaced by a fresh
        // pfdItemN id.
        if (id == null || context.containsKey(id) || context.containsValue(id)) {
            node.setPFDItemId(PFDParserUtils.getUniqueID(context));
        }
        // Reserves the id before nested tables, ports and status are written, since getUniqueID
        // checks both keys and values and so will not hand this id to a child.
        context.put(node.getPFDItemId(), node.getPFDItemId());
        Element e;
        if (node instanceof PropertyInterface) {
            e = PFDParserUtils.toXML(TAG_NAME, context, node, nodeInfoReader);
            // The class is left out only for a plain composite, which is what the reader builds
            // when the attribute is absent.
            if (node.getClass() != PFDCompositeNode.class) {
                e.setAttribute("class", node.getClass().getName());
            }
            if (node instanceof PFDWorkTableGroupNode) {
                PFDWorkTableGroupNode group = (PFDWorkTableGroupNode) node;
                e.setAttribute("collapsed", Boolean.toString(group.isCollapsed()));
                Element tables = PFDParserUtils.newElement(context, "WorkTables");
                for (int i = 0; i < group.getNumWorkTables(); i++) {
                    tables.appendChild(new NodeParser().putToXML(context, group.getWorkTable(i)));
                }
                e.appendChild(tables);
            }
            if (node instanceof PFDCompositeNode) {
                PFDCompositeNode cn = (PFDCompositeNode) node;
                PFDStatus status = cn.getStatusObject();
                // Status is written only when set to something other than NONE, and buttons only
                // when there is at least one.
                if (status != null && status.getID() != PFDStatus.NONE) {
                    Element s = new StatusParser().putToXML(context, status);
                    if (s != null) {
                        e.appendChild(s);
                    }
                }
                if (cn.getIndicatorButtons() != null && cn.getIndicatorButtons().getNumButtons() > 0) {
                    e.appendChild(ButtonParser.getButtonsElement(context, cn));
                }
                // Ports are always written, so a node with none still gets empty InputPorts and
                // OutputPorts elements, which on reading clear its ports unless its port style is
                // 1.
                e.appendChild(writePorts(context, cn));
            }
        } else {
            // Nodes without properties are written with id, class and location, plus a Title when
            // labelled, matching the fallback path in getFromXML.
            e = PFDParserUtils.newElement(context, TAG_NAME);
            e.setAttribute("id", node.getPFDItemId());
            e.setAttribute("class", node.getClass().getName());
            e.setAttribute("x", Integer.toString(node.getX()));
            e.setAttribute("y", Integer.toString(node.getY()));
            if (node instanceof PFDLabeledNodeInterface && ((PFDLabeledNodeInterface) node).getLabel() != null) {
                Element title = PFDParserUtils.newElement(context, "Title");
                title.setTextContent(((PFDLabeledNodeInterface) node).getLabel().getText());
                e.appendChild(title);
            }
            if (node instanceof PFDTableNode) {
                // Only the model of the first table component is kept.
                e.appendChild(writeTable(context, ((PFDTableNode) node).getTableComponent(0).getModel()));
            }
        }
        // Replaces the reserved id with the element's XML text, so later writes still see this id
        // as taken.
        context.put(node.getPFDItemId(), GraphParserUtils.toString(e).trim());
        return e;
    }

    private static Element writeTable(Hashtable context, TableModel model) {
        Element table = PFDParserUtils.newElement(context, "Table");
        // Row -1 writes the column names as the first Row, which readTable removes as the header;
        // a 2-row, 3-column model gives 3 Row elements of 3 Cell elements each, with null values
        // as empty text.
        for (int r = -1; r < model.getRowCount(); r++) {
            Element row = PFDParserUtils.newElement(context, "Row");
            for (int c = 0; c < model.getColumnCount(); c++) {
                Element cell = PFDParserUtils.newElement(context, "Cell");
                Object value = r < 0 ? model.getColumnName(c) : model.getValueAt(r, c);
                cell.setTextContent(value == null ? "" : value.toString());
                row.appendChild(cell);
            }
            table.appendChild(row);
        }
        return table;
    }

    private static Element writePorts(Hashtable context, PFDCompositeNode node) {
        Element ports = PFDParserUtils.newElement(context, "Ports");
        Element in = PFDParserUtils.newElement(context, "InputPorts");
        PortParser parser = new PortParser();
        // One PortParser writes all ports; a port it returns no element for is skipped.
        for (int i = 0; i < node.getNumInputPorts(); i++) {
            Element p = parser.putToXML(context, node.getInputPort(i));
            if (p != null) {
                in.appendChild(p);
            }
        }
        Element out = PFDParserUtils.newElement(context, "OutputPorts");
        for (int i = 0; i < node.getNumOutputPorts(); i++) {
            Element p = parser.putToXML(context, node.getOutputPort(i));
            if (p != null) {
                out.appendChild(p);
            }
        }
        ports.appendChild(in);
        ports.appendChild(out);
        return ports;
    }

    /**
     * The last non-null object set, or the constructor's argument, which may be null.
     */
    public Object getObject() {
        return object;
    }

    public boolean setObject(Object instance) {
        if (instance == null) {
            return false;
        }
        // Any non-null object is kept, but the reader keeps its previous target unless the object
        // is a PropertyInterface.
        object = instance;
        nodeInfoReader.setInstance(instance);
        return true;
    }
}
