/*
 * Binds item_edit_profile_custom_attribute_type_boolean. Freshly inflated or existing view trees
 * both go through bind, which looks up a Spinner and a title TextView under a ConstraintLayout
 * root and returns a binding only when both exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of item_edit_profile_custom_attribute_type_boolean.
 */
public final class BooleanAttributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView titleText;

  private BooleanAttributeBinding(@NonNull ConstraintLayout rootView, @NonNull Spinner spinner,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooleanAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the caller adds the returned
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooleanAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies only layout params, and attachment is left to the explicit
    // addView.
    View root = inflater.inflate(R.layout.item_edit_profile_custom_attribute_type_boolean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooleanAttributeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order with the spinner first. If the spinner is absent, the title is
      // never searched, and the exception names spinner even when both are missing.
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a ConstraintLayout.
      return new BooleanAttributeBinding((ConstraintLayout) rootView, spinner, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
