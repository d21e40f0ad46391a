/*
 * Shows a two-step tutorial for the calculator's special operators. The first dialog's OK button
 * dismisses it and opens the second dialog, whose buttons set a shared result string, and whose
 * never-again button tells the fragment to stop showing the tutorial. The context, fragment and
 * result are kept in static fields, so showSpecialOperatorsDialogONE must run before
 * showSpecialOperatorsDialogTWO, which reads the stored fragment.
 */
package it.torbenix.meltania.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import it.meltania.R;
import it.torbenix.meltania.calculator.CalculatorFragment;

/**
 * Utility to display dialogs
 */

public class MyDialogFactory {

    private static Context context;
    /**
     * Written only inside click listeners, which run after the user presses a button, so each show
     * method returns the value res held before its own dialog was answered.
     */
    private static String res = "";
    private static CalculatorFragment calcFrag;

    public static String showSpecialOperatorsDialogONE(Context contex, CalculatorFragment f) {
        context = contex;
        calcFrag = f;
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.special_operators_dialog_layout);
        dialog.setTitle(context.getString(R.string.TUTORIAL));
        dialog.setCancelable(true);

        Button buttonOK = (Button) dialog.findViewById(R.id.ok1);
        buttonOK.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (v.getId() == R.id.ok1) {
                    dialog.dismiss();
                    res = "ok";
                    // Chains to the second dialog, but its return value is read before that
                    // dialog's buttons can be pressed.
                    res = showSpecialOperatorsDialogTWO(context);
                }
            }
        });
        dialog.show();

        return res;
    }

    public static String showSpecialOperatorsDialogTWO(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.special_operator_dialog_layout_two);
        dialog.setTitle(context.getString(R.string.TUTORIAL));
        dialog.setCancelable(true);

        Button buttonOK = (Button) dialog.findViewById(R.id.ok2);
        Button buttonNEVERagain = (Button) dialog.findViewById(R.id.never_show_again);
        buttonOK.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (v.getId() == R.id.ok2) {
                    dialog.dismiss();
                    res = "ok";
                }
            }
        });
        buttonNEVERagain.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (v.getId() == R.id.never_show_again) {
                    dialog.dismiss();
                    res = "neverAgain";

                    //NEVER SHOW AGAIN
                    calcFrag.stopShowSpecialOpsTutorial();
                }
            }
        });

        dialog.show();

        // Runs as soon as the dialog is shown, not when it is dismissed, and needs calcFrag and
        // its view to exist.
        AnimationsFactory.startTutorialBlinkAnimation(calcFrag.getView(), (Button) calcFrag.getView().findViewById(R.id.bottone_virgola));

        return res;
    }
}
