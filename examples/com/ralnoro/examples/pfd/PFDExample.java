/*
 * Builds a small process flow diagram and shows it in a Swing frame. buildDiagram adds every node
 * to the view's model, then adds the links between their ports, runs the automatic layout and
 * finally places a note. main calls buildDiagram on the event thread and wraps the view in a
 * scroll view. It then adds a palette of node kinds and, when the view has an annotate component,
 * the annotation tool bar.
 */
package com.ralnoro.examples.pfd;

import com.ralnoro.graphics.components.pfd.PFDAnnotate;
import com.ralnoro.graphics.components.pfd.PFDCompositeNode;
import com.ralnoro.graphics.components.pfd.PFDLink;
import com.ralnoro.graphics.components.pfd.PFDModel;
import com.ralnoro.graphics.components.pfd.PFDNote;
import com.ralnoro.graphics.components.pfd.PFDPrimitiveButton;
import com.ralnoro.graphics.components.pfd.PFDPrimitiveDnDAdapter;
import com.ralnoro.graphics.components.pfd.PFDScrollView;
import com.ralnoro.graphics.components.pfd.PFDSimpleShapeNode;
import com.ralnoro.graphics.components.pfd.PFDStatus;
import com.ralnoro.graphics.components.pfd.PFDView;
import com.ralnoro.graphics.components.pfd.PFDWorkTableGroupNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Shows a process flow diagram: three nodes joined by links, a node with a status, a shape node, a node with work
 * tables (expand and collapse) and a note, in a scroll view with its tool bar, the annotation tool bar above it, and a
 * palette whose buttons can be dragged onto the diagram. With an argument the diagram is also saved as an image to
 * that file.
 */
public class PFDExample {

    /**
     * Everything goes into the model taken from the view, so the view draws whatever is added
     * here, and each link is added only after both nodes it joins.
     */
    public static PFDView buildDiagram() {
        PFDView view = new PFDView();
        PFDModel model = view.getModel();

        PFDCompositeNode extract = node("Extract", "Read the source table");
        PFDCompositeNode sort = node("Sort", "Order by customer");
        PFDCompositeNode report = node("Report", "Print the totals");
        report.setNodeStyleContext("NodeStyle2");
        sort.setStatus(PFDStatus.WARNING, "Sort has a warning");
        model.addPrimitive(extract);
        model.addPrimitive(sort);
        model.addPrimitive(report);
        // Extract's output port feeds two links, this one to Sort and a later one to Archive, so
        // the flow fans out from that one port.
        model.addPrimitive(new PFDLink(extract.getOutputPort(), sort.getInputPort()));
        model.addPrimitive(new PFDLink(sort.getOutputPort(), report.getInputPort()));

        PFDSimpleShapeNode archive = new PFDSimpleShapeNode(new Point(0, 0), new Dimension(90, 50), 5, "Archive");
        model.addPrimitive(archive);
        model.addPrimitive(new PFDLink(extract.getOutputPort(), archive.getPort()));

        PFDWorkTableGroupNode merge = new PFDWorkTableGroupNode();
        merge.setTitleText("Merge");
        merge.addWorkTable(node("Customers", "Work table"));
        merge.addWorkTable(node("Orders", "Work table"));
        model.addPrimitive(merge);
        model.addPrimitive(new PFDLink(report.getOutputPort(), merge.getInputPort()));

        // The layout runs once, after every node and link above is in the model, so it sees the
        // whole graph.
        view.doPFDLayout(true);

        // The note is added after the layout call, so that call does not place it and it keeps the
        // location set here.
        PFDNote note = new PFDNote();
        note.setText("Runs every night.");
        note.setLocation(new Point(60, 230));
        model.addPrimitive(note);
        return view;
    }

    /**
     * Applies only a title and a body text to a new composite node, which the caller then adds to
     * the model itself.
     */
    private static PFDCompositeNode node(String title, String details) {
        PFDCompositeNode n = new PFDCompositeNode();
        n.setTitleText(title);
        n.setContentText(details);
        return n;
    }

    public static void main(final String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                PFDView view = buildDiagram();
                // The adapter is only constructed and never kept, so any effect it has on the view
                // comes from its constructor.
                new PFDPrimitiveDnDAdapter(view);
                // Zero rows with one column lets GridLayout stack any number of buttons in a
                // single column, with 2-pixel gaps between them.
                JPanel palette = new JPanel(new GridLayout(0, 1, 2, 2));
                String[] kinds = { "Rectangle Node", "Oval Node", "Simple Node", "Image Node", "Table Node", "PFDSASNode" };
                for (int i = 0; i < kinds.length; i++) {
                    PFDPrimitiveButton b = new PFDPrimitiveButton(kinds[i], null);
                    b.setText(kinds[i]);
                    palette.add(b);
                }
                JPanel west = new JPanel(new BorderLayout());
                // In the NORTH slot of a BorderLayout the palette keeps its preferred height
                // instead of stretching down the whole west side.
                west.add(palette, BorderLayout.NORTH);
                JFrame frame = new JFrame("Process flow diagram");
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.getContentPane().add(new PFDScrollView(view), BorderLayout.CENTER);
                frame.getContentPane().add(west, BorderLayout.WEST);
                // The tool bar is added only when the view has an annotate component, so the frame
                // still opens without one.
                if (view.getAnnotateComponent() != null) {
                    PFDAnnotate anno = (PFDAnnotate) view.getAnnotateComponent().getPFDAnnotate();
                    frame.getContentPane().add(anno.getAnnotationToolBar(), BorderLayout.NORTH);
                }
                frame.setSize(900, 600);
                frame.setVisible(true);
                // The image is written after the frame is shown, and only when a file name is
                // given as the first argument.
                if (args.length > 0) {
                    view.saveToGif(new File(args[0]));
                }
            }
        });
    }
}
