/*
 * Inflates and binds a video screen layout whose RelativeLayout root holds a loading shimmer, a
 * WebView for the video, and a frame for full-screen content. Both inflate overloads create the
 * tree and pass its root to bind. bind finds the three children by ID in that order and throws
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShimmerFrameLayout loadingScreen;

  @NonNull
  public final WebView videoView;

  @NonNull
  public final FrameLayout webViewFullScreen;

  private VideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerFrameLayout loadingScreen, @NonNull WebView videoView,
      @NonNull FrameLayout webViewFullScreen) {
    this.rootView = rootView;
    this.loadingScreen = loadingScreen;
    this.videoView = videoView;
    this.webViewFullScreen = webViewFullScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, the same as calling the three-argument form
    // with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Attaching is done by hand below, so the
    // inflated root itself is what gets bound.
    View root = inflater.inflate(R.layout.layout_activity_video_view, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true. The root stays attached even if
      // bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.loading_screen;
      ShimmerFrameLayout loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }

      id = R.id.video_view;
      WebView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.web_view_full_screen;
      FrameLayout webViewFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (webViewFullScreen == null) {
        break missingId;
      }

      return new VideoViewBinding((RelativeLayout) rootView, loadingScreen, videoView,
          webViewFullScreen);
    }
    // For example, a layout without web_view_full_screen gets past loading_screen and video_view,
    // and the message names web_view_full_screen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
