/*
 * Builds a Gantt chart display inside a Matrix and keeps it in step with its models. construct()
 * looks up the task, start/finish, target, marker and calendar variables by role and derives the
 * date-axis range and format from them. It then builds or reuses a TreeTable of task rows, sets up
 * the date and task axis cell models and the scroll models, fills a GanttChartCellModel and a
 * legend, and passes them to cell factories that create the chart components.
 * cleanMatrixContainer() saves the first chart cell's memento and the table's focus, which
 * construct() restores on the next build. The column variable list from
 * addToComponentVariableArrayList and a GanttTableDataModel must be in place before construct()
 * can build anything. Listeners and relays copy column order, widths and sort state from the table
 * to the TableAxisModel, and copy model property changes back to the table.
 */
package com.ralnoro.graphics.util.cell.ganttchart;

import com.ralnoro.graphics.components.AxisModel;
import com.ralnoro.graphics.components.BrushModel;
import com.ralnoro.graphics.components.CompoundTimeAxisModel;
import com.ralnoro.graphics.components.DataElementStyles;
import com.ralnoro.graphics.components.FillStyle;
import com.ralnoro.graphics.components.GraphActionEvent;
import com.ralnoro.graphics.components.GraphConstants;
import com.ralnoro.graphics.components.LegendModel;
import com.ralnoro.graphics.components.LineStyle;
import com.ralnoro.graphics.components.MarkerStyle;
import com.ralnoro.graphics.components.PickInfo;
import com.ralnoro.graphics.components.TableAxisColumn;
import com.ralnoro.graphics.components.TableAxisModel;
import com.ralnoro.graphics.components.TableAxisZone;
import com.ralnoro.graphics.components.TreeIconModel;
import com.ralnoro.graphics.components.ganttchart.GanttChartModel;
import com.ralnoro.graphics.util.cell.AxisCell;
import com.ralnoro.graphics.util.cell.AxisCellModel;
import com.ralnoro.graphics.util.cell.CompoundTimeAxisCell;
import com.ralnoro.graphics.util.cell.CompoundTimeAxisCellModel;
import com.ralnoro.graphics.util.cell.DataSource;
import com.ralnoro.graphics.util.cell.GTKUtil;
import com.ralnoro.graphics.util.cell.LegendCell;
import com.ralnoro.graphics.util.cell.LegendCellModel;
import com.ralnoro.graphics.util.cell.Matrix;
import com.ralnoro.graphics.util.cell.MatrixModel;
import com.ralnoro.graphics.util.cell.RB;
import com.ralnoro.graphics.util.cell.SimpleModelInterface;
import com.ralnoro.graphics.util.gl.Channel;
import com.ralnoro.graphics.util.gtk.ColorVector;
import com.ralnoro.graphics.util.gtk.ContinuousRangeToNumericMapper;
import com.ralnoro.graphics.util.gtk.GTKFormat;
import com.ralnoro.graphics.util.gtk.IntegerVector;
import com.ralnoro.graphics.util.gtk.MissingValueException;
import com.ralnoro.graphics.util.gtk.NumericVariable;
import com.ralnoro.graphics.util.gtk.StringPipe;
import com.ralnoro.graphics.util.gtk.StringToColorMapper;
import com.ralnoro.graphics.util.gtk.StringToNumericMapper;
import com.ralnoro.graphics.util.gtk.StringVariable;
import com.ralnoro.graphics.util.gtk.StringVector;
import com.ralnoro.graphics.util.gtk.ValueMap;
import com.ralnoro.graphics.util.gtk.Variable;
import com.ralnoro.measures.BaseLength;
import com.ralnoro.swing.visuals.treetable.CellAction;
import com.ralnoro.swing.visuals.treetable.CellActionEvent;
import com.ralnoro.swing.visuals.treetable.SasCellEditor;
import com.ralnoro.swing.visuals.treetable.SasCellRenderer;
import com.ralnoro.swing.visuals.treetable.TreeTable;
import com.ralnoro.swing.visuals.treetable.TreeTableModel;
import com.ralnoro.swing.visuals.treetable.TreeTableRow;
import com.ralnoro.text.SASFormat;
import com.ralnoro.util.Util;

import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JComponent;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * com.ralnoro.graphics.util.cell.ganttchart.GanttChartMatrix
 * GanttChartMatrix extends Matrix to support the GanttChart display.
 * 
 */
public class GanttChartMatrix extends Matrix 
{

   /**
    * Prefix passed together with a resource key to RB.getStringResource for this class's exception
    * messages and default legend texts.
    */
   public static final String RB_KEY = "GanttChartMatrix.";
   
   /**
    * Variables bound from the main data source by role in construct(), each null when its role has
    * no variable; the date range, the format check and the legend builders decide from these nulls
    * which bars and entries exist.
    */
   Variable earlyStartGtkVar = null;
   Variable earlyFinishGtkVar = null;
   Variable lateStartGtkVar = null;
   Variable lateFinishGtkVar = null;
   Variable resourceStartGtkVar = null;
   Variable resourceFinishGtkVar = null;
   Variable actualStartGtkVar = null;
   Variable actualFinishGtkVar = null;
   Variable baselineStartGtkVar = null;
   Variable baselineFinishGtkVar = null;
   Variable durationGtkVar = null;
   Variable targetGtkVar = null;
   Variable taskGtkVar = null;
   Variable markerPosGtkVar = null;
   /**
    * Taken from the annotation data source, not the main one, and reset to null on each
    * construct() when no annotation source is set.
    */
   Variable annoPosGtkVar = null; 
   Variable calendarGtkVar = null;
   /**
    * Ordered table column variables built by addToComponentVariableArrayList; entry ii becomes the
    * identifier of table column ii in _createTable, and construct() builds nothing while this is
    * null.
    */
   private ArrayList componentVariableArrayList = null;
   /**
    * Successor variables, each also appended to componentVariableArrayList; the list is handed to
    * the cell model through setSuccesorVariables.
    */
   private ArrayList componentSuccessorVariableArrayList =null;
     
   // State:
   private transient GanttChartMatrixModel model;
   /**
    * Overall date range of all bound start/finish pairs plus target, marker and annotation
    * positions, written by _findDateAxisRange and fed into the date-axis mapper as its input
    * minimum and maximum.
    */
   private double rangeMin=0, rangeMax=0;
   /**
    * Format shared by the date variables, or a localized DATE7. format when none of them has one.
    */
   private transient GTKFormat dateAxisFormat;
   /**
    * Legend entry count for the slack-time and style-by legends; the string-vector builders set it
    * and the colour and marker builders size their vectors from it, so strings must be built
    * first.
    */
   private int numLegendEntries;
   /**
    * Entry count for the legend without slack time, set by _makeStringVectorWithOutSlackTime and
    * read by its matching colour and marker builders.
    */
   private int numSlackLegendEntries;
   /**
    * Column of the task variable in the current table model, -1 until found; the double-click
    * relay, selection restore, expansion state and row lookups all read task values from rows
    * through this index.
    */
   private int taskIdx = -1;
   
   /**
    * Same object is given to both axis cell models, so changing it here changes their margins;
    * construct() sets its height to half a row and validateTree() may put back its earlier value.
    */
   private transient Dimension margin = new Dimension(0,0);
   /**
    * Shared with the cell model through setOuterMargin; construct() writes the date axis
    * adjustment into left, and validateTree() restores all four sides when the top comes out as 0
    * after layout.
    */
   private transient Insets outerMargin = new Insets(0,0,0,0);

   // Locally managed AWT components
   private transient ArrayList ganttCells;
   /**
    * Date axis cells, created only when the date axis is placed outside the chart cell.
    */
   private transient ArrayList depAxisCells;
   /**
    * Cell model created fresh by every construct() and set to null by cleanMatrixContainer(); the
    * column model listener checks it for null before using it.
    */
   private transient GanttChartCellModel cellModel;
   /**
    * These flags are never changed in this class, so construct() always draws both axes inside the
    * chart cell and skips the separate axis cell factories.
    */
   private boolean dateAxisInsideCell         = true;
   private boolean idAxisInsideCell           = true;
   /**
    * Current tree table; replaced each time _createTable runs for a new table model, and null
    * before the first one.
    */
   protected TreeTable treeTable              = null;
   /**
    * Whether the table owned keyboard focus when cleanMatrixContainer() ran, so construct() can
    * give focus back after the rebuild.
    */
   private boolean treeTableHadFocus          = false;
   /**
    * Fallback depth used when the TableAxisModel's preferred expansion depth is Integer.MAX_VALUE;
    * updated by TreeExpansionDepth property events.
    */
   protected int treeTableInitialDepth        = Integer.MAX_VALUE;
   /**
    * One listener instance, removed from the old table and added to each new one, so every table
    * holds exactly one registration.
    */
   private ActionListener treeSortListener    = null;
   /**
    * Re-entry guard set while _getSortInfoFromTable writes table sort state into the model; while
    * it is set, _applySort does not clear or re-sort the table.
    */
   private boolean inhibitTableSettings       = false;

   /**
    * Model object of the data source that the current tree table was built from; a different
    * object makes construct() build a new table.
    */
   private Object dataSourceTableModel        = null;
   /**
    * Supplies the variable for each role name; addToComponentVariableArrayList reads from it, and
    * construct() asks it for the style-by variable.
    */
   private GanttTableDataModel gcTableDataModel = null;
   /**
    * True when the last _createTable call for the current model returned false; construct() then
    * stops before configuring any cell.
    */
   private boolean emptyTableModel            = false;
   /**
    * Second and third data sources passed to the chart cells; replacing either one triggers a
    * rebuild.
    */
   private DataSource annoDataSource          = null;
   private DataSource breaktimeDataSource     = null;
   
   /**
    * Memento of the first Gantt cell, saved in cleanMatrixContainer() and handed to the next cell
    * model; cleared when construct() finds no data source.
    */
   private GanttChartComposite.Memento lastValidMemento;
   
   /**
    * Fully transparent colour for legend slots whose fill style is hidden or missing.
    */
   private static final Color INVISIBLE_COLOR = new Color(0, 0, 0, 0);

   /**
    * Table model of the data source, captured in construct() to locate the task column.
    */
   private TableModel tableModel = null;

   /**
    * Date-axis mapper reused across rebuilds; construct() resets its format and input range every
    * time.
    */
   private final transient ContinuousRangeToNumericMapper dependentAxisMapper  = new ContinuousRangeToNumericMapper();

   /**
    * Relays created once and re-registered on each new table or TableAxisModel, so their identity
    * stays stable for the remove-then-add pattern.
    */
   private final transient DoubleClickToGraphActionRelay doubleClickListener = new DoubleClickToGraphActionRelay();
   private final transient CellActionRelay cellActionListener = new CellActionRelay();
   private final transient TableAxisModelToTreeTableRelay tamChangeListener = new TableAxisModelToTreeTableRelay();
   /**
    * Colours and values of the last style-by legend, exposed through the getters; null until such
    * a legend has been built.
    */
   private Color[] colorByLegendColors;
   private String[] colorByLegendValues;
   
   /**
    * @param channel for GL generation in the Matrix containing GanttCharts
    */
   public GanttChartMatrix(Channel channel) {
      // Only hands the channel to Matrix; no chart exists until a model is set and construct()
      // runs.
      super(channel);
   }

   
   /**
    * An identical instance is ignored; otherwise reconstruct() is called before the "model"
    * property change fires.
    */
   public void setModel(GanttChartMatrixModel newModel) {
      if (model!=newModel) {
         GanttChartMatrixModel oldModel = model; 
         model = newModel;
         reconstruct();
         firePropertyChange("model", oldModel, newModel);
      }
   }


   public GanttChartMatrixModel getModel() {
      return model;
   }

   /**
    * Gives Matrix the Gantt model through its generic accessor.
    */
   protected MatrixModel getMatrixModel() {
      return getModel();
   }

   
   /**
    * Records whether the table has keyboard focus before tearing down. If the first chart cell
    * reports isValidateTree, its memento is kept in lastValidMemento for the next cell model. The
    * cell is disposed before the superclass clears the container, and the cached axis cells and
    * cell model are dropped after that.
    */
   protected void cleanMatrixContainer() {
      Object focusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
      treeTableHadFocus = (focusOwner==treeTable);
      if (ganttCells!=null) {
         GanttChartComposite cell0 = (GanttChartComposite) ganttCells.get(0);
         if (cell0!=null) {
            if (cell0.isValidateTree())
               lastValidMemento = (GanttChartComposite.Memento) cell0._getMemento();
            cell0.dispose();
         }
         ganttCells = null;
      }
      super.cleanMatrixContainer();
      depAxisCells = null;
      cellModel = null;
   }	
   
   /**
    * Rebuilds the whole chart; synchronized so that two calls do not interleave on the shared
    * fields. It throws IllegalStateException when the data source or task variable is missing, or
    * when no start/finish pair is bound. It returns early with nothing built when no column
    * variables are listed, when the model is null, or when no table could be created.
    */
   protected synchronized void construct() {
      // Check for necessary components
      DataSource dataSource = getDataSource();
      // The memento is dropped before throwing, so a data source set later starts from a fresh
      // cell state.
      if (dataSource==null) {
         lastValidMemento = null;
         if (cellModel!=null)
            cellModel.setMemento(null);
         throw new IllegalStateException(RB.getStringResource("dataSourceNotSpecified.ex.txt"));
      }      
      
      // A new cell model on every rebuild; only the saved memento is carried over from the
      // previous cells.
      cellModel = new GanttChartCellModel();
      
      if (lastValidMemento!=null)
         cellModel.setMemento(lastValidMemento);
      
      // Without column variables nothing can be mapped onto table columns, so the chart is left
      // empty.
      if(this.componentVariableArrayList == null){
    	  return;
      }
      GanttChartMatrixModel chartMatrixModel = getModel();
      if (chartMatrixModel==null)
         return;

      // Set up all GTK variables
      
      taskGtkVar = dataSource.getVariable( chartMatrixModel.getTaskRole(),0 );
      // The task role is looked up twice: with index 0 for the value used here, then without an
      // index to confirm that the role is bound at all.
      if (taskGtkVar==null){
         throw new IllegalStateException(RB.getStringResource(RB_KEY,"taskVariableNotSpecified.ex.txt"));
      }
      boolean IdFound = (dataSource.getVariable( chartMatrixModel.getTaskRole() )!=null);

      if(!IdFound)
         throw new IllegalStateException(RB.getStringResource(RB_KEY,"taskVariableNotSpecified.ex.txt"));

      // Each optional role resolves to null when unbound; which start/finish pairs are non-null
      // then decides the date range, the legend entries and the format check.
      earlyStartGtkVar       = dataSource.getVariable( chartMatrixModel.getEarlyStartRole(), 0 );
      earlyFinishGtkVar      = dataSource.getVariable( chartMatrixModel.getEarlyFinishRole(), 0 );
      lateStartGtkVar        = dataSource.getVariable( chartMatrixModel.getLateStartRole(),0 );
      lateFinishGtkVar       = dataSource.getVariable( chartMatrixModel.getLateFinishRole() ,0);
      resourceStartGtkVar    = dataSource.getVariable( chartMatrixModel.getResourceStartRole(), 0 );
      resourceFinishGtkVar   = dataSource.getVariable( chartMatrixModel.getResourceFinishRole() ,0);
      actualStartGtkVar      = dataSource.getVariable( chartMatrixModel.getActualStartRole(), 0 );
      actualFinishGtkVar     = dataSource.getVariable( chartMatrixModel.getActualFinishRole(), 0);
      baselineStartGtkVar    = dataSource.getVariable( chartMatrixModel.getBaselineStartRole() ,0);
      baselineFinishGtkVar   = dataSource.getVariable( chartMatrixModel.getBaselineFinishRole(), 0 );
      durationGtkVar         = dataSource.getVariable( chartMatrixModel.getDurationRole(), 0 );
      targetGtkVar           = dataSource.getVariable( chartMatrixModel.getTargetRole(), 0 );
      markerPosGtkVar        = dataSource.getVariable( chartMatrixModel.getMarkerPositionRole(), 0 );
      calendarGtkVar         = dataSource.getVariable( chartMatrixModel.getCalendarRole(), 0 );
      // Reset first, so a removed annotation data source does not leave an old position variable
      // in the date range.
      annoPosGtkVar = null;
      if (annoDataSource!=null)
         annoPosGtkVar          = annoDataSource.getVariable( chartMatrixModel.getAnnoPositionRole(), 0 );
      
      // Flags are converted to Boolean objects because the cell model setters take wrapper types.
      Boolean antialiasedGraphics = chartMatrixModel.getGanttChartModel().isAntialiasedGraphics() ? Boolean.TRUE : Boolean.FALSE;
      Boolean antialiasedText = chartMatrixModel.getGanttChartModel().isAntialiasedText() ? Boolean.TRUE : Boolean.FALSE;
      
      // Construct the dependent axis cell (with its dependent axis model).
      
      double depAxisLength = 100;
      // Date axis cell: East orientation with reference lines, no title, not primary, nominal
      // length 100; its background comes from the value cell style's first background colour and
      // its axis colour from the frame line.
      CompoundTimeAxisModel depAxisModel = chartMatrixModel.getGanttChartModel().getDateAxisModel();
      CompoundTimeAxisCellModel dependentAxisCellModel = new CompoundTimeAxisCellModel();
      dependentAxisCellModel.setAntialiasedGraphics(antialiasedGraphics);
      dependentAxisCellModel.setAntialiasedText(antialiasedText);      
      dependentAxisCellModel.setTimeAxisModel(depAxisModel);
      dependentAxisCellModel.setLength(new Double(depAxisLength));
      dependentAxisCellModel.setAxisOrientation("East");
      dependentAxisCellModel.setReferenceLinesVisible(Boolean.TRUE);
      dependentAxisCellModel.setTitleOn(Boolean.FALSE);
      dependentAxisCellModel.setPrimary(Boolean.FALSE);
      // Only the first background colour is used; with none set, the cell model keeps its own
      // default.
      Color[] c = depAxisModel.getValueCellStyle().getBackgroundColors();
      if (c!=null && c.length>0)
         dependentAxisCellModel.setBackgroundColor(c[0]);
      dependentAxisCellModel.setAxisColor(depAxisModel.getValueCellStyle().getFrameLineStyle().getColor());

      // Construct the independent axis cell (with its independent axis model).

      AxisModel indepAxisModel = new AxisModel();
      // Task axis is reversed and hidden; it only serves as the mapper from task values to row
      // positions in the chart.
      indepAxisModel.setReverseDirection(true);
      AxisCellModel independentAxisCellModel = new AxisCellModel();
      independentAxisCellModel.setLocale(dataSource.getLocale());
      double indepAxisOrigin = 0;
      TableAxisModel tableAxisModel = chartMatrixModel.getGanttChartModel().getTableAxisModel();
      // One task row is the value font size plus twice the vertical cell padding in px. For
      // example, font size 12 with 3 px padding gives 18, which is used as the table row height
      // and the axis tick interval, so chart rows and table rows line up.
      int indepAxisTickStride = (tableAxisModel.getValueTextStyle().getFont().getSize()+ 2*(int) chartMatrixModel.getGanttChartModel().getTableAxisModel().getCellPadding().getMagnitude("py"));  
      independentAxisCellModel.setAntialiasedGraphics(antialiasedGraphics);
      independentAxisCellModel.setAntialiasedText(antialiasedText);
      independentAxisCellModel.setAxisModel(indepAxisModel);
      independentAxisCellModel.setOrigin(new Double(indepAxisOrigin));
      independentAxisCellModel.setMajorTickInterval(new Double(indepAxisTickStride));
      independentAxisCellModel.setReferenceLinesVisible(Boolean.FALSE);
      independentAxisCellModel.setAxisOrientation("North");
      independentAxisCellModel.setMargin(margin);
      independentAxisCellModel.setMaximizeSpace(Boolean.FALSE);
      independentAxisCellModel.setAxisVisible(Boolean.FALSE);
      
      // Construct the table tree(s).
      
      tableModel = (TableModel) dataSource.getModel();
      // Task column position in the data source's table model, used later to read task values from
      // table rows.
      taskIdx = cellModel._findColumnIndex(taskGtkVar.getColumnName(), tableModel);
      boolean createNewTree = false;
      // Util.equal compares the stored model with the current one; only a first or different model
      // runs _createTable, otherwise the existing table keeps its expansion and selection.
      if (!Util.equal(dataSourceTableModel,dataSource.getModel())) {
         // Construct tree for the first time, or re-construct it for a new data source.
         dataSourceTableModel = dataSource.getModel();
         createNewTree = _createTable(dataSourceTableModel, 
                            chartMatrixModel.getGanttChartModel().getTableAxisModel(),
                            dataSource.getSelectionModel(),
                            dataSource.getLocale(),
                            dataSource.getSortStrategy());
         // A failed creation is remembered, so later rebuilds on the same model return early
         // without trying again.
         emptyTableModel = !createNewTree;
      }
      if (emptyTableModel)
         return;

      // Selection colours and whether rows may be selected come from the brush model; column
      // selection is always off.
      BrushModel brushModel = chartMatrixModel.getGanttChartModel().getBrushModel();
      treeTable.setSelectionBackground(brushModel.getSelectionColor());
      treeTable.setSelectionForeground(brushModel.getSelectionAccentColor());
      treeTable.setRowSelectionAllowed(brushModel.isSelectionAllowed());
      treeTable.setColumnSelectionAllowed(false);

      // Row height follows the axis stride. Listeners are removed before being added, so repeated
      // rebuilds on the same table register each relay only once.
      treeTable.setRowHeight(indepAxisTickStride);
      treeTable.removeMouseListener(doubleClickListener);
      treeTable.addMouseListener(doubleClickListener);
      treeTable.removeLinkListener(cellActionListener);
      treeTable.addLinkListener(cellActionListener);

      // Remove the old TableAxisModel from the model-relay and force the new one.
      tamChangeListener.setTableAxisModel(chartMatrixModel.getGanttChartModel().getTableAxisModel());

      // Configure the date axis mapper and the scroll models, and the component models
      // in the cell model, so we can call the Factory.

      dateAxisFormat = _findValidDateAxisFormat();
      // _findValidDateAxisFormat throws when the date variables disagree in kind; when none of
      // them carries a format, the axis uses a localized DATE7. format.
      if (dateAxisFormat == null)
    	  dateAxisFormat = dataSource.newLocalizedGTKFormat("DATE7."); 
      dependentAxisMapper.setFormat( dateAxisFormat);
      // Must run after the variables are bound above; it throws when no start/finish pair is
      // bound.
      _findDateAxisRange();
      dependentAxisMapper.setInputMin( rangeMin);
      dependentAxisMapper.setInputMax( rangeMax);
      dependentAxisCellModel.setMapper(dependentAxisMapper);
      dependentAxisCellModel.setMargin(margin);      

      // Scroll models are stored on the matrix model so that scroll positions survive rebuilds; a
      // missing model is created here, and the cell is told to initialize that scroll bar.
      BoundedRangeModel dateAxisScrollModel = model.getDateAxisScrollModel();
      BoundedRangeModel taskAxisScrollModel = model.getTaskAxisScrollModel();
      BoundedRangeModel tableColumnScrollModel = model.getTableColumnScrollModel();

      if (dateAxisScrollModel==null) {
         dateAxisScrollModel = new DefaultBoundedRangeModel();
         model.setDateAxisScrollModel(dateAxisScrollModel);
         cellModel.setInitializeDateAxisScrollBar(Boolean.TRUE);
      }
      else if (model.getInitializeDateAxisScrollModel()!=null){
          // A pending initialize request from the model is passed on once and then cleared, so it
          // affects only this rebuild.
          cellModel.setInitializeDateAxisScrollBar(model.getInitializeDateAxisScrollModel());
          model.setInitializeDateAxisScrollModel(null);
      }
      cellModel.setDateAxisScrollModel(dateAxisScrollModel);
      
      // A new tree means a new set of rows, so the task scroll model is replaced and reinitialized
      // even when one already exists.
      if (model.getTaskAxisScrollModel()==null || createNewTree) {
         taskAxisScrollModel = new DefaultBoundedRangeModel();
         model.setTaskAxisScrollModel(taskAxisScrollModel);
         cellModel.setInitializeTaskAxisScrollBar(Boolean.TRUE);
      }
      cellModel.setTaskAxisScrollModel(taskAxisScrollModel);
      
      // Column scroll model is created only once and then reused, like the date one.
      if (model.getTableColumnScrollModel()== null){
    	 tableColumnScrollModel = new DefaultBoundedRangeModel();
    	 model.setTableColumnScrollModel(tableColumnScrollModel);
    	 cellModel.setInitializeTableColumnScrollBar(Boolean.TRUE);
    	 
      }
      cellModel.setTableColumnScrollModel(tableColumnScrollModel);
      
      
      cellModel.setAntialiasedGraphics(antialiasedGraphics);
      cellModel.setAntialiasedText(antialiasedText);
      
      // Every role name of the matrix model is copied onto the cell model; the cells get their own
      // data source copies from GanttCellFactory.
      cellModel.setTaskRole(chartMatrixModel.getTaskRole());
      cellModel.setSuccessorRole(chartMatrixModel.getSuccessorRole());
      cellModel.setEarlyStartRole(chartMatrixModel.getEarlyStartRole());
      cellModel.setEarlyFinishRole(chartMatrixModel.getEarlyFinishRole());
      cellModel.setLateStartRole(chartMatrixModel.getLateStartRole());
      cellModel.setLateFinishRole(chartMatrixModel.getLateFinishRole());
      cellModel.setResourceStartRole(chartMatrixModel.getResourceStartRole());
      cellModel.setResourceFinishRole(chartMatrixModel.getResourceFinishRole());
      cellModel.setActualStartRole(chartMatrixModel.getActualStartRole());
      cellModel.setActualFinishRole(chartMatrixModel.getActualFinishRole());
      cellModel.setBaselineStartRole(chartMatrixModel.getBaselineStartRole());
      cellModel.setBaselineFinishRole(chartMatrixModel.getBaselineFinishRole());
      cellModel.setDurationRole(chartMatrixModel.getDurationRole());
      cellModel.setTargetRole(chartMatrixModel.getTargetRole());
      cellModel.setDescriptionRole(chartMatrixModel.getDescriptionRole());      
      cellModel.setColorRole(chartMatrixModel.getColorRole());
      cellModel.setParentRole(chartMatrixModel.getParentRole());
      cellModel.setAuxiliaryRole(chartMatrixModel.getAuxiliaryRole());
      cellModel.setDataTipRole(chartMatrixModel.getDataTipRole());
      cellModel.setAnnoTaskRole(chartMatrixModel.getAnnoTaskRole());
      cellModel.setAnnoLocationRole(chartMatrixModel.getAnnoLocationRole());
      cellModel.setAnnoPositionRole(chartMatrixModel.getAnnoPositionRole());
      cellModel.setAnnoSymbolRole(chartMatrixModel.getAnnoSymbolRole());
      cellModel.setAnnoTextRole(chartMatrixModel.getAnnoTextRole());
      cellModel.setAnnoSymbolColorRole(chartMatrixModel.getAnnoSymbolColorRole());
      cellModel.setAnnoTextColorRole(chartMatrixModel.getAnnoTextColorRole());
      cellModel.setAnnoTextJustificationRole(chartMatrixModel.getAnnoTextJustificationRole());
      cellModel.setSelectionRole(chartMatrixModel.getSelectionRole());
      cellModel.setReplaceWithChildrenRole( chartMatrixModel.getReplaceWithChildrenRole());
      cellModel.setStyleByRole( chartMatrixModel.getStyleByRole());
      cellModel.setDrawBarRole( chartMatrixModel.getDrawBarRole());
      cellModel.setMarkerTaskRole(chartMatrixModel.getMarkerTaskRole()); 
      cellModel.setMarkerLocationRole(chartMatrixModel.getMarkerLocationRole());
      cellModel.setMarkerPositionRole(chartMatrixModel.getMarkerPositionRole());
      cellModel.setMarkerSymbolRole(chartMatrixModel.getMarkerSymbolRole());
      cellModel.setMarkerTextRole(chartMatrixModel.getMarkerTextRole());
      cellModel.setMarkerSymbolColorRole(chartMatrixModel.getMarkerSymbolColorRole());
      cellModel.setMarkerTextColorRole(chartMatrixModel.getMarkerTextColorRole());
      cellModel.setMarkerTextJustificationRole(chartMatrixModel.getMarkerTextJustificationRole());
      cellModel.setCalendarRole( chartMatrixModel.getCalendarRole());
      cellModel.setBreaktimeCalendarRole( chartMatrixModel.getBreaktimeCalendarRole());
      cellModel.setBreaktimeStartRole( chartMatrixModel.getBreaktimeStartRole());
      cellModel.setBreaktimeFinishRole( chartMatrixModel.getBreaktimeFinishRole());
      cellModel.setBreaktimeDurationRole( chartMatrixModel.getBreaktimeDurationRole()); 
      // Same ordered column list that _createTable used for the table columns, plus the successor
      // subset.
      cellModel.setTableColumnVariables(componentVariableArrayList);
      cellModel.setSuccesorVariables(componentSuccessorVariableArrayList);
      
      
      cellModel.setMouseEventListenerRecasterFactory(chartMatrixModel.getMouseEventListenerRecasterFactory());

      // Each axis is drawn inside the chart cell only when its flag is set and its axis model is
      // visible.
      cellModel.setIndepAxisVisible( new Boolean(idAxisInsideCell && indepAxisModel.isVisible()));
      cellModel.setDepAxisVisible( new Boolean(dateAxisInsideCell && depAxisModel.isVisible()));
      
      cellModel.setTableAxisModel(chartMatrixModel.getGanttChartModel().getTableAxisModel());

      // Left outer margin takes the date axis adjustment, so the chart cell is offset by the same
      // amount as the axis.
      outerMargin.left = dependentAxisCellModel.getResAxisAdj().intValue();
      cellModel.setOuterMargin(outerMargin);
      
      // Maps each formatted task value to a row position; only String and Numeric task variables
      // supply a formatted pipe, otherwise the input is connected to null.
      StringToNumericMapper independentAxisMapper = new StringToNumericMapper();
      StringPipe IdFormattedValue = (taskGtkVar instanceof StringVariable) ? ((StringVariable)taskGtkVar).formattedValue 
					        : (taskGtkVar instanceof NumericVariable) ? ((NumericVariable)taskGtkVar).formattedValue : null;
      independentAxisMapper.input.connectFrom( IdFormattedValue);
      
      // One stride per unique task value; for example 5 tasks at stride 18 give length 90. When
      // the date axis sits outside the cell, its category adjustment is added to the length.
      int valueCount = independentAxisMapper.getUniqueValueCount();
      double len = valueCount*indepAxisTickStride; 
      Double axisLength = dateAxisInsideCell ? new Double(len) 
          : new Double(len + dependentAxisCellModel.getCatAxisAdj().doubleValue());

      
      independentAxisCellModel.setLength(axisLength);
      independentAxisCellModel.setPreferredLength(axisLength);
      independentAxisCellModel.setIdealPreferredLength(axisLength);
      
      // Half a row of margin, by integer division: a stride of 18 gives 9 and 17 gives 8.
      margin.height = indepAxisTickStride/2;
      // Reverse direction starts the mapper at origin plus length and steps backwards: 5 tasks at
      // stride 18 give start 90 and stride -18.
      if(indepAxisModel.isReverseDirection()){
	     independentAxisMapper.setStartValue(indepAxisOrigin + len);
	     independentAxisMapper.setStrideValue(-indepAxisTickStride);
	  }
      else{
	     independentAxisMapper.setStartValue(indepAxisOrigin);
	     independentAxisMapper.setStrideValue(indepAxisTickStride);
	  }
      
      independentAxisCellModel.setMapper(independentAxisMapper);
      
      // Construct the GanttChart cell(s)
      
      cellModel.setDependentAxisCellModel( dependentAxisCellModel);
      cellModel.setIndependentAxisCellModel( independentAxisCellModel);
      cellModel.setGanttChartModel( chartMatrixModel.getGanttChartModel());
      
      // Frame policies 10200 and 10201 make the frame visible; every other value hides it.
      int frameVisibilityPolicy = chartMatrixModel.getGanttChartModel().getFrameLineStyle().getVisibilityPolicy(); 
      if(frameVisibilityPolicy== 10200)
    	  cellModel.setFrameVisible(Boolean.TRUE);	
      else
        cellModel.setFrameVisible(frameVisibilityPolicy==10201? Boolean.TRUE :Boolean.FALSE);
      
      
      // Fill style slots keep a fixed order (0 normal, 1 slack, 2 critical, 3 actual, 4 resource,
      // 5 baseline) that the legend colour builders index into; with a style-by variable the list
      // comes from getFillStyles instead.
      DataElementStyles dataElementStyles = chartMatrixModel.getGanttChartModel().getDataElementStyles();
      
      FillStyle[] fillStyles = null;
      MarkerStyle mkrStyle = null;
      Color[] cycleColors =null;
      LineStyle outlineLineStyle = null;
      MarkerStyle milestoneStyle = null;
      FillStyle breakTimeStyle = null;
      // Non-null style-by variable switches both the bar colouring and the legend to per-value
      // categories.
      com.ralnoro.graphics.components.Variable styleByVariable = gcTableDataModel.getStyleByVariable();
      if(dataElementStyles!=null){
	     if(styleByVariable == null){
	    	  fillStyles = new FillStyle[6];
	          fillStyles[0] = dataElementStyles.getNormalFillStyle();
	          fillStyles[1] = dataElementStyles.getSlackFillStyle();
	          fillStyles[2] = dataElementStyles.getCriticalFillStyle();
	          fillStyles[3] = dataElementStyles.getActualFillStyle();
	          fillStyles[4] = dataElementStyles.getResourceFillStyle();
	          fillStyles[5] = dataElementStyles.getBaselineFillStyle();
	     }
	      else if(dataElementStyles.getFillStyles() != null && dataElementStyles.getFillStyles().length>=1){
	    	  fillStyles = dataElementStyles.getFillStyles();
	      }
	      if(dataElementStyles.getTargetMarkerStyle() != null)
	    	  mkrStyle = dataElementStyles.getTargetMarkerStyle();
	      if(dataElementStyles.getDiscreteFillColors() !=null && dataElementStyles.getDiscreteFillColors().length>=1){
	    	  cycleColors = dataElementStyles.getDiscreteFillColors();
	      }
	      outlineLineStyle = dataElementStyles.getOutlineLineStyle();
	      milestoneStyle = dataElementStyles.getMilestoneMarkerStyle();
	      breakTimeStyle = dataElementStyles.getBreakTimeFillStyle();
      }	
      
      // Outline, milestone and break time styles always get fixed defaults, so the legend builders
      // below see non-null values for these three.
      if(outlineLineStyle == null)
    	  outlineLineStyle = new LineStyle(new Color(128,128,128)); 
      
      if(milestoneStyle == null)
    	  milestoneStyle = new MarkerStyle(118);
      
      if(breakTimeStyle == null)
          breakTimeStyle = new FillStyle( new Color(102,102,102)); 
          
      GanttChartModel ganttChartModel = chartMatrixModel.getGanttChartModel();
     
      // Legend category strings from the LegendModel, may be null. They replace the default legend
      // texts by slot position or, with a style-by variable, come first in the category list.
      String[] legValue = ganttChartModel.getLegendModel().getCategories();

      // LinkedHashSet keeps first-seen order and drops duplicates: categories [High, Low] and data
      // values [Low, Mid] give [High, Low, Mid].
      if(styleByVariable != null){
    	  LinkedHashSet sbUniqueValues = new LinkedHashSet();
   	   	  if(legValue !=null){
   	   		     
   	   		  for(int ii=0;ii<legValue.length;ii++){
   	   			  sbUniqueValues.add(legValue[ii]);
   	   		  }
   	   	   }
   	   	  
   	   	  Variable sbv = dataSource.getVariable( chartMatrixModel.getStyleByRole(),0);
   	   	  String missingLabel=null;
   	   	  StringPipe sbValue;
		  // Unique values of a String variable are read directly, while a numeric one is routed
		  // through a new StringVariable; a missing value is added under its default missing-value
		  // label.
		  if(sbv instanceof StringVariable){
		           		   		   
		        sbValue = ((StringVariable)sbv).value;
		  		for(int i = 0; i < ((StringVariable)sbv).getUniqueValueCount(); i++)
		  			try {
		  				sbUniqueValues.add(((StringVariable)sbv).uniqueValue.getValue(i));
		  			} catch (MissingValueException e) {
		  				missingLabel  = ValueMap.getDefaultMissingValueLabel(e.getMissingValue());
		  				sbUniqueValues.add(missingLabel);
		  			}
		    }
		  else{
			  
			  StringVariable tv = new StringVariable();
			  tv.connectFrom( (NumericVariable)sbv);
		      sbValue = tv.value;
		      legValue = new String[tv.getUniqueValueCount()];
		  	  for(int i = 0; i < tv.getUniqueValueCount(); i++)
		  			try {
		  				sbUniqueValues.add(tv.uniqueValue.getValue(i));
		  			} catch (MissingValueException e) {
		  				missingLabel  = ValueMap.getDefaultMissingValueLabel(e.getMissingValue());
		  				sbUniqueValues.add(missingLabel);
		  			}
		  		}    		
   	   	  
   	   	  	// Mapper assigns colours to the merged category list from the fill styles and cycle
   	   	  	// colours.
   	   	  	if(!sbUniqueValues.isEmpty()){
    	   		legValue = (String[])sbUniqueValues.toArray(new String[0]); 
    	   	    if(legValue != null && legValue.length>0){
    	   	    	 LegendCellModel lcm = _createLegendCellModel(ganttChartModel,styleByVariable.getLabel(),outlineLineStyle, antialiasedGraphics,antialiasedText);
    	    	   	 StringToColorMapper mapper = GTKUtil.MapperFactory.newStringToColorMapper(legValue,fillStyles,cycleColors);
    	    	     // When the missing label is among the values and cycle colours exist, missing
    	    	     // values are drawn with the cycled colour at that label's position; for
    	    	     // example, position 2 picks cycled colour 2.
    	    	     if(missingLabel != null && cycleColors != null){
    	    	   		 for(int i=0;i<legValue.length;i++){
    	    	   			if(legValue[i].equals(missingLabel)){
    	    	   			   mapper.setMissingReplacement(com.ralnoro.graphics.components.util.Util.newCycledColor(cycleColors, i));
    	    	   			   mapper.setReplaceMissingValues(true);
    	    	   			   break;
    	    	   			}
    	    	   		 }
    	    	    }
    	    	   	 // Mapper input is connected to the formatted value pipe, not the raw value
    	    	   	 // pipe used while collecting unique values.
    	    	   	 if(sbv instanceof StringVariable){
    	    	     	  sbValue = ((StringVariable)sbv).formattedValue; 	  
    	    	     }else{
    	    	     	  StringVariable tv = new StringVariable();
    	    	     	  tv.connectFrom( (NumericVariable)sbv);
    	    	          sbValue = tv.formattedValue;   	  
    	    	     }
    	    	     mapper.input.connectFrom(sbValue);
    	    	     cellModel.setColorMapper(mapper);
    	    	   	   	 
    	                // Legend shows the LegendModel's categories when they are set, even though
    	                // the mapper was built from the merged list.
    	                if(ganttChartModel.getLegendModel().getCategories()!=null)
    	                	legValue = ganttChartModel.getLegendModel().getCategories();
    	    	    	_addLegend(lcm,legValue,fillStyles,cycleColors,milestoneStyle,mkrStyle);      	    		
    	                
    	    	    }
    	   	  	 }
    	   	  
            }
            else{
              // Without a style-by variable the legend lists bar types; the slack-time setting
              // chooses between the two builders.
              LegendCellModel lcm = _createLegendCellModel(ganttChartModel,null,outlineLineStyle,antialiasedGraphics,antialiasedText);
	    	  if(ganttChartModel.isSlackTimeEnabled() == false)
			     _addWithoutSlackTimeLegend(lcm,ganttChartModel,fillStyles,milestoneStyle,mkrStyle,breakTimeStyle,legValue);
	    	  else
	             _addLegend(lcm,ganttChartModel,fillStyles,milestoneStyle,mkrStyle,breakTimeStyle,legValue);
            }
      
      // Hand the tree table to the cell model and construct the Gantt cell(s).
      cellModel.setTable(treeTable);
      // Order is fixed: index 0 main, 1 annotation, 2 break time; null entries stay null in the
      // copies that GanttCellFactory makes.
      DataSource[] ds = new DataSource[]{dataSource,getAnnoDataSource(),getBreaktimeDataSource()}; 
      ganttCells = addMatrixCellComponents(new GanttCellFactory(), cellModel, ds);
      // Configure and construct the dependent axis cell(s).
      if (!dateAxisInsideCell) {
         // Channel of the first created axis cell is used to compute the axis parameters.
         depAxisCells = addColumnTabletCellComponents(new DependentAxisCellFactory(), dependentAxisCellModel, null, false);
         dependentAxisCellModel.computeParameters(   ((CompoundTimeAxisCell)depAxisCells.get(0)).getChannel());
      }
      // ... and the independent axis cell(s).

      if (!idAxisInsideCell)
         addColumnTabletCellComponents(new IndependentAxisCellFactory(), independentAxisCellModel, null, false);
      
      // Gives focus back only when the table owned it at teardown.
      if (treeTableHadFocus && treeTable!=null)
         try {
         treeTable.requestFocus();
         }
         catch(NullPointerException x) { }
 
   }

   /**
    * Turns a left-button double click on a table row into a GraphActionEvent carrying the task
    * value from column taskIdx and its trimmed formatted text; a click outside any row gives row
    * -1 and is ignored.
    */
   private class DoubleClickToGraphActionRelay extends MouseAdapter {

      public void mouseClicked(MouseEvent e) {
         if (e.getID()==MouseEvent.MOUSE_CLICKED && e.getButton()==MouseEvent.BUTTON1 && e.getClickCount()==2) {
            int row = treeTable.rowAtPoint( e.getPoint());
            if (row>=0) {
               TableModel ttm = treeTable.getModel();
               Object value = ttm.getValueAt(row, taskIdx);
               // Formatter of the task variable from the matrix data source turns the raw cell
               // value into display text.
               String formattedValue = dataSource.getVariable( model.getTaskRole(), 0).getFormatter().format(value).trim();
               Hashtable labelValue = new Hashtable();
               labelValue.put( PickInfo.VALUE, value);
               labelValue.put( PickInfo.FORMATTED_VALUE, formattedValue);

               Vector[] labelValueCollection = new Vector[1];
               labelValueCollection[0] = new Vector();
               labelValueCollection[0].addElement( labelValue);
               // One label/value map inside one vector, with the row index and click point,
               // describes the picked task.
               PickInfo pi = new PickInfo( labelValueCollection, row, null, e.getX(), e.getY(), e);
               GraphActionEvent gae = new GraphActionEvent( treeTable, pi);              
               fireGraphActionEvent(gae);
            }
         }
      }

   }

   private void fireGraphActionEvent(GraphActionEvent e) {
       // Graph action events are not dispatched.
   }

   // This is the action relay between PopUps added by the treeTable and linkListeners added to GanttChartMatrix.
   
   private class CellActionRelay implements ActionListener {
      /**
       * Only CellActionEvents from the table's popups are forwarded to the link listeners; other
       * action events are ignored.
       */
      public void actionPerformed(ActionEvent e) {
         if (e instanceof CellActionEvent) 
            fireLinkActionEvent((CellActionEvent) e);
      }
   }
   
   private ActionListener linkListeners;
   /**
    * AWTEventMulticaster returns a new chain on each add or remove; adding or removing null leaves
    * the chain unchanged.
    */
   public synchronized void addLinkListener( ActionListener l) {
      linkListeners = AWTEventMulticaster.add( linkListeners, l);
   }      

   public synchronized void removeLinkListener( ActionListener l) {
      linkListeners = AWTEventMulticaster.remove( linkListeners, l);
   }   
 
   /**
    * Nothing is done when no listener is registered.
    */
   private void fireLinkActionEvent(CellActionEvent e) {
	  if (linkListeners != null)
	     linkListeners.actionPerformed(e);
   }

   /**
    * Gives each chart cell its own copy of every non-null data source through
    * newDataSourceWhere(null); returns null for a null or empty array.
    */
   private static class GanttCellFactory implements CellFactoryInterface {

      public JComponent newCellComponent( SimpleModelInterface cellModel,
                                          DataSource[] dataSources,
                                          Channel channel) {
         if (dataSources!=null && dataSources.length>0) {
            DataSource[] newDataSources = new DataSource[dataSources.length];
            for (int ii = 0; ii<dataSources.length; ++ii)
               if (dataSources[ii]!=null)
                  newDataSources[ii] = dataSources[ii].newDataSourceWhere(null);
            return new GanttChartComposite( (GanttChartCellModel) cellModel, newDataSources, channel);
         }
         return null;
      }
   }
   
   /**
    * Date axis cells need only their cell model and channel; the data sources are ignored.
    */
   private static class DependentAxisCellFactory implements CellFactoryInterface {

      public JComponent newCellComponent(SimpleModelInterface cellModel, DataSource[] dataSource,
                                         Channel channel) {
         return new CompoundTimeAxisCell((CompoundTimeAxisCellModel) cellModel, channel);
      }
   }

   /**
    * Task axis cells likewise ignore the data sources.
    */
   private static class IndependentAxisCellFactory implements CellFactoryInterface {

      public JComponent newCellComponent(SimpleModelInterface cellModel, DataSource[] dataSource,
                                         Channel channel) {
         return new AxisCell((AxisCellModel) cellModel, channel);
      }
   }
   
   /**
    * Replaced source goes into the inherited trash bin under its lock instead of being dropped;
    * the same instance does nothing, and any change triggers a rebuild.
    */
   public void setAnnoDataSource( DataSource ds) {
      if (annoDataSource!=ds) {
         if (annoDataSource!=null)
            synchronized (dataSourceTrashBin) {
               dataSourceTrashBin.add(annoDataSource);
            }
         annoDataSource = ds;
         reconstruct();
      }
   }


   public DataSource getAnnoDataSource() {
      return annoDataSource;
   }

   /**
    * Same handling as the annotation source: the old one is put into the trash bin and the matrix
    * is rebuilt.
    */
   public void setBreaktimeDataSource( DataSource ds) {
      if (breaktimeDataSource!=ds) {
         if (breaktimeDataSource!=null)
            synchronized (dataSourceTrashBin) {
               dataSourceTrashBin.add(breaktimeDataSource);
            }
         breaktimeDataSource = ds;
         reconstruct();
      }
   }


   public DataSource getBreaktimeDataSource() {
      return breaktimeDataSource;
   }
   
   /**
    * Returns the task values of the expanded rows, read from each row's task column, for
    * setTreeExpansionState to restore later. When the root is shown and collapsed, it returns a
    * one-element list holding that root row itself. With no table or no tree model, the list is
    * empty.
    */
   public Collection getTreeExpansionState() {
      ArrayList rows = new ArrayList();
      Collection expansionState = null;
        

      if (treeTable!=null) {
          TreeTableModel ttModel = treeTable.getTreeModel();
         	if (ttModel!=null) {          
               if (ttModel.getRootVisible() && ttModel.getRowAt(0).isCollapsed() ) {              
            	   rows.add(ttModel.getRowAt(0));
            	   return rows;
               }
              else {
            	  expansionState = treeTable.getTreeModel().getTreeExpansionState();
         
            	  Iterator iter = expansionState.iterator();	
            	  while(iter.hasNext()) {
                  TreeTableRow ttrow = (TreeTableRow) iter.next();
                  // Task column is looked up by name in the tree model's own column names, which
                  // may differ from taskIdx.
                  int task_Idx = _findColumnIndex(taskGtkVar.getColumnName(), ttModel.getColumnNames());
                  rows.add((ttrow.getTableRow()[task_Idx]));
                  }
              }    
            	   
            }     
          }
       return rows;                
   }
 
   /**
    * Matches each entry's trimmed string form against the task cells of the table rows; the first
    * match wins, and entries without a match are dropped. An empty collection expands to depth 0
    * when the root is shown, or expands row 0 when it is hidden. One entry with a visible root
    * collapses the root, matching getTreeExpansionState. Otherwise the matched rows plus row 0 are
    * set as expanded.
    */
   public void setTreeExpansionState(Collection expanRows){
	 if (treeTable!=null) {
        TreeTableModel ttModel = treeTable.getTreeModel();
		if (ttModel!=null) {           
            
            Iterator iter = expanRows.iterator();
            ArrayList rows = new ArrayList();
            
            while(iter.hasNext()!= false){
               String temp = iter.next().toString();            
               int task_Idx = _findColumnIndex(taskGtkVar.getColumnName(),ttModel.getColumnNames());
               for (int i=0;i< treeTable.getRowCount();i++){
                  TreeTableRow r = ttModel.getRowAt(i,false);
                  // Compares the cell object with a String through equals, so a non-String cell
                  // never matches; an Integer 3 does not equal "3".
                  if (((r.getTableRow())[task_Idx]).equals(temp.trim())){
                      rows.add(r);                     
                      break;
                  }
               }                
            }
                                
            if(expanRows.size() == 0 && treeTable.isRootVisible() && ttModel!=null){
               
              TreePath path = treeTable.getPathForRow(0);
               if(path!=null){
                 ttModel.expandToDepth(0, false);
                
              }
              
              
            // Maps are rebuilt before the expansion state is applied to the tree model of the
            // table.
            TreeTableModel treeTableModel = ttModel.getTreeTable().getTreeModel();
            treeTableModel.rebuildMaps();
            treeTableModel.setTreeExpansionState(rows);
              
            }else if(expanRows.size() == 0 && !treeTable.isRootVisible() && ttModel!=null){
               TreeTableRow r = ttModel.getRowAt(0,false);
               rows.add(r);
               ttModel.setTreeExpansionState(rows);
              
            }else if(expanRows.size() == 1 && treeTable.isRootVisible() && ttModel!=null){
               TreeTable tt = treeTable;
               TreePath path = tt.getPathForRow(0);
               if(path!=null)
                  tt.collapsePath(path);	
               ttModel = tt.getTreeModel();
               ttModel.rebuildMaps();
              
            }else if(expanRows.size() == 1 && !treeTable.isRootVisible() && ttModel!=null){
               TreeTableRow r = ttModel.getRowAt(0,false);
               rows.add(r);
               ttModel.setTreeExpansionState(rows);
              
            }else{
               TreeTableRow r = ttModel.getRowAt(0,false);
               rows.add(r);
               ttModel.setTreeExpansionState(rows); 
             }
         }
      }
   }
   
   /**
    * Copies the vector into a new array; a missing entry leaves null in its slot, and a null or
    * empty vector keeps the previous array.
    */
   private void setLegendCategoryColors(ColorVector colorVector){
       
	   if(colorVector !=null && colorVector.size()>0){
		   colorByLegendColors = new Color[colorVector.size()];
		   for(int i=0; i<colorVector.size(); i++){
			   try {
				colorByLegendColors[i] = colorVector.getValue(i);
			} catch (MissingValueException e) {
				e.printStackTrace();
			}
		   }
	   }
   }
   
   public Color[] getLegendCategoryColors(){
	   return colorByLegendColors;
   }
   
   /**
    * Same copy rule for the category strings: missing entries stay null, and an empty vector keeps
    * the old array.
    */
   private void setLegendCategoryValues(StringVector catLegendValues){
	    
	   if(catLegendValues != null && catLegendValues.size()>0){
		  colorByLegendValues = new String[catLegendValues.size()];
		  for(int i=0; i<catLegendValues.size(); i++){
			 try {
				colorByLegendValues[i] = catLegendValues.getValue(i);
			 } catch (MissingValueException e) {
				e.printStackTrace();
			 }
		  }
		
		      
	   }
   }
   
   
   public String[] getLegendCategoryValues(){
	   return colorByLegendValues;
   }
   
   /**
    * Exact, case-sensitive name match; returns -1 when no column has that name.
    */
   public int _findColumnIndex(String label, String[] colNames){
	   
	   int nCol = colNames.length;
	   for(int ii=0; ii<nCol; ii++)
			if(colNames[ii].compareTo(label) == 0 )
				return ii;
		
		return -1;
   }
   
   /**
    * Builds a new TreeTable for tableModel and configures it from tam. Before replacing an old
    * table, it saves the selected task values and the expansion state by task name so both can be
    * reapplied to the new rows. It returns false when the model has no rows or columns, when depth
    * 0 with a hidden root leaves nothing to show, or when more column variables are listed than
    * columns exist.
    */
   private boolean _createTable(Object tableModel, 
                                TableAxisModel tam, 
                                ListSelectionModel selectionModel,
                                Locale locale,
                                int sortStrategy)
   {
      boolean creationSuccessful = false;
      
      Collection expansionState = null;
      Vector selectedTaskNames = new Vector();
      
      if (treeTable!=null) {
         TableModel ttm = treeTable.getModel();
         // Selection is captured as task values because row indices differ in the new table; with
         // rows 2 and 4 selected, the task values at those rows are stored.
         if (selectionModel!=null) {
            int i0 = selectionModel.getMinSelectionIndex();
            int i1 = selectionModel.getMaxSelectionIndex();
            if (i0>=0) {
               // Note that index equals row, not necessarily task, when tree is used.
               for (int i = i0; i<=i1; ++i) {
                  if (selectionModel.isSelectedIndex(i))
                     selectedTaskNames.addElement(ttm.getValueAt(i, taskIdx));
               }
            }
            // Old table gets a fresh selection model, so the data source's selection model is
            // detached before it is cleared and handed to the new table.
            treeTable.setSelectionModel(new DefaultListSelectionModel());
         }
         if (treeSortListener!=null)
            treeTable.removeSortListener(treeSortListener);
         // Wrapped so that the new model's rows can be matched by task name rather than by the old
         // row objects.
         if (ttm!=null && ttm instanceof TreeTableModel)
            expansionState = new GanttExpansionState(((TreeTableModel)ttm).getTreeExpansionState());
      }
   
      // Integer.MAX_VALUE means no preferred depth, which falls back to treeTableInitialDepth.
      int tam_TreeExpansionDepth = (tam.getPreferredExpansionDepth()!=Integer.MAX_VALUE) 
                                        ? tam.getPreferredExpansionDepth() 
                                        : treeTableInitialDepth;
      TableModel tm = (TableModel) tableModel;
      // For tree models the count comes from getRowCount(false) instead of the TableModel count.
      int tm_RowCount = tm.getRowCount();
      if (tm instanceof TreeTableModel) {
         TreeTableModel ttm = (TreeTableModel) tm;
         tm_RowCount = ttm.getRowCount(false);
         // Depth 0 with a hidden root would show no rows, so a 10-row tree counts as 0 here and no
         // table is created.
         if (tm_RowCount>0 && tam_TreeExpansionDepth==0 && !tam.isRootVisible())
            tm_RowCount = 0;
      }
      
      if (tm_RowCount>0 && tm.getColumnCount()>0) {

         if (tableModel instanceof TreeTableModel) {
            treeTable = new TreeTable( (TreeTableModel) tableModel);
            treeTable.expandToDepth(tam_TreeExpansionDepth, false);
            treeTable.setShowsRootHandles(true);
            // Expanding or collapsing changes which rows are shown, so the whole matrix is rebuilt
            // to match.
            TreeExpansionListener tel = new TreeExpansionListener(){
               public void treeExpanded(TreeExpansionEvent e) {
                  GanttChartMatrix.this.reconstruct();
               }
               public void treeCollapsed(TreeExpansionEvent e) {
                  GanttChartMatrix.this.reconstruct();
               }
            };
            treeTable.addTreeExpansionListener(tel);
            // Only icons set in the icon model replace the defaults, and only when the renderer is
            // a DefaultTreeCellRenderer.
            TreeIconModel tim = tam.getHierarchyModel().getTreeIconModel();
            if (tim!=null) {
               TreeCellRenderer cr = treeTable.getTreeCellRenderer();
               if (cr instanceof DefaultTreeCellRenderer) {
                  DefaultTreeCellRenderer dcr = (DefaultTreeCellRenderer) cr;
                  if (tim.getOpenIcon()!=null)
                     dcr.setOpenIcon(tim.getOpenIcon());
                  if (tim.getLeafIcon()!=null)
                    dcr.setLeafIcon(tim.getLeafIcon());
                  if (tim.getClosedIcon()!=null)
                     dcr.setClosedIcon(tim.getClosedIcon());
               }
            }
            // Per-task and per-column editability and the task links stored in the model are
            // applied to the new table's rows and columns.
            for (Iterator rowIter = tam.keySetTableRowEditable().iterator(); rowIter.hasNext(); ) {
               String taskName = (String)rowIter.next();
               boolean b = tam.getTableRowEditable(taskName);
               _setTableRowEditable(taskName, b);
            }
            for (Iterator colIter = tam.keySetTableColumnEditable().iterator(); colIter.hasNext(); ) {
               String colName = (String)colIter.next();
               boolean b = tam.getTableColumnEditable(colName);
               _setTableColumnEditable(colName, b);
            }
            for (Iterator linkIter = tam.getAllLinkedTasks(); linkIter.hasNext(); ) {
               String taskName = (String)linkIter.next();
               String link = tam.getTaskLink(taskName);
               TreeTableRow row = _findTreeTableRow(taskName, treeTable.getModel());
               if (row!=null)
                  row.setLinkCommand(0, link);
            }
         }
         else
            treeTable = new TreeTable((TableModel) tableModel);
         
         // Sort strategy 10475 sorts with the data source locale; every other value sorts with a
         // null locale.
         if (sortStrategy==10475)
            treeTable.setSortLocale(locale);
         else
            treeTable.setSortLocale(null);
         
         // Listener is created once and reused across tables; it copies table sort changes back
         // into the TableAxisModel.
         if (treeSortListener==null) {
            treeSortListener = new ActionListener(){
               public void actionPerformed(ActionEvent e)  {GanttChartMatrix.this._getSortInfoFromTable();}
            };
         }
         treeTable.addSortListener(treeSortListener);
         
         treeTable.setDisplayedAsTree(tam.getHierarchyModel().isEnabled());

         _setTableEditable();
         _setTablePopupEnabled();

         // Resize mode 2 only when the custom option enables table autoresize, otherwise 0.
         if(getGraphModel().getCustomOptions() == GraphConstants.CUSTOM_OPTION_TABLEAXISMODEL_AUTORESIZE_ENABLED)
            treeTable.setAutoResizeMode(2);
         else
            treeTable.setAutoResizeMode(0);
         
         treeTable.setRootVisible(tam.isRootVisible());
         TableColumnModel columnModel = treeTable.getColumnModel();
         
         // Variables are assigned to columns by position, so there may not be more variables than
         // columns; 6 variables on a 5-column table return false.
         if((componentVariableArrayList == null) || (componentVariableArrayList.size() > columnModel.getColumnCount())){
        	 creationSuccessful = false;
        	 return false;
         }
      	 TableColumn column = null;
      	 com.ralnoro.graphics.components.Variable var = null;
      	 if(columnModel.getColumnCount() < componentVariableArrayList.size()){
      		 creationSuccessful = false;
      		 return false;
      	 }
         // Column ii gets variable ii as its identifier; every later lookup by variable
         // (getColumnIndex) depends on this, and a non-null label becomes the header.
         for(int ii=0; ii<componentVariableArrayList.size(); ii++){
           column = columnModel.getColumn(ii);
           var = (com.ralnoro.graphics.components.Variable)componentVariableArrayList.get(ii);
       	   column.setIdentifier(var);
       	   if(var.getLabel() != null)
       		   column.setHeaderValue(var.getLabel());
      	 }
   
         
         // Sorting runs before columns are reordered or removed.
         if (tam.getColumns()!=null) 
            _applySort(tam, columnModel, locale);
        
         // clear old zones create and enable new ones.
         
         treeTable.clearZones();
         // Zones are cleared and disabled first; _applyZones enables them again only if at least
         // one zone is added.
         treeTable.setZonesEnabled(false);
         treeTable.setShowGrid(true);
         
         if (tam.getZones()!=null) 
            _applyZones(tam);
         
         // _applyColumnAttrs moved the visible columns to the front; everything after them is
         // removed. Seven columns with 4 visible leave positions 0 to 3. Without listed columns
         // numVisColumns stays 0 and every column is removed.
         int numVisColumns = 0;
         if (tam.getColumns()!=null)
            numVisColumns = _applyColumnAttrs(tam, columnModel, locale);
         
         while (columnModel.getColumnCount()>numVisColumns) {
            column = columnModel.getColumn(numVisColumns);
            columnModel.removeColumn(column);
         }
         
         
         // Any column selection carried over from setup is cleared.
         int cc = columnModel.getColumnCount();
         if (cc>0) {
            ListSelectionModel lsm = columnModel.getSelectionModel();
            lsm.removeSelectionInterval(0, cc-1);
         }
         
         // GanttExpansionState decides membership by task name, so rows of the new model that
         // share a task value are expanded again.
         if (expansionState!=null && tm instanceof TreeTableModel)
            ((TreeTableModel) tm).setTreeExpansionState(expansionState);
       
         // Each saved task value reselects every row whose task cell is equal to it; only String,
         // Integer and Double values are restored.
         if (selectionModel!=null) {  // Need to reset the table selection based on what Tasks were active before.
           selectionModel.clearSelection();
            treeTable.setSelectionModel(selectionModel);
            TableModel ttm = treeTable.getModel();
            Object selectedTask = null;
            for (int i = 0; i<selectedTaskNames.size(); ++i) {
               selectedTask = selectedTaskNames.elementAt(i);
                 if (selectedTask instanceof String) {
                    String selName = (String) selectedTask;
               for (int rx= 0; rx<treeTable.getRowCount(); ++rx) {
                  String rowName = (String) ttm.getValueAt(rx, taskIdx);
                  if (rowName!=null && rowName.equals(selName))
                      selectionModel.addSelectionInterval(rx, rx);
               }
                  }
               else if(selectedTask instanceof Integer){
                      Integer  selName = (Integer) selectedTask;
                  for (int rx= 0; rx<treeTable.getRowCount(); ++rx) {
                     Integer rowName = (Integer) ttm.getValueAt(rx, taskIdx);
                     if (rowName!=null && rowName.equals(selName))
                        selectionModel.addSelectionInterval(rx, rx);
                  } 	   
                      
               }
               else if(selectedTask instanceof Double){
                  Double selName = (Double) selectedTask;
               for (int rx= 0; rx<treeTable.getRowCount(); ++rx) {
                  Double rowName = (Double) ttm.getValueAt(rx, taskIdx);
                  if (rowName!=null && rowName.equals(selName))
                     selectionModel.addSelectionInterval(rx, rx);
               } 
                      
               }
               
            }     
         }
         else
            treeTable.setSelectionModel(new DefaultListSelectionModel());  // Needed to clear the table selection.
            
         
         // add column listener to treeTable's columnModel to update motion of table column axis.
         columnModel.addColumnModelListener(
             new javax.swing.event.TableColumnModelListener() {
                 
                 // Built from the model's columns on the first move only and then kept in this
                 // listener, so later moves edit the same list.
                 ArrayList colOrder = null;
                 
                 public void columnAdded(TableColumnModelEvent e) {}
                 
                 public void columnRemoved(TableColumnModelEvent e) {}
                 
                 // Translates a move between visible positions into a move within the model's full
                 // column list, which includes hidden columns, and stores the new order.
                 public void columnMoved(TableColumnModelEvent evt) {
                     TableAxisColumn movedColumn = null; 
                     int from = evt.getFromIndex();
                     int to   = evt.getToIndex();
                            
                     if ( (to!=from)
                          && (cellModel!=null)
                          && (cellModel.getGanttChartModel()!=null)
                          && (cellModel.getGanttChartModel().getTableAxisModel()!=null) ) {
                        TableAxisModel tam = cellModel.getGanttChartModel().getTableAxisModel();
                        TableAxisColumn[] columnList = tam.getColumns(); 

                        // Adjust for possible differences between visible columns and total columns.
                        int visColIndex   = -1;
                        // Hidden columns are skipped when counting. With [A visible, B hidden, C
                        // visible, D visible], visible position 0 is A at index 0, and position 2
                        // is D at index 3.
                        int fromColumnIndex = -1;
                        int toColumnIndex = -1;
                        for (int i = 0; i<columnList.length; ++i) {
                           if (columnList[i].isVisible()) {
                              ++visColIndex;
                              if (visColIndex==from)
                                 fromColumnIndex = i;
                              if (visColIndex==to)
                                 toColumnIndex = i;
                              if (fromColumnIndex>=0 && toColumnIndex>=0)
                                 break;
                           }
                        }
                        // Moving A from 0 to 2: toColumnIndex 3 goes up to 4, A is removed giving
                        // [B, C, D], the index drops back to 3, and A is added at the end: [B, C,
                        // D, A].
                        if (to>from)
                           ++toColumnIndex;
                        movedColumn = columnList[fromColumnIndex];
                        if(colOrder == null)
                            colOrder = convertToArrayList(columnList);
                        colOrder.remove(fromColumnIndex);
                        if (to>from)
                           --toColumnIndex;
                        colOrder.add( toColumnIndex, movedColumn);  
                        TableAxisColumn[] newOrder = convertToArray(colOrder);
                        
                        // New order is written between disablePropertyChange and
                        // enablePropertyChange, the same pattern the width update below uses.
                        tam.disablePropertyChange();
                        tam.setColumns(newOrder);
                        tam.enablePropertyChange();    
                        }
                          else
                             return;
                        }
                         
                     // Copies each column's current preferred width back into its TableAxisColumn
                     // in px. Columns are found through their variable identifier; columns not in
                     // the table are skipped through the IllegalArgumentException, and only widths
                     // that differ are written.
                     public void columnMarginChanged(ChangeEvent evt) {
                         Object source = evt.getSource();
                         if (source instanceof DefaultTableColumnModel) {
                             DefaultTableColumnModel columnModel = (DefaultTableColumnModel) source;
                             if ( (cellModel!=null)
                                  && (cellModel.getGanttChartModel()!=null)
                                  && (cellModel.getGanttChartModel().getTableAxisModel()!=null) ) {
                               TableAxisModel tam = cellModel.getGanttChartModel().getTableAxisModel();
                               TableAxisColumn[] columnList = tam.getColumns(); 
                               int colIdx;
                               BaseLength width;
                               for (int ii=0; ii<columnList.length; ++ii) {
                                  colIdx = -1;
                                  try {
                                     if (columnList[ii].getVariable()!=null)
                                        colIdx = columnModel.getColumnIndex(columnList[ii].getVariable());
                                  }
                                  catch (IllegalArgumentException ex) {
                                     colIdx = -1;
                                  }
                                  if (colIdx!=-1) {
                                     width = new BaseLength(columnModel.getColumn(colIdx).getPreferredWidth(), "px");
                                     if ( columnList[ii].getWidth().getMagnitude("px") 
                                          != columnModel.getColumn(colIdx).getPreferredWidth()) {
                                           tam.disablePropertyChange();
                                           columnList[ii].setWidth(width);
                                           tam.enablePropertyChange();
                                           }
                                  }
                               }
                             }
                         }
                     }
         
                     public void columnSelectionChanged(ListSelectionEvent e) {}

                     });                  


         // Popup items are reloaded from the model so the new table matches it exactly.
         treeTable.removeAllCellPopupItems();
         for (int i = 0; i<tam.getTableCellPopupMenuItemCount(); ++i) {
            CellAction a = tam.getTableCellPopupMenuItem(i);
            treeTable.addCellPopupItem( a);
         }

         // Success is decided again from the TableModel counts, not the tree row count.
         creationSuccessful = (tm.getRowCount()>0 && tm.getColumnCount()>0);
         }
      else 
         creationSuccessful = false;
      
      return creationSuccessful;
   }

   /**
    * Saved expansion state keyed by task name, so rows of a rebuilt model count as expanded when
    * their task value's string form was expanded before. Only contains() is overridden, and
    * taskIdx is read both when it is built and when contains() runs.
    */
   private class GanttExpansionState extends ArrayList {
      private static final long serialVersionUID = 1L;
      ArrayList tasks = null;
      public GanttExpansionState( Collection expansionState) {
         if (expansionState!=null && expansionState instanceof ArrayList && ((ArrayList)expansionState).size()>0) {
            tasks = new ArrayList();
            String taskName = null;
            TreeTableRow ttr = null;
            Object[] rows = null;
            for (int ii=0; ii<expansionState.size(); ++ii) {
               ttr = (TreeTableRow) ((ArrayList)expansionState).get(ii);
               rows = ttr.getTableRow();
                  if (rows!=null && rows.length>0) {
                     // Row's task cell as a string becomes the key.
                     taskName = rows[taskIdx].toString();
               tasks.add(taskName);
            }
         }
      }
      
      }
      
      /**
       * True only for a TreeTableRow with a non-empty row whose task cell string was recorded.
       */
      public boolean contains(Object o) {
         if (tasks!=null && o!=null && o instanceof TreeTableRow)  {
            String taskName = null;
            Object[] rows = null;
            if (((TreeTableRow)o).getTableRow()!=null && ((TreeTableRow)o).getTableRow().length>0) {
               rows = ((TreeTableRow)o).getTableRow();
               if (rows!=null && rows.length>0) {
                  taskName = rows[taskIdx].toString();
                  if (tasks.contains(taskName))
                     return true;
               }
            }
         }
         return false;
      }
   }
   
   /**
    * When the model has no explicit editable setting, the table's own setting is cleared rather
    * than forced to a value.
    */
   private void _setTableEditable() {
      if (treeTable!=null) {
         boolean editableSet = getModel().getGanttChartModel().getTableAxisModel().isTableEditableSet();
         boolean editable = getModel().getGanttChartModel().getTableAxisModel().isTableEditable();
         if (editableSet)
            treeTable.setEditable(editable);
         else
            treeTable.unsetEditable();
      }
   }
   
   /**
    * Finds the first row whose task cell equals the name; an unknown task does nothing.
    */
   private void _setTableRowEditable(String taskName, boolean b) {
      TreeTableRow row = _findTreeTableRow(taskName, treeTable.getModel());
      if (row!=null)
         row.setEditable(b);
   }
   
   /**
    * Applies to every row from getRowCount(false); only tree table models are affected.
    */
   private void _setAllTableRowsEditable(boolean b) {
      TableModel tm = treeTable.getModel();
      if (tm instanceof TreeTableModel) {
         TreeTableModel ttm = (TreeTableModel) tm;
         for (int rx = 0, r1 = ttm.getRowCount(false); rx<r1; ++rx) {
            ttm.getRowAt(rx, false).setEditable(b);
         }
      }
   }

   /**
    * Applies to the first column with that exact name, then stops.
    */
   private void _setTableColumnEditable(String colName, boolean b) {
      TableModel tm = treeTable.getModel();
      if (tm instanceof TreeTableModel) {
         TreeTableModel ttm = (TreeTableModel) tm;
         for (int cx = 0, c1 = ttm.getColumnCount(); cx<c1; ++cx) {
            if (ttm.getColumnName(cx).equals(colName)) {
               ttm.setColumnEditable(cx, b);
               return;
            }
         }
      }
   }

   private void _setAllTableColumnsEditable(boolean b) {
      TableModel tm = treeTable.getModel();
      if (tm instanceof TreeTableModel) {
         TreeTableModel ttm = (TreeTableModel) tm;
         for (int cx = 0, c1 = ttm.getColumnCount(); cx<c1; ++cx)
            ttm.setColumnEditable(cx, b);
      }
   }
   
   /**
    * Copies the model's popup-enabled flag onto the table when a table exists.
    */
   public void _setTablePopupEnabled() {
      if (treeTable!=null) {
         boolean enabled = getModel().getGanttChartModel().getTableAxisModel().isTableCellPopupMenuEnabled();
            treeTable.setCellPopupEnabled(enabled);
         }
      }
   

   /**
    * Copies the table's current sort keys into the TableAxisModel. For each key i, the sorted
    * model column is turned into its on-screen position, matched to the n-th visible
    * TableAxisColumn, and given sort index i and a sort code.
    */
   private void _getSortInfoFromTable() {
      if (cellModel!=null) {
         if (!inhibitTableSettings) {
            inhibitTableSettings = true;
         TableAxisModel m = cellModel.getTableAxisModel();
         TableAxisColumn[] columns = m.getColumns();
         for (int i = 0; i<treeTable.getSortLength(); ++i) {
            int columnIndex = treeTable.getSortField(i);
            int columnPosition = treeTable.getColumnPosition(columnIndex);
            if (columnPosition>=0) {
               int visColNum = -1;
               TableAxisColumn col = null;
               for (int cx = 0; cx<columns.length; ++cx) {
                  // Only visible columns are counted: with [A visible, B hidden, C visible],
                  // position 1 selects C.
                  if (columns[cx].isVisible() && ++visColNum==columnPosition) {  // have to search array for column
                     col = columns[cx];
                     break;
                  }
               }
               boolean ascending = treeTable.getSortAscending(i);
               boolean formatted = (treeTable.getSortFormatter(i)!=null);
               // Key i becomes sort index i; a descending key with a formatter gets code 10404, an
               // ascending one without a formatter 10405.
               col.setSortIndex(i);
               // 10403/10404: formatted ascending/descending, 10405/10406: unformatted ascending/descending
               int sort = (ascending) ? ((formatted) ? 10403 : 10405)
                                      : ((formatted) ? 10404 : 10406);
               col.setSort(sort);
               }
            }
            // Guard is released only after every key is written, so _applySort ignores changes
            // caused by this copy.
            inhibitTableSettings = false;
         }
      }
   }  
   
   /**
    * Empty input gives null rather than an empty list.
    */
   private ArrayList convertToArrayList(TableAxisColumn[] colList) {
     if (colList==null)
        return null;
     else {
        ArrayList newList = new ArrayList();
        for(int ii=0; ii< colList.length; ii++) 
           newList.add(ii, colList[ii]);
        return  (newList.size()>0)? newList: null;
     }
   }
   
   /**
    * Returns null for an empty list, so callers get either columns or null.
    */
   private TableAxisColumn[] convertToArray(ArrayList colList) {
     if (colList==null)
        return null;
     else {
        TableAxisColumn[] newList = new TableAxisColumn[colList.size()];
        for(int ii=0; ii< colList.size(); ii++) 
           newList[ii] = (TableAxisColumn) colList.get(ii);
        return  (newList.length>0)? newList: null;
     }
   }

   /**
    * Node of a singly linked list that orders the sorted columns by sortIdx before they are given
    * to the table.
    */
   private class SortColumn {
      public SASFormat sasFormat = null;
      public com.ralnoro.graphics.components.Variable variable = null;
      public int sortType = 10400;
      public int sortIdx = 0;
      public SortColumn next = null;
      public SortColumn(com.ralnoro.graphics.components.Variable var, SASFormat fmt, int idx, int type) { sasFormat = fmt; sortIdx = idx; sortType = type; variable=var;}
      public void setNext(SortColumn nxt) { next = nxt;}
      public SortColumn getNext() { return next;}
   }
   
   /**
    * Adds a data zone for each zone with a variable and a tree zone for each level above -1; one
    * zone may add both. Only when something was added are zones enabled, horizontal lines hidden
    * and vertical lines shown.
    */
   private void _applyZones(TableAxisModel tam) {
      TableAxisZone[] zoneList = tam.getZones();
      if (zoneList!=null) {
         boolean found = false;
         for (int ii=0; ii<zoneList.length; ++ii) {
            if (zoneList[ii]!=null) {
               if (zoneList[ii].getVariable()!=null) {
                  treeTable.addDataZone(zoneList[ii].getVariable());
                  found = true;
               }
               if (zoneList[ii].getTreeLevel()>-1) {
                  treeTable.addTreeZone(zoneList[ii].getTreeLevel());
                  found = true;
               }
            }
         }
         if (found) {
            treeTable.setZonesEnabled(true);
            treeTable.setShowHorizontalLines(false);
            treeTable.setShowVerticalLines(true);
         }
      }
   }
   
   /**
    * Builds a list of every column whose sort code is not 10400, ordered by sort index, then
    * replaces the table's sort fields with it and sorts once.
    */
   private void _applySort(TableAxisModel tam, TableColumnModel columnModel, Locale locale) {
      SortColumn head = null;
      TableAxisColumn[] columnList = tam.getColumns();
      if (columnList!=null) {
         for (int ii=0; ii<columnList.length; ++ii) {
            SASFormat sasFormat = null;
            String format = columnList[ii].getVariable().getFormat();
            if (format!=null) 
               sasFormat = com.ralnoro.graphics.util.cell.Util.newSASFormat( format, locale);
            if (columnList[ii].getSort()!=10400) {
              boolean inserted = false;
              int idx = columnList[ii].getSortIndex();
              if (head==null) 
                  head = new SortColumn(columnList[ii].getVariable(), sasFormat, idx, columnList[ii].getSort());
              else {
                 // Inserts after the last node whose index is not larger. Indices 2, 0, 1 give 2,
                 // then 0 to 2, then 0 to 1 to 2; equal indices keep their arrival order.
                 for (SortColumn node = head; node!=null && !inserted; node = node.getNext()) {
                    if (idx>= node.sortIdx) {
                       if (node.getNext()!=null) {
                          if (idx<node.getNext().sortIdx) {
                             SortColumn temp = node.getNext();
                             node.setNext(new SortColumn(columnList[ii].getVariable(), sasFormat, idx, columnList[ii].getSort()));
                             node.getNext().setNext(temp);
                             inserted = true;
                          }
                       } 
                       else {
                          node.setNext(new SortColumn(columnList[ii].getVariable(), sasFormat, idx, columnList[ii].getSort()));
                          inserted = true;
                       }
                    }
                    else {
                       SortColumn temp = head;
                       head =  new SortColumn(columnList[ii].getVariable(), sasFormat, idx, columnList[ii].getSort());
                       head.setNext(temp);
                       inserted = true;
                    }
                 }
              }
            }
         }
         // Skipped while _getSortInfoFromTable is writing, so a table-driven sort is not
         // re-applied onto itself.
         if (!inhibitTableSettings) {
           treeTable.clearSortFields();
           if (head!=null) {
              // Sort events are off while fields are added, so the single sort() at the end is the
              // only re-sort and the sort listener is not triggered for each field.
              treeTable.disableSortEvents();
              for (SortColumn node = head; node!=null; node = node.getNext()) {
                 // 10403/10404: formatted ascending/descending, 10405/10406: unformatted ascending/descending
                 if (node.sasFormat!=null && node.sortType!=10405 && node.sortType!=10406) {
                    // With a format and a formatted or unset code, 10403 and 10401 sort ascending
                    // and 10404 and 10402 descending through the format; otherwise the same codes
                    // plus 10405 and 10406 sort on raw values.
                    if (node.sortType==10403 || node.sortType==10401)
                       treeTable.addSortField(node.variable, true, node.sasFormat);
                    else if (node.sortType==10404 || node.sortType==10402)
                       treeTable.addSortField(node.variable, false, node.sasFormat);
                 }
                 else {
                    if (node.sortType==10403 || node.sortType==10405 || node.sortType==10401)
                       treeTable.addSortField(node.variable, true);
                    else if (node.sortType==10404 || node.sortType==10406 || node.sortType==10402)
                       treeTable.addSortField(node.variable, false);
                 }
                    
              }
              treeTable.sort();
              treeTable.enableSortEvents();
           }
        }
      }
   }
   
   /**
    * Puts the listed columns into model order: visible ones get width, renderer, editor and font
    * and are moved to the next free position, while hidden ones are removed. It returns how many
    * were visible, and the caller then removes every column past that count.
    */
   private int _applyColumnAttrs(TableAxisModel tam, TableColumnModel columnModel, Locale locale) {
      int nextColumn = 0;
      BaseLength requestedWidth = null;
      int numVisColumns = 0;
      int colIdx = -1;
      TableAxisColumn[] columnList = tam.getColumns();
      if (columnList!=null) {
         SasCellRenderer r = null;
         SasCellEditor e = null;
         
         for (int ii=0; ii<columnList.length; ++ii) {
            SASFormat sasFormat = null;
            String format = columnList[ii].getVariable().getFormat();
            if (format!=null) 
               sasFormat = com.ralnoro.graphics.util.cell.Util.newSASFormat( format, locale);
            // Identifier lookup throws IllegalArgumentException when no column carries that
            // variable, which is turned into -1 so the column is skipped.
            colIdx = -1; 
            try {
              if (columnList[ii].getVariable()!=null)
                  colIdx = columnModel.getColumnIndex(columnList[ii].getVariable());
            }
            catch (IllegalArgumentException x) { // the variable is not among the table's columns
               colIdx = -1;
            }
            if (colIdx!=-1) {
               r = null;
               e = null;
               // Column at model index 0 never gets a new SAS renderer or editor; the others get
               // one only when the variable has a format.
               if (columnModel.getColumn(colIdx).getModelIndex()!=0) {
                  // Create SASCellRenderers for table cells if they have an associated format
                   if (sasFormat!=null) {
                      r = new SasCellRenderer(sasFormat);
                      e = new SasCellEditor(sasFormat);                   
                   }
               }
               if (columnList[ii].isVisible()) {
                  ++numVisColumns;
                  requestedWidth = columnList[ii].getWidth();
                  if (requestedWidth != null )
                     columnModel.getColumn(colIdx).setPreferredWidth((int) requestedWidth.getMagnitude("px")); 
                  TableColumn tc = columnModel.getColumn(colIdx);
                  if (r!=null)
                     tc.setCellRenderer(r);
                  if (e!=null)
                     tc.setCellEditor(e);
                  // Value font is applied to the column's SAS renderer and editor, whether new or
                  // already installed; other renderer types are left unchanged.
                  Font cf = tam.getValueTextStyle().getFont();
                  if (cf!=null) {
                     if (r==null) {
                        TableCellRenderer tcr = tc.getCellRenderer();
                        if (tcr instanceof SasCellRenderer)
                           r = (SasCellRenderer) tcr;
                     }
                     if (r!=null)
                        r.setFont(cf);
                     if (e==null) {
                        TableCellEditor tce = tc.getCellEditor();
                        if (tce instanceof SasCellEditor)
                           e = (SasCellEditor) tce;
                     }
                     if (e!=null)
                        e.setFont(cf);
                  }
                  // Visible columns fill positions 0, 1, 2 in model order, which keeps nextColumn
                  // in step with numVisColumns.
                  columnModel.moveColumn(colIdx, nextColumn++);
               }
               else
                  columnModel.removeColumn(columnModel.getColumn(colIdx));
            }
         }
      }
      return numVisColumns;     
   }

   /**
    * Legend label prefers the LegendModel label, then the style-by label, and is set only when the
    * label text style is visible.
    */
   private LegendCellModel _createLegendCellModel(GanttChartModel ganttChartModel,String styleByLabel, LineStyle outlineLineStyle,Boolean antialiasedGraphics,Boolean antialiasedText){
	   
	   LegendCellModel lcm = new LegendCellModel();
	   lcm.setAntialiasedGraphics(antialiasedGraphics);
       lcm.setAntialiasedText(antialiasedText);
       lcm.setMarkerOutlineLineStyle(outlineLineStyle);
       LegendModel legModel = ganttChartModel.getLegendModel();
       
       if(legModel.getLabelTextStyle().isVisible()){
           if(legModel.getLabel()!=null)
              lcm.setDefaultLabel(legModel.getLabel().trim());
           else if(styleByLabel!= null)
        	  lcm.setDefaultLabel(styleByLabel.trim());
       }
       lcm.setLegendModel(ganttChartModel.getLegendModel());
       int placement = legModel.getPlacement();
       // Placement 10200 is turned into 5; orientation is 1 for placements 7 and 3 and 0 for every
       // other value.
       if (placement == 10200)
    	   placement = 5;
       lcm.setOrientation(new Integer(placement != 7 && placement != 3 ? 0 : 1));
       lcm.setPlacement(new Integer(placement));
	   
	  return lcm; 
   }
   /**
    * Order matters: the string vector sets numLegendEntries, which the colour and marker vectors
    * read for their size; no legend is added when there are no entries.
    */
   private void _addLegend(LegendCellModel lcm,GanttChartModel ganttChartModel, FillStyle[] fillStyles,MarkerStyle milestone,MarkerStyle target,FillStyle breakTime,String[]text){
      
	  StringVector stringVector = _makeStringVector(target,milestone,ganttChartModel,breakTime,text);
	  if (stringVector.getValueCount()>0) {
         ColorVector colorVector = _makeColorVector(fillStyles,milestone,target,breakTime,ganttChartModel); 
         IntegerVector mkrVector = _makeMarkerVector(milestone, target);   
         lcm.setColorVector(colorVector);    
         lcm.setStringVector(stringVector);
         lcm.setMarkerVector(mkrVector);
         
         LegendCell lc = new LegendCell(lcm, getChannel());
         addLegend(lc,lcm.getPlacement());
	  }
    }
    
    /**
     * Same sequence for the legend without slack time, driven by numSlackLegendEntries.
     */
    private void _addWithoutSlackTimeLegend(LegendCellModel lcm, GanttChartModel ganttChartModel, FillStyle[] fillStyles,MarkerStyle milestone,MarkerStyle target,FillStyle breakTime,String[]text){
      
		  StringVector stringSlackVector = _makeStringVectorWithOutSlackTime(target,milestone,ganttChartModel,breakTime,text);
		  if (stringSlackVector.getValueCount()>0) {
	         ColorVector colorVector =_makeColorVectorWithOutSlackTime(fillStyles,milestone,target,breakTime,ganttChartModel); 	     
		     IntegerVector mkrVector =_makeMarkerVectorWithOutSlackTime(milestone, target);
		     lcm.setColorVector(colorVector);    
		     lcm.setStringVector(stringSlackVector);
		     lcm.setMarkerVector(mkrVector);
		     
		     LegendCell lc = new LegendCell(lcm, getChannel());
		     addLegend(lc,lcm.getPlacement());
	      }
    }
    
/**
 * Style-by legend. The string vector sets numLegendEntries to the number of values, the colour
 * vector raises it by the milestone and target entries, and the marker vector subtracts them
 * again, so the three calls must stay in this order.
 */
private void _addLegend(LegendCellModel lcm, String[] values, FillStyle[] fillStyles,Color[] cyclecolors, MarkerStyle milestone, MarkerStyle target){
      	   
	    StringVector stringVector = _makeStringVector(values,milestone, target);
	    ColorVector colorVector = _makeColorVector(fillStyles,cyclecolors,milestone,target); 
		IntegerVector mkrVector = _makeMarkerVector(milestone, target);
	    lcm.setColorVector(colorVector);    
	    lcm.setStringVector(stringVector);
	    lcm.setMarkerVector(mkrVector);
	    
	    // Second pass without markers resets numLegendEntries and stores only category values and
	    // colours for the public getters.
	    StringVector legValues = _makeStringVector(values,null, null);
	    ColorVector legColValues = _makeColorVector(fillStyles,cyclecolors, null,null);
	    setLegendCategoryValues(legValues);
	    setLegendCategoryColors(legColValues);
	    
	    LegendCell lc = new LegendCell(lcm, getChannel());
	    addLegend(lc,lcm.getPlacement());
	  
	    }
	   
	
    /**
     * Entries follow a fixed order: the three bar types, then actual, resource, baseline, break
     * time, milestone and target. Custom texts are read by fixed slot, not by display position;
     * break time uses text[8] even though it appears before milestone (text[6]) and target
     * (text[7]).
     */
    private StringVector _makeStringVector(MarkerStyle target, MarkerStyle milestone,GanttChartModel gcm,FillStyle breakTimeFillStyle,String[]text){
    	
        StringVector stringVector = new StringVector(6);
	    int ii =0;
	    
		if(gcm.isGanttBarEnabled()){
			if (text!=null && text.length>=1) 
				stringVector.insertValueAt(text[0], ii++);
	        else
				stringVector.insertValueAt(RB.getStringResource(RB_KEY,"normalJob.txt"), ii++);
			
			if (text!=null && text.length>=2) 
		        stringVector.insertValueAt(text[1], ii++);
			else 
				stringVector.insertValueAt(RB.getStringResource(RB_KEY,"slackTime.txt"), ii++);
			
			if (text!=null && text.length>=3) 
				stringVector.insertValueAt(text[2], ii++);
			else 
				stringVector.insertValueAt(RB.getStringResource(RB_KEY,"criticalJob.txt"), ii++);
		}
		
		if (actualStartGtkVar != null && actualFinishGtkVar!= null  && gcm.isActualBarEnabled()) {
			if (text!=null && text.length>=4)
				stringVector.insertValueAt(text[3], ii++);
			else
				stringVector.insertValueAt(RB.getStringResource(RB_KEY,"actual.txt"),ii++);	
		}
		
		if (resourceStartGtkVar != null && resourceFinishGtkVar != null  && gcm.isResourceBarEnabled()) {
			if (text!=null && text.length>=5)
				stringVector.insertValueAt(text[4], ii++);
			else 
				stringVector.insertValueAt(RB.getStringResource(RB_KEY,"resource.txt"),ii++);	
				
		}
		
		if (baselineStartGtkVar != null && baselineFinishGtkVar != null && gcm.isBaselineBarEnabled()) {
		  if (text!=null && text.length>=6) 
		     stringVector.insertValueAt(text[5],ii++);
		  else
		     stringVector.insertValueAt(RB.getStringResource(RB_KEY,"baseline.txt"),ii++);
		}
		
		if(calendarGtkVar != null && breaktimeDataSource != null && breakTimeFillStyle != null && breakTimeFillStyle.isVisible()){
			if (text!=null && text.length>=9) 
				stringVector.insertValueAt(text[8], ii++);
			else
				stringVector.insertValueAt(RB.getStringResource(RB_KEY,"breaktime.txt"),ii++);
			
		}
		
		if (durationGtkVar != null && milestone != null && milestone.isVisible()) {
			if (text!=null && text.length>=7) 
		        stringVector.insertValueAt(text[6], ii++);
			else
				stringVector.insertValueAt(RB.getStringResource(RB_KEY,"milestone.txt"),ii++);
		   	   
	   }
		   
	   if (targetGtkVar != null && target != null && target.isVisible()) {
		   if (text!=null && text.length>=8) 
			   stringVector.insertValueAt(text[7], ii++);
	        else
		       stringVector.insertValueAt(RB.getStringResource(RB_KEY,"target.txt"),ii++);
	       }
	   
	   // Final count includes the milestone and target entries, which _makeMarkerVector later
	   // subtracts.
	   numLegendEntries = ii;   
	   return stringVector;
    }
    
    /**
     * Lists the values, then milestone and target labels when shown; numLegendEntries counts only
     * the values because _makeColorVector adds the marker entries itself.
     */
    private StringVector _makeStringVector(String[] values, MarkerStyle milestone, MarkerStyle target){
    	
        StringVector stringVector = null;
        int ii = 0;
        stringVector = new StringVector(values.length);
        for(ii =0; ii<values.length; ii++)
        	stringVector.insertValueAt(values[ii], ii);
        
        if (durationGtkVar != null && milestone != null && milestone.isVisible())
        	stringVector.insertValueAt(RB.getStringResource(RB_KEY,"milestone.txt"), ii++);
        
        if (targetGtkVar != null && target != null && target.isVisible())
        	stringVector.insertValueAt(RB.getStringResource(RB_KEY,"target.txt"),ii);
       
        numLegendEntries = values.length;
        
        return stringVector;
    }
    
    private StringVector _makeStringVectorWithOutSlackTime(MarkerStyle target, MarkerStyle milestone,GanttChartModel gcm,FillStyle breakTimeFillStyle,String[]text){
    	
    	StringVector stringVector = new StringVector(10);
	       int kk =0;
	       // Normal bar entry only when Gantt bars are on and slack time is off; slack and
	       // critical entries never appear in this variant.
	       if(gcm.isGanttBarEnabled() && !(gcm.isSlackTimeEnabled())){
				if (text!=null && text.length>=1) 
					stringVector.insertValueAt(text[0], kk++);
		         else
					stringVector.insertValueAt(RB.getStringResource(RB_KEY,"normalJob.txt"), kk++);
		   }
		   
		   if (actualStartGtkVar != null && actualFinishGtkVar!= null  && gcm.isActualBarEnabled()) {
			   if (text!=null && text.length>=4)
					stringVector.insertValueAt(text[3], kk++);
			   else
					stringVector.insertValueAt(RB.getStringResource(RB_KEY,"actual.txt"),kk++);
		   }
		   
		    if (resourceStartGtkVar != null && resourceFinishGtkVar != null  && gcm.isResourceBarEnabled()) {
				if (text!=null && text.length>=5)
					stringVector.insertValueAt(text[4], kk++);
				else 
					stringVector.insertValueAt(RB.getStringResource(RB_KEY,"resource.txt"),kk++);	
		
		    }
		   
		    if (baselineStartGtkVar != null && baselineFinishGtkVar != null && gcm.isBaselineBarEnabled() ) {
			  if (text!=null && text.length>=6) 
			    stringVector.insertValueAt(text[5],kk++);
			  else
			    stringVector.insertValueAt(RB.getStringResource(RB_KEY,"baseline.txt"),kk++);	
		    }
		   
		   if(calendarGtkVar != null && breaktimeDataSource != null && breakTimeFillStyle != null && breakTimeFillStyle.isVisible()){
				if (text!=null && text.length>=9) 
					stringVector.insertValueAt(text[8], kk++);
				else
					stringVector.insertValueAt(RB.getStringResource(RB_KEY,"breaktime.txt"),kk++);	
		
			}
			
			if (durationGtkVar != null && milestone != null && milestone.isVisible()) {
				if (text!=null && text.length>=7) 
		            stringVector.insertValueAt(text[6], kk++);
				else 
					stringVector.insertValueAt(RB.getStringResource(RB_KEY,"milestone.txt"),kk++);	
		
			}
		       
		       if (targetGtkVar != null && target != null && target.isVisible()) {
		       if (text!=null && text.length>=8) 
		            	stringVector.insertValueAt(text[7], kk++);
		               	
		           else 
		                	stringVector.insertValueAt(RB.getStringResource(RB_KEY,"target.txt"),kk++);	
		       }
		       
		      numSlackLegendEntries = kk;
		      
		   return stringVector;
	   }
    
    /**
     * Colours follow the same entry order as the strings; index walks the fixed fill style slots,
     * and each missing style falls back to a fixed RGB default.
     */
    private ColorVector  _makeColorVectorWithOutSlackTime(FillStyle[] fillStyles,MarkerStyle milestone,MarkerStyle target,FillStyle breakTime,GanttChartModel gcm){
    	
        ColorVector colorVector;
        Color fc = null;	
	    colorVector =  new ColorVector(numSlackLegendEntries);
	    int ii = 0;
	    int index = 0;
	    if(gcm.isGanttBarEnabled() && !(gcm.isSlackTimeEnabled())){
	       if( fillStyles!=null && fillStyles.length>index  && fillStyles[index] !=null)
			   fc = fillStyles[index].getSolidFillColor();
	       else
	    	   fc = new Color(175, 193, 122);	
		   colorVector.insertValueAt( fc, ii++);
	    }
	    index ++;
	    // index is 1 here. These two steps skip the slack and
	    // critical slots so that actual reads fillStyles[3].
	    index ++;
		index ++;
		
		if(actualStartGtkVar != null && actualFinishGtkVar != null && gcm.isActualBarEnabled()){
		   if(fillStyles!=null && fillStyles.length>index  && fillStyles[index] !=null) 
			  fc = fillStyles[index].getSolidFillColor();
		   else
			  fc = new Color(156, 167, 199);	
		   colorVector.insertValueAt( fc, ii++);
		}
		index ++;
			   
		if(resourceStartGtkVar != null && resourceFinishGtkVar != null && gcm.isResourceBarEnabled()){
		   if(fillStyles!=null && fillStyles.length>index && fillStyles[index] !=null) 
			  fc = fillStyles[index].getSolidFillColor();
		   else
			  fc = new Color(171, 145, 169);	   
		   colorVector.insertValueAt( fc, ii++);
		}
		index++;
		
		if(baselineStartGtkVar != null && baselineFinishGtkVar != null && gcm.isBaselineBarEnabled()){
		   if(fillStyles!=null && fillStyles.length>index && fillStyles[index] !=null) 
				fc = fillStyles[index].getSolidFillColor();
			else
			   fc = new Color(195, 210, 213);	
		   colorVector.insertValueAt( fc, ii++);	
		}
		index++;
		
		// Break time colour comes from its fill style only; it has no slot in fillStyles.
		if(calendarGtkVar != null && breaktimeDataSource !=null && breakTime != null && breakTime.isVisible()){
			
			if(breakTime != null)
				fc = breakTime.getSolidFillColor();
			else
				fc = new Color(102,102,102);
			
			colorVector.insertValueAt( fc, ii++);
			
		}
		
		if(durationGtkVar != null && milestone != null && milestone.isVisible()){
			fc = milestone.getColor();
			colorVector.insertValueAt( fc, ii++);
		}
		
		if(targetGtkVar != null && target != null && target.isVisible()){
			fc = target.getColor();
			colorVector.insertValueAt( fc, ii++);
		}
		  
	    
	   return colorVector;
    }
    
    /**
     * Every non-marker entry gets marker code 19; milestone and target get their own symbols at
     * the end. With 5 entries including both markers, that gives three 19s and then the two
     * symbols.
     */
    private IntegerVector _makeMarkerVectorWithOutSlackTime(MarkerStyle milestone,MarkerStyle target){
		  
		  int ii = 0;
		  IntegerVector intVector = null;
		  int mkr;
		  intVector =  new IntegerVector(numSlackLegendEntries);
		  int num = numSlackLegendEntries;
		  
		  if (durationGtkVar != null && milestone != null && milestone.isVisible())
		      num--;
		  
		  if (targetGtkVar != null && target != null && target.isVisible()) 
		      num--;
		  
		  for(ii=0;ii<num;ii++){
			  mkr  = 19;
			  intVector.insertValueAt(mkr, ii);
		  }
		  
		  if (durationGtkVar != null && milestone!=null && milestone.isVisible()) 
		     intVector.insertValueAt(milestone.getSymbol(), ii++); 
		  
		  if (targetGtkVar != null && target!=null && target.isVisible()) {
		      mkr = target.getSymbol();
		      intVector.insertValueAt(mkr, ii);
		  }

	       
	      return intVector;
    }
    
    /**
     * Colour for each value entry: an existing fill style at the same position gives its solid
     * colour, or transparent when hidden. Positions past the end of fillStyles, or all positions
     * when it is null, take a cycled colour, and a null style inside the array stays transparent.
     * With 2 styles and 4 values, positions 0 and 1 use the styles and 2 and 3 are cycled.
     */
    private ColorVector  _makeColorVector(FillStyle[] fillStyles,Color[] cycleColors,MarkerStyle milestone,MarkerStyle target){
    	
       Color color = null;
	   ColorVector colorVector=  new ColorVector(numLegendEntries);
	   boolean isVisible = true;
	   
	   for(int ii=0; ii<numLegendEntries; ii++){
		  
	      color = INVISIBLE_COLOR;   
		  if(fillStyles!=null && ii<fillStyles.length  && fillStyles[ii] !=null){
			  color = fillStyles[ii].getSolidFillColor();
			  isVisible = fillStyles[ii].isVisible();
			  if(isVisible == false)
			     color = INVISIBLE_COLOR;
		  }else if( fillStyles==null || ii / fillStyles.length > 0){
		        color = com.ralnoro.graphics.components.util.Util.newCycledColor(cycleColors, ii);
		  }
		  colorVector.insertValueAt( color, ii);
		}
		   
	   // Milestone and target colours are appended, and numLegendEntries grows by one for each.
	   int index = numLegendEntries;
	   if(durationGtkVar != null && milestone != null && milestone.isVisible()){
	       color = milestone.getColor();
	       colorVector.insertValueAt( color, index++);	
	       numLegendEntries++;	   
		   
		}
	   if(targetGtkVar != null && target != null && target.isVisible()){
		   color = target.getColor();
	       colorVector.insertValueAt( color, index);
	       numLegendEntries++;	   	   
		}
	   
	   return colorVector;	    
    }
    
    /**
     * With Gantt bars on, slots 0 to 2 give the normal, slack and critical colours; with them off,
     * index jumps by 3 so the actual colour still reads slot 3.
     */
    private ColorVector  _makeColorVector(FillStyle[] fillStyles,MarkerStyle milestone,MarkerStyle target, FillStyle breakTime, GanttChartModel gcm){
    	
        Color fc = null;	
        ColorVector colorVector =  new ColorVector(numLegendEntries);
        int ii = 0;
        int index = 0;
        
        if( gcm.isGanttBarEnabled()){
           if(fillStyles!=null && fillStyles.length>index && fillStyles[index] !=null)
			   fc = fillStyles[index].getSolidFillColor();
		   else
			   fc = new Color(175,193, 122);	
		   colorVector.insertValueAt( fc, ii++);
		   index ++;
		   if(fillStyles!=null && fillStyles.length>index && fillStyles[index] !=null)
		    	fc = fillStyles[index].getSolidFillColor();
		   else
		    	fc = new Color(242,229, 157);	
		   colorVector.insertValueAt( fc, ii++);
		   index ++;
		   if(fillStyles!=null && fillStyles.length>index && fillStyles[index] !=null)
		   	 	fc = fillStyles[index].getSolidFillColor();
		   else 
		    	fc = new Color(218,123, 123);	
	       colorVector.insertValueAt( fc, ii++); 
	       index ++;
		}else{
		   index+=3;
		}
		if(actualStartGtkVar != null && actualFinishGtkVar != null && gcm.isActualBarEnabled()){
			if(fillStyles!=null && fillStyles.length>index && fillStyles[index] !=null) 
			   fc = fillStyles[index].getSolidFillColor();
			else
			   fc = new Color(156, 167, 199);	
			colorVector.insertValueAt( fc, ii++);
		}
		index++;
		   
		if(resourceStartGtkVar != null && resourceFinishGtkVar != null && gcm.isResourceBarEnabled()){
			if(fillStyles!=null && fillStyles.length>index && fillStyles[index] !=null) 
			   fc = fillStyles[index].getSolidFillColor();
			else
			   fc = new Color(171, 145, 169);	   
			colorVector.insertValueAt( fc, ii++);
		}
		index++;
		
	    if(baselineStartGtkVar != null && baselineFinishGtkVar != null && gcm.isBaselineBarEnabled()){
	    	if(fillStyles!=null && fillStyles.length>index && fillStyles[index] !=null) 
	    		fc = fillStyles[index].getSolidFillColor();
			else
				fc = new Color(195, 210, 213);	
		colorVector.insertValueAt( fc, ii++);	
	    }
	    index++;
	    
	    if(calendarGtkVar != null && breaktimeDataSource !=null && breakTime != null && breakTime.isVisible()){
	    	
			if(breakTime != null)
				fc = breakTime.getSolidFillColor();
			else
				fc = new Color(102,102,102);
		
			colorVector.insertValueAt( fc, ii++);
		
	     }
			
	     if(durationGtkVar != null && milestone != null && milestone.isVisible()){
		    fc = milestone.getColor();
		    colorVector.insertValueAt( fc, ii++);
	     }
			
		 if(targetGtkVar != null && target != null && target.isVisible()){
			fc = target.getColor();
			colorVector.insertValueAt( fc, ii++);
	      }  
	    
	   return colorVector;	    
    }

    /**
     * Same layout as the marker vector without slack time, sized from numLegendEntries.
     */
    private IntegerVector _makeMarkerVector(MarkerStyle milestone,MarkerStyle target){
		  
		  int ii = 0;
		  IntegerVector intVector = null;
		  int mkr;
		  intVector =  new IntegerVector(numLegendEntries);
		  int num = numLegendEntries;
		  
		  if (durationGtkVar != null && milestone != null && milestone.isVisible())
		      num--;
		  
		  if (targetGtkVar != null && target != null && target.isVisible()) 
		      num--;
		  
		  for(ii=0;ii<num;ii++){
			  mkr  = 19;
			  intVector.insertValueAt(mkr, ii);
		  }
		  
		  if (durationGtkVar != null && milestone!=null && milestone.isVisible()) 
		     intVector.insertValueAt(milestone.getSymbol(), ii++); 
		  
		  if (targetGtkVar != null && target!=null && target.isVisible()) {
		      mkr = target.getSymbol();
		      intVector.insertValueAt(mkr, ii);
		  }

	       
	      return intVector;
    }

    Dimension oldSize = null;
    
    /**
     * Keeps the margins produced by layout only when it computed a non-zero top outer margin;
     * otherwise both margins go back to their values from before super.validateTree().
     */
    public void validateTree() {   
       
       // Instance field initializers run after the superclass constructor, so a call made before
       // they have run finds outerMargin still null.
       if (outerMargin==null) {
          super.validateTree(); // necessary only immediately after construction
          return;
       }
       
       // Copies are taken because super.validateTree() may change the shared margin objects in
       // place.
       Insets oldOuterMargin  = (Insets) outerMargin.clone();      
       Dimension oldMargin = (Dimension) margin.clone();
             
       super.validateTree(); 
       
       Double newAxisAdj = new Double(outerMargin.top);

       if (newAxisAdj.intValue()==0) {    // No axis adjustment was computed; restore the previous margins.
          outerMargin.left = oldOuterMargin.left;
          outerMargin.top = oldOuterMargin.top;
          outerMargin.right = oldOuterMargin.right;
          outerMargin.bottom = oldOuterMargin.bottom;
          if (margin!=null){
             margin.height = oldMargin.height; 
             margin.width = oldMargin.width; 
            }
       }
                      
     }
    
    /**
     * First bound start/finish pair in the order early, late, actual, resource, baseline sets the
     * range, and each later bound pair widens it; target, marker and annotation positions widen it
     * further. Every variable involved must be a NumericVariable for the casts to succeed.
     */
    public void _findDateAxisRange() {
       // Early start 100 to 200 and early finish 150 to 260 give 100 to 260; a target minimum of
       // 90 then lowers rangeMin to 90.
       if (earlyStartGtkVar!= null && earlyFinishGtkVar!= null) {
          rangeMin = ((NumericVariable)earlyStartGtkVar).getMin();
          rangeMax = ((NumericVariable)earlyStartGtkVar).getMax();
          rangeMin = Math.min( rangeMin, ((NumericVariable)earlyFinishGtkVar).getMin());
          rangeMax = Math.max( rangeMax, ((NumericVariable)earlyFinishGtkVar).getMax());
          if (lateStartGtkVar!= null && lateFinishGtkVar!= null) {
             rangeMin = Math.min( rangeMin, ((NumericVariable)lateStartGtkVar).getMin());
             rangeMax = Math.max( rangeMax, ((NumericVariable)lateStartGtkVar).getMax());
             rangeMin = Math.min( rangeMin, ((NumericVariable)lateFinishGtkVar).getMin());
             rangeMax = Math.max( rangeMax, ((NumericVariable)lateFinishGtkVar).getMax());
          }
          if (actualStartGtkVar!=null && actualFinishGtkVar!=null) {
             rangeMin = Math.min( rangeMin, ((NumericVariable)actualStartGtkVar).getMin());
             rangeMax = Math.max( rangeMax, ((NumericVariable)actualStartGtkVar).getMax());
             rangeMin = Math.min( rangeMin, ((NumericVariable)actualFinishGtkVar).getMin());
             rangeMax = Math.max( rangeMax, ((NumericVariable)actualFinishGtkVar).getMax());
          }
          if (resourceStartGtkVar!=null && resourceFinishGtkVar!=null) {
             rangeMin = Math.min( rangeMin, ((NumericVariable)resourceStartGtkVar).getMin());
             rangeMax = Math.max( rangeMax, ((NumericVariable)resourceStartGtkVar).getMax());
             rangeMin = Math.min( rangeMin, ((NumericVariable)resourceFinishGtkVar).getMin());
             rangeMax = Math.max( rangeMax, ((NumericVariable)resourceFinishGtkVar).getMax());
          }
          if (baselineStartGtkVar!=null && baselineFinishGtkVar!=null) {
             rangeMin = Math.min( rangeMin, ((NumericVariable)baselineStartGtkVar).getMin());
             rangeMax = Math.max( rangeMax, ((NumericVariable)baselineStartGtkVar).getMax());
             rangeMin = Math.min( rangeMin, ((NumericVariable)baselineFinishGtkVar).getMin());
             rangeMax = Math.max( rangeMax, ((NumericVariable)baselineFinishGtkVar).getMax());
          }
       } 
       else if (lateStartGtkVar!= null && lateFinishGtkVar!= null) {
          rangeMin = ((NumericVariable)lateStartGtkVar).getMin();
          rangeMax = ((NumericVariable)lateStartGtkVar).getMax();
          rangeMin = Math.min( rangeMin, ((NumericVariable)lateFinishGtkVar).getMin());
          rangeMax = Math.max( rangeMax, ((NumericVariable)lateFinishGtkVar).getMax());
          if (actualStartGtkVar!=null && actualFinishGtkVar!=null) {
             rangeMin = Math.min( rangeMin, ((NumericVariable)actualStartGtkVar).getMin());
             rangeMax = Math.max( rangeMax, ((NumericVariable)actualStartGtkVar).getMax());
             rangeMin = Math.min( rangeMin, ((NumericVariable)actualFinishGtkVar).getMin());
             rangeMax = Math.max( rangeMax, ((NumericVariable)actualFinishGtkVar).getMax());
          }
          if (resourceStartGtkVar!=null && resourceFinishGtkVar!=null) {
             rangeMin = Math.min( rangeMin, ((NumericVariable)resourceStartGtkVar).getMin());
             rangeMax = Math.max( rangeMax, ((NumericVariable)resourceStartGtkVar).getMax());
             rangeMin = Math.min( rangeMin, ((NumericVariable)resourceFinishGtkVar).getMin());
             rangeMax = Math.max( rangeMax, ((NumericVariable)resourceFinishGtkVar).getMax());
          }
          if (baselineStartGtkVar!=null && baselineFinishGtkVar!=null) {
             rangeMin = Math.min( rangeMin, ((NumericVariable)baselineStartGtkVar).getMin());
             rangeMax = Math.max( rangeMax, ((NumericVariable)baselineStartGtkVar).getMax());
             rangeMin = Math.min( rangeMin, ((NumericVariable)baselineFinishGtkVar).getMin());
             rangeMax = Math.max( rangeMax, ((NumericVariable)baselineFinishGtkVar).getMax());
          }
       }
       else if (actualStartGtkVar!= null && actualFinishGtkVar!= null) {
          rangeMin = ((NumericVariable)actualStartGtkVar).getMin();
          rangeMax = ((NumericVariable)actualStartGtkVar).getMax();
          rangeMin = Math.min( rangeMin, ((NumericVariable)actualFinishGtkVar).getMin());
          rangeMax = Math.max( rangeMax, ((NumericVariable)actualFinishGtkVar).getMax());
          if (resourceStartGtkVar!=null && resourceFinishGtkVar!=null) {
             rangeMin = Math.min( rangeMin, ((NumericVariable)resourceStartGtkVar).getMin());
             rangeMax = Math.max( rangeMax, ((NumericVariable)resourceStartGtkVar).getMax());
             rangeMin = Math.min( rangeMin, ((NumericVariable)resourceFinishGtkVar).getMin());
             rangeMax = Math.max( rangeMax, ((NumericVariable)resourceFinishGtkVar).getMax());
          }
          if (baselineStartGtkVar!=null && baselineFinishGtkVar!=null) {
             rangeMin = Math.min( rangeMin, ((NumericVariable)baselineStartGtkVar).getMin());
             rangeMax = Math.max( rangeMax, ((NumericVariable)baselineStartGtkVar).getMax());
             rangeMin = Math.min( rangeMin, ((NumericVariable)baselineFinishGtkVar).getMin());
             rangeMax = Math.max( rangeMax, ((NumericVariable)baselineFinishGtkVar).getMax());
          }
       } 
       else if (resourceStartGtkVar!= null && resourceFinishGtkVar!= null) {
          rangeMin = ((NumericVariable)resourceStartGtkVar).getMin();
          rangeMax = ((NumericVariable)resourceStartGtkVar).getMax();
          rangeMin = Math.min( rangeMin, ((NumericVariable)resourceFinishGtkVar).getMin());
          rangeMax = Math.max( rangeMax, ((NumericVariable)resourceFinishGtkVar).getMax());
          if (baselineStartGtkVar!=null && baselineFinishGtkVar!=null) {
             rangeMin = Math.min( rangeMin, ((NumericVariable)baselineStartGtkVar).getMin());
             rangeMax = Math.max( rangeMax, ((NumericVariable)baselineStartGtkVar).getMax());
             rangeMin = Math.min( rangeMin, ((NumericVariable)baselineFinishGtkVar).getMin());
             rangeMax = Math.max( rangeMax, ((NumericVariable)baselineFinishGtkVar).getMax());
          }
       } 
       else if (baselineStartGtkVar!= null && baselineFinishGtkVar!= null) {
          rangeMin = ((NumericVariable)baselineStartGtkVar).getMin();
          rangeMax = ((NumericVariable)baselineStartGtkVar).getMax();
          rangeMin = Math.min( rangeMin, ((NumericVariable)baselineFinishGtkVar).getMin());
          rangeMax = Math.max( rangeMax, ((NumericVariable)baselineFinishGtkVar).getMax());
       } 
       else {
          // No start/finish pair bound at all leaves no range, so construct() fails here.
          throw new IllegalStateException(RB.getStringResource(RB_KEY, "noStartFinishPairSpecified.ex.txt"));
       } 
       
       if (targetGtkVar != null) {
          rangeMin = Math.min( rangeMin, ((NumericVariable)targetGtkVar).getMin());
          rangeMax = Math.max( rangeMax, ((NumericVariable)targetGtkVar).getMax());
       }
       if (markerPosGtkVar != null) {
          rangeMin = Math.min( rangeMin, ((NumericVariable)markerPosGtkVar).getMin());
          rangeMax = Math.max( rangeMax, ((NumericVariable)markerPosGtkVar).getMax());
       }       
       if (annoPosGtkVar != null) {
          rangeMin = Math.min( rangeMin, ((NumericVariable)annoPosGtkVar).getMin());
          rangeMax = Math.max( rangeMax, ((NumericVariable)annoPosGtkVar).getMax());
       }
       
    }
    
    /**
     * Name of the first format found during a format search; set only when a first format is
     * found, so it keeps its value between calls until then.
     */
    String sasFormatName1 = null;
    
    /**
     * First variable with a format sets the reference format. Each later formatted variable is
     * compared with it on date, datetime and time kind, and any difference throws; a variable
     * without a format is not checked.
     */
    private GTKFormat _checkForFormatConflict(GTKFormat gtkFormat1, Variable var) {
       GTKFormat gtkFormat2 = null;
       String sasFormatName2 = null;
       SASFormat sasFormat1 = null;
       SASFormat sasFormat2 = null;
       if (var!=null) {
          if (gtkFormat1==null) {
             gtkFormat1 = var.getFormat();
             if (gtkFormat1!=null)
                sasFormatName1 = var.getSASFormatName();
          }
          else {
             gtkFormat2 = var.getFormat();
             if (gtkFormat2!=null)
                sasFormatName2 = var.getSASFormatName();
          }
          if (sasFormatName1!=null && sasFormatName2!=null) {
             sasFormat1 = SASFormat.getInstance(sasFormatName1);
             sasFormat2 = SASFormat.getInstance(sasFormatName2);
             if ( (sasFormat1.isDateFormat() != sasFormat2.isDateFormat()) 
                  || (sasFormat1.isDateTimeFormat() != sasFormat2.isDateTimeFormat())
                  || (sasFormat1.isTimeFormat() != sasFormat2.isTimeFormat()) )
                throw new IllegalStateException(RB.getStringResource(RB_KEY, "formatConflict.ex.txt"));
          }
       }
       return gtkFormat1;
    }
    
    /**
     * Returns the first format found so far; later variables are only checked against it.
     */
    private GTKFormat _validate(GTKFormat gtkFormat, Variable var) {
       if (gtkFormat==null)
          gtkFormat = _checkForFormatConflict( null, var);
       else
          _checkForFormatConflict( gtkFormat, var);
       return gtkFormat;
    }
    
    /**
     * Early start is checked first, so its format wins when several date variables carry one.
     */
    public GTKFormat _findValidDateAxisFormat() {
       GTKFormat gtkFormat = null; 
       gtkFormat = _validate( gtkFormat, earlyStartGtkVar);
       gtkFormat = _validate( gtkFormat, earlyFinishGtkVar);
       gtkFormat = _validate( gtkFormat, lateStartGtkVar);
       gtkFormat = _validate( gtkFormat, lateFinishGtkVar);
       gtkFormat = _validate( gtkFormat, actualStartGtkVar);
       gtkFormat = _validate( gtkFormat, actualFinishGtkVar);
       gtkFormat = _validate( gtkFormat, resourceStartGtkVar);
       gtkFormat = _validate( gtkFormat, resourceFinishGtkVar);
       gtkFormat = _validate( gtkFormat, baselineStartGtkVar);
       gtkFormat = _validate( gtkFormat, baselineFinishGtkVar);
       return gtkFormat;
    }
    
    /**
     * Ordered table column variables; may be null before any role is added.
     */
    public ArrayList getComponentVariableOrderList() { return componentVariableArrayList;}
    
    public ArrayList getComponentSuccessorVariables() {return componentSuccessorVariableArrayList;}
     
    public void setTableDataModel(GanttTableDataModel gctdm){gcTableDataModel = gctdm;}
     
    public GanttTableDataModel getTableDataModel() { return gcTableDataModel;}
   
    public void clearComponentVariableArrayList() {componentVariableArrayList = null; }
    
    /**
     * Appends the variable for one role name, so the call order sets the table column order. Names
     * must match exactly and are case sensitive; unknown names add nothing, and most roles need
     * gcTableDataModel to be set.
     */
    public void addToComponentVariableArrayList(Object role,com.ralnoro.graphics.components.Variable suppVar) {
    	
    	String roleName = (String) role;
    	int idx = -1;
    	if(componentVariableArrayList == null)
    		componentVariableArrayList = new ArrayList();
    	
    	if(roleName.toString().compareTo("TaskVariable") == 0)
    		componentVariableArrayList.add(gcTableDataModel.getTaskVariable()); 
    	else if(roleName.toString().compareTo("DescriptionVariable") == 0)
    		componentVariableArrayList.add(gcTableDataModel.getDescriptionVariable());
    	else if(roleName.toString().compareTo("durationVariable") == 0)
    		componentVariableArrayList.add(gcTableDataModel.getDurationVariable());
    	else if(roleName.toString().compareTo("earlyStartVariable") == 0)
    		componentVariableArrayList.add(gcTableDataModel.getEarlyStartVariable());
    	else if(roleName.toString().compareTo("earlyFinishVariable") == 0)
    		componentVariableArrayList.add(gcTableDataModel.getEarlyFinishVariable());
    	else if(roleName.toString().compareTo("lateStartVariable") == 0)
    		componentVariableArrayList.add(gcTableDataModel.getLateStartVariable());
    	else if(roleName.toString().compareTo("lateFinishVariable") == 0)
    		componentVariableArrayList.add(gcTableDataModel.getLateFinishVariable());
    	else if(roleName.toString().compareTo("baselineStartVariable") == 0)
    		componentVariableArrayList.add(gcTableDataModel.getBaselineStartVariable());
    	else if (roleName.toString().compareTo("baselineFinishVariable") == 0)
    		componentVariableArrayList.add(gcTableDataModel.getBaselineFinishVariable());
    	else if(roleName.toString().compareTo("actualStartVariable") == 0)
    		componentVariableArrayList.add(gcTableDataModel.getActualStartVariable());
    	else if(roleName.toString().compareTo("actualFinishVariable") == 0)
    		componentVariableArrayList.add(gcTableDataModel.getActualFinishVariable());
    	else if(roleName.toString().compareTo("resourceStartVariable") == 0)
    		componentVariableArrayList.add(gcTableDataModel.getResourceStartVariable());
    	else if(roleName.toString().compareTo("resourceFinishVariable") == 0)    		
    		componentVariableArrayList.add(gcTableDataModel.getResourceFinishVariable());
    	else if(roleName.toString().compareTo("targetVariable") == 0)    		
    		componentVariableArrayList.add(gcTableDataModel.getTargetVariable());
    	else if(roleName.toString().compareTo("colorVariable") == 0)    		
    		componentVariableArrayList.add(gcTableDataModel.getColorVariable());    
    	else if(roleName.toString().compareTo("parentVariable") == 0)    		
    		componentVariableArrayList.add(gcTableDataModel.getParentVariable());
    	else if(roleName.toString().compareTo("markerTaskVariable") == 0)    		
    		componentVariableArrayList.add(gcTableDataModel.getAnnotationTaskVariable());
    	else if(roleName.toString().compareTo("markerLocationVariable") == 0)    		
    		componentVariableArrayList.add(gcTableDataModel.getAnnotationLocationVariable());
    	else if(roleName.toString().compareTo("markerPositionVariable") == 0)    		
    		componentVariableArrayList.add(gcTableDataModel.getAnnotationPositionVariable());
    	else if(roleName.toString().compareTo("markerSymbolVariable") == 0) 
    		componentVariableArrayList.add(gcTableDataModel.getAnnotationSymbolVariable());
    	else if(roleName.toString().compareTo("markerSymbolColorVariable") == 0)    		
    		componentVariableArrayList.add(gcTableDataModel.getAnnotationSymbolColorVariable());
    	else if(roleName.toString().compareTo("markerTextColorVariable") == 0)    		
    		componentVariableArrayList.add(gcTableDataModel.getAnnotationLabelColorVariable());
    	else if(roleName.toString().compareTo("markerTextVariable") == 0)    		
    		componentVariableArrayList.add(gcTableDataModel.getAnnotationLabelVariable());
    	else if(roleName.toString().compareTo("supplementaryVariable") == 0){
    		componentVariableArrayList.add(suppVar);
        } else if(roleName.toString().compareTo("replaceWithChildrenVariable") == 0)    		
    	    componentVariableArrayList.add(gcTableDataModel.getReplaceWithChildrenVariable());
    	else if(roleName.toString().compareTo("styleByVariable") == 0)    		
    	    componentVariableArrayList.add(gcTableDataModel.getStyleByVariable());
    	else if(roleName.toString().compareTo("drawBarVariable") == 0)    		
    	    componentVariableArrayList.add(gcTableDataModel.getDrawBarVariable());
    	else if(roleName.toString().compareTo("calendarVariable") == 0)    		
    	    componentVariableArrayList.add(gcTableDataModel.getCalendarVariable());
    	else if(roleName.toString().compareTo("SuccessorVariable") == 0){    		
    		// Successor variable goes into both the column list and the successor list.
    		com.ralnoro.graphics.components.Variable var = gcTableDataModel.getSuccessorVariable();
    		if(componentSuccessorVariableArrayList == null)
    			componentSuccessorVariableArrayList = new ArrayList();
    		componentVariableArrayList.add(var);
    		componentSuccessorVariableArrayList.add(var);
    	}else if( (idx=roleName.toString().indexOf("datatipVariable")) > -1){
    		String index = new String();
    		idx = roleName.toString().indexOf("e");
    		index = roleName.toString().substring(idx+1,roleName.length());
    		Integer ii = new Integer(index);
    		int iii = ii.intValue();
    		com.ralnoro.graphics.components.Variable[] dataTipVars = gcTableDataModel.getDataTipVariables();
    		componentVariableArrayList.add(dataTipVars[iii]);
        }  else if( (idx=roleName.toString().indexOf("auxiliaryVariable")) > -1){
    		String index = new String();
    		// Same parsing as for data tips: "auxiliaryVariable2" has its first e at position 16,
    		// so "2" picks auxVars[2].
    		idx = roleName.toString().indexOf("e");
    		index = roleName.toString().substring(idx+1,roleName.length());
    		Integer ii = new Integer(index);
    		int iii = ii.intValue();
    		com.ralnoro.graphics.components.Variable[] auxVars = gcTableDataModel.getAuxiliaryVariables();     
    		componentVariableArrayList.add(auxVars[iii]);
        }  
    }
   
    protected List getCells() {return ganttCells;}
    
    /**
     * Falls back to the matrix itself when no chart cell exists.
     */
    public Component getBrushableComponent() {
       if (ganttCells!=null) { // should never be null
          GanttChartComposite ganttCell = (GanttChartComposite) ganttCells.get(0);
          if (ganttCell!=null) // should never be null
             return ganttCell.getBrushableComponent();
       }
      return this;
    }
    
    /**
     * Copies TableAxisModel property changes onto the current tree table; listens to only one
     * model at a time.
     */
    private class TableAxisModelToTreeTableRelay implements PropertyChangeListener {

       TableAxisModel tam;
       
       public TableAxisModelToTreeTableRelay() {}
       
       /**
        * Unregisters from the previous model before registering with the new one, so a rebuild
        * never leaves two models sending events.
        */
       public void setTableAxisModel(TableAxisModel m) {
          if (tam!=null) {
             tam.removePropertyChangeListener(this);
          } 
          tam = m;
          if (tam!=null)
             tam.addPropertyChangeListener(this);
       }
       
       public void propertyChange(PropertyChangeEvent e) {
          String name = e.getPropertyName();
          String subname = "";
          // Name is split at its first dot: "taskLinks.Task1" gives name "taskLinks" and subname
          // "Task1".
          int dp = name.indexOf(".");
          if (dp>=0) {
             subname = name.substring(dp+1);
             name = name.substring(0, dp);
          }
          if (tam!=null && name!=null && treeTable!=null) {
             // Old and new values carry item names: both null clears every popup item, only a new
             // name adds the matching model item, and only an old name removes it.
             if (name.equals("TableCellPopupMenu")) {
                String oldName = (String) e.getOldValue();
                String newName = (String) e.getNewValue(); 
                if (oldName==null && newName==null)
                   treeTable.removeAllCellPopupItems();
                else if (oldName==null && newName!=null) {
                   CellAction a = null;
                   for (int i = 0; i<tam.getTableCellPopupMenuItemCount(); ++i) {
                      a = tam.getTableCellPopupMenuItem(i);
                      if (a.getName().equals(newName)) {
                         treeTable.addCellPopupItem(a);
                         return;
                      }
                   }
                }
                else if (oldName!=null && newName==null)
                   treeTable.removeCellPopupItem(oldName);
             }
             else if (name.equals("TableCellPopupMenuEnabled")) {
                _setTablePopupEnabled();
             }
             else if (name.equals("TableEditable")) {
                if (tam.isTableEditableSet())
                   treeTable.setEditable( tam.isTableEditable());
                else
                   treeTable.unsetEditable();
             }
             else if (name.equals("TableRowsEditable")) {
                // Both null makes every row editable again, only a new name applies the model's
                // flag for that task, and only an old name resets that task to editable.
                String oldName = (String) e.getOldValue();
                String newName = (String) e.getNewValue();
                if (oldName==null && newName==null)
                   _setAllTableRowsEditable(true);
                else if (oldName==null && newName!=null)
                   _setTableRowEditable(newName, tam.getTableRowEditable(newName));
                else if (oldName!=null && newName==null)
                   _setTableRowEditable(oldName, true);
             }
             else if (name.equals("TableColumnsEditable")) {
                String oldName = (String) e.getOldValue();
                String newName = (String) e.getNewValue();
                if (oldName==null && newName==null)
                   _setAllTableColumnsEditable(true);
                else if (oldName==null && newName!=null)
                   _setTableColumnEditable(newName, tam.getTableColumnEditable(newName));
                else if (oldName!=null && newName==null)
                   _setTableColumnEditable(oldName, true);
             }
             else if (name.equals("TreeExpansionDepth")) {
                // Stored as the fallback depth, so a later _createTable uses it when the model has
                // no preferred depth.
                int newDepth = ((Integer)e.getNewValue()).intValue();
                treeTableInitialDepth = newDepth;
                treeTable.expandToDepth( newDepth, true);
             }
             else if (name.equals("taskLinks")) {
                String taskName = subname;
                String oldLink  = (String)e.getOldValue();
                String newLink  = (String)e.getNewValue();
                // Task "*" with old link "*" and new link null clears the link on every row; any
                // other event sets or clears the link of one task.
                if (taskName.equals("*") && oldLink.equals("*") && newLink==null) {
                   TreeTableRow row=null;
                   TreeTableModel ttm = null;
                   if (treeTable.getModel() instanceof TreeTableModel)
                      ttm = (TreeTableModel) treeTable.getModel();
                   for (int rx=0, r1=ttm.getRowCount(false); rx<r1; ++rx) {
                      row = ttm.getRowAt(rx, false);
                      if (row!=null)
                         row.setLinkCommand(0, null);
                   }
                }
                else {
                   TreeTableRow row = _findTreeTableRow(taskName, treeTable.getModel());
                   if (row!=null)
                      row.setLinkCommand(0, newLink);
                }
             }
             else if (name.equals("treeOpenIcon")) {
                TreeCellRenderer cr = treeTable.getTreeCellRenderer();
                if (cr instanceof DefaultTreeCellRenderer) {
                   DefaultTreeCellRenderer dcr = (DefaultTreeCellRenderer)cr;
                   if (tam.getHierarchyModel().getTreeIconModel()!=null)
                      dcr.setOpenIcon( tam.getHierarchyModel().getTreeIconModel().getOpenIcon());
                }
             }
             else if (name.equals("treeClosedIcon")) {
                TreeCellRenderer cr = treeTable.getTreeCellRenderer();
                if (cr instanceof DefaultTreeCellRenderer) {
                   DefaultTreeCellRenderer dcr = (DefaultTreeCellRenderer)cr;
                   if (tam.getHierarchyModel().getTreeIconModel()!=null)
                      dcr.setClosedIcon( tam.getHierarchyModel().getTreeIconModel().getClosedIcon());
                }
             }
             else if (name.equals("treeLeafIcon")) {
                TreeCellRenderer cr = treeTable.getTreeCellRenderer();
                if (cr instanceof DefaultTreeCellRenderer) {
                   DefaultTreeCellRenderer dcr = (DefaultTreeCellRenderer) cr;
                   if (tam.getHierarchyModel().getTreeIconModel()!=null) {
                      dcr.setLeafIcon( tam.getHierarchyModel().getTreeIconModel().getLeafIcon());
                   }
                }
             }
             else if (name.equals("valueTreeIconModel")) {
                // Updates the row icons in both the displayed table's model and the data source's
                // model for the named task.
                String taskName = subname;
                TreeIconModel tim = tam.getHierarchyModel().getTreeIconModel(taskName);
                if (tim!=null) {
	                Object newValue = e.getNewValue();
		              if (newValue==null || newValue instanceof TreeIconModel) {
		                TreeTableRow r1 = _findTreeTableRow(taskName, treeTable.getModel());
		                TreeTableRow r2 = _findTreeTableRow(taskName, (TableModel) dataSource.getModel());
		                TreeIconModel newTim = (TreeIconModel) newValue;
		                if (r1!=null) {
		                   r1.setOpenIcon( newTim!=null ? newTim.getOpenIcon() : null);
		                   r1.setClosedIcon( newTim!=null ? newTim.getClosedIcon() : null);
		                   r1.setLeafIcon( newTim!=null ? newTim.getLeafIcon() : null);
		                }
		                if (r2!=null) {
		                   r2.setOpenIcon( newTim!=null ? newTim.getOpenIcon() : null);
		                   r2.setClosedIcon( newTim!=null ? newTim.getClosedIcon() : null);
		                   r2.setLeafIcon( newTim!=null ? newTim.getLeafIcon() : null);
		                }
		              }
                }
             }
             else if (name.equals("clearTreeIconModel")) {
             	 TableModel tm;
             	 // Pass 0 clears the icons on the displayed table's rows and pass 1 on the data
             	 // source model's rows.
             	 for (int i=0; i<2; ++i) {
             	    tm = (i==0) ? treeTable.getModel() : (i==1) ? (TableModel) dataSource.getModel() : null;
             	    if (tm!=null && tm instanceof TreeTableModel) {
             	       TreeTableModel ttm = (TreeTableModel) tm; 
                    for (int rx = 0, rx1 = ttm.getRowCount(false); rx<rx1; ++rx) {
                       TreeTableRow ttr = ttm.getRowAt(rx, false);
                       ttr.setIcon(null);
                       ttr.setOpenIcon(null);
                       ttr.setClosedIcon(null);
                       ttr.setLeafIcon(null);
                    }
                 }
             	 }
             }
          }
       }
    }

    /**
     * Linear search over getRowCount(false) rows; returns the first row whose task cell equals the
     * name through String.equals, or null for non-tree models and unknown names.
     */
    private TreeTableRow _findTreeTableRow(String taskName, TableModel tm) {
       TreeTableRow row;
       if (tm instanceof TreeTableModel) {
          TreeTableModel ttm = (TreeTableModel) tm;
          for (int rx = 0, r1 = ttm.getRowCount(false); rx<r1; ++rx) {
             row = ttm.getRowAt(rx, false);
             if (row.getTableRow()!=null && taskName.equals(row.getTableRow()[taskIdx]))
                return row;
          }
       }
       return null;
    }
    
}
