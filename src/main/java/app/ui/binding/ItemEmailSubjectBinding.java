/*
 * Inflates item_email_subject or wraps a given root and binds two required views, subjectContainer
 * and subjectTitle. Both inflate overloads finish in bind, so the same lookups and the same
 * failure apply whichever entry point is used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of item_email_subject.
 */
public final class ItemEmailSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout subjectContainer;

  @NonNull
  public final TextView subjectTitle;

  private ItemEmailSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout subjectContainer, @NonNull TextView subjectTitle) {
    this.rootView = rootView;
    this.subjectContainer = subjectContainer;
    this.subjectTitle = subjectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmailSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attachment is done below, so the returned
    // binding wraps the inflated root.
    View root = inflater.inflate(R.layout.item_email_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailSubjectBinding bind(@NonNull View rootView) {
    int id;
    // subject_container is looked up first. If it is missing, subject_title is not searched and
    // the exception names subject_container.
    missingId: {
      id = R.id.subject_container;
      LinearLayout subjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (subjectContainer == null) {
        break missingId;
      }

      id = R.id.subject_title;
      TextView subjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast after both lookups throws
      // ClassCastException.
      return new ItemEmailSubjectBinding((ConstraintLayout) rootView, subjectContainer,
          subjectTitle);
    }
    // id is the last value assigned before the break, which is the ID of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
