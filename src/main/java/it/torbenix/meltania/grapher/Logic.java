/*
 * Links a Graph, a GraphModule and a chart view, and keeps two text values. The constructor builds
 * its GraphModule and passes itself to it. setGraph should run before updateGraphics, which hands
 * the stored graph to that module.
 */
package it.torbenix.meltania.grapher;

import android.content.Context;

import org.achartengine.GraphicalView;

public class Logic {

    private GraphModule mGraphModule;
    private Graph mGraph;
    GraphicalView mGraphDisplay;
    private String text1;
    private String text2;

    public interface Listener {

        void onDeleteModeChange();
    }

    Logic(Context context) {
        context.getResources();
        mGraphModule = new GraphModule(this);// dici che logic contiene
        // graphmodule()
        context.getApplicationContext();

    }

    public void setGraphDisplay(GraphicalView graphDisplay) {
        mGraphDisplay = graphDisplay;
    }

    public void setGraph(Graph g) {
        mGraph = g;
    }

    /**
     * mGraph stays null until setGraph is called, and it is forwarded as it is.
     */
    public void updateGraphics() {
        mGraphModule.updateGraphCatchErrors(mGraph);
    }

    public GraphModule getGraphModule() {
        return mGraphModule;
    }

    public void setText1(String text) {
        text1 = text;
    }

    /**
     * A value that was never set, or was set to null, is stored as the empty string, so this
     * getter never returns null.
     */
    public String getText1() {
        if (text1 != null) {
            return text1;
        } else {
            text1 = "";
        }
        return text1;
    }

    public void setText2(String text) {
        text2 = text;
    }

    /**
     * Uses the same null-to-empty rule as getText1.
     */
    public String getText2() {
        if (text2 != null) {
            return text2;
        } else {
            text2 = "";
        }
        return text2;
    }
}
