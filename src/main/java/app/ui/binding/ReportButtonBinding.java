/*
 * Holds the views of an external-link item: a TranslatableMaterialButton, description, title and
 * error text views, under a ConstraintLayout root. The inflate overloads inflate the layout,
 * attach it only on request, and then call bind. bind checks the four children in the order
 * report_button, tvDescription, tvTitle, tvError. It then builds the holder or throws naming the
 * first one absent.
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

import com.evrinex.evrinex.core.common.customs.views.TranslatableMaterialButton;

import app.R;

/**
 * Holds the views of item_unit_details_external_link.
 */
public final class ReportButtonBinding implements ViewBinding {
  /**
   * Reached through getRoot; typed ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslatableMaterialButton reportButton;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvError;

  private ReportButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslatableMaterialButton reportButton, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.reportButton = reportButton;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML root's layout_ attributes give no LayoutParams and the
    // view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; attaching is done manually below so that
    // bind always gets this item's root.
    View root = inflater.inflate(R.layout.item_unit_details_external_link, parent, false);
    // When attachToParent is true, parent must be non-null; the nullable parameter is only allowed
    // to be null when this flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportButtonBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in a return, so control reaches the code after it only through a break on a
    // null lookup.
    missingId: {
      id = R.id.report_button;
      TranslatableMaterialButton reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is not checked; another root type throws ClassCastException
      // here.
      return new ReportButtonBinding((ConstraintLayout) rootView, reportButton, tvDescription,
          tvTitle, tvError);
    }
    // Example: if tvTitle is missing, id is R.id.tvTitle when the break fires, and tvError is
    // never looked up. The exception names the tvTitle resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
