/*
 * Feeds one grade's benefit grid: it holds a copy of the benefit list and shows at most the cached
 * large or small item count, chosen by the screen type passed in. Each cell shows a name and an
 * icon. The name is either a plural total for the current grade's "equity_all" item or a localized
 * benefit name. Item click handling and column count stay with the caller, which reads the same
 * cached counts.
 */
package com.hihonor.membercard.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hihonor.membercard.McSingle;
import com.hihonor.membercard.R;
import com.hihonor.membercard.datasource.response.McResponse;
import com.hihonor.membercard.image.McImageConfig;
import com.hihonor.membercard.internal.CacheSingle;
import com.hihonor.membercard.utils.AndroidUtil;
import com.hihonor.membercard.utils.LocalCardMultilingualObject;
import com.hihonor.membercard.utils.ToolsUtil;
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView;

import java.util.ArrayList;
import java.util.List;

public class MemberEquityAdapter extends BaseAdapter {
    /**
     * Filled once in the constructor from the caller's list, so later changes to that list do not
     * change the grid.
     */
    private final List<McResponse.RightItemInfo> dates = new ArrayList<>();
    private Activity mContext;
    private String strColor;
    private boolean isCurlevel;
    private String screenType;

    private static class ViewHolder {
        HwTextView tvEquityName;
        ImageView ivEquityIcon;
    }

    /**
     *
     * @param isCurlevel 是否当前等级下的权益
     */
    public MemberEquityAdapter(Activity context, List<McResponse.RightItemInfo> rightItemInfo, String strColor, boolean isCurlevel, String screenType) {
        this.mContext = context;
        this.strColor = strColor;
        this.isCurlevel = isCurlevel;
        this.screenType = screenType;
        dates.clear();
        // The list passed in must be non-null.
        dates.addAll(rightItemInfo);
    }

    @Override
    public int getCount() {
        return getShowSize();
    }

    /**
     * 计算当前gridview控件展示数量
     * @return 展示数量
     */
    private int getShowSize() {
        int num;
        // "WideScreen" and "MiddleScreen" use the large count; any other type uses the small
        // count. Both are capped by the real size, so 10 items with a large count of 8 show 8, and
        // 3 items show 3.
        switch (this.screenType) {
            case "WideScreen":
            case "MiddleScreen":
                num = CacheSingle.getLargeNum();
                //只取实际条数与展示条数以较小值为准
                num = Math.min(dates.size(), num);
                break;
            default:
                num = CacheSingle.getSmallNum();
                //只取实际条数与展示条数以较小值为准
                num = Math.min(dates.size(), num);
                break;
    }

        return num;
    }

    @Override
    public Object getItem(int position) {
        return dates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = convertView;
        // Inflates only when no recycled view is given; a recycled view reuses the holder stored
        // in its tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.mc_item_equity, parent, false);
            holder.tvEquityName = view.findViewById(R.id.tv_equity_name);
            holder.ivEquityIcon = view.findViewById(R.id.iv_equity_icon);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        McResponse.RightItemInfo entityItem = (McResponse.RightItemInfo) getItem(position);
        if (entityItem == null) {
            return view;
        }
        if (holder.tvEquityName != null) {
            // For the current grade, "equity_all" shows a plural "total benefits" string from
            // getEquityListAll. The same text is written back into the item, so click reporting
            // that reads getMemberRightName gets the text the user saw.
            if (isCurlevel && "equity_all".equals(entityItem.getMemberRightId())) {
                holder.tvEquityName.setText(mContext.getResources().getQuantityString(R.plurals.total_inviolable_rights, entityItem.getEquityListAll(), entityItem.getEquityListAll()));
                entityItem.setMemberRightName(mContext.getResources().getQuantityString(R.plurals.total_inviolable_rights, entityItem.getEquityListAll(), entityItem.getEquityListAll()));
            } else {
                holder.tvEquityName.setText(setMemberRightName(entityItem.getMemberRightName()));
            }
            AndroidUtil.fitFallbackLine(holder.tvEquityName);
            ToolsUtil.setCardTextColor(holder.tvEquityName, strColor);
        }

        // Icons load only while the activity is alive, with the default equity drawable as
        // placeholder and on error.
        if (!ToolsUtil.isDestroy(mContext)) {
            McImageConfig config = new McImageConfig.Builder()
                    .load(entityItem.getIconUrl())
                    .placeHolder(R.drawable.ic_equity_def)
                    .error(R.drawable.ic_equity_def)
                    .build();
            McSingle.config().getImage().loadImage(holder.ivEquityIcon, config);
        }
        return view;
    }

    /**
     * Returns the localized name when one exists for the raw name; otherwise it returns the raw
     * name unchanged.
     */
    private String setMemberRightName(String memberRightName) {
        if (!TextUtils.isEmpty(LocalCardMultilingualObject.getInstance().getLocalNameStr(memberRightName))) {
            return LocalCardMultilingualObject.getInstance().getLocalNameStr(memberRightName);
        }
        return memberRightName;
    }
}
