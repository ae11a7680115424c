/*
 * Lets a user view and change the links into and out of one diagram node, and records how the
 * panel was closed. setConnectionNode takes a snapshot of the node's current links into two
 * hashtables. It then fills an input table and an output table, each backed by a
 * NodeConnectionsModel that has one row per link plus an optional empty row for a new link. Each
 * row's node cell carries an edit action that opens a node selector and then creates, removes or
 * redirects a link through the PFDView, after which the affected table is rebuilt.
 * restoreOriginalLinks compares the snapshot with the live links to put the original wiring back,
 * and the two tables share one selection between them.
 */
package com.ralnoro.graphics.components.pfd.ui;

import com.ralnoro.graphics.components.pfd.PFDAbstractNode;
import com.ralnoro.graphics.components.pfd.PFDLink;
import com.ralnoro.graphics.components.pfd.PFDPort;
import com.ralnoro.graphics.components.pfd.PFDView;
import com.ralnoro.graphics.components.pfd.interfaces.PFDMultipleInputInterface;
import com.ralnoro.graphics.components.pfd.interfaces.PFDMultipleOutputInterface;
import com.ralnoro.swing.util.SASJavaHelp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.AbstractCellEditor;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * A panel that lists input and output connections for a node
 * and allows the user to alter the connections.
 *
 * <p>The input method map is populated with key bindings responding
 * to Help and F1 keys.  If a SASJavaHelp is registered by calling setSASJavaHelp(),
 * then the Help and F1 keys will cause the topic referenced by that SASJavaHelp instance
 * to be displayed.  If no SASJavaHelp is passed to setSASJavaHelp(),
 * then no Help topic will be associated with those keys.
 *
 * <p>The ActionMap of the tables is populated with bindings corresponding to actions
 * such as those that are fired in response to pressing keys such as ENTER.
 *
 * <p>To use this panel, create it with an instance of PFDView and then
 * set the desired node to edit with setConnectionNode().
 *
 * <p>Data is initialized from a node's ports, ToLinks and FromLinks
 * everytime the method setConnectionNode() is called.
 *
 * <p>When closed, this panel will set its close value to
 * OK_VALUE, CANCEL_VALUE or UNINITIALIZED_VALUE.
 * The exact state will depend on the user's interaction with this panel.
 * A PropertyChangeEvent with the bound property CLOSE_VALUE_PROPERTY will be fired when this value changes.
 *
 * Listeners may add themselves as listeners for changes to this close value.
 *
 * @see PFDView
 * @see PFDAbstractNode
 */
public class PFDNodeConnectionsPanel extends JPanel
        implements ListSelectionListener, FocusListener {
    /**
     * Prefix passed with each resource key when the table titles and column headers are looked up.
     */
    private static final String RB_KEY = "PFDNodeConnectionsPanel.";

    /**
     * Node whose ports fill both tables; when null, both tables stay empty and
     * restoreOriginalLinks returns at once.
     */
    private PFDAbstractNode connectionNode;

    private JButton okButton;
    private JButton cancelButton;

    /**
     * inputTable lists the node's incoming links and outputTable its outgoing ones; both are
     * PFDTables built by createNewTable, and the panel listens to the selection and focus of each.
     */
    private JTable inputTable;
    private JTable outputTable;

    /**
     * Snapshot written by initOriginalLinks: each port that had links maps to a two-element List
     * array, index 0 holding the links and index 1 the port at the far end of each link, in
     * matching order. A port with no links gets no entry, which the restore methods read as
     * originally unlinked.
     */
    private Hashtable originalInputLinks;
    private Hashtable originalOutputLinks;

    private NodeConnectionsModel inputModel;
    private NodeConnectionsModel outputModel;

    /**
     * Together with rowHeight this sets the preferred viewport height of each table: 21 * 12 = 252
     * pixels.
     */
    private static final int defaultNumRowsVisible = 12;
    private static final int defaultTableWidth = 300;

    /**
     * Upper bound on the port column; the computed preferred width may be larger, but the column
     * will not grow past 100 pixels.
     */
    private static final int maxPortColumnWidth = 100;

    private static final Color gridColor = new Color(211, 211, 185);

    /**
     * Fixed row height; TableEditorMouseMotionListener divides the mouse y by the row height to
     * find the row, which is only correct because every row has the same height.
     */
    private static final int rowHeight = 21;

    private static final int cellPadding = 2; // horizontal padding used in cells

    // background color of the port column
    private final Color portColumnBackgroundColor = new Color(243, 243, 243);

    private PFDView view;

    /**
     * Name of the bound property fired by setCloseValue whenever the close value changes,
     * including the reset done for each new node.
     */
    public static final String CLOSE_VALUE_PROPERTY = "closeValue";

    public static final String UNINITIALIZED_VALUE = "valueUninitialized";
    public static final String OK_VALUE = "valueOK";
    public static final String CANCEL_VALUE = "valueCancel";

    /**
     * Starts as UNINITIALIZED_VALUE and is set back to it each time a new node is loaded.
     */
    private String closeValue = UNINITIALIZED_VALUE;

    private static final String ACTION_KEY_ENTER = "PFDNodeConnectionsPanel.actionKeyEnter";

    /**
     * The view carries out every link change; removeLink, createLink and the two redirect helpers
     * do nothing when it is null.
     */
    public PFDNodeConnectionsPanel(PFDView view) {
        this.view = view;
        init();
    }

    /**
     * A non-null help object installs its own Help and F1 handling on this panel; with null, both
     * keys are mapped to null in the panel's focused input map, so this panel's map binds no
     * action to them.
     */
    public void setSASJavaHelp(SASJavaHelp help, String docProd, String id) {
        if (help != null) {
            help.enableHelpKey(this, docProd, id);
        } else {
            getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_HELP, 0), null);
            getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), null);
        }
    }

    public String getCloseValue() {
        return closeValue;
    }

    /**
     * firePropertyChange sends no event when the old and new values are equal, so setting the same
     * value twice notifies listeners only once.
     */
    public void setCloseValue(String closeValue) {
        Object oldValue = this.closeValue;
        this.closeValue = closeValue;
        this.firePropertyChange(CLOSE_VALUE_PROPERTY, oldValue, closeValue);
    }

    /**
     * Order matters: createGui builds the tables and models that initKeyBindings binds Enter on
     * and that the data methods later fill.
     */
    private void init() {
        originalInputLinks = new Hashtable();
        originalOutputLinks = new Hashtable();

        createGui();
        initKeyBindings();
    }

    private void initKeyBindings() {
        // JTable has its own "Enter" key input map and action map
        inputTable.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), ACTION_KEY_ENTER);
        // Each table gets its own EnterKeyAction instance; the action reads its table from the
        // event source, so one class serves both tables.
        inputTable.getActionMap().put(ACTION_KEY_ENTER, new EnterKeyAction());

        outputTable.getInputMap(JComponent.WHEN_FOCUSED).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), ACTION_KEY_ENTER);
        outputTable.getActionMap().put(ACTION_KEY_ENTER, new EnterKeyAction());
    }

    /**
     * Every call reloads all state from the node: the snapshot, both tables, the selection, the
     * column widths and the close value.
     */
    public void setConnectionNode(PFDAbstractNode node) {
        connectionNode = node;
        initFromSource();
    }

    public PFDAbstractNode getConnectionNode() {
        return connectionNode;
    }

    //////////////////////////////
    // UI creation methods
    //////////////////////////////
    private void createGui() {
        setLayout(new BorderLayout());
        
        // The tables panel takes all remaining space in the centre; the buttons sit in a strip
        // along the bottom.
        add(getMainTablesPanel(), BorderLayout.CENTER);
        add(getButtonsPanel(), BorderLayout.SOUTH);
    }

    /**
     * OK and Cancel only set the close value and apply or revert nothing themselves; link edits
     * have already reached the view when they are made, and reverting them is up to whoever calls
     * restoreOriginalLinks.
     */
    private JPanel getButtonsPanel() {
        JPanel panel = new JPanel();
        FlowLayout layout = new FlowLayout();
        layout.setHgap(6);
        layout.setVgap(0);
        panel.setLayout(layout);

        Action okAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                setCloseValue(OK_VALUE);
            }
        };
        okAction.putValue(Action.NAME, PFDDialogUtil.getOKButtonText());
        okButton = new JButton(okAction);

        Action cancelAction = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                setCloseValue(CANCEL_VALUE);
            }
        };
        cancelAction.putValue(Action.NAME, PFDDialogUtil.getCancelButtonText());
        cancelButton = new JButton(cancelAction);

        panel.add(okButton);
        panel.add(cancelButton);

        // Vertical space around the buttons, and 5 pixels on the right edge.
        panel.setBorder(new EmptyBorder(11, 0, 11, 5));

        JPanel buttonsPanel = new JPanel(new BorderLayout());
        // The empty centre panel soaks up all extra width, keeping the button row pinned to the
        // right edge.
        buttonsPanel.add(new JPanel(), BorderLayout.CENTER); // empty filler panel
        buttonsPanel.add(panel, BorderLayout.EAST);

        return buttonsPanel;
    }

    /**
     * One row with two equal columns, inputs on the left and outputs on the right, 6 pixels apart,
     * with a separator under both.
     */
    private JPanel getMainTablesPanel() {
        JPanel panel = new JPanel();
        GridLayout layout = new GridLayout(1, 2);
        layout.setHgap(6);
        panel.setLayout(layout);

        panel.add(getInputsPanel());
        panel.add(getOutputsPanel());

        EmptyBorder border = new EmptyBorder(11, 11, 11, 11);
        panel.setBorder(border);

        // create a panel merely to allow the seperator to fill the width of the panel.
        JPanel panel2 = new JPanel(new BorderLayout());
        panel2.add(panel, BorderLayout.CENTER);
        panel2.add(PFDDialogUtil.getSeperatorComponent(), BorderLayout.SOUTH);

        return panel2;
    }

    /**
     * Title label on the left, empty filler in the centre, and the input table's scroll pane
     * below; building the scroll pane also assigns inputModel and inputTable as a side effect.
     */
    private JPanel getInputsPanel() {
        JPanel inputsPanel = new JPanel(new BorderLayout());

        // title row above the table
        JPanel titlePanel = new JPanel(new BorderLayout());
        titlePanel.setBorder(new EmptyBorder(0, 0, 2, 0));

        JLabel title = new JLabel(RB.getStringResource(RB_KEY, "inputPortsTableTitle.txt"));
        titlePanel.add(title, BorderLayout.WEST);

        titlePanel.add(new JPanel(), BorderLayout.CENTER);

        inputsPanel.add(titlePanel, BorderLayout.NORTH);

        inputsPanel.add(getInputPortsScrollPane(), BorderLayout.CENTER);

        return inputsPanel;
    }

    /**
     * Same layout for the output side; building the scroll pane assigns outputModel and
     * outputTable.
     */
    private JPanel getOutputsPanel() {
        JPanel outputsPanel = new JPanel(new BorderLayout());

        // title row above the table
        JPanel titlePanel = new JPanel(new BorderLayout());
        titlePanel.setBorder(new EmptyBorder(0, 0, 2, 0));

        JLabel title = new JLabel(RB.getStringResource(RB_KEY, "outputPortsTableTitle.txt"));
        titlePanel.add(title, BorderLayout.WEST);

        titlePanel.add(new JPanel(), BorderLayout.CENTER);

        outputsPanel.add(titlePanel, BorderLayout.NORTH);

        outputsPanel.add(getOutputPortsScrollPane(), BorderLayout.CENTER);

        return outputsPanel;
    }

    /**
     * Creates and stores inputModel and inputTable; every later use of them relies on createGui
     * having run this first.
     */
    private JScrollPane getInputPortsScrollPane() {
        inputModel = new NodeConnectionsModel(NodeConnectionsModel.TYPE_INPUT);
        inputTable = createNewTable(inputModel);

        return new JScrollPane(inputTable);
    }

    private JScrollPane getOutputPortsScrollPane() {
        outputModel = new NodeConnectionsModel(NodeConnectionsModel.TYPE_OUTPUT);
        outputTable = createNewTable(outputModel);

        return new JScrollPane(outputTable);
    }

    /**
     * Builds a PFDTable for either model: node-entry cells get the custom renderer and editor, the
     * port column gets a grey background, and mouse motion starts editing so a row's button
     * becomes live as soon as the cursor is over it.
     */
    private JTable createNewTable(TableModel tm) {
        JTable table = new PFDTable();
        table.setModel(tm);

        // Renderer and editor are registered by column class, so they apply to the node column,
        // whose getColumnClass returns the NodeCellEntry class; the Class object is looked up once
        // and cached in nodeCellEntryClass.
        table.setDefaultRenderer((nodeCellEntryClass==null?(nodeCellEntryClass=PFDNodeConnectionsPanel.classForName("com.ralnoro.graphics.components.pfd.ui.PFDNodeConnectionsPanel$NodeCellEntry")):nodeCellEntryClass), new PFDNodeCellRenderer());
        table.setDefaultEditor((nodeCellEntryClass==null?(nodeCellEntryClass=PFDNodeConnectionsPanel.classForName("com.ralnoro.graphics.components.pfd.ui.PFDNodeConnectionsPanel$NodeCellEntry")):nodeCellEntryClass), new PFDNodeCellEditor());

        // set first column background
        DefaultTableCellRenderer portCellRenderer = new DefaultTableCellRenderer();
        portCellRenderer.setBackground(portColumnBackgroundColor);
        // Only column 0 is overridden; setBackground on a DefaultTableCellRenderer sets its
        // unselected colour, so selected port cells still show the table's selection colours.
        table.getColumnModel().getColumn(0).setCellRenderer(portCellRenderer);
        ((PFDTable) table).setColumnBackground(portColumnBackgroundColor, 0);

        // start editing the cell under the mouse while it moves
        table.addMouseMotionListener(new TableEditorMouseMotionListener(table));

        // Single selection keeps one lead row per table, which the Enter key and focus handling
        // rely on.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setGridColor(gridColor);

        table.setRowHeight(rowHeight);
        JTableHeader header = table.getTableHeader();

        // kind of interesting--resizing can be switched on, but then weird things can happen.
        // for example, while a cell editor is open for a cell in an n'th column,
        // if the n-1'th column is to the left and then resized, because
        // it is not cancelling the n'th cell editing, when the resizing of
        // columns is now allowed, the selected cell's editing
        // area is in a column that
        //  (a) may not always be one column thinner than desired,
        //  (b) the editor will not paint itself reliably--part of the editor is painted in the wrong row
        //      (fixing this requires a deep overriding of editor UI behavior, registering mouse events in the
        //      parent beneath the editor to the editor would help here)
        header.setResizingAllowed(false);
        // Reordering is off as well: EnterKeyAction reads view column 1 directly, so moving the
        // columns would point it at the port column instead.
        header.setReorderingAllowed(false);

        // The panel listens to both selection models to keep a single selection across the two
        // tables, and to focus so the row is selected again when a table is re-entered.
        table.getSelectionModel().addListSelectionListener(this);
        table.addFocusListener(this);

        // Only the last column, the node column, absorbs width changes, so the port column keeps
        // the width set in initTableSizes.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

        return table;
    }

    /**
     * Gives both port columns the same width, the larger of the two tables' needs, so the tables
     * line up side by side; it runs after the data is loaded because the width depends on the port
     * names in the rows.
     */
    private void initTableSizes() {
        TableColumnModel inColModel = inputTable.getColumnModel();
        TableColumnModel outColModel = outputTable.getColumnModel();

        TableColumn inPortColumn = inColModel.getColumn(0);
        TableColumn outPortColumn = outColModel.getColumn(0);

        // For example, if the input ports need 60 pixels and the output ports 85, both columns
        // prefer 85; the max width set below keeps either column from going past 100.
        int portColumnWidth = Math.max(getPortColumnWidth(inputTable), getPortColumnWidth(outputTable));
        inPortColumn.setPreferredWidth(portColumnWidth);
        outPortColumn.setPreferredWidth(portColumnWidth);

        inPortColumn.setMaxWidth(maxPortColumnWidth);
        outPortColumn.setMaxWidth(maxPortColumnWidth);

        // Every table gets the same 300 by 252 pixel viewport, whatever its row count.
        int prefHeight = rowHeight * defaultNumRowsVisible;
        int prefWidth = defaultTableWidth;

        inputTable.setPreferredScrollableViewportSize(new Dimension(prefWidth, prefHeight));
        outputTable.setPreferredScrollableViewportSize(new Dimension(prefWidth, prefHeight));
    }

    /**
     * Measures the header text and every row's port name with the table's renderers, adding
     * cellPadding to each cell width, and returns the widest; an empty table yields just the
     * header width.
     */
    private int getPortColumnWidth(JTable table) {
        TableModel model = table.getModel();
        TableCellRenderer renderer = table.getDefaultRenderer(model.getColumnClass(0));

        TableCellRenderer headerRenderer = table.getTableHeader().getDefaultRenderer();
        TableColumn column = table.getColumnModel().getColumn(0);

        Component comp = headerRenderer.getTableCellRendererComponent(null, column.getHeaderValue(), false, false, 0, 0);
        int headerWidth = comp.getPreferredSize().width;

        int cellWidth = 0;
        for (int j = 0; j < table.getRowCount(); j++) {
            comp = renderer.getTableCellRendererComponent(table, model.getValueAt(j, 0), false, false, j, 0);
            cellWidth = Math.max(cellWidth, comp.getPreferredSize().width + cellPadding);
        }

        return Math.max(headerWidth, cellWidth);
    }

    //////////////////////////////
    // Data set up
    //////////////////////////////
    // intended to be called when the panel's source data object is reset
    private void initFromSource() {
        // Reset first so listeners see a fresh UNINITIALIZED_VALUE for the new node, even if the
        // previous node was closed with OK or Cancel.
        setCloseValue(UNINITIALIZED_VALUE);

        // The snapshot must be taken before any edits can happen; the tables load without keeping
        // selection because old row indices mean nothing for a new node.
        initOriginalLinks();
        initInputTableFromSource(false);
        initOutputTableFromSource(false);

        // Selects the first input row, or the first output row when there are no inputs;
        // valueChanged then clears the other table.
        if (inputTable.getRowCount() > 0) {
            inputTable.setRowSelectionInterval(0, 0);
        } else if (outputTable.getRowCount() > 0) {
            outputTable.setRowSelectionInterval(0, 0);
        }

        initTableSizes();
        inputTable.requestFocusInWindow();
    }

    /**
     * Rebuilds the input rows after a link change. Any open editor is removed first because its
     * row may vanish or shift; with retainSelection the same row index is selected again, which is
     * the same position rather than the same link.
     */
    private void initInputTableFromSource(boolean retainSelection) {
        int selection = inputTable.getSelectedRow();
        if (inputTable.isEditing()) {
            // removeEditor drops the editor without stopping it; the node editor has no value to
            // save, so nothing is lost.
            inputTable.removeEditor();
        }

        // updateData fires a full data change, which clears the table's selection; that is why the
        // selection is read beforehand and restored afterwards.
        inputModel.updateData();

        if (retainSelection == true) {
            if (selection >= 0) {
                inputTable.setRowSelectionInterval(selection, selection);
            }
        }
    }

    /**
     * Output counterpart of initInputTableFromSource, with the same editor removal and selection
     * handling.
     */
    private void initOutputTableFromSource(boolean retainSelection) {
        int selection = outputTable.getSelectedRow();
        if (outputTable.isEditing()) {
            outputTable.removeEditor();
        }

        outputModel.updateData();

        if (retainSelection == true) {
            if (selection >= 0) {
                outputTable.setRowSelectionInterval(selection, selection);
            }
        }
    }

    /**
     * Removes a link from the view's model and refreshes the table that shows it: when the panel's
     * node is the link's source the link is an output, otherwise it is an input. The source node
     * is read before the link is removed.
     */
    private void removeLink(PFDLink link) {
        if (link == null || view == null || view.getModel() == null) {
            return;
        }

        PFDAbstractNode fromNode = link.getFromPort().getParentNode();
        view.getModel().removePrimitive(link);

        if (connectionNode == fromNode) {
            initOutputTableFromSource(true);
        } else {
            initInputTableFromSource(true);
        }
    }

    /**
     * Asks the view to link the two ports, passing null as the third argument where the restore
     * code passes the original link object; the table to refresh is chosen as in removeLink, from
     * the from port's node.
     */
    private void createLink(PFDPort fromPort, PFDPort toPort) {
        if (fromPort == null || toPort == null || view == null) {
            return;
        }

        view.createLink(fromPort, toPort, null);

        if (connectionNode == fromPort.getParentNode()) {
            initOutputTableFromSource(true);
        } else {
            initInputTableFromSource(true);
        }
    }

    /**
     * Moves an existing link's destination; called only by OutputEditAction, so only the output
     * table is refreshed.
     */
    private void redirectLinkTo(PFDLink link, PFDPort toPort) {
        if (view != null) {
            view.redirectLinkTo(link, toPort);
            initOutputTableFromSource(true);
        }
    }

    /**
     * Moves an existing link's source; called only by InputEditAction, so only the input table is
     * refreshed.
     */
    private void redirectLinkFrom(PFDLink link, PFDPort fromPort) {
        if (view != null) {
            view.redirectLinkFrom(link, fromPort);
            initInputTableFromSource(true);
        }
    }

    // records the node's current links and their ports so they can be restored later
    private void initOriginalLinks() {
        // Both maps are cleared even when the node is null, so an earlier node's snapshot can
        // never be restored onto a later one.
        originalInputLinks.clear();
        originalOutputLinks.clear();

        if (connectionNode == null) {
            return;
        }

        // Nodes with several input ports are walked by index; any other node exposes a single
        // input port, which may be null and is then skipped by addOriginalInputLinks.
        if (connectionNode instanceof PFDMultipleInputInterface) {
            PFDMultipleInputInterface mii = (PFDMultipleInputInterface) connectionNode;
            for (int i = 0; i < mii.getNumInputPorts(); i++) {
                PFDPort p = mii.getInputPort(i);
                addOriginalInputLinks(p);
            }
        } else {
            addOriginalInputLinks(connectionNode.getInputPort());
        }

        // Same choice for outputs: several ports by index, otherwise the single output port.
        if (connectionNode instanceof PFDMultipleOutputInterface) {
            PFDMultipleOutputInterface moi = (PFDMultipleOutputInterface) connectionNode;
            for (int i = 0; i < moi.getNumOutputPorts(); i++) {
                PFDPort p = moi.getOutputPort(i);
                addOriginalOutputLinks(p);
            }
        } else {
            addOriginalOutputLinks(connectionNode.getOutputPort());
        }
    }

    /**
     * Copies the port's incoming links into new vectors instead of keeping the list returned by
     * the port, so later changes to that list do not change the snapshot.
     */
    private void addOriginalInputLinks(PFDPort toPort) {
        if (toPort == null) {
            return;
        }

        List links = toPort.getToLinks();
        if (links == null || links.isEmpty()) {
            return;
        }

        List originalLinks = new Vector();
        List originalPorts = new Vector();

        // keep parallel lists of the links and their "from" ports
        for (int i = 0; i < links.size(); i++) {
            PFDLink l = (PFDLink) links.get(i);
            originalLinks.add(l);
            originalPorts.add(l.getFromPort());
        }

        // Example: a port with link A from port p and link B from port q is stored as [[A, B], [p,
        // q]].
        originalInputLinks.put(toPort, new List[]{originalLinks, originalPorts});
    }

    /**
     * Output counterpart of addOriginalInputLinks, recording each outgoing link with its
     * destination port.
     */
    private void addOriginalOutputLinks(PFDPort fromPort) {
        if (fromPort == null) {
            return;
        }

        List links = fromPort.getFromLinks();
        if (links == null || links.isEmpty()) {
            return;
        }

        List originalLinks = new Vector();
        List originalPorts = new Vector();

        // keep parallel lists of the links and their "to" ports
        for (int i = 0; i < links.size(); i++) {
            PFDLink l = (PFDLink) links.get(i);
            originalLinks.add(l);
            originalPorts.add(l.getToPort());
        }

        // Example: an output port with link C to port r is stored as [[C], [r]].
        originalOutputLinks.put(fromPort, new List[]{originalLinks, originalPorts});
    }

    // Intended to be called when the dialog is cancelled and
    // must restore the original links of the node.
    // Links are removed, created or redirected
    // based on the current and original state of things.
    public void restoreOriginalLinks() {
        // Only the ports the node has now are visited; a snapshot entry for a port the node no
        // longer returns is ignored.
        if (connectionNode == null) {
            return;
        }

        if (connectionNode instanceof PFDMultipleInputInterface) {
            PFDMultipleInputInterface mii = (PFDMultipleInputInterface) connectionNode;
            for (int i = 0; i < mii.getNumInputPorts(); i++) {
                PFDPort p = mii.getInputPort(i);
                restoreOriginalInputLinks(p);
            }
        } else {
            restoreOriginalInputLinks(connectionNode.getInputPort());
        }

        if (connectionNode instanceof PFDMultipleOutputInterface) {
            PFDMultipleOutputInterface moi = (PFDMultipleOutputInterface) connectionNode;
            for (int i = 0; i < moi.getNumOutputPorts(); i++) {
                PFDPort p = moi.getOutputPort(i);
                restoreOriginalOutputLinks(p);
            }
        } else {
            restoreOriginalOutputLinks(connectionNode.getOutputPort());
        }
    }

    /**
     * Restores one input port: each original link still attached is pointed back at its original
     * source and dropped from the working list, each missing one is recreated with its original
     * source and its original link object, and whatever remains in the list afterwards is removed.
     */
    private void restoreOriginalInputLinks(PFDPort toPort) {
        if (toPort == null) {
            return;
        }

        // Matched links are removed from this list as the loop runs, so after the loop it holds
        // only links the snapshot does not know.
        List currentLinks = toPort.getToLinks();

        Object o = originalInputLinks.get(toPort);
        // A port missing from the map gives null, which fails the instanceof test, so a port that
        // had no links at snapshot time loses every current link.
        if (!(o instanceof List[])) {
            // there were originally no links, remove all current ones
            removeLinks(currentLinks);
        } else {
            List originalLinks = ((List[]) o)[0];
            List originalFromPorts = ((List[]) o)[1];

            for (int i = 0; i < originalLinks.size(); i++) {
                PFDLink originalLink = (PFDLink) originalLinks.get(i);
                // indexOf compares by equals; example: originals [A, B] and current [B, C]
                // recreate A, redirect B and remove it from the list, leaving [C] to be deleted.
                int currentLinkIndex = currentLinks.indexOf(originalLink);

                if (currentLinkIndex < 0) {
                    // this link has been removed since this dialog was started
                    // act is if it was created just now
                    view.createLink((PFDPort) originalFromPorts.get(i), toPort, originalLink);
                } else {
                    // this link has not been changed, but the "from" port may have been;
                    // redirect here for convenience
                    view.redirectLinkFrom(originalLink, (PFDPort) originalFromPorts.get(i));
                    currentLinks.remove(currentLinkIndex);
                }
            }

            // all the original ones have been restored; all that remain are new links
            removeLinks(currentLinks);
        }
    }

    /**
     * Output counterpart of restoreOriginalInputLinks: original destinations are restored by
     * redirecting or recreating, and links added during editing are removed.
     */
    private void restoreOriginalOutputLinks(PFDPort fromPort) {
        if (fromPort == null) {
            return;
        }

        List currentLinks = fromPort.getFromLinks();

        Object o = originalOutputLinks.get(fromPort);
        if (!(o instanceof List[])) {
            // there were originally no links, remove all current ones
            removeLinks(currentLinks);
        } else {
            List originalLinks = ((List[]) o)[0];
            List originalToPorts = ((List[]) o)[1];

            for (int i = 0; i < originalLinks.size(); i++) {
                PFDLink originalLink = (PFDLink) originalLinks.get(i);
                // Example: originals [C] and current [] recreate C to its original destination;
                // nothing is left over to remove.
                int currentLinkIndex = currentLinks.indexOf(originalLink);

                if (currentLinkIndex < 0) {
                    // this link has been removed since this dialog was started
                    // act is if it was created just now
                    view.createLink(fromPort, (PFDPort) originalToPorts.get(i), originalLink);
                } else {
                    // this link has not been changed, but the "to" port may have been;
                    // redirect here for convenience
                    view.redirectLinkTo(originalLink, (PFDPort) originalToPorts.get(i));
                    currentLinks.remove(currentLinkIndex);
                }
            }

            // all the original ones have been restored; all that remain are new links
            removeLinks(currentLinks);
        }
    }

    /**
     * Removes every PFDLink in the list from the view's model and skips any other object; a null
     * or empty list, or a missing view or model, means nothing happens.
     */
    private void removeLinks(List links) {
        if (links == null || links.isEmpty()) {
            return;
        }
        if (view == null || view.getModel() == null) {
            return;
        }

        for (int i = 0; i < links.size(); i++) {
            Object o = links.get(i);

            if (o instanceof PFDLink) {
                view.getModel().removePrimitive((PFDLink) o);
            }
        }
    }

    //////////////////////////////////
    // ListSelectionListener methods
    //////////////////////////////////
    public void valueChanged(ListSelectionEvent e) {
        // Both tables share this listener, so the source table is identified by comparing
        // selection models; any model other than the input table's is taken to be the output
        // table's.
        ListSelectionModel sourceModel = (ListSelectionModel) e.getSource();
        JTable sourceTable = (sourceModel == inputTable.getSelectionModel()) ? inputTable : outputTable;

        // When the changed range covers the row being edited, the editor is restarted on the same
        // cell so it is drawn again with the row's new selection colours.
        if (sourceTable.isEditing()) {
            int editRow = sourceTable.getEditingRow();
            if (editRow >= e.getFirstIndex() && editRow <= e.getLastIndex()) {
                sourceTable.editCellAt(editRow, sourceTable.getEditingColumn());
            }
        }

        // only one selection is allowed at at time;
        // if there is a new selection in this source, clear the other table's selection.
        if (sourceModel.getMinSelectionIndex() >= 0) {
            if (sourceTable == inputTable) {
                outputTable.clearSelection();
            } else {
                inputTable.clearSelection();
            }
        }
    }

    //////////////////////////////////
    // FocusListener methods
    //////////////////////////////////
    public void focusGained(FocusEvent e) {
        // When a focused table has rows, the lead row is selected again, or row 0 when the lead is
        // -1 or past the end; through valueChanged this also clears the other table.
        JTable table = (JTable) e.getSource();
        if (table.getRowCount() == 0) {
            return;
        }

        int focusRow = table.getSelectionModel().getLeadSelectionIndex();
        if (focusRow >= 0 && focusRow < table.getRowCount()) {
            table.setRowSelectionInterval(focusRow, focusRow);
        } else {
            table.setRowSelectionInterval(0, 0);
        }
    }

    public void focusLost(FocusEvent e) {
        JTable table = (JTable) e.getSource();

        // The lead index set here is what focusGained reads back the next time this table gets
        // focus.
        table.getSelectionModel().setLeadSelectionIndex(-1);
    }

    //////////////////////////////////
    // Class lookup helpers
    //////////////////////////////////
    static Class nodeCellEntryClass;
    static Class stringClass;
    /**
     * Loads a class by name; a ClassNotFoundException is wrapped in a NoClassDefFoundError, and
     * rethrow passes any Throwable on unchanged without a checked exception declaration.
     */
    static Class classForName(String className) {
        try {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException notFound) {
                throw new NoClassDefFoundError().initCause(notFound);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    /**
     * The cast to T is erased at run time, so any Throwable is thrown as is; the RuntimeException
     * return type only lets callers write throw rethrow(t), and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    //////////////////////////////////
    // Inner Classes
    //////////////////////////////////

    // runs the action of the focused row's node cell when Enter is pressed
    private class EnterKeyAction extends AbstractAction {
        /**
         * Reads column 1 of the lead row of the table that had focus and runs that cell's edit
         * action with the key event, the same action the cell's button carries. With no lead row
         * the index is -1, the model returns null and nothing happens.
         */
        public void actionPerformed(ActionEvent e) {
            JTable table = (JTable) e.getSource();
            int focusRow = table.getSelectionModel().getLeadSelectionIndex();
            NodeCellEntry entry = (NodeCellEntry) table.getValueAt(focusRow, 1);
            if (entry == null) {
                return;
            }

            Action action = entry.getAction();
            if (action == null) {
                return;
            }

            action.actionPerformed(e);
        }
    }

    ///////////////////////////////
    // UI Custom Components
    /////////////////////////////////////
    private class PFDNodeCellRenderer extends JPanel implements TableCellRenderer {
        private JLabel label;
        private JButton button;

        private final Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);

        public PFDNodeCellRenderer() {
            setLayout(new BorderLayout());

            label = new JLabel();
            label.setBorder(new EmptyBorder(0, cellPadding, 0, 0));
            add(label, BorderLayout.CENTER);

            button = new JButton();
            // Non-focusable so that clicking it leaves keyboard focus on the table.
            button.setPreferredSize(new Dimension(20, 20));
            button.setFocusable(false);
            add(button, BorderLayout.EAST);
        }

        /**
         * Colours follow the table's selection state; the focus branch may then replace the
         * panel's colours from look-and-feel keys, while the label keeps the selection-based
         * colours.
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            Color foreground;
            Color background;
            if (isSelected) {
                foreground = table.getSelectionForeground();
                background = table.getSelectionBackground();
            } else {
                foreground = table.getForeground();
                background = table.getBackground();
            }
            super.setForeground(foreground);
            label.setForeground(foreground);

            super.setBackground(background);
            label.setBackground(background);
            setFont(table.getFont());

            // A focused cell uses the selected focus border when one is defined, otherwise the
            // plain focus border.
            if (hasFocus) {
                // focus border and coloring as in DefaultTableCellRenderer
                Border border = null;
                if (isSelected) {
                    border = UIManager.getBorder("Table.focusSelectedCellHighlightBorder");
                }
                if (border == null) {
                    border = UIManager.getBorder("Table.focusCellHighlightBorder");
                }
                setBorder(border);

                // The focus colours apply only to an unselected editable cell, which here means
                // the node column.
                if (!isSelected && table.isCellEditable(row, column)) {
                    Color col;
                    col = UIManager.getColor("Table.focusCellForeground");
                    if (col != null) {
                        super.setForeground(col);
                    }
                    col = UIManager.getColor("Table.focusCellBackground");
                    if (col != null) {
                        super.setBackground(col);
                    }
                }
            } else {
                setBorder(noFocusBorder);
            }

            setValue(value);

            return this;
        }

        /**
         * For a NodeCellEntry the label shows its text and icon, and the button is shown only when
         * the entry has an action; any other value is shown as plain text, or as empty text for
         * null.
         */
        private void setValue(Object value) {
            if (value instanceof NodeCellEntry) {
                NodeCellEntry nodeCell = (NodeCellEntry) value;
                label.setText(nodeCell.getDescription());
                label.setIcon(nodeCell.getIcon());

                Action action = nodeCell.getAction();
                // setAction also takes the action's small icon, the EditIcon, for the button; the
                // actions set no name, so the button shows no text.
                button.setAction(action);

                if (action == null) {
                    button.setVisible(false);
                } else {
                    button.setVisible(true);
                }
            } else {
                label.setText((value == null) ? "" : value.toString());
                label.setIcon(null);
                button.setAction(null);
            }
        }

        public JButton getButton() {
            return button;
        }

        public JLabel getLabel() {
            return label;
        }
    }

    /**
     * Uses its own renderer instance as the live editor, so the cell's button becomes a real
     * clickable component; the cell holds no value to edit.
     */
    private class PFDNodeCellEditor extends AbstractCellEditor implements TableCellEditor {
        PFDNodeCellRenderer renderer;
        JTable table;
        int editRow = -1;

        public PFDNodeCellEditor() {
            renderer = new PFDNodeCellRenderer();
            final JButton editButton = renderer.getButton();
            final JLabel label = renderer.getLabel();

            // Clicking the button runs the action set on it and also ends editing through this
            // listener.
            ActionListener actionListener = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    stopCellEditing();
                }
            };
            editButton.addActionListener(actionListener);

            // A press on the editor component does not reach the table, so the edited row is
            // selected and focus handed back to the table here; in single selection mode this
            // replaces any previous row.
            MouseListener mouseListener = new MouseAdapter() {
                public void mousePressed(MouseEvent e) {
                    if (table != null && editRow >= 0) {
                        table.addRowSelectionInterval(editRow, editRow);
                        table.requestFocusInWindow();
                    }
                }
            };

            // pressing the button or the label selects the edited row
            editButton.addMouseListener(mouseListener);
            label.addMouseListener(mouseListener);
        }

        // the editor component is the renderer component
        public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
            // this allows a reference to be held to the row that is currently being edited
            // (and that's used to set the selection).
            this.table = table;
            // Remembered for the mouse listener above, which selects this row when the button or
            // label is pressed.
            this.editRow = row;

            // rollover is fired in response to the mouse event (mouseMoved) that started this
            // cell editing; must turn it off
            renderer.getButton().getModel().setRollover(false);
            // hasFocus is passed as false, so the editor never draws the focus border.
            return renderer.getTableCellRendererComponent(table, value, isSelected, false, row, column);
        }

        /**
         * Always null: changes happen through the action, and setValueAt is not overridden in the
         * model, so stopping an edit writes nothing back.
         */
        public Object getCellEditorValue() {
            return null;
        }
    }

    /**
     * Value held in each node cell: the text and icon to show and an optional edit action; a null
     * action hides the cell's button.
     */
    private abstract class NodeCellEntry {
        protected String description;
        protected Icon icon;
        protected Action action;

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setIcon(Icon icon) {
            this.icon = icon;
        }

        public Icon getIcon() {
            return icon;
        }

        public void setAction(Action action) {
            this.action = action;
        }

        public Action getAction() {
            return action;
        }
    }

    /**
     * Describes one incoming link, or an empty slot when link is null. An action is attached only
     * when the port is non-null and the link is either absent or draggable, so a non-draggable
     * link shows no button; the text names the source node and port, or the empty-node text for a
     * slot.
     */
    private class InputNodeCellEntry extends NodeCellEntry {
        public InputNodeCellEntry(PFDPort toPort, PFDLink link) {
            super();

            if (toPort != null && (link == null || link.isDraggable() == true)) {
                setAction(new InputEditAction(toPort, link));
            }

            PFDPort fromPort = (link == null) ? null : link.getFromPort();
            if (fromPort == null) {
                setDescription(PFDDialogUtil.getEmptyNodeName());
            } else {
                PFDAbstractNode fromNode = fromPort.getParentNode();
                setDescription(PFDDialogUtil.getOutputNodePortDescription(fromNode, fromPort));
                setIcon(PFDDialogUtil.getNodeTypeIcon(fromNode));
            }
        }
    }

    /**
     * Describes one outgoing link or an empty slot; the action follows the same rule as
     * InputNodeCellEntry, and the text names the destination node and port.
     */
    private class OutputNodeCellEntry extends NodeCellEntry {
        public OutputNodeCellEntry(PFDPort fromPort, PFDLink link) {
            super();

            if (fromPort != null && (link == null || link.isDraggable() == true)) {
                setAction(new OutputEditAction(fromPort, link));
            }

            PFDPort toPort = (link == null) ? null : link.getToPort();
            if (toPort == null) {
                setDescription(PFDDialogUtil.getEmptyNodeName());
            } else {
                PFDAbstractNode toNode = toPort.getParentNode();
                setDescription(PFDDialogUtil.getInputNodePortDescription(toNode, toPort));
                setIcon(PFDDialogUtil.getNodeTypeIcon(toNode));
            }
        }
    }

    /**
     * Starts editing whichever editable cell the mouse moves over, so the cell's button is live
     * and shows its rollover without a click.
     */
    private class TableEditorMouseMotionListener extends MouseMotionAdapter {
        private JTable table;
        public TableEditorMouseMotionListener(JTable table) {
            this.table = table;
        }

        public void mouseMoved(MouseEvent e) {
            // always edit the cell (includes rollover effect)
            editCell(e);
        }

        private void editCell(MouseEvent e) {
            TableColumnModel columnModel = table.getColumnModel();
            int column = columnModel.getColumnIndexAtX(e.getX());
            // Relies on all rows having one height; example: with 21-pixel rows, y = 50 gives row
            // 2, and getColumnIndexAtX returns -1 outside the columns, which the bounds check
            // rejects.
            int row = e.getY() / table.getRowHeight();

            if (row >= table.getRowCount() || row < 0 || column >= table.getColumnCount() || column < 0) {
                return;
            }

            // Skips the cell already being edited so that movement within one cell does not
            // restart its editor on every event; only the node column passes isCellEditable.
            if (table.getEditingRow() != row || table.getEditingColumn() != column) {
                if (table.isCellEditable(row, column) == true) {
                    table.editCellAt(row, column, e);
                }
            }
        }
    }

    /**
     * 16 by 16 icon drawing three 2 by 2 black squares in a row near its bottom edge, at x offsets
     * 3, 7 and 11.
     */
    private class EditIcon implements Icon {
        public EditIcon() {
        }

        public int getIconHeight() {
            return 16;
        }

        public int getIconWidth() {
            return 16;
        }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            g.setColor(Color.black);
            g.fillRect(x + 3, y + 11, 2, 2);
            g.fillRect(x + 7, y + 11, 2, 2);
            g.fillRect(x + 11, y + 11, 2, 2);
        }
    }

    /**
     * Edit action for an output row: shows the selector for this port and link, with last argument
     * 1 where the input action passes 0, then acts on the result. EMPTY_PORT removes the link; on
     * an empty row a chosen port creates a link from this port, and on an existing link a chosen
     * port moves its destination.
     */
    private class OutputEditAction extends AbstractAction {
        private PFDPort port;
        private PFDLink link;

        public OutputEditAction(PFDPort port) {
            this(port, null);
        }

        public OutputEditAction(PFDPort port, PFDLink link) {
            this.port = port;
            this.link = link;

            putValue(SMALL_ICON, new EditIcon());
        }

        public void actionPerformed(ActionEvent e) {
            PFDPort selectedPort = PFDNodeSelectorPanel.showNodeSelectorDialog(PFDNodeConnectionsPanel.this, view, port, link, 1);
            if (selectedPort == PFDNodeSelectorPanel.EMPTY_PORT) {
                // force no link
                removeLink(link);
            } else {
                // On an empty row a null selection reaches createLink, which returns at once
                // without creating anything.
                if (link == null) {
                    // link does not exist; unselected port means no new link
                    createLink(port, selectedPort);
                } else if (selectedPort != null) {
                    redirectLinkTo(link, selectedPort);
                }
            }
        }
    }

    /**
     * Edit action for an input row: a null selection changes nothing, EMPTY_PORT removes the link,
     * a chosen port on an empty row creates a link into this port, and on an existing link it
     * moves the link's source.
     */
    private class InputEditAction extends AbstractAction {
        private PFDPort port;
        private PFDLink link;

        public InputEditAction(PFDPort port) {
            this(port, null);
        }

        public InputEditAction(PFDPort port, PFDLink link) {
            this.port = port;
            this.link = link;

            putValue(SMALL_ICON, new EditIcon());
        }

        public void actionPerformed(ActionEvent e) {
            PFDPort selectedPort = PFDNodeSelectorPanel.showNodeSelectorDialog(PFDNodeConnectionsPanel.this, view, port, link, 0);

            if (selectedPort == null) {
                // no port selected; do nothing
            } else if (selectedPort == PFDNodeSelectorPanel.EMPTY_PORT) {
                // force no link
                removeLink(link);
            } else {
                if (link == null) {
                    createLink(selectedPort, port);
                } else {
                    redirectLinkFrom(link, selectedPort);
                }
            }
        }
    }

    /**
     * Two-column model of port name and NodeCellEntry, held as two parallel vectors that data
     * wraps so a column index picks its vector. It has one row per non-collapsed link of each
     * port, plus a trailing empty row for each port that can take one more link.
     */
    private class NodeConnectionsModel extends AbstractTableModel {
        public static final int TYPE_INPUT = 0;
        public static final int TYPE_OUTPUT = 1;

        public static final int PORT_COLUMN = 0;
        public static final int NODE_COLUMN = 1;

        private List ports;
        private List connectedNodes;
        private List[] data;

        private String portHeader;
        private String connectedNodeHeader;

        private int type = TYPE_INPUT;

        public NodeConnectionsModel(int type) {
            setType(type);
            ports = new Vector();
            connectedNodes = new Vector();
            // getColumnCount returns data.length, so the model always has two columns.
            data = new List[] {ports, connectedNodes};
            portHeader = RB.getStringResource(RB_KEY, "portHeader.txt");
            connectedNodeHeader = getConnectedNodeHeader(type);
        }

        private String getConnectedNodeHeader(int type) {
            if (type == TYPE_INPUT) {
                return RB.getStringResource(RB_KEY, "inputNodeHeader.txt");
            } else {
                return RB.getStringResource(RB_KEY, "outputNodeHeader.txt");
            }
        }

        /**
         * Values other than the two constants are ignored, leaving the previous type, TYPE_INPUT
         * by default.
         */
        public void setType(int type) {
            if (type == TYPE_INPUT || type == TYPE_OUTPUT) {
                this.type = type;
            }
        }

        public int getType() {
            return type;
        }

        public boolean isCellEditable(int rowIndex, int columnIndex) {
            // only the node column is editable
            if (columnIndex == NODE_COLUMN) {
                return true;
            } else {
                return false;
            }
        }

        public Class getColumnClass(int columnIndex) {
            if (columnIndex == PORT_COLUMN) {
                return (stringClass==null?(stringClass=PFDNodeConnectionsPanel.classForName("java.lang.String")):stringClass);
            } else if (columnIndex == NODE_COLUMN) {
                return (nodeCellEntryClass==null?(nodeCellEntryClass=PFDNodeConnectionsPanel.classForName("com.ralnoro.graphics.components.pfd.ui.PFDNodeConnectionsPanel$NodeCellEntry")):nodeCellEntryClass);
            } else {
                return super.getColumnClass(columnIndex);
            }
        }

        public String getColumnName(int column) {
            if (column == PORT_COLUMN) {
                return portHeader;
            } else {
                return connectedNodeHeader;
            }
        }

        public int getColumnCount() {
            return data.length;
        }

        /**
         * The row count comes from ports; addData fills both vectors together, so connectedNodes
         * has the same size.
         */
        public int getRowCount() {
            return ports.size();
        }

        /**
         * Negative or out-of-range indices return null instead of throwing, which EnterKeyAction
         * relies on when there is no lead row.
         */
        public Object getValueAt(int rowIndex, int columnIndex) {
            if (rowIndex < 0 || columnIndex < 0) {
                return null;
            }
            if (columnIndex < data.length) {
                List columnData = data[columnIndex];
                if (rowIndex < columnData.size()) {
                    return columnData.get(rowIndex);
                }
            }
            return null;
        }

        /**
         * Clears both columns and refills them from connectionNode's current ports and links; with
         * no node the table becomes empty.
         */
        public void updateData() {
            ports.clear();
            connectedNodes.clear();

            if (connectionNode != null) {
                if (type == TYPE_INPUT) {
                    updateDataInput();
                } else {
                    updateDataOutput();
                }
            }

            fireTableDataChanged();
        }

        private void updateDataInput() {
            if (connectionNode instanceof PFDMultipleInputInterface) {
                PFDMultipleInputInterface multiInputNode = (PFDMultipleInputInterface) connectionNode;
                for (int i = 0; i < multiInputNode.getNumInputPorts(); i++) {
                    PFDPort inputPort = multiInputNode.getInputPort(i);
                    List entries = getInputTableEntries(inputPort);
                    addData(entries);
                }
            } else {
                PFDPort inputPort = connectionNode.getInputPort();
                List entries = getInputTableEntries(inputPort);
                addData(entries);
            }
        }

        private void updateDataOutput() {
            if (connectionNode instanceof PFDMultipleOutputInterface) {
                PFDMultipleOutputInterface multiOutputNode = (PFDMultipleOutputInterface) connectionNode;
                for (int i = 0; i < multiOutputNode.getNumOutputPorts(); i++) {
                    PFDPort outputPort = multiOutputNode.getOutputPort(i);
                    List entries = getOutputTableEntries(outputPort);
                    addData(entries);
                }
            } else {
                PFDPort outputPort = connectionNode.getOutputPort();
                List entries = getOutputTableEntries(outputPort);
                addData(entries);
            }
        }

        /**
         * Each entry is an Object[] whose k-th element goes to column k; elements past the second
         * are dropped and entries that are not arrays are skipped.
         */
        private void addData(List entries) {
            if (entries == null) {
                return;
            }

            for (int i = 0; i < entries.size(); i++) {
                Object o = entries.get(i);
                if (o instanceof Object[]) {
                    Object[] rowData = (Object[]) o;
                    for (int k = 0; k < rowData.length && k < data.length; k++) {
                        data[k].add(rowData[k]);
                    }
                }
            }
        }

        /**
         * Returns null, meaning no rows, for a null port or one that is not a valid interactive
         * destination. Otherwise it gives one row per non-collapsed incoming link, then an empty
         * row when canAcceptNewLink allows another; example: links A and collapsed B with room for
         * more yield a row for A and an empty slot, both labelled with the same port name.
         */
        private List getInputTableEntries(PFDPort port) {
            if (port == null || port.isValidToPort() == false || port.isValidInteractiveToPort() == false) {
                return null;
            }

            List entries = new Vector<Object[]>();
            String portName = PFDDialogUtil.getPortName(port);

            List links = port.getToLinks();
            for (int i = 0; i < links.size(); i++) {
                PFDLink link = (PFDLink) links.get(i);

                // ignore collapsed links
                if (!link.isCollapsed()) {
                    InputNodeCellEntry nodeData = new InputNodeCellEntry(port, link);
                    Object[] rowData = {portName, nodeData};
                    entries.add(rowData);
                }
            }

            if (port.canAcceptNewLink() == true) {
                InputNodeCellEntry nodeData = new InputNodeCellEntry(port, null);
                Object[] rowData = {portName, nodeData};
                entries.add(rowData);
            }

            return entries;
        }

        /**
         * Output counterpart of getInputTableEntries: it checks the port as a valid interactive
         * source, lists the non-collapsed outgoing links, and adds the empty row when
         * canDragNewLink allows a new link.
         */
        private List getOutputTableEntries(PFDPort port) {
            if (port == null || port.isValidFromPort() == false || port.isValidInteractiveFromPort() == false) {
                return null;
            }

            List entries = new Vector<Object[]>();
            String portName = PFDDialogUtil.getPortName(port);

            List links = port.getFromLinks();
            for (int i = 0; i < links.size(); i++) {
                PFDLink link = (PFDLink) links.get(i);
                // ignore collapsed links
                if (!link.isCollapsed()) {
                    OutputNodeCellEntry nodeData = new OutputNodeCellEntry(port, link);
                    Object[] rowData = {portName, nodeData};
                    entries.add(rowData);
                }
            }

            if (port.canDragNewLink() == true) {
                OutputNodeCellEntry nodeData = new OutputNodeCellEntry(port, null);
                Object[] rowData = {portName, nodeData};
                entries.add(rowData);
            }

            return entries;
        }
    }
}
