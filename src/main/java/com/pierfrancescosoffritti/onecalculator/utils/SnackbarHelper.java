/*
 * Shows Snackbar messages anchored to a view, either plain or with an Undo or OK action. The two
 * action variants parse their text as HTML and share configureSnackbar, which sets the action,
 * widens the text to five lines and shows the bar. The asserts on the view are checked only when
 * Java assertions are enabled.
 */
package com.pierfrancescosoffritti.onecalculator.utils;

import android.support.design.widget.Snackbar;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import it.meltania.R;

public class SnackbarHelper
{
  /**
   * Sets the action, allows up to five lines of message text instead of the default, then shows
   * the snackbar.
   */
  private static void configureSnackbar(Snackbar snackbar, int actionTextId, View.OnClickListener listener)
  {
    snackbar.setAction(actionTextId, listener);
    ((TextView)snackbar.getView().findViewById(R.id.snackbar_text)).setMaxLines(5);
    snackbar.show();
  }

  public static void showMessage(View view, int messageId)
  {
    assert (view != null);
    // LENGTH_LONG with no action; the text comes straight from the string resource, without HTML
    // parsing.
    Snackbar snackbar = Snackbar.make(view, messageId, Snackbar.LENGTH_LONG);
    snackbar.getView();
    snackbar.show();
  }

  public static void showWithUndo(View view, int messageId, View.OnClickListener listener)
  {
    assert (view != null);
    // The resource text is parsed with Html.fromHtml, so markup in the string is rendered.
    Snackbar snackbar = Snackbar.make(view, Html.fromHtml(view.getContext().getString(messageId)), Snackbar.LENGTH_LONG);
    int actionTextId = R.string.undo;
    view.getContext();
    configureSnackbar(snackbar, actionTextId, listener);
  }

  public static void showWithOk(View view, String message, View.OnClickListener listener)
  {
    assert (view != null);
    // The message is a raw string parsed as HTML, so characters such as < must be escaped by the
    // caller.
    Snackbar snackbar = Snackbar.make(view, Html.fromHtml(message), Snackbar.LENGTH_LONG);
    int actionTextId = R.string.OK;
    view.getContext();
    configureSnackbar(snackbar, actionTextId, listener);
  }
}
