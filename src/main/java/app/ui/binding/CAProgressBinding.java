/*
 * Binds item_widget_custom_attribute_progress, a ConstraintLayout root holding a title TextView, a
 * WebView, a FrameLayout and a RecyclerView. Both inflate overloads end in bind, which finds the
 * four children in order and throws on the first missing one. As a result, a returned binding
 * never has null fields.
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
 * Holds the views of item_widget_custom_attribute_progress.
 */
public final class CAProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * descriptionWebView and descriptionContainer are looked up separately from the root, and bind
   * does not check how the two are nested.
   */
  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final RecyclerView attributeList;

  private CAProgressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull WebView descriptionWebView, @NonNull FrameLayout descriptionContainer,
      @NonNull RecyclerView attributeList) {
    this.rootView = rootView;
    this.title = title;
    this.descriptionWebView = descriptionWebView;
    this.descriptionContainer = descriptionContainer;
    this.attributeList = attributeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CAProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CAProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When non-null, the parent provides layout params for the root even though attachToRoot is
    // false.
    View root = inflater.inflate(R.layout.item_widget_custom_attribute_progress, parent, false);
    if (attachToParent) {
      // Attaches explicitly after inflation, which requires parent to be non-null whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CAProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // title is searched first, so a missing title breaks immediately with id at R.id.title, and
      // the WebView, container and list are never looked up.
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

      id = R.id.description_container;
      FrameLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.attribute_list;
      RecyclerView attributeList = ViewBindings.findChildViewById(rootView, id);
      if (attributeList == null) {
        break missingId;
      }

      // On the success path all four lookups returned non-null views, so the constructor receives
      // no nulls.
      return new CAProgressBinding((ConstraintLayout) rootView, title, descriptionWebView,
          descriptionContainer, attributeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
