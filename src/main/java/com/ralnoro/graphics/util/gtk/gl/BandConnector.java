/*
 * Draws a band between two edges of a data series through gl-style calls on a Channel, either as
 * two stroked edge lines or as filled shapes between the edges, joined by straight lines or by
 * left, right or centered steps. renderPolylineGroup is the entry point: it copies style from the
 * group, picks the progression axis from whether pointX is connected, maps an optional band range
 * into drawing coordinates, and sends each polyline to drawBand or drawPolylineBand. Both walkers
 * read per-index values from the four edge properties and the inherited point properties, and
 * carry the previous point in the shared begin and end fields, which drawFillBetween and the
 * stroke code then read. Those fields, outOfRange and the range limits are instance state that is
 * reset before each group, band or pass and mutated while a band is walked.
 */
package com.ralnoro.graphics.util.gtk.gl;

import com.ralnoro.graphics.util.Vec3d;
import com.ralnoro.graphics.util.gl.Channel;
import com.ralnoro.graphics.util.gtk.ABuildAction;
import com.ralnoro.graphics.util.gtk.AInitAction;
import com.ralnoro.graphics.util.gtk.ALineConnector;
import com.ralnoro.graphics.util.gtk.Action;
import com.ralnoro.graphics.util.gtk.ColorProperty;
import com.ralnoro.graphics.util.gtk.ContinuousRangeToNumericMapper;
import com.ralnoro.graphics.util.gtk.FilledLineConnector;
import com.ralnoro.graphics.util.gtk.MissingValueException;
import com.ralnoro.graphics.util.gtk.NumericProperty;

import java.awt.Color;
import java.util.Vector;

public class BandConnector extends ALineConnector {

    /**
     * Join styles held in myJoinType and matched by every switch in the drawing methods. LINE
     * joins consecutive points directly; STEP_LEFT holds the earlier point's edge values and
     * changes at the later point, STEP_RIGHT changes at the earlier point, and STEP_CENTER changes
     * at the midpoint. Any other value matches no case, so segments draw nothing.
     */
    public final static byte LINE = 0;
    public final static byte STEP_LEFT = 1;
    public final static byte STEP_RIGHT = 2;
    public final static byte STEP_CENTER = 3;

    /**
     * Second-edge counterparts of the inherited beginPoint and endPoint coordinates. When
     * yDirection is true the X2 fields copy X and the Y2 fields hold the lowerPointY edge;
     * otherwise Y2 copies Y and X2 holds the lowerPointX edge. A NaN in the tested begin fields
     * makes the walkers read the next index as a fresh start point.
     */
    protected double beginPointX2;
    protected double beginPointY2;
    protected double endPointX2;
    protected double endPointY2;

    /**
     * When false, step joins leave out the riser between treads. renderPolylineGroup then routes
     * stroking through drawBand, because drawPolylineBand always emits the riser corners.
     */
    protected boolean myStepJoin = true;
    /**
     * Held as an int, so setJoinType can store values outside the four constants.
     */
    protected int myJoinType = LINE;
    /**
     * Line and fill colors start at the ColorProperty default and are overwritten from the group
     * on every renderPolylineGroup call.
     */
    protected Color myColor = ColorProperty.getDefaultColor();
    protected Color myFillColor = ColorProperty.getDefaultColor();
    /**
     * Width for every stroked segment, copied from the group and narrowed to float.
     */
    protected float myLineWidth;

    protected double[] bandRange = null; // range value before
                                         // ContinuousRangeToNumericMapper
    protected double rangeMin = Double.NaN;
    /**
     * Band limits along the progression axis in drawing coordinates; NaN leaves that side open.
     * Both are reset to NaN at the start of each group and then filled from bandRange.
     */
    protected double rangeMax = Double.NaN;
    /**
     * Set when a segment's end passes rangeMax. The walk loops test it, so the segment that
     * crosses the limit is clipped and drawn and the rest of the band is skipped.
     * renderPolylineGroup clears it before each band and drawPolylineBand clears it after each
     * pass.
     */
    protected boolean outOfRange = false;
    // true if the input band is along Y axis, false if along X.
    protected boolean yDirection = false;

    /** upperPoint is related to the connection of the pointX/pointY of the base class */
    public final NumericProperty upperPointX = new NumericProperty(this, true);
    /**
     * Second edge for bands that progress along Y, read into beginPointX2 and endPointX2; when
     * yDirection is true the edges come from upperPointY and lowerPointY instead.
     */
    public final NumericProperty lowerPointX = new NumericProperty(this, true);
    public final NumericProperty upperPointY = new NumericProperty(this, true);
    public final NumericProperty lowerPointY = new NumericProperty(this, true);

    /**
     * Gives the base class a new Transform from this package and sets the inherited multipleGroup
     * flag.
     */
    public BandConnector() {
        super(new com.ralnoro.graphics.util.gtk.gl.Transform());
        multipleGroup = true;
    }

    public int getJoinType() {
        return myJoinType;
    }

    /**
     * Accepts any int without checking; only the four join constants are matched when drawing.
     */
    public void setJoinType(int join) {
        myJoinType = join;
    }

    /**
     * Affects step joins only: LINE never reads it, and the drawBand routing in
     * renderPolylineGroup also excludes LINE.
     */
    public void setStepJoin(boolean join) {
        myStepJoin = join;
    }

    @Override
    public void init(AInitAction initAction) {
        // After the base initialization the second-edge begin values become NaN, so the first
        // index of the next walk is read as a start point and is not joined to a point left over
        // from earlier.
        super.init(initAction);
        beginPointX2 = Double.NaN;
        beginPointY2 = Double.NaN;
    }

    /**
     * Stores the array reference as given. Entry 0 becomes rangeMin and entry 1 rangeMax after
     * mapping through the progression axis mapper at render time; a NaN entry leaves that side
     * open, and both entries are read whenever the array is non-null.
     */
    public void setBandRange(double[] range) {
        bandRange = range;
    }

    /**
     * Walks one band's indices in order, keeping the previous point in the begin fields and the
     * current point in the end fields, and for each consecutive pair either fills between the
     * edges through drawFillBetween or strokes both edges for the join type. Segments below
     * rangeMin are skipped and the first one beyond rangeMax ends the walk; for step joins the
     * first and last treads are extended out to the range limits. index0 trails index by one
     * accepted point so name-stack tags can name the observation at each end.
     */
    private void drawBand(ABuildAction buildAction, final Vector aBand, boolean fillOn) {
        BuildAction ba = BuildAction.castBuildAction(buildAction);
        Channel channel = ba.getChannel();
        // index keeps its last value during the extra iteration that runs after the final element,
        // when no element is read.
        int index = -1;
        int index0 = -1;
        int intersectionCount = aBand.size();
        // Requests one more pass through the loop body with the end point already supplied, either
        // the segment from rangeMin to the first point or from the last point to rangeMax; it also
        // lets the loop run once past intersectionCount.
        boolean extraPoint = false;

        // Runs while elements remain or an extension is pending, and stops as soon as outOfRange
        // is set.
        for (int j = 0; (j < intersectionCount || extraPoint) && !outOfRange; ++j) {
            if (!extraPoint) {
                // aBand holds Integer indices into the point properties, in drawing order.
                index = ((Integer) aBand.elementAt(j)).intValue();
            }

            // A NaN begin, from a fresh band or after a missing value was skipped, makes this
            // index the start point instead of the end of a segment.
            if (yDirection) {
                if (Double.isNaN(beginPointX) || Double.isNaN(beginPointY)
                        || Double.isNaN(beginPointY2) || Double.isNaN(beginPointZ)) {
                    try {
                        beginPointX = pointX.getValue(index);
                        // In fill mode with STEP_RIGHT the start coordinate is moved one unit
                        // higher, while the mode 1 primitive drawn below spans both edges at the
                        // unmoved coordinate.
                        if (fillOn && myJoinType == STEP_RIGHT) {
                            beginPointX += 1;
                        }
                        beginPointX2 = beginPointX;
                        beginPointY = upperPointY.getValue(index);
                        beginPointY2 = lowerPointY.getValue(index);
                        beginPointZ = pointZ.getValue(index);

                        // Start point accepted, so its index tags the first segment.
                        index0 = index;
                    } catch (MissingValueException mve) {
                        // The index is dropped without drawing and the next one is tried.
                        continue;
                    }
                    // The start point simply begins the band unless a step join has a rangeMin
                    // below it; the negated comparison is also true when the point sits exactly on
                    // the limit. Example: rangeMin 2 and first X 5 with STEP_LEFT give a first
                    // segment from X 2 to 5 at the first point's edge values.
                    if (myJoinType == LINE || Double.isNaN(rangeMin) || !(rangeMin < beginPointX)) {
                        if (fillOn && myJoinType == STEP_RIGHT) {
                            channel.glBegin(1);
                            channel.glVertex(beginPointX - 1, beginPointY, beginPointZ);
                            channel.glVertex(beginPointX - 1, beginPointY2, beginPointZ);
                            channel.glEnd();
                        }
                        continue;
                    }

                    // Turns the start point into the end of an extension whose begin is pulled
                    // back to rangeMin with the same edge values; the code falls through and draws
                    // that segment in this same iteration.
                    extraPoint = true;
                    endPointX = beginPointX;
                    endPointX2 = endPointX;
                    endPointY = beginPointY;
                    endPointY2 = beginPointY2;
                    endPointZ = beginPointZ;

                    beginPointX = beginPointX2 = rangeMin;
                }
            } else {
                // Same start logic for bands that progress along Y: the edges come from
                // upperPointX and lowerPointX, and Y2 mirrors Y.
                if (Double.isNaN(beginPointX) || Double.isNaN(beginPointX2)
                        || Double.isNaN(beginPointY) || Double.isNaN(beginPointZ)) {
                    try {
                        beginPointX = upperPointX.getValue(index);
                        beginPointX2 = lowerPointX.getValue(index);
                        beginPointY = pointY.getValue(index);
                        // In fill mode LINE and STEP_LEFT start one unit lower in Y; STEP_RIGHT
                        // and STEP_CENTER instead emit a mode 1 primitive across the edges at the
                        // start Y, with STEP_CENTER starting one unit lower in X.
                        if (fillOn && (myJoinType == LINE || myJoinType == STEP_LEFT)) {
                            beginPointY -= 1;
                        }
                        beginPointY2 = beginPointY;
                        beginPointZ = pointZ.getValue(index);

                        index0 = index;
                    } catch (MissingValueException mve) {
                        continue;
                    }
                    if (myJoinType == LINE || Double.isNaN(rangeMin) || !(rangeMin < beginPointY)) {
                        if (fillOn && (myJoinType == STEP_RIGHT || myJoinType == STEP_CENTER)) {
                            double beginX = beginPointX;
                            if (myJoinType == STEP_CENTER) {
                                beginX -= 1;                                
                            }
                            
                            channel.glBegin(1);
                            channel.glVertex(beginX, beginPointY, beginPointZ);
                            channel.glVertex(beginPointX2, beginPointY, beginPointZ);
                            channel.glEnd();
                        }
                        continue;
                    }

                    extraPoint = true;
                    endPointX = beginPointX;
                    endPointX2 = beginPointX2;
                    endPointY = beginPointY;
                    endPointY2 = endPointY;
                    endPointZ = beginPointZ;

                    // Both begin Y values move to rangeMin while the end keeps the first point's
                    // edges.
                    beginPointY = beginPointY2 = rangeMin;
                }
            }

            // Reads the end point unless an extension already supplied it; in that case the flag
            // is cleared here so the range checks below can set it again for a trailing extension.
            try {
                if (yDirection) {
                    if (!extraPoint) {
                        endPointX = pointX.getValue(index);
                        // Fill mode moves end X one unit higher for STEP_RIGHT, and for LINE only
                        // on the band's last element.
                        if (fillOn
                                && (myJoinType == STEP_RIGHT || (myJoinType == LINE && j == intersectionCount - 1))) {
                            endPointX += 1;
                        }
                        endPointX2 = endPointX;
                        endPointY = upperPointY.getValue(index);
                        endPointY2 = lowerPointY.getValue(index);
                        endPointZ = pointZ.getValue(index);
                    } else {
                        extraPoint = false;
                    }
                } else {
                    if (!extraPoint) {
                        endPointX = upperPointX.getValue(index);
                        endPointX2 = lowerPointX.getValue(index);
                        endPointY = pointY.getValue(index);
                        // Fill mode moves end Y one unit lower for STEP_LEFT only.
                        if (fillOn && myJoinType == STEP_LEFT) {
                            endPointY -= 1;
                        }
                        endPointY2 = endPointY;
                        endPointZ = pointZ.getValue(index);
                    } else {
                        extraPoint = false;
                    }
                }

                // Clip against rangeMin: a segment ending below it is skipped without advancing
                // begin, otherwise its start is raised to the limit on both edges. Example:
                // rangeMin 3, begin X 1 and end X 4 draw from 3 to 4.
                if (!Double.isNaN(rangeMin)) {
                    if (yDirection) {
                        if (endPointX < rangeMin)
                            continue;
                        beginPointX = beginPointX2 = Math.max(beginPointX, rangeMin);
                    } else {
                        if (endPointY < rangeMin)
                            continue;
                        beginPointY = beginPointY2 = Math.max(beginPointY, rangeMin);
                    }
                }
                // Clip against rangeMax: the first end beyond it sets outOfRange, and the end is
                // lowered to the limit unless the begin is already past it, in which case nothing
                // is drawn. When the last element is still below rangeMax under a step join,
                // extraPoint schedules a segment from that point to rangeMax. Example: rangeMax
                // 10, begin 8 and end 12 draw 8 to 10 and then stop.
                if (!Double.isNaN(rangeMax)) {
                    if (yDirection) {
                        if (endPointX > rangeMax) {
                            outOfRange = true;
                            if (beginPointX > rangeMax)
                                continue;
                            endPointX = endPointX2 = Math.min(endPointX, rangeMax);
                        } else if (rangeMax > endPointX && myJoinType != LINE
                                && j == intersectionCount - 1) {
                            extraPoint = true;
                        }
                    } else {
                        if (endPointY > rangeMax) {
                            outOfRange = true;
                            if (beginPointY > rangeMax)
                                continue;
                            endPointY = endPointY2 = Math.min(endPointY, rangeMax);
                        } else if (rangeMax > endPointY && myJoinType != LINE
                                && j == intersectionCount - 1) {
                            extraPoint = true;
                        }
                    }
                }

                // With the name stack in use, the indexed overload splits the fill and tags each
                // part by observation; otherwise the plain overload draws it untagged.
                if (fillOn) {
                    if (ba.isUseNameStack())
                        drawFillBetween(ba, yDirection, index0, index);
                    else
                        drawFillBetween(ba, yDirection);

                } else {
                    // The first pass of the loop below strokes the upper edge from the unsuffixed
                    // fields, then x1 to y2 are switched to the suffixed fields for the lower
                    // edge; z stays at the begin Z for both.
                    double x1 = beginPointX;
                    double x2 = endPointX;
                    double y1 = beginPointY;
                    double y2 = endPointY;
                    double z = beginPointZ;

                    for (int i = 0; i < 2; ++i) {
                        // Midpoints of this edge's segment, used by the split LINE drawing and by
                        // STEP_CENTER.
                        double cx = 0.5 * (x1 + x2);
                        double cy = 0.5 * (y1 + y2);
                        switch (myJoinType) {
                            case LINE:
                                // Split at the midpoint so the first half is tagged with index0
                                // and the second half with index.
                                if (ba.isUseNameStack()) {
                                    replaceObservation(channel, index0);
                                    LineSegment.drawLineSegment(channel, x1, y1, z, cx, cy, z,
                                            myColor, myLineWidth, stipplePattern, stippleFactor);
                                    replaceObservation(channel, index);
                                    LineSegment.drawLineSegment(channel, cx, cy, z, x2, y2, z,
                                            myColor, myLineWidth, stipplePattern, stippleFactor);
                                } else {
                                    LineSegment.drawLineSegment(channel, x1, y1, z, x2, y2, z,
                                            myColor, myLineWidth, stipplePattern, stippleFactor);
                                }
                                break;
                            case STEP_LEFT:
                                // Tread at the begin value up to one unit short of the end
                                // coordinate; the riser at the end coordinate is drawn only when
                                // myStepJoin is set and the name stack is off.
                                if (yDirection) {
                                    if (ba.isUseNameStack()) {
                                        replaceObservation(channel, index0);
                                    }
                                    LineSegment.drawLineSegment(channel, x1, y1, z, x2 - 1, y1, z,
                                            myColor, myLineWidth, stipplePattern, stippleFactor);
                                    if (!myStepJoin || ba.isUseNameStack()) {
                                    } else {
                                        LineSegment.drawLineSegment(channel, x2, y1, z, x2, y2, z,
                                                myColor, myLineWidth, stipplePattern, stippleFactor);
                                    }
                                } else {
                                    if (ba.isUseNameStack()) {
                                        replaceObservation(channel, index0);
                                    }
                                    LineSegment.drawLineSegment(channel, x1, y1, z, x1, y2 - 1, z,
                                            myColor, myLineWidth, stipplePattern, stippleFactor);
                                    if (!myStepJoin || ba.isUseNameStack()) {
                                    } else {
                                        LineSegment.drawLineSegment(channel, x1, y2, z, x2, y2, z,
                                                myColor, myLineWidth, stipplePattern, stippleFactor);
                                    }
                                }
                                break;
                            case STEP_RIGHT:
                                if (yDirection) {
                                    // Riser at the begin coordinate under the same myStepJoin and
                                    // name-stack condition, then the tread at the end value from
                                    // one unit past the begin, tagged with the current index.
                                    if (!myStepJoin || ba.isUseNameStack()) {
                                    } else {
                                        LineSegment.drawLineSegment(channel, x1, y1, z, x1, y2, z,
                                                myColor, myLineWidth, stipplePattern, stippleFactor);
                                    }
                                    if (ba.isUseNameStack()) {
                                        replaceObservation(channel, index);
                                    }
                                    LineSegment
                                            .drawLineSegment(channel, x1 + 1, y2, z, x2, y2, z,
                                                    myColor, myLineWidth, stipplePattern,
                                                    stippleFactor);
                                } else {
                                    if (!myStepJoin || ba.isUseNameStack()) {
                                    } else {
                                        LineSegment.drawLineSegment(channel, x1, y1, z, x2, y1, z,
                                                myColor, myLineWidth, stipplePattern, stippleFactor);
                                    }
                                    if (ba.isUseNameStack()) {
                                        replaceObservation(channel, index);
                                    }
                                    LineSegment
                                            .drawLineSegment(channel, x2, y1 + 1, z, x2, y2, z,
                                                    myColor, myLineWidth, stipplePattern,
                                                    stippleFactor);
                                }
                                break;
                            case STEP_CENTER:
                                // Tread at the begin value stopping one unit before the midpoint,
                                // tagged index0; optional riser at the midpoint; then tread at the
                                // end value out to the end, tagged index.
                                if (yDirection) {
                                    if (ba.isUseNameStack()) {
                                        replaceObservation(channel, index0);
                                    }
                                    LineSegment.drawLineSegment(channel, x1, y1, z, cx - 1, y1, z,
                                            myColor, myLineWidth, stipplePattern, stippleFactor);
                                    if (!myStepJoin || ba.isUseNameStack()) {
                                    } else {
                                        LineSegment.drawLineSegment(channel, cx, y1, z, cx, y2, z,
                                                myColor, myLineWidth, stipplePattern, stippleFactor);
                                    }
                                    if (ba.isUseNameStack()) {
                                        replaceObservation(channel, index);
                                    }
                                    LineSegment.drawLineSegment(channel, cx, y2, z, x2, y2, z,
                                            myColor, myLineWidth, stipplePattern, stippleFactor);
                                } else {
                                    if (ba.isUseNameStack()) {
                                        // Along Y the first tread reaches the midpoint and the
                                        // last one starts one unit past it.
                                        replaceObservation(channel, index0);
                                    }
                                    LineSegment.drawLineSegment(channel, x1, y1, z, x1, cy, z,
                                            myColor, myLineWidth, stipplePattern, stippleFactor);
                                    if (!myStepJoin || ba.isUseNameStack()) {
                                    } else {
                                        LineSegment.drawLineSegment(channel, x1, cy, z, x2, cy, z,
                                                myColor, myLineWidth, stipplePattern, stippleFactor);
                                    }
                                    if (ba.isUseNameStack()) {
                                        replaceObservation(channel, index);
                                    }
                                    LineSegment
                                            .drawLineSegment(channel, x2, cy + 1, z, x2, y2, z,
                                                    myColor, myLineWidth, stipplePattern,
                                                    stippleFactor);
                                }
                                break;
                        }
                        // The lower edge's coordinates for the second pass.
                        x1 = beginPointX2;
                        x2 = endPointX2;
                        y1 = beginPointY2;
                        y2 = endPointY2;
                    }
                }
                // This end becomes the next begin and its index the next segment's first tag.
                // Segments skipped by the range checks continue before this point, so begin is not
                // advanced for them.
                beginPointX = endPointX;
                beginPointX2 = endPointX2;
                beginPointY = endPointY;
                beginPointY2 = endPointY2;
                beginPointZ = endPointZ;

                index0 = index;

                // The trailing extension ends at rangeMax with the last point's edge values; the
                // loop condition's extraPoint term gives it one more iteration.
                if (extraPoint) {
                    if (yDirection) {
                        endPointX = endPointX2 = rangeMax;
                        endPointY = beginPointY;
                        endPointY2 = beginPointY2;
                        endPointZ = beginPointZ;
                    } else {
                        endPointY = endPointY2 = rangeMax;
                        endPointX = beginPointX;
                        endPointX2 = beginPointX2;
                        endPointZ = beginPointZ;
                    }
                } else if (j == intersectionCount - 1 && fillOn
                        && (myJoinType == STEP_LEFT || myJoinType == STEP_CENTER)) {
                    if (yDirection) {
                        if (myJoinType == STEP_CENTER) {
                            endPointY2 += 1;
                        }
                        // there is no STEP_RIGHT case here
                        channel.glBegin(1);
                        channel.glVertex(endPointX, endPointY, endPointZ);
                        channel.glVertex(endPointX, endPointY2, endPointZ);
                        channel.glEnd();
                    } else {
                        // there is no STEP_CENTER case here
                        if (myJoinType == STEP_LEFT) {
                            endPointY += 1;
                            channel.glBegin(1);
                            channel.glVertex(endPointX, endPointY, endPointZ);
                            channel.glVertex(endPointX2, endPointY, endPointZ);
                            channel.glEnd();
                        }
                    }
                }
            } catch (MissingValueException mve) {
                // With skipMissing the whole begin state is cleared, so the next readable index
                // restarts the band and leaves a gap; otherwise begin keeps the last good point
                // and the next segment bridges the missing one.
                if (skipMissing) {
                    beginPointX = Double.NaN;
                    beginPointX2 = Double.NaN;
                    beginPointY = Double.NaN;
                    beginPointY2 = Double.NaN;
                    beginPointZ = Double.NaN;
                }
            }
        }
    }

    /**
     * Strokes the two edges as continuous vertex runs, one pass per edge, for unfilled bands whose
     * step joins keep their risers. With the name stack in use it defers to drawBand, which tags
     * each segment through replaceObservation. Range clipping and extensions match drawBand,
     * without the fill-mode offsets and end primitives.
     */
    private void drawPolylineBand(ABuildAction buildAction, final Vector aBand) {
        BuildAction ba = BuildAction.castBuildAction(buildAction);
        Channel channel = ba.getChannel();

        if (ba.isUseNameStack()) {
            drawBand(buildAction, aBand, false);
            return;
        }

        int index = -1;
        int intersectionCount = aBand.size();

        // Pass 0 walks the upper edge and pass 1 the lower edge; each pass reads every index again
        // because the begin fields are reset to NaN after the previous pass.
        for (int i = 0; i < 2; ++i) {
            // True until the first vertex of a run is sent; LINE sends the begin vertex only then,
            // since later segments share it with the previous end.
            boolean newLine = true;
            channel.glBegin(1);

            boolean extraPoint = false;

            for (int j = 0; (j < intersectionCount || extraPoint) && !outOfRange; ++j) {
                if (!extraPoint) {
                    index = ((Integer) aBand.elementAt(j)).intValue();
                }

                if (yDirection) {
                    if (Double.isNaN(beginPointX) || Double.isNaN(beginPointY)
                            || Double.isNaN(beginPointY2) || Double.isNaN(beginPointZ)) {
                        try {
                            beginPointX = pointX.getValue(index);
                            beginPointX2 = beginPointX;
                            beginPointY = upperPointY.getValue(index);
                            beginPointY2 = lowerPointY.getValue(index);
                            beginPointZ = pointZ.getValue(index);
                        } catch (MissingValueException mve) {
                            continue;
                        }
                        // As in drawBand, a step join with a rangeMin below the start point gets
                        // an extension from rangeMin.
                        if (myJoinType == LINE || Double.isNaN(rangeMin) || !(rangeMin < beginPointX)) {
                            continue;
                        }

                        extraPoint = true;
                        endPointX = beginPointX;
                        endPointX2 = endPointX;
                        endPointY = beginPointY;
                        endPointY2 = beginPointY2;
                        endPointZ = beginPointZ;

                        beginPointX = beginPointX2 = rangeMin;
                    }
                } else {
                    if (Double.isNaN(beginPointX) || Double.isNaN(beginPointX2)
                            || Double.isNaN(beginPointY) || Double.isNaN(beginPointZ)) {
                        try {
                            beginPointX = upperPointX.getValue(index);
                            beginPointX2 = lowerPointX.getValue(index);
                            beginPointY = pointY.getValue(index);
                            beginPointY2 = beginPointY;
                            beginPointZ = pointZ.getValue(index);
                        } catch (MissingValueException mve) {
                            continue;
                        }
                        if (myJoinType == LINE || Double.isNaN(rangeMin) || !(rangeMin < beginPointY)) {
                            continue;
                        }

                        extraPoint = true;
                        endPointX = beginPointX;
                        endPointX2 = beginPointX2;
                        endPointY = beginPointY;
                        endPointY2 = endPointY;
                        endPointZ = beginPointZ;

                        beginPointY = beginPointY2 = rangeMin;
                    }
                }

                try {
                    if (yDirection) {
                        if (!extraPoint) {
                            endPointX = pointX.getValue(index);
                            endPointX2 = endPointX;
                            endPointY = upperPointY.getValue(index);
                            endPointY2 = lowerPointY.getValue(index);
                            endPointZ = pointZ.getValue(index);
                        } else {
                            extraPoint = false;
                        }
                    } else {
                        if (!extraPoint) {
                            endPointX = upperPointX.getValue(index);
                            endPointX2 = lowerPointX.getValue(index);
                            endPointY = pointY.getValue(index);
                            endPointY2 = endPointY;
                            endPointZ = pointZ.getValue(index);
                        } else {
                            extraPoint = false;
                        }
                    }

                    // Same rangeMin and rangeMax clipping as in drawBand, with the same skip, stop
                    // and trailing extension rules.
                    if (!Double.isNaN(rangeMin)) {
                        if (yDirection) {
                            if (endPointX < rangeMin)
                                continue;
                            beginPointX = beginPointX2 = Math.max(beginPointX, rangeMin);
                        } else {
                            if (endPointY < rangeMin)
                                continue;
                            beginPointY = beginPointY2 = Math.max(beginPointY, rangeMin);
                        }
                    }
                    if (!Double.isNaN(rangeMax)) {
                        if (yDirection) {
                            if (endPointX > rangeMax) {
                                outOfRange = true;
                                if (beginPointX > rangeMax)
                                    continue;
                                endPointX = endPointX2 = Math.min(endPointX, rangeMax);
                            } else if (rangeMax > endPointX && myJoinType != LINE
                                    && j == intersectionCount - 1) {
                                extraPoint = true;
                            }
                        } else {
                            if (endPointY > rangeMax) {
                                outOfRange = true;
                                if (beginPointY > rangeMax)
                                    continue;
                                endPointY = endPointY2 = Math.min(endPointY, rangeMax);
                            } else if (rangeMax > endPointY && myJoinType != LINE
                                    && j == intersectionCount - 1) {
                                extraPoint = true;
                            }
                        }
                    }

                    double x1, x2, y1, y2, z;

                    // Picks the edge for this pass.
                    if (i == 0) {
                        x1 = beginPointX;
                        x2 = endPointX;
                        y1 = beginPointY;
                        y2 = endPointY;
                        z = beginPointZ;
                    } else {
                        x1 = beginPointX2;
                        x2 = endPointX2;
                        y1 = beginPointY2;
                        y2 = endPointY2;
                        z = beginPointZ;
                    }
                    // Step joins send every corner for each segment, so the run repeats the vertex
                    // shared with the previous segment and always includes the risers.
                    switch (myJoinType) {
                        case LINE:
                            if (newLine) {
                                channel.glVertex(x1, y1, z);
                            }
                            channel.glVertex(x2, y2, z);
                            break;
                        case STEP_LEFT:
                            if (yDirection) {
                                channel.glVertex(x1, y1, z);
                                channel.glVertex(x2, y1, z);
                                channel.glVertex(x2, y2, z);
                            } else {
                                channel.glVertex(x1, y1, z);
                                channel.glVertex(x1, y2, z);
                                channel.glVertex(x2, y2, z);
                            }
                            break;
                        case STEP_RIGHT:
                            if (yDirection) {
                                channel.glVertex(x1, y1, z);
                                channel.glVertex(x1, y2, z);
                                channel.glVertex(x2, y2, z);
                            } else {
                                channel.glVertex(x1, y1, z);
                                channel.glVertex(x2, y1, z);
                                channel.glVertex(x2, y2, z);
                            }
                            break;
                        case STEP_CENTER:
                            double cx = 0.5 * (x1 + x2);
                            double cy = 0.5 * (y1 + y2);
                            if (yDirection) {
                                channel.glVertex(x1, y1, z);
                                channel.glVertex(cx, y1, z);
                                channel.glVertex(cx, y2, z);
                                channel.glVertex(x2, y2, z);
                            } else {
                                channel.glVertex(x1, y1, z);
                                channel.glVertex(x1, cy, z);
                                channel.glVertex(x2, cy, z);
                                channel.glVertex(x2, y2, z);
                            }
                            break;
                    }
                    // Later segments in this run continue from the previous end vertex.
                    newLine = false;

                    beginPointX = endPointX;
                    beginPointX2 = endPointX2;
                    beginPointY = endPointY;
                    beginPointY2 = endPointY2;
                    beginPointZ = endPointZ;

                    if (extraPoint) {
                        if (yDirection) {
                            endPointX = endPointX2 = rangeMax;
                            endPointY = beginPointY;
                            endPointY2 = beginPointY2;
                            endPointZ = beginPointZ;
                        } else {
                            endPointY = endPointY2 = rangeMax;
                            endPointX = beginPointX;
                            endPointX2 = beginPointX2;
                            endPointZ = beginPointZ;
                        }
                    }
                } catch (MissingValueException mve) {
                    // A missing value with skipMissing clears begin and closes the current
                    // primitive, then opens a new one so the next readable point starts a separate
                    // run; without skipMissing the run continues across the gap.
                    if (skipMissing) {
                        beginPointX = Double.NaN;
                        beginPointX2 = Double.NaN;
                        beginPointY = Double.NaN;
                        beginPointY2 = Double.NaN;
                        beginPointZ = Double.NaN;

                        channel.glEnd();
                        newLine = true;
                        channel.glBegin(1);
                    }
                }
            }
            // Resetting begin and outOfRange lets the lower-edge pass start again from the first
            // index over the full range.
            channel.glEnd();
            beginPointX = Double.NaN;
            beginPointX2 = Double.NaN;
            beginPointY = Double.NaN;
            beginPointY2 = Double.NaN;
            beginPointZ = Double.NaN;
            outOfRange = false;
        }
    }

    /**
     * Fills the area between the edges for the segment from begin to end as one or two four-corner
     * shapes through drawTrapezoid, shaped by the join type. Nothing is drawn if any of the ten
     * coordinates is NaN, for example when no start point has been read. Every caller in this file
     * passes the yDirection field as the parameter.
     */
    protected void drawFillBetween(final Action action, boolean yDirection) {
        if (Double.isNaN(beginPointX) || Double.isNaN(beginPointX2) || Double.isNaN(beginPointY)
                || Double.isNaN(beginPointY2) || Double.isNaN(beginPointZ)
                || Double.isNaN(endPointX) || Double.isNaN(endPointX2) || Double.isNaN(endPointY)
                || Double.isNaN(endPointY2) || Double.isNaN(endPointZ)) {
            return;
        }

        Vec3d v1 = new Vec3d();
        Vec3d v2 = new Vec3d();
        Vec3d v3 = new Vec3d();
        Vec3d v4 = new Vec3d();
        Vec3d normal = new Vec3d(0, 0, 1);

        // LINE follows both edges straight from begin to end; STEP_LEFT holds the begin edge
        // values across the segment; STEP_RIGHT holds the end edge values.
        switch (myJoinType) {
            case LINE:
                if (yDirection) {
                    v1.set(beginPointX, beginPointY, beginPointZ);
                    v2.set(beginPointX2, beginPointY2, beginPointZ);
                    v3.set(endPointX2, endPointY2, beginPointZ);
                    v4.set(endPointX, endPointY, beginPointZ);
                } else {
                    v1.set(endPointX2, endPointY2, beginPointZ);
                    v2.set(beginPointX2, beginPointY2, beginPointZ);
                    v3.set(beginPointX, beginPointY, beginPointZ);
                    v4.set(endPointX, endPointY, beginPointZ);
                }
                drawTrapezoid(action, 2, normal, v1, v2, v3, v4);
                break;
            case STEP_LEFT:
                if (yDirection) {
                    v1.set(beginPointX, beginPointY, beginPointZ);
                    v2.set(beginPointX2, beginPointY2, beginPointZ);
                    v3.set(endPointX2, beginPointY2, beginPointZ);
                    v4.set(endPointX, beginPointY, beginPointZ);
                } else {
                    v1.set(beginPointX2, endPointY2, beginPointZ);
                    v2.set(beginPointX2, beginPointY2, beginPointZ);
                    v3.set(beginPointX, beginPointY, beginPointZ);
                    v4.set(beginPointX, endPointY, beginPointZ);
                }
                drawTrapezoid(action, 2, normal, v1, v2, v3, v4);
                break;
            case STEP_RIGHT:
                if (yDirection) {
                    v1.set(beginPointX, endPointY, beginPointZ);
                    v2.set(beginPointX2, endPointY2, beginPointZ);
                    v3.set(endPointX2, endPointY2, beginPointZ);
                    v4.set(endPointX, endPointY, beginPointZ);
                } else {
                    v1.set(endPointX2, endPointY2, beginPointZ);
                    v2.set(endPointX2, beginPointY2, beginPointZ);
                    v3.set(endPointX, beginPointY, beginPointZ);
                    v4.set(endPointX, endPointY, beginPointZ);
                }
                drawTrapezoid(action, 2, normal, v1, v2, v3, v4);
                break;
            // Two shapes: begin edge values from the begin to the midpoint, end edge values from
            // the midpoint to the end. Example along X: begin 2 and end 6 give halves from 2 to 4
            // and from 4 to 6.
            case STEP_CENTER:
                double cx = 0.5 * (beginPointX + endPointX);
                double cy = 0.5 * (beginPointY + endPointY);
                double cx2 = 0.5 * (beginPointX2 + endPointX2);
                double cy2 = 0.5 * (beginPointY2 + endPointY2);
                
                if (yDirection) {
                    v1.set(beginPointX, beginPointY, beginPointZ);
                    v2.set(beginPointX2, beginPointY2, beginPointZ);
                    v3.set(cx2, beginPointY2, beginPointZ);
                    v4.set(cx, beginPointY, beginPointZ);
                    drawTrapezoid(action, 2, normal, v1, v2, v3, v4);
                    
                    v1.set(cx, endPointY, beginPointZ);
                    v2.set(cx2, endPointY2, beginPointZ);
                    v3.set(endPointX2, endPointY2, endPointZ);
                    v4.set(endPointX, endPointY, endPointZ);
                    drawTrapezoid(action, 2, normal, v1, v2, v3, v4);                    
                } else {
                    v1.set(endPointX2, endPointY2, beginPointZ);
                    v2.set(endPointX2, cy2, beginPointZ);
                    v3.set(endPointX, cy, beginPointZ);
                    v4.set(endPointX, endPointY, beginPointZ);
                    drawTrapezoid(action, 2, normal, v1, v2, v3, v4);
                    
                    v1.set(beginPointX2, cy2, beginPointZ);
                    v2.set(beginPointX2, beginPointY2, beginPointZ);
                    v3.set(beginPointX, beginPointY, endPointZ);
                    v4.set(beginPointX, cy, endPointZ);
                    drawTrapezoid(action, 2, normal, v1, v2, v3, v4);                    
                }                
                break;
        }
    }

    /**
     * Same shapes as the two-argument overload, but replaceObservation tags each shape first:
     * beginIndex for the part at or before the midpoint or holding begin values, endIndex for the
     * part after it or holding end values. LINE is split at the midpoint here into two shapes so
     * each half gets its own tag.
     */
    protected void drawFillBetween(final Action action, boolean yDirection, int beginIndex,
            int endIndex) {
        if (Double.isNaN(beginPointX) || Double.isNaN(beginPointX2) || Double.isNaN(beginPointY)
                || Double.isNaN(beginPointY2) || Double.isNaN(beginPointZ)
                || Double.isNaN(endPointX) || Double.isNaN(endPointX2) || Double.isNaN(endPointY)
                || Double.isNaN(endPointY2) || Double.isNaN(endPointZ)) {
            return;
        }

        // The action's graphics context is cast to Channel for tagging; drawTrapezoid reads the
        // same context.
        Channel channel = (Channel) action.getGraphicsContext();
        Vec3d v1 = new Vec3d();
        Vec3d v2 = new Vec3d();
        Vec3d v3 = new Vec3d();
        Vec3d v4 = new Vec3d();
        Vec3d normal = new Vec3d(0, 0, 1);
        
        // Midpoints computed once, used by LINE and STEP_CENTER.
        double cx = 0.5 * (beginPointX + endPointX);
        double cy = 0.5 * (beginPointY + endPointY);
        double cx2 = 0.5 * (beginPointX2 + endPointX2);
        double cy2 = 0.5 * (beginPointY2 + endPointY2);
                
        switch (myJoinType) {
            case LINE:
                if (yDirection) {
                    v1.set(beginPointX, beginPointY, beginPointZ);
                    v2.set(beginPointX2, beginPointY2, beginPointZ);
                    
                    v3.set(cx2, cy2, beginPointZ);
                    v4.set(cx, cy, beginPointZ);
                    replaceObservation(channel, beginIndex);                    
                    drawTrapezoid(action, 2, normal, v1, v2, v3, v4);
                    
                    v1.set(cx, cy, beginPointZ);
                    v2.set(cx2, cy2, beginPointZ);
                    v3.set(endPointX2, endPointY2, beginPointZ);
                    v4.set(endPointX, endPointY, beginPointZ);
                    replaceObservation(channel, endIndex);                    
                    drawTrapezoid(action, 2, normal, v1, v2, v3, v4);
                } else {
                    v1.set(cx2, cy2, beginPointZ);
                    v2.set(beginPointX2, beginPointY2, beginPointZ);
                    v3.set(beginPointX, beginPointY, beginPointZ);
                    v4.set(cx, cy, beginPointZ);
                    replaceObservation(channel, beginIndex);
                    drawTrapezoid(action, 2, normal, v1, v2, v3, v4);

                    v1.set(endPointX2, endPointY2, beginPointZ);
                    v2.set(cx2, cy2, beginPointZ);
                    v3.set(cx, cy, beginPointZ);
                    v4.set(endPointX, endPointY, beginPointZ);
                    replaceObservation(channel, endIndex);                    
                    drawTrapezoid(action, 2, normal, v1, v2, v3, v4);                    
                }
                break;
            case STEP_LEFT:
                if (yDirection) {
                    v1.set(beginPointX, beginPointY, beginPointZ);
                    v2.set(beginPointX2, beginPointY2, beginPointZ);
                    v3.set(endPointX2, beginPointY2, beginPointZ);
                    v4.set(endPointX, beginPointY, beginPointZ);
                    replaceObservation(channel, beginIndex);
                    drawTrapezoid(action, 2, normal, v1, v2, v3, v4);
                } else {
                    v1.set(beginPointX2, endPointY2, beginPointZ);
                    v2.set(beginPointX2, beginPointY2, beginPointZ);
                    v3.set(beginPointX, beginPointY, beginPointZ);
                    v4.set(beginPointX, endPointY, beginPointZ);
                    replaceObservation(channel, beginIndex);
                    drawTrapezoid(action, 2, normal, v1, v2, v3, v4);
                }
                break;
            case STEP_RIGHT:
                if (yDirection) {
                    v1.set(beginPointX, endPointY, beginPointZ);
                    v2.set(beginPointX2, endPointY2, beginPointZ);
                    v3.set(endPointX2, endPointY2, beginPointZ);
                    v4.set(endPointX, endPointY, beginPointZ);
                    replaceObservation(channel, endIndex);
                    drawTrapezoid(action, 2, normal, v1, v2, v3, v4);
                } else {
                    v1.set(endPointX2, endPointY2, beginPointZ);
                    v2.set(endPointX2, beginPointY2, beginPointZ);
                    v3.set(endPointX, beginPointY, beginPointZ);
                    v4.set(endPointX, endPointY, beginPointZ);
                    replaceObservation(channel, endIndex);                    
                    drawTrapezoid(action, 2, normal, v1, v2, v3, v4);
                }
                break;
            case STEP_CENTER:
                if (yDirection) {
                    v1.set(beginPointX, beginPointY, beginPointZ);
                    v2.set(beginPointX2, beginPointY2, beginPointZ);
                    v3.set(cx2, beginPointY2, beginPointZ);
                    v4.set(cx, beginPointY, beginPointZ);
                    replaceObservation(channel, beginIndex);
                    drawTrapezoid(action, 2, normal, v1, v2, v3, v4);
                    
                    v1.set(cx, endPointY, beginPointZ);
                    v2.set(cx2, endPointY2, beginPointZ);
                    v3.set(endPointX2, endPointY2, endPointZ);
                    v4.set(endPointX, endPointY, endPointZ);
                    replaceObservation(channel, endIndex);
                    drawTrapezoid(action, 2, normal, v1, v2, v3, v4);                    
                } else {
                    v1.set(beginPointX2, cy2, beginPointZ);
                    v2.set(beginPointX2, beginPointY2, beginPointZ);
                    v3.set(beginPointX, beginPointY, endPointZ);
                    v4.set(beginPointX, cy, endPointZ);
                    replaceObservation(channel, beginIndex);
                    drawTrapezoid(action, 2, normal, v1, v2, v3, v4);

                    v1.set(endPointX2, endPointY2, beginPointZ);
                    v2.set(endPointX2, cy2, beginPointZ);
                    v3.set(endPointX, cy, beginPointZ);
                    v4.set(endPointX, endPointY, beginPointZ);
                    replaceObservation(channel, endIndex);
                    drawTrapezoid(action, 2, normal, v1, v2, v3, v4);                    
                }                
                break;
        }
    }

    /**
     * Sends the normal and then the corners in the order given, five vertices per shape. Nothing
     * is drawn when the action's context is null. Mode 3 first sets the extrusion vector from the
     * inherited depth; every call in this file passes 2.
     */
    protected void drawTrapezoid(final Action action, int drawMode, Vec3d normal, Vec3d v1,
            Vec3d v2, Vec3d v3, Vec3d v4) {
        Channel channel = (Channel) action.getGraphicsContext();
        if (channel != null) {

            if (drawMode == 3)
                channel.setExtrusionVector(depth.x, depth.y, depth.z);

            channel.glBegin(drawMode);
            channel.glNormal(normal.x, normal.y, normal.z);
            channel.glVertex(v1.x, v1.y, v1.z);
            channel.glVertex(v2.x, v2.y, v2.z);
            channel.glVertex(v3.x, v3.y, v3.z);
            channel.glVertex(v4.x, v4.y, v4.z);

            // Close the loop
            channel.glVertex(v1.x, v1.y, v1.z);
            channel.glEnd();
        }
    }

    /**
     * Renders a band between two constant Y values, from beginX to endX.
     * 
     * @param channel the channel to render on
     * @param beginX Lower limit of X.
     * @param endX Upper limit of X.
     * @param beginZ Z value, treated as constant across the band.
     * @param upperY Y value of the upper edge of the band.
     * @param lowerY Y value of the lower edge of the band.
     * @param joinOn true if the edges of the band should be drawn as lines.
     * @param color the color of the lines.
     * @param lineWidth the width of lines.
     * @param stipplePat the stipple pattern of lines.
     * @param stippleFac the stipple factor of lines.
     * @param fillOn true if the shape of the band should be filled with color.
     * @param fillColor the color to fill the shape.
     */
    public static void drawConstantYBand(Channel channel, double beginX, double endX, double beginZ,
            double upperY, double lowerY, boolean joinOn, Color color, double lineWidth,
            int stipplePat, int stippleFac, boolean fillOn, Color fillColor) {

        // The fill goes out before the edge lines, with corners in the order upper-begin,
        // lower-begin, lower-end, upper-end.
        if (fillOn) {
            channel.glColor(fillColor);
            channel.glBegin(2);
            channel.glNormal(0, 0, 1);
            channel.glVertex(beginX, upperY, beginZ);
            channel.glVertex(beginX, lowerY, beginZ);
            channel.glVertex(endX, lowerY, beginZ);
            channel.glVertex(endX, upperY, beginZ);
            channel.glEnd();
        }

        // Without joinOn only the fill is drawn and no line state is changed.
        if (!joinOn)
            return;

        // Activate the stippling pattern
        if (stippleFac > 0) {
            channel.glEnable(6);
            channel.glLineStipple(stippleFac, (short) stipplePat);
        }
        // Width and color are set only here for the edge lines; the fill color set above stays
        // current until this call.
        channel.glLineWidth((float) lineWidth);
        channel.glColor(color);

        // Upper band line
        channel.glBegin(1);
        channel.glVertex((float) beginX, (float) upperY, (float) beginZ);
        channel.glVertex((float) endX, (float) upperY, (float) beginZ);
        channel.glEnd();

        // Lower band line
        channel.glBegin(1);
        channel.glVertex((float) beginX, (float) lowerY, (float) beginZ);
        channel.glVertex((float) endX, (float) lowerY, (float) beginZ);
        channel.glEnd();

        // The width is set to 1 rather than to any earlier value, and stippling is disabled only
        // under the same stippleFac condition that enabled it.
        channel.glLineWidth(1f);
        // Disable stippling
        if (stippleFac > 0)
            channel.glDisable(6);
    }

    /**
     * Renders a band between two constant X values, from beginY to endY.
     * 
     * @param channel the channel to render on
     * @param beginY Lower limit of Y.
     * @param endY Upper limit of Y.
     * @param beginZ Z value, treated as constant across the band.
     * @param upperX X value of the upper edge of the band.
     * @param lowerX X value of the lower edge of the band.
     * @param joinOn true if the edges of the band should be drawn as lines.
     * @param color the color of the lines.
     * @param lineWidth the width of lines.
     * @param stipplePat the stipple pattern of lines.
     * @param stippleFac the stipple factor of lines.
     * @param fillOn true if the shape of the band should be filled with color.
     * @param fillColor the color to fill the shape.
     */
    public static void drawConstantXBand(Channel channel, double beginY, double endY, double beginZ,
            double upperX, double lowerX, boolean joinOn, Color color, double lineWidth,
            int stipplePat, int stippleFac, boolean fillOn, Color fillColor) {

        // The corners are cast to float and go upper-begin, upper-end, lower-end, lower-begin.
        if (fillOn) {
            channel.glColor(fillColor);
            channel.glBegin(2);
            channel.glNormal(0, 0, 1);
            channel.glVertex((float) upperX, (float) beginY, (float) beginZ);
            channel.glVertex((float) upperX, (float) endY, (float) beginZ);
            channel.glVertex((float) lowerX, (float) endY, (float) beginZ);
            channel.glVertex((float) lowerX, (float) beginY, (float) beginZ);
            channel.glEnd();
        }

        // Line drawing below mirrors drawConstantYBand with the edges vertical at upperX and
        // lowerX.
        if (!joinOn)
            return;

        // Activate the stippling pattern
        if (stippleFac > 0) {
            channel.glEnable(6);
            channel.glLineStipple(stippleFac, (short) stipplePat);
        }
        channel.glLineWidth((float) lineWidth);
        channel.glColor(color);

        // Upper band line
        channel.glBegin(1);
        channel.glVertex((float) upperX, (float) beginY, (float) beginZ);
        channel.glVertex((float) upperX, (float) endY, (float) beginZ);
        channel.glEnd();

        // Lower band line
        channel.glBegin(1);
        channel.glVertex((float) lowerX, (float) beginY, (float) beginZ);
        channel.glVertex((float) lowerX, (float) endY, (float) beginZ);
        channel.glEnd();

        // Same width and stipple reset as in drawConstantYBand.
        channel.glLineWidth(1f);
        // Disable stippling
        if (stippleFac > 0)
            channel.glDisable(6);
    }

    @Override
    protected void renderPolylineGroup(ABuildAction buildAction, FilledLineConnector.PolylineGroup group,
            boolean fillOn) {
        Vector band;
        int polyLineCount = group.getPolylineCount();
        // An empty group draws nothing and leaves the style fields unchanged.
        if (polyLineCount <= 0) {
            return;
        }

        // Style comes from the group on every call, replacing values held from earlier groups.
        stipplePattern = group.getStipplePattern();
        stippleFactor = group.getStippleFactor();
        myLineWidth = (float) group.getLineWidth();
        myColor = group.getLineColor();
        myFillColor = group.getFillColor();
        // A connected pointX makes X the progression axis with the Y edges forming the band;
        // otherwise Y progresses and the X edges form the band.
        if (pointX.getConnection() != null) {
            yDirection = true;
        } else {
            yDirection = false;
        }

        // Cleared per group so a range from an earlier group cannot carry over when bandRange is
        // null.
        rangeMin = Double.NaN;
        rangeMax = Double.NaN;

        // The cast needs the progression axis connection to be a ContinuousRangeToNumericMapper,
        // and indexing needs at least two entries. Each non-NaN entry is mapped into drawing
        // coordinates; for example a range of NaN and 50 sets only rangeMax, to the mapped value
        // of 50.
        if (bandRange != null) {
            ContinuousRangeToNumericMapper m = (yDirection) ? (ContinuousRangeToNumericMapper) pointX
                    .getConnection() : (ContinuousRangeToNumericMapper) pointY.getConnection();

            if (!Double.isNaN(bandRange[0])) {
                rangeMin = m.getValue(bandRange[0]);
            }
            if (!Double.isNaN(bandRange[1])) {
                rangeMax = m.getValue(bandRange[1]);
            }
        }

        for (int i = 0; i < polyLineCount; i++) {
            band = group.getPolyline(i);
            // Null polylines are skipped.
            if (band != null) {
                // Per-band reset: the NaN second-edge begin values make the first index read as a
                // start point, and outOfRange from the previous band is cleared.
                beginPointX2 = Double.NaN;
                beginPointY2 = Double.NaN;
                outOfRange = false;

                // Fills, and step joins without risers, go through drawBand, which honours
                // myStepJoin; all other strokes use the continuous runs of drawPolylineBand.
                if (fillOn || (!myStepJoin && myJoinType != LINE)) {
                    drawBand(buildAction, band, fillOn);
                } else {
                    drawPolylineBand(buildAction, band);
                }
            }
        }

    }

}
