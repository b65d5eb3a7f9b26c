/*
 * Wraps the view tree of layout_activity_account_deletion so callers reach its back arrow, title,
 * delete button and description as typed final fields. Both inflate overloads build the tree and
 * pass its root to bind. bind resolves each required view by ID. It either returns a fully
 * populated instance or throws a NullPointerException that names the first ID it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableMaterialButton;

import app.R;

/**
 * Holds the views of layout_activity_account_deletion.
 */
public final class AccountDeletionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the given root to
   * ConstraintLayout after every lookup succeeds, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final TranslatableCompatTextView title;

  @NonNull
  public final TranslatableMaterialButton btnDelete;

  @NonNull
  public final TranslatableCompatTextView description;

  /**
   * Private, so bind is the only way to obtain an instance. bind calls it only after all four
   * lookups returned a view, which keeps every public field non-null.
   */
  private AccountDeletionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowBack,
      @NonNull TranslatableCompatTextView title, @NonNull TranslatableMaterialButton btnDelete,
      @NonNull TranslatableCompatTextView description) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.title = title;
    this.btnDelete = btnDelete;
    this.description = description;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDeletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false still lets the parent supply layout params for the root. The call
    // then returns the layout's own root instead of the parent, which is the view bind expects.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_activity_account_deletion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDeletionBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so after a break, id holds the first ID not
    // found, checked in the order arrow_back, title, btnDelete, description.
    missingId: {
      id = R.id.arrow_back;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.title;
      TranslatableCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TranslatableMaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.description;
      TranslatableCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new AccountDeletionBinding((ConstraintLayout) rootView, arrowBack, title, btnDelete,
          description);
    }
    // getResourceName turns the numeric ID into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
