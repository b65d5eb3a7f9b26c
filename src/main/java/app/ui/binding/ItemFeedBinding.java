/*
 * Inflates item_feed or wraps a given root and binds four required views: a ShapeableImageView
 * avatar, two text views and an icon ImageView. bind is the single place where lookup and
 * validation happen, and both inflate overloads lead into it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.R;

/**
 * Holds the views of item_feed.
 */
public final class ItemFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvCreationTime;

  @NonNull
  public final TextView tvFeedContent;

  @NonNull
  public final ImageView ivFeedIcon;

  private ItemFeedBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivAvatar,
      @NonNull TextView tvCreationTime, @NonNull TextView tvFeedContent,
      @NonNull ImageView ivFeedIcon) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCreationTime = tvCreationTime;
    this.tvFeedContent = tvFeedContent;
    this.ivFeedIcon = ivFeedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root gets no parent layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feed, parent, false);
    // Attaching here instead of in the inflater keeps the binding rooted at the item view. A null
    // parent with true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedBinding bind(@NonNull View rootView) {
    int id;
    // The IDs here are camelCase, and the exception text shows them that way. If tvFeedContent is
    // missing, the first two views have been found, id holds R.id.tvFeedContent, and ivFeedIcon is
    // skipped.
    missingId: {
      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvCreationTime;
      TextView tvCreationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreationTime == null) {
        break missingId;
      }

      id = R.id.tvFeedContent;
      TextView tvFeedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedContent == null) {
        break missingId;
      }

      id = R.id.ivFeedIcon;
      ImageView ivFeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedIcon == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all four lookups, so a root of the wrong type
      // fails with ClassCastException.
      return new ItemFeedBinding((ConstraintLayout) rootView, ivAvatar, tvCreationTime,
          tvFeedContent, ivFeedIcon);
    }
    // Reached only by a break, so id always holds an assigned value here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
