/*
 * Gives typed access to item_ncenter_post_comment, whose root is a SwipeLayout. Either inflate
 * method hands the new root to bind. bind looks up thirteen child views by id in a fixed order,
 * casts the root and stores them in final fields. The root appears twice, as rootView and as
 * swipeLayout. A binding exists only when every lookup succeeds; otherwise an exception names the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.view.ui.SwipeLayout;
import de.hdodenhof.circleimageview.CircleImageView;

import app.R;

/**
 * Holds the views of item_ncenter_post_comment.
 */
public final class NewPostCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that bind stores in swipeLayout.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final RelativeLayout replyContainer;

  @NonNull
  public final RelativeLayout deleteButton;

  @NonNull
  public final RelativeLayout markAsReadButton;

  /**
   * Filled with the cast root, not a child lookup, so swipeLayout == getRoot() for every instance.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final ImageView replyTypeIcon;

  @NonNull
  public final TextView replyStatusLabel;

  @NonNull
  public final ImageView postCommentReadMarkIcon;

  @NonNull
  public final TextView postCommentTimeStamp;

  @NonNull
  public final ImageView replyIcon;

  @NonNull
  public final CircleImageView authorAvatar;

  @NonNull
  public final TextView postTitle;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView deleteButtonText;

  @NonNull
  public final TextView markAsReadButtonText;

  /**
   * Private, so instances are made only by bind, after each view has been found.
   */
  private NewPostCommentBinding(@NonNull SwipeLayout rootView,
      @NonNull RelativeLayout replyContainer, @NonNull RelativeLayout deleteButton,
      @NonNull RelativeLayout markAsReadButton, @NonNull SwipeLayout swipeLayout,
      @NonNull ImageView replyTypeIcon, @NonNull TextView replyStatusLabel,
      @NonNull ImageView postCommentReadMarkIcon, @NonNull TextView postCommentTimeStamp,
      @NonNull ImageView replyIcon, @NonNull CircleImageView authorAvatar,
      @NonNull TextView postTitle, @NonNull TextView commentText,
      @NonNull TextView deleteButtonText, @NonNull TextView markAsReadButtonText) {
    this.rootView = rootView;
    this.replyContainer = replyContainer;
    this.deleteButton = deleteButton;
    this.markAsReadButton = markAsReadButton;
    this.swipeLayout = swipeLayout;
    this.replyTypeIcon = replyTypeIcon;
    this.replyStatusLabel = replyStatusLabel;
    this.postCommentReadMarkIcon = postCommentReadMarkIcon;
    this.postCommentTimeStamp = postCommentTimeStamp;
    this.replyIcon = replyIcon;
    this.authorAvatar = authorAvatar;
    this.postTitle = postTitle;
    this.commentText = commentText;
    this.deleteButtonText = deleteButtonText;
    this.markAsReadButtonText = markAsReadButtonText;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives this layout's root. addView runs only for
    // attachToParent true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_ncenter_post_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPostCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reply_container;
      // findChildViewById searches the views below rootView, not rootView itself.
      RelativeLayout replyContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyContainer == null) {
        break missingId;
      }

      id = R.id.delete_button;
      RelativeLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.mark_as_read_button;
      RelativeLayout markAsReadButton = ViewBindings.findChildViewById(rootView, id);
      if (markAsReadButton == null) {
        break missingId;
      }

      id = R.id.reply_type_icon;
      ImageView replyTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (replyTypeIcon == null) {
        break missingId;
      }

      id = R.id.reply_status_label;
      TextView replyStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (replyStatusLabel == null) {
        break missingId;
      }

      id = R.id.post_comment_read_mark_icon;
      ImageView postCommentReadMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (postCommentReadMarkIcon == null) {
        break missingId;
      }

      id = R.id.post_comment_time_stamp;
      TextView postCommentTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (postCommentTimeStamp == null) {
        break missingId;
      }

      id = R.id.reply_icon;
      ImageView replyIcon = ViewBindings.findChildViewById(rootView, id);
      if (replyIcon == null) {
        break missingId;
      }

      id = R.id.author_avatar;
      CircleImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.post_title;
      TextView postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.delete_button_text;
      TextView deleteButtonText = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonText == null) {
        break missingId;
      }

      id = R.id.mark_as_read_button_text;
      TextView markAsReadButtonText = ViewBindings.findChildViewById(rootView, id);
      if (markAsReadButtonText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a SwipeLayout. The same cast root
      // becomes both rootView and swipeLayout.
      return new NewPostCommentBinding((SwipeLayout) rootView, replyContainer, deleteButton,
          markAsReadButton, (SwipeLayout) rootView, replyTypeIcon, replyStatusLabel,
          postCommentReadMarkIcon, postCommentTimeStamp, replyIcon, authorAvatar, postTitle,
          commentText, deleteButtonText, markAsReadButtonText);
    }
    // Reached only through a break out of the labeled block. getResourceName maps the failing id
    // to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
