/*
 * Binds the communities host layout's three required children to typed fields: a TabLayout, an
 * included toolbar wrapped in its own binding, and a ViewPager2. Both inflate overloads end in
 * bind, and bind can also be called on a view that already exists. bind looks up each child by id
 * in a fixed order. It returns a binding only when all three are present; otherwise it throws,
 * naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.R;

/**
 * Holds the views of layout_fragment_communities_host.
 */
public final class CommunitiesHostBinding implements ViewBinding {
  /**
   * Root of the layout. It is private and reached through getRoot, which returns it typed as
   * ConstraintLayout rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout communityTabs;

  /**
   * Not a raw view but a nested binding, built by ToolbarBinding.bind from the child with id
   * toolbar_with_title, so the toolbar's own children are reached through this field.
   */
  @NonNull
  public final ToolbarBinding toolbarWithTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private CommunitiesHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout communityTabs, @NonNull ToolbarBinding toolbarWithTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.communityTabs = communityTabs;
    this.toolbarWithTitle = toolbarWithTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunitiesHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitiesHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout params and attaching is done by hand below. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_fragment_communities_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunitiesHostBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break out of this block leaves it holding the id of
    // the first view that was missing. The order of the checks decides which id gets reported.
    missingId: {
      id = R.id.community_tabs;
      TabLayout communityTabs = ViewBindings.findChildViewById(rootView, id);
      if (communityTabs == null) {
        break missingId;
      }

      id = R.id.toolbar_with_title;
      View viewToolbarWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarWithTitle == null) {
        break missingId;
      }
      ToolbarBinding toolbarWithTitle = ToolbarBinding.bind(viewToolbarWithTitle);

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type makes it
      // throw ClassCastException.
      return new CommunitiesHostBinding((ConstraintLayout) rootView, communityTabs,
          toolbarWithTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
