/*
 * Draws one or more pie charts inside a single table cell from the variables that the data source
 * binds to the category, response, selection, subgroup, data tip and auxiliary roles. construct()
 * clears the cell's composite and lays out a grid of pies. When stackSubgroup is true there is one
 * pie per response variable. When it is false there is one pie per subgroup value, filled from
 * filtered vectors. Afterwards it evens out label font sizes and radii across the pies.
 * paintComponent, pick and select use the base Cell path when the first pie is 2D, and otherwise
 * set up the channel for 3D drawing and hit-testing. The myPie array, pieGrid, the role variables
 * and curPie (set while building pick info) are shared state; getIndividualPreferredSize and
 * getChartImageMapInfo read it and so expect construct to have run first.
 */
package com.ralnoro.graphics.util.cell.piechart;

import com.ralnoro.graphics.components.AdvancedTextStyle;
import com.ralnoro.graphics.components.ChartImageMapInfo;
import com.ralnoro.graphics.components.ChartValueZone;
import com.ralnoro.graphics.components.DataTipModel;
import com.ralnoro.graphics.components.FillStyle;
import com.ralnoro.graphics.components.LabelZoneList;
import com.ralnoro.graphics.components.PickInfo;
import com.ralnoro.graphics.components.ValueList;
import com.ralnoro.graphics.components.animation.AnimationPosition;
import com.ralnoro.graphics.components.piechart.PieChartModel;
import com.ralnoro.graphics.resources.GraphResources;
import com.ralnoro.graphics.util.NumericFormat;
import com.ralnoro.graphics.util.cell.Cell;
import com.ralnoro.graphics.util.cell.ChartImageMapInfo2;
import com.ralnoro.graphics.util.cell.DataSource;
import com.ralnoro.graphics.util.cell.GTKUtil;
import com.ralnoro.graphics.util.cell.Util;
import com.ralnoro.graphics.util.gl.Channel;
import com.ralnoro.graphics.util.gtk.AInitAction;
import com.ralnoro.graphics.util.gtk.ColorCache;
import com.ralnoro.graphics.util.gtk.ColorMapper;
import com.ralnoro.graphics.util.gtk.Element;
import com.ralnoro.graphics.util.gtk.Formatter;
import com.ralnoro.graphics.util.gtk.GTKFormat;
import com.ralnoro.graphics.util.gtk.MissingValueException;
import com.ralnoro.graphics.util.gtk.NumericCache;
import com.ralnoro.graphics.util.gtk.NumericVariable;
import com.ralnoro.graphics.util.gtk.NumericVectorVariable;
import com.ralnoro.graphics.util.gtk.OLAPLevelVariable;
import com.ralnoro.graphics.util.gtk.OLAPVariableFactory;
import com.ralnoro.graphics.util.gtk.PieSelectDetail;
import com.ralnoro.graphics.util.gtk.StringCache;
import com.ralnoro.graphics.util.gtk.StringPipe;
import com.ralnoro.graphics.util.gtk.StringToColorMap;
import com.ralnoro.graphics.util.gtk.StringToColorMapper;
import com.ralnoro.graphics.util.gtk.StringVariable;
import com.ralnoro.graphics.util.gtk.StringVectorVariable;
import com.ralnoro.graphics.util.gtk.TextStyle;
import com.ralnoro.graphics.util.gtk.ValueMap;
import com.ralnoro.graphics.util.gtk.Variable;
import com.ralnoro.graphics.util.gtk.gl.Composite;
import com.ralnoro.graphics.util.gtk.gl.Image;
import com.ralnoro.graphics.util.gtk.gl.InitAction;
import com.ralnoro.graphics.util.gtk.gl.NetworkRoot;
import com.ralnoro.graphics.util.gtk.gl.Pie;
import com.ralnoro.graphics.util.gtk.gl.SelectResult;
import com.ralnoro.graphics.util.gtk.gl.SelectableShape;
import com.ralnoro.measures.BaseLength;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.ListSelectionModel;

/**
 * Serves both as a drawable Cell and as the author of image map info; getChartImageMapInfo turns
 * the rendered pies into clickable zones.
 */
public class PieChartCell extends Cell implements ChartImageMapInfo.ChartImageMapInfoAuthorInterface {
  public static final String RB_KEY="PieChartCell.";

  /**
   * Smallest size of one grid slot; getMinimumSize converts it to pixels and multiplies it by the
   * grid's column and row counts.
   */
  private static final transient BaseLength MINIMUM_SIZE = new BaseLength(8.0,"pt");

  /**
   * Set from the category role at index 0. Its formatted values supply the slice categories, and
   * its unique value count feeds getCategoryUniqueValueCount and the preferred-size estimate.
   */
  private transient StringVariable categoryVariable;

  /**
   * All variables bound to the response role. With stackSubgroup true, pie i shows element i; with
   * it false, every subgroup pie gathers rows from all of them.
   */
  private transient Variable[] responseVariableArray;

  /**
   * Variables bound to the selection role. Highlighting is wired only when element 0 is a
   * NumericVariable, and pie i uses element i when it exists and element 0 otherwise.
   */
  private transient Variable[] selectionVariableArray = null;
  
  /**
   * Null when no subgroup role is set. Its formatted values either feed each pie's subgroup pipe
   * directly (stacked layout) or decide which observations go into which pie (subgroup layout).
   */
  private transient StringVariable subgroupVariable;

  /**
   * Data tip and auxiliary variables are read per observation index when building image map zones
   * and pick label/value pairs.
   */
  private transient Variable[] dataTipVariableArray;

  private transient Variable[] auxiliaryVariableArray;

  // Variables for the selected percentage:
  
  private final transient NumericVariable selectedPercentageVariable;

  /**
   * Role keys copied from the cell model at the start of construct; they also serve as the
   * PickInfo.ID of the matching label/value pairs.
   */
  private transient Object categoryRole, responseRole, selectionRole, subgroupRole, dataTipRole, auxiliaryRole;

  private transient int startAngle;
  private transient int order;
  private final transient DataSource dataSource;
  private final transient PieChartCellModel cellModel;

  /**
   * Grid built by construct for numPieElements pies. getMinimumSize falls back when it is null,
   * but getIndividualPreferredSize dereferences it directly.
   */
  private GridInCell pieGrid;
  /**
   * Cell width and height captured from getBounds in construct; the grid translations and
   * preferredRadius derive from them.
   */
  private int preferredX;
  private int preferredY;

  // Variables for titleMarkerID info. 
  private int titleMarkerID = 0;
  /**
   * Radius given to each pie in initPieElement: the smaller of the per-slot width and height,
   * divided by 1.4.
   */
  private double preferredRadius = 0.0;
  /**
   * Outline color from the model's data element styles, copied onto each pie's edge color in
   * initPieElement.
   */
  private Color pieOutlineColor;

  /**
   * Pie count of the last layout; stays zero until construct reaches the layout step, which makes
   * setDefaultFormat do nothing.
   */
  int numPieElements=0;
  /**
   * Parallel lists filled only in the subgroup layout. For pie i, entry n of each list belongs to
   * the same row: category, response label, response value, observation index, selection value and
   * selected percentage.
   */
  Vector[] catVec, subVec, respVec, indexVec, selVec, selPctVec;
  /**
   * True lays out one pie per response variable; false lays out one pie per subgroup value.
   * construct recomputes it from the model's stack role each time.
   */
  boolean stackSubgroup = true; // default is true

  /**
   * When true, construct gives every pie the smallest scaled size of each label font kind.
   */
  private boolean consistantFontSizes = true; // add a constant font size
  /**
   * When true, construct gives every pie the smallest scaled radius.
   */
  private boolean consistantRadius = true; // use a constant radius
  // Fonts should all be scaled down to be the size of the smallest specified font
  // or the default minimum font size if no fonts are specified.

  String subTitleName, subTitleLabel;
  /**
   * Keys are the root-variable labels of the responses and values their SAS format names. It is
   * emptied when all responses share one format, and stays null until a subgroup layout is built.
   */
  private HashMap respToFmtHash; // used to gather the unique formats needed for response items
  
  /**
   * Reused across construct calls as long as the pie count does not change, so styling must be
   * fully re-applied by initPieElement each time.
   */
  private Pie[] myPie;
  /**
   * getLabelValuePairs reads this pie's processed pipes, so it must point at the pie that was hit
   * before pick info is built.
   */
  private Pie curPie;  // set in createPickInfo

  /**
   * Supplied through getCategoryPipes and applied by initPieElement to every pie that is
   * initialised afterwards.
   */
  private StringToColorMap pieCMap = null;

  private static final int PIE_HEIGHT = 25;

  /**
   * Built once from the column and row ordinals and attached to every zone produced by
   * getChartImageMapInfo.
   */
  private final transient ValueList columnValueList;
  private final transient ValueList rowValueList;


  /**
   * Registers the model's title marker with the channel and keeps its id for initPieElement,
   * shares the data source's selection model, and turns the column and row ordinals into value
   * lists. No pies are created here; construct builds them.
   */
  public PieChartCell( PieChartCellModel cellModel, DataSource dataSource, Object columnOrdinal, Object rowOrdinal, Channel channel ){
    super(cellModel, channel);
    this.cellModel = cellModel; 
    setOpaque(false);

    this.dataSource = dataSource;

    // The anti-aliasing flags are copied once from the model; paintComponent reads them on the 3D
    // path.
    setAntiAliasingEnabled(cellModel.getPieChartModel().isAntialiasedGraphics());
    setTextAntiAliasingEnabled(cellModel.getPieChartModel().isAntialiasedText());

    this.titleMarkerID = getChannel().addCustomMarker( cellModel.getTitleMarker() );

    setSelectionModel( dataSource.getDataSourceSelectionModel() );
    this.selectedPercentageVariable = dataSource.getSelectedPercentageVariable();

    this.columnValueList = Util.DataTreeGroupNodeUtil.toValueList(columnOrdinal);
    this.rowValueList = Util.DataTreeGroupNodeUtil.toValueList(rowOrdinal);
  }

  /**
   * Repaints only when animation is enabled and setAnimationPosition returns true. With animation
   * disabled, the position is not passed to the data source at all.
   */
  public void setAnimationFrame(AnimationPosition animationPosition) {
    if (dataSource.isAnimationEnabled() && dataSource.setAnimationPosition(animationPosition)) {
      repaint();
    }
  }

  /**
   * Rebuilds the scene. It clears the composite, reads the role variables, and creates or reuses
   * one Pie per grid slot. It wires each pie's pipes and places the pie in a translated, scaled
   * Composite, then equalises fonts and radii. It is synchronized so that two rebuilds cannot
   * interleave on the shared fields. Without a data source it stops right after the reset, leaving
   * the variable fields null.
   */
  protected synchronized void construct() {
    StringPipe subgroupFormattedValue = null;
    // Old composites are removed first so that repeated calls do not stack duplicate pies on top
    // of each other.
    getComposite().removeAllElements();
    
    categoryVariable = null;
    responseVariableArray = null;
    selectionVariableArray = null;
    subgroupVariable = null;
    
    if (dataSource == null) {
      return;
    }

    // Bounds are read once; the grid translations and the radius below all derive from this size.
    Rectangle b= getBounds();
    categoryRole = cellModel.getCategoryRole();
    responseRole = cellModel.getResponseRole();
    selectionRole = cellModel.getSelectionRole();
    subgroupRole = cellModel.getSubgroupRole();
    dataTipRole = cellModel.getDataTipRole();
    auxiliaryRole = cellModel.getAuxiliaryRole();

    PieChartModel graphModel= cellModel.getPieChartModel();

    // The category role must resolve to a StringVariable at index 0; both the cast and the
    // formattedValue read below depend on it.
    categoryVariable = (StringVariable)dataSource.getVariable(categoryRole,/*index*/0);

    StringPipe categoryFormattedValue = categoryVariable.formattedValue;
    // stackSubgroup starts true and is set back to true whenever the stack role is not 1.
    if(graphModel.getStackRole() == 1){
      stackSubgroup=false;
    } else {
      stackSubgroup=true;
    }

    // Response and selection arrays come straight from the data source, while data tip and
    // auxiliary arrays go through Util.getGTKVariableArray.
    responseVariableArray = dataSource.getVariable(responseRole);
    selectionVariableArray = dataSource.getVariable(selectionRole);
    dataTipVariableArray = Util.getGTKVariableArray(dataSource, dataTipRole);
    auxiliaryVariableArray = Util.getGTKVariableArray(dataSource, auxiliaryRole);

    // The subgroup title defaults to the variable's name and label. For an OLAP level variable
    // whose hierarchy has exactly one level name, both become the factory's label for that level.
    if (subgroupRole != null) {
      subgroupVariable = (StringVariable)dataSource.getVariable(subgroupRole,/*index*/0);
      if(subgroupVariable != null) {
        subTitleName = subgroupVariable.getName();
        subTitleLabel = subgroupVariable.getLabel();
        if ( subgroupVariable.getConnection() instanceof OLAPLevelVariable ) {
          OLAPVariableFactory ovf = ((OLAPLevelVariable)subgroupVariable.getConnection()).getFactory();
          ArrayList al = (ArrayList)ovf.getLevelNamesForHeirarchy(((OLAPLevelVariable)subgroupVariable.getConnection()).getHierachyName());
          if (al.size() == 1) {
            subTitleName = ovf.getLabel((String) al.get(0));
            subTitleLabel = subTitleName;
          }
        }
        subgroupFormattedValue = subgroupVariable.formattedValue;
      }
    }

    // Pies are built only when the category has formatted values and at least one response exists.
    // Otherwise the composite stays empty and only the font and radius equalisation below runs.
    if(categoryFormattedValue != null && responseVariableArray != null&&responseVariableArray.length> 0){
      
      ColorMapper modelColorMapper = cellModel.getColorMapper();
      // The new mapper shares the map of the model's mapper but takes its input from this cell's
      // category pipe. The cast requires the model's mapper to be a StringToColorMapper.
      StringToColorMapper colorMapper = new StringToColorMapper();
      colorMapper.shareMap((StringToColorMapper) modelColorMapper);

      // set the values for color mapper ...
      colorMapper.input.connectFrom(categoryFormattedValue);

      // Get the outline color from the pie chart model:
      pieOutlineColor = graphModel.getDataElementStyles().getOutlineLineStyle().getColor();

      // Stacked layout makes one pie per response variable. Subgroup layout makes one pie per
      // unique subgroup value, or a single pie when there is no subgroup variable.
      numPieElements = 0;
      if (stackSubgroup){
        numPieElements= responseVariableArray.length;
      }else{
        numPieElements= (subgroupVariable == null ? 1 : subgroupVariable.getUniqueValueCount());
      }

      // The array is reallocated only when the count changes, so existing Pie objects are kept and
      // re-initialised below.
      if ((myPie == null) || (myPie.length != numPieElements)) {
	      myPie = new Pie[numPieElements];
      }

      // The grid hands out the current slot's translation and increment() moves to the next slot,
      // so each pie must read its translation before the increment.
      pieGrid = new GridInCell(numPieElements, graphModel.getAcross(), graphModel.getDown());
      Point2D.Double scale = pieGrid.getScale();
      preferredX = b.width;
      preferredY = b.height;

      // Leave additional space around each pie for its labels.
      int smallerPreferred= (int)(Math.min(preferredX/pieGrid.getCols(), preferredY/pieGrid.getRows())/1.4);

      preferredRadius = smallerPreferred;
      // Translation of the first slot, read before any increment. Each pie's response title is
      // shifted by its own slot's offset from this origin, with the y offset negated.
      Point2D.Double orig= pieGrid.getTranslate(preferredX, preferredY);

      AdvancedTextStyle responselabelTextStyle= cellModel.getPieChartModel().getResponseLabelTextStyle();
      int respLabelVis = cellModel.getPieChartModel().getResponseLabelVisiblePolicy();
      // Response labels need a visible text style and more than one response variable; policy
      // value 10202 turns them off in every case.
      boolean labelEnabled= (responselabelTextStyle.isVisible()) &&(responseVariableArray.length>1);
      if (respLabelVis == 10202) {
        labelEnabled = false;
      }

      if (stackSubgroup) {
	      // Null response entries are skipped and do not advance the grid.
	      for (int ii=0; ii < responseVariableArray.length; ii++) {
	        if (responseVariableArray[ii] != null) {
	          // Pies kept from an earlier construct are reused; initPieElement resets their
	          // styling each time.
	          if (myPie[ii] == null) {
		          myPie[ii] = createPieElement();
	          }
	  
	          initPieElement(myPie[ii]);

	          Point2D.Double translate = pieGrid.getTranslate(preferredX, preferredY);

	          Composite c = new Composite();
	          c.transform.translateX.setValue(translate.x);
	          c.transform.translateY.setValue(translate.y);
	          c.transform.scaleX.setValue(scale.x);
	          c.transform.scaleY.setValue(scale.y);
	          // Example: with the first slot at (100, 200) and this slot at (400, 350), the
	          // adjustment is (300, -150).
	          myPie[ii].setResponseTitleAdjustment( new Point2D.Double( (translate.x - orig.x), (-translate.y + orig.y)));

	          myPie[ii].setGridLayout( new Dimension( pieGrid.getCols(), pieGrid.getRows()) );

            // In the stacked layout the pie title is the trimmed label of the pie's own response
            // variable.
            String theTitle = responseVariableArray[ii].getLabel().trim();

	          if (labelEnabled) { 
	            if ((theTitle.length() > 0) ) {
	              myPie[ii].setResponseLabel(theTitle);
	            }
	          } 

            // Highlighting is wired only for numeric selection variables, and only for the
            // response whose root column name matches the rule target, or for every response when
            // no rule target is set.
            if ((selectionVariableArray!= null) && (selectionVariableArray.length > 0) && ((selectionVariableArray[0] instanceof NumericVariable))) {
              if (cellModel.getRuleTargetIdentifier() == null || cellModel.getRuleTargetIdentifier().equals(responseVariableArray[ii].getRootVariable().getColumnName())) {
                // When there are fewer selection variables than responses, the extra pies fall
                // back to selection variable 0.
                if (ii > selectionVariableArray.length-1){
                  myPie[ii].highlightOn.connectFrom(((NumericVariable)selectionVariableArray[0]).value);
                }
                else{
                  myPie[ii].highlightOn.connectFrom(((NumericVariable)selectionVariableArray[ii]).value);
                }
                if (selectedPercentageVariable != null) {
                    myPie[ii].highlightPercentage.connectFrom(selectedPercentageVariable.value);
                }
                myPie[ii].highlightFillColor.setValue(graphModel.getBrushModel().getSelectionColor());
                myPie[ii].highlightEdgeColor.setValue(graphModel.getBrushModel().getSelectionAccentColor());
              }
	      
              // The select info attached in initPieElement records this response variable;
              // select() later reads it to pass the variable's name along with each selected
              // index.
              Util.SelectInfo selectInfo = (Util.SelectInfo)myPie[ii].getUserData();
              if (selectInfo != null){
                selectInfo.userData = responseVariableArray[ii];
              }
	    }
	    
	          // Caches sit between the variables' pipes and the pie, and each is initialised with
	          // an init action on this cell's channel before the pie connects to it.
	          AInitAction initAction = new AInitAction(getChannel());

	          StringCache categoryCache = new StringCache();
                    categoryCache.input.connectFrom(categoryFormattedValue);
                    categoryCache.value.init(initAction);

	          NumericCache responseCache = new NumericCache();
                    responseCache.input.connectFrom(((NumericVariable)responseVariableArray[ii]).value);
                    responseCache.value.init(initAction);

	          ColorCache colorCache = new ColorCache();
                    colorCache.input.connectFrom(colorMapper.value);
                    colorCache.value.init(initAction);

	          myPie[ii].category.connectFrom(categoryCache.value);
	          myPie[ii].response.connectFrom(responseCache.value);
                    	    
	          //subgroup
	          if (subgroupVariable != null) {
                        // The subgroup pipe and the subgroup title are connected only when a
                        // subgroup variable exists.
                        StringCache subgroupCache = new StringCache();
                            subgroupCache.input.connectFrom(subgroupFormattedValue);
                            subgroupCache.value.init(initAction);
	            myPie[ii].subgroup.connectFrom(subgroupCache.value);
                        
	            myPie[ii].setSubgroupTitle(subTitleLabel);
	          }
		  //color
	          myPie[ii].color.connectFrom(colorCache);

	          // Each pie sits in its own Composite that carries the slot's translation and the
	          // grid's scale.
	          c.addElement(myPie[ii]);
	          getComposite().addElement(c);
	    
	          // Advancing only after a pie is placed keeps pies packed into consecutive slots.
	          pieGrid.increment();
	        }
	      }
      }
      else {
	      // Subgroup layout: for each subgroup value, the rows of every response whose observation
	      // has a matching subgroup are copied into vectors, and vector variables expose those
	      // vectors as pipes for the pie.
	      int numSubs = numPieElements;
	      StringVectorVariable[] catVar = new StringVectorVariable[numSubs];
	      StringVectorVariable[] subVar = new StringVectorVariable[numSubs];
	      NumericVectorVariable[] respVar = new NumericVectorVariable[numSubs];
	      NumericVectorVariable[] indexVar = new NumericVectorVariable[numSubs];
	      NumericVectorVariable[] selVar = new NumericVectorVariable[numSubs];
	      NumericVectorVariable[] selPctVar = new NumericVectorVariable[numSubs];
	      catVec = new Vector[numSubs];
	      subVec = new Vector[numSubs];
	      respVec = new Vector[numSubs];
              indexVec = new Vector[numSubs];
              selVec = new Vector[numSubs]; // corresponding selection variable vector
	      selPctVec = new Vector[numSubs]; // corresponding selected percentage variable vector

	      String compareSub = "";
	      String thisSub = "";
              String thisFormattedSub = "";
	      Object thisCat = "";
	      // Labels and column names come from the root variables and are indexed like
	      // responseVariableArray.
	      String[] responseVariableColumnNames = new String[responseVariableArray.length];
	      String[] responseVariableLabels = new String[responseVariableArray.length];
	      double thisResp = 0.0;
              double thisSel = 0.0;
              double thisSelPct = 0.0;
	      for (int kk=0; kk<responseVariableArray.length; kk++) {
		      responseVariableLabels[kk] = responseVariableArray[kk].getRootVariable().getLabel();
		      responseVariableColumnNames[kk] = responseVariableArray[kk].getRootVariable().getColumnName();
	      }

	      // make a hash table that will contain the different formats to be used for labeling
	      // the pie elements
	      boolean sameFormat = true;
	      // Formats are compared by SAS format name. A null name on the first response, or any
	      // later name that differs or is null, marks the formats as mixed.
	      String fmtCompare = responseVariableArray[0].getSASFormatName();
	      respToFmtHash = new HashMap(responseVariableArray.length);
	      respToFmtHash.put(responseVariableLabels[0], fmtCompare);
	      if (fmtCompare == null) {
		      sameFormat = false;
	      } else {
		      for (int ii=1; ii<responseVariableArray.length; ii++) {
		        String thisFmt = responseVariableArray[ii].getSASFormatName();
		        respToFmtHash.put(responseVariableLabels[ii], thisFmt);
		        if ((thisFmt == null) || (!(fmtCompare.equals(thisFmt)))) {
		          sameFormat = false;
		        }
		      }
	      }

	      // loop on numSubs to create vectors for each response labeled by subgroup
	      for(int ii=0; ii<numSubs ;ii++) {
          // For pie ii, compareSub becomes the trimmed formatted unique value ii, or "." when it
          // is missing. Missing observation subgroups also become ".", so they match that pie.
          // Without a subgroup variable, compareSub and thisSub both stay empty, so every row
          // lands in the single pie.
          if (subgroupVariable != null) {
            try {
              compareSub = subgroupVariable.formattedUniqueValue.getValue(ii).trim(); 
            }
            catch (MissingValueException me) { 
              compareSub = "."; 
            }
          }

		      catVec[ii] = new Vector();
		      subVec[ii] = new Vector();
		      respVec[ii] = new Vector();
                      indexVec[ii] = new Vector();
                      selVec[ii] = new Vector(); // initialized selection values for pie i
		      selPctVec[ii] = new Vector(); // for selected percentage

		      catVar[ii] = new StringVectorVariable();
		      subVar[ii] = new StringVectorVariable();
		      respVar[ii] = new NumericVectorVariable();
                      indexVar[ii] = new NumericVectorVariable();
                      selVar[ii] = new NumericVectorVariable();
		      selPctVar[ii] = new NumericVectorVariable();

		      catVar[ii].connectFrom(catVec[ii]);
		      subVar[ii].connectFrom(subVec[ii]);
		      respVar[ii].connectFrom(respVec[ii]);
		      // With one shared format, the hash is emptied and the first response's format is set
		      // on the pie's response variable. With mixed formats, the hash is kept and handed to
		      // the pie further below.
		      if (sameFormat == true) {
		        respToFmtHash.clear();
		        respVar[ii].setFormat(responseVariableArray[0].getFormat());
		      }
                      indexVar[ii].connectFrom(indexVec[ii]);
                      selVar[ii].connectFrom(selVec[ii]);
		      selPctVar[ii].connectFrom(selPctVec[ii]);

		      // loop on each response
		      for (int kk=0; kk<responseVariableArray.length; kk++) {
		        // loop on every category value
		        for (int jj=0; jj<categoryVariable.getValueCount(); jj++) {
		          // A missing category value takes the default missing label for its missing
		          // value.
		          try {
		            thisCat = categoryVariable.formattedValue.getValue(jj).trim(); 
		          }
		          catch (MissingValueException me) {
		            thisCat = ValueMap.getDefaultMissingValueLabel(me.getMissingValue());
		          }

		          // A missing response becomes 0.0 instead of dropping the row, which keeps all
		          // six vectors the same length.
		          try {
		            thisResp = ((NumericVariable)responseVariableArray[kk]).value.getValue(jj);
		          }
		          catch (MissingValueException e) { 
		            thisResp = 0.0; 
			          }

                          try {
                            // it is possible that other response variables (non-rule-involved) are also bound onto the selection role
                            // we need to make sure we get the selection variable corresponding to the response variable used to create this pie
                            // if it is available, otherwise, just use the first selection variable
                            if (selectionVariableArray == null || selectionVariableArray.length == 0){
                              thisSel = 0.0;
                            }
                            else if (kk>selectionVariableArray.length-1){
                              thisSel = ((NumericVariable)selectionVariableArray[0]).value.getValue(jj);
                            }
                            else{
                              thisSel = ((NumericVariable)selectionVariableArray[kk]).value.getValue(jj);
                            }
                          }
                          catch (MissingValueException e) {
                            thisSel = 0.0;
                          }

                          // getting the selected percentage variable
                          if (selectedPercentageVariable != null) {
                              // Missing or unavailable selected percentages become 0.0.
                              try {
					  thisSelPct = selectedPercentageVariable.value.getValue(jj);
					    }
						  catch (MissingValueException e) {
                                                  thisSelPct = 0.0;
						    }
				    }else{
					thisSelPct = 0.0;
				    }

		          if (subgroupVariable != null) { 
		            try {
		              thisSub = subgroupVariable.formattedValue.getValue(jj).trim(); 
		            }
		            catch (MissingValueException me) { 
		              thisSub = "."; 
		            } 
		          }
		    
		          // Example: subgroups A and B, observations with subgroups A, B, A, and two
		          // responses. Pie A receives four rows: observations 0 and 2 for response 0, then
		          // 0 and 2 for response 1. Its subgroup vector holds the response label of each
		          // row, and its index vector the observation number.
		          if (thisSub.equals(compareSub)){
		            catVec[ii].add(thisCat);
		            subVec[ii].add(responseVariableLabels[kk]);
		            respVec[ii].add(new Double(thisResp));
		            indexVec[ii].add(new Double(jj));
                            // filling selection info
                            if ( (cellModel != null) &&(cellModel.getRuleTargetIdentifier() != null) && (responseVariableColumnNames[kk] != null) && (thisSel>0) && (cellModel.getRuleTargetIdentifier().equals(responseVariableColumnNames[kk]))) {
			      // This branch runs only when a rule target is set, it equals this response's
			      // column name, and the selection value is positive. Every other row records 0 in
			      // both lists, so the lists stay aligned with the rows.
			      selVec[ii].add(new Double(thisSel));
			      selPctVec[ii].add(new Double(thisSelPct));
                            }
                            else{
                              selVec[ii].add(new Double(0));
			      selPctVec[ii].add(new Double(0));
                            }
		          }
		        }
		      }
		      // As in the stacked layout, an existing pie is reused and re-initialised.
		      if ((myPie[ii]==null)) {
		        myPie[ii]= createPieElement();
		      }
		      initPieElement(myPie[ii]);
	
	              Point2D.Double translate= pieGrid.getTranslate(preferredX, preferredY);
		      Composite c= new Composite();
		      c.transform.translateX.setValue(translate.x);
		      c.transform.translateY.setValue(translate.y);
		      c.transform.scaleX.setValue(scale.x);
		      c.transform.scaleY.setValue(scale.y);
		      myPie[ii].setResponseTitleAdjustment( new Point2D.Double( (translate.x - orig.x), (-translate.y + orig.y)));
	          myPie[ii].setGridLayout( new Dimension( pieGrid.getCols(), pieGrid.getRows()) );

                      // In the subgroup layout the pie title is the subgroup value of this pie.
                      String theTitle = compareSub;
	              if (labelEnabled) { 
	                if ((theTitle.length() > 0)) {
			          myPie[ii].setResponseLabel(theTitle);
	      	        }
	              }
		      if ((selectionVariableArray!= null) && (selectionVariableArray.length > 0) && ((selectionVariableArray[0] instanceof NumericVariable))) {
                        // selVar[ii].value should be an approximation of overall selection variable, 
                        // but it's still a difficult question to find out which variable bound onto Selection role is the right one to use, 
                        // it is just a rough measure here, since we can have many blue highlight (response variable) onto the Selection role, 
                        // just to make the chart not complain.
                        myPie[ii].highlightOn.connectFrom(selVar[ii].value);
	                myPie[ii].highlightFillColor.setValue(graphModel.getBrushModel().getSelectionColor());
		        myPie[ii].highlightEdgeColor.setValue(graphModel.getBrushModel().getSelectionAccentColor());
                        if (selectedPercentageVariable != null) {
			    myPie[ii].highlightPercentage.connectFrom(selPctVar[ii].value);
			}
                        // Change the selected UserObject for this Pie
                        Util.SelectInfo selectInfo = (Util.SelectInfo)myPie[ii].getUserData();
                        if (selectInfo != null){
                            selectInfo.userData = respVar[ii]; // connect the pipe of the filtered values
                        }
		      }
		      if (thisFormattedSub != "") {
		        myPie[ii].setResponseLabel(thisFormattedSub); 
		      }
		      // With mixed formats, the pie receives the label-to-format hash so that each
		      // response's slices can be formatted separately.
		      if (sameFormat == false) {
		        myPie[ii].setUniqueSubgroupFormats(respToFmtHash);
		      }

	              // The pipes come from the vector variables, so the slices show only the filtered
	              // rows. The subgroup pipe carries response labels, and the subgroup title is
	              // cleared.
	              myPie[ii].color.connectFrom(colorMapper.value);
	              myPie[ii].category.connectFrom(catVar[ii].formattedValue);
	              myPie[ii].response.connectFrom(respVar[ii].value);
	              myPie[ii].subgroup.connectFrom(subVar[ii].formattedValue);
	              myPie[ii].setSubgroupTitle("");

                      InitAction initAction = new InitAction(getChannel());

                      // processedValues for getting the label data collected
                      myPie[ii].processedCategory.init(initAction);
                      myPie[ii].processedSubgroup.init(initAction);
                      myPie[ii].processedResponse.init(initAction);

                      for (int kk=0; kk<myPie[ii].getVisibleSliceCount(); kk++) {
                      }
    
	              c.addElement(myPie[ii]);
	              getComposite().addElement(c);
        
	              pieGrid.increment();
	      }
      } // end else for stackSubgroup true/false
    } // end if for variables != null
    
    // Every pie gets the same four sizes. Example: pies whose scaled slice label sizes are 12, 9
    // and 10 all get 9, unless the model fixes the slice label size. Each font kind is decided
    // independently.
    if (consistantFontSizes) {
       
       // setup build and validate the pie and grid based transforms so we have the correct size
       getNetworkRoot().build();

        // Get the minimum of the fonts we drew using auto scaling.
        int constantResponseLabelSize = getMinimumScaledResponseLabelSize();
        int constantSliceLabelSize = getMinimumScaledSliceLabelSize();
        int constantSubgroupLabelSize = getMinimumScaledSubgroupLabelSize();
        int constantSubgroupTitleSize = getMinimumScaledSubgroupTitleSize();
        
        // If any fixed font size existed, used it over the scaled one.
        if (cellModel.getFixedResponseLabelFontSize() != null) {
          constantResponseLabelSize = cellModel.getFixedResponseLabelFontSize();
        }
        if (cellModel.getFixedSliceLabelFontSize() != null) {
          constantSliceLabelSize = cellModel.getFixedSliceLabelFontSize();
        }
        if (cellModel.getFixedSubgroupLabelFontSize() != null) {
          constantSubgroupLabelSize = cellModel.getFixedSubgroupLabelFontSize();
        }
        if (cellModel.getFixedSubgroupTitleFontSize() != null) {
          constantSubgroupTitleSize = cellModel.getFixedSubgroupTitleFontSize();
        }
        
        // Apply the four font sizes to every pie
        for (int iii=0; myPie != null && iii < myPie.length; iii++) {
          if (myPie[iii] == null) continue;
         	  myPie[iii].setFixedResponseLabelFontSize(constantResponseLabelSize);
         	  myPie[iii].setFixedSliceLabelFontSize(constantSliceLabelSize);
         	  myPie[iii].setFixedSubgroupLabelFontSize(constantSubgroupLabelSize);
	  myPie[iii].setFixedSubgroupTitleFontSize(constantSubgroupTitleSize);
       }

    } // endif consistantFontSizes

    // Example: scaled radii of 120.5 and 98.0 give every pie 98.0, unless the model supplies a
    // fixed radius.
    if (consistantRadius) {

      double constantRadius = getMinimumRadius();   // Find out how small it should be.
      
      if (cellModel.getFixedRadius() != null) {
          constantRadius = cellModel.getFixedRadius();
      }

      for (int iii=0; myPie != null && iii < myPie.length; iii++) {
        if (myPie[iii] != null) myPie[iii].setFixedRadius(constantRadius);
      }
    } // endif consistantRadius
  }

  private Pie createPieElement() {
    return new Pie();
  }

  /**
   * Copies the model's styling onto a pie: color map, selection hookup, text styles, edge, fill
   * texture, skin, angle, direction, slice order, other-slice settings, donut, explode and
   * invisible lists, and 2D or 3D mode. It relies on preferredRadius, pieOutlineColor,
   * titleMarkerID, stackSubgroup and responseVariableArray having been set by construct.
   */
  private void initPieElement(Pie tmpPie) {
    PieChartModel graphModel= cellModel.getPieChartModel();
    
    tmpPie.setColorMap(pieCMap);
    // Attaches the Util.SelectInfo that construct and select() later read back through
    // getUserData.
    Util.SelectInfo.selectEnable(tmpPie, 7);
    
	// A response title style is set for policy 10201, or for policy 10200 when there are several
	// responses or the subgroup layout is active. In every other case no title style is set here.
	int respPolicy = graphModel.getResponseLabelVisiblePolicy();
    // Pass a TextStyle to the GTK pie instead of fontName, fontSize and color 
    if ((respPolicy == 10201) ||
        ((respPolicy == 10200) && (responseVariableArray.length > 1)) ||
        ((respPolicy == 10200) && (stackSubgroup == false)) ) {
        TextStyle gtkResponseTS = new TextStyle();
        AdvancedTextStyle respTS = cellModel.getPieChartModel().getResponseLabelTextStyle();
		if(respTS!=null && respTS.isVisible()){
			gtkResponseTS.setFont(respTS.getFont());
			gtkResponseTS.setColor(respTS.getColor()); 
			gtkResponseTS.setShadowColor(respTS.getShadowStyle().isVisible()?respTS.getShadowStyle().getColor():null);
			gtkResponseTS.setShadowOffsetX((int)respTS.getShadowStyle().getOffsetX().getMagnitude("px"));
			gtkResponseTS.setShadowOffsetY((int)respTS.getShadowStyle().getOffsetY().getMagnitude("px"));
	        tmpPie.setResponseTitleStyle(gtkResponseTS);
	    }
    }

    // Every pie starts from the same radius; construct may replace it afterwards with one shared
    // radius for all pies.
    tmpPie.radius.setValue(preferredRadius);
    tmpPie.edgeOn.setValue(true);
    // If the outline is never visible, set the edge width to 0. 
    if (graphModel.getDataElementStyles().getOutlineLineStyle().getVisibilityPolicy() != 10202){
    	// The thickness magnitude is truncated to an int, so 1.5 becomes 1.
    	tmpPie.setEdgeWidth( (int) graphModel.getDataElementStyles().getOutlineLineStyle().getThickness().getMagnitude());
    }
    else {
    	tmpPie.setEdgeWidth(0);
    }
    tmpPie.setShrinkableFonts(true); // let the pie shrink its fonts to fit
    int inLabel= graphModel.getInsideSliceLabelContent();
    int outLabel= graphModel.getOutsideSliceLabelContent();

    int outPlacement = graphModel.getOutsideSliceLabelPlacement();
    int inPlacement = graphModel.getInsideSliceLabelPlacement();
    int subPlacement = graphModel.getSubgroupLabelModel().getPlacement();
    // Model placement codes map to the pie's own codes. Outside placement 11309 becomes 1,
    // anything else 0. Inside placement 11310 becomes 5, anything else 0. Subgroup placement 3
    // stays 3, 10601 becomes 6, anything else 2.
    switch(outPlacement) {
    case 11309:
	    tmpPie.setOutsideLabelPlacement(1);
    break;
    default:
	    tmpPie.setOutsideLabelPlacement(0);
    }
    switch(inPlacement) {
    case 11310:
	    tmpPie.setInsideLabelPlacement(5);
    break;
    default:
	    tmpPie.setInsideLabelPlacement(0);
    }
    switch(subPlacement) {
    case 3:
      tmpPie.setSubgroupLabelPlacement(3);
      break;
    case 10601:
      tmpPie.setSubgroupLabelPlacement(6);
      break;
    default:
	    tmpPie.setSubgroupLabelPlacement(2);
    }
	
	TextStyle gtkTS = new TextStyle();
	AdvancedTextStyle ts = graphModel.getInsideSliceLabelTextStyle();
    // A hidden inside-label style turns inside slice content off, and the style itself is copied
    // only when it is visible.
    if (!ts.isVisible()) {
        inLabel= PieChartModel.LABEL_NONE;
    } else if (ts!=null){
    	gtkTS.setFont(ts.getFont());
  	gtkTS.setColor(ts.getColor());
	gtkTS.setShadowColor(ts.getShadowStyle().isVisible()?ts.getShadowStyle().getColor():null);
	gtkTS.setShadowOffsetX((int)ts.getShadowStyle().getOffsetX().getMagnitude("px"));
	gtkTS.setShadowOffsetY((int)ts.getShadowStyle().getOffsetY().getMagnitude("px"));
	gtkTS.setShadowOn(ts.getShadowStyle().isVisible());
	//todo: support VerticalAlignPosition and Rotation
    tmpPie.setInsideLabelStyle(gtkTS);
    }
	
	TextStyle gtkOutTS = new TextStyle();
    AdvancedTextStyle outts = graphModel.getOutsideSliceLabelTextStyle();
    if (outts!=null){
    	gtkOutTS.setFont(outts.getFont());
    	gtkOutTS.setColor(outts.getColor());
    	gtkOutTS.setShadowColor(outts.getShadowStyle().isVisible()?outts.getShadowStyle().getColor():null);
    	gtkOutTS.setShadowOffsetX((int)outts.getShadowStyle().getOffsetX().getMagnitude("px"));
    	gtkOutTS.setShadowOffsetY((int)outts.getShadowStyle().getOffsetY().getMagnitude("px"));
    	gtkOutTS.setShadowOn(outts.getShadowStyle().isVisible());
        tmpPie.setOutsideLabelStyle(gtkOutTS);
    }
	
    // for a subgroupVariable outside Labels are not shown 
    if ((subgroupVariable != null) || (!outts.isVisible())) {  
        outLabel= PieChartModel.LABEL_NONE;
    }

	TextStyle gtkTS2 = new TextStyle();
	AdvancedTextStyle ts2 = graphModel.getDonutHoleLabelTextStyle();
    if (ts2!=null){
    	gtkTS2.setFont(ts2.getFont());
    	gtkTS2.setColor(ts2.getColor());
    	gtkTS2.setShadowColor(ts2.getShadowStyle().isVisible()?ts2.getShadowStyle().getColor():null);
    	gtkTS2.setShadowOffsetX((int)ts2.getShadowStyle().getOffsetX().getMagnitude("px"));
    	gtkTS2.setShadowOffsetY((int)ts2.getShadowStyle().getOffsetY().getMagnitude("px"));
    	gtkTS2.setShadowOn(ts2.getShadowStyle().isVisible());
        tmpPie.setDonutLabelStyle(gtkTS2);
    }

    TextStyle gtkSubTitleTS = new TextStyle();
    com.ralnoro.graphics.components.TextStyle subTitleTS = graphModel.getSubgroupLabelModel().getLabelTextStyle();
    if (subTitleTS!=null){
    	gtkSubTitleTS.setFont(subTitleTS.getFont());
    	gtkSubTitleTS.setColor(subTitleTS.getColor());
    	gtkSubTitleTS.setShadowColor(subTitleTS.getShadowStyle().isVisible()?subTitleTS.getShadowStyle().getColor():null);
		gtkSubTitleTS.setShadowOffsetX((int)subTitleTS.getShadowStyle().getOffsetX().getMagnitude("px"));
		gtkSubTitleTS.setShadowOffsetY((int)subTitleTS.getShadowStyle().getOffsetY().getMagnitude("px"));
		gtkSubTitleTS.setShadowOn(subTitleTS.getShadowStyle().isVisible());
	    tmpPie.setSubgroupTitleStyle(gtkSubTitleTS);
    }
    
    TextStyle gtkSubValueTS = new TextStyle();
    com.ralnoro.graphics.components.TextStyle subValueTS = graphModel.getSubgroupLabelModel().getValueTextStyle();
    if (ts2!=null){
    	gtkSubValueTS.setFont(subValueTS.getFont());
    	gtkSubValueTS.setColor(subValueTS.getColor());
    	gtkSubValueTS.setShadowColor(subValueTS.getShadowStyle().isVisible()?subValueTS.getShadowStyle().getColor():null);
    	gtkSubValueTS.setShadowOffsetX((int)subValueTS.getShadowStyle().getOffsetX().getMagnitude("px"));
    	gtkSubValueTS.setShadowOffsetY((int)subValueTS.getShadowStyle().getOffsetY().getMagnitude("px"));
    	gtkSubValueTS.setShadowOn(subValueTS.getShadowStyle().isVisible());
        tmpPie.setSubgroupLabelStyle(gtkSubValueTS);
    }
    
    // When the drill icon is visible, the pie shows the title marker that the constructor
    // registered, sized from the model's marker.
    if (graphModel.getSubgroupLabelModel().isDrillIconVisible()) { 
	    tmpPie.setTitleMarkerVisible(true);
        tmpPie.setTitleMarkerId(titleMarkerID);
        tmpPie.setTitleMarkerSize(cellModel.getTitleMarker().getSize());
    }
    tmpPie.setInsideLabelContent(inLabel);
    tmpPie.setOutsideLabelContent(outLabel);
    tmpPie.fillOn.setValue(true);
    tmpPie.edgeColor.setValue(pieOutlineColor);
 
    // The pie is sized to the whole cell, not to one grid slot.
    tmpPie.setSize(new Dimension(getBounds().width, getBounds().height));

    // Only the first fill style is consulted. Image fill needs a loaded image and fill type 20002,
    // 20003 or 20004.
    FillStyle fillStyle = graphModel.getDataElementStyles().getFillStyles()[0];
    int fillType = fillStyle.getFillType();
    boolean imageFillEnabled = (fillStyle.getImageIcon() != null) && (fillStyle.getImageIcon().getImage() != null) &&
                ((fillType == 20002) || (fillType == 20003) || (fillType == 20004));

    if (imageFillEnabled) {
       tmpPie.setTextureImage(new BufferedImage[] {Image.convertImageToBufferedImage(fillStyle.getImageIcon().getImage())});
    }
    ImageIcon pieEffectsIcon = null;

    // Skins 12301 and 12302 load a pie effects image from the graph resources; any other skin
    // leaves the pie's skin as it was.
    switch (graphModel.getSkin()) {
    case 12301:
      pieEffectsIcon = GraphResources.getImageIcon("skin/satin/pie/PieEffects.png");
      tmpPie.setSkin(pieEffectsIcon);
      break;
    case 12302:
        pieEffectsIcon = GraphResources.getImageIcon("skin/modern/pie/PieEffects.png");
        tmpPie.setSkin(pieEffectsIcon);
      break;
    default:
      break;
    }

    // Degrees become radians: 90 gives (90 / 360) * 2π ≈ 1.571.
    tmpPie.setStartAngle( ((double) graphModel.getStartAngle()/360)*2*Math.PI);
    // Reverse direction passes 1, otherwise -1.
    tmpPie.setSliceDirection( graphModel.isReverseDirection() ? 1 : -1);
    tmpPie.setOtherColor(graphModel.getOtherColor());
    tmpPie.setOtherLabel( graphModel.getOtherSliceLabel());

    // Slice order 10401 maps to 3, 10402 to 4, and anything else to 0.
    switch (graphModel.getSliceOrder()) {
        case 10401:
	  tmpPie.setSliceOrder(3);
	  break;
        case 10402:
	  tmpPie.setSliceOrder(4);
	  break;
	default:
	  tmpPie.setSliceOrder(0);
    }

    // A percent threshold is passed as a fraction with the count set to -1, so 5 percent gives
    // 0.05. Any other unit is treated as a count, truncated to an int, with the percentage set to
    // 0.
    if ( graphModel.getOtherThreshold().getUnit().equals( "percent")) {
        tmpPie.setOtherThresholdPct( graphModel.getOtherThreshold().getMagnitude()/100);
        tmpPie.setOtherThresholdNum( -1);
    }
    else {
        tmpPie.setOtherThresholdPct( 0.0);
        tmpPie.setOtherThresholdNum( (int)graphModel.getOtherThreshold().getMagnitude());
    }
    tmpPie.setDonutSize( graphModel.getDonutHoleSize());
    tmpPie.setDonutLabel(graphModel.getDonutHoleLabel());
    tmpPie.setInvisibleArray(graphModel.getInvisibleCategories());
    tmpPie.setExplodeArray(graphModel.getExplodedCategories());

    // Dimension 10101 selects the non-2D path and every other value draws 2D. paintComponent, pick
    // and updateChannel check this flag on the first pie.
    if (graphModel.getDimension() == 10101) {
      tmpPie.setTwoD(false);
    } else {
      tmpPie.setTwoD(true);
    }
  }

  /**
   * Hit-tests the rectangle against the select root and selects every original observation behind
   * each hit slice, threading isModified through each per-index call. It returns pick info for the
   * hits. It returns null when there is no select root, no selection model, an empty rectangle or
   * no hit.
   */
  protected PickInfo[] select(int x, int y, int w, int h, boolean isControlDown, boolean isSelectClosest, boolean isModified){    
    if (getSelectRoot() != null) {
      if (getSelectionModel() != null) {
        ListSelectionModel listSelectionModel= getSelectionModel();
        if ((w>0) && (h>0)) {
          updateChannel();
          // The rectangle shrinks by one pixel on each side when it is wider or taller than one.
          // For example, x=10, w=5 gives ax=11, aw=3, while w=1 keeps ax=x and aw=1.
          int ax= x + ((w>1)?1:0), ay= y + ((h>1)?1:0);
          int aw= Math.max(1, w-2), ah= Math.max(1, h-2);
          Vector v;
          // Select-closest wraps the single nearest result in a vector so that both modes share
          // the loop below.
          if (isSelectClosest) {
            v= new Vector();
            v.add(getSelectRoot().selectClosest(ax, ay, aw, ah));
          } else {
            v= getSelectRoot().select(ax, ay, aw, ah, true, true);
          }
          if (v!=null && v.size()>0) {
            int[] o= new int[1];
            for (int i, ii= 0, size= v.size(); ii<size;ii++) {
              SelectResult sr= (SelectResult) v.get(ii);
              if (sr!=null && sr.getElement() instanceof com.ralnoro.graphics.util.gtk.gl.Pie) {
                PieSelectDetail psd = (PieSelectDetail)sr.getDetail();
                if (psd != null && psd.getType()==PieSelectDetail.SLICE) {
                  // A slice can map to several original observation indices, and each one is
                  // selected in turn.
                  o= psd.getOriginalValueIndices();
                  for (i= 0; i<o.length; i++) {
                    // A data source selection model also receives the name of the variable
                    // recorded in the pie's select info. That is the response variable in the
                    // stacked layout and the filtered response vector variable in the subgroup
                    // layout. The name stays null when nothing is recorded.
                    if(listSelectionModel instanceof DataSource.DataSourceListSelectionModel) {
                      String variableName = null;
                      if(sr.getElement().getUserData() instanceof Util.SelectInfo) {
                        Util.SelectInfo selectInfo = (Util.SelectInfo)sr.getElement().getUserData();
                        if(selectInfo!=null && selectInfo.userData instanceof Variable) {
                          variableName = ((Variable)selectInfo.userData).getName();
                        }
                      }
                      isModified= select(o[i], variableName, isControlDown, isSelectClosest, isModified);
                    } else {
                      isModified= select(o[i], isControlDown, isSelectClosest, isModified);
                    }
                  }
                }
              }
            }
            return selectResultsToPickInfoArray(v, x, y);
          }
          // Reached only when the rectangle hit nothing.
          repaint();
        }
      }
    } else {
      return null;
    }
    return null;
  }

  /**
   * Widens a response format that is still the default. When a pie shows fewer slices than there
   * are categories, its last processed response value is compared with the response maximum. If it
   * is larger, and the default format for [min, max, last] has a different name from the one for
   * [min, max], the new format replaces it. Formats already changed from the default are left
   * alone. Example: a maximum of 95 and a last slice of 250 ask for a format that also fits 250.
   */
  public void setDefaultFormat() {
    categoryVariable = (StringVariable)dataSource.getVariable(categoryRole,/*index*/0);
    int categoryFormattedValueCount = categoryVariable.getUniqueValueCount(); 
    
    responseVariableArray = dataSource.getVariable(responseRole);
    
    if ((categoryFormattedValueCount > 0) && (responseVariableArray != null) && (numPieElements > 0 )) {
      for (int ii=0; ii<numPieElements; ii++) {
        if (myPie[ii] != null) {
        int numSlices = myPie[ii].getVisibleSliceCount();
        if ((numSlices > 0) && (numSlices < categoryFormattedValueCount)) {
          try {
            double otherValue = myPie[ii].processedResponse.getValue(numSlices-1);
            // The stacked layout checks response ii; the subgroup layout always checks the first
            // response.
            double maxValue = ((NumericVariable)responseVariableArray[(stackSubgroup?ii:0)]).getMax();

            if (otherValue > maxValue) {
              com.ralnoro.graphics.util.gtk.GTKFormat format = responseVariableArray[(stackSubgroup?ii:0)].getFormat();
              if (format != null) {
                java.text.Format[] formats = format.getFormats();
                if ((formats != null) && (formats[0] != null) && (formats[0] instanceof com.ralnoro.text.SASFormat)) {
                  String curPattern = ((com.ralnoro.text.SASFormat)formats[0]).getName();
                  double minValue = ((NumericVariable)responseVariableArray[(stackSubgroup?ii:0)]).getMin();
                  java.text.Format aformat = dataSource.newLocalizedSASFormat(NumericFormat.getFormatName(new double[] {minValue, maxValue},-1,false));
                  String defaultPattern = ((com.ralnoro.text.SASFormat)aformat).getName();
                  // Only change the format while it is still the default one
                  if (defaultPattern.equalsIgnoreCase(curPattern)) {
                    aformat = dataSource.newLocalizedSASFormat(NumericFormat.getFormatName(new double[] {minValue, maxValue, otherValue},-1,false));
                    String newPattern = ((com.ralnoro.text.SASFormat)aformat).getName();
                    if (!defaultPattern.equalsIgnoreCase(newPattern)) {
                      // change the actual format
                      ((NumericVariable)responseVariableArray[(stackSubgroup?ii:0)]).setFormat(new com.ralnoro.graphics.util.gtk.GTKFormat(aformat));
                    }
                  }
                }
              }
            }
          }
          catch (MissingValueException me) {
          }
        }
      }
    }
    }
  }

  /**
   * Returns the model's preferred size, or 0 by 0 when the model has none.
   */
  public Dimension getPreferredSize() {
    Dimension pref = cellModel.getPreferredSize();
    return (pref == null) ? new Dimension(0, 0) : pref;
  }

  /**
   * Scales the 8 pt minimum by the grid, so a 3-column, 2-row grid needs 3 and 2 times the pixel
   * size. Before construct has built a grid, one slot's worth is returned.
   */
  public Dimension getMinimumSize(){
    int px= (int) MINIMUM_SIZE.getMagnitude("px");
    if (pieGrid!=null) {
      return new Dimension(pieGrid.getCols()*px, pieGrid.getRows()*px);
    } else {
      return new Dimension(px, px);
    }
  }

  /**
   * Estimates a preferred size from label widths measured on the channel. The widest label sets a
   * width-to-height ratio and a base width, which are then bounded by per-column caps and by 700
   * pixels. Without a data source or cell model it falls back to the superclass size. It reads
   * pieGrid, so construct must have run, and it overwrites categoryVariable and subgroupVariable.
   */
  public Dimension getIndividualPreferredSize() {

    if (dataSource==null) {
      return super.getPreferredSize();
    }

    if (cellModel==null) {
      return super.getPreferredSize();
    }

    PieChartModel graphModel= cellModel.getPieChartModel();
    categoryVariable = (StringVariable) dataSource.getVariable(cellModel.getCategoryRole(), /*index*/0);
    int categoryFormattedValueCount = categoryVariable.getUniqueValueCount();

    subgroupVariable= (StringVariable) dataSource.getVariable(cellModel.getSubgroupRole(), /*index*/0);

    String curLabel = "";
    double wStringWidth = 0;
    int outsideLabels = graphModel.getOutsideSliceLabelContent();
    int insideLabelPlacement = graphModel.getInsideSliceLabelPlacement();
    double preferredXtoY = 1.5;
    Channel c= getChannel();
    // Label widths are judged relative to the width of "W" in the channel's current font.
    double wWidth = c.glGetTextWidth("W");
    double maxXPerPie = 400;

    // With a subgroup variable, the width is set by the widest subgroup value (value font), the
    // subgroup label (label font) and 18 pixels per subgroup value, and the ratio is not clamped.
    // Example: 2 columns, 1 row, width 100, W width 10 gives 2 * (1 + 0.02 * 10) = 2.4.
    if (subgroupVariable != null ) {
      c.glSelect2DFont(graphModel.getSubgroupLabelModel().getValueTextStyle().getFont());
        for (int zz=0; zz<subgroupVariable.getUniqueValueCount(); zz++) {
          try {
            // A missing value keeps the previous label, so that label's width is measured again.
            curLabel = subgroupVariable.formattedUniqueValue.getValue(zz);
          }
          catch (MissingValueException me) {
          }

        wStringWidth = Math.max(wStringWidth, c.glGetTextWidth(curLabel));
        }

        c.glSelect2DFont(graphModel.getSubgroupLabelModel().getLabelTextStyle().getFont());
        wStringWidth = Math.max(wStringWidth, c.glGetTextWidth(subgroupVariable.getLabel()));

        wStringWidth = Math.max(wStringWidth, subgroupVariable.getUniqueValueCount()*18);

        preferredXtoY = (pieGrid.getCols()/(double)pieGrid.getRows()) * (1 + ((.02)*(wStringWidth/wWidth)));
    }
    else if ( (outsideLabels == PieChartModel.LABEL_NONE) && (insideLabelPlacement != 11310 ||
                                         graphModel.getInsideSliceLabelContent() == PieChartModel.LABEL_NONE) ) {
       wStringWidth = 70; // width in pixel coordinates for the legend like pie chart example for # labels
       preferredXtoY = 1.1; // just a guess can be modified as need be...
       maxXPerPie = 400; // This is the magic size that looks good.

    } 
    else  {
      // Estimate the label width from the category labels
          c.glSelect2DFont(graphModel.getOutsideSliceLabelTextStyle().getFont());
                  // With outside or inside labels shown, the widest formatted category value sets
                  // the width, and the ratio is clamped to the range 0.9 to 1.5.
                  for (int zz=0; zz<categoryFormattedValueCount; zz++) {
            try {
              curLabel = categoryVariable.formattedUniqueValue.getValue(zz);
                    }
            catch (MissingValueException me) {
                    }
            wStringWidth = Math.max(wStringWidth, c.glGetTextWidth(curLabel));
                  }

              // Example: a 1 by 1 grid, widest label 80, W width 10 gives 1 * (1 + 0.04 * 8) =
              // 1.32, which is inside the clamp.
              preferredXtoY = (pieGrid.getCols()/(double)pieGrid.getRows()) * (1 + ((.04)*(wStringWidth/wWidth)));
              preferredXtoY = Math.min(preferredXtoY, 1.5);
              preferredXtoY = Math.max(preferredXtoY, 0.9);
       }

       double psx = wStringWidth * 4; // this magic number pushes the preferred size out

       // The per-pie width cap shrinks as columns are added: 400 for one column, 260 for two, 220
       // for three, 200 for four, 180 for five and 160 beyond that.
       switch (pieGrid.getCols() ) { 
         case 1: 
         break;
         case 2:
            maxXPerPie *= 0.65;
         break;  
         case 3:
            maxXPerPie *= 0.55;
         break;
         case 4:
            maxXPerPie *= 0.50;
         break;
         case 5:  
            maxXPerPie *= 0.45;
         break;
          default: 
            maxXPerPie *= 0.40;
         break;  
       }
       // Continuing the example: psx = max(80 * 4, 400 * 1) = 400, and psy = 400 / 1 / 1.32 ≈ 303,
       // giving 400 by 303.
       psx = Math.max(psx, (maxXPerPie * pieGrid.getCols()));
       psx = Math.min(psx, 700);
       double psy = (psx/pieGrid.getCols())/preferredXtoY;
       psy = psy * pieGrid.getRows(); 
           // Prefered Y size
       psy = Math.min(psy, 700);            // Make sure it isn't too big.
       return new Dimension((int)psx, (int)psy);

  }

  public void paintComponent(Graphics g){
    Channel c= getChannel();
    // The first pie's 2D flag decides the drawing path for the whole cell; a cell without pies
    // takes the 2D path.
    if ((myPie == null || myPie.length == 0 || myPie[0].isTwoD())) {
      // fall back to old way of drawing
      super.paintComponent(g);
    } else {
      // 3D path: channel setup and anti-aliasing come first, then the scene is rebuilt and its
      // display list is replayed onto g.
      updateChannel();

      if(g instanceof Graphics2D) {
        if (isAntiAliasingEnabled()) {
          ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        }
      
        if (isTextAntiAliasingEnabled()) {
           // Text anti-aliasing is switched on through a channel capability rather than through a
           // Java2D rendering hint.
           getChannel().glEnable(14);
        }
      }
      c.setSingleBufferGraphics(g);    
  
      // build the pie and grid based transforms so we have the correct size
      getNetworkRoot().build();	
      // Replays the root display list onto the graphics that were handed to the channel just
      // above.
      c.glCallList(getNetworkRoot().getRootListName());
    }
  }

  /**
   * Uses the same 2D/3D split as paintComponent. The 3D path picks the nearest element within a 1
   * by 1 area and returns null when nothing is hit or when no select root exists.
   */
  public PickInfo pick(int x, int y){    
    if ((myPie == null || myPie.length == 0 || myPie[0].isTwoD())) {

      // fall back to old way of picking
      return super.pick(x, y);
    } else {
      NetworkRoot selectRoot= getSelectRoot();
      if (selectRoot!=null) {
        updateChannel();
        SelectResult sr= selectRoot.selectClosest(x, y, 1, 1, false);
        return (sr!=null)? createPickInfo(x, y, sr): null;
      } else {
        return null;
      }
    }
  }

 /**
  * Smallest scaled response label size over the non-null pies, truncated to an int, or
  * Integer.MAX_VALUE when there is none. construct calls it and the three methods below after
  * building the network root; those do the same for the other label kinds.
  */
 protected int getMinimumScaledResponseLabelSize() {
   int smallestSize = Integer.MAX_VALUE;
   if (myPie != null ) {
     for(int i=0; i<myPie.length; i++) {
        if (myPie[i] != null) smallestSize = Math.min(smallestSize, (int)myPie[i].getScaledResponseLabelFontSize());
     }
   }
   return(smallestSize);
 }

 protected int getMinimumScaledSliceLabelSize() {
   int smallestSize = Integer.MAX_VALUE;
   if (myPie != null ) {
     for(int i=0; i<myPie.length; i++) {
        if (myPie[i] != null) smallestSize = Math.min(smallestSize, (int)myPie[i].getScaledSliceLabelFontSize());
     }
   }
   return(smallestSize);
 }

 protected int getMinimumScaledSubgroupLabelSize() {
   int smallestSize = Integer.MAX_VALUE;
   if (myPie != null ) {
     for(int i=0; i<myPie.length; i++) {
        if (myPie[i] != null) smallestSize = Math.min(smallestSize, (int)myPie[i].getScaledSubgroupLabelFontSize());
     }
   }
   return(smallestSize);
 }

 protected int getMinimumScaledSubgroupTitleSize() {
   int smallestSize = Integer.MAX_VALUE;
   if (myPie != null ) {
     for(int i=0; i<myPie.length; i++) {
        if (myPie[i] != null) smallestSize = Math.min(smallestSize, (int)myPie[i].getScaledSubgroupTitleFontSize());
     }
   }
   return(smallestSize);
 }

 /**
  * Returns Double.MAX_VALUE when no pie exists, in which case construct has no pie to apply it to.
  */
 protected double getMinimumRadius() {
   double smallestSize = Double.MAX_VALUE;
   if (myPie != null ) {
     for(int i=0; i<myPie.length; i++) {
        if (myPie[i] != null) smallestSize = Math.min(smallestSize, myPie[i].getScaledRadius());
     }
   }
   return(smallestSize);
 }

  /**
   * Adds 3D state only when the first pie is not 2D. The viewport covers the whole component, and
   * the final projection maps it to pixel coordinates with a depth range of -1000 to 1000.
   */
  protected void updateChannel() {
    super.updateChannel();
    if (!(myPie == null || myPie.length == 0 || myPie[0].isTwoD())) {
      // set up the channel for 3D drawing
      Channel c= getChannel();
      c.glEnable(1);
      c.glEnable(4);
	
      c.setDepthTestAlgorithm(2);
	
      c.glEnable(3);

      c.glOrtho(0, PIE_HEIGHT, preferredX, order, getCategoryUniqueValueCount(),  startAngle);
      int width= getWidth();
      int height= getHeight();
      c.glViewport(0, 0, width, height);
      c.glOrtho(0, width, 0, height, -1000, 1000);
      c.gluLookAt(0, 0, 0, 0.5, 0, 0, 0);
    }
  }

  public DataSource getDataSource() {
    return dataSource;
  }

  /**
   * Stores the map for later initPieElement calls, builds the pies if none exist yet, applies the
   * map to each pie, and returns each pie's processed category pipe in pie order.
   */
  public StringPipe[] getCategoryPipes(StringToColorMap map){
    pieCMap = map;
    if (myPie == null) {
      construct();
    }
    StringPipe pipes[] = new StringPipe[myPie.length];
    for (int ii=0; ii<myPie.length; ii++) {
        myPie[ii].setColorMap(map);
        pipes[ii] = myPie[ii].processedCategory;
    }
    return pipes;
  }

  /**
   * This returns the unique value count for the category variable
   */

  public int getCategoryUniqueValueCount() {
    // Needs categoryVariable to have been set by construct, setDefaultFormat or
    // getIndividualPreferredSize.
    return categoryVariable.getUniqueValueCount();
  }

  /**
   * The image map for the IGF Chart will not use all of the fields of the ChartImageMapInfo.
   */
  
    public ChartImageMapInfo getChartImageMapInfo() {

    // Builds image map zones from the selectable shapes of the scene. Slices become data element
    // zones and subgroup labels become subgroup zones. Response labels and subgroup titles become
    // linked label zone lists. Returns null when the data source has no values or no shapes are
    // computed.
    ChartImageMapInfo2 pieChartImageMapInfo;

    if (dataSource.getValueCount()<1) {
    	return null;
    }

    updateChannel();
    Vector selectableShapes = getNetworkRoot().computeSelectableShapes();
    if (selectableShapes != null) {
      int count = selectableShapes.size();
      ArrayList dataElementValueZonesAL = new ArrayList(count);
      ArrayList subgroupValueZonesAL = null;
      if (stackSubgroup && (subgroupVariable != null)) {
        subgroupValueZonesAL = new ArrayList(subgroupVariable.getUniqueValueCount());
      }
      else if (!stackSubgroup && (responseVariableArray.length > 1)) {
        subgroupValueZonesAL = new ArrayList(responseVariableArray.length);
      }
      else{
        subgroupValueZonesAL = new ArrayList(1);
      }
      LabelZoneList subgroupLabelZoneList = null;
      LabelZoneList responseLabelZoneList = null;
      
      for (int ii=0; ii< count; ii++) {
        SelectableShape selectableShape = (SelectableShape) selectableShapes.get(ii);
        SelectResult sr= selectableShape.getSelectResult();
        Element element = sr.getElement();
        if (element instanceof Pie && selectableShape != null && selectableShape.getShape() != null) {
          Pie pieElement = (Pie) element;
          PieSelectDetail psd= (PieSelectDetail)sr.getDetail();
          if (psd != null) {
            ValueList categoryValueList;
            ValueList subgroupValueList;
            switch (psd.getType()) {
              case PieSelectDetail.SLICE:
                // The processed index is used both on the original variables and on the pie's
                // processed pipes.
                int obsIndexSelect = psd.getProcessedIndex();
                categoryValueList = null;
                // A category connected to a numeric variable supplies its raw value and its
                // formatted value; otherwise the processed category string is used as both value
                // and formatted value.
                if (categoryVariable != null) {                  
                  Variable v = categoryVariable.getConnection();
                  if (v!=null && v instanceof NumericVariable) {
                    NumericVariable numericCategory = (NumericVariable)v;
                    try {
                      double val = numericCategory.value.getValue(obsIndexSelect);
                      String fv = numericCategory.formattedValue.getValue(obsIndexSelect);
                      categoryValueList = new ValueList(val, fv, null);
                    } catch (MissingValueException e) {
                      e.printStackTrace();
                    }
                  } else {
                    categoryValueList = new ValueList(GTKUtil.PipeAccess.getValue(pieElement.processedCategory, obsIndexSelect),(String)GTKUtil.PipeAccess.getValue(pieElement.processedCategory, obsIndexSelect),null);
                  }
                }
                subgroupValueList = null;
                // Subgroup values follow the same rule as categories.
                if (subgroupVariable != null) {
                  Variable v = subgroupVariable.getConnection();
                  if (v!=null && v instanceof NumericVariable) {
                    NumericVariable numericVar = (NumericVariable)v;
                    try {
                      double val = numericVar.value.getValue(obsIndexSelect);
                      String fv = numericVar.formattedValue.getValue(obsIndexSelect);
                      subgroupValueList = new ValueList(val, fv, null);
                    } catch (MissingValueException e) {
                      e.printStackTrace();
                    }
                  } else {                  
                    subgroupValueList = new ValueList(GTKUtil.PipeAccess.getValue(pieElement.processedSubgroup, obsIndexSelect),(String)GTKUtil.PipeAccess.getValue(pieElement.processedSubgroup, obsIndexSelect),null);
                  }
                }
                // The response value list holds one position per response or per pie, with the
                // value only at the hit position; see newResponseValueList.
                ValueList responseValueList = newResponseValueList(pieElement, obsIndexSelect); 
                ValueList dataTipValueList = GTKUtil.toValueList(dataTipVariableArray, obsIndexSelect);
                ValueList auxiliaryValueList = GTKUtil.toValueList(auxiliaryVariableArray, obsIndexSelect);
                ChartValueZone elementValueZone = new ChartValueZone(selectableShape.getShape(), columnValueList, rowValueList, categoryValueList, subgroupValueList, responseValueList, null, dataTipValueList, auxiliaryValueList);
                dataElementValueZonesAL.add(elementValueZone);
                break;

              case PieSelectDetail.RESPONSE_LABEL:
                // Shape may have been shifted by setResponseTitleAdjustment
                String responseLabel = psd.getResponseLabel();

                // Responses are matched by trimmed label. The first match supplies the column name
                // and label, and each new zone is prepended to the list built so far.
                for (int jj = 0;jj < responseVariableArray.length;jj++) {
                  if (responseVariableArray[jj].getLabel().trim().equals(responseLabel.trim())) {
                    Variable thisResponse = responseVariableArray[jj];  
                    String columnName = thisResponse.getColumnName();
                    String label = thisResponse.getLabel();
                    responseLabelZoneList = new LabelZoneList(selectableShape.getShape().getBounds(), columnName, label, responseLabelZoneList);
                    break;
                  } 
                }
                break;
              case PieSelectDetail.SUBGROUP_TITLE:
                // Subgroup titles produce zones only in the stacked layout with a subgroup
                // variable.
                if (stackSubgroup && (subgroupVariable != null) ) {
                  String columnName = subgroupVariable.getColumnName();
                  String label = subgroupVariable.getLabel();
                  subgroupLabelZoneList = new LabelZoneList(selectableShape.getShape().getBounds(), columnName, label, subgroupLabelZoneList);
                } 
                break;
                
              case PieSelectDetail.SUBGROUP_LABEL:
                String subgroupValue = psd.getSubgroupLabel();
                // The stacked layout without a subgroup variable yields a null subgroup value
                // list; the subgroup layout always wraps the label.
                if (stackSubgroup) {
                  subgroupValueList = (subgroupVariable == null) ? null : new ValueList(subgroupValue, subgroupValue, null); 
                } else {
                  subgroupValueList = new ValueList(subgroupValue, subgroupValue, null);
                }
                elementValueZone = new ChartValueZone(selectableShape.getShape(), columnValueList, rowValueList, null, subgroupValueList, null, null);
                subgroupValueZonesAL.add(elementValueZone);
                break;
            }
          }
        }
      }

      // Subgroup zones are dropped when there is no subgroup variable, even in the subgroup
      // layout.
      ChartValueZone[] subgroupValueZones = (subgroupVariable != null)? (ChartValueZone[]) subgroupValueZonesAL.toArray(new ChartValueZone[0]): null;
      ChartValueZone[] dataElementValueZones = (ChartValueZone[]) dataElementValueZonesAL.toArray(new ChartValueZone[0]);
      pieChartImageMapInfo = new ChartImageMapInfo2(null, null, null, subgroupValueZones, dataElementValueZones, null, null, null, subgroupLabelZoneList, responseLabelZoneList, null);
      pieChartImageMapInfo.source = this;
      return pieChartImageMapInfo;
    } else {
      return null;
    }
  }
  
  /**
   * True for the subgroup layout with more than one response, where each pie mixes slices of
   * several responses and its subgroup pipe holds their labels.
   */
  private boolean isStackedResponse() {
    return !stackSubgroup && responseVariableArray.length > 1;
  }
  
  /**
   * This returns null when curPie is not one of myPie. In the stacked layout myPie[i] shows
   * responseVariableArray[i]; the pies of the subgroups all show the first response.
   */
  private String getResponseLabel(Pie curPie, int index) {
    String result = null;
    // In this case the label comes straight from the slice's processed subgroup value.
    if (isStackedResponse()) {
      result = (String) GTKUtil.PipeAccess.getValue(curPie.processedSubgroup, index);
    } else {
      if (myPie != null) {
        for (int i=0;i<myPie.length;i++) {
          Pie pie = myPie[i];
          if (pie == curPie) {
            Variable v = responseVariableArray[stackSubgroup ? i : 0];
            result = v.getLabel();
          }
        }
      }
    }
    return result;
  }

  /**
   * Builds the ValueList chain from the last entry backwards so that the head is entry 0. Example:
   * three responses and a slice of response 1 give (null, null) -> (v, fv) -> (null, null). In the
   * stacked-response case the positions follow responseVariableArray and match by label; otherwise
   * they follow myPie and match the hit pie.
   */
  private ValueList newResponseValueList(Pie curPie, int index) {
    ValueList valueList = null;
    if (isStackedResponse()) {
      Pie pie = curPie;
      String responseName = (String) GTKUtil.PipeAccess.getValue(pie.processedSubgroup, index);
      for (int i=responseVariableArray.length-1;i>=0;i--) {
        Variable var = responseVariableArray[i];
        if (responseName.equals(var.getLabel())) {
          Object v = GTKUtil.PipeAccess.getValue(pie.processedResponse, index);
          String fv = getFormattedProcessedResponseValue(pie, responseName, v);
          valueList = new ValueList(v, fv, valueList);
        } else {
          valueList = new ValueList(null, null, valueList);
        }
      }
    } else {
      if (myPie != null) {
        for (int i=myPie.length-1;i>=0;i--) {
          Pie pie = myPie[i];
          if (pie == curPie) {
            Object v = GTKUtil.PipeAccess.getValue(pie.processedResponse, index);
            String fv = getFormattedProcessedResponseValue(pie, null, v);
            valueList = new ValueList(v, fv, valueList);
          } else {
            valueList = new ValueList(null, null, valueList);
          }
        }
      }
    }
    return valueList;
  }
  
  /**
   * Uses the pie's own formatter unless the hash holds a format for the given key, in which case
   * that SAS format is used. Callers pass a response label or null as fmtHash, and null always
   * gives the pie's formatter.
   */
  private String getFormattedProcessedResponseValue(Pie pie, String fmtHash, Object value) {
    String fv = null;
        Formatter formatter = pie.processedResponse.getFormatter();
        if ((respToFmtHash != null) && !respToFmtHash.isEmpty()) {
        if ((fmtHash != null) && respToFmtHash.containsKey(fmtHash)) {
        formatter = new Formatter(new GTKFormat(com.ralnoro.text.SASFormat.getInstance((String)respToFmtHash.get(fmtHash))));
      }
    }
        fv = formatter.format(value);
        return fv;
  }

  /**
   * Relies on curPie already pointing at the hit pie, because getLabelValuePairs reads its pipes;
   * the SelectResult overload sets it.
   */
  public PickInfo createPickInfo(int x, int y, int obsIndex) {
    return new PickInfo(getLabelValuePairs(obsIndex), obsIndex, getDataSource().getModel(), x, y, /*Element*/null);
  }

  /**
   * Records any hit pie as curPie, but only slice hits produce pick info; any other hit returns
   * null.
   */
  public PickInfo createPickInfo(int x, int y, SelectResult sr) {
    int i = -1;
    PickInfo pi = null;
    if (sr != null) {
      Element e = sr.getElement();
      if (e instanceof com.ralnoro.graphics.util.gtk.gl.Pie) {
        curPie = (com.ralnoro.graphics.util.gtk.gl.Pie)e;
        PieSelectDetail psd = (PieSelectDetail)sr.getDetail();
        if (psd != null && psd.getType() == PieSelectDetail.SLICE) {
          i = psd.getProcessedIndex();
          pi = createPickInfo(x, y, i);
        }
      }
    }
    return pi;
  }

  /**
   * Builds one Hashtable each for response, category and subgroup at the processed index, then
   * appends the data tip and auxiliary pairs, and returns them in a one-element array.
   */
  private Vector[] getLabelValuePairs(int processedIndex) {
    Vector labelValuePairs = new Vector();
    AInitAction ia = new AInitAction(getChannel());

    curPie.processedResponse.init(ia);
    curPie.processedCategory.init(ia);
    curPie.processedSubgroup.init(ia);

    // Chart values are flagged visible unless data tip variables exist and the data tip content is
    // set to show those variables.
    Boolean graphDataIsVisible = Boolean.valueOf(dataTipVariableArray == null || dataTipVariableArray.length <= 0 || dataTipVariableArray[0] == null || cellModel.getPieChartModel().getDataTipModel().getContent() != DataTipModel.CONTENT_DATATIP_VARIABLES);

    if (responseVariableArray != null) {
      Object responseValue = null;
      String responseFormattedValue = null;
      try {
        // A missing response contributes its missing value object in place of a Double, and that
        // object is formatted the same way.
        responseValue = new Double(curPie.processedResponse.getValue(processedIndex));
      } catch (MissingValueException e) {
        responseValue = e.getMissingValue();
      }
      responseFormattedValue = getFormattedProcessedResponseValue(curPie,null, responseValue);
      Hashtable entry = new Hashtable();
      entry.put(PickInfo.VISIBLE, graphDataIsVisible);
      entry.put(PickInfo.ID, responseRole);
      entry.put(PickInfo.LABEL, getResponseLabel(curPie, processedIndex));
      entry.put(PickInfo.VALUE, responseValue);
      entry.put(PickInfo.FORMATTED_VALUE, responseFormattedValue);

      labelValuePairs.add(entry);
    }

    if (categoryVariable != null) {
      com.ralnoro.graphics.util.gtk.StringPipe categoryFormattedValue = curPie.processedCategory;
      Hashtable entry = new Hashtable();
      entry.put(PickInfo.VISIBLE, graphDataIsVisible);
      entry.put(PickInfo.ID, categoryRole);
      entry.put(PickInfo.LABEL, categoryVariable.getLabel());
      // add the formatted value
      try {
        entry.put(PickInfo.VALUE, categoryFormattedValue.getValue(processedIndex));
        entry.put(PickInfo.FORMATTED_VALUE, categoryFormattedValue.getFormatter().format(categoryFormattedValue.getValue(processedIndex)));
      } catch (MissingValueException e) {
        entry.put(PickInfo.VALUE, e.getMissingValue());
        entry.put(PickInfo.FORMATTED_VALUE, categoryFormattedValue.getFormatter().format(e.getMissingValue()));
      }

      labelValuePairs.add (entry);
    }

    if (subgroupVariable != null ) {
      com.ralnoro.graphics.util.gtk.StringPipe subgroupFormattedValue = curPie.processedSubgroup;
      Hashtable entry = new Hashtable();
      entry.put(PickInfo.VISIBLE, graphDataIsVisible);
      entry.put(PickInfo.ID, subgroupRole);
      entry.put(PickInfo.LABEL, subgroupVariable.getLabel());
      try {
        entry.put(PickInfo.VALUE, subgroupFormattedValue.getValue(processedIndex));
        entry.put(PickInfo.FORMATTED_VALUE, subgroupFormattedValue.getFormatter().format(subgroupFormattedValue.getValue(processedIndex)));
      } catch (MissingValueException e) {
        entry.put(PickInfo.VALUE, e.getMissingValue());
        entry.put(PickInfo.FORMATTED_VALUE, subgroupFormattedValue.getFormatter().format(e.getMissingValue()));
      }
      labelValuePairs.add(entry);
    }
    GTKUtil.PickInfoAccess.addLabelValuePairs(labelValuePairs, dataTipRole, dataTipVariableArray, processedIndex, true);
    GTKUtil.PickInfoAccess.addLabelValuePairs(labelValuePairs, auxiliaryRole, auxiliaryVariableArray, processedIndex, false);

    return new Vector[] {labelValuePairs};

  }

  /**
   * Union of every pie's visible categories. The TreeSet sorts them and removes duplicates shared
   * by several pies. It needs myPie and all of its entries to be set.
   */
  public Set getVisibleCategories() {
      Set categories = new TreeSet();
      // we need to iterate over every pie
      for (int i =0; i < myPie.length; i++) {
          List values = myPie[i].getVisibleCategories();
          categories.addAll(values);
      }
      return categories;      
  }      
}
