/*
 * Gives typed access to a comments section: a header with a title, a count and a navigation label,
 * a list of comments, and a write-comment row with the current user's avatar. inflate creates
 * layout_view_comment and passes its root to bind. bind checks eleven child ids in a fixed order
 * and either builds the instance or throws, naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCommentBinding implements ViewBinding {
  /**
   * Is the inflated root. bind casts it to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentsCount;

  @NonNull
  public final RelativeLayout commentsCountContainer;

  /**
   * Is only the list view. Its adapter and layout manager are left for the caller to set.
   */
  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final TranslatableCompatTextView commentsNavigation;

  @NonNull
  public final RelativeLayout commentsRoot;

  @NonNull
  public final TranslatableCompatTextView commentsTitle;

  /**
   * Is typed as CircleImageView, so the view with id current_user_avatar must be that class or
   * bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView currentUserAvatar;

  /**
   * Is typed as a plain View, so any view class with the dot id passes the lookup.
   */
  @NonNull
  public final View dot;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final RelativeLayout writeComment;

  @NonNull
  public final TranslatableCompatTextView writeCommentTitle;

  /**
   * Stores views that bind has already found non-null. It performs no lookups or checks.
   */
  private ViewCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView commentsCount,
      @NonNull RelativeLayout commentsCountContainer, @NonNull RecyclerView commentsList,
      @NonNull TranslatableCompatTextView commentsNavigation,
      @NonNull RelativeLayout commentsRoot, @NonNull TranslatableCompatTextView commentsTitle,
      @NonNull CircleImageView currentUserAvatar, @NonNull View dot,
      @NonNull RelativeLayout headerContainer, @NonNull RelativeLayout writeComment,
      @NonNull TranslatableCompatTextView writeCommentTitle) {
    this.rootView = rootView;
    this.commentsCount = commentsCount;
    this.commentsCountContainer = commentsCountContainer;
    this.commentsList = commentsList;
    this.commentsNavigation = commentsNavigation;
    this.commentsRoot = commentsRoot;
    this.commentsTitle = commentsTitle;
    this.currentUserAvatar = currentUserAvatar;
    this.dot = dot;
    this.headerContainer = headerContainer;
    this.writeComment = writeComment;
    this.writeCommentTitle = writeCommentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Is the only inflate form here, so callers always pass parent and attachToParent.
   */
  @NonNull
  public static ViewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so a non-null parent can still supply layout parameters. Attaching is done
    // below when requested.
    View root = inflater.inflate(R.layout.layout_view_comment, parent, false);
    // Requires a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if any required id is missing. A root already added to parent stays there in that
    // case.
    return bind(root);
  }

  @NonNull
  public static ViewCommentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below. Success always returns from inside the block.
    missingId: {
      id = R.id.comments_count;
      TextView commentsCount = ViewBindings.findChildViewById(rootView, id);
      if (commentsCount == null) {
        break missingId;
      }

      id = R.id.comments_count_container;
      RelativeLayout commentsCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentsCountContainer == null) {
        break missingId;
      }

      id = R.id.comments_list;
      RecyclerView commentsList = ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      id = R.id.comments_navigation;
      TranslatableCompatTextView commentsNavigation = ViewBindings.findChildViewById(rootView, id);
      if (commentsNavigation == null) {
        break missingId;
      }

      id = R.id.comments_root;
      RelativeLayout commentsRoot = ViewBindings.findChildViewById(rootView, id);
      if (commentsRoot == null) {
        break missingId;
      }

      id = R.id.comments_title;
      TranslatableCompatTextView commentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentsTitle == null) {
        break missingId;
      }

      id = R.id.current_user_avatar;
      CircleImageView currentUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (currentUserAvatar == null) {
        break missingId;
      }

      id = R.id.dot;
      // The lookup cannot fail on type because the target is a plain View. Only a missing id stops
      // it.
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.header_container;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.write_comment;
      RelativeLayout writeComment = ViewBindings.findChildViewById(rootView, id);
      if (writeComment == null) {
        break missingId;
      }

      id = R.id.write_comment_title;
      TranslatableCompatTextView writeCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (writeCommentTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after all eleven lookups have passed.
      return new ViewCommentBinding((LinearLayout) rootView, commentsCount, commentsCountContainer,
          commentsList, commentsNavigation, commentsRoot, commentsTitle, currentUserAvatar, dot,
          headerContainer, writeComment, writeCommentTitle);
    }
    // Uses the id tried last. For example, a missing write_comment_title gives a message ending in
    // id/write_comment_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
