package com.evrinex.torvefen.presentation.takephoto

import app.databinding.TakePhotoBinding

class StartCameraIfStopped(private val binding: TakePhotoBinding) : Function0<Unit> {
    override fun invoke() {
        // Checking isTakingPicture() first means toggleFacing() is skipped while isTakingPicture() returns true.
        if (!binding.cameraView.isTakingPicture()) {
            binding.cameraView.toggleFacing()
        }
    }
}
