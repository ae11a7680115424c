package com.ralnoro.graphics.components.pfd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
 * This class displays a table
 */
public class PFDTableNode extends PFDAbstractNode implements AdjustmentListener, PFDLabeledNodeInterface {

  /**
   * Prefix for this class's resource keys, so "tableModel.ex.txt" is looked up under this class's
   * own name.
   */
  public static final String RB_KEY = "PFDTableNode.";

  private PFDText label = null;

  //Table
  private PFDTablePrimitive table = null;
  /**
   * Ports are indexed [table][row], with one input and one output per row. The row arrays are
   * sized from each model's row count when the ports are created.
   */
  private PFDPort inPort[][] = null;
  private PFDPort outPort[][] = null;
  String text;
  boolean showPorts = true;
  Point tableLocation;
  Dimension tableSize;
  /**
   * Models are serialized. The JTables and scroll pane are transient and are rebuilt from these
   * models after deserialization.
   */
  TableModel tableModel[];
  transient private JTable jtable[];
  transient JScrollPane js;

  /**
   * Create a new <CODE>PFDTableNode</CODE> object.
   * @param loc the location.
   * @param size the size.
   * @param tm the <CODE>TableModel</CODE> to use.
   * @param label the caption.
   */
  public PFDTableNode (Point loc, Dimension size, TableModel tm, String label) {
    // Rejects a null model so that initialize always builds exactly one table from it.
    if ( tm == null) throw new IllegalArgumentException(RB.getStringResource(RB_KEY, "tableModel.ex.txt"));
    setBreakable(false);
    tableLocation = loc;
    tableSize = size;
    tableModel = new TableModel[1];
    tableModel[0] = tm;
    text = label;
    initialize();
  }
  /**
   * Create a new <CODE>PFDTableNode</CODE> object.
   * @param loc the location.
   * @param size the size.
   * @param tm the <CODE>TableModel</CODE>s to use.
   * @param label the caption.
   */
  public PFDTableNode (Point loc, Dimension size, TableModel tm[], String label) {
    // Only a null array is rejected here; the elements are passed on to JTable as they are.
    if ( tm == null) throw new IllegalArgumentException(RB.getStringResource(RB_KEY, "tableModel.ex.txt"));
    setBreakable(false);
    tableLocation = loc;
    tableSize = size;
    tableModel = tm;
    text = label;
    initialize();
  }
  /**
   * This method is guaranteed to return the same Component object every call.
   *
   * @param index index of the table to return
   * @return the <CODE>JTable</CODE> used by this table node.
   */
  public JTable getTableComponent(int index) {
    if (index < 0 || index >= jtable.length) throw new IllegalArgumentException(RB.getStringResource(RB_KEY, "tableIndex.ex.txt"));
    return jtable[index];
  }
  /**
   * Get the contained <CODE>PFDText</CODE> label.
   * @return the contained <CODE>PFDText</CODE> label.
   */
  public PFDText getLabel() {
    return label;
  }
  /**
   * Accessor for the attribute <CODE>showPorts</CODE>.
   *
   * @return the <CODE>showPorts</CODE> attribute
   */
  public boolean isForceShowPorts() {
    return showPorts;
  }
  /**
   * Mutator for the attribute <CODE>showPorts</CODE>. Shows or hides
   * the input and output ports of every row.
   *
   * @param b if <CODE>true</CODE> then the input and output ports
   * are shown, otherwise they are hidden.
   */
  public void setForceShowPorts(boolean b) {
    // Returns early when the value is unchanged, which skips the per-row loop.
    if (showPorts == b) return;
    showPorts = b;
    for (int i = 0; i < jtable.length; i++) {
      int rows = portRows(i);
      for (int j=0; j<rows;j++) {
    	inPort[i][j].setVisible(b);
    	outPort[i][j].setVisible(b);
      }
    }
  }
  /**
   * The rows of table i that have ports: rows added to the model after the ports were made have none.
   */
  private int portRows(int i) {
    return Math.min(jtable[i].getModel().getRowCount(), inPort[i].length);
  }
  /**
   * Checks the table index and row against the rows that have ports before any port access.
   */
  private void checkPort(int index, int row) {
    if (index < 0 || index >= jtable.length) throw new IllegalArgumentException(RB.getStringResource(RB_KEY, "tableIndex.ex.txt"));
    int rows = portRows(index);
    if (row < 0 || row >= rows) throw new IllegalArgumentException(RB.getStringResource(RB_KEY, "tableRow.ex.txt"));    
  }
  /**
   * Get the row input <CODE>PFDPort</CODE>.
   * @param index the table index
   * @param row the table row
   * @return the row input <CODE>PFDPort</CODE>.
   */
  public PFDPort getInPort(int index, int row) {
	checkPort(index, row);
    return inPort[index][row];
  }
  /**
   * Get the row output <CODE>PFDPort</CODE>.
   * @param index the table index
   * @param row the table row
   * @return the row output <CODE>PFDPort</CODE>.
   */
  public PFDPort getOutPort(int index, int row) {
	checkPort(index, row);
    return outPort[index][row];
  }
  /**
   * Initialize the node.
   */
  protected void initialize() {
    label = new PFDText(text);
    if (tableModel == null) {
      jtable = new JTable[1];
      jtable[0] = new JTable();
    }
    else {
      jtable = new JTable[tableModel.length]; 
      for (int i=0;i<tableModel.length;i++) {
        jtable[i] = new JTable(tableModel[i]);   
      }
    }
    // Several tables are stacked in one panel. Each header is added by hand, because a JScrollPane
    // only places the header of the table it views directly.
    if (jtable.length>1) {
      JPanel panel = new JPanel();
      panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
      for (int i=0;i<jtable.length;i++) {    
        jtable[i].getTableHeader().setBackground(new Color(95,98,139));
        jtable[i].getTableHeader().setForeground(Color.white);
        jtable[i].sizeColumnsToFit(-1);
        JPanel tabPanel = new JPanel(new BorderLayout());
        tabPanel.add(jtable[i].getTableHeader(), BorderLayout.NORTH);
        tabPanel.add(jtable[i], BorderLayout.CENTER);
        // Every table is forced to the node width and keeps its own preferred height.
        Dimension d = new Dimension(tableSize.width, tabPanel.getPreferredSize().height);
        tabPanel.setPreferredSize(d);
        panel.add(tabPanel);
      }
      js = new JScrollPane(panel);
    }
    else {
      jtable[0].getTableHeader().setBackground(new Color(95,98,139));
      jtable[0].getTableHeader().setForeground(Color.white);
      jtable[0].sizeColumnsToFit(-1);
      Dimension d = new Dimension(tableSize.width, jtable[0].getPreferredSize().height);
      jtable[0].setPreferredSize(d);
      js = new JScrollPane(jtable[0]);
    }
    js.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    js.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    
    // scroll by one row
    int rh = jtable[0].getRowHeight();
    js.getVerticalScrollBar().setBlockIncrement(rh);
    js.getVerticalScrollBar().setUnitIncrement(rh);
	// Lets ports follow the rows as the table scrolls.
	js.getVerticalScrollBar().addAdjustmentListener(this); 

    table = new PFDTablePrimitive(js);
    table.setDraggable(false);
    table.setSelectable(false);
	table.setBBox(tableLocation, tableSize);

	int tables  = jtable.length;
    inPort = new PFDPort[tables][];
    outPort = new PFDPort[tables][];

    for (int i=0; i<tables;i++) {
      int rows = jtable[i].getModel().getRowCount();
      inPort[i] = new PFDPort[rows];
      outPort[i] = new PFDPort[rows];
  	  for (int j=0;j<rows;j++) {
        inPort[i][j] = new PFDPort();
  	    // Names follow "table<i> input<j>"; for example, table 1 row 2 gives "table1 input2".
  	    // getPort looks ports up by these names.
  	    inPort[i][j].setName("table"+i + " input"+ j);
	    // Input ports may only end links and output ports may only start them. getParents and
	    // getChildren rely on this.
	    inPort[i][j].setValidFromPort(false);
	    inPort[i][j].setValidToPort(true);
        inPort[i][j].setToLinkDirection(0.0);
	    inPort[i][j].setType(0);
	    inPort[i][j].setToLinkSpot(0x8);
	    inPort[i][j].getBrush().setColor(Color.black);
        outPort[i][j] = new PFDPort();
  	    outPort[i][j].setName("table"+ i + " output" + j);
	    outPort[i][j].setValidFromPort(true);
	    outPort[i][j].setValidToPort(false);
        outPort[i][j].setFromLinkDirection(0.0);
	    outPort[i][j].setType(0);
	    outPort[i][j].setFromLinkSpot(0x4);
	    outPort[i][j].getBrush().setColor(Color.black);
      }        
	}
    addPrimitive(label);
    addPrimitive(table);
	for (int i=0; i<tables;i++) {
	   int rows = jtable[i].getModel().getRowCount();
	   for (int j=0;j<rows; j++) {
    	   addPrimitive(inPort[i][j]);
    	   addPrimitive(outPort[i][j]);
       }
    }
    layoutChildren();
  }
  
  /**
   * Called only after deserialization. It rebuilds the Swing components and the table primitive
   * but keeps the deserialized label and port arrays, so only the table is added again.
   */
  protected void reInitialize() {
    if (tableModel == null) {
      jtable = new JTable[1];
      jtable[0] = new JTable();
    }
    else {
      jtable = new JTable[tableModel.length]; 
      for (int i=0;i<tableModel.length;i++) {
        jtable[i] = new JTable(tableModel[i]);   
      }
    }
    if (jtable.length>1) {
      JPanel panel = new JPanel();
      panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
      for (int i=0;i<jtable.length;i++) {    
        jtable[i].getTableHeader().setBackground(new Color(95,98,139));
        jtable[i].getTableHeader().setForeground(Color.white);
        jtable[i].sizeColumnsToFit(-1);
        JPanel tabPanel = new JPanel(new BorderLayout());
        tabPanel.add(jtable[i].getTableHeader(), BorderLayout.NORTH);
        tabPanel.add(jtable[i], BorderLayout.CENTER);
        Dimension d = new Dimension(tableSize.width, tabPanel.getPreferredSize().height);
        tabPanel.setPreferredSize(d);
        panel.add(tabPanel);
      }
      js = new JScrollPane(panel);
    }
    else {
      jtable[0].getTableHeader().setBackground(new Color(95,98,139));
      jtable[0].getTableHeader().setForeground(Color.white);
      jtable[0].sizeColumnsToFit(-1);
      Dimension d = new Dimension(tableSize.width, jtable[0].getPreferredSize().height);
      jtable[0].setPreferredSize(d);
      js = new JScrollPane(jtable[0]);
    }
    js.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    js.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    
    // scroll by one row
    int rh = jtable[0].getRowHeight();
    js.getVerticalScrollBar().setBlockIncrement(rh);
    js.getVerticalScrollBar().setUnitIncrement(rh);
	js.getVerticalScrollBar().addAdjustmentListener(this); 

    table = new PFDTablePrimitive(js);
    table.setDraggable(false);
    table.setSelectable(false);
	table.setBBox(tableLocation, tableSize);

    addPrimitive(table);
  }

  /**
   * Ports are placed relative to the table box, so they must follow any forced box change.
   */
  public void setForcedBBox(int x, int y, int w, int h) {
    super.setForcedBBox(x, y, w, h);
    layoutPorts();
  }
  /**
   * Negated scrollbar value, in pixels; scrolling down moves the ports up.
   */
  int scrolledY = 0;
  /**
   * Scale of the last rendered view. It divides Swing pixel sizes in layoutPorts.
   */
  double verticalScale = 1.0; 
  /**
   * Overriden to layout the contained table, label, and ports.
   */
  protected void layoutChildren() {
   table.getRBBox();
   Point p = new Point();
   table.getSpotLocation(2, p);
   label.setHorizontalAlignment(0);
   label.setVerticalAlignment(2);
   label.setBBox(p.x, p.y, 0, 0);
   layoutPorts();
   calculateBBox();
  }
  protected void layoutPorts() {
    Rectangle bb = table.getRBBox();
    Dimension d;
    int xi, xo, y;
   
    boolean clipped = false;
    int tables = jtable.length;
    int rows;
    int rh, th, tabHeight = 0;
    Rectangle r;
    for (int i=0; i<tables;i++) {
  	  rows = portRows(i);
	  rh = jtable[i].getRowHeight();
	  // Rounds to nearest. For example, a row height of 16 at scale 1.5 gives 10.67 + 0.5,
	  // truncated to 11.
	  rh = (int)(rh / verticalScale + 0.5);
      th = jtable[i].getTableHeader().getHeight();
      // The header height is 0 before it has been laid out, so the preferred height is used
      // instead.
      if (th == 0) {
        d = jtable[i].getTableHeader().getPreferredSize();
        th = d.height;
      }
	  th = (int)(th / verticalScale + 0.5);
      for (int j=0;j<rows;j++) {
        r = jtable[i].getCellRect(j, 0, true);
        xi = bb.x + r.x - 1;
        xo = bb.x + bb.width + r.x - 1;
        // Vertical middle of row j. For example, bb.y 100, header 20, row height 16, row 2, first
        // table, no scroll gives 100 + 20 + 40 = 160.
        y = tabHeight + bb.y + th + (int)((j + .5) *rh) + (int)Math.round(scrolledY / verticalScale);
        // Rows scrolled outside the table box are hidden. The clipped flag is set again for every
        // row.
        if (y < bb.y || y > bb.y + bb.height) {
 	      inPort[i][j].setVisible(false);
	      outPort[i][j].setVisible(false);
	      clipped = true;
	    }
        else {
	      inPort[i][j].setVisible(showPorts);
	      outPort[i][j].setVisible(showPorts);
	      clipped = false;
	    }
        // clamp to the table bounds
        y = Math.max(y, bb.y);
        y = Math.min(y, bb.y + bb.height);
        // Clipped ports get a 3x3 box pushed 3 pixels outward from the table sides.
        if (clipped) {
      	  inPort[i][j].setBBox(xi - 3, y - 3, 3, 3);
      	  outPort[i][j].setBBox(xo + 3, y - 3, 3, 3);
        }
	    else {
	      inPort[i][j].setBBox(xi, y, 1, 1);
	      outPort[i][j].setBBox(xo, y, 1, 1);
	    }
      }
      // Adds this table's scaled height plus its header, so the next table's rows start below it.
      tabHeight += (int)(jtable[i].getPreferredSize().height / verticalScale + 0.5) + th; 
    }
 }	
  public void adjustmentValueChanged(AdjustmentEvent e)
  {
  	JScrollBar sb = (JScrollBar) e.getAdjustable();
  	// Scrollbar value 50 gives scrolledY -50, which moves every port up by 50.
  	scrolledY = -sb.getValue();
    layoutPorts();
  }
  /**
   * Create a copy PFDTableNode.
   *
   * @param cloneTable a <CODE>Hashtable</CODE> used to clone link
   * connections
   * @return a copy of the original
   */
  public Object cloneObject(Hashtable cloneTable) {
    // The clone receives the same TableModel array, so both nodes show the same model objects.
    PFDTableNode clone = new PFDTableNode(table.getLocation(), table.getSize(), tableModel, text);
    // A new node starts with ports shown, so only a false value changes anything here.
    clone.setForceShowPorts(isForceShowPorts());
    label.copyObject(clone.getLabel());
    // Maps the node, its table primitive and every port to their copies so links can be
    // reconnected to the clone.
    cloneTable.put(this, clone);
    cloneTable.put(this.table, clone.table);
    for (int i=0; i<jtable.length;i++) {
      int r = portRows(i);
	  for (int j=0;j<r;j++) {
        cloneTable.put(getInPort(i, j), clone.getInPort(i, j));
        cloneTable.put(getOutPort(i, j), clone.getOutPort(i, j));
      }
    }
    return clone;
  }
  /**
   * Get the named port.
   *
   * @param name the name of the port
   * @return the named port or <CODE>null</CODE> if the port is not
   * found.
   */
  public PFDPort getPort(String name) {
    // A null name returns null instead of throwing.
    if (name == null) return null;
    for (int i=0; i<jtable.length;i++) {
      int r = portRows(i);
	  for (int j=0;j<r;j++) {
        // Linear search through every table; the first port with a matching name wins.
        if (getInPort(i, j) != null && name.equals(getInPort(i, j).getName())) return getInPort(i, j);
        if (getOutPort(i, j) != null && name.equals(getOutPort(i, j).getName())) return getOutPort(i, j);
      }
    }
    return null;
  }
  /**
   * The <CODE>addPort</CODE> method does nothing for this type of
   * node.
   *
   * @param name an identifier for the <CODE>PFDPort</CODE>.
   * @param position the relative position. This value is ignored
   * since the position is set by the node.
   */
  public void addPort(String name, int position) {
    
  }
  /**
   * The <CODE>removePort</CODE> method does nothing for this type of
   * node.
   *
   * @param name
   */
  public void removePort(String name) {
  }
  
  /**
   * The ports are laid out again only after rendering at a new scale, since their positions depend
   * on verticalScale.
   */
  protected synchronized void render(Graphics2D g2d, PFDView v) { 
    boolean scaleChanged = verticalScale != v.getScale();
    if (scaleChanged)
      verticalScale = v.getScale();
	super.render(g2d, v);
    if (scaleChanged)
      layoutPorts();
  }
  /**
   * Get the center location.
   *
   * @return the center location.
   */
  public Point getCenterLocation() {
    return getSpotLocation(0,null);
  }
  /**
   * Set the center location
   *
   * @param p the specified center point
   */
  public void setCenterLocation(Point p) {
    // Integer division; for example, a width of 101 shifts the location left by 50.
    setLocation(p.x-bbox.width/2, p.y-bbox.height/2);
  }
  /**
   * Returns the input <CODE>PFDPort</CODE>.
   *
   * @return the input <CODE>PFDPort</CODE>.
   */
  public PFDPort getInputPort() {
    // Requires at least one row in the first table, otherwise the array access throws.
    return inPort[0][0]; 
  }

  /**
   * Returns the output <CODE>PFDPort</CODE>.
   *
   * @return the output <CODE>PFDPort</CODE>.
   */
  public PFDPort getOutputPort() {
    return outPort[0][0];
  }

  /**
   * The <CODE>setVisible</CODE> method is overriden to also show or
   * hide the tables, their headers and the scroll pane.
   *
   * @param b if <CODE>true</CODE> make the receiver visible,
   * otherwise hide the receiver.
   */
  public void setVisible( boolean b ) {
	  
  	// Also hides the Swing components; the ports are not changed here.
  	super.setVisible(b);
    for (int i=0; i<jtable.length;i++) {
      jtable[i].getTableHeader().setVisible(b);
      jtable[i].setVisible(b);
    }
    js.setVisible(b);
  }

  /**
   * Used to drive the layout manager; 
   *
   * @return returns a <CODE>Vector</CODE> of the nodes linked to
   * the input ports.
   */
  protected Vector getParents() {
    Vector pv = new Vector();
    // tableModel and the port arrays have the same length, because initialize builds one table per
    // model.
    for (int i=0; i<tableModel.length; i++) {
      for (int j=0; j<inPort[i].length; j++) {
	    PFDPort p;
	    p = inPort[i][j];
	    // Collects each linked source node once and skips links with no source node.
	    if (p.isValidToPort()) {
	      Vector inLinks = p.getToLinks();
	      PFDLink l;
	      for (int k = 0; k < inLinks.size(); k++) {
	        l = (PFDLink)inLinks.elementAt(k);
	        if (l.getFromNode() != null) {
	          if (!pv.contains(l.getFromNode())) pv.addElement(l.getFromNode());
	        }
	      }
	    }
	  }
    }
    return pv;
  }
  /**
   * Used to drive the layout manager; 
   *
   * @return returns a <CODE>Vector</CODE> of the nodes linked to
   * the output ports.
   */
  protected Vector getChildren() {
    Vector cv = new Vector();
    for (int i=0; i<tableModel.length; i++) {
      for (int j=0; j<outPort[i].length; j++) {
     	PFDPort p;
        p = outPort[i][j];
        if (p.isValidFromPort()) {
          Vector outLinks = p.getFromLinks();
          PFDLink l;
          for (int k = 0; k < outLinks.size(); k++) {
            l = (PFDLink)outLinks.elementAt(k);
            if (l.getToNode() != null) {
              if (!cv.contains(l.getToNode())) cv.addElement(l.getToNode());
            }
          }
        }
      }
    }
    return cv;
  }
  /**
   * This method overridden to initialise the transient variable.
   *
   * @param in used to read the contents of the object
   * @exception IOException when operation cannot be performed
   * @exception ClassNotFoundException when object cannot be found
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    // The old table primitive must be removed first, because reInitialize replaces the table field
    // and adds a new one.
    removePrimitive(table);
    reInitialize();
  }
}
