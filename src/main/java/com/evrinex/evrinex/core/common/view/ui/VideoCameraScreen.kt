/*
 * An activity that records one video with CameraView and hands its location back to the caller.
 * setupListeners configures the camera and binds its lifecycle to this activity; the record button
 * toggles between starting a capture into a temp file and stopping it. When the library reports
 * the finished video, it is copied into the media store under DCIM and the activity finishes with
 * RESULT_OK and the new URI as a string extra. oldSound holds the shutter-sound setting so that it
 * can be restored after the recording is muted.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.VideoResult
import app.ui.binding.LayoutVideoCameraBinding
import app.content2.MediaDownloader
import org.koin.android.ext.android.inject

class VideoCameraScreen : ProfileActivity() {

    private lateinit var binding: LayoutVideoCameraBinding

    private val recordingManager: MediaDownloader by inject()

    private var oldSound = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutVideoCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()
    }

    /**
     * If the copy returns null, no result is set and the activity stays open.
     */
    private fun saveRecordedVideo(result: VideoResult) {
        val videoFile = result.getFile()
        recordingManager.copyFileToMediaStore(
            videoFile,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            Environment.DIRECTORY_DCIM
        )?.also {
            Intent().run {
                putExtra("camera_uri_extra", it.toString())
                setResult(Activity.RESULT_OK, this)
            }
            finish()
        }
    }

    private fun setupListeners() {
        with(binding) {
            // The size limit is 50 × 1024 × 1024 = 52,428,800 bytes.
            camera.setVideoMaxSize(50L * 1024 * 1024)
            camera.setVideoBitRate(500000)
            camera.setAudioBitRate(16000)
            camera.setLifecycleOwner(this@VideoCameraScreen)
            camera.addCameraListener(object : CameraListener() {
                override fun onVideoTaken(result: VideoResult) {
                    saveRecordedVideo(result)
                }
            })
            takeVideoButton.setOnClickListener { toggleRecording() }
            // The camera can only switch facing while it is not recording.
            switchCameraIcon.setOnClickListener {
                if (!camera.isTakingVideo()) {
                    camera.toggleFacing()
                }
            }
        }
    }

    private fun toggleRecording() {
        if (!binding.camera.isTakingVideo()) {
            // The sound setting is saved before muting so that stopping can restore it;
            // onVideoTaken fires after stopVideo, and that is where the file is saved.
            oldSound = binding.camera.playSounds
            binding.camera.playSounds = false
            binding.takeVideoButton.setColorFilter(Color.RED)
            val tempFile = recordingManager.createTempFile("_video.mp4")
            binding.camera.takeVideo(tempFile)
        } else {
            binding.camera.playSounds = oldSound
            binding.takeVideoButton.setColorFilter(Color.WHITE)
            binding.camera.stopVideo()
        }
    }
}
