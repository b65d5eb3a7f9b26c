/*
 * Gives typed access to the views of the dropdown dialog layout. Both inflate overloads create the
 * layout and pass its root to bind. bind finds each required child by ID in a fixed order and
 * builds the instance through the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first ID it could not find instead of returning.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of layout_dropdown_dialog.
 */
public final class DropdownDialogBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot. bind casts the view it receives to ConstraintLayout
   * only after all four lookups succeed, so a root of another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TranslatableCompatTextView titleView;

  @NonNull
  public final TranslatableCompatTextView cancelButton;

  @NonNull
  public final TranslatableCompatTextView confirmButton;

  private DropdownDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TranslatableCompatTextView titleView,
      @NonNull TranslatableCompatTextView cancelButton,
      @NonNull TranslatableCompatTextView confirmButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout root rather than the parent,
   * while a non-null parent still supplies fitting layout params. attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static DropdownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dropdown_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownDialogBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a failed lookup breaks out with id naming that view. For
    // example, if title_view is absent, the message names title_view and the two button lookups
    // never run.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TranslatableCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TranslatableCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TranslatableCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new DropdownDialogBinding((ConstraintLayout) rootView, recyclerView, titleView,
          cancelButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
