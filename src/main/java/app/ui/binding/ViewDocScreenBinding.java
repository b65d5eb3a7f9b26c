/*
 * Inflates and binds a document view screen with a ConstraintLayout root. It holds an app bar with
 * toolbar and title, a swipe layout, a bottom action menu, a WebView description and a full-screen
 * frame. inflate builds the tree from its layout and passes the root to bind. bind checks seven
 * IDs in order and throws NullPointerException naming the first one missing. bottomActionMenu is a
 * second name for bottomActionBar.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.torvefen.uicomponents.TorveFenSwipeLayout;
import com.evrinex.evrinex.bundleTorvoVia.view.ui.BottomActionMenu;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewDocScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomActionMenu bottomActionBar;

  @NonNull
  public final AppBarLayout mainAppbar;

  @NonNull
  public final TextView navigationTitle;

  @NonNull
  public final TorveFenSwipeLayout swipeToast;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView brasavikDescription;

  @NonNull
  public final FrameLayout webViewFullScreen;

  /**
   * Alias of bottomActionBar, assigned last in the constructor.
   */
  @NonNull
  public final BottomActionMenu bottomActionMenu;

  /**
   * webViewFullScreen comes before brasavikDescription here, the reverse of the field order. Their
   * types differ, so a swap would not compile.
   */
  private ViewDocScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomActionMenu bottomActionBar, @NonNull AppBarLayout mainAppbar,
      @NonNull TextView navigationTitle, @NonNull TorveFenSwipeLayout swipeToast,
      @NonNull Toolbar toolbar, @NonNull FrameLayout webViewFullScreen,
      @NonNull WebView brasavikDescription) {
    this.rootView = rootView;
    this.bottomActionBar = bottomActionBar;
    this.mainAppbar = mainAppbar;
    this.navigationTitle = navigationTitle;
    this.swipeToast = swipeToast;
    this.toolbar = toolbar;
    this.brasavikDescription = brasavikDescription;
    this.webViewFullScreen = webViewFullScreen;
    // Both names refer to one menu, so listeners set through either apply to the same view.
    this.bottomActionMenu = this.bottomActionBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDocScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDocScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that the return value is the layout root, which
    // bind needs. Attaching happens separately.
    View root = inflater.inflate(R.layout.layout_view_doc_screen, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The root is added before bind runs, so it stays attached if
      // bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDocScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_action_bar;
      BottomActionMenu bottomActionBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomActionBar == null) {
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

      // The full-screen frame is looked up before the WebView, matching the constructor's
      // parameter order.
      id = R.id.web_view_full_screen;
      FrameLayout webViewFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (webViewFullScreen == null) {
        break missingId;
      }

      id = R.id.brasavik_description;
      WebView brasavikDescription = ViewBindings.findChildViewById(rootView, id);
      if (brasavikDescription == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. The root is cast last, so a root of another
      // type raises ClassCastException only after all seven lookups succeed.
      return new ViewDocScreenBinding((ConstraintLayout) rootView, bottomActionBar, mainAppbar,
          navigationTitle, swipeToast, toolbar, webViewFullScreen, brasavikDescription);
    }
    // For example, if swipeToast is missing, id names it, and the toolbar, the frame and the
    // WebView are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
