/*
 * Builds the general settings screen from one of four preference XML resources, chosen by tablet
 * flag and Android version. The fragment listens for clicks on three optional entries and for
 * changes on three checkboxes. A checkbox change either navigates up or reapplies the preferences
 * to the host activity shortly afterwards. Clicks open a confirmation dialog, the material design
 * dialog or ThemesActivity for a result. The dialog's positive button resets the tutorial flags
 * and counters in a private preferences file.
 */
package it.torbenix.meltania.preferences;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.support.v4.app.NavUtils;
import android.support.v4.preference.PreferenceFragment;

import it.meltania.R;
import it.torbenix.meltania.main.MainActivity;
import it.torbenix.meltania.utils.DialogFactory;

public class PreferencesFragmentGeneral extends PreferenceFragment implements
		Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener,
		DialogInterface.OnClickListener {

	private Preference restoreTutorials;
	private CheckBoxPreference fullScreenOn;
	private CheckBoxPreference diabilitaAutoRotate;
	private CheckBoxPreference keepScreenOn;
	private Preference materialDesignPref;
	private Preference themes;
	private boolean isTablet;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		isTablet = getResources().getBoolean(R.bool.isTablet);
		// si sceglie il file delle preferenze in base al tipo di device
		// (tablet o no) e alla versione di android (SDK > 19 o no)
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
			if (isTablet)
				addPreferencesFromResource(R.xml.preferences_general_tablet_v21);
			else
				addPreferencesFromResource(R.xml.preferences_general_v21);
		} else {
			if (isTablet)
				addPreferencesFromResource(R.xml.preferences_general_tablet);
			else
				addPreferencesFromResource(R.xml.preferences_general);
		}

		// The three plain entries may be absent from some of the XML files, hence the null checks
		// before wiring them below.
		restoreTutorials = (Preference) findPreference("restoreTutorials");
		materialDesignPref = (Preference) findPreference("materialDesign");
		themes = (Preference) findPreference("themes");

		fullScreenOn = (CheckBoxPreference) findPreference("fullScreenOn");
		keepScreenOn = (CheckBoxPreference) findPreference("keepScreenOn");
		diabilitaAutoRotate = (CheckBoxPreference) findPreference("diabilitaAutoRotate");

		// impostiamo il listener della preference
		if (restoreTutorials != null)
			restoreTutorials.setOnPreferenceClickListener(this);
		if (materialDesignPref != null)
			materialDesignPref.setOnPreferenceClickListener(this);
		if (themes != null)
			themes.setOnPreferenceClickListener(this);

		// The three checkboxes are used without null checks, so every one of the four resources
		// must define them.
		fullScreenOn.setOnPreferenceChangeListener(this);
		keepScreenOn.setOnPreferenceChangeListener(this);
		diabilitaAutoRotate.setOnPreferenceChangeListener(this);

	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {

		boolean retVal = true;

		if (preference == fullScreenOn || preference == keepScreenOn
				|| preference == diabilitaAutoRotate) {

			// During onPreferenceChange isChecked still returns the old state, so false here means
			// full screen is being switched on.
			if (preference == fullScreenOn && fullScreenOn.isChecked() == false
					&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				NavUtils.navigateUpFromSameTask(getActivity());
			} else {
				if (preference == fullScreenOn && fullScreenOn.isChecked())
					MainActivity.recreate = false;
				// Posting defers the call until after this listener has returned true and the new
				// value has been stored. The 50 ms delay adds a short wait on top of that.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {

						MainActivity ma = new MainActivity();
						ma.applyPreferences(getActivity());
					}
				}, 50);
			}

		} else
			retVal = false;

		// Returning true lets the checkbox store its new value, while false rejects the change.
		return retVal;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {

		boolean retVal = true;

		if (preference == restoreTutorials) {

			DialogFactory.showPositiveNegativeDialog(getActivity().getString(
					R.string.reactivate_tutorials), getActivity().getString(
					R.string.reactivate_tutorials_confirm_message),
					getActivity().getString(R.string.yes), getActivity()
							.getString(R.string.no), getActivity(), this);

		} else if (preference == materialDesignPref) {

			DialogFactory.showPreferencesMaterialDesignDialog(getActivity());

		} else if (preference == themes) {

			final Intent intent = new Intent(getActivity(),
					ThemesActivity.class);
			// onActivityResult does not check request code 1; it looks only at the returned
			// extras.
			startActivityForResult(intent, 1);
			// For the themes entry the click is not reported as handled, even though the activity
			// is started.
			retVal = false;

		} else
			retVal = false;

		return retVal;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result without data, for example when the user backs out, leaves the screen as it is.
		if (data != null) {
			boolean navigateUp = data
					.getBooleanExtra("navigateUP", false);
			if (navigateUp)
				NavUtils.navigateUpFromSameTask(getActivity());
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		if (which == DialogInterface.BUTTON_POSITIVE) {

			SharedPreferences settings = getActivity()
					.getSharedPreferences("MyPrefsFileCalculator", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putBoolean("showANSTutorial", true);
			editor.putBoolean("showPastOperationListTutorial", true);
			// The two counters restart from 0 and the flags become true, so each tutorial can be
			// shown again.
			editor.putInt("ugualeCounter", 0);
			editor.putBoolean("showSpeicaleOpsTutorial", true);
			editor.putBoolean("showNthRootTutorial", true);
			editor.putBoolean("pastOperationActivityTutorial", true);
			editor.putBoolean("showRpnModeTutorial", true);
			editor.putBoolean("showComplexTutorial", true);
			editor.putBoolean("showDefinedIntegralTutorial", true);
			editor.putInt("enterCounter", 0);
			editor.commit();
		}
	}

}
