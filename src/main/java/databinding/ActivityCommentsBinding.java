/*
 * Binds layout_activity_comments: a shimmer container, the comments RecyclerView, a toolbar
 * section and an editor row. The toolbar section is itself wrapped in a nested ToolbarBinding.
 * inflate creates the tree and bind resolves each part by ID, in field order. bind either returns
 * an instance with all four parts or throws a NullPointerException naming the first missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ToolbarBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

/**
 * Holds the views of layout_activity_comments.
 */
public final class ActivityCommentsBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind fills it by casting the passed root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RecyclerView commentsList;

  /**
   * A binding object, not a view: the views inside the toolbar section are reached through this
   * object's own fields.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final LinearLayout editorRoot;

  /**
   * Private, so only bind creates instances, and only after every part was found.
   */
  private ActivityCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull RecyclerView commentsList,
      @NonNull ToolbarBinding toolbarLayout, @NonNull LinearLayout editorRoot) {
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.commentsList = commentsList;
    this.toolbarLayout = toolbarLayout;
    this.editorRoot = editorRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root rather than the parent, so bind receives the
    // right view. The explicit addView that follows requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_activity_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommentsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so a break reports exactly the part that was
    // missing.
    missingId: {
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.comments_list;
      RecyclerView commentsList = ViewBindings.findChildViewById(rootView, id);
      if (commentsList == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Looked up as a plain View and then handed to ToolbarBinding.bind. Only a missing
      // toolbar_layout goes through missingId here; any exception thrown inside
      // ToolbarBinding.bind propagates directly from this method.
      View viewToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding toolbarLayout = ToolbarBinding.bind(viewToolbarLayout);

      id = R.id.editor_root;
      LinearLayout editorRoot = ViewBindings.findChildViewById(rootView, id);
      if (editorRoot == null) {
        break missingId;
      }

      return new ActivityCommentsBinding((ConstraintLayout) rootView, shimmerViewContainer,
          commentsList, toolbarLayout, editorRoot);
    }
    // Reached only through a break; id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
