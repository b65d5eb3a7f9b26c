/*
 * Binds the community details screen: an app bar with a collapsing toolbar and a titled toolbar, a
 * header card, tabs with a ViewPager2, a scrolling content area, a locked-content panel, a shimmer
 * loading container and a full-screen frame, all under a RelativeLayout root. inflate builds the
 * layout and passes it to bind, which runs twelve lookups in order. For the header and the
 * toolbar, bind passes the found view to CommunityCardBinding.bind and ToolbarBinding.bind and
 * stores those nested bindings instead of the raw views. The first missing id ends the search with
 * a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.yanbal.android.maya.pe.R;

public final class CommunityDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final NestedScrollView contentContainer;

  /**
   * Nested binding built from the view with id header. It gives typed access to that card's own
   * children instead of exposing the raw view.
   */
  @NonNull
  public final CommunityCardBinding header;

  @NonNull
  public final LinearLayout lockedContent;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ConstraintLayout tabsContainer;

  /**
   * Nested binding built from the view with id toolbar_with_title through ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbarWithTitle;

  @NonNull
  public final View viewBottomTabsDivider;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout webViewFullScreen;

  /**
   * Refers to the same object as lockedContent, so both names reach the view with id
   * locked_content_container.
   */
  @NonNull
  public final LinearLayout lockedContentContainer;

  private CommunityDetailsBinding(@NonNull RelativeLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull NestedScrollView contentContainer,
      @NonNull CommunityCardBinding header, @NonNull LinearLayout lockedContent,
      @NonNull CollapsingToolbarLayout mainCollapsing,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TabLayout tabs,
      @NonNull ConstraintLayout tabsContainer, @NonNull ToolbarBinding toolbarWithTitle,
      @NonNull View viewBottomTabsDivider, @NonNull ViewPager2 viewPager,
      @NonNull FrameLayout webViewFullScreen) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.contentContainer = contentContainer;
    this.header = header;
    this.lockedContent = lockedContent;
    this.mainCollapsing = mainCollapsing;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tabs = tabs;
    this.tabsContainer = tabsContainer;
    this.toolbarWithTitle = toolbarWithTitle;
    this.viewBottomTabsDivider = viewBottomTabsDivider;
    this.viewPager = viewPager;
    this.webViewFullScreen = webViewFullScreen;
    // Because of this alias, the constructor takes one LinearLayout argument but fills two fields
    // with it.
    this.lockedContentContainer = this.lockedContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Shortcut that inflates with no parent and no attachment. The root then gets no layout params
   * from a parent.
   */
  @NonNull
  public static CommunityDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating detached and adding the view afterwards returns the inflated root rather than the
   * parent. A true attachToParent requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static CommunityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activtiy_community_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws therefore
      // surfaces ahead of a missing id further down the list.
      CommunityCardBinding binding_header = CommunityCardBinding.bind(header);

      // The id is locked_content_container, while the local and field are named lockedContent. If
      // it is absent, the exception names locked_content_container.
      id = R.id.locked_content_container;
      LinearLayout lockedContent = ViewBindings.findChildViewById(rootView, id);
      if (lockedContent == null) {
        break missingId;
      }

      id = R.id.main_collapsing;
      CollapsingToolbarLayout mainCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (mainCollapsing == null) {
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

      id = R.id.tabs_container;
      ConstraintLayout tabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_with_title;
      View toolbarWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWithTitle == null) {
        break missingId;
      }
      // Same pattern as header: the view is found here but its children are resolved by
      // ToolbarBinding.
      ToolbarBinding binding_toolbarWithTitle = ToolbarBinding.bind(toolbarWithTitle);

      id = R.id.view_bottom_tabs_divider;
      View viewBottomTabsDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomTabsDivider == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.web_view_full_screen;
      FrameLayout webViewFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (webViewFullScreen == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all twelve lookups and both nested binds
      // succeed.
      return new CommunityDetailsBinding((RelativeLayout) rootView, appBarLayout, contentContainer,
          binding_header, lockedContent, mainCollapsing, shimmerViewContainer, tabs, tabsContainer,
          binding_toolbarWithTitle, viewBottomTabsDivider, viewPager, webViewFullScreen);
    }
    // id is left at the first lookup that returned null. For example, a missing pager gives a
    // message ending in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
