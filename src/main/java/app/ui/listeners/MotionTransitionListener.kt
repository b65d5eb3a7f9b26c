/*
 * MotionLayout transition listener with no-op defaults for change, start and trigger. As a fun
 * interface, it takes a lambda that supplies the one remaining callback, transition completed.
 */
package app.ui.listeners

import androidx.constraintlayout.motion.widget.MotionLayout

fun interface MotionTransitionListener : MotionLayout.TransitionListener {

    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {}
    override fun onTransitionStarted(layout: MotionLayout?, startId: Int, endId: Int) {}
    override fun onTransitionTrigger(layout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}

}
