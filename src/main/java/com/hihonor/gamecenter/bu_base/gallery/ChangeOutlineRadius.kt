/*
 * A Transition that animates a target view's outline corner radius between two fixed values. Both
 * capture methods store the constructor radii instead of reading the view. createAnimator turns on
 * outline clipping and runs an ObjectAnimator over OutlineRadiusProperty. On each frame, its
 * setter installs a new rounded-rectangle outline provider.
 */
package com.hihonor.gamecenter.bu_base.gallery

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Outline
import android.transition.Transition
import android.transition.TransitionValues
import android.util.Property
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

/**
 * Kept private so that every instance is built with a target view or a target transition name.
 */
class ChangeOutlineRadius private constructor(private val startRadius: Int, private val endRadius: Int) :
    Transition() {

    private companion object {
        /**
         * The key under which both radii are stored in TransitionValues; it is also returned by
         * getTransitionProperties.
         */
        private const val RADIUS = "com.hihonor.appmarket:ChangeOutlineRadius:radius"
        private val PROPERTIES = arrayOf(RADIUS)

        private object OutlineRadiusProperty : Property<View, Int>(Int::class.java, "outlineRadius") {
            // Gets the radius by having the view's current provider fill in a fresh Outline.
            override fun get(view: View): Int {
                return Outline().apply {
                    view.outlineProvider.getOutline(view, this)
                }.run {
                    @Suppress("NewApi")
                    this.radius.toInt()
                }
            }

            override fun set(view: View, value: Int) {
                // The size is read when the outline is requested, so it follows the view's layout.
                // For example, value 16 on a 200x100 view gives a rect (0,0,200,100) with radius
                // 16f.
                view.outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setRoundRect(0, 0, view.width, view.height, value.toFloat())
                    }
                }
            }
        }
    }

    constructor(target: View, startRadius: Int, endRadius: Int) : this(startRadius, endRadius) {
        this.addTarget(target)
    }

    constructor(target: String, startRadius: Int, endRadius: Int) : this(startRadius, endRadius) {
        this.addTarget(target)
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        transitionValues.values[RADIUS] = endRadius
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        transitionValues.values[RADIUS] = startRadius
    }

    override fun getTransitionProperties() = PROPERTIES

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        // If the view is missing from either scene, no animator is created.
        if (startValues == null || endValues == null) {
            return null
        }
        // Without clipping, the outline shapes only the shadow, not the drawn content.
        endValues.view.clipToOutline = true
        return ObjectAnimator.ofInt(endValues.view,
                OutlineRadiusProperty, startValues.values[RADIUS] as Int, endValues.values[RADIUS] as Int)
    }
}
