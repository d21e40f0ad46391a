/*
 * Stand-in for AChartEngine's GraphicalView (the library is not served): a plain chart view
 * that draws the axes of a visible range and the line series handed to it (a NaN point breaks a line).
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class GraphicalView extends View {

	private static final int[] COLORS = { Color.BLUE, Color.RED };
	private final double[][] seriesX = new double[COLORS.length][];
	private final double[][] seriesY = new double[COLORS.length][];
	private double minX, maxX, minY, maxY;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * AChartEngine's GraphicalView takes the chart to draw here; this stub takes only a context,
	 * with data from setRange and setSeries.
	 */
	public GraphicalView(Context context) {
		super(context);
		setBackgroundColor(Color.WHITE);
	}

	public void setRange(double minX, double maxX, double minY, double maxY) {
		this.minX = minX;
		this.maxX = maxX;
		this.minY = minY;
		this.maxY = maxY;
	}

	public void setSeries(int index, double[] x, double[] y) {
		seriesX[index] = x;
		seriesY[index] = y;
	}

	public void repaint() {
		postInvalidate();
	}

	private float toPixelX(double x) {
		return (float) ((x - minX) / (maxX - minX) * getWidth());
	}

	private float toPixelY(double y) {
		// clamped so that values far off the range still give a drawable line
		double p = (maxY - y) / (maxY - minY) * getHeight();
		return (float) Math.max(-getHeight(), Math.min(2 * getHeight(), p));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		paint.setColor(Color.GRAY);
		canvas.drawLine(0, toPixelY(0), getWidth(), toPixelY(0), paint);
		canvas.drawLine(toPixelX(0), 0, toPixelX(0), getHeight(), paint);
		paint.setStrokeWidth(4);
		for (int s = 0; s < COLORS.length; s++) {
			if (seriesX[s] == null) {
				continue;
			}
			Path path = new Path();
			boolean start = true;
			for (int i = 0; i < seriesX[s].length; i++) {
				if (Double.isNaN(seriesY[s][i])) {
					start = true;
				} else if (start) {
					path.moveTo(toPixelX(seriesX[s][i]), toPixelY(seriesY[s][i]));
					start = false;
				} else {
					path.lineTo(toPixelX(seriesX[s][i]), toPixelY(seriesY[s][i]));
				}
			}
			paint.setColor(COLORS[s]);
			canvas.drawPath(path, paint);
		}
	}
}
