/*
 * Binds layout_parent_comment, a ConstraintLayout with 24 required children, including author
 * info, content text, like, flag and delete controls, deleted and flagged states, a show-more row
 * and a RecyclerView of replies. inflate builds the tree without attaching, optionally adds it to
 * the parent, then calls bind. bind looks up each child by id in a fixed order inside a labeled
 * block and stops at the first miss. It then throws a NullPointerException carrying that child's
 * resource name. On success all 24 views plus the root are stored in final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import de.hdodenhof.circleimageview.CircleImageView;

import app.R;

/**
 * Holds the views of layout_parent_comment.
 */
public final class CommentItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * authorName, content, timeText, flagsCount and likesCount are all plain TextView. Their only
   * distinction is the id each is found by in bind.
   */
  @NonNull
  public final TextView authorName;

  @NonNull
  public final CircleImageView authorAvatar;

  @NonNull
  public final LinearLayout flaggedView;

  @NonNull
  public final LinearLayout toolbarRoot;

  @NonNull
  public final TextView content;

  @NonNull
  public final TranslatableCompatTextView moreCommentsTitle;

  @NonNull
  public final TranslatableCompatTextView flaggedTitle;

  @NonNull
  public final TranslatableCompatTextView labelDelete;

  @NonNull
  public final TranslatableCompatTextView deletedTitle;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView flagsCount;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final TranslatableCompatTextView replyButton;

  /**
   * The icon views and their LinearLayout roots are found under separate ids. bind does not check
   * that an icon sits inside its matching root.
   */
  @NonNull
  public final ImageView iconLike;

  @NonNull
  public final ImageView iconFlag;

  @NonNull
  public final LinearLayout deletedView;

  @NonNull
  public final LinearLayout iconLikeRoot;

  @NonNull
  public final LinearLayout iconFlagRoot;

  @NonNull
  public final LinearLayout iconDeleteRoot;

  @NonNull
  public final ImageView flaggedIcon;

  @NonNull
  public final TranslatableCompatTextView showButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout showMoreRoot;

  /**
   * The replies list is the last child looked up, so it is reported only when every other child
   * was found.
   */
  @NonNull
  public final RecyclerView rvReplies;

  /**
   * The 24 view parameters are positional and share few types. Reordering any two of the same type
   * in bind's call compiles silently and swaps which view each field holds.
   */
  private CommentItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView authorName,
      @NonNull CircleImageView authorAvatar, @NonNull LinearLayout flaggedView,
      @NonNull LinearLayout toolbarRoot, @NonNull TextView content,
      @NonNull TranslatableCompatTextView moreCommentsTitle,
      @NonNull TranslatableCompatTextView flaggedTitle,
      @NonNull TranslatableCompatTextView labelDelete,
      @NonNull TranslatableCompatTextView deletedTitle, @NonNull TextView timeText,
      @NonNull TextView flagsCount, @NonNull TextView likesCount,
      @NonNull TranslatableCompatTextView replyButton, @NonNull ImageView iconLike,
      @NonNull ImageView iconFlag, @NonNull LinearLayout deletedView,
      @NonNull LinearLayout iconLikeRoot, @NonNull LinearLayout iconFlagRoot,
      @NonNull LinearLayout iconDeleteRoot, @NonNull ImageView flaggedIcon,
      @NonNull TranslatableCompatTextView showButton, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout showMoreRoot, @NonNull RecyclerView rvReplies) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.authorAvatar = authorAvatar;
    this.flaggedView = flaggedView;
    this.toolbarRoot = toolbarRoot;
    this.content = content;
    this.moreCommentsTitle = moreCommentsTitle;
    this.flaggedTitle = flaggedTitle;
    this.labelDelete = labelDelete;
    this.deletedTitle = deletedTitle;
    this.timeText = timeText;
    this.flagsCount = flagsCount;
    this.likesCount = likesCount;
    this.replyButton = replyButton;
    this.iconLike = iconLike;
    this.iconFlag = iconFlag;
    this.deletedView = deletedView;
    this.iconLikeRoot = iconLikeRoot;
    this.iconFlagRoot = iconFlagRoot;
    this.iconDeleteRoot = iconDeleteRoot;
    this.flaggedIcon = flaggedIcon;
    this.showButton = showButton;
    this.progressBar = progressBar;
    this.showMoreRoot = showMoreRoot;
    this.rvReplies = rvReplies;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout params; the inflater is told not to attach.
    View root = inflater.inflate(R.layout.layout_parent_comment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    // Set before each of the 24 lookups so that the error path after the block knows which id
    // failed.
    int id;
    // Only a break reaches the code after this block; a successful run returns from inside it.
    missingId: {
      id = R.id.author_name;
      // Each lookup searches under rootView again. A failing bind therefore stops early, while a
      // successful one performs all 24 searches.
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.author_avatar;
      // The lookup is cast to CircleImageView at this assignment. A view with this id but another
      // class throws ClassCastException instead of the missing-view error.
      CircleImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.flagged_view;
      LinearLayout flaggedView = ViewBindings.findChildViewById(rootView, id);
      if (flaggedView == null) {
        break missingId;
      }

      id = R.id.toolbar_root;
      LinearLayout toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.more_comments_title;
      TranslatableCompatTextView moreCommentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (moreCommentsTitle == null) {
        break missingId;
      }

      id = R.id.flagged_title;
      TranslatableCompatTextView flaggedTitle = ViewBindings.findChildViewById(rootView, id);
      if (flaggedTitle == null) {
        break missingId;
      }

      id = R.id.label_delete;
      TranslatableCompatTextView labelDelete = ViewBindings.findChildViewById(rootView, id);
      if (labelDelete == null) {
        break missingId;
      }

      id = R.id.deleted_title;
      TranslatableCompatTextView deletedTitle = ViewBindings.findChildViewById(rootView, id);
      if (deletedTitle == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.flags_count;
      TextView flagsCount = ViewBindings.findChildViewById(rootView, id);
      if (flagsCount == null) {
        break missingId;
      }

      id = R.id.likes_count;
      TextView likesCount = ViewBindings.findChildViewById(rootView, id);
      if (likesCount == null) {
        break missingId;
      }

      id = R.id.reply_button;
      TranslatableCompatTextView replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.icon_like;
      ImageView iconLike = ViewBindings.findChildViewById(rootView, id);
      if (iconLike == null) {
        break missingId;
      }

      id = R.id.icon_flag;
      ImageView iconFlag = ViewBindings.findChildViewById(rootView, id);
      if (iconFlag == null) {
        break missingId;
      }

      id = R.id.deleted_view;
      LinearLayout deletedView = ViewBindings.findChildViewById(rootView, id);
      if (deletedView == null) {
        break missingId;
      }

      // The like, flag and delete roots are looked up after the icons and the deleted view. If an
      // icon and its root are both absent, the icon's id is reported.
      id = R.id.icon_like_root;
      LinearLayout iconLikeRoot = ViewBindings.findChildViewById(rootView, id);
      if (iconLikeRoot == null) {
        break missingId;
      }

      id = R.id.icon_flag_root;
      LinearLayout iconFlagRoot = ViewBindings.findChildViewById(rootView, id);
      if (iconFlagRoot == null) {
        break missingId;
      }

      id = R.id.icon_delete_root;
      LinearLayout iconDeleteRoot = ViewBindings.findChildViewById(rootView, id);
      if (iconDeleteRoot == null) {
        break missingId;
      }

      id = R.id.flagged_icon;
      ImageView flaggedIcon = ViewBindings.findChildViewById(rootView, id);
      if (flaggedIcon == null) {
        break missingId;
      }

      id = R.id.show_button;
      TranslatableCompatTextView showButton = ViewBindings.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      // A plain ProgressBar. A view with this id of another class fails with a ClassCastException
      // here.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.show_more_root;
      LinearLayout showMoreRoot = ViewBindings.findChildViewById(rootView, id);
      if (showMoreRoot == null) {
        break missingId;
      }

      id = R.id.rv_replies;
      RecyclerView rvReplies = ViewBindings.findChildViewById(rootView, id);
      if (rvReplies == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null views. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new CommentItemBinding((ConstraintLayout) rootView, authorName, authorAvatar,
          flaggedView, toolbarRoot, content, moreCommentsTitle, flaggedTitle, labelDelete,
          deletedTitle, timeText, flagsCount, likesCount, replyButton, iconLike, iconFlag,
          deletedView, iconLikeRoot, iconFlagRoot, iconDeleteRoot, flaggedIcon, showButton,
          progressBar, showMoreRoot, rvReplies);
    }
    // Example: if only rv_replies is absent, the 23 earlier lookups succeed and id ends as
    // R.id.rv_replies. getResourceName then yields a package:id/rv_replies name, which is appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
