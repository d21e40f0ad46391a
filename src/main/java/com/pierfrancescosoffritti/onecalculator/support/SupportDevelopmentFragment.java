// One Calculator's list of ways to support development, written for SupportDevelopmentActivity to compile; MeltaNia does not start it
package com.pierfrancescosoffritti.onecalculator.support;

import android.support.v4.app.Fragment;

public class SupportDevelopmentFragment extends Fragment {

    public static SupportDevelopmentFragment newInstance() {
        return new SupportDevelopmentFragment();
    }
}
