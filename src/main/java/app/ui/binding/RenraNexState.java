/*
 * Holds the views of the contact-user dialog layout: a done control, a toolbar text view and a
 * RecyclerView, under a ConstraintLayout root. Either inflate overload builds the layout and
 * passes it to bind. bind finds each child in order and either returns the holder or throws on the
 * first id it cannot find. All the fields are final and non-null once construction finishes.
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
 * Holds the views of dialog_contact_user.
 */
public final class RenraNexState implements ViewBinding {
  /**
   * Private and returned as-is by getRoot; callers reach the dialog's root only through that
   * method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslatableCompatTextView doneButton;

  @NonNull
  public final TranslatableCompatTextView toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; only bind calls it, after every view has been found.
   */
  private RenraNexState(@NonNull ConstraintLayout rootView,
      @NonNull TranslatableCompatTextView doneButton, @NonNull TranslatableCompatTextView toolbar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenraNexState inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its XML attributes and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenraNexState inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the dialog's own root; if attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_contact_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenraNexState bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when the block is left by break, it names the view
    // that failed.
    missingId: {
      id = R.id.done_button;
      TranslatableCompatTextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TranslatableCompatTextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Searches below the root for the list; a view of another class with this id fails the
      // assignment with ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RenraNexState((ConstraintLayout) rootView, doneButton, toolbar, recyclerView);
    }
    // Example: if recycler_view is missing, done_button and toolbar were already found, and the
    // message names R.id.recycler_view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
