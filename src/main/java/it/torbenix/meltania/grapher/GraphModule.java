package it.torbenix.meltania.grapher;

import libs.expr.Expr;
import libs.expr.Parser;
import libs.expr.SyntaxException;
import libs.expr.Variable;

/**
 * Calcola f(x) e g(x) sull'intervallo visibile del grafico e le passa al display.
 */
public class GraphModule {

	static final int PUNTI = 500;
	private Logic mLogic;

	public GraphModule(Logic logic) {
		mLogic = logic;
	}

	public void updateGraphCatchErrors(Graph graph) {
		String[] funzioni = { mLogic.getText1(), mLogic.getText2() };
		for (int s = 0; s < funzioni.length; s++) {
			try {
				updateGraph(graph, s, funzioni[s]);
			} catch (SyntaxException e) {
				// una funzione non valida non viene disegnata
				graph.x[s] = graph.y[s] = null;
			}
			mLogic.mGraphDisplay.setSeries(s, graph.x[s], graph.y[s]);
		}
		mLogic.mGraphDisplay.repaint();
	}

	private void updateGraph(Graph graph, int s, String funzione) throws SyntaxException {
		graph.x[s] = graph.y[s] = null;
		if (funzione.isEmpty()) {
			return;
		}
		Variable x = Variable.make("x");
		Expr expr = Parser.parse(funzione);
		double[] xs = new double[PUNTI + 1];
		double[] ys = new double[PUNTI + 1];
		for (int i = 0; i <= PUNTI; i++) {
			xs[i] = graph.minX + (graph.maxX - graph.minX) * i / PUNTI;
			x.setValue(xs[i]);
			ys[i] = expr.value();
			// dove la funzione non e' definita o va all'infinito la linea si interrompe
			if (Double.isInfinite(ys[i])) {
				ys[i] = Double.NaN;
			}
		}
		graph.x[s] = xs;
		graph.y[s] = ys;
	}
}
