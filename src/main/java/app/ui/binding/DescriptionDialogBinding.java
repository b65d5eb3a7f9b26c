/*
 * Binds a dialog layout rooted at a LinearLayout through bind alone. bind checks five children in
 * order and throws a NullPointerException naming the first one missing. The constructor then sets
 * four alias fields to views it has already stored. So doneButton, title, description and
 * descriptionWebView are the same objects as btnDone, tvTitle, tvDescription and
 * webViewDescription.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableMaterialButton;
import com.yanbal.android.maya.pe.R;

public final class DescriptionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslatableMaterialButton btnDone;

  /**
   * A plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webViewDescription;

  @NonNull
  public final TranslatableMaterialButton doneButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final WebView descriptionWebView;

  private DescriptionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TranslatableMaterialButton btnDone, @NonNull View divider,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull WebView webViewDescription) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.divider = divider;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.webViewDescription = webViewDescription;
    // Each alias reads a final field assigned above, so these lines must stay after those
    // assignments.
    this.doneButton = this.btnDone;
    this.title = this.tvTitle;
    this.description = this.tvDescription;
    this.descriptionWebView = this.webViewDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptionDialogBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // id is set before each lookup, so after a break it names the first null result; if tvTitle is
    // absent, the first three were found and the message names tvTitle.
    missingId: {
      id = R.id.btnDone;
      TranslatableMaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webViewDescription;
      // A view under this ID that is not a WebView throws a ClassCastException on assignment.
      WebView webViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (webViewDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DescriptionDialogBinding((LinearLayout) rootView, btnDone, divider, tvDescription,
          tvTitle, webViewDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
