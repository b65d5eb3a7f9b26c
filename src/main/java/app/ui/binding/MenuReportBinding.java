/*
 * Gives typed access to the menu report screen's views: the app bar with its collapsing toolbar
 * and tabs, a view pager, a fragment host, a shimmer placeholder and two empty-state areas.
 * inflate builds the layout_fragment_menu_report layout and passes its root to bind. bind resolves
 * all thirteen child ids in order and constructs the instance, or throws and names the first id it
 * could not find. Every field is final and fixed once the instance is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuReportBinding implements ViewBinding {
  /**
   * Is the inflated root and is returned by getRoot. bind casts it to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout emptyStateContainer;

  @NonNull
  public final TranslatableCompatTextView emptyStateLabel;

  /**
   * Holds only the host view. This binding never adds, finds or replaces a fragment inside it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerWidgets;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final TranslatableCompatTextView navigationTitle;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Is the shimmer placeholder view. Showing it, hiding it or starting it is left to the caller.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TranslatableCompatTextView tvEmptyWidgets;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Is a second name for tvDescription, assigned in the constructor. Both fields refer to the same
   * TextView.
   */
  @NonNull
  public final TextView descriptionText;

  /**
   * Receives views that bind has already verified as non-null. It performs no checks of its own.
   */
  private MenuReportBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout emptyStateContainer, @NonNull TranslatableCompatTextView emptyStateLabel,
      @NonNull FragmentContainerView fragmentContainerWidgets,
      @NonNull CollapsingToolbarLayout mainCollapsing,
      @NonNull TranslatableCompatTextView navigationTitle, @NonNull ImageView searchIcon,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbar, @NonNull TextView tvDescription,
      @NonNull TranslatableCompatTextView tvEmptyWidgets, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyStateContainer = emptyStateContainer;
    this.emptyStateLabel = emptyStateLabel;
    this.fragmentContainerWidgets = fragmentContainerWidgets;
    this.mainCollapsing = mainCollapsing;
    this.navigationTitle = navigationTitle;
    this.searchIcon = searchIcon;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvEmptyWidgets = tvEmptyWidgets;
    this.viewpager = viewpager;
    // This alias must come after tvDescription is assigned, since Java forbids reading a final
    // field before it is set.
    this.descriptionText = this.tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists here, so callers always state the parent and whether to
   * attach.
   */
  @NonNull
  public static MenuReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout parameters without attaching yet.
    // Attachment, if requested, happens on the next lines through addView.
    View root = inflater.inflate(R.layout.layout_fragment_menu_report, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any required id. When attachToParent was true, the view
    // stays added to parent even if this throws.
    return bind(root);
  }

  @NonNull
  public static MenuReportBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here to the throw below. Success always exits through the return
    // inside the block.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.empty_state_container;
      LinearLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.empty_state_label;
      TranslatableCompatTextView emptyStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLabel == null) {
        break missingId;
      }

      id = R.id.fragmentContainerWidgets;
      FragmentContainerView fragmentContainerWidgets = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerWidgets == null) {
        break missingId;
      }

      id = R.id.main_collapsing;
      CollapsingToolbarLayout mainCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      TranslatableCompatTextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvEmptyWidgets;
      TranslatableCompatTextView tvEmptyWidgets = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyWidgets == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after all thirteen lookups have passed. A mismatch
      // then throws ClassCastException.
      return new MenuReportBinding((LinearLayout) rootView, appBarLayout, emptyStateContainer,
          emptyStateLabel, fragmentContainerWidgets, mainCollapsing, navigationTitle, searchIcon,
          shimmerViewContainer, tabs, toolbar, tvDescription, tvEmptyWidgets, viewpager);
    }
    // Names the first id not found. For example, if viewpager is absent, the message ends in
    // id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
