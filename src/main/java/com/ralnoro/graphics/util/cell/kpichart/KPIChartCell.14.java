package com.ralnoro.graphics.util.cell.kpichart;

import com.ralnoro.graphics.components.ChartImageMapInfo;
import com.ralnoro.graphics.util.cell.Cell;
import com.ralnoro.graphics.util.cell.DataSource;
import com.ralnoro.graphics.util.cell.RB;
import com.ralnoro.graphics.util.cell.Util;
import com.ralnoro.graphics.util.gtk.MissingValueException;
import com.ralnoro.graphics.util.gtk.NumericVariable;
import com.ralnoro.text.Message;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

/**
 * This cell draws the KPI chart's value labels, the indicators inside the color band, and target
 * markers. Every geometry method takes positions from the first and last entries of segmentValues.
 */
public class KPIChartCell extends Cell implements ChartImageMapInfo.ChartImageMapInfoAuthorInterface{

final private transient DataSource dataSource;

// <b>Orientation</b></br>
// This indicates the orientation of the KPI Chart: 0 is horizontal, otherwise vertical.
int    orientation;
// <b>Show Borders Flag</b></br>
// This indicates whether borders should be displayed around the KPI Chart cells.
boolean showBorder = show3DElements;
// <b>Show Range Label Flag</b></br>
// This indicates whether range labels should be displayed along the Range indicator bar.
boolean showRangeLabels;
// <b>Range Label Height</b></br>
// This indicates the height of the range label text.
int     rangeLabelHeight;

/**
 * Draws the actual value centered below the dial backdrop, shortening it when the cell is too
 * narrow.
 */
private void renderDialValueLabel(Graphics2D gc, Area backdropArea, double widthAdjustment)
{
  KPIChartCellModel kpiCellModel = (KPIChartCellModel)getModel();
  String valueLabel = getValueLabel(true);
  Font valueFont = kpiCellModel.getGraphModel().getActualValueTextStyle().getFont();
  gc.setFont(valueFont);
  FontRenderContext frc = gc.getFontRenderContext();
  Rectangle segmentBounds = backdropArea.getBounds();
  Rectangle2D valueLabelBounds = valueFont.getStringBounds(valueLabel, frc);
  FontMetrics fm = gc.getFontMetrics();
  double fontHeight = fm.getHeight() - fm.getLeading();
  int  xValue = (int) Math.round(segmentBounds.getCenterX() - (valueLabelBounds.getWidth()/2));
  // The label may start up to widthAdjustment left of the cell. Only when the cell is narrower
  // than the label does it fall back to the shortened value (if magnitude adjustment is on) and
  // then to "*". Otherwise it is shifted right to -widthAdjustment.
  if (xValue < -widthAdjustment) {
	  if (getBounds().getWidth() < valueLabelBounds.getWidth()) {
		  if (kpiCellModel.getGraphModel().isAdjustValueMagnitudeEnabled()) {
			  valueLabel = getValueLabel(false); // shortened string of value labels
			  valueLabelBounds = valueFont.getStringBounds(valueLabel, frc);
			  xValue = (int) Math.max(-widthAdjustment, Math.round(segmentBounds.getCenterX() - (valueLabelBounds.getWidth()/2)));
		  }
		  if (getBounds().getWidth() < valueLabelBounds.getWidth()) { // try again, still too big
			  valueLabel = "*";
			  valueLabelBounds = valueFont.getStringBounds(valueLabel, frc);
			  xValue = (int) Math.max(-widthAdjustment, Math.round(segmentBounds.getCenterX() - (valueLabelBounds.getWidth()/2)));
		  }
	  }
	  else {
		  xValue = (int) -widthAdjustment;
	  }
  }
  // The baseline goes below the backdrop with a gap of at least 5 with borders (2 without), or
  // more when range labels need rangeLabelHeight + 2, so the value label does not overlap them.
  int yValue = (int) Math.round(segmentBounds.getY() + segmentBounds.getHeight() + fontHeight - fm.getDescent() +
		  Math.max((this.showBorder?5:2),  (this.showRangeLabels ? rangeLabelHeight + 2 : 0)));
  
  // render the actual value label (e.g. value of the segment)
  gc.setFont(valueFont);
  gc.setColor(kpiCellModel.getGraphModel().getActualValueTextStyle().getColor());
  gc.drawString(valueLabel, xValue, yValue);
}

/**
 * Draws the actual value for a bullet graph: above the band when horizontal, below it when
 * vertical.
 */
private void renderBulletGraphValueLabel(Graphics2D gc, Area backdropArea)
{
  KPIChartCellModel kpiCellModel = (KPIChartCellModel)getModel();
  String valueLabel = getValueLabel(true);
  Font valueFont = kpiCellModel.getGraphModel().getActualValueTextStyle().getFont();
  gc.setFont(valueFont);
  FontRenderContext frc = gc.getFontRenderContext();
  Rectangle2D valueLabelBounds = valueFont.getStringBounds(valueLabel, frc);
  FontMetrics fm = gc.getFontMetrics();
  double fontHeight = fm.getHeight() - fm.getLeading();
  Rectangle segmentBounds = backdropArea.getBounds();
  int  xValue = (int) Math.round(segmentBounds.getCenterX() - (valueLabelBounds.getWidth()/2));
  // Same fallback as the dial label, but the left edge is floored at 0 instead of
  // -widthAdjustment.
  if (xValue < 0) { 
	  if (getBounds().getWidth() < valueLabelBounds.getWidth()) {
		  if (kpiCellModel.getGraphModel().isAdjustValueMagnitudeEnabled()) {
			  valueLabel = getValueLabel(false); // shortened string of value labels
			  valueLabelBounds = valueFont.getStringBounds(valueLabel, frc);
			  xValue =  Math.max(0, (int)Math.round(segmentBounds.getCenterX() - (valueLabelBounds.getWidth()/2)));
		  }
		  if (getBounds().getWidth() < valueLabelBounds.getWidth()) { // try again, still too big
			  valueLabel = "*";
			  valueLabelBounds = valueFont.getStringBounds(valueLabel, frc);
			  xValue =  Math.max(0, (int)Math.round(segmentBounds.getCenterX() - (valueLabelBounds.getWidth()/2)));
		  }
	  }
	  else {
		  xValue = 0; 
	  }
  }
   // The gap between band and label is 7 pixels, plus 3 when borders are drawn so the label clears
   // the border.
   int valueSpace = 7 + (this.showBorder ? 3 : 0);
   int yValue;
   if( orientation == 0 ) { // horizontal bullet graph: label above the band
       yValue = (int) Math.round(segmentBounds.getY() 
         - fm.getDescent() - valueSpace); 
   } else  {   // vertical bullet graph: label below the band
      yValue = (int) Math.round(segmentBounds.getY() + segmentBounds.getHeight() + fontHeight - fm.getDescent() + valueSpace);
  }
  
  // render the actual value label (e.g. value of the segment)
  gc.setColor(kpiCellModel.getGraphModel().getActualValueTextStyle().getColor());
  gc.drawString(valueLabel, xValue, yValue);
}

private void renderBulletGraphIndicator(Graphics2D gc, Area indicatorArea, boolean target)
{
  KPIChartCellModel kpiCellModel = (KPIChartCellModel) getModel();
  
  int type = kpiCellModel.getGraphModel().getKPIChartType();
  
  // Chart type 21002 fills only the indicator's bounding rectangle, while other types fill the
  // exact shape.
  if( type == 21002) { // simple bar indicator
     gc.setColor(Color.black);
     Rectangle indicatorBounds = indicatorArea.getBounds();
     gc.fill(indicatorBounds);
  } else if (target) {  
     // target indicator is drawn solid black
     gc.setColor(Color.black);
     gc.fill(indicatorArea);
  } else {
      Object actualRole = kpiCellModel.getActualRole();
      NumericVariable actualVariable = (NumericVariable) dataSource.getVariable(actualRole,0);
      actualVariable.init();
  
      // get the number for position
      double rvValue=0.0d;
      // A missing actual value leaves rvValue at 0, so the hub takes the range color for 0.
      try {rvValue = actualVariable.value.getValue(0); } catch(MissingValueException mve) {}
	  // Get the color to use for the arrow hub from the segmented range color model.
	  Color arrowHubColor = Util.getRangeSegmentColor(kpiCellModel.getGraphModel().getSegmentedRangeColorModel(), rvValue, true);	 
	  gc.setColor(arrowHubColor);
      gc.fill(indicatorArea);
      gc.setColor(Color.black);
      gc.draw(indicatorArea);
    }
}

/**
 * Builds a triangular target marker on the band's far edge, pointing into the band at the target's
 * position.
 */
private Area calculateSliderTargetIndicatorArea(Area colorBandArea, double[] segmentValues)
{
  KPIChartCellModel cellModel = (KPIChartCellModel) this.getModel();
  
  Object actualRole = cellModel.getActualRole();
  NumericVariable targetVariable = dataSource.getTargetVariable(actualRole,0);
  // This returns null, so no target is drawn, when there is no target variable, its value cannot
  // be read, or it lies outside the segment range.
  if( targetVariable == null ) return null;
  double rvValue=0.0d;
  targetVariable.init();
  try {
      rvValue = targetVariable.value.getValue(0);
  } catch(Exception e) {
  	   return null;
  	}
  
  if( isTargetOutOfBounds(rvValue, segmentValues) ) return null;
   
  Rectangle colorSegmentsBounds = colorBandArea.getBounds();
  // resize the indicator according to the size of the color band
  double  targetIndicatorWidth  = Math.min(7, Math.max(3, (colorSegmentsBounds.width/(orientation == 0 ? 205.0d : 23.0d)) * 7.0d));
  double  targetIndicatorHeight = Math.min(8, Math.max(4, (colorSegmentsBounds.width/(orientation == 0 ? 205.0d : 23.0d)) * 8.0d));
  
  int numRange = segmentValues.length - 1;
  double value0 = segmentValues[0];
  double valueN = segmentValues[numRange];
  double delta = valueN - value0;
  // Position along the band, clamped to [0, 1]. A reversed range also works because delta goes
  // negative. For example, segments 0..100 with value 25 give 0.25, and segments 100..0 with value
  // 25 give (25 - 100) / -100 = 0.75.
  double relativePosition = Math.min(Math.max((rvValue - value0)/delta, 0.0d), 1.0d);  //  0<position<1
  
  double yValue = colorSegmentsBounds.getY();
  double rectWidth = colorSegmentsBounds.getWidth();
  double rectHeight = colorSegmentsBounds.getHeight();
  double xValue = colorSegmentsBounds.getX();
  
  Area targetIndicatorArea = new Area();
  
	      double pointerX, pointerY, triangleLeftSideX, triangleRightSideX, triangleLeftSideY, triangleRightSideY; 
	      if( orientation == 0 ) {              // horizontal slider-box and whisker
	         pointerX = Math.max(colorSegmentsBounds.getX(), Math.min(rectWidth*relativePosition + xValue, (colorSegmentsBounds.getX() + colorSegmentsBounds.getWidth())));
	         pointerY = yValue + rectHeight - targetIndicatorHeight;
	         triangleRightSideY = triangleLeftSideY = (yValue + rectHeight);
	         triangleLeftSideX  = pointerX - Math.round(targetIndicatorWidth/2.0d); 
	         triangleRightSideX = pointerX + Math.round(targetIndicatorWidth/2.0d);
	      } else {                                             // vertical
	         pointerX = xValue + rectWidth - targetIndicatorHeight;
	         pointerY = Math.min(yValue + rectHeight, Math.max(yValue + rectHeight - (relativePosition)*rectHeight, yValue));
	         triangleRightSideX = triangleLeftSideX = xValue + rectWidth;
	         triangleRightSideY = pointerY +  Math.round(targetIndicatorWidth/2.0d);
	         triangleLeftSideY =  pointerY -  Math.round(targetIndicatorWidth/2.0d);
	      }
	   
	  Polygon triangle = new Polygon();
	  triangle.addPoint((int)triangleLeftSideX, (int)triangleLeftSideY);
	  triangle.addPoint((int)triangleRightSideX, (int)triangleRightSideY);
	  triangle.addPoint((int)pointerX, (int)pointerY);
	  targetIndicatorArea = new Area(triangle);
  
  return targetIndicatorArea;
}

private boolean isTargetOutOfBounds(double rvValue, double[] segmentValues)
{
  // The last segment value being smaller than the first marks a range that decreases along the
  // axis, so the bounds test swaps ends. An out-of-range target is reported on System.err, and
  // both callers then draw no target.
  boolean reverseRange = segmentValues[segmentValues.length - 1]  <  segmentValues[0];
  boolean outOfBounds  = false;
        if( !reverseRange ) { // normal increasing left to right
            if(rvValue > segmentValues[segmentValues.length - 1] || rvValue < segmentValues[0] )
                outOfBounds = true;
        } else {      // reversed range, decreasing left to right
            if(rvValue > segmentValues[0] || rvValue < segmentValues[segmentValues.length - 1] )
                outOfBounds = true;
        }
        
        if( outOfBounds ) {
            String message = Message.format(RB.getStringResource("KPIChartCell.", "targetOutOfRange.fmt.txt"), new String[]{""+rvValue});
            System.err.println(message);
        }
        return outOfBounds;
}


/**
 * Builds a rectangular target marker centered across the band at the target's position.
 */
private Area calculateBulletGraphTargetIndicatorArea(Area indicatorArea, Area colorBandArea, double[] segmentValues)
{
  KPIChartCellModel cellModel = (KPIChartCellModel) this.getModel();
  
  Object actualRole = cellModel.getActualRole();
  NumericVariable targetVariable = dataSource.getTargetVariable(actualRole, 0);
  if( targetVariable == null ) return null;
  double rvValue=0.0d;
  targetVariable.init();
  try {
      rvValue = targetVariable.value.getValue(0);
  } catch(Exception e) {
  	   return null;
  	}
  
  if( isTargetOutOfBounds(rvValue, segmentValues) ) return null;
  
  double  targetIndicatorWidthRatio  = 0.6d;
  double  targetIndicatorHeightRatio = 0.71d;
  double  indicatorRatio             = 0.238d;
  
  // Band thickness is taken from the width when orientation is 1 and from the height otherwise,
  // with a floor of 2. For example, a thickness of 21 gives an indicatorWidth of 5 and a target
  // length of round(0.6 * 5) = 3.
  double rectWidth   = (orientation == 1) ? (colorBandArea.getBounds2D().getWidth()) : (colorBandArea.getBounds2D().getHeight());
  double indicatorWidth = Math.round(indicatorRatio * rectWidth);
         indicatorWidth = Math.max(2.0d, indicatorWidth);
  
  int targetIndicatorWidth  = Math.max((int)Math.round(targetIndicatorWidthRatio * indicatorWidth), 2);
  
  Rectangle colorSegmentsBounds = colorBandArea.getBounds();
  int targetIndicatorHeight = (int) Math.round(targetIndicatorHeightRatio * 
		  (orientation == 0 ? 
	      (colorSegmentsBounds.getHeight()) : (colorSegmentsBounds.getWidth()) ));
  
  int numRange = segmentValues.length - 1;
  double value0 = segmentValues[0];
  double valueN = segmentValues[numRange];
  double delta = valueN - value0;
  double relativePosition = Math.min(Math.max((rvValue - value0)/delta, 0.0d), 1.0d);  //  0<position<1
  
  double yValue = colorSegmentsBounds.getY();
  
  rectWidth = colorSegmentsBounds.getWidth() ;
  double rectHeight = colorSegmentsBounds.getHeight() ;
  
  double xValue = colorSegmentsBounds.getX();
  double pointerX, pointerY, pointerWidth, pointerHeight;
  pointerHeight = rectHeight;
  pointerWidth  = rectWidth;

  Area targetIndicatorArea = new Area();
  
  if( orientation == 0 ) { // horizontal bullet graph
	  // note: pointerHeight must match the parity of the color segment's height
	  //       so that it stays centered on the segment.
	  pointerHeight = targetIndicatorHeight;
	  pointerHeight = Math.max(2.0d, pointerHeight);  
	  // The target's thickness must have the same parity as the band's height so that (rectHeight
	  // - pointerHeight) / 2 is a whole number and the rectangle sits exactly centered. For
	  // example, a band 17 high gives round(0.71 * 17) = 12, which is even, so it drops to 11 and
	  // the offset is 3.
	  if( Math.round(pointerHeight % 2.0d) != Math.round(rectHeight % 2.0d) )
		  pointerHeight = pointerHeight - 1.0d;
	  if( pointerHeight < 1.0d )
		  pointerHeight = 2.0d;
      // The target is centered on its position and then clamped so the whole rectangle stays
      // inside the band, even at 0 or 1.
      pointerX = Math.max(colorSegmentsBounds.getX(), Math.min(rectWidth*relativePosition + xValue - targetIndicatorWidth/2.0d, 
    		  (colorSegmentsBounds.getX() + colorSegmentsBounds.getWidth() - targetIndicatorWidth)));
      pointerWidth  = targetIndicatorWidth;
      pointerY = yValue + (int)((rectHeight/2.0d)-(pointerHeight/2.0d));
  } else { // vertical bullet graph
	  pointerWidth = targetIndicatorHeight;
	  pointerWidth = Math.max(2.0d, pointerWidth);  
	  // Same parity rule as the horizontal case, applied across the band's width so the target
	  // stays centered left to right.
	  if( Math.round(pointerWidth % 2.0d) != Math.round(rectWidth % 2.0d) )
		  pointerWidth = pointerWidth - 1.0d;
	  if( pointerWidth < 1.0d )
		  pointerWidth = 2.0d;
	  pointerHeight = targetIndicatorWidth;
      // Screen y grows downward, so position is measured up from the band's bottom. The clamp
      // keeps the target's full length within the band.
      pointerY = Math.min(yValue + rectHeight - targetIndicatorWidth, Math.max(yValue + rectHeight - (relativePosition)*rectHeight -
    		  targetIndicatorWidth/2.0d, yValue));
      pointerX = xValue + (int)((rectWidth/2.0d)-(pointerWidth/2.0d));
  }
  
  Rectangle indicator = new Rectangle((int)pointerX, (int)pointerY, (int)pointerWidth, (int)pointerHeight);
  
  targetIndicatorArea = new Area(indicator);
  
  return targetIndicatorArea;
}

/**
 * Builds either a clipped bar or an arrow for the actual value, depending on the chart type.
 */
private Area calculateBulletGraphIndicatorArea(Area colorSegmentsArea, double[] segmentValues) 
{
  double indicatorRatio = 0.238d;
  

  int numRange = segmentValues.length - 1;
  double value0 = segmentValues[0];
  double valueN = segmentValues[numRange];
  double delta = valueN - value0;
  
  double rvValue = 0.0d;
  KPIChartCellModel kpiCellModel = (KPIChartCellModel)getModel();
  Object actualRole = kpiCellModel.getActualRole();
  NumericVariable actualVariable = (NumericVariable) dataSource.getVariable(actualRole,0);
  actualVariable.init();
  try {
      // Any failure to read the value leaves it at 0, which places the indicator at the clamped
      // position for 0.
      rvValue = actualVariable.value.getValue(0);
  } catch(Exception e) {
  	}
  
  double relativePosition = Math.min(Math.max((rvValue - value0)/delta, 0.0d), 1.0d);  //  0<position<1
  
  Rectangle2D colorSegmentsBounds = colorSegmentsArea.getBounds2D();
  
  double yValue = colorSegmentsBounds.getY();
  double rectWidth = colorSegmentsBounds.getWidth();
  double rectHeight = colorSegmentsBounds.getHeight();
  double xValue = colorSegmentsBounds.getX();
  double pointerX, pointerY, pointerWidth, pointerHeight;
  pointerHeight = rectHeight;
  pointerWidth  = rectWidth;
  int kpiType = kpiCellModel.getGraphModel().getKPIChartType();
  
  Area indicatorArea = new Area();
  
  if(kpiType==21002) { // bar indicator
	  
  if( orientation == 0 ) {
	  pointerHeight = Math.round(indicatorRatio * rectHeight);
	  pointerHeight = Math.max(2.0d, pointerHeight);  
      // The bar's thickness is kept at the band height's parity so the bar centers without a
      // half-pixel shift. For example, a band 21 high gives round(0.238 * 21) = 5, which is
      // already odd, so it is kept and the offset is 8.
      if( Math.round(pointerHeight % 2.0d) != Math.round(rectHeight % 2.0d) )
    	  pointerHeight = pointerHeight - 1.0d;
      if( pointerHeight < 1.0d )
    	  pointerHeight = 2.0d;
      pointerX = xValue;
      // The bar grows from the band's left edge. A value at or below the first segment gives zero
      // width.
      pointerWidth = Math.round(rectWidth*relativePosition);
      pointerY = yValue + (int)((rectHeight/2.0d)-(pointerHeight/2.0d));
  } else {
	  pointerWidth = Math.round(indicatorRatio * rectWidth);
	  pointerWidth = Math.max(2.0d, pointerWidth);  
	  if( Math.round(pointerWidth % 2.0d) != Math.round(rectWidth % 2.0d) )
		  pointerWidth = pointerWidth - 1.0d;
	  if( pointerWidth < 1.0d )
		  pointerWidth = 2.0d;
      // The vertical bar grows upward from the band's bottom edge.
      pointerHeight =  Math.round(rectHeight*relativePosition);
      pointerY = yValue + rectHeight - pointerHeight;
      pointerX = xValue + (int)((rectWidth/2.0d)-(pointerWidth/2.0d));
  }
  
  Rectangle indicator = new Rectangle((int)pointerX, (int)pointerY, (int)pointerWidth, (int)pointerHeight);
  
  indicatorArea = new Area(indicator);
  // Clipping to the color band keeps the bar inside the band's actual shape, not just its bounding
  // box.
  indicatorArea.intersect(colorSegmentsArea);
  
  } else { // arrow indicator
	  
      if( orientation == 0 ) { // horizontal
	      Polygon triangle = new Polygon();
	      // The arrow's tip sits 3 pixels inside the band's near edge and its base 11 pixels back
	      // from the tip, 12 pixels across. Its position comes from the clamped relativePosition,
	      // so the tip never leaves the band's span.
	      int pointY   =  (int) yValue + 3;
	      int topY     =  pointY - 11;
	      int pointX   =  (int)(relativePosition*(rectWidth)+xValue);
          triangle.addPoint(pointX - 6, topY);                     // 6 half size of arrow
          triangle.addPoint(pointX + 6, topY);
          triangle.addPoint(pointX, pointY);
          indicatorArea = new Area(triangle); 
      } else { // vertical
    	  Polygon triangle = new Polygon();
          int pointX   =  (int) xValue + 3;
          int topX     =  pointX - 11;
          int pointY   =  (int)(yValue + rectHeight - relativePosition*rectHeight);
          triangle.addPoint(topX, pointY - 6);                     // 6 half size of arrow
          triangle.addPoint(topX, pointY + 6);
          triangle.addPoint(pointX, pointY);
          indicatorArea = new Area(triangle); 
      }
  }
  
  return indicatorArea;
}

}
