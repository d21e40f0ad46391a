package it.torbenix.meltania.preferences;

import android.support.v4.app.Fragment;

public class AboutFragment extends Fragment {
}
