package com.evrinex.evrinex.core.common.view.ui

import databinding.ProgressContentBinding

private class ProgressChangeHandler(private val binding: ProgressContentBinding) : (Int, Float) -> Unit {
    override fun invoke(percent: Int, time: Float) {
        // percent and time are passed through unchanged.
        binding.progressIndicator.setProgress(percent, time)
    }
}
