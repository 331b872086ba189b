/*
 * A notification settings screen with one master switch and four sub-switches: update-complete,
 * personalised activity, system and wish-list. Values are stored through GcSPHelper and
 * SettingSwitchHelper. On each resume the screen clears a one-shot gate and asks the view model
 * for the server switch list. The first non-null list is then written into storage and the
 * switches, and the master state is worked out from the four sub-switches. Each tap handler runs
 * the same steps: block basic-service mode, check the network, flip the stored value, report the
 * change, then push the list through viewModel.updateSettingSwitchList. Checked-change listeners
 * are detached or attached around code that sets isChecked, so that setting a switch from code
 * does not run the tap handlers.
 */
package com.hihonor.gamecenter.bu_mine.setting

import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.CompoundButton
import android.widget.TextView
import com.hihonor.gamecenter.base_net.response.SettingSwitchBean
import com.hihonor.gamecenter.base_net.utils.MinorsModeSetting
import com.hihonor.gamecenter.base_report.constant.ReportClickType
import com.hihonor.gamecenter.boot.export.BootController
import com.hihonor.gamecenter.boot.export.event.BootEventDispatcher
import com.hihonor.gamecenter.bu_base.constant.BaseConfigMonitor
import com.hihonor.gamecenter.bu_base.listener.NoRepeatedClicksCheckedChangeListener
import com.hihonor.gamecenter.bu_base.mvvm.activity.BaseUIActivity
import com.hihonor.gamecenter.bu_base.report.GCReportManager
import com.hihonor.gamecenter.bu_base.uitls.DeviceCompatUtils
import com.hihonor.gamecenter.bu_base.uitls.GcSPHelper
import com.hihonor.gamecenter.bu_base.uitls.SettingSwitchHelper
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.bu_mine.databinding.ActivitySettingMsgNotifyBinding
import com.hihonor.gamecenter.bu_mine.listener.getMineProvider
import com.hihonor.gamecenter.bu_mine.setting.viewmodel.SettingViewModel
import com.hihonor.gamecenter.com_utils.utils.NetworkHelper
import com.hihonor.gamecenter.com_utils.utils.XToast

class SettingMsgNotifyActivity :
    BaseUIActivity<SettingViewModel, ActivitySettingMsgNotifyBinding>() {

    private val TAG = "SettingMsgNotifyActivity"

    /**
     * Gate for onSwitchListChanged: once a list has been applied, later lists are ignored until a
     * null value resets this to false.
     */
    private var isSwitchStateInit = false

    override fun getLayoutId() = R.layout.activity_setting_msg_notify

    override fun supportMagicTheme() = false

    override fun getActivityTitle(): String = getString(R.string.zy_app_receive_notification)

    override fun initData() {
    }
    override fun initView() {
        // Exposes the activity to the layout's binding variables.
        binding.activity = this
        initLocalSwitch()
        // The master switch shows on only if the stored master flag is true and the app is not in
        // basic-service mode. In that case every switch gets its listener. Otherwise the card is
        // hidden and only the master switch gets a listener, so the sub-switches keep whatever
        // listeners they already had (none on first creation).
        if (GcSPHelper.settingReceiveNotificationSwitch && !BootController.isBasicServiceWork()) {
            binding.hcalArrow.visibility = View.VISIBLE
            binding.settingReceiveNotificationSwitch.isChecked = true
            setSwitchOnCheckedChangeListener(true)
        } else {
            binding.hcalArrow.visibility = View.GONE
            binding.settingReceiveNotificationSwitch.isChecked = false
            binding.settingReceiveNotificationSwitch.setOnCheckedChangeListener(object :
                NoRepeatedClicksCheckedChangeListener() {
                override fun onSingleCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    settingReceiveNotificationSwitch()
                }
            })
        }
        binding.apply {
            // Minors only get a dimmed switch here. The switch can still be tapped, and its
            // listener resets it and shows a toast.
            if(MinorsModeSetting.getChildMode() || MinorsModeSetting.minorsUnderFourteenYearsOld()){
                settingActiveNotificationSwitch.alpha = 0.5f
            }
        }
        DeviceCompatUtils.regionCompat(binding.svSettingReceive)
    }

    /**
     * Toggles the personalised-activity flag. The new value comes from the stored flag, not from
     * the switch's checked argument, so stored and displayed state must agree before the tap.
     */
    private fun settingActiveNotificationSwitch() {
        // In basic-service mode the switch is forced off and the agreement-signing flow is
        // requested instead of changing anything.
        if (BootController.isBasicServiceWork()) {
            binding.settingActiveNotificationSwitch.isChecked = false
            BootEventDispatcher.postAgreementSignEvent()
            return
        }
        // With no network the switch is snapped back to the stored value, so nothing is saved or
        // reported.
        if (!NetworkHelper.isNetworkAvailable()) {
            XToast.showShortToast(R.string.zy_launch_invalid_network_errors)
            binding.settingActiveNotificationSwitch.isChecked = SettingSwitchHelper.isGamePersonaliseNotice()
            return
        }
        SettingSwitchHelper.setGamePersonaliseNotice(!SettingSwitchHelper.isGamePersonaliseNotice())
        // Turning a sub-switch on while the master is off also turns the master on in storage.
        if (SettingSwitchHelper.isGamePersonaliseNotice()) {
            if (!GcSPHelper.settingReceiveNotificationSwitch) {
                // The enclosing check found the master flag false, so the value passed here is
                // true.
                SettingSwitchHelper.setNoticeMainSwitch(!GcSPHelper.settingReceiveNotificationSwitch)
            }
        }
        // Passes the new personalised flag to the mine provider when one is available.
        getMineProvider()?.setIsReceiveNotification(this, SettingSwitchHelper.isGamePersonaliseNotice())
        // Reports under key "sell_push" with the new state as SWITCH_ON or SWITCH_OFF, and 0L as
        // the last argument.
        GCReportManager.reportSettingSwitchChangeUpdate("sell_push",
            (if (SettingSwitchHelper.isGamePersonaliseNotice()) ReportClickType.SWITCH_ON else ReportClickType.SWITCH_OFF).code, 0L)
        // Sends the switch list to the server. The response is observed in initLiveDataObserve
        // and, when it is false, reloads the local switches.
        viewModel.updateSettingSwitchList()
    }

    /**
     * Same sequence as the activity switch, but for the system flag in GcSPHelper, reported as
     * "non_push". Here too the flag is flipped from its stored value.
     */
    private fun settingSystemNotificationSwitch() {
        if (BootController.isBasicServiceWork()) {
            binding.settingSystemNotificationSwitch.isChecked = false
            BootEventDispatcher.postAgreementSignEvent()
            return
        }
        if (!NetworkHelper.isNetworkAvailable()) {
            XToast.showShortToast(R.string.zy_launch_invalid_network_errors)
            binding.settingSystemNotificationSwitch.isChecked = GcSPHelper.settingSystemNotificationSwitch
            return
        }
        GcSPHelper.settingSystemNotificationSwitch = !GcSPHelper.settingSystemNotificationSwitch
        if (GcSPHelper.settingSystemNotificationSwitch) {
            if (!GcSPHelper.settingReceiveNotificationSwitch) {
                SettingSwitchHelper.setNoticeMainSwitch(!GcSPHelper.settingReceiveNotificationSwitch)
            }
        }
        GCReportManager.reportSettingSwitchChangeUpdate("non_push",
            (if (GcSPHelper.settingSystemNotificationSwitch) ReportClickType.SWITCH_ON else ReportClickType.SWITCH_OFF).code, 0L)
        viewModel.updateSettingSwitchList()
    }

    /**
     * Same sequence for the update-complete flag, reported as "update_notice".
     */
    private fun settingUpdateCompleteNotifySwitch() {
        if (BootController.isBasicServiceWork()) {
            binding.settingUpdateCompleteNotifySwitch.isChecked = false
            BootEventDispatcher.postAgreementSignEvent()
            return
        }
        if (!NetworkHelper.isNetworkAvailable()) {
            XToast.showShortToast(R.string.zy_launch_invalid_network_errors)
            binding.settingUpdateCompleteNotifySwitch.isChecked = GcSPHelper.settingUpdateCompleteNotifySwitch
            return
        }
        GcSPHelper.settingUpdateCompleteNotifySwitch = !GcSPHelper.settingUpdateCompleteNotifySwitch
        if (GcSPHelper.settingUpdateCompleteNotifySwitch) {
            if (!GcSPHelper.settingReceiveNotificationSwitch) {
                SettingSwitchHelper.setNoticeMainSwitch(!GcSPHelper.settingReceiveNotificationSwitch)
            }
        }
        GCReportManager.reportSettingSwitchChangeUpdate("update_notice",
            (if (GcSPHelper.settingUpdateCompleteNotifySwitch) ReportClickType.SWITCH_ON else ReportClickType.SWITCH_OFF).code, 0L)
        viewModel.updateSettingSwitchList()
    }

    /**
     * Same sequence for the wish-list flag, reported as "preorder_push".
     */
    private fun settingReserveWishListNotificationSwitch() {
        if (BootController.isBasicServiceWork()) {
            binding.settingReserveWishListNotificationSwitch.isChecked = false
            BootEventDispatcher.postAgreementSignEvent()
            return
        }
        if (!NetworkHelper.isNetworkAvailable()) {
            XToast.showShortToast(R.string.zy_launch_invalid_network_errors)
            binding.settingReserveWishListNotificationSwitch.isChecked = GcSPHelper.settingReserveWishListNotificationSwitch
            return
        }
        GcSPHelper.settingReserveWishListNotificationSwitch=!GcSPHelper.settingReserveWishListNotificationSwitch
        if (GcSPHelper.settingReserveWishListNotificationSwitch){
            if (!GcSPHelper.settingReceiveNotificationSwitch) {
                SettingSwitchHelper.setNoticeMainSwitch(!GcSPHelper.settingReceiveNotificationSwitch)
            }
        }
        GCReportManager.reportSettingSwitchChangeUpdate("preorder_push",
            (if (GcSPHelper.settingReserveWishListNotificationSwitch) ReportClickType.SWITCH_ON else ReportClickType.SWITCH_OFF).code, 0L)
        viewModel.updateSettingSwitchList()
    }
    /**
     * Master switch handler, called from the listener on settingReceiveNotificationSwitch. It
     * flips the stored master flag, then turns all sub-switches on or off together.
     */
    internal fun settingReceiveNotificationSwitch() {
        if (BootController.isBasicServiceWork()) {
            binding.settingReceiveNotificationSwitch.isChecked = false
            BootEventDispatcher.postAgreementSignEvent()
            return
        }
        if (!NetworkHelper.isNetworkAvailable()) {
            XToast.showShortToast(R.string.zy_launch_invalid_network_errors)
            binding.settingReceiveNotificationSwitch.isChecked = GcSPHelper.settingReceiveNotificationSwitch
            return
        }
        // The branch below reads GcSPHelper.settingReceiveNotificationSwitch after this call. It
        // therefore acts on whatever value setNoticeMainSwitch leaves there.
        SettingSwitchHelper.setNoticeMainSwitch(!GcSPHelper.settingReceiveNotificationSwitch)
        if (GcSPHelper.settingReceiveNotificationSwitch) {
            binding.hcalArrow.expandCardView()
            //主按钮打开步骤
            binding.settingUpdateCompleteNotifySwitch.isChecked = true
            val isMinorsRestricted = MinorsModeSetting.getChildMode() || MinorsModeSetting.minorsUnderFourteenYearsOld()
            // Personalised stays off for restricted users even when the master is turned on. For
            // example, in child mode this evaluates to !false && !true, which is false.
            binding.settingActiveNotificationSwitch.isChecked = !BootController.isBasicServiceWork() && !isMinorsRestricted
            binding.settingSystemNotificationSwitch.isChecked = true
            binding.settingReserveWishListNotificationSwitch.isChecked = true
            GcSPHelper.settingUpdateCompleteNotifySwitch = true
            SettingSwitchHelper.setGamePersonaliseNotice(!BootController.isBasicServiceWork() && !isMinorsRestricted)
            getMineProvider()?.setIsReceiveNotification(this, SettingSwitchHelper.isGamePersonaliseNotice())
            GcSPHelper.settingSystemNotificationSwitch = true
            GcSPHelper.settingReserveWishListNotificationSwitch = true
            // Only the sub-switch listeners are attached here, because the master switch already
            // has the listener that called this method.
            setSwitchOnCheckedChangeListener(hasReceive = false)
        } else {
            binding.hcalArrow.collapseCardView()
            // Listeners are removed before the switches are unchecked, so these changes do not
            // reach the sub-switch handlers or changeAllSwitch.
            removeCheckedChangeListener(hasReceive = false)
            binding.settingUpdateCompleteNotifySwitch.isChecked = false
            binding.settingActiveNotificationSwitch.isChecked = false
            binding.settingSystemNotificationSwitch.isChecked = false
            binding.settingReserveWishListNotificationSwitch.isChecked = false
            GcSPHelper.settingUpdateCompleteNotifySwitch = false
            SettingSwitchHelper.setGamePersonaliseNotice(false)
            GcSPHelper.settingSystemNotificationSwitch = false
            GcSPHelper.settingReserveWishListNotificationSwitch = false
            // Both branches pass the stored personalised flag to the provider.
            getMineProvider()?.setIsReceiveNotification(this, SettingSwitchHelper.isGamePersonaliseNotice())
        }
        // Reports under key "in_push" with the master value as it stands after the toggle.
        GCReportManager.reportSettingSwitchChangeUpdate("in_push",
            (if (GcSPHelper.settingReceiveNotificationSwitch) ReportClickType.SWITCH_ON else ReportClickType.SWITCH_OFF).code, 0L)
        viewModel.updateSettingSwitchList()
    }

    /**
     * Fills the switches from local storage only. In basic-service mode every switch shows off,
     * whatever is stored.
     */
    private fun initLocalSwitch() {
        val isBasicServiceWork = BootController.isBasicServiceWork()
        binding.settingReceiveNotificationSwitch.isChecked =
            if (isBasicServiceWork) false else GcSPHelper.settingReceiveNotificationSwitch
        binding.settingUpdateCompleteNotifySwitch.isChecked =
            if (isBasicServiceWork) false else GcSPHelper.settingUpdateCompleteNotifySwitch
        binding.settingActiveNotificationSwitch.isChecked =
            if (isBasicServiceWork) false else SettingSwitchHelper.isGamePersonaliseNotice()
        binding.settingSystemNotificationSwitch.isChecked =
            if (isBasicServiceWork) false else GcSPHelper.settingSystemNotificationSwitch
        binding.settingReserveWishListNotificationSwitch.isChecked =
            if (isBasicServiceWork) false else GcSPHelper.settingReserveWishListNotificationSwitch
        initAccessibilityDesc()
    }

    override fun initLiveDataObserve() {
        super.initLiveDataObserve()
        // Delivers server switch lists. A null value (posted in onResume) resets the gate, and the
        // next non-null list is applied once.
        BaseConfigMonitor.notifySwitchListLiveData.observe(this) {
            onSwitchListChanged(it)
        }
        // A true response means basic-service mode and is ignored. A false response refreshes the
        // switches from storage.
        viewModel.updateSettingSwitchListResp.observe(this) {
                onBasicServiceStateChanged(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears the gate before the fetch below, so the list that arrives for this resume is
        // applied.
        BaseConfigMonitor.notifySwitchListLiveData.postValue(null)
        viewModel.getSettingSwitchList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Observers registered with this activity as owner are removed explicitly when it is
        // destroyed.
        BaseConfigMonitor.notifySwitchListLiveData.removeObservers(this)
    }
    private fun onBasicServiceStateChanged(isBasicService:Boolean) {
        if (isBasicService) return
        initLocalSwitch()
    }
    /**
     * Applies a server list at most once per reset. Null clears the gate, and non-null lists after
     * the first are dropped until the next null.
     */
    private fun onSwitchListChanged(switchList: List<SettingSwitchBean>?) {
        if (switchList == null) {
            isSwitchStateInit = false
            return
        }else if (isSwitchStateInit) {
            return
        }

        isSwitchStateInit = true
        // All listeners, including the master's, are detached so that the isChecked writes in
        // initSwitch do not run any tap handler.
        removeCheckedChangeListener( hasReceive = true)
        val isAllSwitchOff = switchList.run {
            var allOff = true
            forEach {
                // The !! on key and on throws if the server sends an entry without either field.
                initSwitch(it.key!!,it.on!!)
                if (TextUtils.equals("update",it.key) || TextUtils.equals("activity",it.key) ||
                    TextUtils.equals("system",it.key) || TextUtils.equals("wish",it.key)){
                    // The "activity" entry counts by the stored flag that initSwitch just wrote,
                    // which is forced false for minors. The other three count by the server value,
                    // and "core" is not counted. Example: update=false, activity=true in child
                    // mode, system=false, wish=false gives allOff = true.
                    allOff = allOff && !(if (TextUtils.equals("activity",it.key)) SettingSwitchHelper.isGamePersonaliseNotice() else it.on!!)
                }
            }
            return@run allOff
        }

        // When all four are off, the card is hidden, the master shows off and only the master
        // listener is attached. Otherwise the master shows on and all listeners are attached.
        if (isAllSwitchOff) {
            binding.hcalArrow.visibility = View.GONE
            binding.settingReceiveNotificationSwitch.isChecked = false
            binding.settingReceiveNotificationSwitch.setOnCheckedChangeListener(object :
                NoRepeatedClicksCheckedChangeListener() {
                override fun onSingleCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    settingReceiveNotificationSwitch()
                }
            })
        }else{
            binding.settingReceiveNotificationSwitch.isChecked = true
            binding.hcalArrow.visibility = View.VISIBLE
            setSwitchOnCheckedChangeListener(hasReceive = true)
        }
        // The stored master flag follows the four sub-switches and replaces any value applied for
        // "core". For example, core=true with all four off stores false.
        SettingSwitchHelper.setNoticeMainSwitch(!isAllSwitchOff)
        initAccessibilityDesc()
    }

    /**
     * hasReceive decides whether the master switch's listener is removed too. The four sub-switch
     * listeners are always cleared.
     */
    private fun removeCheckedChangeListener(hasReceive: Boolean) {
        if (hasReceive) {
            binding.settingReceiveNotificationSwitch.setOnCheckedChangeListener(null)
        }
        binding.settingUpdateCompleteNotifySwitch.setOnCheckedChangeListener(null)
        binding.settingActiveNotificationSwitch.setOnCheckedChangeListener(null)
        binding.settingSystemNotificationSwitch.setOnCheckedChangeListener(null)
        binding.settingReserveWishListNotificationSwitch.setOnCheckedChangeListener(null)
    }
    /**
     * Writes one server entry to storage and to its switch. Keys that are not listed here are
     * ignored.
     */
    private fun initSwitch(key: String, switchState: Boolean) {
        when (key) {
            "core" -> {
                SettingSwitchHelper.setNoticeMainSwitch(switchState)
                binding.settingReceiveNotificationSwitch.isChecked = switchState
            }
            "update" -> {
                GcSPHelper.settingUpdateCompleteNotifySwitch = switchState
                binding.settingUpdateCompleteNotifySwitch.isChecked = switchState
            }
            "activity" -> {
                // Child mode or under-fourteen accounts force the personalised flag off, whatever
                // the server sends.
                val checked = if(MinorsModeSetting.getChildMode() || MinorsModeSetting.minorsUnderFourteenYearsOld()) false
                else switchState
                SettingSwitchHelper.setGamePersonaliseNotice(checked)
                binding.settingActiveNotificationSwitch.isChecked = checked
            }
            "system" -> {
                GcSPHelper.settingSystemNotificationSwitch = switchState
                binding.settingSystemNotificationSwitch.isChecked = switchState
            }
            "wish"->{
                GcSPHelper.settingReserveWishListNotificationSwitch = switchState
                binding.settingReserveWishListNotificationSwitch.isChecked = switchState
            }
        }
    }
    /**
     * Each sub-switch handler runs its toggle and then changeAllSwitch, so turning the last
     * sub-switch off unchecks the master too.
     */
    private fun setSwitchOnCheckedChangeListener(hasReceive: Boolean) {
        if (hasReceive) {
            binding.settingReceiveNotificationSwitch.setOnCheckedChangeListener(object :
                NoRepeatedClicksCheckedChangeListener() {
                override fun onSingleCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    settingReceiveNotificationSwitch()
                }
            })
        }

        binding.settingUpdateCompleteNotifySwitch.setOnCheckedChangeListener(object :
            NoRepeatedClicksCheckedChangeListener() {
            override fun onSingleCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                settingUpdateCompleteNotifySwitch()
                changeAllSwitch()
            }
        })

        binding.settingActiveNotificationSwitch.setOnCheckedChangeListener(object :
            NoRepeatedClicksCheckedChangeListener() {
            override fun onSingleCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                when{
                    // Restricted users are blocked before any stored value changes: the switch is
                    // reset and a toast names the restriction, with child mode checked first.
                    MinorsModeSetting.getChildMode()->{
                        binding.settingActiveNotificationSwitch.isChecked = false
                        XToast.showLongToast(R.string.child_mode_switch_disabled_toast)
                    }
                    MinorsModeSetting.minorsUnderFourteenYearsOld()->{
                        binding.settingActiveNotificationSwitch.isChecked = false
                        XToast.showLongToast(R.string.minors_account_switch_disabled_toast)
                    }else->{
                        settingActiveNotificationSwitch()
                        changeAllSwitch()
                    }
                }
            }
        })


        binding.settingSystemNotificationSwitch.setOnCheckedChangeListener(object :
            NoRepeatedClicksCheckedChangeListener() {
            override fun onSingleCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                settingSystemNotificationSwitch()
                changeAllSwitch()
            }
        })

        binding.settingReserveWishListNotificationSwitch.setOnCheckedChangeListener(object :
            NoRepeatedClicksCheckedChangeListener() {
            override fun onSingleCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                settingReserveWishListNotificationSwitch()
                changeAllSwitch()
            }
        })
    }

    /**
     * Looks only at the displayed state of the four sub-switches. Unchecking the master here
     * reaches its checked-change listener whenever one is attached.
     */
    private fun changeAllSwitch() {
        if (!binding.settingUpdateCompleteNotifySwitch.isChecked
            && !binding.settingActiveNotificationSwitch.isChecked
            && !binding.settingSystemNotificationSwitch.isChecked
            && !binding.settingReserveWishListNotificationSwitch.isChecked
        ) {
            binding.settingReceiveNotificationSwitch.isChecked = false
        }
    }

    /**
     * Rebuilds the spoken labels so they match the current switch states. It is called after local
     * or server values are applied.
     */
    private fun initAccessibilityDesc() {
        binding.apply {
            setAccessibilityDesc(settingReceiveNotificationName, settingReceiveNotificationSwitch.isChecked)
            setAccessibilityDesc(settingUpdateCompleteNotifyDesc, settingUpdateCompleteNotifySwitch.isChecked)
            setAccessibilityDesc(settingActiveNotificationDesc, settingActiveNotificationSwitch.isChecked)
            setAccessibilityDesc(settingSystemNotificationDesc, settingSystemNotificationSwitch.isChecked)
            setAccessibilityDesc(settingReserveWishListNotificationDesc, settingReserveWishListNotificationSwitch.isChecked)
        }
    }

    /**
     * The description is the title text, a comma, then the switch_on or switch_off string, for
     * example "<title>,<switch_off text>". A hover-exit accessibility event is then sent from the
     * title view.
     */
    private fun setAccessibilityDesc(title: TextView, checked: Boolean) {
        title.contentDescription =
            "${title.text},${if (checked) getString(R.string.switch_on) else getString(R.string.switch_off)}"
        title.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_EXIT)
    }

    /**
     * The screen may open in basic-service mode. Its handlers then route taps to the
     * agreement-signing event.
     */
    override fun canOpenInBasicService(): Boolean {
        return true
    }

}
