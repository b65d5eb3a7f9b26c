package com.evrinex.evrinex.core.common.view.ui

import databinding.ProgressContentBinding

private class ProgressChangeHandler(private val binding: ProgressContentBinding) : (Int, Float) -> Unit {
    override fun invoke(percent: Int, time: Float) {
        // percent is passed through unchanged; a positive time animates the change.
        binding.progressIndicator.setProgress(percent, time > 0f)
    }
}
