package com.evrinex.torvefen.presentation.takephoto

import app.databinding.TakePhotoBinding

class StartCameraIfStopped(private val binding: TakePhotoBinding) : Function0<Unit> {
    override fun invoke() {
        // Checking F() first means R() is skipped while F() returns true.
        if (!binding.cameraView.F()) {
            binding.cameraView.R()
        }
    }
}
