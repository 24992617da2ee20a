package com.daldania.businesscalendars.calendar.activities

import android.animation.Animator
import com.simplemobiletools.commons.extensions.a
import com.simplemobiletools.commons.extensions.e

class OptionViewAnimatorListener(show: Boolean, activity: MainActivity):Animator.AnimatorListener {
    private val activity = activity
    private val show = show
    /**
     * e() runs at the start only when showing, and a() at the end only when hiding.
     */
    override fun onAnimationStart(animation: Animator) {
        if(show){
            activity.binding.frameOptionViewHolder.e()
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!show){
            activity.binding.frameOptionViewHolder.a()
        }
    }

    /**
     * A cancelled animation still gets onAnimationEnd, so a hide finishes even if it is cut short.
     */
    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
