/*
 * Gives typed access to layout_activity_messaging: a swipe-to-refresh container, the message list,
 * a shimmer container, the editor root and an included toolbar. bind finds the four plain views by
 * id first. It then finds the include by its include-tag id and passes it to
 * MessagingToolbarBinding.bind, so the toolbar's own views are checked there. A missing view ends
 * in an exception naming its id, raised either here or by the toolbar binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

/**
 * Holds the views of layout_activity_messaging.
 */
public final class MessagingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView messagesList;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final LinearLayout editorRoot;

  /**
   * Nested binding for the included toolbar, built from the include's root view. Its fields reach
   * the toolbar's inner views.
   */
  @NonNull
  public final MessagingToolbarBinding toolbar;

  private MessagingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView messagesList,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull LinearLayout editorRoot,
      @NonNull MessagingToolbarBinding toolbar) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
    this.messagesList = messagesList;
    this.shimmerViewContainer = shimmerViewContainer;
    this.editorRoot = editorRoot;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_activity_messaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.messages_list;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.editor_root;
      LinearLayout editorRoot = ViewBindings.findChildViewById(rootView, id);
      if (editorRoot == null) {
        break missingId;
      }

      // The include is found by the id on its include tag, then handed to its own binding.
      id = R.id.toolbar_with_title;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // If the include is present but one of its inner views is not, this call throws its own
      // exception naming the inner id rather than toolbar_with_title.
      MessagingToolbarBinding binding_toolbar = MessagingToolbarBinding.bind(toolbar);

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new MessagingBinding((ConstraintLayout) rootView, swipeRefresh, messagesList,
          shimmerViewContainer, editorRoot, binding_toolbar);
    }
    // Only reached through a break. Converts the id that failed into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
