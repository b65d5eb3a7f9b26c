/*
 * Inflates layout_activity_ncenter, or wraps an existing view of it, and exposes fourteen typed
 * children: toolbar icons, title and mark-all texts, the notifications list, a shimmer container,
 * filter controls and empty-state views. inflate always goes through bind. bind checks the
 * children one by one in a fixed order and stops at the first absent one, so a returned instance
 * never holds a null field. Each field is final and assigned once in the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

/**
 * Holds the views of layout_activity_ncenter.
 */
public final class NCenterBinding implements ViewBinding {
  /**
   * Root view given to bind; getRoot hands it back for use as the screen's content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final ImageView settingsIcon;

  /**
   * Declared as a LinearLayout, so the ID must belong to a LinearLayout or a subclass for the
   * typed assignment to succeed.
   */
  @NonNull
  public final LinearLayout buttonMarkAllAsRead;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TranslatableCompatTextView screenTitle;

  @NonNull
  public final TranslatableCompatTextView markAllAsReadText;

  @NonNull
  public final RecyclerView notificationsList;

  @NonNull
  public final TranslatableCompatTextView clearFiltersButton;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final LinearLayout filterIconContainer;

  @NonNull
  public final RelativeLayout emptyContentRoot;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View filterIconBackground;

  @NonNull
  public final TranslatableCompatTextView emptyState;

  /**
   * Only bind calls this, and only after all fourteen lookups returned non-null.
   */
  private NCenterBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull ImageView filterIcon, @NonNull ImageView settingsIcon,
      @NonNull LinearLayout buttonMarkAllAsRead, @NonNull ImageView searchIcon,
      @NonNull TranslatableCompatTextView screenTitle,
      @NonNull TranslatableCompatTextView markAllAsReadText,
      @NonNull RecyclerView notificationsList,
      @NonNull TranslatableCompatTextView clearFiltersButton,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull LinearLayout filterIconContainer,
      @NonNull RelativeLayout emptyContentRoot, @NonNull View filterIconBackground,
      @NonNull TranslatableCompatTextView emptyState) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.filterIcon = filterIcon;
    this.settingsIcon = settingsIcon;
    this.buttonMarkAllAsRead = buttonMarkAllAsRead;
    this.searchIcon = searchIcon;
    this.screenTitle = screenTitle;
    this.markAllAsReadText = markAllAsReadText;
    this.notificationsList = notificationsList;
    this.clearFiltersButton = clearFiltersButton;
    this.shimmerViewContainer = shimmerViewContainer;
    this.filterIconContainer = filterIconContainer;
    this.emptyContentRoot = emptyContentRoot;
    this.filterIconBackground = filterIconBackground;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the caller is responsible for placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the view can be bound before it is added. When
    // attachToParent is true, a null parent makes the addView call below fail.
    View root = inflater.inflate(R.layout.layout_activity_ncenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NCenterBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so breaking out of this block leaves id set to the first view
    // that could not be found. Views after it are not searched.
    missingId: {
      // Lookups run in this order. If two views are missing, the error reports only the earlier
      // one, here starting with the toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.settings_icon;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.button_mark_all_as_read;
      LinearLayout buttonMarkAllAsRead = ViewBindings.findChildViewById(rootView, id);
      if (buttonMarkAllAsRead == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.screen_title;
      TranslatableCompatTextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.mark_all_as_read_text;
      TranslatableCompatTextView markAllAsReadText = ViewBindings.findChildViewById(rootView, id);
      if (markAllAsReadText == null) {
        break missingId;
      }

      id = R.id.notifications_list;
      RecyclerView notificationsList = ViewBindings.findChildViewById(rootView, id);
      if (notificationsList == null) {
        break missingId;
      }

      id = R.id.clear_filters_button;
      TranslatableCompatTextView clearFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFiltersButton == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.filter_icon_container;
      LinearLayout filterIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterIconContainer == null) {
        break missingId;
      }

      id = R.id.empty_content_root;
      RelativeLayout emptyContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentRoot == null) {
        break missingId;
      }

      id = R.id.filter_icon_background;
      View filterIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (filterIconBackground == null) {
        break missingId;
      }

      id = R.id.empty_state;
      TranslatableCompatTextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // The rootView cast requires the layout's root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the missing-ID error.
      return new NCenterBinding((ConstraintLayout) rootView, toolbar, filterIcon, settingsIcon,
          buttonMarkAllAsRead, searchIcon, screenTitle, markAllAsReadText, notificationsList,
          clearFiltersButton, shimmerViewContainer, filterIconContainer, emptyContentRoot,
          filterIconBackground, emptyState);
    }
    // Only a break reaches here. The numeric ID is resolved to its resource name so the
    // NullPointerException message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
