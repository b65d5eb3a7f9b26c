/*
 * Captures one picture with the bound camera view each time it is invoked.
 */
package com.evrinex.torvefen.presentation.takephoto

import app.databinding.TakePhotoBinding

class StopCameraAction(private val binding: TakePhotoBinding) : Function0<Unit> {
    override fun invoke() {
        binding.cameraView.takePicture()
    }
}
