/*
 * Inflates and binds the user task details activity layout under a ConstraintLayout root. The
 * layout holds a bottom bar, a task flow button, two shimmer overlays, a full-screen frame, and
 * two included states for available and unavailable details. inflate creates the view tree and
 * hands its root to bind. bind finds each child, wraps the three includes in their own bindings,
 * and fails with NullPointerException on the first missing ID. availableDetails and
 * unavailableDetails are second names for detailLoaderCustom and errorDetailsCustom.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserTaskDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TaskCardBinding bottomBar;

  @NonNull
  public final TaskCoverShimmerBinding detailLoaderCustom;

  @NonNull
  public final ShimmerFrameLayout disabledScreen;

  @NonNull
  public final UnavailableStateBinding errorDetailsCustom;

  @NonNull
  public final ShimmerFrameLayout savingRootView;

  @NonNull
  public final MaterialButton taskFlowButton;

  @NonNull
  public final FrameLayout webViewFullScreen;

  @NonNull
  public final TaskCoverShimmerBinding availableDetails;

  @NonNull
  public final UnavailableStateBinding unavailableDetails;

  private UserTaskDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TaskCardBinding bottomBar, @NonNull MaterialButton taskFlowButton,
      @NonNull ShimmerFrameLayout disabledScreen, @NonNull ShimmerFrameLayout savingRootView,
      @NonNull TaskCoverShimmerBinding detailLoaderCustom,
      @NonNull UnavailableStateBinding errorDetailsCustom,
      @NonNull FrameLayout webViewFullScreen) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.detailLoaderCustom = detailLoaderCustom;
    this.disabledScreen = disabledScreen;
    this.errorDetailsCustom = errorDetailsCustom;
    this.savingRootView = savingRootView;
    this.taskFlowButton = taskFlowButton;
    this.webViewFullScreen = webViewFullScreen;
    // Each pair shares one binding object, so the available and unavailable states can be reached
    // through either name.
    this.availableDetails = this.detailLoaderCustom;
    this.unavailableDetails = this.errorDetailsCustom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTaskDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTaskDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, so the inflater returns the layout
    // root rather than the parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_user_task_details, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
      // The view is added before bind runs, so a bind failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTaskDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // The bottom bar include is wrapped by TaskCardBinding. Anything that bind throws escapes
      // directly and bypasses the missing-ID message.
      TaskCardBinding binding_bottomBar = TaskCardBinding.bind(bottomBar);

      id = R.id.btn_task_flow;
      MaterialButton taskFlowButton = ViewBindings.findChildViewById(rootView, id);
      if (taskFlowButton == null) {
        break missingId;
      }

      id = R.id.disabled_screen;
      ShimmerFrameLayout disabledScreen = ViewBindings.findChildViewById(rootView, id);
      if (disabledScreen == null) {
        break missingId;
      }

      id = R.id.saving_root_view;
      ShimmerFrameLayout savingRootView = ViewBindings.findChildViewById(rootView, id);
      if (savingRootView == null) {
        break missingId;
      }

      // The available-details include is stored as detailLoaderCustom and bound as a
      // TaskCoverShimmerBinding.
      id = R.id.user_task_details_available;
      View detailLoaderCustom = ViewBindings.findChildViewById(rootView, id);
      if (detailLoaderCustom == null) {
        break missingId;
      }
      TaskCoverShimmerBinding binding_detailLoaderCustom = TaskCoverShimmerBinding.bind(detailLoaderCustom);

      id = R.id.user_task_details_unavailable;
      View errorDetailsCustom = ViewBindings.findChildViewById(rootView, id);
      if (errorDetailsCustom == null) {
        break missingId;
      }
      UnavailableStateBinding binding_errorDetailsCustom = UnavailableStateBinding.bind(errorDetailsCustom);

      id = R.id.web_view_full_screen;
      FrameLayout webViewFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (webViewFullScreen == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups. The arguments follow the constructor's
      // order, with taskFlowButton second.
      return new UserTaskDetailsBinding((ConstraintLayout) rootView, binding_bottomBar,
          taskFlowButton, disabledScreen, savingRootView, binding_detailLoaderCustom,
          binding_errorDetailsCustom, webViewFullScreen);
    }
    // For example, if saving_root_view is absent, id names it, and the two includes after it are
    // never bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
