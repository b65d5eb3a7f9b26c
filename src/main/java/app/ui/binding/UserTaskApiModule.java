/*
 * Binds the views of the fragment_torve_fen_navigation layout: four title text views and three
 * card views, held as public final fields under a LinearLayout root. inflate creates the tree and
 * passes its root to bind, the only caller of the private constructor shown here. A binding
 * returned by bind therefore holds all seven views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.R;

/**
 * Holds the views of fragment_torve_fen_navigation.
 */
public final class UserTaskApiModule implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleContacts;

  @NonNull
  public final TextView titleToDo;

  @NonNull
  public final TextView titleSalesScripts;

  @NonNull
  public final TextView titleOpportunities;

  @NonNull
  public final MaterialCardView cvTodo;

  @NonNull
  public final MaterialCardView cvContacts;

  @NonNull
  public final MaterialCardView cvSalesScript;

  private UserTaskApiModule(@NonNull LinearLayout rootView, @NonNull TextView titleContacts,
      @NonNull TextView titleToDo, @NonNull TextView titleSalesScripts,
      @NonNull TextView titleOpportunities, @NonNull MaterialCardView cvTodo,
      @NonNull MaterialCardView cvContacts, @NonNull MaterialCardView cvSalesScript) {
    this.rootView = rootView;
    this.titleContacts = titleContacts;
    this.titleToDo = titleToDo;
    this.titleSalesScripts = titleSalesScripts;
    this.titleOpportunities = titleOpportunities;
    this.cvTodo = cvTodo;
    this.cvContacts = cvContacts;
    this.cvSalesScript = cvSalesScript;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTaskApiModule inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTaskApiModule inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps root the layout's top view, which bind
    // casts to LinearLayout. The addView below attaches it when asked, and then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_torve_fen_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTaskApiModule bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labeled block it holds the id of
    // the view that was not found.
    int id;
    // Lookups run in declaration order and stop at the first null. If both title_to_do and cv_todo
    // were absent, only title_to_do would be reported.
    missingId: {
      id = R.id.title_contacts;
      TextView titleContacts = ViewBindings.findChildViewById(rootView, id);
      if (titleContacts == null) {
        break missingId;
      }

      id = R.id.title_to_do;
      TextView titleToDo = ViewBindings.findChildViewById(rootView, id);
      if (titleToDo == null) {
        break missingId;
      }

      id = R.id.title_sales_scripts;
      TextView titleSalesScripts = ViewBindings.findChildViewById(rootView, id);
      if (titleSalesScripts == null) {
        break missingId;
      }

      id = R.id.title_opportunities;
      TextView titleOpportunities = ViewBindings.findChildViewById(rootView, id);
      if (titleOpportunities == null) {
        break missingId;
      }

      id = R.id.cv_todo;
      MaterialCardView cvTodo = ViewBindings.findChildViewById(rootView, id);
      if (cvTodo == null) {
        break missingId;
      }

      id = R.id.cv_contacts;
      MaterialCardView cvContacts = ViewBindings.findChildViewById(rootView, id);
      if (cvContacts == null) {
        break missingId;
      }

      id = R.id.cv_sales_script;
      MaterialCardView cvSalesScript = ViewBindings.findChildViewById(rootView, id);
      if (cvSalesScript == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a LinearLayout. Any other root type throws
      // ClassCastException here, after all seven lookups have succeeded.
      return new UserTaskApiModule((LinearLayout) rootView, titleContacts, titleToDo,
          titleSalesScripts, titleOpportunities, cvTodo, cvContacts, cvSalesScript);
    }
    // getResourceName turns the id into a package:id/name string, so the message names the missing
    // view, for example ending in id/cv_contacts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
