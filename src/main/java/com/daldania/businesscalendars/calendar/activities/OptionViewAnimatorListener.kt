package com.daldania.businesscalendars.calendar.activities

import android.animation.Animator
import android.view.View
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.e

class OptionViewAnimatorListener(show: Boolean, activity: MainActivity):Animator.AnimatorListener {
    private val activity = activity
    private val show = show
    /**
     * e() runs at the start only when showing, and a() at the end only when hiding. The
     * activity's option-view flag and the fab follow the same timing, so the fab stays visible
     * while the view slides out.
     */
    override fun onAnimationStart(animation: Animator) {
        if(show){
            activity.binding.frameOptionViewHolder.e()
            activity.isOptionViewVisible = true
            activity.binding.fab.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!show){
            activity.binding.frameOptionViewHolder.a()
            activity.isOptionViewVisible = false
            activity.binding.fab.visibility = View.GONE
        }
    }

    /**
     * A cancelled animation still gets onAnimationEnd, so a hide finishes even if it is cut short.
     */
    override fun onAnimationCancel(animation: Animator) {
        animation.duration = 0

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
