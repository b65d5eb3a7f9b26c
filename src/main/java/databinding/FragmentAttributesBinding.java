/*
 * Binds the fragment_attributes layout and keeps its root ConstraintLayout together with the
 * recycler list, toolbar, title text, profile name text and info icon as final fields. inflate
 * creates the tree and bind resolves all five children by ID in one pass before the private
 * constructor stores them. Because construction happens only after every lookup has succeeded,
 * each field of a returned binding is non-null. A missing child makes bind throw with that child's
 * resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of fragment_attributes.
 */
public final class FragmentAttributesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final ImageView infoIcon;

  /**
   * Private, so instances come only from bind, which checks every view first.
   */
  private FragmentAttributesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView title,
      @NonNull TextView profileName, @NonNull ImageView infoIcon) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.title = title;
    this.profileName = profileName;
    this.infoIcon = infoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttributesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params, and
    // nothing is attached; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of the inflater, so the root passed to bind is the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_attributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttributesBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in the order recycler_view, toolbar, title, profile_name, info_icon. The
    // first null breaks out with id set to that view's ID, and later views are not searched for.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the ConstraintLayout cast throws
      // ClassCastException if the layout root has another type.
      return new FragmentAttributesBinding((ConstraintLayout) rootView, recyclerView, toolbar,
          title, profileName, infoIcon);
    }
    // getResourceName turns the failing numeric ID into its resource name; the following line
    // throws NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
