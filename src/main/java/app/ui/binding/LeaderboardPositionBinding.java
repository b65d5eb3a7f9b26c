/*
 * Binds one leaderboard position row with an avatar, a full name and three attribute texts. bind
 * resolves six children in a fixed order, requires each of them, and casts the root to
 * ConstraintLayout; inflate creates the tree and defers to bind.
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
 * Holds the views of item_leader_position.
 */
public final class LeaderboardPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView firstAttribute;

  @NonNull
  public final TextView secondAttribute;

  @NonNull
  public final TextView thirdAttribute;

  /**
   * A separate ConstraintLayout below the root, not the root itself, so getRoot and clRoot always
   * return different views.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView fullName;

  private LeaderboardPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView firstAttribute,
      @NonNull TextView secondAttribute, @NonNull TextView thirdAttribute,
      @NonNull ConstraintLayout clRoot, @NonNull TextView fullName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.firstAttribute = firstAttribute;
    this.secondAttribute = secondAttribute;
    this.thirdAttribute = thirdAttribute;
    this.clRoot = clRoot;
    this.fullName = fullName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false keeps the row's layout params computed
    // for that parent while leaving it detached.
    View root = inflater.inflate(R.layout.item_leader_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardPositionBinding bind(@NonNull View rootView) {
    // Lookup order is avatar, the three attributes, cl_root, then full_name; the first null breaks
    // out, so a missing full_name is reported only when all five earlier views exist.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.first_attribute;
      TextView firstAttribute = ViewBindings.findChildViewById(rootView, id);
      if (firstAttribute == null) {
        break missingId;
      }

      id = R.id.second_attribute;
      TextView secondAttribute = ViewBindings.findChildViewById(rootView, id);
      if (secondAttribute == null) {
        break missingId;
      }

      id = R.id.third_attribute;
      TextView thirdAttribute = ViewBindings.findChildViewById(rootView, id);
      if (thirdAttribute == null) {
        break missingId;
      }

      // cl_root must be a descendant of the root: findChildViewById searches only the root's
      // children and their subtrees, so putting this id on the root itself makes bind throw.
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row's root is not a ConstraintLayout.
      return new LeaderboardPositionBinding((ConstraintLayout) rootView, avatar, firstAttribute,
          secondAttribute, thirdAttribute, clRoot, fullName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
