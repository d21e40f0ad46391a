package it.torbenix.meltania.utils;

import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.TableRow;

import it.meltania.R;
import it.torbenix.meltania.main.MainActivity;

import java.util.List;

/**
 * Le animazioni dell'interfaccia: pop-up dei tasti, ripple del display, lampeggio dei tutorial,
 * cambio DEG/RAD, rotazione del tasto canc e entrata delle righe dei tasti.
 */
public class AnimationsFactory {

	private static View blinkingButton; // tasto che lampeggia per un tutorial

	// Il tasto premuto si ingrandisce e torna com'era (se le animazioni dei tasti sono attive)
	public static void popUpOnClick(Activity activity, int id) {
		popUp(activity, id, 1.15f, 100);
	}

	public static void popUpLongClick(Activity activity, int id) {
		popUp(activity, id, 1.3f, 200);
	}

	private static void popUp(Activity activity, int id, float scale, int duration) {
		View key = activity.findViewById(id);
		if (!MainActivity.enableKeysAnimations || key == null) return;
		ScaleAnimation pop = new ScaleAnimation(1f, scale, 1f, scale,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		pop.setDuration(duration);
		pop.setRepeatMode(Animation.REVERSE);
		pop.setRepeatCount(1);
		key.startAnimation(pop);
	}

	// Il display trema quando l'espressione da' errore
	public static void rippleDisplayException(View rootView, View display) {
		if (display == null) return;
		TranslateAnimation shake = new TranslateAnimation(0, 12 * display.getResources().getDisplayMetrics().density, 0, 0);
		shake.setDuration(50);
		shake.setRepeatMode(Animation.REVERSE);
		shake.setRepeatCount(5);
		display.startAnimation(shake);
	}

	// Il display sfuma mentre viene cancellato (long click su canc)
	public static void rippleDisplayOnLongCanc(View rootView, View display) {
		if (display == null) return;
		AlphaAnimation fade = new AlphaAnimation(1f, 0.2f);
		fade.setDuration(250);
		fade.setRepeatMode(Animation.REVERSE);
		fade.setRepeatCount(1);
		display.startAnimation(fade);
	}

	// Il tasto da provare lampeggia finche' il tutorial non viene chiuso
	public static void startTutorialBlinkAnimation(View rootView, Button button) {
		stopTutorialBlinkAnimation(rootView);
		if (button == null) return;
		AlphaAnimation blink = new AlphaAnimation(1f, 0.2f);
		blink.setDuration(500);
		blink.setRepeatMode(Animation.REVERSE);
		blink.setRepeatCount(Animation.INFINITE);
		button.startAnimation(blink);
		blinkingButton = button;
	}

	public static void stopTutorialBlinkAnimation(View rootView) {
		if (blinkingButton != null) {
			blinkingButton.clearAnimation();
			blinkingButton = null;
		}
	}

	// Le righe dei tasti entrano da destra una dopo l'altra
	public static void excecuteTransactionAnimation(List<TableRow> rows, Activity activity) {
		int offset = 0;
		for (TableRow row : rows) {
			if (row == null || row.getVisibility() != View.VISIBLE) continue;
			TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f,
					Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
			slide.setDuration(250);
			slide.setStartOffset(offset);
			row.startAnimation(slide);
			offset += 40;
		}
	}

	// La scritta DEG/RAD del display entra dall'alto passando a RAD, dal basso passando a DEG
	public static void animateDegRad(Activity activity, boolean DEG) {
		View modes = activity.findViewById(R.id.calculator_preferenze_textView);
		if (modes == null) return;
		TranslateAnimation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, DEG ? -1f : 1f, Animation.RELATIVE_TO_SELF, 0f);
		slide.setDuration(200);
		modes.startAnimation(slide);
	}

	// Il tasto canc della pagina visibile fa un giro su se stesso
	public static void rotateCanc(Activity activity, int page) {
		View canc = activity.findViewById(page == 0 ? R.id.bottone_canc : R.id.bottone_canc2);
		if (canc == null) return;
		RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(600);
		canc.startAnimation(rotate);
	}
}
