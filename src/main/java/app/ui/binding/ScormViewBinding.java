/*
 * Binds a screen laid out as a LinearLayout with an app bar, a toolbar, a close icon, a shimmer
 * loading layer and a WebView held in videoView. Both inflate overloads build
 * layout_activity_scorm_view and pass it to bind. bind finds the five children by id in order and
 * throws naming the first one that is absent. The one-argument overload inflates with no parent
 * and without attaching.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.yanbal.android.maya.pe.R;

public final class ScormViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ShimmerFrameLayout loadingScreen;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView videoView;

  private ScormViewBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView closeIcon, @NonNull ShimmerFrameLayout loadingScreen,
      @NonNull Toolbar toolbar, @NonNull WebView videoView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.closeIcon = closeIcon;
    this.loadingScreen = loadingScreen;
    this.toolbar = toolbar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Order is app bar, close icon, loading screen, toolbar, video view. If several are missing,
   * only the earliest is named.
   */
  @NonNull
  public static ScormViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.loading_screen;
      ShimmerFrameLayout loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_view;
      WebView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new ScormViewBinding((LinearLayout) rootView, appBarLayout, closeIcon, loadingScreen,
          toolbar, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent with attachToParent false, so the view is created unattached and gets no
   * layout params from a parent.
   */
  @NonNull
  public static ScormViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScormViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand only when asked, so bind sees the
    // same root view either way.
    View root = inflater.inflate(R.layout.layout_activity_scorm_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
