package com.ralnoro.graphics.util.cell.kpichart;

import com.ralnoro.graphics.components.ChartImageMapInfo;
import com.ralnoro.graphics.components.kpichart.KPIChartModel;
import com.ralnoro.graphics.resources.GraphResources;
import com.ralnoro.graphics.util.cell.Cell;
import com.ralnoro.graphics.util.cell.DataSource;
import com.ralnoro.graphics.util.gtk.NumericVariable;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.geom.Arc2D;
import java.awt.geom.Rectangle2D;

import javax.swing.ImageIcon;

public class KPIChartCell extends Cell implements ChartImageMapInfo.ChartImageMapInfoAuthorInterface {

	// data source
	private final transient DataSource dataSource;

	double factor = 1.0;

	boolean displayGraph = true;
	boolean show3DElements = true;
	boolean showBorder = show3DElements;

	// scaling ratio
	double ratio = 1.0;

	// scaled font
	Font tempRangeLabelFont;

	// flags to enable automatic range and target labels and visuals to disappear
	// as space gets tight - it is ok to change them to false here to turn off though
	boolean showMiddleRangeLabels = true;
	boolean showRangeLabels;
	boolean showValueLabel;

	/**
	 * paints a speedometer style KPI chart
	 *
	 * @param gc graphics object
	 * @param componentBounds clip rectangle bounds 
	 */
    protected void paintSpeedometerKPIChart(Graphics2D gc, Rectangle componentBounds)
    {
    	KPIChartCellModel cellModel = (KPIChartCellModel)getModel();
        KPIChartModel kpiModel = cellModel.getGraphModel();
        displayGraph = true;
        int kpiType = ((KPIChartCellModel)getModel()).getGraphModel().getKPIChartType();
        int skin = kpiModel.getSkin();
        
        // Skin 12302 uses the skinnable painter in all cases. Skin 10200 does so only with a
        // custom skin model, and otherwise falls back to skin 12300 with the image-based painting
        // below.
        if (skin == 12302) {
            paintSkinnableSpeedometer(gc, componentBounds, kpiType);
            return;
        } else if (skin == 10200) {
        	if (kpiModel.getCustomSkinModel() != null) {
   				paintSkinnableSpeedometer(gc, componentBounds, kpiType);
   	            return;
        	}
        	else skin = 12300;
        }
        
        // skin backgrounds
        ImageIcon borderIcon = null;
        ImageIcon backplateIcon = null;
        ImageIcon glassIcon = null;
        ImageIcon needleIcon = null;
        ImageIcon targetIcon = null;
        ImageIcon knobIcon = null;
        ImageIcon valueAreaIcon = null;
        ImageIcon backplateIcon2 = null;
        
        // get role of the actual value
        Object actualRole = cellModel.getActualRole();
        // Only the first value of the actual variable is used, and it is initialised before any
        // value is read.
        NumericVariable actualVariable = (NumericVariable) dataSource.getVariable(actualRole, 0);
        actualVariable.init();
        
        // get the font whose size get changed if labels do not fit
        tempRangeLabelFont = kpiModel.getRangeValueTextStyle().getFont();
        
        // sets flags for 3D
		show3DElements = skin == 12301;
		showBorder = true;
		
        displayGraph = true;
        // Works on a copy so the caller's bounds are left unchanged while the dial is resized and
        // moved.
        Rectangle drawSpace = new Rectangle(componentBounds.getBounds());

        // set the ideal size
        double idealWidth = 0.0;
        double idealHeight = 0.0;

        // ideal border edge 
        double skinImageWidth = 203.0;
        double lowerBorderEdge = 203.0;

        // Minimum sizes: 21004 needs 79x79, and 21005 and 21006 need 79 wide by 53 tall. Any type
        // below 28 in either dimension is skipped, and nothing is painted when displayGraph is
        // false.
        if (kpiType == 21004)
        {
            idealWidth = 203.0;
            idealHeight = 203.0;
            
            if (drawSpace.width < 79) displayGraph = false;
            
            if (drawSpace.height < 79) displayGraph = false;     
        }

        else if (kpiType == 21005)
        {
            idealHeight = 134.0;
			idealWidth = 203.0;
			lowerBorderEdge = 129.0;
			
			if (drawSpace.width < 79) displayGraph = false;
			
			if (drawSpace.height < 53) displayGraph = false;           
        }

        else if (kpiType == 21006)
        {
        	idealHeight = 134.0;
			idealWidth = 203.0;
			lowerBorderEdge = 129.0;
			
			if (drawSpace.width < 79) displayGraph = false;
			
			if (drawSpace.height < 53) displayGraph = false;
        }
        
		if (drawSpace.width < 28) displayGraph = false;
		
		if (drawSpace.height < 28) displayGraph = false;
		
        if (!displayGraph) return;

        // values
        double[] segmentVals = getSegmentValues();

        showRangeLabels = kpiModel.getRangeValueTextStyle().isVisible();

        showValueLabel = kpiModel.getActualValueTextStyle().isVisible();

        showMiddleRangeLabels = showRangeLabels;

        if (!displayGraph) return;
        
        // The icon set follows the dial shape in the resource names (Full, Half, Quarter) and the
        // skin. Only the full dial has a value hub image and value-dependent tick masks.
        if (show3DElements && kpiType == 21004)
        {
            borderIcon = GraphResources.getImageIcon("skin/satin/speedometer/BorderFull.png");
            glassIcon = GraphResources.getImageIcon("skin/satin/speedometer/EffectsFull.png");
            if (showValueLabel) 
            {
            	backplateIcon = GraphResources.getImageIcon("skin/satin/speedometer/MinorTickMaskFullValue.png");
            	backplateIcon2 = GraphResources.getImageIcon("skin/satin/speedometer/MajorTickMaskFullValue.png");
            }
            else
            {
            	backplateIcon = GraphResources.getImageIcon("skin/satin/speedometer/MinorTickMaskFullNoValue.png");
            	backplateIcon2 = GraphResources.getImageIcon("skin/satin/speedometer/MajorTickMaskFullNoValue.png");
            }    
            needleIcon = GraphResources.getImageIcon("skin/satin/speedometer/Indicator.png");
            targetIcon = GraphResources.getImageIcon("skin/satin/speedometer/Target.png");
            knobIcon = GraphResources.getImageIcon("skin/satin/speedometer/HubFull.png");
            valueAreaIcon = GraphResources.getImageIcon("skin/satin/speedometer/ValueHubFull.png");
        }
        else if (!show3DElements && kpiType == 21004)
        {
        	borderIcon = GraphResources.getImageIcon("skin/none/speedometer/BorderFull.png");
        	glassIcon = null;
            if (showValueLabel) 
            {
            	backplateIcon = GraphResources.getImageIcon("skin/none/speedometer/MinorTickMaskFullValue.png");
            	backplateIcon2 = GraphResources.getImageIcon("skin/none/speedometer/MajorTickMaskFullValue.png");	
            }
            else
            {
            	backplateIcon = GraphResources.getImageIcon("skin/none/speedometer/MinorTickMaskFullNoValue.png");
            	backplateIcon2 = GraphResources.getImageIcon("skin/none/speedometer/MajorTickMaskFullNoValue.png");
            }    
            needleIcon = GraphResources.getImageIcon("skin/none/speedometer/Indicator.png");
            targetIcon = GraphResources.getImageIcon("skin/none/speedometer/Target.png");
            knobIcon = GraphResources.getImageIcon("skin/none/speedometer/HubNotQuarter.png");
            valueAreaIcon = GraphResources.getImageIcon("skin/none/speedometer/ValueHubFull.png");
        }
        else if (show3DElements && kpiType == 21005)
        {
            borderIcon = GraphResources.getImageIcon("skin/satin/speedometer/BorderHalf.png");
            glassIcon = GraphResources.getImageIcon("skin/satin/speedometer/EffectsHalf.png");
            backplateIcon = GraphResources.getImageIcon("skin/satin/speedometer/MinorTickMaskHalf.png");
            backplateIcon2 = GraphResources.getImageIcon("skin/satin/speedometer/MajorTickMaskHalf.png");
            needleIcon = GraphResources.getImageIcon("skin/satin/speedometer/Indicator.png");
            targetIcon = GraphResources.getImageIcon("skin/satin/speedometer/Target.png");
            knobIcon = GraphResources.getImageIcon("skin/satin/speedometer/HubHalf.png");
            valueAreaIcon = null;
        }
        else if (!show3DElements && kpiType == 21005)
        {
        	borderIcon = GraphResources.getImageIcon("skin/none/speedometer/BorderHalf.png");        
        	glassIcon = null;
            backplateIcon = GraphResources.getImageIcon("skin/none/speedometer/MinorTickMaskHalf.png");
            backplateIcon2 = GraphResources.getImageIcon("skin/none/speedometer/MajorTickMaskHalf.png");  
            needleIcon = GraphResources.getImageIcon("skin/none/speedometer/Indicator.png");
            targetIcon = GraphResources.getImageIcon("skin/none/speedometer/Target.png");
            knobIcon = GraphResources.getImageIcon("skin/none/speedometer/HubNotQuarter.png");
            valueAreaIcon = null; 
        }
        else if (show3DElements && kpiType == 21006)
        {
            borderIcon = GraphResources.getImageIcon("skin/satin/speedometer/BorderQuarter.png");
            glassIcon = GraphResources.getImageIcon("skin/satin/speedometer/EffectsQuarter.png");
            backplateIcon = GraphResources.getImageIcon("skin/satin/speedometer/MinorTickMaskQuarter.png");
            backplateIcon2 = GraphResources.getImageIcon("skin/satin/speedometer/MajorTickMaskQuarter.png");
            needleIcon = GraphResources.getImageIcon("skin/satin/speedometer/Indicator.png");
            targetIcon = GraphResources.getImageIcon("skin/satin/speedometer/Target.png");
            knobIcon = GraphResources.getImageIcon("skin/satin/speedometer/HubQuarter.png");
            valueAreaIcon = null;
        }
        
        else if (!show3DElements && kpiType == 21006)
        {
        	borderIcon = GraphResources.getImageIcon("skin/none/speedometer/BorderQuarter.png");
        	glassIcon = null;
            backplateIcon = GraphResources.getImageIcon("skin/none/speedometer/MinorTickMaskQuarter.png");
            backplateIcon2 = GraphResources.getImageIcon("skin/none/speedometer/MajorTickMaskQuarter.png");
            needleIcon = GraphResources.getImageIcon("skin/none/speedometer/Indicator.png");
            targetIcon = GraphResources.getImageIcon("skin/none/speedometer/Target.png");
            knobIcon = GraphResources.getImageIcon("skin/none/speedometer/HubQuarter.png");
            valueAreaIcon = null;
        }
        
        showBorder = true;
        int origWidth = drawSpace.width;
        int origHeight = drawSpace.height;
                
        // insets to place the label correctly
        Insets textInsets = calculateSpeedometerLabelInsets(gc, drawSpace);
        
        // The space for labels below the dial is taken out before the dial is fitted.
        drawSpace.height -= textInsets.bottom;
        

        // Adjust the size of the KPI with images.
        if (kpiType == 21004)
        {
            // The full dial is square, no larger than its 203 px image and no larger than the
            // smaller side.
            drawSpace.width = (int) Math.round(Math.min(skinImageWidth,
                                                        Math.min(drawSpace.width, drawSpace.height)));
            drawSpace.height = drawSpace.width;
            
            // place it in the center of the cell in the X direction
            drawSpace.x += (int) Math.round((origWidth - drawSpace.width) / 2.0);
            
            // place it near the top in the Y direction using the ratio to figure out distance from the bottom edge
            // move it up by the amount when drawSpace actual size shrinks (so the labels scale correctly
            // so when width is the same as height and the size if KPI was making it bigger in Y than X because the 
            // the numbers were bigger we do not go off the cell but move it up an appropriate amount) 
            drawSpace.y = (int) Math
                                .round(drawSpace.y + ((origHeight - (drawSpace.width * (idealHeight / idealWidth))) - Math.max(0.0,
                                                                                                                                 textInsets.bottom
                                                                                                                                     - ((idealHeight - lowerBorderEdge) * (drawSpace.getWidth() / idealWidth))))
                                       / 2.0);
        }

        else
        if (kpiType == 21005)
        {
            // Width is capped by the available width, by the height stretched to the 203:134
            // aspect, and by the image width. For a 300x130 space this gives min(300, 196.9, 203),
            // which rounds to 197. The height is set square, but only the 134/203 part of it is
            // used for placement.
            drawSpace.width = (int) Math
                                .round(Math.min(Math.min(drawSpace.width,
                                                         drawSpace.height * (idealWidth / idealHeight)),
                                                idealWidth));
            drawSpace.height = drawSpace.width;
            
            drawSpace.x += (int) Math.round((origWidth - drawSpace.width) / 2.0);
                 
            // Same placement as the full dial, but only the part of the inset below
            // lowerBorderEdge counts. With origHeight 150, width 197 and inset 20 the result is
            // round((19.96 - 15.15) / 2) = 2.
            drawSpace.y = (int) Math
                                .round(drawSpace.y + ((origHeight - (drawSpace.width * (idealHeight / idealWidth)))
                                        - Math.max(0.0,
                                                   textInsets.bottom
                                                     - ((idealHeight - lowerBorderEdge) * (drawSpace.getWidth() / idealWidth))))
                                       / 2.0);           
        }

        else
        if (kpiType == 21006)
        {
            drawSpace.width = (int) Math
                                .round(Math.min(Math.min(drawSpace.width,
                                                         drawSpace.height * (idealWidth / idealHeight)),
                                                idealWidth));
            drawSpace.height = drawSpace.width;

            drawSpace.x += (int) Math.round((origWidth - drawSpace.width) / 2.0);
            
            
            drawSpace.y = (int) Math
                                .round(drawSpace.y + ((origHeight - (drawSpace.width * (idealHeight / idealWidth)))
                                        - Math.max(0.0,
                                                   textInsets.bottom
                                                     - ((idealHeight - lowerBorderEdge) * (drawSpace.getWidth() / idealWidth))))
                                       / 2.0);
      
        }
        
        // determine scaling ratio and do not let aspect ratio change
        ratio = drawSpace.getWidth() / idealWidth;

        int numMajorSegments = 0;
        int numMinorMarks = 0;
        double startAngle = 0.0;
        double sweep = 0.0;
        if (kpiType == 21004) {
            numMajorSegments = 10;
            numMinorMarks = 3;
            // The value and no-value angle pairs must match the MinorTickMask/MajorTickMask
            // images, which are also picked by showValueLabel.
            startAngle = showValueLabel ? 225.0 : 253.64;
            sweep = showValueLabel ? 270.0 : 327.28;
        } else if (kpiType == 21005) {
            numMajorSegments = 5;
            numMinorMarks = 3;
            startAngle = 180.0;
            sweep = 180.0;
        } else if (kpiType == 21006) {
            numMajorSegments = 3;
            numMinorMarks = 2;
            startAngle = 135.0;
            sweep = 90.0;
        }

        // get the major tick label values
        double[] majorTickValues = calculateSpeedometerTickValues(segmentVals, numMajorSegments);

        // calculate the widths of range labels
        calculateSpeedometerLabelWidths(gc, kpiModel, majorTickValues);

        // Segment arcs are computed once, before any label font shrinking, so they do not change
        // with the label size.
        Arc2D.Double segmentsArea[] = calculateSpeedometerSegmentArea(segmentVals, drawSpace, startAngle, sweep, null);

        // calculate segment area and major ticks areas for labels
        boolean tempShowRangeLabels = showRangeLabels;
        Arc2D.Double majorTicks[] = calculateSpeedometerMajorTicks(majorTickValues, drawSpace, startAngle, sweep);

        // try to keep labels until the label value self fails showing the labels, 
        // the showing labels have not been turned back on before
        if (showRangeLabels != tempShowRangeLabels)
        {
            // The loop relies on calculateSpeedometerMajorTicks clearing showRangeLabels when the
            // labels do not fit. Each pass sets the flag back to true, drops the range font by one
            // point (capped at 30) and measures again. It stops once the labels fit or the size
            // falls below 8, so the last try can be 7 points.
            while (!showRangeLabels
                   && tempRangeLabelFont.getSize() >= 8)
            {  
                showRangeLabels = true;
                               
                // keep lowering it until all labels work out
                tempRangeLabelFont = new Font(tempRangeLabelFont.getName(), tempRangeLabelFont.getStyle(), 
                											Math.min(tempRangeLabelFont.getSize()-1,30));
                
                calculateSpeedometerLabelWidths(gc, kpiModel, majorTickValues);

                // recalculate labels if necessary
                majorTicks = calculateSpeedometerMajorTicks(majorTickValues, drawSpace, startAngle, sweep);
            }
            
        }

        // Layers are painted back to front: border, segments, minor ticks, minor mask, major
        // ticks, major mask, range labels, glass, needle, target, knob, value label, value hub.
        // Reordering them hides earlier layers.
        renderSpeedometerLayer(gc, drawSpace, borderIcon);

        // draw the segments over the background
        renderSpeedometerPie(gc, drawSpace, segmentsArea);

        // draw the minor ticks over the background
        renderSpeedometerMinorTicks(gc, segmentVals, drawSpace, startAngle, sweep, numMajorSegments, numMinorMarks);
        renderSpeedometerLayer(gc, drawSpace, backplateIcon);


        // draw the major ticks over the background
        renderSpeedometerMajorTicks(gc, majorTicks);
        renderSpeedometerLayer(gc, drawSpace, backplateIcon2);

        // draw the labels over the segments and a mask
        if (showRangeLabels) 
        {
            renderSpeedometerRangeLabels(gc, majorTickValues, majorTicks);
        }
        
        if (glassIcon != null)
        {
        	renderSpeedometerLayer(gc, drawSpace, glassIcon);
        }
        
        // The needle and target use the same routine, and the last argument selects the target.
        renderSpeedometerIndicator(gc, drawSpace, needleIcon, segmentVals, startAngle, sweep, false);
        renderSpeedometerIndicator(gc, drawSpace, targetIcon, segmentVals, startAngle, sweep, true);
        renderSpeedometerLayer(gc, drawSpace, knobIcon);
        
        if (showValueLabel)
        {
            renderSpeedometerValueLabel(gc, drawSpace, lowerBorderEdge);
            if (valueAreaIcon != null)
            {
            	renderSpeedometerLayer(gc, drawSpace, valueAreaIcon);
            }
        }
	}

    private void renderSpeedometerValueLabel(Graphics2D gc, Rectangle drawSpace, double lowerBorderEdge) {
        KPIChartCellModel kpiCellModel = (KPIChartCellModel) getModel();
        // Half and quarter dials pass true. The full dial passes false and draws its magnitude
        // label separately at the end of this method.
        String valueLabel = getValueLabel(kpiCellModel.getGraphModel().getKPIChartType() != 21004);
        Font valueFont = kpiCellModel.getGraphModel().getActualValueTextStyle().getFont();
        gc.setFont(valueFont);
        FontRenderContext frc = gc.getFontRenderContext();
        String allNumbers = "0123456789-,$%+-=()";
        Rectangle2D valueLabelBounds = valueFont.createGlyphVector(frc, valueLabel).getVisualBounds();
        FontMetrics fm = gc.getFontMetrics();
        // Height is measured on a fixed sample of digits and symbols, so the vertical position
        // does not shift with the particular digits in the label.
        int valueHeight = (int) Math.round(valueFont.createGlyphVector(frc, allNumbers).getVisualBounds().getHeight());
        boolean showLabel = true;
        int kpiType = kpiCellModel.getGraphModel().getKPIChartType();
        int xValue = 0;
        int yValue = 0;
        if (kpiType == 21004) {
            // This is the value window of the full dial image, scaled by ratio. At ratio 1 it sits
            // at offset (76, 152) and is 52 by 15 px.
            Rectangle bounds = new Rectangle((int) (drawSpace.getX() + (76.0 * ratio)),
                (int) (drawSpace.getY() + ((151.0 * ratio)) + 1),
                (int) ((52.0 * ratio)),
                (int) ((16.0 * ratio)) - 1);
            
                
            xValue = (int) Math.round((bounds.getCenterX() - (valueLabelBounds.getWidth() / 2.0)));
            yValue = (int) Math.round((bounds.getCenterY() + (valueHeight / 2.0) - fm.getDescent()));

            showLabel = ((valueLabelBounds.getWidth() < bounds.getWidth()) && (valueHeight < bounds.getHeight()));

            while (!showLabel) {
                // Shrinks one point per pass, capped at 50, until the label fits both ways. It
                // gives up once the size reaches 8.
                valueFont = new Font(valueFont.getName(), valueFont.getStyle(), Math.min(valueFont.getSize() - 1, 50));
                gc.setFont(valueFont);
                frc = gc.getFontRenderContext();
                fm = gc.getFontMetrics();
                valueHeight = (int) Math.round(valueFont.createGlyphVector(frc, allNumbers).getVisualBounds().getHeight());
                valueLabelBounds = valueFont.createGlyphVector(frc, valueLabel).getVisualBounds();
                xValue = (int) Math.round((bounds.getCenterX() - (valueLabelBounds.getWidth() / 2.0)));
                yValue = (int) Math.round((bounds.getCenterY() + (valueHeight / 2.0) - fm.getDescent()));

                // keep shrinking while either dimension is too big
                showLabel = ((valueLabelBounds.getWidth() < bounds.getWidth()) && (valueHeight < bounds.getHeight()));
                if (valueFont.getSize() <= 8) break;
            }

            if (!showLabel) {
                valueFont = kpiCellModel.getGraphModel().getActualValueTextStyle().getFont();
                valueLabel = "*";
                
                //try one larger, just because at large sizes and small numbers the '*' might fit
                valueFont = new Font(valueFont.getName(), valueFont.getStyle(), Math.min((valueFont.getSize() + 1), 50));
                
                while (!showLabel) {
                    valueFont = new Font(valueFont.getName(), valueFont.getStyle(), valueFont.getSize() - 1);
                    gc.setFont(valueFont);
                    frc = gc.getFontRenderContext();
                    fm = gc.getFontMetrics();
                    // This fallback measures with string bounds and font metrics instead of glyph
                    // visual bounds, and places the baseline without subtracting the descent.
                    valueLabelBounds = valueFont.getStringBounds(valueLabel, frc);
                    valueHeight = fm.getHeight() - fm.getDescent();
                    xValue = (int) Math.round((bounds.getCenterX() - (valueLabelBounds.getWidth() / 2.0)));
                    yValue = (int) Math.round((bounds.getCenterY() + (valueHeight / 2.0)));
                    showLabel = ((valueLabelBounds.getWidth() < bounds.getWidth()) && (valueHeight < bounds.getHeight()));
                    if (valueFont.getSize() <= 8) break;
                }
            }
        } else if (kpiType == 21005 || kpiType == 21006) {
            // lowerBorderEdge is a magic number

            double valueLabelSpace = 5.0;
            // Half and quarter dials draw the label below the dial: a 5 px gap past
            // lowerBorderEdge*ratio, with the baseline at the sample height minus the descent.
            // This branch never shrinks the font, so showLabel stays true and the label is always
            // drawn.
            yValue = (int) Math.round(drawSpace.getY() + (lowerBorderEdge * ratio) + valueLabelSpace+ valueHeight - fm.getDescent());

            xValue = (int) Math.round((drawSpace.getCenterX() - (valueLabelBounds.getWidth() / 2.0)));
            
            //we are over the edge of the cell so there is presumably tight space, try a few things
            if( xValue < 0 ){
            	//the width won't fit, try turning off magnitude labels
            	if( ((KPIChartCellModel)getModel()).getGraphModel().isAdjustValueMagnitudeEnabled() ){
            		valueLabel = getValueLabel(false);
                    valueLabelBounds = valueFont.createGlyphVector(frc, valueLabel).getVisualBounds();
            		xValue = (int) Math.round( (drawSpace.getCenterX()-(valueLabelBounds.getWidth()/2.0)));
            	}
            	
            	if( xValue < 0 ){
            		//the width still won't fit, show an asterisk instead
                	valueLabel = "*";
                    valueLabelBounds = valueFont.createGlyphVector(frc, valueLabel).getVisualBounds();
            		xValue = (int) Math.round( (drawSpace.getCenterX()-(valueLabelBounds.getWidth()/2.0)));
            	}
            }
        }
        if( showLabel ) {
	        gc.setColor((kpiCellModel.getGraphModel().getActualValueTextStyle()).getColor());
	        
	        gc.setFont(valueFont);
	        gc.drawString(valueLabel, xValue, yValue);
        }

        // value magnitude for the full speedometer
        if (kpiCellModel.getGraphModel().getActualValueTextStyle().isVisible() && kpiType == 21004) 
        {
            // The magnitude label is drawn only when magnitude adjustment is on and a factor other
            // than 1.0 is in effect. It uses the model font, not the shrunk one.
            if (((KPIChartCellModel)getModel()).getGraphModel().isAdjustValueMagnitudeEnabled() && factor != 1.0) 
            {
                // the below code is for drawing units at bottom of graph
                valueFont = kpiCellModel.getGraphModel().getActualValueTextStyle().getFont();
                gc.setFont(valueFont);
            
                gc.setColor((kpiCellModel.getGraphModel().getActualValueTextStyle()).getColor());
                valueLabel = getMagnitudeLabel().trim();
                valueLabelBounds = valueFont.createGlyphVector(frc, valueLabel).getVisualBounds();
                double valueLabelSpace = -3.0;
                // It sits 3 px above lowerBorderEdge*ratio plus its own height. For the full dial
                // lowerBorderEdge is 203, the bottom of the image.
                yValue = (int) Math.round(drawSpace.getY() + (lowerBorderEdge * ratio) + valueLabelSpace+ valueLabelBounds.getHeight());
                xValue = (int) Math.round((drawSpace.getCenterX() - (valueLabelBounds.getWidth() / 2.0)));
                gc.drawString(valueLabel, xValue, yValue);
            }
        }
    }

}
