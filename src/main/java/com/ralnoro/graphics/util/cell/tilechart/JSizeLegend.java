/*
 * Draws a compact legend: a light-colored square, a two-headed vertical arrow beside its left
 * edge, a two-headed horizontal arrow below it, and an optional text label. paint sizes the square
 * from the component's bounds, the measured label and the placement, positions it and draws the
 * arrows. It then passes the layout to drawLabel, which renders the text through a Channel that
 * updateChannel maps to pixel coordinates. getPreferredSize makes the same space sums without
 * painting. The label is cut to 20 characters when set.
 */
package com.ralnoro.graphics.util.cell.tilechart;

import com.ralnoro.graphics.components.ShadowStyle;
import com.ralnoro.graphics.components.TextStyle;
import com.ralnoro.graphics.util.gl.Channel;
import com.ralnoro.graphics.util.gtk.gl.RasterLabel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

public class JSizeLegend extends JComponent {
	String label;
	/**
	 * Text that is actually measured and drawn; the constructor and setLabel keep it equal to
	 * truncateLabel of label.
	 */
	String displayLabel;
	/**
	 * Only compared against TOP; every other value gives the layout that placement alone picks.
	 */
	int labelPlacement = SwingConstants.SOUTH;
	TextStyle labelStyle = new TextStyle();
	/**
	 * Expected to be NORTH, EAST, SOUTH or WEST; any other value leaves the square's left edge at
	 * the center x and the top margin, and no label is drawn.
	 */
	int placement = SwingConstants.SOUTH;
	final int margin = 5;
	/**
	 * Upper bound on the square's side, and the side that getPreferredSize asks room for.
	 */
	final int idealSquareSize = 35;
	/**
	 * Gap between the square's bottom edge and the horizontal arrow.
	 */
	final int arrowSpace = 5;
	/**
	 * Reach of each arrowhead from its tip, in pixels along both axes.
	 */
	final int arrowSize = 3;

	/**
	 * label must not be null, because truncateLabel reads its length.
	 */
	public JSizeLegend(String label, int placement) {
		super();
		this.label = label;
		displayLabel = truncateLabel(label);
		this.placement = placement;
	}

	public JSizeLegend() {
		this("", SwingConstants.SOUTH);
	}

	public JSizeLegend(String label) {
		this(label, SwingConstants.SOUTH);
	}

	/**
	 * Works in local coordinates from (0,0), so insets play no part in placing the square.
	 */
	public void paint(Graphics g) {

		super.paint(g);
		Graphics2D g2 = (Graphics2D) g;
		Rectangle b = new Rectangle(0, 0, getWidth(), getHeight());
		int squareULX = (int) b.getCenterX();
		int squareULY = margin;

		double w = b.getWidth();
		double h = b.getHeight();

		Rectangle2D labelBB;
		// A hidden label measures as an empty rectangle, so it takes no room in the sizing below.
		g2.setFont(labelStyle.getFont());
		if (labelStyle.isVisible())
			labelBB = g2.getFont().getStringBounds(displayLabel,
					g2.getFontRenderContext());
		else
			labelBB = new Rectangle2D.Double();

		int squareSize = 0;
		if (placement == SwingConstants.SOUTH
				|| placement == SwingConstants.NORTH) {
			// Vertical layouts take the label height out of the height: a 100x80 component with a
			// 15-pixel label gives min(100-21, 80-15-21) = 44, which the cap then lowers to 35.
			squareSize = Math
					.min((int) (w - 10 - arrowSize * 2 - arrowSpace), (int) (h
							- labelBB.getHeight() - 10 - arrowSize * 2 - arrowSpace));

			squareSize = Math.min(squareSize, idealSquareSize);

		} else {
			// Side layouts take the label height out of the width instead, since the label sits
			// beside the square.
			squareSize = Math.min(
					(int) (w - labelBB.getHeight() - 10 - arrowSize * 2 - arrowSpace),
					(int) (h - 10 - arrowSize * 2 - arrowSpace));
			squareSize = Math.min(squareSize, idealSquareSize);
		}
		// Compute the positions of the square and arrows

		switch (placement) {
		case SwingConstants.NORTH:
			squareULX -= squareSize / 2;
			// The square is centered vertically and shifted down by arrowSpace, leaving the top
			// strip for the label.
			squareULY = (b.y + b.height / 2) - (squareSize / 2) + arrowSpace;
			break;
		case SwingConstants.EAST:
			// With a top label, the square's left edge meets the left edge of a label centered in
			// the component. Otherwise it sits at x = 8, so the vertical arrow at x = 3 keeps its
			// heads, spanning 0 to 6, inside the left edge.
			if (labelPlacement == SwingConstants.TOP)
				squareULX = (int) ((b.getWidth() / 2.0) - (labelBB.getWidth() / 2.0));
			else
				squareULX = margin + arrowSize;
			squareULY = (int) ((b.getHeight() / 2.0) - (squareSize / 2));
			break;
		case SwingConstants.SOUTH:
			squareULX -= squareSize / 2;
			// The square moves to the vertical center only when the label is on top; otherwise it
			// stays at the top margin with the label below.
			if (labelPlacement == SwingConstants.TOP) {
				squareULY = (b.y + b.height / 2) - (squareSize / 2);
			}
			break;
		case SwingConstants.WEST:
			// A top label leaves the square centered; otherwise the square sits flush right, one
			// pixel inside the margin, freeing the left strip for the label.
			if (labelPlacement == SwingConstants.TOP) {
				squareULX = b.x + (b.width / 2) - (squareSize / 2);
			} else {
				squareULX = (int) b.getX() + (int) b.getWidth() - squareSize
						- margin - 1;
			}
			squareULY = (int) ((b.getHeight() / 2.0) - (squareSize / 2));
			break;
		}

		// Color in the square and add the vertical and horizontal arrows
		g2.setColor(new Color(208, 217, 237));
		// In very small components squareSize can reach zero or below, and then neither the fill
		// nor the outline draws anything.
		g2.fillRect(squareULX, squareULY, squareSize, squareSize);
		g2.setColor(Color.black);
		g2.drawRect(squareULX, squareULY, squareSize, squareSize);
		// Vertical arrow 5 pixels left of the square, spanning its full side, with a head pointing
		// up at the top and down at the bottom.
		Point p1 = new Point(squareULX - 5, squareULY);
		Point p2 = new Point(squareULX - 5, squareULY + squareSize);
		g2.setColor(new Color(0.0f, 0.0f, 0.0f));
		g2.drawLine(p1.x, p1.y, p2.x, p2.y);
		int[] xp = new int[3];
		int[] yp = new int[3];
		xp[0] = p1.x - arrowSize;
		yp[0] = p1.y + arrowSize;
		xp[1] = p1.x;
		yp[1] = p1.y;
		xp[2] = p1.x + arrowSize;
		yp[2] = p1.y + arrowSize;
		g2.drawPolygon(xp, yp, 3);
		g2.fillPolygon(xp, yp, 3);
		xp[0] = p2.x - arrowSize;
		yp[0] = p2.y - arrowSize;
		xp[1] = p2.x;
		yp[1] = p2.y;
		xp[2] = p2.x + arrowSize;
		yp[2] = p2.y - arrowSize;
		g2.drawPolygon(xp, yp, 3);
		g2.fillPolygon(xp, yp, 3);

		// The same points and arrays are reused for the horizontal arrow, arrowSpace below the
		// square, with heads pointing left and right.
		p1.x = squareULX;
		p1.y = squareULY + squareSize + arrowSpace;
		p2.x = squareULX + squareSize;
		p2.y = p1.y;

		g2.drawLine(p1.x, p1.y, p2.x, p2.y);
		xp[0] = p1.x + arrowSize;
		yp[0] = p1.y + arrowSize;
		xp[1] = p1.x;
		yp[1] = p1.y;
		xp[2] = p1.x + arrowSize;
		yp[2] = p1.y - arrowSize;
		g2.drawPolygon(xp, yp, 3);
		g2.fillPolygon(xp, yp, 3);
		xp[0] = p2.x - arrowSize;
		yp[0] = p2.y + arrowSize;
		xp[1] = p2.x;
		yp[1] = p2.y;
		xp[2] = p2.x - arrowSize;
		yp[2] = p2.y - arrowSize;
		g2.drawPolygon(xp, yp, 3);
		g2.fillPolygon(xp, yp, 3);

		// Only the square's x position and size reach drawLabel; the label's y positions come from
		// the margins and bounds.
		drawLabel(g, b, squareULX, squareSize, labelBB);

	}

	/**
	 * Builds a new Channel on each call. The switch on placement and labelPlacement picks the
	 * text's anchor point, matching the room paint left free.
	 */
	private void drawLabel(Graphics g, Rectangle b, int squareULX,
			int squareSize, Rectangle2D labelBB) {

		if (!labelStyle.isVisible())
			return;

		ShadowStyle shadow = labelStyle.getShadowStyle();

		Channel ch = new Channel(this, 2);
		ch.glEnable(14);
		// Establish the GL coordinate system of the channel
		updateChannel(ch, getBounds().width, getBounds().height);
		ch.setSingleBufferGraphics(g);

		// In every branch the shadow offsets are read in px and cast to whole pixels.
		switch (placement) {
		case SwingConstants.NORTH:
			// The label is centered on the square's middle: squareULX 30, squareSize 35 and a
			// 40-pixel label give x = 30 + 17 - 20 = 27, with squareSize / 2 rounded down.
			RasterLabel.drawRasterLabel(ch, displayLabel,
					labelStyle.getColor(), 0.0, 0,
					0, false, false, b.width, b.height,
					labelStyle.getFont(), null, shadow.isVisible(),
					shadow.getColor(), (int) shadow.getOffsetX()
							.getMagnitude("px"), (int) shadow
							.getOffsetY().getMagnitude("px"),
					squareULX + squareSize / 2 - labelBB.getWidth() / 2.0,
					margin - 1, 0.0);
			break;
		case SwingConstants.EAST:
			// A top label is centered on the square at the top margin. Otherwise the text is
			// anchored near the right edge at half the height, opposite the square at the left
			// margin.
			if (labelPlacement == SwingConstants.TOP)
				RasterLabel.drawRasterLabel(ch, displayLabel, labelStyle
						.getColor(), 0.0, 0,
						0, false, false, b.width, b.height,
						labelStyle.getFont(), null, shadow.isVisible(), shadow
								.getColor(), (int) shadow.getOffsetX()
								.getMagnitude("px"), (int) shadow
								.getOffsetY().getMagnitude("px"),
						(int) (squareULX + squareSize / 2 - labelBB.getWidth() / 2.0),
						margin, 0.0);
			else {
				RasterLabel.drawRasterLabel(ch, displayLabel, labelStyle
						.getColor(), -90.0, 2,
						1, false, false, b.width, b.height,
						labelStyle.getFont(), null, shadow.isVisible(), shadow
								.getColor(), (int) shadow.getOffsetX()
								.getMagnitude("px"), (int) shadow
								.getOffsetY().getMagnitude("px"),
						b.getWidth() - margin + 2.0, b.getHeight() / 2.0, 0.0);
			}
			break;
		case SwingConstants.SOUTH:
			// A top label sits at the top margin as with NORTH; otherwise its anchor y is height -
			// 1, at the bottom edge below the square.
			if (labelPlacement == SwingConstants.TOP)
				RasterLabel.drawRasterLabel(ch, displayLabel, labelStyle
						.getColor(), 0.0, 0,
						0, false, false, b.width, b.height,
						labelStyle.getFont(), null, shadow.isVisible(), shadow
								.getColor(), (int) shadow.getOffsetX()
								.getMagnitude("px"), (int) shadow
								.getOffsetY().getMagnitude("px"),
						squareULX + squareSize / 2 - labelBB.getWidth() / 2.0,
						margin - 1, 0.0);
			else
				RasterLabel.drawRasterLabel(ch, displayLabel, labelStyle
						.getColor(), 0.0, 0,
						3, false, false, b.width, b.height,
						labelStyle.getFont(), null, shadow.isVisible(), shadow
								.getColor(), (int) shadow.getOffsetX()
								.getMagnitude("px"), (int) shadow
								.getOffsetY().getMagnitude("px"),
						squareULX + squareSize / 2 - labelBB.getWidth() / 2.0,
						b.height - 2 + 1, 0.0);
			break;
		case SwingConstants.WEST:
			// A top label is centered over the full width; otherwise it is anchored at x = -1 and
			// half the height, in the strip left of the flush-right square.
			if (labelPlacement == SwingConstants.TOP)
				RasterLabel.drawRasterLabel(ch, displayLabel, labelStyle
						.getColor(), 0.0, 0,
						0, false, false, b.width, b.height,
						labelStyle.getFont(), null, shadow.isVisible(), shadow
								.getColor(), (int) shadow.getOffsetX()
								.getMagnitude("px"), (int) shadow
								.getOffsetY().getMagnitude("px"),
						(int) (b.getWidth() / 2.0 - labelBB.getWidth() / 2.0),
						margin, 0.0);
			else
				RasterLabel.drawRasterLabel(ch, displayLabel, labelStyle
						.getColor(), 90.0, 0,
						1, false, false, b.width, b.height,
						labelStyle.getFont(), null, shadow.isVisible(), shadow
								.getColor(), (int) shadow.getOffsetX()
								.getMagnitude("px"), (int) shadow
								.getOffsetY().getMagnitude("px"),
						-1.0, b.getHeight() / 2.0, 0.0);
			break;
		}
	}

	/**
	 * Labels over 20 characters keep their first 17 and gain three dots, so the result is exactly
	 * 20 long; a 25-character label loses 8 characters. Shorter labels come back unchanged.
	 */
	private String truncateLabel(String l) {
		final int LABEL_MAX_LENGTH = 20;
		String tl;
		tl = l;
		if (l.length() > LABEL_MAX_LENGTH) {
			tl = l.substring(0, LABEL_MAX_LENGTH - 3) + "...";
		}
		return tl;
	}

	/**
	 * Only the Dimension object from super is reused; both of its values are overwritten by the
	 * sums below, and the insets are added last.
	 */
	public Dimension getPreferredSize() {

		Dimension drc = super.getPreferredSize();

		Graphics2D g2 = (Graphics2D) getGraphics();
		// getGraphics is null until the component is displayable, so a throwaway 10x10 image lends
		// a font render context for measuring.
		if (g2 == null) {
			BufferedImage bi = new BufferedImage(10, 10,
					BufferedImage.TYPE_INT_RGB);
			g2 = (Graphics2D) bi.getGraphics();
		}

		Rectangle2D labelBB = labelStyle.getFont().getStringBounds(
				displayLabel, g2.getFontRenderContext());
		g2.dispose();

		// 35 + 10 + 6 + 5 + 2 gives 58 pixels each way before the label is added.
		drc.width = idealSquareSize + 2 * margin + 2 * arrowSize + arrowSpace + 2;
		drc.height = idealSquareSize + 2 * margin + 2 * arrowSize + arrowSpace + 2;

		// A top label, or a NORTH or SOUTH layout, stacks the label: its height is added and its
		// width may widen the box. Side layouts turn the label, so its height adds to the width
		// and its width may raise the height.
		if (labelPlacement == SwingConstants.TOP) {
			drc.width = Math.max(drc.width, (int) labelBB.getWidth());
			drc.height += (int) labelBB.getHeight();
		} else {
			if (placement == SwingConstants.SOUTH
					|| placement == SwingConstants.NORTH) {
				drc.width = Math.max(drc.width, (int) labelBB.getWidth());
				drc.height += (int) labelBB.getHeight();
			} else {
				drc.width += (int) labelBB.getHeight();
				drc.height = Math.max(drc.height, (int) labelBB.getWidth());
			}
		}

		Insets in = getInsets();

		drc.width += in.left + in.right;
		drc.height += in.top + in.bottom;

		return drc;
	}

	public int getPlacement() {
		return placement;
	}

	public void setPlacement(int placement) {
		this.placement = placement;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Also refreshes displayLabel, so label must not be null; the new text shows on the next
	 * paint.
	 */
	public void setLabel(String label) {
		this.label = label;
		displayLabel = truncateLabel(label);
	}

	public TextStyle getLabelStyle() {
		return labelStyle;
	}

	/**
	 * paint and getPreferredSize read this style on every call, so changes to the shared object
	 * show on the next paint or layout.
	 */
	public void setLabelStyle(TextStyle labelStyle) {
		this.labelStyle = labelStyle;
	}

	public int getLabelPlacement() {
		return this.labelPlacement;
	}

	public void setLabelPlacement(int placement) {
		this.labelPlacement = placement;
	}

	private static void updateChannel(Channel channel, int width, int height) {

		// Zero or negative sizes are raised to 1 so the viewport and the orthographic range keep a
		// nonzero extent.
		if (width <= 0)
			width = 1;
		if (height <= 0)
			height = 1;

		channel.glDisable(27);

		// Establish the viewport to match the target graphics context
		channel.glViewport(0, 0, width, height);

		// Establish the GL model view coordinate system
		// This is an orthographic projection with the size of the graphics
		// context 1:1 in screen pixels and the origin in the upper left corner
		channel.glOrtho(0.0, width, height, 0.0, -1.0, 1.0);
		channel.gluLookAt(0.0, 0.0, 0.0, 0.5, 0.0, 0.0, 0.0);

		channel.glDisable(4);
		channel.glDisable(3);

	}

}
