/*
 * Binds the activity_digest_view layout. inflate builds it without attaching, adds the root to the
 * parent when asked, and calls bind. bind finds the toolbar, its title, the progress bar and the
 * web view by id, in that order. The first view not found stops the search with a
 * NullPointerException naming its resource. When all four are found, the root is cast to
 * ConstraintLayout and the private constructor stores them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of activity_digest_view.
 */
public final class ActivityDigestViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TranslatableCompatTextView toolbarTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView digestView;

  private ActivityDigestViewBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TranslatableCompatTextView toolbarTitle, @NonNull ProgressBar progressBar,
      @NonNull WebView digestView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.progressBar = progressBar;
    this.digestView = digestView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigestViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so bind gets the layout's root and not the parent. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_digest_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigestViewBinding bind(@NonNull View rootView) {
    // id holds the id of the current lookup, so the exception after the block can name the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TranslatableCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.digest_view;
      WebView digestView = ViewBindings.findChildViewById(rootView, id);
      if (digestView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityDigestViewBinding((ConstraintLayout) rootView, toolbar, toolbarTitle,
          progressBar, digestView);
    }
    // getResourceName gives the full resource name, so a missing web view is reported with a name
    // ending in id/digest_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
