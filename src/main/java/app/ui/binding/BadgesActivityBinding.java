/*
 * Holds typed references to the views of the badges screen layout, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate methods, which
 * then call bind, or passes an already inflated root straight to bind. bind finds each required
 * child by id in a fixed order and wraps the filter header and clear-filter children in their own
 * binding classes. It builds the instance through the private constructor only after every lookup
 * succeeds; the first missing view ends it with a NullPointerException naming that id. All fields
 * are final and set once, so one binding stays tied to one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

/**
 * The constructor is private, so instances come only from bind; once one exists, every public
 * field holds a found view.
 */
public final class BadgesActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView badgesList;

  /**
   * The categories, program, statuses and tags filters share the FilterHeaderBinding type, but
   * each wraps a different child found under its own id.
   */
  @NonNull
  public final FilterHeaderBinding categoriesFilter;

  /**
   * clearAllFilters and clearFilterContainer are two separate ClearFilterBinding instances, bound
   * to two different ids.
   */
  @NonNull
  public final ClearFilterBinding clearAllFilters;

  @NonNull
  public final ClearFilterBinding clearFilterContainer;

  @NonNull
  public final ConstraintLayout emptyStateContainer;

  @NonNull
  public final HorizontalScrollView filtersContainer;

  @NonNull
  public final TranslatableCompatTextView navigationTitle;

  @NonNull
  public final TranslatableCompatTextView noBadgesLabel;

  @NonNull
  public final TranslatableCompatTextView noResultsLabel;

  @NonNull
  public final FilterHeaderBinding programFilter;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final FilterHeaderBinding statusesFilter;

  @NonNull
  public final FilterHeaderBinding tagsFilter;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup has returned non-null; it stores the references
   * without checking them again.
   */
  private BadgesActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView badgesList,
      @NonNull FilterHeaderBinding categoriesFilter, @NonNull ClearFilterBinding clearAllFilters,
      @NonNull ClearFilterBinding clearFilterContainer,
      @NonNull ConstraintLayout emptyStateContainer,
      @NonNull HorizontalScrollView filtersContainer,
      @NonNull TranslatableCompatTextView navigationTitle,
      @NonNull TranslatableCompatTextView noBadgesLabel,
      @NonNull TranslatableCompatTextView noResultsLabel, @NonNull FilterHeaderBinding programFilter,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull FilterHeaderBinding statusesFilter,
      @NonNull FilterHeaderBinding tagsFilter, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.badgesList = badgesList;
    this.categoriesFilter = categoriesFilter;
    this.clearAllFilters = clearAllFilters;
    this.clearFilterContainer = clearFilterContainer;
    this.emptyStateContainer = emptyStateContainer;
    this.filtersContainer = filtersContainer;
    this.navigationTitle = navigationTitle;
    this.noBadgesLabel = noBadgesLabel;
    this.noResultsLabel = noResultsLabel;
    this.programFilter = programFilter;
    this.shimmerViewContainer = shimmerViewContainer;
    this.statusesFilter = statusesFilter;
    this.tagsFilter = tagsFilter;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static BadgesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent. The
    // parent is still handed over so the root gets layout params that suit that container.
    View root = inflater.inflate(R.layout.layout_activity_badge, parent, false);
    // A true flag needs a non-null parent, because addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, and the cast in the final return checks this only after
   * all lookups. The ids must belong to views below the root, not to the root itself.
   */
  @NonNull
  public static BadgesActivityBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and the block is left, it still
    // holds the id that failed.
    int id;
    // Each break jumps out of this labeled block past the return to the error path below; only
    // full success reaches the return.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.badges_list;
      RecyclerView badgesList = ViewBindings.findChildViewById(rootView, id);
      if (badgesList == null) {
        break missingId;
      }

      id = R.id.categories_filter;
      View categoriesFilter = ViewBindings.findChildViewById(rootView, id);
      if (categoriesFilter == null) {
        break missingId;
      }
      // Each included child is wrapped in its binding right after it is found, before the next id
      // is tried.
      FilterHeaderBinding binding_categoriesFilter = FilterHeaderBinding.bind(categoriesFilter);

      id = R.id.clear_all_filters;
      View clearAllFilters = ViewBindings.findChildViewById(rootView, id);
      if (clearAllFilters == null) {
        break missingId;
      }
      ClearFilterBinding binding_clearAllFilters = ClearFilterBinding.bind(clearAllFilters);

      id = R.id.clear_filter_container;
      View clearFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterContainer == null) {
        break missingId;
      }
      ClearFilterBinding binding_clearFilterContainer = ClearFilterBinding.bind(clearFilterContainer);

      id = R.id.empty_state_container;
      ConstraintLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.filters_container;
      HorizontalScrollView filtersContainer = ViewBindings.findChildViewById(rootView, id);
      if (filtersContainer == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      TranslatableCompatTextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.no_badges_label;
      TranslatableCompatTextView noBadgesLabel = ViewBindings.findChildViewById(rootView, id);
      if (noBadgesLabel == null) {
        break missingId;
      }

      id = R.id.no_results_label;
      TranslatableCompatTextView noResultsLabel = ViewBindings.findChildViewById(rootView, id);
      if (noResultsLabel == null) {
        break missingId;
      }

      id = R.id.program_filter;
      View programFilter = ViewBindings.findChildViewById(rootView, id);
      if (programFilter == null) {
        break missingId;
      }
      FilterHeaderBinding binding_programFilter = FilterHeaderBinding.bind(programFilter);

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.statuses_filter;
      View statusesFilter = ViewBindings.findChildViewById(rootView, id);
      if (statusesFilter == null) {
        break missingId;
      }
      FilterHeaderBinding binding_statusesFilter = FilterHeaderBinding.bind(statusesFilter);

      id = R.id.tags_filter;
      View tagsFilter = ViewBindings.findChildViewById(rootView, id);
      if (tagsFilter == null) {
        break missingId;
      }
      FilterHeaderBinding binding_tagsFilter = FilterHeaderBinding.bind(tagsFilter);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the four filter headers and two
      // clear-filter views are passed as their wrapping bindings, not as raw views.
      return new BadgesActivityBinding((ConstraintLayout) rootView, appBarLayout, badgesList,
          binding_categoriesFilter, binding_clearAllFilters, binding_clearFilterContainer,
          emptyStateContainer, filtersContainer, navigationTitle, noBadgesLabel, noResultsLabel,
          binding_programFilter, shimmerViewContainer, binding_statusesFilter, binding_tagsFilter,
          toolbar);
    }
    // Example: if badges_list is absent, id still holds that value from the second step,
    // getResourceName turns it into a package:type/name string, and the message ends with that
    // string. Only the first missing view is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
