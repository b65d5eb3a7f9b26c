/*
 * Activity that takes one photo with the CameraView library and returns it to the caller. Setup in
 * onCreate runs only when the inherited component is present. It injects, tints the buttons white,
 * turns audio off and flash to auto, and registers a listener. That listener saves each captured
 * picture to a temp file, copies it into the shared images collection under DCIM, and finishes
 * with RESULT_OK and the media URI string. The camera is opened in onResume, closed in onPause and
 * destroyed in onDestroy.
 */
package com.evrinex.evrinex.core.common.view.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.yanbal.android.maya.pe.R;

import java.io.File;

import app.content2.MediaDownloader;

/**
 * Photo camera screen
 **/
public class PhotoCameraScreen extends ProfileActivity {

    @BindView(R.id.camera)
    CameraView cameraKitView;

    @BindView(R.id.take_photo_button)
    ImageView cameraButton;

    @BindView(R.id.switch_camera_icon)
    ImageView switchCameraButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_photo_camera);
        unbinder = ButterKnife.bind(this);
        // Without component, none of the setup below happens, including registering the picture
        // listener.
        if(component != null) {

            component.injectPhotoCameraScreen(this);

            cameraButton.setColorFilter(Color.WHITE);
            switchCameraButton.setColorFilter(Color.WHITE);

            cameraKitView.setAudio(Audio.OFF);
            cameraKitView.setFlash(Flash.AUTO);
            cameraKitView.setLifecycleOwner(this);

            // Created once and captured by the listener for every picture taken.
            MediaDownloader mediaDownloader = new MediaDownloader(this);


            cameraKitView.addCameraListener(new CameraListener() {
                @Override
                public void onPictureTaken(PictureResult result) {

                    File photoFile = mediaDownloader.createTempFile("_photo.jpg");
                    result.toFile(photoFile, file -> {

                        Uri mediaUri = mediaDownloader.copyFileToMediaStore(file,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                Environment.DIRECTORY_DCIM);
                        // If the copy yields no URI, the screen stays open and sets no result.
                        if (mediaUri == null) {
                            return;
                        }

                        Intent i = new Intent();
                        // Callers read the URI string from the camera_uri_extra key.
                        i.putExtra("camera_uri_extra", mediaUri.toString());
                        setResult(RESULT_OK, i);
                        finish();

                    });

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        if(cameraKitView != null) {
            cameraKitView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if(cameraKitView != null) {
            // Closing here and reopening in onResume releases the camera while the screen is not
            // in the foreground.
            cameraKitView.close();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if(cameraKitView != null) {
            cameraKitView.open();
        }
        super.onResume();
    }

    @OnClick(R.id.take_photo_button)
    void onTakePhotoClick() {
        cameraKitView.takePicture();
    }

    @OnClick(R.id.switch_camera_icon)
    void onSwitchCameraClick() {
        // Any facing other than BACK switches to BACK.
        if(cameraKitView.getFacing() == Facing.BACK) {
            cameraKitView.setFacing(Facing.FRONT);
        } else {
            cameraKitView.setFacing(Facing.BACK);
        }
    }
}
