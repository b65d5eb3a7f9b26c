/*
 * Gives typed access to the feeds empty-state layout, whose root is a LinearLayout holding
 * title_text and message_text. inflate builds the layout and hands its root to bind. bind looks up
 * both texts in that order and returns an instance only when both exist; the first one missing is
 * named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of layout_feeds_empty_state.
 */
public final class FeedsEmptyStateBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns a LinearLayout and bind casts the view it receives
   * to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslatableCompatTextView titleText;

  @NonNull
  public final TranslatableCompatTextView messageText;

  private FeedsEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull TranslatableCompatTextView titleText,
      @NonNull TranslatableCompatTextView messageText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedsEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedsEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_feeds_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedsEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      TranslatableCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TranslatableCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; an absent title_text would have skipped the
      // message_text lookup entirely.
      return new FeedsEmptyStateBinding((LinearLayout) rootView, titleText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
