/*
 * Turns diagrams into a one-column table of XML rows and back: setDataSource parses each row into
 * nodes, links, notes and groups, and getDataSource writes the current model out as new rows. The
 * tests load prepared rows, save and reload, remove a link before a second save, group nodes, skip
 * a group item that names no item, carry several node kinds through, and check that an external
 * entity does not pull in a file. onEdt runs each body on the Swing event thread and rethrows what
 * the body threw on the calling thread, and the other PFD tests use it too.
 */
package com.ralnoro.graphics.components.pfd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ralnoro.graphics.components.pfd.xml.PFDParser;
import com.ralnoro.graphics.components.pfd.xml.parsers.GroupParser;
import com.ralnoro.graphics.xml.GraphParserUtils;

import java.awt.Dimension;
import java.awt.Point;
import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.junit.Test;

/** Saving a diagram to XML rows and loading it back. */
public class PFDModelXMLTest {

    /**
     * Two nodes, a link from output port p3 of the first node to the second node, where toId names
     * the node rather than a port, and a note; the first node has a status, two input ports and
     * one output port.
     */
    static final String[] ITEMS = {
            "<Node x=\"0\" y=\"0\" id=\"n1\" style=\"NodeStyle2\"><Title>Node 1</Title><Details>details</Details>"
                    + "<Status type=\"error\" tooltip=\"tip\"><StatusDetails title=\"Error\">Broken.</StatusDetails>"
                    + "</Status><Ports><InputPorts><Port id=\"p1\"/><Port id=\"p2\" type=\"control\"/></InputPorts>"
                    + "<OutputPorts><Port id=\"p3\"/></OutputPorts></Ports></Node>",
            "<Node x=\"200\" y=\"100\" id=\"n2\" portType=\"omnidirectional\"><Title>Node 2</Title></Node>",
            "<Link id=\"l1\" fromId=\"p3\" toId=\"n2\"/>",
            "<Note x=\"100\" y=\"200\" id=\"t1\">A note.</Note>" };

    /**
     * Each string becomes one row of the single pfditem column after buildValidXMLString, in the
     * given order.
     */
    static TableModel rows(String[] items) {
        DefaultTableModel tm = new DefaultTableModel(new Object[] { "pfditem" }, 0);
        for (int i = 0; i < items.length; i++) {
            tm.addRow(new Object[] { GraphParserUtils.buildValidXMLString(items[i]) });
        }
        return tm;
    }

    @Test
    public void saveAndLoadDiagram() throws Exception {
        onEdt(new Runnable() {
            public void run() {
                saveAndLoadDiagramBody();
            }
        });
    }

    private void saveAndLoadDiagramBody() {
        PFDModel m = new PFDModel();
        // setDataSource reports success, and the four rows give two nodes, one link and a note.
        assertTrue(m.setDataSource(rows(ITEMS)));
        assertEquals(2, m.getAllNodes().size());
        assertEquals(1, m.getAllLinks().size());
        PFDCompositeNode n1 = (PFDCompositeNode) m.getAllNodes().get(0);
        assertEquals("Node 1", n1.getTitleText());
        assertEquals(2, n1.getNumInputPorts());
        // The node's status comes from its Status element, and the port count includes the control
        // port.
        assertEquals(2, n1.getStatus());
        PFDLink link = (PFDLink) m.getAllLinks().get(0);
        // The link's fromId p3 resolves to the first node's only output port.
        assertEquals(n1.getOutputPort(0), link.getFromPort());

        TableModel saved = (TableModel) m.getDataSource();
        // Saving writes one row for each of the four items.
        assertEquals(4, saved.getRowCount());
        PFDModel copy = new PFDModel();
        assertTrue(copy.setDataSource(saved));
        assertEquals(2, copy.getAllNodes().size());
        assertEquals(1, copy.getAllLinks().size());
        PFDNote note = null;
        // The note is found by scanning all primitives, and the last note found is kept.
        for (int i = 0; i < copy.getNumPrimitives(); i++) {
            if (copy.getPrimitive(i) instanceof PFDNote) {
                note = (PFDNote) copy.getPrimitive(i);
            }
        }
        assertNotNull(note);
        assertEquals("A note.", note.getText());
    }

    @Test
    public void secondSaveDoesNotRepeatLinks() throws Exception {
        onEdt(new Runnable() {
            public void run() {
                secondSaveDoesNotRepeatLinksBody();
            }
        });
    }

    private void secondSaveDoesNotRepeatLinksBody() {
        PFDModel m = new PFDModel();
        m.setDataSource(rows(ITEMS));
        // The first save writes all four items.
        assertEquals(4, ((TableModel) m.getDataSource()).getRowCount());
        PFDLink link = (PFDLink) m.getAllLinks().get(0);
        // Removing the link from the model and detaching both of its ports leaves nothing the save
        // can reach it through, so the row count falls from 4 to 3.
        m.removePrimitive(link);
        link.setFromPort(null);
        link.setToPort(null);
        assertEquals(3, ((TableModel) m.getDataSource()).getRowCount());
    }

    @Test
    public void groupIsSavedAndLoaded() throws Exception {
        onEdt(new Runnable() {
            public void run() {
                groupIsSavedAndLoadedBody();
            }
        });
    }

    private void groupIsSavedAndLoadedBody() {
        PFDModel m = new PFDModel();
        m.setDataSource(rows(ITEMS));
        Vector nodes = m.getAllNodes();
        // The two nodes are grouped, and the group must survive save and reload as one primitive
        // holding both nodes.
        PFDCollapsableNodeGroup g = m.createGroup(nodes);
        assertNotNull(g);
        TableModel saved = (TableModel) m.getDataSource();
        PFDModel copy = new PFDModel();
        assertTrue(copy.setDataSource(saved));
        PFDCollapsableNodeGroup loaded = null;
        for (int i = 0; i < copy.getNumPrimitives(); i++) {
            if (copy.getPrimitive(i) instanceof PFDCollapsableNodeGroup) {
                loaded = (PFDCollapsableNodeGroup) copy.getPrimitive(i);
            }
        }
        assertNotNull(loaded);
        assertEquals(2, loaded.getGroupPrimitiveCount());
        // GroupParser keeps static state about groups it could not resolve yet, and none may
        // remain after a full load.
        assertTrue(!GroupParser.hasUnparsedGroups());
    }

    @Test
    public void groupWithAnUnknownItemKeepsItsOtherItems() throws Exception {
        onEdt(new Runnable() {
            public void run() {
                PFDModel m = new PFDModel();
                // The group row lists n1, n2 and gone, and no item has the id gone; loading still
                // keeps both nodes.
                m.setDataSource(rows(new String[] { ITEMS[0], ITEMS[1], "<Group id=\"g1\"><GroupItems>"
                        + "<GroupItem>n1</GroupItem><GroupItem>n2</GroupItem><GroupItem>gone</GroupItem>"
                        + "</GroupItems></Group>" }));
                assertEquals(2, m.getAllNodes().size());
            }
        });
    }

    @Test
    public void nodeKindsComeBackFromSaveAndLoad() throws Exception {
        onEdt(new Runnable() {
            public void run() {
                nodeKindsComeBackFromSaveAndLoadBody();
            }
        });
    }

    private void nodeKindsComeBackFromSaveAndLoadBody() {
        PFDModel m = new PFDModel();
        PFDWorkTableGroupNode merge = new PFDWorkTableGroupNode();
        merge.setTitleText("Merge");
        PFDCompositeNode orders = new PFDCompositeNode();
        orders.setTitleText("Orders");
        merge.addWorkTable(orders);
        m.addPrimitive(merge);
        // The group node is added and then expanded, so the saved rows must carry its expanded
        // state.
        merge.setCollapsed(false);
        PFDTableNode table = new PFDTableNode(new Point(60, 200), new Dimension(120, 65), new DefaultTableModel(
                new Object[][] { { "In0", "Out0" } }, new Object[] { "In", "Out" }), "Orders table");
        m.addPrimitive(table);
        m.addPrimitive(new PFDSASNode(new Point(300, 200), 1, "SAS", ""));

        // The saved rows go straight into a new model, whose primitives come back in the order
        // they were added: group node, table node, SAS node.
        PFDModel copy = new PFDModel();
        assertTrue(copy.setDataSource(m.getDataSource()));
        PFDWorkTableGroupNode merge2 = (PFDWorkTableGroupNode) copy.getPrimitive(0);
        assertEquals("Merge", merge2.getTitleText());
        assertEquals("Orders", merge2.getWorkTable(0).getTitleText());
        assertFalse(merge2.isCollapsed());
        PFDTableNode table2 = (PFDTableNode) copy.getPrimitive(1);
        assertEquals("Orders table", table2.getLabel().getText());
        assertEquals(table.getLocation(), table2.getLocation());
        // The table node keeps its column names and cell values through the round trip.
        assertEquals("Out", table2.getTableComponent(0).getModel().getColumnName(1));
        assertEquals("Out0", table2.getTableComponent(0).getModel().getValueAt(0, 1));
        assertEquals("SAS", ((PFDSASNode) copy.getPrimitive(2)).getLabel().getText());
    }

    @Test
    public void diagramXMLDoesNotReadOtherFiles() throws Exception {
        // A temporary file holds text that must not appear in the parsed title.
        File f = File.createTempFile("pfd", ".txt");
        f.deleteOnExit();
        Files.write(f.toPath(), "text of another file".getBytes());
        // The internal DTD declares an entity that names the temporary file by its file URI, and
        // the Title refers to it.
        String xml = "<!DOCTYPE Node [<!ENTITY t SYSTEM \"" + f.toURI() + "\">]><Node id=\"n1\"><Title>&t;</Title></Node>";
        try {
            // Passes when the title text does not contain the file's text, or when the parser
            // refuses the doctype with IllegalArgumentException.
            assertFalse(PFDParser.getElement(new StringReader(xml)).getTextContent().contains("another file"));
        } catch (IllegalArgumentException refused) {
            // the doctype is refused
        }
    }

    /** Runs Swing work on the event thread, as the program does, and passes on what it throws. */
    static void onEdt(final Runnable r) throws Exception {
        // Catching every Throwable inside the event-thread task stops invokeAndWait from wrapping
        // assertion failures; they are thrown again below with their own type so JUnit reports
        // them as they are. invokeAndWait blocks until the task ends and must not be called from
        // the event thread itself.
        final Throwable[] t = new Throwable[1];
        javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                try {
                    r.run();
                } catch (Throwable e) {
                    t[0] = e;
                }
            }
        });
        // Errors, such as failed assertions, are rethrown as they are, and anything else is
        // rethrown as an Exception.
        if (t[0] instanceof Error) {
            throw (Error) t[0];
        }
        if (t[0] != null) {
            throw (Exception) t[0];
        }
    }
}
