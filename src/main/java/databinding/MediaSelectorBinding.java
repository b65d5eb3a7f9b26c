/*
 * Inflates layout_media_selector, or wraps an existing view of it, and keeps typed references to
 * its title, cancel text, card and list. Both inflate overloads end in bind. bind looks up each
 * required child once and throws with the missing ID's resource name if one is absent, so every
 * constructed instance holds all four views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of layout_media_selector.
 */
public final class MediaSelectorBinding implements ViewBinding {
  /**
   * Same view that was passed to bind, cast to ConstraintLayout there; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslatableCompatTextView title;

  @NonNull
  public final TranslatableCompatTextView cancelButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView cvCancel;

  /**
   * Private, so instances come only from bind, after all four lookups have succeeded.
   */
  private MediaSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslatableCompatTextView title, @NonNull TranslatableCompatTextView cancelButton,
      @NonNull RecyclerView recyclerView, @NonNull CardView cvCancel) {
    this.rootView = rootView;
    this.title = title;
    this.cancelButton = cancelButton;
    this.recyclerView = recyclerView;
    this.cvCancel = cvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the new root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here.
    // Attaching happens below through addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_media_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the lookup. A break out of this labeled block
    // therefore leaves id naming the first view not found, and no later lookups run.
    missingId: {
      id = R.id.title;
      TranslatableCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TranslatableCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.cvCancel;
      CardView cvCancel = ViewBindings.findChildViewById(rootView, id);
      if (cvCancel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new MediaSelectorBinding((ConstraintLayout) rootView, title, cancelButton,
          recyclerView, cvCancel);
    }
    // Reached only through a break; the ID is turned into its resource name so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
