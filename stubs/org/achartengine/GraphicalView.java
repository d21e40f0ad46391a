package org.achartengine;

import android.content.Context;
import android.view.View;

public class GraphicalView extends View {
	public GraphicalView(Context context) { super(context); }
}
