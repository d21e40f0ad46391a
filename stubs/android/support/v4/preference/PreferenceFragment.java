package android.support.v4.preference;

import android.preference.Preference;
import android.support.v4.app.Fragment;

public abstract class PreferenceFragment extends Fragment {
	public void addPreferencesFromResource(int preferencesResId) {}
	public Preference findPreference(CharSequence key) { return null; }
}
