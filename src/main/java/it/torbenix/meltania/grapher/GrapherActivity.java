/*
 * Plots the two functions passed as the text1 and text2 extras. It loads them into Logic, links
 * Logic to a new graph and its view, shows that view and then has Logic draw.
 */
package it.torbenix.meltania.grapher;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import org.achartengine.GraphicalView;

/**
 * Disegna le funzioni f(x) e g(x) ricevute da GrapherFragment (extras text1 e text2).
 */
public class GrapherActivity extends ActionBarActivity {

	private Logic mLogic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mLogic = new Logic(this);
		mLogic.setText1(getIntent().getStringExtra("text1"));
		mLogic.setText2(getIntent().getStringExtra("text2"));

		Graph graph = new Graph();
		GraphicalView graphDisplay = graph.getGraph(this);
		mLogic.setGraph(graph);
		mLogic.setGraphDisplay(graphDisplay);
		setContentView(graphDisplay);
		mLogic.updateGraphics();
	}
}
