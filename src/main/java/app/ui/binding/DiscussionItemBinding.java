/*
 * Binds a discussion search result row: two avatar images, two author texts, two title texts and
 * an inner ConstraintLayout container, all below a ConstraintLayout root. bind resolves the seven
 * ids in a fixed order, from user_avatar to item_container, and builds the binding only if every
 * one is found. The first absent id is reported in a NullPointerException. The inflate overloads
 * create the view from its layout and then rely on bind for all lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import app.R;

/**
 * Holds the views of item_discussion_search.
 */
public final class DiscussionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView title;

  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDiscussionTitle;

  /**
   * A child container found beneath the root, so it is a different object from rootView even
   * though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  /**
   * Parameter order mirrors the lookup order in bind; the constructor itself does no checks.
   */
  private DiscussionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView userAvatar, @NonNull TextView author, @NonNull TextView title,
      @NonNull CircleImageView ivUser, @NonNull TextView tvAuthor,
      @NonNull TextView tvDiscussionTitle, @NonNull ConstraintLayout itemContainer) {
    this.rootView = rootView;
    this.userAvatar = userAvatar;
    this.author = author;
    this.title = title;
    this.ivUser = ivUser;
    this.tvAuthor = tvAuthor;
    this.tvDiscussionTitle = tvDiscussionTitle;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscussionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscussionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the root is added below, so it ends
    // up in parent exactly once.
    View root = inflater.inflate(R.layout.item_discussion_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscussionItemBinding bind(@NonNull View rootView) {
    int id;
    // If rootView is not a ViewGroup, findChildViewById finds nothing, so the first id,
    // user_avatar, is reported.
    missingId: {
      id = R.id.user_avatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Looked up separately from user_avatar; both ids must exist in the layout or binding fails.
      id = R.id.iv_user;
      CircleImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_discussion_title;
      TextView tvDiscussionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussionTitle == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new DiscussionItemBinding((ConstraintLayout) rootView, userAvatar, author, title,
          ivUser, tvAuthor, tvDiscussionTitle, itemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
