package com.ralnoro.graphics.util.cell.kpichart;

import com.ralnoro.graphics.components.ChartImageMapInfo;
import com.ralnoro.graphics.components.kpichart.KPIChartSegmentedRangeColorModel;
import com.ralnoro.graphics.util.cell.Cell;
import com.ralnoro.graphics.util.cell.DataSource;
import com.ralnoro.graphics.util.cell.Util;
import com.ralnoro.graphics.util.gtk.NumericVariable;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.geom.Area;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.text.Format;

import javax.swing.ImageIcon;

public class KPIChartCell extends Cell implements ChartImageMapInfo.ChartImageMapInfoAuthorInterface {
	/** The source of all the data for this model. */
	private final transient DataSource dataSource;      

    /**
     * Divisor applied to the segment values before they are formatted.
     */    
    double factor=1;
   
    /**
     * Cached array of formatted range value Strings.
     */
    String formattedSegmentValues[];
    
    /** Orientation of the chart; 0 lays the color band out horizontally. */
    int orientation;

    /** Cache of the scaled images. */
    KPIChartCache imageCache;
	
    /**
     * Set during calculateSkinnableBulletGraphTickmarks() to indicate if the middle range labels are drawn when drawing skinnable ranges.
     */
    boolean showMiddleRangeLabels=true;
    
    /**
     * Draws the slider indicator, tinted by the range that holds the first actual value and
     * centred on that value's position along the band. Nothing is drawn when there is no actual
     * variable or the value cannot be read.
     */
    private void renderSkinnableSliderIndicatorImageLayer(Graphics2D gc, Rectangle2D.Double colorBandSize, ImageIcon indicatorIcon, ImageIcon indicatorTintIcon, double segmentValues[], double x, double y,double scaleFactor, int selectedIndex)
    {
		//calculate the ColorBand dimensions.
		//they are scaled to fit the available drawing space
		double colorBandWidth=colorBandSize.getWidth()*scaleFactor;
		double colorBandHeight=colorBandSize.getHeight()*scaleFactor;
		//get the indicator image
		KPIChartCellModel cellModel = (KPIChartCellModel)getModel();	
		Object actualRole = cellModel.getActualRole();
			KPIChartSegmentedRangeColorModel rangeModel = cellModel.getGraphModel().getSegmentedRangeColorModel();
		    NumericVariable actualVariable = (NumericVariable)dataSource.getVariable( actualRole, 0);
		    if(actualVariable == null)
		    {
		    	return;
		    }
		    double rvValue=0;
		    actualVariable.init();
		    try
		    {
		    	rvValue =actualVariable.value.getValue(0);
		    }
		    catch(Exception e)
		    {
		    	return;
		    }
		    
		    Color tintColor = Util.getRangeSegmentColor(rangeModel, rvValue, true);
			BufferedImage indicatorImage = createIndicatorImage(indicatorIcon, indicatorTintIcon,tintColor, segmentValues, rangeModel, scaleFactor,selectedIndex);

	    //get the index of the last segment (it is the same as the number of ranges).
	    int numRange = segmentValues.length-1;
	    
	    //calculate the minimum and maximum values.
	    double value0=(double)segmentValues[0];
	    double valueN=(double)segmentValues[numRange];
	    double delta=valueN-value0;
	    
	    //calculate the indicator value's relative position within the ranges.
	    double relativePosition=Math.min(Math.max((rvValue-value0)/delta,0D),1D);

		// The relative position above is clamped to [0,1]. With segments from 0 to 100, a value of
		// 25 gives 0.25 and a value of 150 gives 1.
		double targetPosition;
		//draw the indicator image.
		if(orientation == 0) {
			// Subtracting half the image width centres it on the value. A 200-wide band, position
			// 0.25 and a 20-wide image give 40. The +.5 rounds to the nearest pixel.
			targetPosition=colorBandWidth*relativePosition - indicatorImage.getWidth()/2d;
			gc.drawImage(indicatorImage, (int)( colorBandSize.getMinX()*scaleFactor +targetPosition+x + .5), (int)(y+.5), null);
		} else {
			// Screen y grows downward, so the offset is measured up from the band bottom. Adding
			// half the height before subtracting centres the image on the value.
			targetPosition=colorBandHeight*relativePosition + indicatorImage.getHeight()/2d;
			gc.drawImage(indicatorImage, (int) (x+.5), (int)(colorBandSize.getMaxY()*scaleFactor -targetPosition+y+.5), null);
		}		
    }
    private BufferedImage createIndicatorImage(ImageIcon indicatorIcon, ImageIcon indicatorTintIcon, Color tintColor, double[] segmentValues, KPIChartSegmentedRangeColorModel rangeModel,	double scaleFactor, int selectedIndex)
	{
		// Composites are cached by prefix, scale factor, range model and selected index.
		BufferedImage image = (BufferedImage)imageCache.getScaledImage("indicatorComposite_", scaleFactor, rangeModel,selectedIndex);
		if( image == null)
		{
			int indicatorWidth = indicatorIcon.getIconWidth();
			int indicatorHeight = indicatorIcon.getIconHeight();
			image = newBufferedImage(indicatorWidth,indicatorHeight);
			Graphics2D graphics =  image.createGraphics();
			// The tinted layer is drawn first, so the indicator artwork lies over it. Both are
			// composed at icon size and scaled once afterwards.
			if(indicatorTintIcon != null)
			{
				BufferedImage newTintImage = newBufferedImage(indicatorWidth,indicatorHeight);
				newTintImage.getGraphics().drawImage(indicatorTintIcon.getImage(), 0,0,null);
				Image tintImage = changeColor(newTintImage,tintColor);
				graphics.drawImage(tintImage ,0,0,null);
			}
			graphics.drawImage(indicatorIcon.getImage() ,0,0,null);
			graphics.dispose();
			image = getFastScaledImage(image,(int)(indicatorWidth * scaleFactor),(int)(indicatorHeight * scaleFactor));
			imageCache.addScaledImage(image,"indicatorComposite_", scaleFactor, rangeModel, selectedIndex);
		}
		return image;
	}
    /**
     * Draws the target marker centred on the target value. This variant truncates positions
     * instead of rounding them.
     */
    private void renderSkinnableBulletGraphTargetIndicatorImageLayer(Graphics2D gc, Rectangle2D.Double colorBandSize, BufferedImage targetImage, double[] segmentValues, double x, double y, double scaleFactor)
    {
	//calculate the ColorBand dimensions.
	//they are scaled to fit the available drawing space
	double colorBandWidth=colorBandSize.getWidth()*scaleFactor;
	double colorBandHeight=colorBandSize.getHeight()*scaleFactor;
	double colorBandX=colorBandSize.getMinX()*scaleFactor;
	double colorBandY=colorBandSize.getMaxY()*scaleFactor;
	double indicatorWidth = targetImage.getWidth();
	double indicatorHeight = targetImage.getHeight();
	
	//get the index of the last segment (it is the same as the number of ranges).
	int numRange=segmentValues.length-1;
	    
	//calculate the minimum and maximum values.
	double value0=(double)segmentValues[0];
	double valueN=(double)segmentValues[numRange];
	double delta=valueN-value0;
	    
	KPIChartCellModel cellModel = (KPIChartCellModel)getModel();	
	Object actualRole = cellModel.getActualRole();

	NumericVariable targetVariable = dataSource.getTargetVariable(actualRole, 0);
	if(targetVariable == null)
	{ 
		return;
	}
	double rvValue=0;
	targetVariable.init();
	try
	{
		rvValue =targetVariable.value.getValue(0);
	}
	catch(Exception e)
	{
		return;
	}
	// A target outside the segment range draws nothing rather than being pinned to a band end.
	if(isTargetOutOfBounds(rvValue, segmentValues))
	{
		return;
	}
	//calculate the indicator value's relative position within the ranges.
	double relativePosition = Math.min(Math.max((rvValue-value0)/delta,0D),1D);
	double targetPosition;
	//draw the indicator image.
	if(orientation == 0) {
		targetPosition=colorBandWidth*relativePosition - indicatorWidth/2;
		gc.drawImage(targetImage, (int) (colorBandX +targetPosition+x), (int)y, null);
	} else {
		targetPosition=colorBandHeight*relativePosition + indicatorHeight/2;
		gc.drawImage(targetImage, (int) (x), (int)(colorBandY-targetPosition+y), null);
	}
    }
	
	/**
	 * Draws the bar from the band start to the actual value. With a cap image, the body is
	 * shortened by the cap width and the cap is placed after it, so the total length stays the
	 * same. For example, a 200-wide band at 0.5 gives 100; an 8-wide cap leaves a 92-wide body
	 * with the cap at 92. If the value cannot be read it stays 0, which is then clamped like any
	 * other value.
	 */
	private void renderSkinnableBulletGraphIndicatorImageLayer(Graphics2D gc, Rectangle2D.Double colorBandSize, Image indicatorImage, BufferedImage scaledIndicatorCapImage, double segmentValues[], double x, double y,double scaleFactor)
	{
				//get the index of the last segment (it is the same as the number of ranges).
		int numRange = segmentValues.length-1;
		
		//calculate the minimum and maximum values.
		double value0 = segmentValues[0];
		double valueN = segmentValues[numRange];
		double delta = valueN-value0;
		double rvValue=0;
		KPIChartCellModel cellModel = (KPIChartCellModel)getModel();	
		Object actualRole = cellModel.getActualRole();
			NumericVariable actualVariable = (NumericVariable)dataSource.getVariable( actualRole, 0);
		    actualVariable.init();
		    try
		    {
				rvValue =actualVariable.value.getValue(0);
		    }
		    catch(Exception e)
		    {}
		    
		double relativePosition=Math.min(Math.max((rvValue-value0)/delta,0D),1D);
		if(orientation == 0) {
			double colorBandWidth=colorBandSize.getWidth()*scaleFactor;
			int indicatorWidth;
			int indicatorWithoutCapWidth;
			int indicatorHeight= (int)(indicatorImage.getHeight(null)*scaleFactor);
			indicatorWidth=(int)(colorBandWidth*relativePosition);
			indicatorWithoutCapWidth = indicatorWidth;
			int indicatorCapWidth = 0;
			if(scaledIndicatorCapImage != null)
			{
				indicatorCapWidth = scaledIndicatorCapImage.getWidth();
				indicatorWithoutCapWidth = Math.max(0,indicatorWidth-indicatorCapWidth);
			}
			// A bar with no length draws nothing, cap included.
			if(Math.ceil(indicatorWidth) <= 0)
			{
					return;
			}
			// Copies the source at its natural size, then stretches it to the bar length.
			BufferedImage scaledIndicatorImage =newBufferedImage(indicatorImage.getWidth(null) ,indicatorImage.getHeight(null) );
			
			scaledIndicatorImage.createGraphics().drawImage(indicatorImage,0,0,null);
			scaledIndicatorImage = getFastScaledImage(scaledIndicatorImage,indicatorWithoutCapWidth,indicatorHeight);
			gc.drawImage(scaledIndicatorImage,(int)(colorBandSize.x*scaleFactor+x),(int )y,null);
			if(scaledIndicatorCapImage != null)
			{
				gc.drawImage(scaledIndicatorCapImage,(int)(colorBandSize.x*scaleFactor+indicatorWithoutCapWidth+x),(int )y,null);
			}
		} 
		else
		{
			
			double colorBandHeight=colorBandSize.getHeight()*scaleFactor;
			int indicatorHeight;
			int indicatorWithoutCapHeight;
			int indicatorWidth = (int)(indicatorImage.getWidth(null)*scaleFactor);
			indicatorHeight=(int)(colorBandHeight*relativePosition);
			indicatorWithoutCapHeight = indicatorHeight;
			int indicatorCapHeight = 0;
			if(scaledIndicatorCapImage != null)
			{
				indicatorCapHeight = scaledIndicatorCapImage.getHeight();
				indicatorWithoutCapHeight = Math.max(0,indicatorHeight-indicatorCapHeight);
			}
			if(Math.ceil(indicatorHeight) <= 0)
			{
					return;
			}
			BufferedImage scaledIndicatorImage =newBufferedImage(indicatorImage.getWidth(null) ,indicatorImage.getHeight(null) );
			
			scaledIndicatorImage.createGraphics().drawImage(indicatorImage,0,0,null);
			scaledIndicatorImage = getFastScaledImage(scaledIndicatorImage,indicatorWidth,indicatorWithoutCapHeight);
			// Vertical bars grow upward from the band bottom, which is startY.
			int startY = (int)( (colorBandSize.y+(colorBandSize.height))*scaleFactor +y);
			gc.drawImage(scaledIndicatorImage,(int) (x ),startY-indicatorWithoutCapHeight,null);
			if(scaledIndicatorCapImage != null)
			{
				// The cap sits above the body, at the full bar height.
				gc.drawImage(scaledIndicatorCapImage,(int) (x ),startY-indicatorHeight,null);
			}
		}

	}
	/**
	 * Returns 1 when the image fits strictly in both directions. Otherwise it fits the height
	 * first, then shrinks further if the width still overflows, so with positive sizes the result
	 * never exceeds 1. For example, an image of 200x100 gives 0.5 in a space of 100x50 and 0.4 in
	 * a space of 80x50.
	 */
	private double calculateSkinnableKPIChartScaleFactor(java.awt.Rectangle drawSpace, Rectangle imageSize)
	{
	
		double scaleFactor=1D;
		//if there's enough space don't scale.
		if((drawSpace.height > imageSize.height)&&(drawSpace.width > imageSize.width))
		{	
			return scaleFactor;
		}
	    if( drawSpace.height < imageSize.height)
	    {
	    	scaleFactor=(double)drawSpace.height/(double)imageSize.height;
	    }
	    if(drawSpace.width < (double)imageSize.width*scaleFactor)
	    {
	    	scaleFactor=(double)drawSpace.width/(double)imageSize.width;
	    }
	    return scaleFactor;
	}
    /**
     * Same rule as above, for an image size held in doubles.
     */
    private double calculateSkinnableKPIChartScaleFactor(java.awt.Rectangle drawSpace, Rectangle2D.Double imageSize)
    {
    
		double scaleFactor=1D;
		//if there's enough space don't scale.
		if((drawSpace.height > imageSize.height)&&(drawSpace.width > imageSize.width))
		{	
			return scaleFactor;
		}
	    if( drawSpace.height < imageSize.height)
	    {
	    	scaleFactor=(double)drawSpace.height/imageSize.height;
	    }
	    if(drawSpace.width < (double)imageSize.width*scaleFactor)
	    {
	    	scaleFactor=(double)drawSpace.width/imageSize.width;
	    }
	    return scaleFactor;
	
    }
    /**
     * Draws every tick when middle labels fit; otherwise only the outer two, which are always set
     * in that case. The test on an empty array keeps the else branch from indexing position 0.
     */
    private void renderSkinnableBulletGraphTickmarksLayer(Graphics2D gc, Line2D.Double[] tickmarkLines )
	{
		    gc.setColor( new Color( 153, 153, 153 ) );
		    if(showMiddleRangeLabels ||(tickmarkLines.length <= 0))
		    {
	
		    	for(int i=0;i<tickmarkLines.length;i++)
		    	{
		    	    gc.draw(tickmarkLines[i]);
		    	}
		    }
		    else //if not showmiddlerangelabels,draw only first and last small tickmarks.
		    {
		    	gc.draw(tickmarkLines[0]);
		    	gc.draw(tickmarkLines[tickmarkLines.length-1]);
		    }
	}
    /**
     * Resets showMiddleRangeLabels to true and leaves it as a result, so this must run before
     * renderSkinnableBulletGraphTickmarksLayer. It returns one tick per segment start plus one at
     * the band end, so the array has segments+1 entries. formattedSegmentValues must have at least
     * that many entries, because index i+1 is read.
     */
    private Line2D.Double[] calculateSkinnableBulletGraphTickmarks(Graphics2D gc, double shadowWidth,double shadowHeight, Area colorSegmentsArea[], double segmentValues[], Rectangle2D colorBandSize )
	{
		//showMiddleRangeLabels variable is set to indicate if the middle range labels are drawn when drawing skinnable ranges.
	    showMiddleRangeLabels= true;

	    Line2D.Double tickmarks[] =new Line2D.Double[colorSegmentsArea.length+1];
		//get the attributes needed for formatting the value.
	    KPIChartCellModel kpiCellModel = (KPIChartCellModel)getModel();	
	    Object actualRole = kpiCellModel.getActualRole();
		    NumericVariable actualVariable = (NumericVariable)dataSource.getVariable( actualRole, 0);
		    actualVariable.init();
		    java.text.Format formatter = actualVariable.getJavaFormat();
		    if(formatter==null)
		    {
				 // Fallback when the variable has no format; 3.14159 prints as "3.14".
				 formatter=new DecimalFormat(new String("#0.##"));
		    }
		    Font labelsFont= kpiCellModel.getGraphModel().getRangeValueTextStyle().getFont();
		    gc.setFont(labelsFont);
		    FontRenderContext frc = gc.getFontRenderContext();

		    if(orientation == 0) {
		    	
		    
		    	// Half of the space by which the shadow exceeds the band. For example, a shadow
		    	// height of 30 and a band height of 20 give ticks 5 long.
		    	double tickmarkLength=(shadowHeight-colorBandSize.getHeight())/2;
		    	//create a tickmark for every segment. (includes tickmarks for min & max).
		    	Rectangle2D segmentBounds;
		    	Area colorSegment;
		    	for(int i=0;i<colorSegmentsArea.length;i++)
		    	{
		    		colorSegment = colorSegmentsArea[i];
		    		// An empty segment gets no tick and its slot stays null. Middle labels are
		    		// then turned off, which makes the layer draw only the first and last entries;
		    		// slot 0 is refilled below from the band start.
		    		if(colorSegment.isEmpty())
		    		{
		    			showMiddleRangeLabels = false;
		    		}
		    		else
		    		{
			    		segmentBounds = colorSegment.getBounds2D();
			    		//create a line at the color segment's left below the color band.
			    		tickmarks[i]=new Line2D.Double(segmentBounds.getMinX(), segmentBounds.getMaxY(),segmentBounds.getMinX(), segmentBounds.getMaxY()+tickmarkLength);
			    		//if the current segment is narrower than half of its two labels together
			    		//then only the first and last tickmarks are drawn.
		    				showMiddleRangeLabels =( (showMiddleRangeLabels) && !(segmentBounds.getWidth()<(labelsFont.createGlyphVector(frc, formattedSegmentValues[i] ).getVisualBounds().getWidth())/2.0+(labelsFont.createGlyphVector(frc, formattedSegmentValues[i+1]).getVisualBounds().getWidth())/2.0));
		    		}
		    	}
		    	if(!showMiddleRangeLabels)
		    	{
		    		tickmarks[0]=new Line2D.Double(colorBandSize.getMinX(), colorBandSize.getMaxY(),colorBandSize.getMinX(), colorBandSize.getMaxY()+tickmarkLength);
		    	}
		    	tickmarks[tickmarks.length-1]=new Line2D.Double(colorBandSize.getMaxX(), colorBandSize.getMaxY(),colorBandSize.getMaxX(), colorBandSize.getMaxY()+tickmarkLength);

		    }
		    else {
		    	double tickmarkLength=(shadowWidth-colorBandSize.getWidth())/2;
		    	//create a tickmark for every segment. (includes tickmarks for min & max).
		    	Rectangle2D segmentBounds;
		    	Area colorSegment;
			    for(int i=0;i<colorSegmentsArea.length;i++)
			    {
		    		colorSegment = colorSegmentsArea[i];
		    		if(colorSegment.isEmpty())
		    		{
		    			showMiddleRangeLabels = false;
		    		}
		    		else
		    		{
			    		segmentBounds = colorSegment.getBounds2D();
			    		tickmarks[i]=new Line2D.Double(segmentBounds.getMaxX(), segmentBounds.getMaxY(),segmentBounds.getMaxX()+tickmarkLength, segmentBounds.getMaxY());
				   		// Vertical ticks sit at the segment's bottom edge and extend to the right.
				   		// This fit test measures heights, and it formats the upper value from
				   		// segmentValues/factor instead of reading the cached string.
				   		showMiddleRangeLabels =( (showMiddleRangeLabels) && !(segmentBounds.getHeight()<(labelsFont.createGlyphVector(frc, formattedSegmentValues[i] ).getVisualBounds().getHeight())/2.0+(labelsFont.createGlyphVector(frc, formatter.format(new Double((double)(segmentValues[i+1]/factor))).trim()).getVisualBounds().getHeight())/2.0));
		    		}		
	    		}
			    if(!showMiddleRangeLabels)
			    {
			    	tickmarks[0]=new Line2D.Double(colorBandSize.getMaxX(), colorBandSize.getMaxY(),colorBandSize.getMaxX()+tickmarkLength, colorBandSize.getMaxY());
			    }
			    // In the vertical layout the band end is its top edge, getMinY.
			    tickmarks[tickmarks.length-1]=new Line2D.Double(colorBandSize.getMaxX(), colorBandSize.getMinY(),colorBandSize.getMaxX()+tickmarkLength, colorBandSize.getMinY());
	
		    }
		    return tickmarks;
	}
    /**
     * Uses the bounds of the scaled band area as the band rectangle.
     */
    private Line2D.Double[] calculateSkinnableBulletGraphTickmarks(Graphics2D gc, Dimension shadowSize,Area colorSegmentsArea[], double segmentValues[], Area scaledColorBandSize )
    {
    	return calculateSkinnableBulletGraphTickmarks(gc, shadowSize, colorSegmentsArea, segmentValues, scaledColorBandSize.getBounds2D());
    }
	/**
	 * Same as the width/height variant, but with the shadow size given as a Dimension.
	 */
	private Line2D.Double[] calculateSkinnableBulletGraphTickmarks(Graphics2D gc, Dimension shadowSize,Area colorSegmentsArea[], double segmentValues[], Rectangle2D colorBandSize )
	{
		//showMiddleRangeLabels variable is set to indicate if the middle range labels are drawn when drawing skinnable ranges.
	    showMiddleRangeLabels= true;

	    Line2D.Double tickmarks[] =new Line2D.Double[colorSegmentsArea.length+1];
		//get the attributes needed for formatting the value.
	    KPIChartCellModel kpiCellModel = (KPIChartCellModel)getModel();	
	    Object actualRole = kpiCellModel.getActualRole();
		    NumericVariable actualVariable = (NumericVariable)dataSource.getVariable( actualRole, 0);
		    actualVariable.init();
		    java.text.Format formatter = actualVariable.getJavaFormat();
		    if(formatter==null)
		    {
				 formatter=new DecimalFormat(new String("#0.##"));
		    }
		    Font labelsFont= kpiCellModel.getGraphModel().getRangeValueTextStyle().getFont();
		    gc.setFont(labelsFont);
		    FontRenderContext frc = gc.getFontRenderContext();

		    if(orientation == 0) {
		    	
		    
		    	double tickmarkLength=(shadowSize.getHeight()-colorBandSize.getHeight())/2;
		    	//create a tickmark for every segment. (includes tickmarks for min & max).
		    	Rectangle2D segmentBounds;
		    	Area colorSegment;
		    	for(int i=0;i<colorSegmentsArea.length;i++)
		    	{
		    		colorSegment = colorSegmentsArea[i];
		    		if(colorSegment.isEmpty())
		    		{
		    			showMiddleRangeLabels = false;
		    		}
		    		else
		    		{
			    		segmentBounds = colorSegment.getBounds2D();
			    		//create a line at the color segment's left below the color band.
			    		tickmarks[i]=new Line2D.Double(segmentBounds.getMinX(), segmentBounds.getMaxY(),segmentBounds.getMinX(), segmentBounds.getMaxY()+tickmarkLength);
			    		//if the current segment is narrower than half of its two labels together
			    		//then only the first and last tickmarks are drawn.
			    			showMiddleRangeLabels =( (showMiddleRangeLabels) && !(segmentBounds.getWidth()<(labelsFont.createGlyphVector(frc, formattedSegmentValues[i] ).getVisualBounds().getWidth())/2.0+(labelsFont.createGlyphVector(frc, formattedSegmentValues[i+1]).getVisualBounds().getWidth())/2.0));
		    		}
		    	}
		    	if(!showMiddleRangeLabels)
		    	{
		    		tickmarks[0]=new Line2D.Double(colorBandSize.getMinX(), colorBandSize.getMaxY(),colorBandSize.getMinX(), colorBandSize.getMaxY()+tickmarkLength);
		    	}
		    	tickmarks[tickmarks.length-1]=new Line2D.Double(colorBandSize.getMaxX(), colorBandSize.getMaxY(),colorBandSize.getMaxX(), colorBandSize.getMaxY()+tickmarkLength);

		    }
		    else {
		    	double tickmarkLength=(shadowSize.getWidth()-colorBandSize.getWidth())/2;
		    	//create a tickmark for every segment. (includes tickmarks for min & max).
		    	Rectangle2D segmentBounds;
		    	Area colorSegment;
			    for(int i=0;i<colorSegmentsArea.length;i++)
			    {
		    		colorSegment = colorSegmentsArea[i];
		    		if(colorSegment.isEmpty())
		    		{
		    			showMiddleRangeLabels = false;
		    		}
		    		else
		    		{
			    		segmentBounds = colorSegment.getBounds2D();
			    		tickmarks[i]=new Line2D.Double(segmentBounds.getMaxX(), segmentBounds.getMaxY(),segmentBounds.getMaxX()+tickmarkLength, segmentBounds.getMaxY());
				   		showMiddleRangeLabels =( (showMiddleRangeLabels) && !(segmentBounds.getHeight()<(labelsFont.createGlyphVector(frc, formattedSegmentValues[i] ).getVisualBounds().getHeight())/2.0+(labelsFont.createGlyphVector(frc, formatter.format(new Double((double)(segmentValues[i+1]/factor))).trim()).getVisualBounds().getHeight())/2.0));
		    		}		
	    		}
			    if(!showMiddleRangeLabels)
			    {
			    	tickmarks[0]=new Line2D.Double(colorBandSize.getMaxX(), colorBandSize.getMaxY(),colorBandSize.getMaxX()+tickmarkLength, colorBandSize.getMaxY());
			    }
			    tickmarks[tickmarks.length-1]=new Line2D.Double(colorBandSize.getMaxX(), colorBandSize.getMinY(),colorBandSize.getMaxX()+tickmarkLength, colorBandSize.getMinY());
	
		    }
		    return tickmarks;
	}
	/**
	 * Splits the band into one rectangle per range, each running from the previous end to its
	 * value's fraction of the band. Horizontal runs left to right; vertical runs bottom to top.
	 * For example, values {0,50,100} on a band at x=10 that is 200 wide give [10,110] and
	 * [110,210]. A value that does not advance gives a zero-size, empty Area.
	 */
	private Area[] calculateSkinnableBulletGraphColorSegments(Rectangle2D.Double colorBandSize, double segmentValues[]) {
		int numSegments= segmentValues.length-1;
		Area colorSegmentsArea[]=new Area[numSegments];
		double colorBandWidth=(double)colorBandSize.getWidth();
		double colorBandHeight=(double)colorBandSize.getHeight();

		double value0=(double)segmentValues[0];
		double valueN=(double)segmentValues[numSegments];
		double delta=valueN-value0;
		double relativeWidth;
		double relativeHeight;

		double xStart = colorBandSize.getX();
		double yStart = colorBandSize.getY();
		double xEnd = colorBandSize.getMaxX();
		double yEnd = colorBandSize.getMaxY();

		Rectangle2D.Double currentSegment;
		if(orientation == 0) {
			for(int i = 0; i < numSegments; i++) {
				valueN=(double)segmentValues[i+1];
				relativeWidth=(valueN-value0)/delta;
				// Clamped so a value above the last segment value cannot extend past the band's
				// right edge.
				xEnd = Math.min(colorBandSize.getMinX()+relativeWidth*colorBandWidth, colorBandSize.getMaxX());
				currentSegment= new Rectangle2D.Double(xStart, yStart,xEnd-xStart,yEnd-yStart);
				colorSegmentsArea[i]= new Area(currentSegment);
				xStart = xEnd;
			}
		}
		else
		{
			for(int i = 0; i < numSegments; i++) {
				valueN=(double)segmentValues[i+1];
				relativeHeight=(valueN-value0)/delta;
				// Clamped so a value cannot rise above the band's top edge.
				yStart = Math.max(colorBandSize.getMaxY()-relativeHeight*colorBandHeight, colorBandSize.getMinY());
				currentSegment= new Rectangle2D.Double(xStart, yStart,xEnd-xStart,yEnd-yStart);
				colorSegmentsArea[i]= new Area(currentSegment);
				yEnd = yStart;
			}
		}
		return colorSegmentsArea;
	}
}
