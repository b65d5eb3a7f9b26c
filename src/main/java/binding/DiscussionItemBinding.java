/*
 * Gives typed access to the twenty child views of the item_discussion layout, all under a
 * ConstraintLayout root. The inflate methods inflate that layout and hand the new view tree to
 * bind. bind looks up each required child by its resource ID and passes them all to the private
 * constructor. Every field is final and set once, so a binding always points at one view tree. If
 * any expected child is absent, bind throws instead of returning a binding with gaps.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import discussions.MaxHeightWebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import de.hdodenhof.circleimageview.CircleImageView;

import app.R;

/**
 * Holds the views of item_discussion.
 */
public final class DiscussionItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout; it
   * is the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivUnreadIndicator;

  @NonNull
  public final TranslatableCompatTextView headerTitle;

  @NonNull
  public final TranslatableCompatTextView flaggedLabel;

  @NonNull
  public final TranslatableCompatTextView youFlaggedLabel;

  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final TextView flagCount;

  @NonNull
  public final ImageView likesIcon;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final ImageView commentsIcon;

  @NonNull
  public final TextView commentsCount;

  @NonNull
  public final MaxHeightWebView contentWebView;

  @NonNull
  public final CircleImageView authorAvatar;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TranslatableCompatTextView detailsLabel;

  @NonNull
  public final View gradientOverlay;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView discussionTitle;

  @NonNull
  public final RelativeLayout headerRoot;

  @NonNull
  public final LinearLayout flaggedView;

  @NonNull
  public final LinearLayout defaultView;

  /**
   * Private, so instances come only from bind, after every view has been found non-null; the
   * constructor itself checks nothing.
   */
  private DiscussionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivUnreadIndicator, @NonNull TranslatableCompatTextView headerTitle,
      @NonNull TranslatableCompatTextView flaggedLabel,
      @NonNull TranslatableCompatTextView youFlaggedLabel, @NonNull ImageView flagIcon,
      @NonNull TextView flagCount, @NonNull ImageView likesIcon, @NonNull TextView likesCount,
      @NonNull ImageView commentsIcon, @NonNull TextView commentsCount,
      @NonNull MaxHeightWebView contentWebView, @NonNull CircleImageView authorAvatar,
      @NonNull TextView authorName, @NonNull TranslatableCompatTextView detailsLabel,
      @NonNull View gradientOverlay, @NonNull TextView dateText, @NonNull TextView discussionTitle,
      @NonNull RelativeLayout headerRoot, @NonNull LinearLayout flaggedView,
      @NonNull LinearLayout defaultView) {
    this.rootView = rootView;
    this.ivUnreadIndicator = ivUnreadIndicator;
    this.headerTitle = headerTitle;
    this.flaggedLabel = flaggedLabel;
    this.youFlaggedLabel = youFlaggedLabel;
    this.flagIcon = flagIcon;
    this.flagCount = flagCount;
    this.likesIcon = likesIcon;
    this.likesCount = likesCount;
    this.commentsIcon = commentsIcon;
    this.commentsCount = commentsCount;
    this.contentWebView = contentWebView;
    this.authorAvatar = authorAvatar;
    this.authorName = authorName;
    this.detailsLabel = detailsLabel;
    this.gradientOverlay = gradientOverlay;
    this.dateText = dateText;
    this.discussionTitle = discussionTitle;
    this.headerRoot = headerRoot;
    this.flaggedView = flaggedView;
    this.defaultView = defaultView;
  }

  /**
   * Returns the same ConstraintLayout that bind received, with no copy or lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no parent shapes the root's layout params
   * and the caller must place getRoot() into a container itself.
   */
  @NonNull
  public static DiscussionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params are built for that
   * parent type. attachToRoot is always false, so the inflater returns the item's own root rather
   * than the parent. Attaching, when asked, happens afterwards with addView, and the parent must
   * then be non-null.
   */
  @NonNull
  public static DiscussionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view already inflated from item_discussion; rootView must be a ConstraintLayout, or
   * the cast at the end throws ClassCastException.
   */
  @NonNull
  public static DiscussionItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below; only a run
    // through all twenty successful lookups reaches the return inside it.
    missingId: {
      id = R.id.ivUnreadIndicator;
      // Searches below the root for the ID. The lookups run in field order and stop at the first
      // null, so a layout missing several views reports only the earliest one: if flag_count and
      // likes_count were both absent, the message would name flag_count.
      ImageView ivUnreadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadIndicator == null) {
        break missingId;
      }

      id = R.id.header_title;
      TranslatableCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.flagged_label;
      TranslatableCompatTextView flaggedLabel = ViewBindings.findChildViewById(rootView, id);
      if (flaggedLabel == null) {
        break missingId;
      }

      id = R.id.you_flagged_label;
      TranslatableCompatTextView youFlaggedLabel = ViewBindings.findChildViewById(rootView, id);
      if (youFlaggedLabel == null) {
        break missingId;
      }

      id = R.id.flag_icon;
      ImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      id = R.id.flag_count;
      TextView flagCount = ViewBindings.findChildViewById(rootView, id);
      if (flagCount == null) {
        break missingId;
      }

      id = R.id.likes_icon;
      ImageView likesIcon = ViewBindings.findChildViewById(rootView, id);
      if (likesIcon == null) {
        break missingId;
      }

      id = R.id.likes_count;
      TextView likesCount = ViewBindings.findChildViewById(rootView, id);
      if (likesCount == null) {
        break missingId;
      }

      id = R.id.comments_icon;
      ImageView commentsIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentsIcon == null) {
        break missingId;
      }

      id = R.id.comments_count;
      TextView commentsCount = ViewBindings.findChildViewById(rootView, id);
      if (commentsCount == null) {
        break missingId;
      }

      id = R.id.content_web_view;
      MaxHeightWebView contentWebView = ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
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

      id = R.id.details_label;
      TranslatableCompatTextView detailsLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsLabel == null) {
        break missingId;
      }

      id = R.id.gradient_overlay;
      View gradientOverlay = ViewBindings.findChildViewById(rootView, id);
      if (gradientOverlay == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.discussion_title;
      TextView discussionTitle = ViewBindings.findChildViewById(rootView, id);
      if (discussionTitle == null) {
        break missingId;
      }

      id = R.id.header_root;
      RelativeLayout headerRoot = ViewBindings.findChildViewById(rootView, id);
      if (headerRoot == null) {
        break missingId;
      }

      id = R.id.flagged_view;
      LinearLayout flaggedView = ViewBindings.findChildViewById(rootView, id);
      if (flaggedView == null) {
        break missingId;
      }

      id = R.id.default_view;
      LinearLayout defaultView = ViewBindings.findChildViewById(rootView, id);
      if (defaultView == null) {
        break missingId;
      }

      // Every view argument here was checked non-null above; only the root's type is still
      // unchecked, by this cast.
      return new DiscussionItemBinding((ConstraintLayout) rootView, ivUnreadIndicator, headerTitle,
          flaggedLabel, youFlaggedLabel, flagIcon, flagCount, likesIcon, likesCount, commentsIcon,
          commentsCount, contentWebView, authorAvatar, authorName, detailsLabel, gradientOverlay,
          dateText, discussionTitle, headerRoot, flaggedView, defaultView);
    }
    // Turns the numeric ID into its full resource name (package, type and entry), so the message
    // ends in something like id/flag_count rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception, not as a null field, so no binding with absent
    // views can exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
