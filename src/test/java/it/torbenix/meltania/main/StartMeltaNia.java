/*
 * Runs as a JUnit test with native graphics. The activity is created, resumed and made visible,
 * and its view tree is dumped to standard output. It is then measured and laid out at exactly
 * 480×800 and drawn into a bitmap of that size.
 */
package it.torbenix.meltania.main;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// Starts MeltaNia in its host Robolectric (README: "Start the program"): prints what the
// first screen shows and saves a screenshot of it to target/meltania-start.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMeltaNia {

	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
		View root = activity.getWindow().getDecorView();
		System.out.println("MeltaNia: " + activity.getSupportActionBar().getTitle());
		print(root, "");
		// Exact specs give the decor view the same fixed size as the bitmap, whatever the test
		// display is, so the whole screen fits the image.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/meltania-start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/meltania-start.png");
	}

	private static void print(View view, String indent) {
		// An invisible or gone view is skipped with all its children. Only text views with text
		// are printed, indented two more spaces per level.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
