/*
 * Visibility shorthands for views, plus a one-shot layout callback. The single-letter functions
 * forward to the named ones. beVisibleIf and beGoneIf switch between VISIBLE and GONE. d()
 * switches to INVISIBLE instead, which keeps the view's space in the layout.
 */
package com.simplemobiletools.commons.extensions

import android.view.View
import android.view.ViewTreeObserver

fun View.beVisible() {
    visibility = View.VISIBLE
}

fun View.beGone() {
    visibility = View.GONE
}

fun View.beInvisible() {
    visibility = View.INVISIBLE
}

fun View.beVisibleIf(beVisible: Boolean) = if (beVisible) beVisible() else beGone()

fun View.beGoneIf(beGone: Boolean) = beVisibleIf(!beGone)

fun View.isViewVisible() = visibility == View.VISIBLE

/**
 * Runs the callback once, after the next layout pass.
 */
fun View.onGlobalLayout(callback: () -> Unit) {
    viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing the listener before the callback means a layout the callback triggers does
            // not call it again.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            callback()
        }
    })
}

fun View.a() = beGone()

fun View.b(beGone: Boolean) = beGoneIf(beGone)

fun View.c() = beInvisible()

fun View.d(beInvisible: Boolean) = if (beInvisible) beInvisible() else beVisible()

fun View.e() = beVisible()

fun View.f(beVisible: Boolean) = beVisibleIf(beVisible)

fun View.g() = isViewVisible()

fun View.h() = isViewVisible()

fun View.i(callback: () -> Unit) = onGlobalLayout(callback)
