/*
 * Binds the video camera layout: a ConstraintLayout root containing a CameraView from the
 * otaliastudios cameraview library and two AppCompatImageViews, one for switching camera and one
 * for taking video. The one-argument inflate delegates to the three-argument form with no parent.
 * That form inflates detached, attaches on request, and calls bind, which checks the three
 * children in order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.otaliastudios.cameraview.CameraView;
import com.yanbal.android.maya.pe.R;

public final class LayoutVideoCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final AppCompatImageView switchCameraIcon;

  @NonNull
  public final AppCompatImageView takeVideoButton;

  private LayoutVideoCameraBinding(@NonNull ConstraintLayout rootView, @NonNull CameraView camera,
      @NonNull AppCompatImageView switchCameraIcon,
      @NonNull AppCompatImageView takeVideoButton) {
    this.rootView = rootView;
    this.camera = camera;
    this.switchCameraIcon = switchCameraIcon;
    this.takeVideoButton = takeVideoButton;
  }


  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static LayoutVideoCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container. Since attachToParent is
    // false, parent.addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so its layout params apply, and attaching happens below. Calling with
    // attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_video_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoCameraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the view lookup happens here; this binding does not start or configure the
      // CameraView.
      CameraView camera = ViewBindings.findChildViewById(rootView, R.id.camera);
      if (camera == null) {
        id = R.id.camera;
        break missingId;
      }
      AppCompatImageView switchCameraIcon = ViewBindings.findChildViewById(rootView, R.id.switch_camera_icon);
      if (switchCameraIcon == null) {
        id = R.id.switch_camera_icon;
        break missingId;
      }
      AppCompatImageView takeVideoButton = ViewBindings.findChildViewById(rootView, R.id.take_video_button);
      if (takeVideoButton == null) {
        id = R.id.take_video_button;
        break missingId;
      }
      return new LayoutVideoCameraBinding((ConstraintLayout) rootView, camera, switchCameraIcon,
          takeVideoButton);
    }
    // id names the first of camera, switch_camera_icon and take_video_button that was not found.
    // Later ids are not searched once one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
