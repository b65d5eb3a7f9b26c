/*
 * Animation listener whose three callbacks default to no-ops, so implementers override only what
 * they need.
 */
package app.ui.listeners

import android.view.animation.Animation

interface AnimationCallbacks : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}

}
