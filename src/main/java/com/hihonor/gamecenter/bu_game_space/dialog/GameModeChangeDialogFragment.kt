/*
 * Builds a dialog where the user picks game mode (code 201) or balanced mode (code 202). A Builder
 * collects the current mode and a listener, and build hands the Builder to a private constructor.
 * onCreateDialog reads the Builder to pre-check one of two checkable views. Tapping either option
 * clears the other, passes its code to the listener, reports two click events and dismisses the
 * dialog. The cancel text only dismisses it.
 */
package com.hihonor.gamecenter.bu_game_space.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.hihonor.gamecenter.base_ui.dialog.BaseDialogFragment
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_game_space.databinding.GameModeChangeDialogBinding
import com.hihonor.gamecenter.bu_game_space.utils.XGameSpaceReportManager
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class GameModeChangeDialogFragment() :
    BaseDialogFragment() {

    /**
     * Stays null when the public no-argument constructor is used, so no option is pre-checked and
     * clicks notify no listener.
     */
    private var builder: Builder? = null

    private constructor(builder: Builder) : this() {
        this.builder = builder
    }
    
    class Builder() {
        private var listener: OnClickListener? = null
        private var mode: Int = 0
        fun setOnCancelListener(listener: OnClickListener?): GameModeChangeDialogFragment.Builder {
            this.listener = listener
            return this
        }

        fun setMode(mode: Int): Builder {
            this.mode = mode
            return this
        }
        
        fun getListener(): OnClickListener? {
            return listener
        }
        
        fun getMode(): Int {
            return mode
        }

        fun build(): GameModeChangeDialogFragment {
            return GameModeChangeDialogFragment(this)
        }
    }

    interface OnClickListener {
        fun onModeSelected(mode: Int)
    }

    private var binding: GameModeChangeDialogBinding? = null
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        
        val dialog = builderAlertDialog()
        binding = GameModeChangeDialogBinding.inflate(LayoutInflater.from(context))
        builder?.let {
            // Any other mode, including the Builder's default 0, pre-checks balanced mode instead.
            if (it.getMode() == 201) {
                binding?.dialogGameModeChecked?.isChecked = true
                binding?.dialogBalancedModeChecked?.isChecked = false
            } else {
                binding?.dialogGameModeChecked?.isChecked = false
                binding?.dialogBalancedModeChecked?.isChecked = true
            }
        }
        
        binding?.dialogGameModeChecked?.setOnClickListener {
            // Clearing the other view keeps only one option checked, like a radio pair, before the
            // listener is told.
            binding?.dialogBalancedModeChecked?.isChecked = false
            builder?.getListener()?.onModeSelected(201)
            GCReportManager.reportGameSpaceGameModeDialogClick()
            XGameSpaceReportManager.reportClickEvent(clickCode = "F159")
            dismiss()
        }
        binding?.dialogBalancedModeChecked?.setOnClickListener {
            binding?.dialogGameModeChecked?.isChecked = false
            builder?.getListener()?.onModeSelected(202)
            GCReportManager.reportGameSpaceGameModeDialogClick()
            XGameSpaceReportManager.reportClickEvent(clickCode = "F159")
            dismiss()
        }
        
        // Cancel dismisses the dialog without calling the listener or reporting a click.
        binding?.hwTextView?.setOnClickListener(CancelClickListener(this))
        dialog.setView(binding?.root)
        return dialog.create()
    }
    
    companion object {
        /**
         * Matches the Builder's initial mode, so it would pre-check balanced mode.
         */
        const val defaultMode = 0
    }
}

/**
 * 取消：关闭弹框
 */
private class CancelClickListener(private val dialogFragment: GameModeChangeDialogFragment) : View.OnClickListener {
    /**
     * Closes the fragment it was built with and never reaches the mode listener.
     */
    override fun onClick(v: View?) {
        dialogFragment.dismiss()
    }
}
