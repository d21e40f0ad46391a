/*
 * Builds the calculator settings screen from an XML resource and ties the expression-view checkbox
 * to the past-operation-list checkbox, checking and locking it whenever the list is shown.
 * onCreate applies this rule once from stored state and orientation, then registers this fragment
 * so onPreferenceChange reapplies it on each toggle.
 */
package it.torbenix.meltania.preferences;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.support.v4.preference.PreferenceFragment;

import it.meltania.R;

public class PreferencesFragmentCalculator extends PreferenceFragment implements Preference.OnPreferenceChangeListener {

	private CheckBoxPreference showPastOperationList;
	private CheckBoxPreference hideExpressionView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.preferences_calculator);
		
		hideExpressionView = (CheckBoxPreference) findPreference("checkboxPrefShowHideViewExpression");
		showPastOperationList = (CheckBoxPreference) findPreference("showPastOperationList");
		
		// if current orientation is landscape, disable the "show/hide past operations list" and set it checked
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// Landscape forces the list on and locks it, which in turn locks the expression
			// checkbox below.
			showPastOperationList.setChecked(true);
			showPastOperationList.setEnabled(false);
		}
		
		if(showPastOperationList.isChecked()) {
			hideExpressionView.setChecked(true);
			hideExpressionView.setEnabled(false);
		}
		
		// On tablets in landscape the memory-button option is locked unchecked.
		if(getResources().getBoolean(R.bool.isTablet) && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			CheckBoxPreference hideMSMRMC =  (CheckBoxPreference) findPreference("HideMCmrMS");
			hideMSMRMC.setEnabled(false);
			hideMSMRMC.setChecked(false);
		}
		
		showPastOperationList.setOnPreferenceChangeListener(this);
		
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		
		boolean returnVal = true;
		
		if(preference == showPastOperationList) {
			// isChecked still reports the old value here and newValue is ignored, so unchecked
			// means the list is about to be shown.
			if (!showPastOperationList.isChecked()) {
				hideExpressionView.setChecked(true);
				hideExpressionView.setEnabled(false);
			}else {
				hideExpressionView.setChecked(false);
				hideExpressionView.setEnabled(true);
			}
		}else {
			// Returning false rejects the change for any other preference.
			returnVal = false;
		}
		
		return returnVal;
	}
}
