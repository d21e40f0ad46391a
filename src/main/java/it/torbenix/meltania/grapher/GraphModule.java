package it.torbenix.meltania.grapher;

public class GraphModule {
	public GraphModule(Logic logic) {}
	public void updateGraphCatchErrors(Graph graph) {}
}
