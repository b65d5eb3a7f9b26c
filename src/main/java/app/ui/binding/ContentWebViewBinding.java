/*
 * Collects the views of a screen under a ConstraintLayout root: a title bar, a refresh icon, and
 * two WebViews, one for content and one for description, each in its own container. Only bind is
 * offered, so the caller inflates the layout and passes its root. bind finds nine children by id
 * in a fixed order and passes them to the private constructor. A missing child stops the lookups
 * at that point and raises a NullPointerException whose message carries the resource name of the
 * id that failed.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanbal.android.maya.pe.R;

public final class ContentWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final FrameLayout contentScrollContainer;

  /**
   * contentWebView and descriptionWebView are found under separate ids and are distinct WebView
   * objects.
   */
  @NonNull
  public final WebView contentWebView;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * wrapper is a RelativeLayout found below the root under id wrapper; it is not the root itself.
   */
  @NonNull
  public final RelativeLayout wrapper;

  /**
   * Called only from bind once all nine views are found; it stores them without further checks.
   */
  private ContentWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout contentContainer, @NonNull FrameLayout contentScrollContainer,
      @NonNull WebView contentWebView, @NonNull FrameLayout descriptionContainer,
      @NonNull WebView descriptionWebView, @NonNull ImageView refreshIcon, @NonNull TextView title,
      @NonNull LinearLayout titleContainer, @NonNull RelativeLayout wrapper) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.contentScrollContainer = contentScrollContainer;
    this.contentWebView = contentWebView;
    this.descriptionContainer = descriptionContainer;
    this.descriptionWebView = descriptionWebView;
    this.refreshIcon = refreshIcon;
    this.title = title;
    this.titleContainer = titleContainer;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root's type is checked only by the ConstraintLayout cast at the end, after all nine
   * lookups have passed.
   */
  @NonNull
  public static ContentWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still naming that view, skipping the
    // return and falling through to the throw.
    missingId: {
      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_scroll_container;
      FrameLayout contentScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollContainer == null) {
        break missingId;
      }

      id = R.id.content_web_view;
      // findChildViewById returns whatever type the local variable declares, so a view with this
      // id that is not a WebView fails with ClassCastException here instead of returning null.
      WebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      id = R.id.description_container;
      FrameLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.description_web_view;
      WebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.refresh_icon;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      // The title id is read from the butterknife package rather than the one used for the other
      // ids, so the layout's title view must carry that id for the lookup to succeed.
      id = butterknife.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.wrapper;
      RelativeLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      return new ContentWebViewBinding((ConstraintLayout) rootView, contentContainer,
          contentScrollContainer, contentWebView, descriptionContainer, descriptionWebView,
          refreshIcon, title, titleContainer, wrapper);
    }
    // Example: with refresh_icon absent, the five earlier lookups pass, id holds refresh_icon's
    // value, and the message ends with its resource name; title, title_container and wrapper are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
