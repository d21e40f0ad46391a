/*
 * About tab that builds its text view in code, with 16 dp padding, HTML text from a resource and a
 * link movement method so the links in it respond to taps.
 */
package it.torbenix.meltania.preferences;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import it.meltania.R;

// terza tab delle impostazioni: informazioni sull'applicazione
public class AboutFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView about = new TextView(getActivity());
		// Density converts dp to pixels: 16 dp on a density-2 screen gives 32 pixels.
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		about.setPadding(padding, padding, padding, padding);
		about.setText(Html.fromHtml(getString(R.string.about_text)));
		about.setMovementMethod(LinkMovementMethod.getInstance());
		return about;
	}
}
