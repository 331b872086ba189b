/*
 * Holds a button's display snapshot (progress, state, text, newState, package name, effectTime,
 * pre-download flag) in a Serializable object created only through a builder. Callers get a fresh
 * ButtonStateBuilder from the companion, chain its setters, then call the builder's own builder()
 * method, which passes the builder to the constructor so init can copy each field across.
 */
package com.hihonor.gamecenter.bu_h5.bean

import java.io.Serializable

/**
 *描述: 按钮状态
 */
class ButtonState(builder: ButtonStateBuilder) : Serializable {
    var progress //下载进度
            : Int? = null
    var state //当前状态
            : Int? = null
    var text //当前文本
            : String? = null
    var newState //下载状态
            : Int? = null
    var pName //包名
            : String? = null
    var effectTime
            : String? = null
    var isPreDownload
            : Boolean? = null

    /**
     * Each setter stores its argument as given, null included, and returns the same builder so
     * calls can chain; any field never set stays null in the result.
     */
    class ButtonStateBuilder {
        internal var progress: Int? = null
        internal var state: Int? = null
        internal var text: String? = null
        internal var newState: Int? = null
        internal var pName: String? = null
        internal var effectTime: String? = null
        internal var isPreDownload: Boolean? = null

        /**
         * Shares its name with the companion method but returns the finished ButtonState. The
         * copied values are immutable, so changing the builder afterwards leaves states already
         * built untouched.
         */
        fun builder(): ButtonState {
            return ButtonState(this)
        }

        fun effectTime(effectTime: String?): ButtonStateBuilder {
            this.effectTime = effectTime
            return this
        }

        fun isPreDownload(isPreDownload: Boolean?): ButtonStateBuilder {
            this.isPreDownload = isPreDownload
            return this
        }

        fun newState(newState: Int?): ButtonStateBuilder {
            this.newState = newState
            return this
        }

        fun pName(pName: String?): ButtonStateBuilder {
            this.pName = pName
            return this
        }

        fun progress(progress: Int?): ButtonStateBuilder {
            this.progress = progress
            return this
        }

        fun state(state: Int?): ButtonStateBuilder {
            this.state = state
            return this
        }

        fun text(text: String?): ButtonStateBuilder {
            this.text = text
            return this
        }
    }

    companion object {
        /**
         * Gives a new builder on every call, so separate constructions never share values.
         */
        fun builder(): ButtonStateBuilder {
            return ButtonStateBuilder()
        }
    }

    /**
     * Runs after the property initializers above, so these assignments replace their null
     * defaults. The fields stay var and may still be changed after construction.
     */
    init {
        pName = builder.pName
        progress = builder.progress
        state = builder.state
        text = builder.text
        newState = builder.newState
        isPreDownload = builder.isPreDownload
        effectTime = builder.effectTime
    }
}
