/*
 * Builds the navigation drawer's content: a settings row and a list of four tools, each an icon
 * and a title. On creation it restores the last chosen tool index from private preferences and
 * marks it checked through setNavDrawerItemChecked, which keeps the list, the adapter highlight,
 * the click listener, the static index holder and the action bar title in step. Tapping the
 * settings row closes the drawer and then opens the preferences screen.
 */
package it.torbenix.meltania.navigationDrawer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TableRow;

import it.meltania.R;
import it.torbenix.meltania.main.MainActivity;
import it.torbenix.meltania.preferences.PreferencesActivity;

import java.util.ArrayList;

public class NavDrawerFragment extends Fragment implements View.OnClickListener{

	private ListView mDrawerList;
	private TableRow settingsButton;
	private NavigationDrawerItemClickListener navDrawerClickListener;
	
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
		View view = inflater.inflate(R.layout.nav_drawer_fragment, container, false);
		
		// Restore preferences
		SharedPreferences settings = getActivity().getSharedPreferences("MyPrefsFileMain", Context.MODE_PRIVATE);
		
		// The whole settings row is the click target, and this fragment is its listener, so
		// onClick below handles it.
		settingsButton = (TableRow)view.findViewById(R.id.settings);
		settingsButton.setOnClickListener(this);
		
		 mDrawerList = (ListView)view.findViewById(R.id.left_navigation_drawer);
		 // List order sets the index used everywhere else: 0 calculator, 1 matrix, 2 converter, 3
		 // grapher, matching the title choices in setNavDrawerItemChecked and the cases in the
		 // listener's displayView.
		 ArrayList<NavDrawerItem> themes = new ArrayList<NavDrawerItem>();
		 themes.add(new NavDrawerItem(R.drawable.ic_calculator,getString(R.string.calculator_name)));
		 themes.add(new NavDrawerItem(R.drawable.ic_matrix,getString(R.string.matrix_calculator_name)));
		 themes.add(new NavDrawerItem(R.drawable.ic_converter,getString(R.string.converter_name)));
		 themes.add(new NavDrawerItem(R.drawable.ic_grapher,getString(R.string.grapher_name)));
		 mDrawerList.setAdapter(new MyNavDrawerArrayAdapter(getActivity(), R.layout.navigation_drawer_list_item, themes));
		 
		 // The listener must exist before setNavDrawerItemChecked runs, because that method calls
		 // its setCurrentPosition.
		 navDrawerClickListener = new NavigationDrawerItemClickListener(getActivity(),mDrawerList);
		 mDrawerList.setOnItemClickListener(navDrawerClickListener);
		 NavDrawerItemSelectedHolder.setIndx(0);//default: 0
		 // A missing "NavDrawerHolder" key falls back to 0, the calculator.
		 NavDrawerItemSelectedHolder.setIndx(settings.getInt("NavDrawerHolder",0));
		 
		 setNavDrawerItemChecked(NavDrawerItemSelectedHolder.getIndx());
		 
		 return view;
	}
	
	/**
	 * Marks pos as the active entry in every place that tracks it, so clicking the same entry
	 * later only closes the drawer. Only 0 to 3 set an action bar title; any other pos leaves the
	 * title as it was.
	 */
	public void setNavDrawerItemChecked(int pos){
		 mDrawerList.setItemChecked(pos, true);
		 navDrawerClickListener.setCurrentPosition(pos);
		 NavDrawerItemSelectedHolder.setIndx(pos);
		 MyNavDrawerArrayAdapter mAdapter = (MyNavDrawerArrayAdapter) mDrawerList.getAdapter();
		 mAdapter.selectItem(pos);
		 if(pos==0)((ActionBarActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.calculator_name));
		 if(pos==1)((ActionBarActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.matrix_calculator_name));
		 if(pos==2)((ActionBarActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.converter_name));
		 if(pos==3)((ActionBarActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.grapher_name));

	}
	
	public void onClick(View v){
		final MainActivity context = (MainActivity) getActivity(); 
		context.closeDrawer();
		// The preferences launch is posted 4 ms after closeDrawer instead of running at once.
		new Handler().postDelayed(new Runnable(){
			public void run() {
				MainActivity.activityChanged=true;
				Intent intent = new Intent(context, PreferencesActivity.class);
				intent.putExtra("pastActivityName","CalculatorActivity");
				// The request code 1 comes back in this fragment's onActivityResult.
				startActivityForResult(intent,1);
				// The custom slide-up animation applies only on API levels up to KitKat.
				if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.KITKAT) getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.nothing);
			}
		},4);
	}

}
