/*
 * Binds layout_fragment_progres, whose one required child is an included toolbar layout wrapped in
 * a ToolbarBinding, under a ConstraintLayout root. Both inflate overloads delegate to bind. bind
 * finds the include root, binds it, and wraps both in this binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of layout_fragment_progres.
 */
public final class FragmentMenuProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FragmentMenuProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; attaching happens through addView so that
    // bind receives the layout root.
    View root = inflater.inflate(R.layout.layout_fragment_progres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar_layout;
      // Only the include's root is found here; its inner views are resolved by
      // ToolbarBinding.bind.
      View viewToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarLayout == null) {
        break missingId;
      }
      // An exception thrown inside ToolbarBinding.bind propagates unchanged and skips the
      // missingId handler below.
      ToolbarBinding toolbarLayout = ToolbarBinding.bind(viewToolbarLayout);

      // The root must be a ConstraintLayout, or this cast throws.
      return new FragmentMenuProgressBinding((ConstraintLayout) rootView, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only a missing toolbar_layout reaches this throw, since it is the single lookup in the
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
