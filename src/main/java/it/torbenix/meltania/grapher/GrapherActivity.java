package it.torbenix.meltania.grapher;

import android.support.v7.app.ActionBarActivity;

public class GrapherActivity extends ActionBarActivity {
}
