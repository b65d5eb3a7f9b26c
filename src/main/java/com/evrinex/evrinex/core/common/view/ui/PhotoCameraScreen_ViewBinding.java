/*
 * ButterKnife binding for PhotoCameraScreen. The constructor looks up the camera view and both
 * buttons in the source view, assigns them to the activity's fields, and routes clicks through
 * debouncing listeners to onTakePhotoClick and onSwitchCameraClick. unbind undoes this once; a
 * second call throws IllegalStateException.
 */
package com.evrinex.evrinex.core.common.view.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.otaliastudios.cameraview.CameraView;
import com.yanbal.android.maya.pe.R;

public class PhotoCameraScreen_ViewBinding implements Unbinder {
  private PhotoCameraScreen target;

  private View switchCameraView;

  private View takePhotoView;

  public PhotoCameraScreen_ViewBinding(final PhotoCameraScreen target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when an id is absent or has another type, naming the field in the
    // message.
    target.cameraKitView = Utils.findRequiredViewAsType(source, R.id.camera, "field 'cameraKitView'", CameraView.class);
    view = Utils.findRequiredView(source, R.id.take_photo_button, "field 'cameraButton' and method 'onTakePhotoClick'");
    target.cameraButton = Utils.castView(view, R.id.take_photo_button, "field 'cameraButton'", ImageView.class);
    // The clicked views are kept so unbind can detach their listeners after the target fields are
    // cleared.
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhotoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_camera_icon, "field 'switchCameraButton' and method 'onSwitchCameraClick'");
    target.switchCameraButton = Utils.castView(view, R.id.switch_camera_icon, "field 'switchCameraButton'", ImageView.class);
    switchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchCameraClick();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoCameraScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.cameraKitView = null;
    target.cameraButton = null;
    target.switchCameraButton = null;

    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
  }
}
