package com.pierfrancescosoffritti.onecalculator.utils;

import android.support.design.widget.Snackbar;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import it.meltania.R;

public class SnackbarHelper
{
  private static void configureSnackbar(Snackbar snackbar, int actionTextId, View.OnClickListener listener)
  {
    snackbar.a(actionTextId, listener);
    ((TextView)snackbar.a().findViewById(R.id.snackbar_text)).setMaxLines(5);
    snackbar.b();
  }

  public static void showMessage(View view, int messageId)
  {
    assert (view != null);
    Snackbar snackbar = Snackbar.a(view, messageId);
    snackbar.a();
    snackbar.b();
  }

  public static void showWithUndo(View view, int messageId, View.OnClickListener listener)
  {
    assert (view != null);
    Snackbar localSnackbar = Snackbar.a(view, Html.fromHtml(view.getContext().getString(messageId)));
    int actionTextId = R.string.undo;
    view.getContext();
    configureSnackbar(localSnackbar, actionTextId, listener);
  }

  public static void showWithOk(View view, String message, View.OnClickListener listener)
  {
    assert (view != null);
    Snackbar localSnackbar = Snackbar.a(view, Html.fromHtml(message));
    int i = R.string.OK;
    view.getContext();
    configureSnackbar(localSnackbar, i, listener);
  }
}
