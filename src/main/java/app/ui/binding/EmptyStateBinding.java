/*
 * Binds an empty-state block made of a title text and a message text inside a LinearLayout root.
 * bind looks up the message first, then the title, and builds the instance; the first one that is
 * absent is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TranslatableCompatTextView emptyMessageText;

  @NonNull
  public final TranslatableCompatTextView emptyTitleText;

  private EmptyStateBinding(@NonNull LinearLayout root,
      @NonNull TranslatableCompatTextView emptyMessageText,
      @NonNull TranslatableCompatTextView emptyTitleText) {
    this.root = root;
    this.emptyMessageText = emptyMessageText;
    this.emptyTitleText = emptyTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Only bind is offered, so rootView has to come from a layout inflated or included elsewhere. It
   * must be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.empty_message_text;
      TranslatableCompatTextView emptyMessageText = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageText == null) {
        break missingId;
      }

      id = R.id.empty_title_text;
      TranslatableCompatTextView emptyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleText == null) {
        break missingId;
      }

      return new EmptyStateBinding((LinearLayout) rootView, emptyMessageText, emptyTitleText);
    }
    // If both texts are absent, only empty_message_text is reported, because it is looked up
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
