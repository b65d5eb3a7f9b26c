/*
 * Binds a web view popup layout rooted at a RelativeLayout. inflate inflates the layout and calls
 * bind. bind finds six children by ID, takes popupRoot as the root itself, and builds the binding.
 * The first child not found ends bind with a NullPointerException naming its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanbal.android.maya.pe.R;

public final class WebviewPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RelativeLayout headerRoot;

  /**
   * Set to the same object as the root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout popupRoot;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  private WebviewPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardLayout, @NonNull ImageView closeIcon,
      @NonNull RelativeLayout headerRoot, @NonNull RelativeLayout popupRoot,
      @NonNull NestedScrollView scrollView, @NonNull TextView title, @NonNull WebView webView) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.closeIcon = closeIcon;
    this.headerRoot = headerRoot;
    this.popupRoot = popupRoot;
    this.scrollView = scrollView;
    this.title = title;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the popup root rather than the parent, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_yanbal_webview_popup, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewPopupBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // id is set before each lookup; if header_root is absent, card_layout and close_icon were
    // found and the message names header_root.
    missingId: {
      id = R.id.card_layout;
      CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.header_root;
      RelativeLayout headerRoot = ViewBindings.findChildViewById(rootView, id);
      if (headerRoot == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken directly; this step
      // leaves id unchanged and can fail only on the cast.
      RelativeLayout popupRoot = (RelativeLayout) rootView;

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The first argument and popupRoot are the same view.
      return new WebviewPopupBinding((RelativeLayout) rootView, cardLayout, closeIcon,
          headerRoot, popupRoot, scrollView, title, webView);
    }
    // Reached only from a break, so id names the missing child, never the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
