/*
 * Finds five views inside one item layout, among them a nested ConstraintLayout, a CircleImageView
 * and a plain View, and keeps them in final fields. The outer root and itemContainer are separate
 * views: the root is the argument to bind, and itemContainer is looked up by id below it.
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

import de.hdodenhof.circleimageview.CircleImageView;

import app.R;

/**
 * Holds the views of item_widget_custom_attribute_leaders_single.
 */
public final class ParticipantItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Distinct from rootView: it is found by id under the root, so changes to it do not touch the
   * view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView customValue;

  /**
   * Typed as plain View, so a view of any class under this id satisfies bind.
   */
  @NonNull
  public final View separator;

  private ParticipantItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemContainer, @NonNull TextView fullName,
      @NonNull CircleImageView avatar, @NonNull TextView customValue, @NonNull View separator) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.fullName = fullName;
    this.avatar = avatar;
    this.customValue = customValue;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind receives the layout root; when attachToParent is true the
    // root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_widget_custom_attribute_leaders_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup; the first null breaks here with that id kept, and the
    // views after it are not searched.
    missingId: {
      id = R.id.item_container;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.custom_value;
      TextView customValue = ViewBindings.findChildViewById(rootView, id);
      if (customValue == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ParticipantItemBinding((ConstraintLayout) rootView, itemContainer, fullName,
          avatar, customValue, separator);
    }
    // Reports the absent view by resource name, for example app:id/avatar when the image is
    // missing, as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
