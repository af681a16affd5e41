/*
 * Fluent builder that gathers a dialog's texts, optional view and two buttons into Params, then
 * creates an AppDialog from them.
 */
package com.android.launcher3;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Collects a dialog's title, message, view and buttons, then creates an AppDialog from them.
 */
public class DialogBuilder {

  /**
   * Public holder that create() reads; view has no setter, so callers assign it here directly.
   */
  public static final class Params {
    public CharSequence title;
    public CharSequence message;
    public View view;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;
  }

  public final Context context;
  public final Params params = new Params();

  public DialogBuilder(Context context) {
    this.context = context;
  }

  /**
   * Each setter resolves its resource at once with getText, which keeps any styling, and returns
   * this for chaining. Calling a setter again replaces the earlier value.
   */
  public DialogBuilder setTitle(int titleId) {
    params.title = context.getText(titleId);
    return this;
  }

  public DialogBuilder setMessage(int messageId) {
    params.message = context.getText(messageId);
    return this;
  }

  /**
   * The button is added whenever its text is set, even when listener is null.
   */
  public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
    params.positiveText = context.getText(textId);
    params.positiveListener = listener;
    return this;
  }

  public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
    params.negativeText = context.getText(textId);
    params.negativeListener = listener;
    return this;
  }

  public AppDialog create() {
    AppDialog dialog = new AppDialog(context);
    dialog.setTitle(params.title);
    if (params.message != null) dialog.setMessage(params.message);
    if (params.view != null) dialog.setView(params.view);
    if (params.positiveText != null) {
      dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveText, params.positiveListener);
    }
    if (params.negativeText != null) {
      dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeText, params.negativeListener);
    }
    return dialog;
  }

  /**
   * AlertDialog creates its buttons on first show. Until then, getButton returns null on a dialog
   * from create(), and NameWatcher and ItemSelectedListener both call getButton.
   */
  public AppDialog show() {
    AppDialog dialog = create();
    dialog.show();
    return dialog;
  }
}
