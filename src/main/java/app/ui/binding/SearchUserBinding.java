/*
 * Binds include_item_search_user's two required children, full_name and user_avatar, plus its
 * ConstraintLayout root, either after inflating the layout or on an existing tree.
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
 * Holds the views of include_item_search_user.
 */
public final class SearchUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final CircleImageView userAvatar;

  private SearchUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fullName,
      @NonNull CircleImageView userAvatar) {
    this.rootView = rootView;
    this.fullName = fullName;
    this.userAvatar = userAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent after inflation, never by the inflater, so bind receives the
    // item root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.include_item_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchUserBinding bind(@NonNull View rootView) {
    int id;
    // full_name is checked before user_avatar, so with both absent the message names full_name.
    missingId: {
      id = R.id.full_name;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a
      // ConstraintLayout.
      return new SearchUserBinding((ConstraintLayout) rootView, fullName, userAvatar);
    }
    // id still holds the lookup that failed, since each one is assigned just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
