/*
 * Gives typed access to the three views of the item_faq layout: title, children_counter and
 * tv_support. inflate builds the layout and passes its root to bind. bind looks the views up in
 * that order and returns an instance only when all three exist; otherwise it throws a
 * NullPointerException naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of item_faq.
 */
public final class FaqItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Typed as TranslatableCompatTextView, unlike the two plain TextView fields.
   */
  @NonNull
  public final TranslatableCompatTextView childrenCounter;

  @NonNull
  public final TextView tvSupport;

  private FaqItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TranslatableCompatTextView childrenCounter, @NonNull TextView tvSupport) {
    this.rootView = rootView;
    this.title = title;
    this.childrenCounter = childrenCounter;
    this.tvSupport = tvSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the inflated root rather than the parent reaches bind. A
    // parent, if given, only sets layout params until addView runs.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.children_counter;
      TranslatableCompatTextView childrenCounter = ViewBindings.findChildViewById(rootView, id);
      if (childrenCounter == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      return new FaqItemBinding((ConstraintLayout) rootView, title, childrenCounter, tvSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
