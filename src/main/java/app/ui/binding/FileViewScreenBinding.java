/*
 * Binds the file viewing screen layout and exposes nineteen of its views as typed final fields
 * next to the ConstraintLayout root. Callers either use one of the two inflate methods, which both
 * end in bind, or call bind directly on a root they inflated themselves. bind looks up eighteen
 * child views in a fixed order inside a labeled block. The first absent view skips the constructor
 * and reaches one shared throw that names its id. The root itself fills the contentContainer
 * field, so no lookup is made for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.torvefen.uicomponents.TorveFenSwipeLayout;
import com.evrinex.evrinex.bundleTorvoVia.view.ui.BottomActionMenu;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

/**
 * View binding for the layout_view_file_screen layout.
 */
public final class FileViewScreenBinding implements ViewBinding {
  /**
   * Same object as contentContainer; both are the root passed to bind.
   */
  private final ConstraintLayout rootView;

  /**
   * Resolved with an id from the core library's R class rather than the app's, as noted in bind.
   */
  public final FrameLayout actionBarContainer;

  public final BottomActionMenu bottomActionBar;

  public final LinearLayout contentRoot;

  public final ImageView downloadButtonIcon;

  public final TextView fileDescription;

  public final RelativeLayout fileView;

  public final ImageView fileViewIcon;

  public final TranslatableCompatTextView fileViewLabel;

  public final ImageView imageView;

  public final ShimmerFrameLayout loadingScreen;

  public final AppBarLayout mainAppbar;

  public final TextView navigationTitle;

  public final RelativeLayout previewDownloadButton;

  public final TranslatableCompatTextView previewDownloadButtonLabel;

  /**
   * Not a separate child: bind fills it with the root itself, so contentContainer and getRoot()
   * return the same ConstraintLayout.
   */
  public final ConstraintLayout contentContainer;

  public final TorveFenSwipeLayout swipeToast;

  public final Toolbar toolbar;

  public final WebView videoViewRoot;

  public final FrameLayout webViewFullScreen;

  private FileViewScreenBinding(ConstraintLayout rootView, FrameLayout actionBarContainer,
      BottomActionMenu bottomActionBar, LinearLayout contentRoot, ImageView downloadButtonIcon,
      TextView fileDescription, RelativeLayout fileView, ImageView fileViewIcon,
      TranslatableCompatTextView fileViewLabel, ImageView imageView,
      ShimmerFrameLayout loadingScreen, AppBarLayout mainAppbar, TextView navigationTitle,
      RelativeLayout previewDownloadButton, TranslatableCompatTextView previewDownloadButtonLabel,
      ConstraintLayout contentContainer, TorveFenSwipeLayout swipeToast, Toolbar toolbar,
      WebView videoViewRoot, FrameLayout webViewFullScreen) {
    this.rootView = rootView;
    this.actionBarContainer = actionBarContainer;
    this.bottomActionBar = bottomActionBar;
    this.contentRoot = contentRoot;
    this.downloadButtonIcon = downloadButtonIcon;
    this.fileDescription = fileDescription;
    this.fileView = fileView;
    this.fileViewIcon = fileViewIcon;
    this.fileViewLabel = fileViewLabel;
    this.imageView = imageView;
    this.loadingScreen = loadingScreen;
    this.mainAppbar = mainAppbar;
    this.navigationTitle = navigationTitle;
    this.previewDownloadButton = previewDownloadButton;
    this.previewDownloadButtonLabel = previewDownloadButtonLabel;
    this.contentContainer = contentContainer;
    this.swipeToast = swipeToast;
    this.toolbar = toolbar;
    this.videoViewRoot = videoViewRoot;
    this.webViewFullScreen = webViewFullScreen;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root gets no layout params from a parent and stays unattached, so the
   * caller must add getRoot() to a container itself.
   */
  public static FileViewScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false even when attachToParent is true, so parent only supplies
   * layout params and inflate returns the layout root rather than the parent; the root is then
   * added by hand. parent must be non-null whenever attachToParent is true, because addView is
   * called on it directly.
   */
  public static FileViewScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_view_file_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws after the root has already been added to
    // parent.
    return bind(root);
  }

  public static FileViewScreenBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Java keeps labels in their own namespace, so this label and the String local after the block
    // do not clash. Because the block ends in a return, control only leaves it through a break.
    missingId: {
      // This id comes from the com.evrinex.core R class, not the app's. The lookup matches only
      // a view in the layout that carries that same id value.
      id = com.evrinex.core.R.id.action_bar_container;
      FrameLayout actionBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionBarContainer == null) {
        break missingId;
      }

      // From here on, every id comes from the app's own R class.
      id = R.id.bottom_action_bar;
      BottomActionMenu bottomActionBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionBar == null) {
        break missingId;
      }

      id = R.id.content_root;
      LinearLayout contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.download_button_icon;
      ImageView downloadButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadButtonIcon == null) {
        break missingId;
      }

      id = R.id.file_description;
      TextView fileDescription = ViewBindings.findChildViewById(rootView, id);
      if (fileDescription == null) {
        break missingId;
      }

      id = R.id.file_view;
      RelativeLayout fileView = ViewBindings.findChildViewById(rootView, id);
      if (fileView == null) {
        break missingId;
      }

      id = R.id.file_view_icon;
      ImageView fileViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileViewIcon == null) {
        break missingId;
      }

      id = R.id.file_view_label;
      TranslatableCompatTextView fileViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (fileViewLabel == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loading_screen;
      ShimmerFrameLayout loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppbar == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      TextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.preview_download_button;
      RelativeLayout previewDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (previewDownloadButton == null) {
        break missingId;
      }

      id = R.id.preview_download_button_label;
      TranslatableCompatTextView previewDownloadButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (previewDownloadButtonLabel == null) {
        break missingId;
      }

      // The cast happens before swipeToast is looked up, so a root that is not a ConstraintLayout
      // fails with ClassCastException here only when the fourteen earlier lookups all found their
      // views.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      id = R.id.swipeToast;
      TorveFenSwipeLayout swipeToast = ViewBindings.findChildViewById(rootView, id);
      if (swipeToast == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_view_root;
      WebView videoViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (videoViewRoot == null) {
        break missingId;
      }

      id = R.id.web_view_full_screen;
      FrameLayout webViewFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (webViewFullScreen == null) {
        break missingId;
      }

      // contentContainer and the first argument are the same root object, cast twice.
      return new FileViewScreenBinding((ConstraintLayout) rootView, actionBarContainer,
          bottomActionBar, contentRoot, downloadButtonIcon, fileDescription, fileView, fileViewIcon,
          fileViewLabel, imageView, loadingScreen, mainAppbar, navigationTitle,
          previewDownloadButton, previewDownloadButtonLabel, contentContainer, swipeToast, toolbar,
          videoViewRoot, webViewFullScreen);
    }
    // id still holds the value set just before the lookup that failed. Example: if content_root is
    // absent, id was last set to R.id.content_root and the break skips every later lookup. The
    // message then ends with that id's full resource name in the package:id/content_root form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
