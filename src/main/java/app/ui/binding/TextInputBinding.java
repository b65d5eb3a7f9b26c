/*
 * Binds a ConstraintLayout text field layout to its edit text, input layout, title, description,
 * result web view and result container, each found once in bind. The editor and its input layout
 * are also published as etValue and tilValue, which hold the same references as textEditor and
 * textHint. The first two lookups use the shared missing-id exit at the end of bind. The later
 * four throw inline with their own id name, so both paths produce the same message form.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TextInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText textEditor;

  @NonNull
  public final RWTextInputLayout textHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final WebView webViewResult;

  @NonNull
  public final RelativeLayout rlResultContainer;

  /**
   * Alias of textEditor; text read or set through either name acts on the same view.
   */
  @NonNull
  public final TextInputEditText etValue;

  /**
   * Alias of textHint, assigned after it in the constructor.
   */
  @NonNull
  public final RWTextInputLayout tilValue;

  private TextInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText textEditor, @NonNull RWTextInputLayout textHint,
        @NonNull TextView tvTitle,
        @NonNull TextView tvDescription,
        @NonNull WebView webViewResult,
        @NonNull RelativeLayout rlResultContainer) {
    this.rootView = rootView;
    this.textEditor = textEditor;
    this.textHint = textHint;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.webViewResult = webViewResult;
    this.rlResultContainer = rlResultContainer;
    this.etValue = this.textEditor;
    this.tilValue = this.textHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      // Only text_editor and text_hint go through id and the labelled break; a failure on either
      // leaves the block and is reported by the code after it.
      id = R.id.text_editor;
      TextInputEditText textEditor = ViewBindings.findChildViewById(rootView, id);
      if (textEditor == null) {
        break missingId;
      }

      id = R.id.text_hint;
      RWTextInputLayout textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      // From here, lookups pass the id directly and throw in place, so id keeps the text_hint
      // value and these four checks never reach the shared exit below.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(R.id.tvTitle)));
      }
      TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.tvDescription);
      if (tvDescription == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(R.id.tvDescription)));
      }
      WebView webViewResult = ViewBindings.findChildViewById(rootView, R.id.web_view_result);
      if (webViewResult == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(R.id.web_view_result)));
      }
      // This is the last check. If both it and the web view are missing, only web_view_result is
      // named, because that check throws first.
      RelativeLayout rlResultContainer = ViewBindings.findChildViewById(rootView, R.id.rl_result_container);
      if (rlResultContainer == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(R.id.rl_result_container)));
      }
      // The root is cast to ConstraintLayout only after all six children are found.
      return new TextInputBinding((ConstraintLayout) rootView, textEditor, textHint, tvTitle, tvDescription, webViewResult, rlResultContainer);
    }
    // Reached only when text_editor or text_hint is missing, with id set to whichever failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
