/*
 * Turns a number into a color by blending linearly between stops, each a value paired with a
 * color. getColor returns the first color at or below the first stop and the last color at or
 * above the last stop. The stops must ascend for its segment search to work.
 */
package com.ralnoro.graphics.util.cell.tilechart;

import java.awt.Color;

class GradientColorMapper {

	private transient double[] valueList;
	private transient Color[] colorList;

	public GradientColorMapper(double[] values, Color[] colors) {

		if (values == null) {

			// Spread the colors evenly over [0, 1]
			int num = colors.length;
			// With no values, stop ii gets ii/(num-1), so three colors land at 0, 0.5 and 1, and a
			// single color lands at 0.
			double[] nv = new double[num];
			for (int ii = 0; ii < num; ii++) {
				nv[ii] = (num > 1) ? (double) ii / (double) (num - 1) : 0.0;
			}
			values = nv;

		}

		if (values.length != colors.length) {
			// error
		}

		this.valueList = values;
		this.colorList = colors;

	}

	public GradientColorMapper(double value1, double value2, Color color1,
			Color color2) {

		valueList = new double[2];
		colorList = new Color[2];
		valueList[0] = value1;
		valueList[1] = value2;
		colorList[0] = color1;
		colorList[1] = color2;

	}

	protected synchronized Color getColor(double atValue) {

		if (atValue <= valueList[0]) {
			return colorList[0];
		}
		if (atValue >= valueList[valueList.length - 1]) {
			return colorList[colorList.length - 1];
		}

		int position = 0;
		// Finds the segment whose upper stop exceeds atValue; the end checks above keep position
		// below the last index.
		while (atValue >= valueList[position + 1]) {
			position++;
		}

		double v1 = valueList[position];
		Color c1 = colorList[position];
		double c1r = c1.getRed();
		double c1g = c1.getGreen();
		double c1b = c1.getBlue();
		double v2 = valueList[position + 1];
		Color c2 = colorList[position + 1];
		double c2r = c2.getRed();
		double c2g = c2.getGreen();
		double c2b = c2.getBlue();
		double red, green, blue;

		// Each channel moves by the fraction of the segment covered: with stops 0 and 1, red 0 and
		// 200, and value 0.25, red comes out as 50.
		red = ((atValue - v1) / (v2 - v1)) * (c2r - c1r) + c1r;
		green = ((atValue - v1) / (v2 - v1)) * (c2g - c1g) + c1g;
		blue = ((atValue - v1) / (v2 - v1)) * (c2b - c1b) + c1b;

		// Divided by 255 because the float Color constructor takes channels in 0..1.
		return (new Color((float) (red / 255.0), (float) (green / 255.0),
				(float) (blue / 255.0)));
	}

}
