/*
 * Binds a profile screen layout with a CoordinatorLayout root. It contains a collapsing app bar,
 * cover and avatar images, tabs with a ViewPager2, a points list, and loader and empty-state
 * containers. inflate creates the layout, optionally attaches it to a parent, and then calls bind.
 * bind looks up twenty-one views by id, uses the root itself as the coordinator, and throws a
 * NullPointerException naming the first missing id. The private constructor stores everything in
 * final fields and sets rvHeaderKpi to the same RecyclerView as rvPoints.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableMaterialButton;
import com.yanbal.android.maya.pe.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every public field refers to a view inside the bound layout. Two pairs share an object:
 * coordinator is the root, and rvHeaderKpi is rvPoints.
 */
public final class ProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Space avatarSpace;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TranslatableMaterialButton btnAction;

  /**
   * The same object as the private root, since bind passes the cast root for both.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Space coverSpace;

  @NonNull
  public final NestedScrollView emptyStateContainer;

  @NonNull
  public final ImageView ivBackButton;

  @NonNull
  public final ShapeableImageView ivBackButtonOverlay;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RelativeLayout loaderContainer;

  @NonNull
  public final RecyclerView rvPoints;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final AppCompatTextView tvFullNameTop;

  @NonNull
  public final AppCompatTextView tvLevel;

  @NonNull
  public final TranslatableCompatTextView tvNoData;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Not a constructor parameter and never looked up. It always refers to the rvPoints instance, so
   * anything set on one shows on the other.
   */
  @NonNull
  public final RecyclerView rvHeaderKpi;

  /**
   * The constructor takes twenty-three views, one fewer than the public view fields, because
   * rvHeaderKpi is derived inside the constructor.
   */
  private ProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Space avatarSpace, @NonNull View bottomDivider,
      @NonNull TranslatableMaterialButton btnAction, @NonNull CoordinatorLayout coordinator,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Space coverSpace,
      @NonNull NestedScrollView emptyStateContainer, @NonNull ImageView ivBackButton,
      @NonNull ShapeableImageView ivBackButtonOverlay, @NonNull ImageView ivCover,
      @NonNull CircleImageView ivUserAvatar, @NonNull ProgressBar loader,
      @NonNull RelativeLayout loaderContainer, @NonNull RecyclerView rvPoints,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull TextView tvFullName,
      @NonNull AppCompatTextView tvFullNameTop, @NonNull AppCompatTextView tvLevel,
      @NonNull TranslatableCompatTextView tvNoData, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avatarSpace = avatarSpace;
    this.bottomDivider = bottomDivider;
    this.btnAction = btnAction;
    this.coordinator = coordinator;
    this.collapsingToolbar = collapsingToolbar;
    this.coverSpace = coverSpace;
    this.emptyStateContainer = emptyStateContainer;
    this.ivBackButton = ivBackButton;
    this.ivBackButtonOverlay = ivBackButtonOverlay;
    this.ivCover = ivCover;
    this.ivUserAvatar = ivUserAvatar;
    this.loader = loader;
    this.loaderContainer = loaderContainer;
    this.rvPoints = rvPoints;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.tvFullName = tvFullName;
    this.tvFullNameTop = tvFullNameTop;
    this.tvLevel = tvLevel;
    this.tvNoData = tvNoData;
    this.viewPager = viewPager;
    // rvHeaderKpi is assigned from rvPoints here. Changing this line alters which list callers
    // reach through rvHeaderKpi.
    this.rvHeaderKpi = this.rvPoints;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false. With a null parent and true, the addView
   * call throws NullPointerException.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets parent supply layout parameters for
    // the root without adding it. Adding is left to the explicit step below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When attachToParent is true, the root is added only after full inflation, and before bind
    // runs, so a missing view still throws after the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout, because it is cast twice: once for coordinator and once
   * for the root field.
   */
  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avatar_space;
      Space avatarSpace = ViewBindings.findChildViewById(rootView, id);
      if (avatarSpace == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btnAction;
      TranslatableMaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // The coordinator comes from the root itself, so this step has no lookup and leaves id
      // unchanged.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coverSpace;
      Space coverSpace = ViewBindings.findChildViewById(rootView, id);
      if (coverSpace == null) {
        break missingId;
      }

      id = R.id.emptyStateContainer;
      NestedScrollView emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.ivBackButton;
      ImageView ivBackButton = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButton == null) {
        break missingId;
      }

      id = R.id.ivBackButtonOverlay;
      ShapeableImageView ivBackButtonOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivBackButtonOverlay == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      CircleImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loaderContainer;
      RelativeLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }

      // This single lookup supplies both rvPoints and, through the constructor, rvHeaderKpi.
      id = R.id.rvPoints;
      RecyclerView rvPoints = ViewBindings.findChildViewById(rootView, id);
      if (rvPoints == null) {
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

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvFullNameTop;
      AppCompatTextView tvFullNameTop = ViewBindings.findChildViewById(rootView, id);
      if (tvFullNameTop == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      AppCompatTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TranslatableCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This is reached only when all twenty-one lookups have returned views.
      return new ProfileBinding((CoordinatorLayout) rootView, appBarLayout, avatarSpace,
          bottomDivider, btnAction, coordinator, collapsingToolbar, coverSpace, emptyStateContainer,
          ivBackButton, ivBackButtonOverlay, ivCover, ivUserAvatar, loader, loaderContainer,
          rvPoints, tabs, toolbar, tvFullName, tvFullNameTop, tvLevel, tvNoData, viewPager);
    }
    // The id still holds the first failed lookup. For example, if tabs is missing, the message
    // names the tabs entry, and toolbar and the later views were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
