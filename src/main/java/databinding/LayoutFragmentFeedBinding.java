/*
 * Binds the feed fragment layout: a ConstraintLayout root with a shimmer container, filter text, a
 * filter icon, a LinearLayout feed_filter_root, a RecyclerView, clear-filters and empty-state
 * texts, and an included toolbar. The toolbar is wrapped in its own ToolbarBinding rather than
 * held as a view. inflate builds the tree and calls bind, which resolves children in order and
 * nests the toolbar binding, so the result either holds every view or bind throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ToolbarBinding;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

/**
 * Holds the views of layout_fragment_feed.
 */
public final class LayoutFragmentFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TranslatableCompatTextView filterText;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final LinearLayout feedFilterRoot;

  @NonNull
  public final RecyclerView feedList;

  /**
   * Unlike the other fields this is a nested binding, not a view; the toolbar's views are reached
   * through it, and its root is the view with id included_toolbar.
   */
  @NonNull
  public final ToolbarBinding includedToolbar;

  /**
   * A TranslatableCompatTextView despite the button name; this class attaches no behaviour to it.
   */
  @NonNull
  public final TranslatableCompatTextView clearFiltersButton;

  @NonNull
  public final TranslatableCompatTextView emptyState;

  private LayoutFragmentFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull TranslatableCompatTextView filterText, @NonNull ImageView filterIcon,
      @NonNull LinearLayout feedFilterRoot, @NonNull RecyclerView feedList,
      @NonNull ToolbarBinding includedToolbar,
      @NonNull TranslatableCompatTextView clearFiltersButton,
      @NonNull TranslatableCompatTextView emptyState) {
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.filterText = filterText;
    this.filterIcon = filterIcon;
    this.feedFilterRoot = feedFilterRoot;
    this.feedList = feedList;
    this.includedToolbar = includedToolbar;
    this.clearFiltersButton = clearFiltersButton;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so addView is the single attach step; attachToParent
   * true requires a non-null parent.
   */
  @NonNull
  public static LayoutFragmentFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the listed order. For example, if feed_list exists but included_toolbar does
   * not, the sixth check breaks, the message names included_toolbar, and clear_filters_button and
   * empty_state are left unchecked.
   */
  @NonNull
  public static LayoutFragmentFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.filter_text;
      TranslatableCompatTextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.feed_filter_root;
      LinearLayout feedFilterRoot = ViewBindings.findChildViewById(rootView, id);
      if (feedFilterRoot == null) {
        break missingId;
      }

      id = R.id.feed_list;
      RecyclerView feedList = ViewBindings.findChildViewById(rootView, id);
      if (feedList == null) {
        break missingId;
      }

      // The included layout is first found as a plain View under its include id, so a missing
      // include is reported by this class under the included_toolbar name before any nested
      // binding is attempted.
      id = R.id.included_toolbar;
      View viewIncludedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewIncludedToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind then handles the toolbar's own children; anything it throws propagates
      // out of this bind unchanged, since no handler wraps the call, and id plays no part in that
      // error.
      ToolbarBinding includedToolbar = ToolbarBinding.bind(viewIncludedToolbar);

      id = R.id.clear_filters_button;
      TranslatableCompatTextView clearFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (clearFiltersButton == null) {
        break missingId;
      }

      id = R.id.empty_state;
      TranslatableCompatTextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      return new LayoutFragmentFeedBinding((ConstraintLayout) rootView, shimmerViewContainer,
          filterText, filterIcon, feedFilterRoot, feedList, includedToolbar, clearFiltersButton,
          emptyState);
    }
    // Only break paths reach here; id still holds the last assigned value, the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
