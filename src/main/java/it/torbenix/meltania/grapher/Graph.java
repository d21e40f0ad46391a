package it.torbenix.meltania.grapher;

import android.content.Context;

import org.achartengine.GraphicalView;

/**
 * Intervallo visibile del grafico e punti calcolati di f(x) (serie 0) e g(x) (serie 1).
 */
public class Graph {

	double minX = -10, maxX = 10, minY = -10, maxY = 10;
	final double[][] x = new double[2][];
	final double[][] y = new double[2][];

	public GraphicalView getGraph(Context context) {
		GraphicalView view = new GraphicalView(context);
		view.setRange(minX, maxX, minY, maxY);
		return view;
	}
}
