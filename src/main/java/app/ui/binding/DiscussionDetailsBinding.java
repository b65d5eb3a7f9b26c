/*
 * Holds references to the views of a screen whose root is a RelativeLayout, including a nested
 * ToolbarBinding for the embedded toolbar. The one-argument inflate delegates to the
 * three-argument one, which inflates layout_activity_discussion_details and passes its root to
 * bind. bind resolves twenty-five views by id in alphabetical order of id and wraps the toolbar
 * subtree in its own binding. It builds the instance only when every one is present; otherwise it
 * throws a NullPointerException naming the first id that was not found. All fields are final, so a
 * binding stays tied to one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DiscussionDetailsBinding implements ViewBinding {
  /**
   * The same object bind received, cast to RelativeLayout, so a layout whose top element is
   * another ViewGroup fails with ClassCastException inside bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CircleImageView authorAvatar;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final LinearLayout commentsRoot;

  @NonNull
  public final LinearLayout defaultView;

  @NonNull
  public final WebView discussionContentPreview;

  @NonNull
  public final TextView discussionsTitle;

  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final RelativeLayout flagIconRoot;

  @NonNull
  public final TranslatableCompatTextView flaggedDescription;

  @NonNull
  public final TranslatableCompatTextView flaggedTitle;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final ImageView likesIcon;

  @NonNull
  public final RelativeLayout likesIconRoot;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final LinearLayout postDefaultView;

  @NonNull
  public final RelativeLayout postFlaggedView;

  @NonNull
  public final TranslatableCompatTextView postShowButton;

  @NonNull
  public final TextView postTimestamp;

  @NonNull
  public final NestedScrollView scrollParent;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final RelativeLayout shareIconRoot;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Unlike the other fields this is a nested binding rather than a view; its root is the view
   * found under toolbar_with_title.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final FrameLayout webViewFullScreen;

  /**
   * Private, so instances come only from bind, which passes views already checked for null;
   * several neighbouring parameters share a type, such as likesIcon and shareIcon, so a swapped
   * argument in bind would still compile.
   */
  private DiscussionDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CircleImageView authorAvatar,
      @NonNull TextView authorName, @NonNull LinearLayout commentsRoot,
      @NonNull LinearLayout defaultView, @NonNull WebView discussionContentPreview,
      @NonNull TextView discussionsTitle, @NonNull ImageView flagIcon,
      @NonNull RelativeLayout flagIconRoot, @NonNull TranslatableCompatTextView flaggedDescription,
      @NonNull TranslatableCompatTextView flaggedTitle, @NonNull TextView likesCount,
      @NonNull ImageView likesIcon, @NonNull RelativeLayout likesIconRoot,
      @NonNull LinearLayout mainContent, @NonNull LinearLayout postDefaultView,
      @NonNull RelativeLayout postFlaggedView,
      @NonNull TranslatableCompatTextView postShowButton, @NonNull TextView postTimestamp,
      @NonNull NestedScrollView scrollParent, @NonNull ImageView shareIcon,
      @NonNull RelativeLayout shareIconRoot, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull ToolbarBinding toolbar, @NonNull FrameLayout webViewFullScreen) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.authorAvatar = authorAvatar;
    this.authorName = authorName;
    this.commentsRoot = commentsRoot;
    this.defaultView = defaultView;
    this.discussionContentPreview = discussionContentPreview;
    this.discussionsTitle = discussionsTitle;
    this.flagIcon = flagIcon;
    this.flagIconRoot = flagIconRoot;
    this.flaggedDescription = flaggedDescription;
    this.flaggedTitle = flaggedTitle;
    this.likesCount = likesCount;
    this.likesIcon = likesIcon;
    this.likesIconRoot = likesIconRoot;
    this.mainContent = mainContent;
    this.postDefaultView = postDefaultView;
    this.postFlaggedView = postFlaggedView;
    this.postShowButton = postShowButton;
    this.postTimestamp = postTimestamp;
    this.scrollParent = scrollParent;
    this.shareIcon = shareIcon;
    this.shareIconRoot = shareIconRoot;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbar = toolbar;
    this.webViewFullScreen = webViewFullScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so nothing is attached and the root's own layout_ attributes are not
   * turned into layout params.
   */
  @NonNull
  public static DiscussionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscussionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the new root rather than parent, which bind
    // needs; when the flag is true the root is added by hand afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_activity_discussion_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscussionDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and can be put into the message.
    int id;
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself, so each id
      // must sit below the root; nesting depth does not matter, and if an id repeats, the first
      // match found is bound.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.author_avatar;
      CircleImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.comments_root;
      LinearLayout commentsRoot = ViewBindings.findChildViewById(rootView, id);
      if (commentsRoot == null) {
        break missingId;
      }

      id = R.id.default_view;
      LinearLayout defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.discussion_content_preview;
      // The generic result is cast at the assignment, so a view under this id that is not a
      // WebView raises ClassCastException here rather than the missing-view exception.
      WebView discussionContentPreview = ViewBindings.findChildViewById(rootView, id);
      if (discussionContentPreview == null) {
        break missingId;
      }

      id = R.id.discussions_title;
      TextView discussionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (discussionsTitle == null) {
        break missingId;
      }

      // Ids are checked alphabetically, so if both flag_icon and share_icon are absent the
      // exception names flag_icon and share_icon is never looked up.
      id = R.id.flag_icon;
      ImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      id = R.id.flag_icon_root;
      RelativeLayout flagIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (flagIconRoot == null) {
        break missingId;
      }

      id = R.id.flagged_description;
      TranslatableCompatTextView flaggedDescription = ViewBindings.findChildViewById(rootView, id);
      if (flaggedDescription == null) {
        break missingId;
      }

      id = R.id.flagged_title;
      TranslatableCompatTextView flaggedTitle = ViewBindings.findChildViewById(rootView, id);
      if (flaggedTitle == null) {
        break missingId;
      }

      id = R.id.likes_count;
      TextView likesCount = ViewBindings.findChildViewById(rootView, id);
      if (likesCount == null) {
        break missingId;
      }

      id = R.id.likes_icon;
      ImageView likesIcon = ViewBindings.findChildViewById(rootView, id);
      if (likesIcon == null) {
        break missingId;
      }

      id = R.id.likes_icon_root;
      RelativeLayout likesIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (likesIconRoot == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.post_default_view;
      LinearLayout postDefaultView = ViewBindings.findChildViewById(rootView, id);
      if (postDefaultView == null) {
        break missingId;
      }

      id = R.id.post_flagged_view;
      RelativeLayout postFlaggedView = ViewBindings.findChildViewById(rootView, id);
      if (postFlaggedView == null) {
        break missingId;
      }

      id = R.id.post_show_button;
      TranslatableCompatTextView postShowButton = ViewBindings.findChildViewById(rootView, id);
      if (postShowButton == null) {
        break missingId;
      }

      id = R.id.post_timestamp;
      TextView postTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (postTimestamp == null) {
        break missingId;
      }

      id = R.id.scroll_parent;
      NestedScrollView scrollParent = ViewBindings.findChildViewById(rootView, id);
      if (scrollParent == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_icon_root;
      RelativeLayout shareIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (shareIconRoot == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // Only the toolbar is fetched as a plain View and handed to ToolbarBinding.bind; the field
      // holds the resulting binding, not the view.
      id = R.id.toolbar_with_title;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before web_view_full_screen is checked, so if that last view
      // is absent the toolbar binding is created and then discarded when the exception is thrown.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.web_view_full_screen;
      FrameLayout webViewFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (webViewFullScreen == null) {
        break missingId;
      }

      // Every local passed here was checked non-null above, which is what backs the @NonNull
      // fields; the arguments follow the constructor's parameter order exactly.
      return new DiscussionDetailsBinding((RelativeLayout) rootView, appBarLayout, authorAvatar,
          authorName, commentsRoot, defaultView, discussionContentPreview, discussionsTitle,
          flagIcon, flagIconRoot, flaggedDescription, flaggedTitle, likesCount, likesIcon,
          likesIconRoot, mainContent, postDefaultView, postFlaggedView, postShowButton,
          postTimestamp, scrollParent, shareIcon, shareIconRoot, shimmerViewContainer,
          binding_toolbar, webViewFullScreen);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full
    // package:type/entry name, so a missing share_icon is reported by name rather than as a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
