/*
 * Drives the grapher end to end under Robolectric. draw gives a Logic two function texts, attaches
 * a Graph and its display, then calls updateGraphics. After that, the Graph's x and y arrays hold
 * sampled points, one row per function.
 */
package it.torbenix.meltania.grapher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GraphModuleTest {

	private Graph draw(String f, String g) {
		Logic logic = new Logic(RuntimeEnvironment.getApplication());
		logic.setText1(f);
		logic.setText2(g);
		Graph graph = new Graph();
		logic.setGraph(graph);
		logic.setGraphDisplay(graph.getGraph(RuntimeEnvironment.getApplication()));
		logic.updateGraphics();
		return graph;
	}

	@Test
	public void evaluatesEachFunctionOverTheVisibleRange() {
		Graph graph = draw("x^2", "");
		int n = GraphModule.PUNTI;
		// Index 0 is x = -10 and index PUNTI is x = 10, so each row holds PUNTI + 1 samples and
		// n/2 falls on x = 0.
		assertEquals(-10, graph.x[0][0], 0);
		assertEquals(100, graph.y[0][0], 1e-9);
		assertEquals(0, graph.y[0][n / 2], 1e-9);
		assertEquals(10, graph.x[0][n], 0);
		assertEquals(100, graph.y[0][n], 1e-9);
		assertNull(graph.x[1]);
	}

	@Test
	public void breaksTheLineWhereTheFunctionIsUndefined() {
		Graph graph = draw("1/x", "sqrt(x)");
		int n = GraphModule.PUNTI;
		// Points where the function has no value are stored as NaN: 1/x at x = 0 here, and sqrt at
		// x = -10 two lines below.
		assertTrue(Double.isNaN(graph.y[0][n / 2]));
		assertEquals(-0.1, graph.y[0][0], 1e-9);
		assertTrue(Double.isNaN(graph.y[1][0]));
		assertEquals(Math.sqrt(10), graph.y[1][n], 1e-9);
	}

	@Test
	public void aFunctionThatDoesNotParseIsLeftOut() {
		Graph graph = draw("x+", "x");
		assertNull(graph.y[0]);
		assertEquals(10, graph.y[1][GraphModule.PUNTI], 1e-9);
		// A null second text leaves its row null, as an empty one does.
		assertNull(draw("x", null).y[1]);
	}
}
