/*
 * Holds the views of a multiple-answer quiz item: a title, a container of checkboxes, an
 * indicator, an error text and a content layout, all under a ConstraintLayout root. The layout is
 * inflated through either inflate overload, or an existing view is bound directly. Either way bind
 * must find all five children, in the order listed, before the holder is built. If one is missing,
 * bind stops at it and throws, and the views after it are never looked up.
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
 * Holds the views of item_unit_details_quiz_multiple_answer.
 */
public final class QuizCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout cbContainer;

  @NonNull
  public final View indicator;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final LinearLayout contentLayout;

  private QuizCheckboxBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull LinearLayout cbContainer, @NonNull View indicator, @NonNull TextView tvError,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.cbContainer = cbContainer;
    this.indicator = indicator;
    this.tvError = tvError;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the returned root has no
    // LayoutParams from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only sets layout params here; it is never attached by the inflater,
    // so root is always this layout's own root view.
    View root = inflater.inflate(R.layout.item_unit_details_quiz_multiple_answer, parent, false);
    // Passing true with a null parent fails at addView, so the parent is required whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was absent.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.cbContainer;
      LinearLayout cbContainer = ViewBindings.findChildViewById(rootView, id);
      if (cbContainer == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // rootView is cast without a check; a root that is not a ConstraintLayout raises
      // ClassCastException here.
      return new QuizCheckboxBinding((ConstraintLayout) rootView, tvTitle, cbContainer, indicator,
          tvError, contentLayout);
    }
    // Example: if tvError is missing, the lookups for tvTitle, cbContainer and indicator have
    // already succeeded, id equals R.id.tvError, and the thrown message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
