/*
 * Lets a view react to a confirmed single tap, or to an Enter or D-pad-center release, through one
 * callback. Touches go to a GestureDetector, which calls the listener only once a double tap is
 * ruled out.
 */
package com.zenvovel.ads

import android.view.GestureDetector
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

private val confirmKeyCodes = listOf(KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER)


internal fun android.view.View.setOnSingleTapListener(
    listener: (View) -> Boolean
) {
    val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            return listener(this@setOnSingleTapListener)
        }
    }
    val detector = GestureDetector(context, gestureListener)
    // The view itself is passed as root, so both paths hand the same view to the callback.
    setOnKeyListener { v, keyCode, event -> onConfirmKey(listener, this, v, keyCode, event) }
    setOnTouchListener { v, event -> onTouchForward(detector, v, event) }
}

private fun onConfirmKey(
    listener: (View) -> Boolean,
    root: android.view.View,
    v: android.view.View,
    keyCode: Int,
    event: KeyEvent
): Boolean {
    // Only key-up counts, so each press fires once, and the key is consumed only when the listener
    // returns true.
    return if (keyCode in confirmKeyCodes &&
        event.action == KeyEvent.ACTION_UP &&
        listener(root)
    ) true
    else false
}

private fun onTouchForward(
    detector: GestureDetector,
    v: android.view.View,
    event: MotionEvent
): Boolean {
    // Because this returns true, the view's own onTouchEvent never runs, so its regular click and
    // long-click handling never fire.
    detector.onTouchEvent(event)
    // Touch events are always consumed once forwarded to the detector
    return true
}
