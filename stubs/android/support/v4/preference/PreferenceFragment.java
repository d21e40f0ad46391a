/*
 * Replacement for android.support.v4.preference.PreferenceFragment, a community backport of the
 * framework's PreferenceFragment to the support Fragment that no registry serves. It inflates the
 * preference XML into a real PreferenceScreen through the framework's PreferenceManager (members
 * left out of the public SDK stubs, present in the platform classes this build compiles and runs on)
 * and shows it in a ListView, where clicks and changes persist to the default SharedPreferences.
 */
package android.support.v4.preference;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public abstract class PreferenceFragment extends Fragment {

	private static final int FIRST_REQUEST_CODE = 100;

	private PreferenceManager mPreferenceManager;
	private PreferenceScreen mPreferenceScreen;
	private ListView mList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPreferenceManager = new PreferenceManager(getActivity(), FIRST_REQUEST_CODE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mList = new ListView(getActivity());
		mList.setId(android.R.id.list);
		if (mPreferenceScreen != null)
			mPreferenceScreen.bind(mList);
		return mList;
	}

	public void addPreferencesFromResource(int preferencesResId) {
		mPreferenceScreen = mPreferenceManager.inflateFromResource(getActivity(), preferencesResId, mPreferenceScreen);
		if (mList != null)
			mPreferenceScreen.bind(mList);
	}

	public Preference findPreference(CharSequence key) {
		return mPreferenceScreen == null ? null : mPreferenceScreen.findPreference(key);
	}
}
