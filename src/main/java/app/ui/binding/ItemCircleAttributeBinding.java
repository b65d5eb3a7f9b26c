/*
 * Inflates item_circle_attribute or wraps a given root and binds six required children: three
 * labels, a CircularProgressIndicator, a checkmark ImageView and a plain View named divider. bind
 * resolves them in declaration order and throws on the first miss. The inflate overloads differ
 * only in how the root is produced and whether it is attached.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.R;

/**
 * Holds the views of item_circle_attribute.
 */
public final class ItemCircleAttributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final CircularProgressIndicator monthResultCircleProgress;

  @NonNull
  public final TextView monthLabel;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final TextView progressLabel;

  /**
   * Typed as a plain View, so any view type that carries the divider ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  private ItemCircleAttributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateLabel, @NonNull CircularProgressIndicator monthResultCircleProgress,
      @NonNull TextView monthLabel, @NonNull ImageView checkmark, @NonNull TextView progressLabel,
      @NonNull View divider) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.monthResultCircleProgress = monthResultCircleProgress;
    this.monthLabel = monthLabel;
    this.checkmark = checkmark;
    this.progressLabel = progressLabel;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCircleAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the binding's root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCircleAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_circle_attribute, parent, false);
    // attachToParent is applied here, after inflating with false, so root is always the inflated
    // view. A null parent with true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCircleAttributeBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break carries the failing ID out of the block.
    // For example, if checkmark is absent, date_label, month_result_circle_progress and
    // month_label have already been found, id equals R.id.checkmark, and progress_label and
    // divider are never searched.
    missingId: {
      id = R.id.date_label;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.month_result_circle_progress;
      CircularProgressIndicator monthResultCircleProgress = ViewBindings.findChildViewById(rootView, id);
      if (monthResultCircleProgress == null) {
        break missingId;
      }

      id = R.id.month_label;
      TextView monthLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthLabel == null) {
        break missingId;
      }

      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.progress_label;
      TextView progressLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast is the last check and throws
      // ClassCastException for a root that is not a ConstraintLayout.
      return new ItemCircleAttributeBinding((ConstraintLayout) rootView, dateLabel,
          monthResultCircleProgress, monthLabel, checkmark, progressLabel, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
