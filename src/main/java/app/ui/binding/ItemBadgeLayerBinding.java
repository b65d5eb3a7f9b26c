/*
 * Inflates item_badge_layer or wraps a given root and resolves six required children: two text
 * views, a WebView, the FrameLayout descriptionContainer, the RecyclerView badgeList and
 * viewAllButton. Both inflate overloads delegate to bind, which checks each ID in a fixed order
 * and throws on the first one it cannot find. Any returned binding therefore holds non-null
 * references for all six.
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

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of item_badge_layer.
 */
public final class ItemBadgeLayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final RecyclerView badgeList;

  @NonNull
  public final TranslatableCompatTextView viewAllButton;

  private ItemBadgeLayerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull WebView descriptionWebView,
      @NonNull FrameLayout descriptionContainer, @NonNull RecyclerView badgeList,
      @NonNull TranslatableCompatTextView viewAllButton) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.descriptionWebView = descriptionWebView;
    this.descriptionContainer = descriptionContainer;
    this.badgeList = badgeList;
    this.viewAllButton = viewAllButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeLayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent inflates the layout without parent layout parameters and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_badge_layer, parent, false);
    // Adding the view after inflation keeps root as the layout's own root. Passing true with a
    // null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeLayerBinding bind(@NonNull View rootView) {
    int id;
    // The order is title, subtitle, description_web_view, description_container, badge_list,
    // view_all_button. If only badge_list and view_all_button are missing, the chain breaks at
    // badge_list and id holds R.id.badge_list, so the message ends with <package>:id/badge_list.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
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

      id = R.id.badge_list;
      RecyclerView badgeList = ViewBindings.findChildViewById(rootView, id);
      if (badgeList == null) {
        break missingId;
      }

      id = R.id.view_all_button;
      TranslatableCompatTextView viewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAllButton == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all six lookups, so a root of the wrong type fails
      // with ClassCastException rather than the missing-view NullPointerException.
      return new ItemBadgeLayerBinding((ConstraintLayout) rootView, title, subtitle,
          descriptionWebView, descriptionContainer, badgeList, viewAllButton);
    }
    // getResourceName resolves the integer ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
