/*
 * Wraps item_category_attribute, a ConstraintLayout with tvTitle and tvValue text views and an
 * ivColor ImageView. The wrapper is built only after bind has found all three children by ID.
 * inflate produces the view tree, and bind may also be called on a tree inflated elsewhere as long
 * as its root is a ConstraintLayout.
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

import app.R;

/**
 * Holds the views of item_category_attribute.
 */
public final class CategoryAttributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final ImageView ivColor;

  private CategoryAttributeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvValue, @NonNull ImageView ivColor) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.ivColor = ivColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the returned root must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryAttributeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Order matters only for the report: if tvValue and ivColor are both missing, the break
      // happens at tvValue and the message names tvValue.
      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.ivColor;
      ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is some other layout type, since the root field is
      // declared as ConstraintLayout.
      return new CategoryAttributeBinding((ConstraintLayout) rootView, tvTitle, tvValue, ivColor);
    }
    // id still holds the ID from the failed step, because each step assigns it before the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
