/*
 * Routes taps and long presses on the converter keypad to the fragment that owns it, vibrating for
 * the configured duration before each recognised action. onClick matches the view id against
 * digit, letter, operator, parenthesis and function buttons. Digits and the letters a to f go to
 * onButtonPressedNumero with the matching string resource. Operators and parentheses go to
 * onButtonPressedOperatore, and the remaining buttons go to their own fragment handlers.
 * onLongClick reacts only to the cancel and ANS buttons and reports whether it consumed the press.
 */
package it.torbenix.meltania.converter;

import android.os.Vibrator;
import android.view.View;

import it.meltania.R;

public class ConverterButtonsListener implements View.OnClickListener,
		View.OnLongClickListener {

	/**
	 * The owning fragment serves both as the source of button text through getString and as the
	 * receiver of every action.
	 */
	private AbstractConverterFragment context;

	/**
	 * Used on every recognised tap and long press, so it has to be non-null; buttons that match no
	 * branch trigger no vibration.
	 */
	private Vibrator mVibrator;
	private int vibrationDuration;

	public ConverterButtonsListener(AbstractConverterFragment converter,
			Vibrator myVibrator, int vibrationDuration) {
		this.context = converter;
		this.mVibrator = myVibrator;
		this.vibrationDuration = vibrationDuration;
	}

	@Override
	public void onClick(View v) {

		// Separate ifs instead of else-if still run at most one branch, because each view has a
		// single id; an id matching none does nothing.
		final int id = v.getId();

		/* Numeri */
		if (id == R.id.bottone_converter_zero) {
			mVibrator.vibrate(vibrationDuration);
			context.onButtonPressedNumero(context.getString(R.string.zero));
		}
		if (id == R.id.bottone_converter_uno) {
			mVibrator.vibrate(vibrationDuration);
			context.onButtonPressedNumero(context.getString(R.string.uno));
		}
		if (id == R.id.bottone_converter_due) {
			mVibrator.vibrate(vibrationDuration);
			context.onButtonPressedNumero(context.getString(R.string.due));
		}
		if (id == R.id.bottone_converter_tre) {
			mVibrator.vibrate(vibrationDuration);
			context.onButtonPressedNumero(context.getString(R.string.tre));
		}
		if (id == R.id.bottone_converter_quattro) {
			mVibrator.vibrate(vibrationDuration);
			context.onButtonPressedNumero(context.getString(R.string.quattro));
		}
		if (id == R.id.bottone_converter_cinque) {
			mVibrator.vibrate(vibrationDuration);
			context.onButtonPressedNumero(context.getString(R.string.cinque));
		}
		if (id == R.id.bottone_converter_sei) {
			mVibrator.vibrate(vibrationDuration);
			context.onButtonPressedNumero(context.getString(R.string.sei));
		}
		if (id == R.id.bottone_converter_sette) {
			mVibrator.vibrate(vibrationDuration);
			context.onButtonPressedNumero(context.getString(R.string.sette));
		}
		if (id == R.id.bottone_converter_otto) {
			mVibrator.vibrate(vibrationDuration);
			context.onButtonPressedNumero(context.getString(R.string.otto));
		}
		if (id == R.id.bottone_converter_nove) {
			mVibrator.vibrate(vibrationDuration);
			context.onButtonPressedNumero(context.getString(R.string.nove));
		}
		/* Caratteri */
		if (id == R.id.bottone_converter_a) {
			mVibrator.vibrate(vibrationDuration);
			context.onButtonPressedNumero(context.getString(R.string.a));
		}
		if (id == R.id.bottone_converter_b) {
			mVibrator.vibrate(vibrationDuration);
			context.onButtonPressedNumero(context.getString(R.string.b));
		}
		if (id == R.id.bottone_converter_c) {
			mVibrator.vibrate(vibrationDuration);
			context.onButtonPressedNumero(context.getString(R.string.c));
		}
		if (id == R.id.bottone_converter_d) {
			mVibrator.vibrate(vibrationDuration);
			context.onButtonPressedNumero(context.getString(R.string.d));
		}
		if (id == R.id.bottone_converter_e) {
			mVibrator.vibrate(vibrationDuration);
			context.onButtonPressedNumero(context.getString(R.string.e));
		}
		if (id == R.id.bottone_converter_f) {
			mVibrator.vibrate(vibrationDuration);
			context.onButtonPressedNumero(context.getString(R.string.f));
		}
		/* Operatori */
		if (id == R.id.bottone_converter_somma) {
			mVibrator.vibrate(vibrationDuration);
			context.onButtonPressedOperatore(context.getString(R.string.somma));
		}
		if (id == R.id.bottone_converter_sottrazione) {
			mVibrator.vibrate(vibrationDuration);
			context.onButtonPressedOperatore(context
					.getString(R.string.sottrazione));
		}
		if (id == R.id.bottone_converter_moltiplicazione) {
			mVibrator.vibrate(vibrationDuration);
			context.onButtonPressedOperatore(context
					.getString(R.string.moltiplicazione));
		}
		if (id == R.id.bottone_converter_divisione) {
			mVibrator.vibrate(vibrationDuration);
			context.onButtonPressedOperatore(context
					.getString(R.string.divisione));
		}
		// Parentheses are sent through the operator path, not a separate one.
		if (id == R.id.bottone_converter_aperta_parentesi) {
			mVibrator.vibrate(vibrationDuration);
			context.onButtonPressedOperatore(context
					.getString(R.string.aperta_parentesi));
		}
		if (id == R.id.bottone_converter_chiusa_parentesi) {
			mVibrator.vibrate(vibrationDuration);
			context.onButtonPressedOperatore(context
					.getString(R.string.chiusa_parentesi));
		}
		/* Funzioni */
		if (id == R.id.bottone_converter_piu_o_meno) {
			mVibrator.vibrate(vibrationDuration);
			context.onButtonPiuOMeno();
		}
		if (id == R.id.bottone_converter_virgola) {
			mVibrator.vibrate(vibrationDuration);
			context.onButtonVirgola();
		}
		if (id == R.id.bottone_converter_canc) {
			mVibrator.vibrate(vibrationDuration);
			context.onButtonCanc();
		}
		if (id == R.id.bottone_converter_ANS) {
			mVibrator.vibrate(vibrationDuration);
			context.onButtonANS();
		}
		if (id == R.id.bottone_converter_uguale) {
			mVibrator.vibrate(vibrationDuration);
			context.onButtonUguale(false);
		}

	}

	@Override
	public boolean onLongClick(View v) {

		// False by default leaves a long press on any other button unconsumed, so Android can
		// still deliver the normal click when the finger lifts.
		boolean res = false;

		final int id = v.getId();

		// Returning true consumes the long press, so the short-press onButtonCanc from onClick
		// does not also run.
		if (id == R.id.bottone_converter_canc) {
			mVibrator.vibrate(vibrationDuration);
			context.onLongClickCanc();
			res = true;
		} else if (id == R.id.bottone_converter_ANS) {
			mVibrator.vibrate(vibrationDuration);
			context.onLongClickANS();
			res = true;
		}

		return res;
	}

}
