package com.ralnoro.graphics.util.cell.kpichart;

import com.ralnoro.graphics.components.ChartImageMapInfo;
import com.ralnoro.graphics.components.PickInfo;
import com.ralnoro.graphics.components.SegmentedRangeModel;
import com.ralnoro.graphics.components.kpichart.KPIChartModel;
import com.ralnoro.graphics.components.kpichart.KPIChartSegmentedRangeColorModel;
import com.ralnoro.graphics.util.cell.Cell;
import com.ralnoro.graphics.util.cell.DataSource;
import com.ralnoro.graphics.util.cell.GTKUtil;
import com.ralnoro.graphics.util.cell.Util;
import com.ralnoro.graphics.util.gtk.NumericVariable;
import com.ralnoro.graphics.util.gtk.Variable;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.RGBImageFilter;
import java.text.DecimalFormat;
import java.text.Format;
import java.util.Vector;

import javax.swing.ImageIcon;

public class KPIChartCell extends Cell implements ChartImageMapInfo.ChartImageMapInfoAuthorInterface {

    private final transient DataSource dataSource;

    /**
     * A factor of 1 means no magnitude adjustment; calculateSpeedometerLabelInsets tests factor
     * against 1.0.
     */
    double factor = 1;

    String[] formattedSegmentValues;

    int orientation;
    /**
     * Set from the inherited show3DElements when the cell is constructed; it is not updated after
     * that.
     */
    boolean showBorder = show3DElements;
    boolean showRangeLabels; // get this from model
    boolean showValueLabel; // get this from model

    // Returns the Insets around a bullet graph where the labels exist and need
    // to be drawn
    private Insets calculateBulletGraphLabelInsets(Graphics2D gc, Rectangle drawSpace, KPIChartModel kpiModel, double[] segmentValues, boolean determineLabelVisibility) {
        Insets textInsets = new Insets(0, 0, 0, 0);
        final KPIChartCellModel kpiCellModel = (KPIChartCellModel) getModel();
        int kpiType = kpiCellModel.getGraphModel().getKPIChartType();

        // add padding on all edges for bullet graphs
        if (kpiType == 21003) {
            if (orientation == 0) {
                textInsets = new Insets(5, 6, 0, 6);
            } else {
                if (showRangeLabels || showValueLabel) {
                    textInsets = new Insets(6, 5, 0, 6);
                } else {
                    textInsets = new Insets(6, 5, 4, 6); // no labels, pad the bottom
                }
            }
        }
        // With neither label shown, only the padding above is returned and no fonts are measured.
        if (!showRangeLabels && !showValueLabel) {
            return textInsets;
        }

        Font labelsFont = kpiModel.getRangeValueTextStyle().getFont();
        Object actualRole = kpiCellModel.getActualRole();

        NumericVariable actualVariable = (NumericVariable) dataSource
                .getVariable(actualRole, 0);
        actualVariable.init();
        Format formatter = actualVariable.getJavaFormat();

        if (formatter == null) {
            formatter = new DecimalFormat(new String("#0.##"));
        }

        gc.setFont(labelsFont);
        // measure the range labels
        String firstRangeLabel = formattedSegmentValues[0];
        // formattedSegmentValues must be non-null and at least as long as segmentValues whenever
        // this line is reached.
        String lastRangeLabel = formattedSegmentValues[segmentValues.length - 1];
        FontMetrics fontMetrics = gc.getFontMetrics();
        // Height minus leading gives ascent plus descent, the space one line of label text needs.
        int labelHeight = showRangeLabels ? fontMetrics.getHeight() - fontMetrics.getLeading() : 0;
        int firstLabelWidth = showRangeLabels ? fontMetrics.stringWidth(firstRangeLabel) : 0;
        int lastLabelWidth = showRangeLabels ? fontMetrics.stringWidth(lastRangeLabel) : 0;

        // measure the value label
        Font valueFont = kpiModel.getActualValueTextStyle().getFont();
        gc.setFont(valueFont);
        fontMetrics = gc.getFontMetrics();
        // A quarter of the descent is also trimmed; e.g. descent 4 removes 1 px.
        int valueHeight = showValueLabel ? fontMetrics.getHeight() - fontMetrics.getLeading()
                - (int) (0.25 * fontMetrics.getDescent()) : 0;
        String valueLabel = getValueLabel(true);
        int valueWidth = showValueLabel ? fontMetrics.stringWidth(valueLabel) : 0;
        int tickMarkLength = 6;
        int tickMarkSpace = 2;
        int valueLabelSpace = showValueLabel ? 7 : 0;

        if (orientation == 0) {
            if (determineLabelVisibility) {
                // if first and last labels don't fit, disable them
                if (drawSpace.width + 2 < firstLabelWidth + lastLabelWidth) {
                    showRangeLabels = false;
                }
                // if range labels + gap + value label + gap don't fit, disable range labels
                if (drawSpace.height - 17 < labelHeight + tickMarkLength + tickMarkSpace + valueHeight + valueLabelSpace) {
                    showRangeLabels = false;
                }
                // if the value label doesn't fit, disable it and the range labels
                if (drawSpace.height - 7 < valueHeight + valueLabelSpace) {
                    showValueLabel = false;
                    showRangeLabels = false;
                }
            }
            if (showRangeLabels) {
                // keep the first and last labels, centred on the end ticks, inside the drawing area
                int indicatorSpace = 4 + (showBorder ? 3 : 0);
                // End labels are centred on the end ticks, so half their width hangs outside; e.g.
                // a 30 px label needs 15 px, but never less than 4 px, or 7 px with a border.
                textInsets.left = Math.max(indicatorSpace, (int) Math.ceil(firstLabelWidth / 2.0));
                textInsets.right = Math.max(indicatorSpace, (int) Math.ceil(lastLabelWidth / 2.0));
                // Room for the label plus a 6 px tick and a 2 px gap.
                textInsets.bottom = (int) Math.ceil(labelHeight + tickMarkLength + tickMarkSpace);
            }
            if (showValueLabel) {
                textInsets.top = valueHeight + valueLabelSpace;
            } else {
                // leave room on top for the selection thumb indicator
                textInsets.top = (kpiType == 21003) ? 8 : 0;
            }
        } else {
            // vertical orientation
            // find the max length of range labels if they are to be drawn, to be used below as needed.
            int rightRangeLabelBuffer = 0;
            if (showRangeLabels) {
                rightRangeLabelBuffer = Math.max(firstLabelWidth, lastLabelWidth);
                // range labels on the right
                gc.setFont(labelsFont);
                fontMetrics = gc.getFontMetrics();
                // Stops before the last value because lastLabelWidth already covers it.
                for (int i = 0; i < segmentValues.length - 1; i++) {
                    String rangeLabel = formattedSegmentValues[i];
                    int thisLabelWidth = fontMetrics.stringWidth(rangeLabel);
                    rightRangeLabelBuffer = (int) Math.ceil(Math.max(rightRangeLabelBuffer, thisLabelWidth));
                }
                rightRangeLabelBuffer = rightRangeLabelBuffer + tickMarkLength + tickMarkSpace;
            }
            if (determineLabelVisibility) {
                // if first and last labels don't fit, disable them
                if (drawSpace.height + 2 < labelHeight * 2.0) {
                    showRangeLabels = false;
                }
                // if range labels (right side) don't fit, disable range labels
                if (drawSpace.width - 17 < rightRangeLabelBuffer) {
                    showRangeLabels = false;
                }
                // if range values height + gap + value label + gap don't fit, disable range values
                if (drawSpace.height - valueHeight - valueLabelSpace - labelHeight < 69) {
                    showRangeLabels = false;
                }
                if (drawSpace.width < valueWidth) {
                }
                // if the value label doesn't fit, disable it and the range labels
                if (drawSpace.height - 50 < valueHeight + valueLabelSpace) {
                    showValueLabel = false;
                    showRangeLabels = false;
                }
            }
            // Chart type 21002 gets no left padding; every other type gets 8 px.
            textInsets.left = kpiType == 21002 ? 0 : 8;
            if (showRangeLabels) {
                // range labels on the right
                textInsets.right = rightRangeLabelBuffer;
                // centre the first and last labels on the end ticks
                textInsets.top = (int) Math.ceil(labelHeight / 2.0);
                textInsets.bottom = (int) Math.ceil(labelHeight / 2.0);
            } else if (kpiCellModel.getGraphModel().getKPIChartType() == 21003) {
                textInsets.right = 8;
                textInsets.top = 6;
                textInsets.bottom = 6;
            } else {
                textInsets.right = 0;
                textInsets.top = 0;
                textInsets.bottom = 0;
            }
            if (showValueLabel) { // extra padding that goes around the value label
                // The value label sits below, taking at least 7 px of padding; e.g. with bottom 6
                // from the range labels this gives 7 + valueHeight.
                textInsets.bottom = Math.max(textInsets.bottom, valueLabelSpace) + valueHeight;
            }
        }
        return textInsets;
    }

    // Returns the label insets for skinnable bullet graphs
    private Insets calculateSkinnableBulletGraphLabelInsets(Graphics2D gc, Rectangle drawSpace,
            double[] segmentValues, ImageIcon shadowIcon, ImageIcon effectsIcon, double scaleFactor,
            int minGraphWidth, int minGraphHeight) {
        Insets textInsets = new Insets(0, 0, 0, 0);
        final KPIChartCellModel kpiCellModel = (KPIChartCellModel) getModel();

        Object actualRole = kpiCellModel.getActualRole();

        NumericVariable actualVariable = (NumericVariable) dataSource
                .getVariable(actualRole, 0);
        actualVariable.init();
        Format formatter = actualVariable.getJavaFormat();

        if (formatter == null) {
            formatter = new DecimalFormat(new String("#0.##"));
        }

        if (showRangeLabels) {
            Font labelsFont = kpiCellModel.getGraphModel().getRangeValueTextStyle().getFont();
            gc.setFont(labelsFont);
            // measure the range labels
            FontMetrics fontMetrics = gc.getFontMetrics();
            String firstRangeLabel = formattedSegmentValues[0];
            String lastRangeLabel = formattedSegmentValues[segmentValues.length - 1];
            int firstLabelWidth = fontMetrics.stringWidth(firstRangeLabel);
            int lastLabelWidth = fontMetrics.stringWidth(lastRangeLabel);
            int labelHeight = fontMetrics.getHeight() - fontMetrics.getLeading();

            if (orientation == 0) {
                //padding on the bottom for ticks and labels
                textInsets.bottom = labelHeight + 2;
                // let the first and last labels extend past the gauge edges only as far as the shadow does not cover them
                double horizontalOverhang = scaleFactor * ((shadowIcon.getIconWidth() - effectsIcon.getIconWidth()) / 2.0);
                textInsets.left = 1 + (int) Math.round(Math.max(0, -(horizontalOverhang - firstLabelWidth / 2.0)));
                textInsets.right = 1 + (int) Math.round(Math.max(0, -(horizontalOverhang - lastLabelWidth / 2.0)));
                // check for size
                if (drawSpace.height - textInsets.bottom < minGraphWidth) {
                    showRangeLabels = false;
                    textInsets.bottom = 0;
                    textInsets.left = 0;
                    textInsets.right = 0;
                } else if (drawSpace.width - textInsets.left - textInsets.right < minGraphHeight) {
                    showRangeLabels = false;
                    textInsets.bottom = 0;
                    textInsets.left = 0;
                    textInsets.right = 0;
                }
            } else {
                // vertical orientation
                // find the max length of range labels if they are to be drawn, to be used below as needed.
                int rightRangeLabelBuffer = Math.max(firstLabelWidth, lastLabelWidth);
                // range labels on the right
                gc.setFont(labelsFont);
                fontMetrics = gc.getFontMetrics();
                for (int i = 0; i < segmentValues.length - 1; i++) {
                    String rangeLabel = formattedSegmentValues[i];
                    int thisLabelWidth = fontMetrics.stringWidth(rangeLabel);
                    rightRangeLabelBuffer = (int) Math.ceil(Math.max(rightRangeLabelBuffer, thisLabelWidth));
                }
                textInsets.right = rightRangeLabelBuffer + 2;
                // let the first and last labels extend past the gauge edges only as far as the shadow does not cover them
                FontRenderContext frc = gc.getFontRenderContext();
                Rectangle2D firstLabelBounds = labelsFont.createGlyphVector(frc, firstRangeLabel).getVisualBounds();
                Rectangle2D lastLabelBounds = labelsFont.createGlyphVector(frc, lastRangeLabel).getVisualBounds();
                double verticalOverhang = scaleFactor * ((shadowIcon.getIconHeight() - effectsIcon.getIconHeight()) / 2.0);
                // Glyph visual bounds give the inked height of the label, which is tighter than
                // the font metrics used for horizontal layout.
                textInsets.top = textInsets.top + 2 + (int) Math.round(Math.max(0, -(verticalOverhang - firstLabelBounds.getHeight() / 2.0)));
                textInsets.bottom = textInsets.bottom + 2 + (int) Math.round(Math.max(0, -(verticalOverhang - lastLabelBounds.getHeight() / 2.0)));
                // check for sizes
                if (drawSpace.width - textInsets.right < minGraphWidth) {
                    showRangeLabels = false;
                    textInsets.bottom = 0;
                    textInsets.right = 0;
                    textInsets.top = 0;
                } else if (drawSpace.height - textInsets.top - textInsets.bottom < minGraphHeight) {
                    showRangeLabels = false;
                    textInsets.top = 0;
                    textInsets.bottom = 0;
                    textInsets.right = 0;
                }
            }
        }
        if (showValueLabel) {
            int valuePadding = 2;
            Font valueFont = kpiCellModel.getGraphModel().getActualValueTextStyle().getFont();
            gc.setFont(valueFont);
            FontMetrics fontMetrics = gc.getFontMetrics();
            int valueHeight = fontMetrics.getHeight() - fontMetrics.getLeading();
            // If the value label leaves too little room, range labels are dropped first and the
            // value label is tried alone; it is dropped only if it still does not fit by itself.
            if (orientation == 0) {
                textInsets.top = textInsets.top + valueHeight + valuePadding;
                if (drawSpace.height - textInsets.top - textInsets.bottom < minGraphWidth) {
                    if (showRangeLabels) {
                        showRangeLabels = false;
                        textInsets.bottom = 0;
                        textInsets.left = 0;
                        textInsets.right = 0;
                        // The top inset is rebuilt from the value label alone, discarding any room
                        // that the range labels had added.
                        textInsets.top = valueHeight + valuePadding;
                        if (drawSpace.height - textInsets.top < minGraphWidth) { // no label fits
                            showValueLabel = false;
                            textInsets.top = 0;
                        }
                    } else {
                        showValueLabel = false;
                        textInsets.top = 0;
                    }
                }
            } else //vertical
            {
                // Vertical layout places the value label below the gauge with wider padding.
                valuePadding = 5;
                textInsets.bottom = textInsets.bottom + valueHeight + valuePadding;
                if (drawSpace.height - textInsets.top - textInsets.bottom < minGraphHeight) {
                    if (showRangeLabels) {
                        showRangeLabels = false;
                        textInsets.top = 0;
                        textInsets.left = 0;
                        textInsets.right = 0;
                        textInsets.bottom = valueHeight + valuePadding;
                        if (drawSpace.height - textInsets.bottom < minGraphHeight) { // no label fits
                            showValueLabel = false;
                            textInsets.bottom = 0;
                        }
                    } else {
                        showValueLabel = false;
                        textInsets.bottom = 0;
                    }
                }
            }
        }
        return textInsets;
    }

    private Insets calculateSpeedometerLabelInsets(Graphics2D gc, Rectangle drawSpace) {

        Insets textInsets = new Insets(0, 0, 0, 0);
        final KPIChartCellModel kpiCellModel = (KPIChartCellModel) getModel();
        int kpiType = kpiCellModel.getGraphModel().getKPIChartType();

        if (!showValueLabel) {
            return textInsets;
        }
        // Chart type 21004 reserves room for the value label only when magnitude adjustment is on
        // and factor is not 1; otherwise no insets are reserved even though showValueLabel stays
        // true.
        if ((kpiType == 21004) && !(kpiCellModel.getGraphModel().isAdjustValueMagnitudeEnabled() && factor != 1.0)) {
            return textInsets;
        }

        Object actualRole = kpiCellModel.getActualRole();

        NumericVariable actualVariable = (NumericVariable) dataSource
                .getVariable(actualRole, 0);
        actualVariable.init();
        Format formatter = actualVariable.getJavaFormat();

        if (formatter == null) {
            formatter = new DecimalFormat(new String("#0.##"));
        }

        Font valueFont = kpiCellModel.getGraphModel().getActualValueTextStyle().getFont();
        gc.setFont(valueFont);
        FontMetrics fontMetrics = gc.getFontMetrics();
        int valueHeight = fontMetrics.getHeight() - fontMetrics.getLeading()
                - (int) (0.25 * fontMetrics.getDescent());
        int valueLabelSpace = 4;
        // Type 21004 keeps 79 px for the gauge and other types 53 px; if the value label does not
        // fit as well, it is switched off and empty insets are returned.
        if (drawSpace.height - (kpiType == 21004 ? 79 : 53) < valueHeight + valueLabelSpace) {
            showValueLabel = false;
            return textInsets;
        }
        textInsets.bottom = valueHeight + valueLabelSpace;
        return textInsets;
    }

    /**
     * returns the segmented values as needed by the various gauge drawing routines 
     * @return
     */
    protected double[] getSegmentValues() {
        final KPIChartCellModel cellModel = (KPIChartCellModel) this.getModel();
        final KPIChartSegmentedRangeColorModel rangeModel = cellModel.getGraphModel().getSegmentedRangeColorModel();
        SegmentedRangeModel segmentModel = rangeModel.getSegmentedRangeModel();
        double[] rangeSegmentValues = segmentModel.getSegmentedRange();
        int numRange = rangeSegmentValues.length;
        // A new array of the same length is returned, so callers never write into the model's
        // segment array. An empty range array throws at index 0; with one value, the first and
        // last slots are the same entry.
        double[] labelValue = new double[numRange];
        double value0 = rangeSegmentValues[0];
        double valueN = rangeSegmentValues[numRange - 1];
        labelValue[0] = value0;
        labelValue[labelValue.length - 1] = valueN;
        // copy
        for (int i = 1; i < numRange - 1; i++) {
            labelValue[i] = rangeSegmentValues[i];
        }
        return labelValue;
    }

    /**
     * return preferred dimensions for the chart type
     */
    @Override
    public Dimension getPreferredSize() {
        final KPIChartCellModel cellModel = (KPIChartCellModel) this.getModel();
        int type = cellModel.getGraphModel().getKPIChartType();
        int chartWidth = 200;
        int chartHeight = 200;
        double[] values = getSegmentValues();
        int orientation = cellModel.getGraphModel().getOrientation();
        boolean show3Delements = cellModel.getGraphModel().getSkin() == 12301;

        // A 2x2 image supplies a Graphics2D only for font measurement.
        Graphics2D gc = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB).createGraphics();

        //reset instance variables for showing labels
        showRangeLabels = cellModel.getGraphModel().getRangeValueTextStyle().isVisible();
        showValueLabel = cellModel.getGraphModel().getActualValueTextStyle().isVisible();

        // Formatted labels are built once and reused while the field stays non-null.
        if (this.formattedSegmentValues == null) {
            // reformat
            this.formattedSegmentValues = getFormattedSegmentValues(getSegmentValues());
        }

        if ((type == 21002) || (type == 21003)) {
            // A 500x500 space with visibility checks off measures the labels at full size, so the
            // preferred size never hides them.
            Insets labelInsets = calculateBulletGraphLabelInsets(gc, new Rectangle(500, 500), cellModel.getGraphModel(), values, false);
            chartWidth = 160;
            chartHeight = 35;
            // Orientation 1 swaps the defaults, giving 35 x 160.
            if (orientation == 1) {
                //swap:
                int tempWidth = chartWidth;
                chartWidth = chartHeight;
                chartHeight = tempWidth;
            }
            // When the skin is 12301, at least 4 px is added on the right and bottom.
            chartWidth += labelInsets.left + Math.max(show3Delements ? 4 : 0, labelInsets.right);
            chartHeight += labelInsets.top + Math.max(show3Delements ? 4 : 0, labelInsets.bottom);
        } else if (type == 21004) {
            chartWidth = 181;
            chartHeight = 181;
        } else if ((type == 21005) || (type == 21006)) {
            chartWidth = 181;
            chartHeight = 137;
        } else if (type == 21000) {
            Insets labelInsets = calculateDialLabelInsets(gc, new Rectangle(500, 500), cellModel.getGraphModel(), values, 85.0, 85.0, false);
            chartWidth = 90;
            chartHeight = 90;
            chartWidth += labelInsets.left + Math.max(show3Delements ? 4 : 0, labelInsets.right);
            chartHeight += labelInsets.top + Math.max(show3Delements ? 4 : 0, labelInsets.bottom);
        } else if (type == 21001) {
            Insets labelInsets = calculateTrafficLightLabelInsets(gc, cellModel.getGraphModel());
            int numRanges = values.length - 1;
            int trafficlightReservedDiameterHorizontal = 64;
            int trafficlightSeperatorHorizontal = 11;
            int trafficlightStartendPaddingHorizontal = 19;
            double trafficlightReservedDiameterVertical = 47.0;
            double gaugeHScalingFactor = 0.5;
            chartHeight = (int) Math.round(trafficlightReservedDiameterVertical) + (show3Delements ? 10 : 5);
            // E.g. 3 ranges: (2*19 + 64*3 + 11*2) * 0.5 = 126 px wide; height is 47 plus 5, or
            // plus 10 when the skin is 12301.
            chartWidth = (int) Math.round((2 * trafficlightStartendPaddingHorizontal + trafficlightReservedDiameterHorizontal * numRanges + trafficlightSeperatorHorizontal * (numRanges - 1)) * gaugeHScalingFactor);
            // Orientation 1 or 10200 turns the lights into a column by swapping width and height.
            if ((orientation == 1) || (orientation == 10200)) {
                //swap:
                int tempWidth = chartWidth;
                chartWidth = chartHeight;
                chartHeight = tempWidth;
            }
            chartWidth += labelInsets.left + Math.max(show3Delements ? 4 : 0, labelInsets.right);
            chartHeight += labelInsets.top + Math.max(show3Delements ? 4 : 0, labelInsets.bottom);
        }
        Dimension theDimension = new Dimension(chartWidth, chartHeight);
        return theDimension;

    }

    /**
     * return minimum size
     */
    @Override
    public Dimension getMinimumSize() {
        return new Dimension(10, 10);
    }

    // returns PickInfo for this Cell (tooltips)
    @Override
    public PickInfo pick(final int xPosition, final int yPosition) {
        // -1 is passed as the observation; createPickInfo does not read it.
        return createPickInfo(xPosition, yPosition, -1);
    }

    @Override
    public PickInfo createPickInfo(final int xPosition, final int yPosition,
            final int unusedObservation) {
        Vector[] labelValuePairs = null;
        final KPIChartCellModel kpiCellModel = (KPIChartCellModel) this.getModel();
        final Object actualRole = kpiCellModel.getActualRole();
        final NumericVariable actualVariable = (NumericVariable) this.dataSource.getVariable(actualRole, 0);
        final NumericVariable targetVariable = this.dataSource.getTargetVariable(actualRole, 0);
        Variable[] dataTipVariableArray = null; // not supported on this
        // dataTipVariableArray is null here, so this evaluates to true.
        final boolean graphDataIsVisible = dataTipVariableArray == null
                || dataTipVariableArray.length <= 0
                || dataTipVariableArray[0] == null
                || kpiCellModel.getGraphModel().getDataTipModel().getContent() != 11401;

        final Vector labelValuePairs0 = new Vector();
        // we want to return actual and target

        GTKUtil.PickInfoAccess.addLabelValuePairs(labelValuePairs0, actualRole, actualVariable, 0, graphDataIsVisible);
        // Actual and target go into the same single level-0 list; the target goes through the
        // IgnoreMissing variant.
        GTKUtil.PickInfoAccess.addLabelValuePairs_IgnoreMissing(labelValuePairs0, actualRole, targetVariable, 0, graphDataIsVisible);
        labelValuePairs = new Vector[]{labelValuePairs0};
        // attributes are always at level 0 here.

        return new PickInfo(labelValuePairs, 0, this.dataSource.getModel(), xPosition,
                yPosition, null);
    }

    /**
     * This cell returns no image map info.
     */
    public ChartImageMapInfo getChartImageMapInfo() {
        return null;
    }

    /**
     * Image filter that paints every pixel in one colour while keeping each pixel's alpha, so a
     * shape keeps its outline and soft edges.
     */
    public class KPIChartColorFilter extends RGBImageFilter {

        /** Color to filter */
        private int filterColor;

        public KPIChartColorFilter(final int newFilterColor) {
            // Only the low 24 bits are kept so the alpha byte of each source pixel survives; for
            // example 0x80FF0000 is stored as 0x00FF0000.
            this.filterColor = newFilterColor & 0xFFFFFF;
        }

        @Override
        public int filterRGB(final int x, final int y, final int rgb) {
            // Keeps the source pixel's alpha and replaces its RGB with the filter colour; with
            // filter 0x00FF00, 0x40123456 becomes 0x4000FF00 and a fully transparent pixel stays
            // transparent.
            return (rgb & 0xFF000000) | this.filterColor;
        }
    }

    /**
     * In headless mode a plain premultiplied ARGB image is returned. Otherwise the image is
     * created by the graphics device configuration.
     */
    public static BufferedImage newBufferedImage(int width, int height) {
        final boolean isHeadless = Util.isHeadless();
        if (isHeadless) {
            return new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB_PRE);
        } else {
            BufferedImage dummyImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB_PRE);
            // The temporary image serves only to reach a device configuration; the returned image
            // is a new one from that configuration.
            return dummyImage.createGraphics().getDeviceConfiguration().createCompatibleImage(width, height);
        }
    }

}
