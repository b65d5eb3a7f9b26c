/*
 * Holds layout_communities_empty_state, a LinearLayout root with two TranslatableCompatTextView
 * children for title and message. Either inflate overload produces the tree and passes it to bind.
 * bind requires both children and throws a NullPointerException naming the first one it cannot
 * find.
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
 * Holds the views of layout_communities_empty_state.
 */
public final class CommunitiesEmptyStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TranslatableCompatTextView emptyTitleText;

  @NonNull
  public final TranslatableCompatTextView emptyMessageText;

  private CommunitiesEmptyStateBinding(@NonNull LinearLayout rootView,
      @NonNull TranslatableCompatTextView emptyTitleText,
      @NonNull TranslatableCompatTextView emptyMessageText) {
    this.rootView = rootView;
    this.emptyTitleText = emptyTitleText;
    this.emptyMessageText = emptyMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitiesEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no container layout params, and the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitiesEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_communities_empty_state, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since the inflater call above never
      // attaches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitiesEmptyStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is checked before the message. If both are missing, the error names
      // empty_title_text and the message lookup is skipped.
      id = R.id.empty_title_text;
      TranslatableCompatTextView emptyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleText == null) {
        break missingId;
      }

      id = R.id.empty_message_text;
      TranslatableCompatTextView emptyMessageText = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageText == null) {
        break missingId;
      }

      // Both children were found, and the LinearLayout cast is the last step that can fail.
      return new CommunitiesEmptyStateBinding((LinearLayout) rootView, emptyTitleText,
          emptyMessageText);
    }
    // Only reached after a break, with id set to the ID of the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
