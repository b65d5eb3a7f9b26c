/*
 * Runs a camera screen that returns one photo to its caller. The camera view follows this
 * activity's lifecycle. When a picture is taken, it is written to a cache .jpg, copied into the
 * shared images collection, and the resulting uri becomes the OK result before the activity
 * finishes. The two buttons run actions that are built from the binding.
 */
package com.evrinex.torvefen.presentation.takephoto

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import app.content.MediaExporter
import app.databinding.TakePhotoBinding
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import org.koin.core.component.KoinComponent

/**
 * Full-screen camera: the switch button flips the lens, the shutter takes one photo, which is saved
 * to the pictures folder and returned as the result's data uri.
 */
class TakePhotoActivity : AppCompatActivity(), KoinComponent {

    private lateinit var binding: TakePhotoBinding

    private val mediaExporter: MediaExporter by lazy(ProvideMediaExporter(this, null, null))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TakePhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.cameraView.setLifecycleOwner(this)
        binding.cameraView.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                val file = mediaExporter.createCacheFile(".jpg")
                // When writing the file fails, the callback receives null and returns early, so
                // the activity stays open and no result is set.
                result.toFile(file) { saved ->
                    saved ?: return@toFile
                    // Uses a file uri for the cache copy when copying into the media store returns
                    // null.
                    val uri = mediaExporter.copyFileTo(
                        saved,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        Environment.DIRECTORY_PICTURES
                    ) ?: Uri.fromFile(saved)
                    // The uri travels as the intent's data, so the caller reads it with getData.
                    setResult(RESULT_OK, Intent().setData(uri))
                    finish()
                }
            }
        })
        val switchCamera = StartCameraIfStopped(binding)
        val takePicture = StopCameraAction(binding)
        binding.ivSwitchCamera.setOnClickListener { switchCamera() }
        binding.ivTakePhoto.setOnClickListener { takePicture() }
    }
}
