/*
 * Binds the main screen layout, whose root is a CoordinatorLayout, and exposes its app bar,
 * counters, avatars, chat bot area, shimmer placeholders and page containers as typed final
 * fields. The only factory is bind, which takes an already inflated root and resolves each child
 * view in a fixed order inside a labeled block. One entry, featured_communities, is not kept as a
 * raw view: it is passed to FeaturedCommunitiesBinding.bind and the nested binding is stored. The
 * first absent view skips the constructor and reaches a shared throw that names the missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.joooonho.SelectableRoundedImageView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set once by the private constructor, so a binding keeps pointing at the
 * views found during bind even if the hierarchy changes later.
 */
public final class MainScreenBinding implements ViewBinding {
  /**
   * Same object as coordinator; both are the root passed to bind.
   */
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  /**
   * Held as a plain View, as are points and tasks, so callers must cast to reach any more specific
   * methods.
   */
  public final View badges;

  public final MaterialButton btnNotifications;

  public final MaterialButton btnSearch;

  public final RelativeLayout chatBot;

  /**
   * Filled with the root itself rather than a looked-up child, so coordinator and getRoot() return
   * the same CoordinatorLayout.
   */
  public final CoordinatorLayout coordinator;

  public final RelativeLayout dailyInfoContainer;

  public final TranslatableCompatTextView dailyInfoText;

  /**
   * A nested binding rather than a view; the subtree under featured_communities is reached through
   * this object instead of a raw View field.
   */
  public final FeaturedCommunitiesBinding featuredCommunities;

  public final RelativeLayout firstBlock;

  public final TextView firstCount;

  public final ImageView firstIcon;

  public final FragmentContainerView fragmentContainerWidgets;

  public final RelativeLayout headerMenuContainer;

  public final TranslatableCompatTextView helloText;

  /**
   * Looked up by R.id.ivChatBotIcon; the field name does not follow that id, so trace layout
   * changes by the id.
   */
  public final CircleImageView chatBotIcon;

  public final RelativeLayout logoContainer;

  public final SelectableRoundedImageView logoImage;

  public final CollapsingToolbarLayout mainCollapsing;

  public final RelativeLayout mainHeaderContent;

  public final FrameLayout pageContainer;

  public final View points;

  public final RelativeLayout secondBlock;

  public final TextView secondCount;

  public final ImageView secondIcon;

  public final LinearLayout shimmerAvatar;

  /**
   * Only held here; nothing in this class starts or stops its shimmer animation.
   */
  public final ShimmerFrameLayout shimmerViewContainer;

  public final View tasks;

  public final LinearLayout textContainer;

  public final RelativeLayout thirdBlock;

  public final TextView thirdCount;

  public final ImageView thirdIcon;

  public final CircleImageView userAvatar;

  public final RelativeLayout userProfileContainer;

  public final LinearLayout userProgressLayout;

  public final TextView ynbCampaignName;

  public final TranslatableCompatTextView ynbCampaignWeek;

  private MainScreenBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, View badges,
      MaterialButton btnNotifications, MaterialButton btnSearch, RelativeLayout chatBot,
      CoordinatorLayout coordinator, RelativeLayout dailyInfoContainer,
      TranslatableCompatTextView dailyInfoText, FeaturedCommunitiesBinding featuredCommunities,
      RelativeLayout firstBlock, TextView firstCount, ImageView firstIcon,
      FragmentContainerView fragmentContainerWidgets, RelativeLayout headerMenuContainer,
      TranslatableCompatTextView helloText, CircleImageView chatBotIcon,
      RelativeLayout logoContainer, SelectableRoundedImageView logoImage,
      CollapsingToolbarLayout mainCollapsing, RelativeLayout mainHeaderContent,
      FrameLayout pageContainer, View points, RelativeLayout secondBlock, TextView secondCount,
      ImageView secondIcon, LinearLayout shimmerAvatar, ShimmerFrameLayout shimmerViewContainer,
      View tasks, LinearLayout textContainer, RelativeLayout thirdBlock, TextView thirdCount,
      ImageView thirdIcon, CircleImageView userAvatar, RelativeLayout userProfileContainer,
      LinearLayout userProgressLayout, TextView ynbCampaignName,
      TranslatableCompatTextView ynbCampaignWeek) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.badges = badges;
    this.btnNotifications = btnNotifications;
    this.btnSearch = btnSearch;
    this.chatBot = chatBot;
    this.coordinator = coordinator;
    this.dailyInfoContainer = dailyInfoContainer;
    this.dailyInfoText = dailyInfoText;
    this.featuredCommunities = featuredCommunities;
    this.firstBlock = firstBlock;
    this.firstCount = firstCount;
    this.firstIcon = firstIcon;
    this.fragmentContainerWidgets = fragmentContainerWidgets;
    this.headerMenuContainer = headerMenuContainer;
    this.helloText = helloText;
    this.chatBotIcon = chatBotIcon;
    this.logoContainer = logoContainer;
    this.logoImage = logoImage;
    this.mainCollapsing = mainCollapsing;
    this.mainHeaderContent = mainHeaderContent;
    this.pageContainer = pageContainer;
    this.points = points;
    this.secondBlock = secondBlock;
    this.secondCount = secondCount;
    this.secondIcon = secondIcon;
    this.shimmerAvatar = shimmerAvatar;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tasks = tasks;
    this.textContainer = textContainer;
    this.thirdBlock = thirdBlock;
    this.thirdCount = thirdCount;
    this.thirdIcon = thirdIcon;
    this.userAvatar = userAvatar;
    this.userProfileContainer = userProfileContainer;
    this.userProgressLayout = userProgressLayout;
    this.ynbCampaignName = ynbCampaignName;
    this.ynbCampaignWeek = ynbCampaignWeek;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The caller supplies an already inflated root, since this class offers no inflate method.
   * Lookups run in declaration order and stop at the first miss.
   */
  public static MainScreenBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Labels have their own namespace, so this label and the String local after the block do not
    // clash. The block ends in a return, so control leaves it only through a break.
    missingId: {
      id = R.id.app_bar_layout;
      // The generic result is cast to AppBarLayout at this assignment, so a view with this id but
      // another class throws ClassCastException rather than breaking to the missing-view message.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.badges;
      // Looked up as View, so a widget of any class carrying this id passes without a
      // ClassCastException; the same holds for points and tasks.
      View badges = ViewBindings.findChildViewById(rootView, id);
      if (badges == null) {
        break missingId;
      }

      id = R.id.btnNotifications;
      MaterialButton btnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifications == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.chat_bot;
      RelativeLayout chatBot = ViewBindings.findChildViewById(rootView, id);
      if (chatBot == null) {
        break missingId;
      }

      // The cast comes after chat_bot is found. A root that is not a CoordinatorLayout throws
      // ClassCastException here only once the five earlier lookups have succeeded; otherwise the
      // missing-view error is raised first.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.daily_info_container;
      RelativeLayout dailyInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (dailyInfoContainer == null) {
        break missingId;
      }

      id = R.id.daily_info_text;
      TranslatableCompatTextView dailyInfoText = ViewBindings.findChildViewById(rootView, id);
      if (dailyInfoText == null) {
        break missingId;
      }

      id = R.id.featured_communities;
      // Kept as a plain View only long enough to check that it exists; the null check must come
      // before the nested bind, which receives this view as its root.
      View featuredCommunities = ViewBindings.findChildViewById(rootView, id);
      if (featuredCommunities == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates straight out of this method instead
      // of through the break, so its message comes from that call and not from the shared throw
      // below.
      FeaturedCommunitiesBinding binding_featuredCommunities = FeaturedCommunitiesBinding.bind(featuredCommunities);

      id = R.id.first_block;
      RelativeLayout firstBlock = ViewBindings.findChildViewById(rootView, id);
      if (firstBlock == null) {
        break missingId;
      }

      id = R.id.first_count;
      TextView firstCount = ViewBindings.findChildViewById(rootView, id);
      if (firstCount == null) {
        break missingId;
      }

      id = R.id.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.fragmentContainerWidgets;
      FragmentContainerView fragmentContainerWidgets = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerWidgets == null) {
        break missingId;
      }

      id = R.id.header_menu_container;
      RelativeLayout headerMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerMenuContainer == null) {
        break missingId;
      }

      id = R.id.hello_text;
      TranslatableCompatTextView helloText = ViewBindings.findChildViewById(rootView, id);
      if (helloText == null) {
        break missingId;
      }

      id = R.id.ivChatBotIcon;
      CircleImageView chatBotIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatBotIcon == null) {
        break missingId;
      }

      id = R.id.logo_container;
      RelativeLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.logo_image;
      SelectableRoundedImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.main_collapsing;
      CollapsingToolbarLayout mainCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = R.id.main_header_content;
      RelativeLayout mainHeaderContent = ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderContent == null) {
        break missingId;
      }

      id = R.id.page_container;
      FrameLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.points;
      View points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.second_block;
      RelativeLayout secondBlock = ViewBindings.findChildViewById(rootView, id);
      if (secondBlock == null) {
        break missingId;
      }

      id = R.id.second_count;
      TextView secondCount = ViewBindings.findChildViewById(rootView, id);
      if (secondCount == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.shimmer_avatar;
      LinearLayout shimmerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAvatar == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.tasks;
      View tasks = ViewBindings.findChildViewById(rootView, id);
      if (tasks == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.third_block;
      RelativeLayout thirdBlock = ViewBindings.findChildViewById(rootView, id);
      if (thirdBlock == null) {
        break missingId;
      }

      id = R.id.third_count;
      TextView thirdCount = ViewBindings.findChildViewById(rootView, id);
      if (thirdCount == null) {
        break missingId;
      }

      id = R.id.third_icon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_profile_container;
      RelativeLayout userProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (userProfileContainer == null) {
        break missingId;
      }

      id = R.id.user_progress_layout;
      LinearLayout userProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (userProgressLayout == null) {
        break missingId;
      }

      id = R.id.ynb_campaign_name;
      TextView ynbCampaignName = ViewBindings.findChildViewById(rootView, id);
      if (ynbCampaignName == null) {
        break missingId;
      }

      id = R.id.ynb_campaign_week;
      TranslatableCompatTextView ynbCampaignWeek = ViewBindings.findChildViewById(rootView, id);
      if (ynbCampaignWeek == null) {
        break missingId;
      }

      // coordinator and the first argument are the same root object, so the constructor receives
      // it twice.
      return new MainScreenBinding((CoordinatorLayout) rootView, appBarLayout, badges,
          btnNotifications, btnSearch, chatBot, coordinator, dailyInfoContainer, dailyInfoText,
          binding_featuredCommunities, firstBlock, firstCount, firstIcon, fragmentContainerWidgets,
          headerMenuContainer, helloText, chatBotIcon, logoContainer, logoImage, mainCollapsing,
          mainHeaderContent, pageContainer, points, secondBlock, secondCount, secondIcon,
          shimmerAvatar, shimmerViewContainer, tasks, textContainer, thirdBlock, thirdCount,
          thirdIcon, userAvatar, userProfileContainer, userProgressLayout, ynbCampaignName,
          ynbCampaignWeek);
    }
    // Worked example: with first_count and tasks both absent, the lookups stop at first_count, id
    // holds R.id.first_count, and the message names only that id. tasks is never searched, so
    // fixing one layout gap can expose the next one on a later run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
