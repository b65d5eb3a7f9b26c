/*
 * Binds a ConstraintLayout with a title, a WebView inside a description FrameLayout, and a second
 * WebView inside a video ConstraintLayout. bind checks five child ids in turn and throws on the
 * first one that is absent. The root is stored twice, as rootView and as container, so both fields
 * point to the same object, which getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanbal.android.maya.pe.R;

public final class DescriptionVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout videoContainer;

  /**
   * Same object as rootView. It is set from the cast root in bind, not looked up by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final WebView videoWebView;

  private DescriptionVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout descriptionContainer, @NonNull WebView descriptionWebView,
      @NonNull TextView title, @NonNull ConstraintLayout videoContainer,
      @NonNull ConstraintLayout container, @NonNull WebView videoWebView) {
    this.rootView = rootView;
    this.descriptionContainer = descriptionContainer;
    this.descriptionWebView = descriptionWebView;
    this.title = title;
    this.videoContainer = videoContainer;
    this.container = container;
    this.videoWebView = videoWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DescriptionVideoBinding bind(@NonNull View rootView) {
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

      // This id is taken from butterknife's R class rather than the app's own R. The title view is
      // found only if its id in the layout equals that value.
      id = butterknife.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_container;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // No lookup or null check happens here. A root that is not a ConstraintLayout throws
      // ClassCastException at this point, before the video web view is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.video_web_view;
      WebView videoWebView = ViewBindings.findChildViewById(rootView, id);
      if (videoWebView == null) {
        break missingId;
      }

      return new DescriptionVideoBinding((ConstraintLayout) rootView, descriptionContainer,
          descriptionWebView, title, videoContainer, container, videoWebView);
    }
    // id still holds whichever lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
