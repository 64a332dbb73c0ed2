/*
 * Shows or hides a view inside a ConstraintLayout and animates the parent's bounds change with a
 * ChangeBounds transition. A file-level animating flag, set by the shared transitionListener,
 * makes wrapContentTransition skip starting a new transition while one is still running.
 */
package se.pelviren.bonnier.ui.view

import android.support.constraint.ConstraintLayout
import android.support.constraint.ConstraintSet
import android.support.transition.ChangeBounds
import android.support.transition.Transition
import android.support.transition.TransitionManager
import android.view.View

/**
 * Shared by every caller in the process: it is true from a transition's start or resume until its
 * end, cancel or pause.
 */
private var animating: Boolean = false

val transitionListener: Transition.TransitionListener = object : Transition.TransitionListener {
  override fun onTransitionStart(transition: Transition) {
    setAnimating(true)
  }

  override fun onTransitionEnd(transition: Transition) {
    setAnimating(false)
  }

  override fun onTransitionCancel(transition: Transition) {
    setAnimating(false)
  }

  override fun onTransitionPause(transition: Transition) {
    setAnimating(false)
  }

  override fun onTransitionResume(transition: Transition) {
    setAnimating(true)
  }
}

//<editor-fold desc="Extension Functions">
fun View.expandView(parent: ConstraintLayout) {
  this.visibility = View.VISIBLE
  wrapContentTransition(parent, this)
}

fun View.collapseView(parent: ConstraintLayout) {
  this.visibility = View.GONE
  wrapContentTransition(parent, this)
}
//</editor-fold>

//<editor-fold desc="Configurations">
private fun wrapContentTransition(parent: ConstraintLayout, animationView: View) {
  // The caller has already changed the visibility, so a call made during an animation still shows
  // or hides the view, only without an animated bounds change.
  if (animating) {
    return
  }

  // Constrain the animated view's height to WRAP_CONTENT
  val set = ConstraintSet().apply {
    this.clone(parent)
    this.constrainHeight(animationView.id, ConstraintSet.WRAP_CONTENT)
    this.applyTo(parent)
  }

  val transition: Transition = ChangeBounds().apply {
    addTarget(parent)
    addListener(transitionListener)
  }

  TransitionManager.beginDelayedTransition(parent, transition)
}

fun isAnimating(): Boolean {
  return animating
}

fun setAnimating(isAnimating: Boolean) {
  animating = isAnimating
}
//</editor-fold>
