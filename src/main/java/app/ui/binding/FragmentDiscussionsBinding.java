/*
 * Composes a DiscussionsBinding and a ToolbarBinding under a LinearLayout root. inflate builds
 * fragment_discussions and passes its root to bind, which finds the content and toolbar subtrees
 * by id, binds each, and throws naming the first id not found. The plain R import is the core
 * module's, so app-module resources are written with their full class name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.core.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDiscussionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DiscussionsBinding content;

  @NonNull
  public final ToolbarBinding toolbar;

  private FragmentDiscussionsBinding(@NonNull LinearLayout rootView,
      @NonNull DiscussionsBinding content, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscussionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the new root, not parent, is returned and bound; a
    // true flag then adds it by hand, which requires a non-null parent.
    View root = inflater.inflate(com.yanbal.android.maya.pe.R.layout.fragment_discussions, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscussionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content id comes from the core module, the toolbar id from the app module
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The content subtree is bound before the toolbar is looked up, so an absent toolbar is
      // reported only after this nested bind has returned.
      DiscussionsBinding binding_content = DiscussionsBinding.bind(content);

      id = com.yanbal.android.maya.pe.R.id.toolbarWithTitle;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new FragmentDiscussionsBinding((LinearLayout) rootView, binding_content,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
