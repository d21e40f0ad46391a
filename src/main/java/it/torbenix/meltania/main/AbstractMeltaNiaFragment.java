package it.torbenix.meltania.main;

import android.support.v4.app.Fragment;

/**
 * Abstract in order to provide a skeleton fot the subclasses creation
 *
 */
public abstract class AbstractMeltaNiaFragment extends Fragment
        implements MeltaNiaFragment {

}
