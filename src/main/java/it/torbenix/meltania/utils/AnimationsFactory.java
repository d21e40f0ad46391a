package it.torbenix.meltania.utils;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;

import java.util.List;

public class AnimationsFactory {
	public static void popUpOnClick(Activity activity, int id) {}
	public static void popUpLongClick(Activity activity, int id) {}
	public static void rippleDisplayException(View rootView, View display) {}
	public static void rippleDisplayOnLongCanc(View rootView, View display) {}
	public static void startTutorialBlinkAnimation(View rootView, Button button) {}
	public static void stopTutorialBlinkAnimation(View rootView) {}
	public static void excecuteTransactionAnimation(List<TableRow> rows, Activity activity) {}
	public static void animateDegRad(Activity activity, boolean rad) {}
	public static void rotateCanc(Activity activity, int page) {}
}
