/*
 * Types functions into the grapher screen and checks what draw does. Native graphics mode lets the
 * plot be rendered into a bitmap. openGrapher selects drawer item 3 and presses the given keys;
 * the grapher_gx_input id means focusing the g(x) field instead of a click. It then presses draw.
 * With valid input, the started intent is replayed into GrapherActivity and its pixels are
 * counted; with unbalanced brackets, no activity starts and an error message shows.
 */
package it.torbenix.meltania.grapher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import it.meltania.R;
import it.torbenix.meltania.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GrapherTest {

	private MainActivity openGrapher(int... keys) {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		((ListView) activity.findViewById(R.id.left_navigation_drawer)).performItemClick(null, 3, 3);
		// One second of looper time lets the screen switch finish before any key is pressed.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		for (int key : keys) {
			if (key == R.id.grapher_gx_input) {
				// Keys after this go into g(x), and keys before it fill f(x).
				activity.findViewById(key).requestFocus();
			} else {
				activity.findViewById(key).performClick();
			}
		}
		activity.findViewById(R.id.grapher_draw_button).performClick();
		ShadowLooper.idleMainLooper();
		return activity;
	}

	@Test
	public void drawsTheFunctionsTyped() throws Exception {
		MainActivity activity = openGrapher(R.id.bottone_x_grapher, R.id.bottone_potenza_grapher, R.id.bottone_due,
				R.id.grapher_gx_input, R.id.bottone_seno, R.id.bottone_x_grapher, R.id.bottone_chiusa_parentesi_grapher);
		Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
		// Robolectric only records the intent, so it is used here to build GrapherActivity by
		// hand.
		GrapherActivity grapher = Robolectric.buildActivity(GrapherActivity.class, intent).setup().get();
		ShadowLooper.idleMainLooper();

		View graph = grapher.findViewById(android.R.id.content);
		Bitmap bitmap = Bitmap.createBitmap(graph.getWidth(), graph.getHeight(), Bitmap.Config.ARGB_8888);
		graph.draw(new Canvas(bitmap));
		// The render is also saved as target/grapher.png to look at by eye; the target directory
		// has to exist or the stream throws.
		try (FileOutputStream out = new FileOutputStream("target/grapher.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Counts pixels that are exactly blue or exactly red. More than 100 of each shows that
		// f(x), drawn blue, and g(x), drawn red, are both on the plot.
		int blue = 0, red = 0;
		for (int x = 0; x < bitmap.getWidth(); x++) {
			for (int y = 0; y < bitmap.getHeight(); y++) {
				blue += bitmap.getPixel(x, y) == Color.BLUE ? 1 : 0;
				red += bitmap.getPixel(x, y) == Color.RED ? 1 : 0;
			}
		}
		assertTrue("f(x) = x^2 drawn", blue > 100);
		assertTrue("g(x) = sin(x) drawn", red > 100);
	}

	@Test
	public void unbalancedBracketsShowTheErrorAndOpenNothing() {
		MainActivity activity = openGrapher(R.id.bottone_aperta_parentesi, R.id.bottone_x_grapher);
		assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
		ViewGroup frm = (ViewGroup) activity.findViewById(R.id.frm);
		TextView crouton = (TextView) frm.getChildAt(frm.getChildCount() - 1);
		// The message is the last child of frm, prefixed with the name of the function at fault.
		assertEquals("f(x): " + activity.getString(R.string.GRAPH_ERROR_parentesi_sbilanciate), crouton.getText().toString());
		// the crouton hides itself after 1.5 s, so the next test finds none
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
	}
}
