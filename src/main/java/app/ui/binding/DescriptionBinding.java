/*
 * Binds a layout for a description page whose root is a RelativeLayout. bind finds five views by
 * id: a frame container, a WebView, a RecyclerView with a title, and a wrapper layout. It also
 * exposes the root itself a second time as the container field. The first missing lookup makes
 * bind throw a NullPointerException that names the id; otherwise the private constructor stores
 * the views in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanbal.android.maya.pe.R;

public final class DescriptionBinding implements ViewBinding {
  /**
   * The same object as the container field, since bind passes the cast root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView fileDownloadWidgetList;

  @NonNull
  public final TextView fileDownloadWidgetTitle;

  @NonNull
  public final RelativeLayout wrapper;

  private DescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout descriptionContainer, @NonNull WebView descriptionWebView,
      @NonNull RelativeLayout container, @NonNull RecyclerView fileDownloadWidgetList,
      @NonNull TextView fileDownloadWidgetTitle, @NonNull RelativeLayout wrapper) {
    this.rootView = rootView;
    this.descriptionContainer = descriptionContainer;
    this.descriptionWebView = descriptionWebView;
    this.container = container;
    this.fileDownloadWidgetList = fileDownloadWidgetList;
    this.fileDownloadWidgetTitle = fileDownloadWidgetTitle;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a RelativeLayout; the two casts fail with ClassCastException otherwise.
   */
  @NonNull
  public static DescriptionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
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

      // The container is the root view itself rather than a child, so this step has no lookup and
      // cannot trigger the missing-view path. It does not reassign id either.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.file_download_widget_list;
      RecyclerView fileDownloadWidgetList = ViewBindings.findChildViewById(rootView, id);
      if (fileDownloadWidgetList == null) {
        break missingId;
      }

      id = R.id.file_download_widget_title;
      TextView fileDownloadWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (fileDownloadWidgetTitle == null) {
        break missingId;
      }

      id = R.id.wrapper;
      RelativeLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // This is reached only after all five lookups have succeeded; rootView is cast a second time
      // here for the private root field.
      return new DescriptionBinding((RelativeLayout) rootView, descriptionContainer,
          descriptionWebView, container, fileDownloadWidgetList, fileDownloadWidgetTitle, wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
