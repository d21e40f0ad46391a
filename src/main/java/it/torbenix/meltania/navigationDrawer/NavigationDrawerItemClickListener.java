/*
 * Handles taps on the drawer list, swapping the tool fragment shown in the main activity. A tap on
 * the active entry only closes the drawer. Any other tap first highlights the entry, stores it in
 * NavDrawerItemSelectedHolder and closes the drawer, and 380 ms later builds the new fragment in
 * displayView. The listener tracks the current and previous checked positions; because displayView
 * runs before they are updated, it still sees the outgoing tool and picks that tool's views as
 * shared elements for the Lollipop transition.
 */
package it.torbenix.meltania.navigationDrawer;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.transition.ChangeBounds;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import it.meltania.R;
import it.torbenix.meltania.calculator.CalculatorFragment;
import it.torbenix.meltania.converter.NumberBaseConverterFragment;
import it.torbenix.meltania.converter.UnitConverterFragment;
import it.torbenix.meltania.grapher.GrapherFragment;
import it.torbenix.meltania.main.MainActivity;
import it.torbenix.meltania.matrixCalculator.MatrixCalculatorFragment;

public class NavigationDrawerItemClickListener implements AdapterView.OnItemClickListener{
	
	private MainActivity context;
	private ListView mDrawerList;
	/**
	 * Index of the tool on screen, set by the delayed runnable in onItemClick or by
	 * setCurrentPosition.
	 */
	private int currentCheckedPosition;//shall be changed every time a new fragment is instantiated
	/**
	 * Holds the value currentCheckedPosition had before its latest change.
	 */
	private int pastCheckedPosition;//shall be changed every time a new fragment is instantiated
	
	public NavigationDrawerItemClickListener(Activity context,ListView mDrawerList) {
		this.context=(MainActivity)context;
		this.mDrawerList=mDrawerList;
		// Reads whatever the list has checked at construction time; NavDrawerFragment corrects it
		// right after through setCurrentPosition.
		currentCheckedPosition=mDrawerList.getCheckedItemPosition(); //set to default
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		if(currentCheckedPosition==position)context.closeDrawer();//if clicked fragment is already the active , just close the drawer
		else{
			// The fragment swap is posted 380 ms after the tap, while selectItem below runs at
			// once, so the highlight and drawer close come before the new fragment appears.
			new Handler().postDelayed(new Runnable(){
				public void run() {
					displayView(position);
					// The positions update only after displayView, which therefore reads the old
					// position as "checked".
					pastCheckedPosition=currentCheckedPosition;
					currentCheckedPosition=position;
				}
			},380);
			
			selectItem(position);
		}
	}
	
	/**
	 * Creates the fragment for position and, on Lollipop and above, finds two views of the
	 * outgoing tool, "container" and "buttons", to hand to the transaction as shared elements. For
	 * example, going from matrix (checked 1) to grapher (3) takes matrix_viewpager and main_layout
	 * and gives GrapherFragment a ChangeBounds enter transition. If checked equals position,
	 * neither view is set.
	 */
	private void displayView(int position) {
	    Fragment fragment = null;
	    View container = null;
	    View buttons = null; 
	    // Still the outgoing tool's index, since the delayed runnable updates
	    // currentCheckedPosition only after this method returns.
	    int checked = currentCheckedPosition;
	    switch (position) {
	        case 0:
	        	fragment = new CalculatorFragment();		
	    		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
	    			if(checked==1) {
	    				container=context.findViewById(R.id.matrix_viewpager);
	    				buttons=context.findViewById(R.id.main_layout);	    				
	    			}
	    			if(checked==2) {
	    				// The converter entry shows either the number base view or the unit view,
	    				// so the outgoing container id depends on showDeciBinHexa.
	    				if (context.showDeciBinHexa()){
	    					container=context.findViewById(R.id.deciBinHexa_container);
	        				buttons=context.findViewById(R.id.main_layout);
	    				}
	    				else{//showing unit converter
	    					container=context.findViewById(R.id.units_container);
	        				buttons=context.findViewById(R.id.main_layout);
	    				}
					}
	    			if(checked==3) {
	    				container=context.findViewById(R.id.text_views_container);
	    				buttons=context.findViewById(R.id.calculator_tastiera_viewPager);	    				
	    			}	    				
	    			fragment.setSharedElementEnterTransition(new ChangeBounds());	            	
	    		}
	    		break;
	        case 1:
	        	fragment = new MatrixCalculatorFragment();
	    		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
	    			if(checked==0) {
	    				container=context.findViewById(R.id.text_views_container);
	    				buttons=context.findViewById(R.id.calculator_tastiera_viewPager);	    				
	    			}
	    			if(checked==2) {
	    				if (context.showDeciBinHexa()){
	    					container=context.findViewById(R.id.deciBinHexa_container);
	        				buttons=context.findViewById(R.id.main_layout);
	    				}
	    				else{//showing unit converter
	    					container=context.findViewById(R.id.units_container);
	        				buttons=context.findViewById(R.id.main_layout);
	    				}
					}
	    			if(checked==3) {
	    				container=context.findViewById(R.id.text_views_container);
	    				buttons=context.findViewById(R.id.calculator_tastiera_viewPager);	    				
	    			}
	    			fragment.setSharedElementEnterTransition(new ChangeBounds());	            	
	    		}
	            break;
	        case 2:
	        	// The same showDeciBinHexa test picks the new converter:
	        	// NumberBaseConverterFragment when true, UnitConverterFragment otherwise. Here the
	        	// outgoing views are looked up before the version check, on every API level.
	        	if (context.showDeciBinHexa()){
		    		if(checked==0) {
	    				container=context.findViewById(R.id.text_views_container);
	    				buttons=context.findViewById(R.id.calculator_tastiera_viewPager);	    				
	    			}
	    			if(checked==1) {
	    				container=context.findViewById(R.id.matrix_viewpager);
	    				buttons=context.findViewById(R.id.main_layout);	    				
	    			}
	    			if(checked==3) {
	    				container=context.findViewById(R.id.text_views_container);
	    				buttons=context.findViewById(R.id.calculator_tastiera_viewPager);	    				
	    			}	            		    			
	                fragment = new NumberBaseConverterFragment();
	            }
	    		else{
	    			if(checked==0) {
	    				container=context.findViewById(R.id.text_views_container);
	    				buttons=context.findViewById(R.id.calculator_tastiera_viewPager);	    				
	    			}
	    			if(checked==1) {
	    				container=context.findViewById(R.id.matrix_viewpager);
	    				buttons=context.findViewById(R.id.main_layout);	    				
	    			}
	    			if(checked==3) {
	    				container=context.findViewById(R.id.text_views_container);
	    				buttons=context.findViewById(R.id.calculator_tastiera_viewPager);	    				
	    			}	            		    			
	                fragment = new UnitConverterFragment();
	    		}
	    	    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
	            	fragment.setSharedElementEnterTransition(new ChangeBounds());
	            }	                                    		    		
	            break;
	        case 3:
	        	fragment = new GrapherFragment();
	    		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
	    			if(checked==0) {
	    				container=context.findViewById(R.id.text_views_container);
	    				buttons=context.findViewById(R.id.calculator_tastiera_viewPager);	    				
	    			}
	    			if(checked==1) {
	    				container=context.findViewById(R.id.matrix_viewpager);
	    				buttons=context.findViewById(R.id.main_layout);	    				
	    			}
	    			if(checked==2) {
	    				if (context.showDeciBinHexa()){
	    					container=context.findViewById(R.id.deciBinHexa_container);
	        				buttons=context.findViewById(R.id.main_layout);
	    				}
	    				else{//showing unit converter
	    					container=context.findViewById(R.id.units_container);
	        				buttons=context.findViewById(R.id.main_layout);
	    				}
					}
	    			fragment.setSharedElementEnterTransition(new ChangeBounds());	            	
	    		}
	            break;
	    }
	    // A position outside 0 to 3 leaves fragment null, so nothing is replaced and only an error
	    // is logged.
	    if (fragment != null) {
	        FragmentManager fragmentManager = context.getSupportFragmentManager();
	        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();	        
	        // The new fragment takes the place of whatever is in fragment_container, tagged with
	        // its own toString().
	        fragmentTransaction.replace(R.id.fragment_container, fragment, fragment.toString());
	        // The holder keeps a reference to the shown fragment, even while the drawer covers it.
	        NavDrawerItemSelectedHolder.setCurrentFragment(fragment);
		    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
	        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
	        	// The names "container" and "buttons" pair these views with the shared elements
	        	// the incoming fragment declares.
	        	fragmentTransaction .addSharedElement(container, "container");
	        	fragmentTransaction .addSharedElement(buttons, "buttons");	        	
	        }
	        fragmentTransaction.commit();	        	        
	    } 
	    else {	        
	        Log.e("MainActivity", "Error in creating fragment");	        
	    }
	}

	
	/**
	 * Applies the visible selection without waiting: list check, adapter highlight, scroll to the
	 * entry, holder index, and drawer close.
	 */
	private void selectItem(int position) {
		mDrawerList.setItemChecked(position, true);
		MyNavDrawerArrayAdapter mAdapter = (MyNavDrawerArrayAdapter) mDrawerList.getAdapter();
		mAdapter.selectItem(position);
		mDrawerList.setSelection(position);
		NavDrawerItemSelectedHolder.setIndx(position);
		context.closeDrawer();
	}
	
	/**
	 * Lets NavDrawerFragment mark a restored or set position as current without a click, shifting
	 * the old value into pastCheckedPosition.
	 */
	public void setCurrentPosition(int pos) {
		pastCheckedPosition=currentCheckedPosition;
		currentCheckedPosition=pos;
	}
	
}
