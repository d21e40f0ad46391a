/*
 * Routes keypad button presses to the matrix display fragment being edited. Each event first picks
 * its target through setCurrentDisplay: on phones the parent fragment reports it, and on tablets
 * it is whichever of the first two listed fragments has focus. A click on a handled button plays a
 * pop animation (except find), vibrates and forwards to the display; a long click acts only on the
 * cancel button.
 */
package it.torbenix.meltania.matrixCalculator;

import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.view.View;

import it.meltania.R;
import it.torbenix.meltania.utils.AnimationsFactory;

import java.util.List;

public class MyMatrixButtonsOnClickListener implements View.OnClickListener, View.OnLongClickListener {
	
	private MatrixCalculatorFragment context;
	private Vibrator mVibrator;
	private int vibrationDuration;
	private boolean isTablet;
	private List<Fragment> fragments;
	/**
	 * Reassigned at the start of every click and long click, so it matches the display chosen for
	 * the current event.
	 */
	private AbstractMatrixDisplayFragment currentDisplay;
	
	public MyMatrixButtonsOnClickListener(MatrixCalculatorFragment mmc, Vibrator myVibrator, int vd, boolean it, List<Fragment> fragments) {
		context = mmc;
		mVibrator = myVibrator;
		vibrationDuration = vd;
		isTablet = it;
		this.fragments = fragments;
	}
	

	@Override
	public void onClick(View v) {
		setCurrentDisplay();
		// Clicks are ignored when no display is resolved or when the display reports no focused
		// item.
		if(currentDisplay == null || !currentDisplay.hasAFocusedItem())
			return;
		
		
		int id = v.getId();

		// These checks are separate ifs, not else-ifs. The ids differ, so at most one matches, and
		// an unknown id does nothing.
		if(id == R.id.bottone_zero) {
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			mVibrator.vibrate(vibrationDuration);
			currentDisplay.onButtonPressedNumero(context.getString(R.string.zero));
		}
		if(id == R.id.bottone_uno) {
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			mVibrator.vibrate(vibrationDuration);
			currentDisplay.onButtonPressedNumero(context.getString(R.string.uno));
		}
		if(id == R.id.bottone_due) {
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			mVibrator.vibrate(vibrationDuration);
			currentDisplay.onButtonPressedNumero(context.getString(R.string.due));
		}
		if(id == R.id.bottone_tre) {
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			mVibrator.vibrate(vibrationDuration);
			currentDisplay.onButtonPressedNumero(context.getString(R.string.tre));
		}
		if(id == R.id.bottone_quattro) {
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			mVibrator.vibrate(vibrationDuration);
			currentDisplay.onButtonPressedNumero(context.getString(R.string.quattro));
		}
		if(id == R.id.bottone_cinque) {
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			mVibrator.vibrate(vibrationDuration);
			currentDisplay.onButtonPressedNumero(context.getString(R.string.cinque));
		}
		if(id == R.id.bottone_sei) {
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			mVibrator.vibrate(vibrationDuration);
			currentDisplay.onButtonPressedNumero(context.getString(R.string.sei));
		}
		if(id == R.id.bottone_sette) {
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			mVibrator.vibrate(vibrationDuration);
			currentDisplay.onButtonPressedNumero(context.getString(R.string.sette));
		}
		if(id == R.id.bottone_otto) {
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			mVibrator.vibrate(vibrationDuration);
			currentDisplay.onButtonPressedNumero(context.getString(R.string.otto));
		}
		if(id == R.id.bottone_nove) {
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			mVibrator.vibrate(vibrationDuration);
			currentDisplay.onButtonPressedNumero(context.getString(R.string.nove));
		}

		if(id == R.id.bottone_virgola) {
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			mVibrator.vibrate(vibrationDuration);
			currentDisplay.onButtonVirgola();
		}
		
		if(id == R.id.bottone_piu_o_meno) {
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			mVibrator.vibrate(vibrationDuration);
			currentDisplay.onButtonPiuOMeno();
		}


		if(id == R.id.bottone_create_matrix) {
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			mVibrator.vibrate(vibrationDuration);
			currentDisplay.createCaselle();
		}
		
		// Find is the only button that skips the pop animation.
		if(id == R.id.bottone_find) {
			mVibrator.vibrate(vibrationDuration);

			currentDisplay.find();
		}
		
		if(id == R.id.bottone_previous) {
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			mVibrator.vibrate(vibrationDuration);

			currentDisplay.previous();
		}
		
		if(id == R.id.bottone_next) {
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			mVibrator.vibrate(vibrationDuration);
			
			currentDisplay.next();
		}

		if(id == R.id.bottone_canc) {
			AnimationsFactory.popUpOnClick(context.getActivity(), id);
			mVibrator.vibrate(vibrationDuration);

			currentDisplay.onButtonPressedCanc();
		}
	}
	

	@Override
	public boolean onLongClick(View v) {
		setCurrentDisplay();
		// Unlike onClick, a long click does not require the display to have a focused item.
		if(currentDisplay == null)
			return false;
		
		int id = v.getId();
		
		if(id == R.id.bottone_canc) {
			AnimationsFactory.popUpLongClick(context.getActivity(), id);
			mVibrator.vibrate(vibrationDuration);

			currentDisplay.onLongClickCanc();
			// Returning true consumes the long press, so no click follows. Other buttons return
			// false and keep their default handling.
			return true;
		}

		return false;
	}

	
	private void setCurrentDisplay() {
		
		// On phones the parent fragment supplies the display and may return null, and both callers
		// check for that.
		if(!isTablet) {
			context.getCurrentItem();
			currentDisplay = context.getCurrentDisplay();
			if(currentDisplay == null)
				return;
		} else {
			// On tablets the list must hold display fragments at indexes 0 and 1. The second is
			// chosen whenever the first is not focused, so the result here is never null.
			if(((AbstractMatrixDisplayFragment)fragments.get(0)).isFocused())
				currentDisplay = (AbstractMatrixDisplayFragment)fragments.get(0);
			else
				currentDisplay = (AbstractMatrixDisplayFragment)fragments.get(1);
		}
	}

}
