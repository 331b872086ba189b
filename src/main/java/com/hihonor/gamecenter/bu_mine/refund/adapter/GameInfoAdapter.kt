/*
 * Drives a RecyclerView of refund game-info cards, one card per RefundGameInfoBean in data, where
 * each card holds a game picked from a dialog plus a typed role name, role ID and district/server.
 * Text watchers write edits straight into the bean at the bound position and then call
 * onCustomTextChanged so the host can re-check the form. A delete removes the bean, redraws every
 * card and reports the new size through mOnRecyclerViewItemClick. Setting refreshErrorUI before a
 * redraw marks empty required fields, and a tap on the game name shows a picker limited to games
 * no card has chosen yet.
 */
package com.hihonor.gamecenter.bu_mine.refund.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.icu.math.BigDecimal
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.hihonor.base_logger.GCLog
import com.hihonor.gamecenter.base_net.data.RefundGameInfo
import com.hihonor.gamecenter.base_net.request.RefundGameInfoBean
import com.hihonor.gamecenter.base_ui.dialog.DialogCustomFragment
import com.hihonor.gamecenter.bu_mine.R
import com.hihonor.gamecenter.com_utils.utils.AppContext
import com.hihonor.gamecenter.com_utils.utils.ImmersionBarHelper
import com.hihonor.gamecenter.com_utils.utils.LanguageHelper
import com.hihonor.gamecenter.com_utils.utils.XToast
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

/**
 * data is changed in place (fields written, beans removed), so a host that holds the same list
 * sees every edit; gameNamedata is the full pool of selectable games; context must be a
 * FragmentActivity because binding casts it for dark-mode checks and for showing the dialog.
 */
class GameInfoAdapter(
    var gameNamedata: List<RefundGameInfo>,
    var data: ArrayList<RefundGameInfoBean>,
    private val context: Context,
    var onCustomTextChanged: () -> Unit
) : RecyclerView.Adapter<GameInfoAdapter.MyViewHolder>() {


    /**
     * Rebuilt on every tap on a game name field; it holds only the games from gameNamedata whose
     * name matches no bean in data.
     */
    var gameNamedataLeft: MutableList<RefundGameInfo> = ArrayList()

    /**
     * Told the remaining item count after a card is deleted; while null, deletes are not reported.
     */
    var mOnRecyclerViewItemClick: OnRecyclerViewDeleteItemClick? = null
    /**
     * While true, binding marks empty game name, role name and server fields with the error colour
     * and tips; while false, binding resets them to normal, and a delete sets it back to false.
     */
    var refreshErrorUI = false

    /**
     * Holders are reused, so every bind first resets error state, then title and delete button,
     * then swaps text watchers and refills the fields from the bean, and finally sets the delete
     * icons from the restored text.
     */
    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        if (data.size < 0) {
            return
        }
        // Only fields found empty are marked; the district/server field shows only its tip because
        // the holder has no underline view for it.
        if (refreshErrorUI){
            if (holder.gameName.text.isNullOrEmpty()){
                holder.gameNameUnderline.background = context.resources.getDrawable(com.hihonor.gamecenter.bu_mine.R.color.magic_color_8)
                holder.gameNameErrTips.visibility = View.VISIBLE
            }
            if (holder.gameCharacters.text.isNullOrEmpty()){
            holder.gameCharactersUnderline.background = context.resources.getDrawable(com.hihonor.gamecenter.bu_mine.R.color.magic_color_8)
            holder.gameCharactersErrTips.visibility = View.VISIBLE
            }
            if (holder.districtServerInfo.text.isNullOrEmpty()){
                holder.districtServerInfoErrTips.visibility = View.VISIBLE
            }

        }else{
            holder.gameNameUnderline.background = context.resources.getDrawable(R.color.color_gray_808)
            holder.gameNameErrTips.visibility = View.GONE
            holder.gameNameUnderline.background = context.resources.getDrawable(R.color.color_gray_808)
            holder.gameNameErrTips.visibility = View.GONE
            holder.gameCharactersUnderline.background = context.resources.getDrawable(R.color.color_gray_808)
            holder.gameCharactersErrTips.visibility = View.GONE
            holder.districtServerInfoErrTips.visibility = View.GONE
        }
        GCLog.e(TAG, "datas.size:" + data.size)
        val bean: RefundGameInfoBean = data[position]
        // One card gets the plain title; with several, the plural string is numbered by position +
        // 1, so the third of three cards shows 3.
        if (data.size == 1) {
            holder.gameInfoTitle.text =
                context.resources.getText(com.hihonor.gamecenter.bu_mine.R.string.refund_game_info_title)
        } else if (data.size > 1) {
            holder.gameInfoTitle.text = context.resources
                .getQuantityString(
                    com.hihonor.gamecenter.bu_mine.R.plurals.refund_fill_info_game_info_title,
                    position + 1,
                    position + 1
                )
        }
        // The delete button appears only when there are at least two cards, so this button can
        // never remove the last one.
        if (data.size > 1) {
            holder.gameInfoDelete.visibility = View.VISIBLE
        } else {
            holder.gameInfoDelete.visibility = View.GONE
        }
        //删除
        holder.gameInfoDelete.setOnClickListener {
            refreshErrorUI = false
            // Removes the bean at the position captured when this card was bound;
            // notifyDataSetChanged then rebinds all cards, which renews titles and the positions
            // the listeners capture.
            data.removeAt(position)
            notifyDataSetChanged()
            if (mOnRecyclerViewItemClick != null) {
                // Reports the size after removal, e.g. 2 when one of 3 cards is deleted.
                mOnRecyclerViewItemClick!!.onDeleteItemClick(data.size)
            }
            onCustomTextChanged()
        }
        // Each watcher writes trimmed text into the bean only while its field has focus, so
        // setText during binding, when the field is not focused, neither writes back nor calls
        // onCustomTextChanged.
        val gameNameTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (holder.gameName.hasFocus()) {
                    data[position].gameName = s.toString().trim()
                    holder.gameCharactersUnderline.background =
                        context.resources.getDrawable(R.color.color_gray_808)
                    holder.gameNameErrTips.visibility = View.GONE
                    GCLog.e(
                        TAG,
                        "onBindViewHolder:--afterTextChanged---data[position].gameName:" + data[position].gameName
                    )
                    onCustomTextChanged()
                }
            }
        }

        val gameCharactersTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (holder.gameCharacters.hasFocus()) {
                    data[position].gameRoleName = s.toString().trim()
                    // The delete icon is only shown here, never hidden; hiding happens in the
                    // icon's click handler or on the next bind.
                    if (s.toString().trim().isNotEmpty()) {
                        holder.gameCharactersDel.visibility = View.VISIBLE
                    }
                    holder.gameCharactersUnderline.background =
                        context.resources.getDrawable(R.color.color_gray_808)
                    holder.gameCharactersErrTips.visibility = View.GONE
                    onCustomTextChanged()
                }
            }
        }

        // Updates the role ID and its delete icon but does not call onCustomTextChanged, unlike
        // the other two typed fields.
        val btnCharactersIdTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (holder.btnCharactersId.hasFocus()) {
                    data[position].gameRoleId = s.toString().trim()
                    if (s.toString().trim().isNotEmpty()) {
                        holder.charactersIdDel.visibility = View.VISIBLE
                    }
                }
            }
        }

        val districtServerInfoTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (holder.districtServerInfo.hasFocus()) {
                    data[position].gameRealmName = s.toString().trim()
                    if (s.toString().trim().isNotEmpty()) {
                        holder.districtServerInfoDel.visibility = View.VISIBLE
                    }
                    holder.districtServerInfoErrTips.visibility = View.GONE
                    onCustomTextChanged()
                }
            }
        }
        //游戏名称
        holder.gameName.setOnClickListener {
            // After the toast the code goes on, but with an empty pool the filtered list is empty
            // too and no dialog opens.
            if (gameNamedata.isEmpty()) {
                XToast.showShortToast(context.getString(R.string.refund_fill_info_game_info_nodata))
            }
            // 去掉已经被其他条目选中的游戏
            gameNamedataLeft = gameNamedata.toMutableList()
            // Drops every game whose name matches any card, including this card's own choice; e.g.
            // games A, B, C with cards holding A and C leave only B.
            for (i in 0 until data.size) {
                for (j in 0 until gameNamedata.size) {
                    if (gameNamedata[j].gameName == data[i].gameName) {
                        gameNamedataLeft.remove(gameNamedata[j])
                    }
                }
            }
            if (!gameNamedataLeft.isNullOrEmpty() && gameNamedataLeft.size != 0) {
                for (i in 0 until gameNamedataLeft.size) {
                    // Clears the checked flag so the dialog opens with nothing preselected.
                    gameNamedataLeft[i].isChecked = false
                }
                showGameNamesDialog(gameNamedataLeft, object : ChooseGameDialogBtnClick {
                    override fun onClick(dialog: DialogCustomFragment, giftRoleBean: RefundGameInfo?) {
                        holder.gameName.text = giftRoleBean?.gameName
                        // Stores the shown name and the chosen game's package into the bean and
                        // clears the game name error.
                        data[position].gameName = holder.gameName.text as String?
                        data[position].packageName = giftRoleBean?.packageName
                        holder.gameNameUnderline.background =
                            context.resources.getDrawable(R.color.color_gray_808)
                        holder.gameNameErrTips.visibility = View.GONE
                    }
                }, context as FragmentActivity)
            }
        }
        holder.gameName.text = bean.gameName//游戏名称
        GCLog.i(TAG, "onBindViewHolder:--holder.gameName.text:" + holder.gameName.text)
        // The game name watcher is attached only while the field has focus and removed when focus
        // leaves.
        holder.gameName.setOnFocusChangeListener { _, _ ->
            if (holder.gameName.hasFocus()) {
                holder.gameName.addTextChangedListener(gameNameTextWatcher)
            } else {
                holder.gameName.removeTextChangedListener(gameNameTextWatcher)
            }
        }
        //角色名称
        (holder.gameCharacters.tag as? TextWatcher)?.let { holder.gameCharacters.removeTextChangedListener(it) }
        // The tag keeps the watcher from the latest bind, so the next bind of this reused holder
        // can remove it before setText; otherwise an old watcher could write this bean's text into
        // another position.
        holder.gameCharacters.tag = gameCharactersTextWatcher
        // Runs after the old watcher is removed and before the new one is attached, so filling the
        // field does not echo back into data.
        holder.gameCharacters.setText(bean.gameRoleName)
        // If the field already has focus the focus listener will not fire again, so the watcher is
        // attached right away.
        if (holder.gameCharacters.hasFocus()) {
            holder.gameCharacters.addTextChangedListener(gameCharactersTextWatcher)
        }
        holder.gameCharacters.setOnFocusChangeListener { _, _ ->
            if (holder.gameCharacters.hasFocus()) {
                holder.gameCharacters.addTextChangedListener(gameCharactersTextWatcher)
            } else {
                holder.gameCharacters.removeTextChangedListener(gameCharactersTextWatcher)
            }
        }
        // Hidden by default; its final visibility is set from the restored text near the end of
        // this method.
        holder.gameCharactersDel.visibility = View.GONE
        holder.gameCharactersDel.setOnClickListener {
            holder.gameCharacters.text.clear()
            // Clearing the field also clears the bean value and tells the host, since the watcher
            // may not be attached when the icon is tapped.
            data[position].gameRoleName = null
            holder.gameCharactersDel.visibility = View.GONE
            onCustomTextChanged()
        }
        // Picks the delete icon by dark mode; the cast needs context to be a FragmentActivity.
        if (ImmersionBarHelper.isDarkMode(context as FragmentActivity)) {
            holder.gameCharactersDel.setBackgroundResource(R.drawable.close_filled)
        } else {
            holder.gameCharactersDel.setBackgroundResource(R.drawable.icon_del)
        }
        //角色ID
        (holder.btnCharactersId.tag as? TextWatcher)?.let { holder.btnCharactersId.removeTextChangedListener(it) }
        holder.btnCharactersId.tag = btnCharactersIdTextWatcher
        holder.btnCharactersId.setText(bean.gameRoleId)
        if (holder.btnCharactersId.hasFocus()) {
            holder.btnCharactersId.addTextChangedListener(btnCharactersIdTextWatcher)
        }
        holder.btnCharactersId.setOnFocusChangeListener { _, _ ->
            if (holder.btnCharactersId.hasFocus()) {
                holder.btnCharactersId.addTextChangedListener(btnCharactersIdTextWatcher)
            } else {
                holder.btnCharactersId.removeTextChangedListener(btnCharactersIdTextWatcher)
            }
        }
        // Same pattern as the role name delete icon, but clearing the role ID does not call
        // onCustomTextChanged.
        holder.charactersIdDel.visibility = View.GONE
        holder.charactersIdDel.setOnClickListener {
            holder.btnCharactersId.text.clear()
            data[position].gameRoleId = null
            holder.charactersIdDel.visibility = View.GONE
        }
        if (ImmersionBarHelper.isDarkMode(context as FragmentActivity)) {
            holder.charactersIdDel.setBackgroundResource(R.drawable.close_filled)
        } else {
            holder.charactersIdDel.setBackgroundResource(R.drawable.icon_del)
        }
        //大区服务器
        (holder.districtServerInfo.tag as? TextWatcher)?.let { holder.districtServerInfo.removeTextChangedListener(it) }
        holder.districtServerInfo.tag = districtServerInfoTextWatcher
        holder.districtServerInfo.setText(bean.gameRealmName)
        if (holder.districtServerInfo.hasFocus()) {
            holder.districtServerInfo.addTextChangedListener(districtServerInfoTextWatcher)
        }
        holder.districtServerInfo.setOnFocusChangeListener { _, _ ->
            if (holder.districtServerInfo.hasFocus()) {
                holder.districtServerInfo.addTextChangedListener(districtServerInfoTextWatcher)
            } else {
                holder.districtServerInfo.removeTextChangedListener(districtServerInfoTextWatcher)
            }
        }
        // Same delete pattern for the district/server field, which does notify the host.
        holder.districtServerInfoDel.visibility = View.GONE
        holder.districtServerInfoDel.setOnClickListener {
            holder.districtServerInfo.text.clear()
            data[position].gameRealmName = null
            holder.districtServerInfoDel.visibility = View.GONE
            onCustomTextChanged()
        }
        if (ImmersionBarHelper.isDarkMode(context as FragmentActivity)) {
            holder.districtServerInfoDel.setBackgroundResource(R.drawable.close_filled)
        } else {
            holder.districtServerInfoDel.setBackgroundResource(R.drawable.icon_del)
        }

        // Decides each delete icon from the text just restored from the bean: shown when
        // non-empty, hidden when empty.
        if (holder.districtServerInfo.text.toString().isNotEmpty()) {
            holder.districtServerInfoDel.visibility = View.VISIBLE
        } else {
            holder.districtServerInfoDel.visibility = View.GONE
        }

        if (holder.gameCharacters.text.toString().isNotEmpty()) {
            holder.gameCharactersDel.visibility = View.VISIBLE
        } else {
            holder.gameCharactersDel.visibility = View.GONE
        }

        if (holder.btnCharactersId.text.toString().isNotEmpty()) {
            holder.charactersIdDel.visibility = View.VISIBLE
        } else {
            holder.charactersIdDel.visibility = View.GONE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // Inflates one card without attaching it; the RecyclerView attaches it itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_fill_refund_game_info, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Pads values with fewer than two decimals to two, e.g. 5 gives 5.00 and 1.5 gives 1.50;
     * ROUND_UP changes no digits when only zeros are added, and a scale of 2 or more, such as
     * 1.234, is returned as is.
     */
    private fun formatValue(value: BigDecimal): String {
        return if (value.scale() < 2) {
            value.setScale(2, BigDecimal.ROUND_UP).toString()
        } else {
            value.toString()
        }
    }


    /**
     * Called by the picker's confirm button; giftRoleBean is the checked game, or null if none is
     * checked.
     */
    interface ChooseGameDialogBtnClick {
        fun onClick(dialog: DialogCustomFragment, giftRoleBean: RefundGameInfo?)
    }


    /**
     * 选择游戏名称弹窗
     */
    private fun showGameNamesDialog(
        refundGameNameBean: List<RefundGameInfo>,
        chooseGameDialogBtnClick: ChooseGameDialogBtnClick,
        activity: FragmentActivity
    ) {
        // Fills a RefundRoleAdapter with the filtered games and shows it in a list dialog with
        // upper-cased confirm and cancel labels.
        val refundRoleAdapter = RefundRoleAdapter()
        refundRoleAdapter.addData(refundGameNameBean)
        DialogCustomFragment.Builder()
            .setTitle(R.string.refund_fill_info_game_name)
            .setDialogType(DialogCustomFragment.DIALOG_SUBTITLE_LIST)
            .setCusTomAdapter(refundRoleAdapter)
            .setPositive(LanguageHelper.toUpperCase(AppContext.appContext.getString(R.string.confirm)))
            .setOnClickPositiveListener { dialog ->
                chooseGameDialogBtnClick.onClick(dialog, refundRoleAdapter.getCheckedItem())
                // Dismissed only after the callback has copied the choice into the card and bean.
                dialog.dismiss()
            }
            .setNegative(
                LanguageHelper.toUpperCase(
                    AppContext.appContext.getString(com.hihonor.gamecenter.bu_base.R.string.zy_cancel)
                )
            )
            .setOnClickNegativeListener { dialog ->
                dialog.dismiss()
            }
            .build()
            .show(activity)
    }


    /**
     * Each bean in data is exactly one card.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Caches the card's views; the tags of the three EditTexts carry the last attached watcher
     * from one bind to the next.
     */
    @SuppressLint("CutPasteId")
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var gameInfoTitle: HwTextView = itemView.findViewById(R.id.game_info_title)
        var gameInfoDelete: HwTextView = itemView.findViewById(R.id.game_info_delete)
        var gameName: HwTextView = itemView.findViewById(R.id.btn_game_name)
        var gameNameUnderline: View = itemView.findViewById(R.id.underline_game_name)
        var gameNameErrTips: HwTextView = itemView.findViewById(R.id.tv_err_game_name)
        var gameCharacters: EditText = itemView.findViewById(R.id.et_game_characters)
        var gameCharactersUnderline: View = itemView.findViewById(R.id.underline_game_characters)
        var gameCharactersErrTips: HwTextView = itemView.findViewById(R.id.tv_err_game_characters)
        var gameCharactersDel: HwImageView = itemView.findViewById(R.id.iv_game_characters_del)
        var btnCharactersId: EditText = itemView.findViewById(R.id.et_characters_id)
        var charactersIdDel: HwImageView = itemView.findViewById(R.id.iv_characters_id_del)
        var districtServerInfo: EditText = itemView.findViewById(R.id.et_district_server_info)
        var districtServerInfoErrTips: HwTextView = itemView.findViewById(R.id.tv_err_district_server_info)
        var districtServerInfoDel: HwImageView = itemView.findViewById(R.id.iv_district_server_info_del)
    }

    /**
     * 删除按钮接口
     */
    interface OnRecyclerViewDeleteItemClick {
        /**
         * dataSize is the count after removal.
         */
        fun onDeleteItemClick(dataSize: Int)
    }

    companion object {
        /**
         * Log tag for this adapter's messages.
         */
        const val TAG = "GameInfoAdapter"
    }
}
