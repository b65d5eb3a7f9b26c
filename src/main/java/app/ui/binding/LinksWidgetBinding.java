/*
 * Gives typed access to the views of item_links_widget: a title, a WebView, a FrameLayout and a
 * RecyclerView under a ConstraintLayout root. inflate builds the layout and hands the root to
 * bind. bind finds the four views by id, stopping at the first missing one with an exception that
 * names its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of item_links_widget.
 */
public final class LinksWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final FrameLayout descriptionView;

  @NonNull
  public final RecyclerView linksList;

  private LinksWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull WebView descriptionWebView, @NonNull FrameLayout descriptionView,
      @NonNull RecyclerView linksList) {
    this.rootView = rootView;
    this.title = title;
    this.descriptionWebView = descriptionWebView;
    this.descriptionView = descriptionView;
    this.linksList = linksList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinksWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The root has no parent layout params until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinksWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the inflated root. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_links_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinksWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description_web_view;
      WebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.description_view;
      FrameLayout descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.links_list;
      RecyclerView linksList = ViewBindings.findChildViewById(rootView, id);
      if (linksList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LinksWidgetBinding((ConstraintLayout) rootView, title, descriptionWebView,
          descriptionView, linksList);
    }
    // Only reached by a break. Resolves the last assigned id to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
