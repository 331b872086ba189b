/*
 * Opens the one-key feedback screen with extra "type" set to 0, adding new-task and clear-top
 * flags when the caller's context is not an Activity.
 */
package com.hihonor.gamecenter.bu_gamedetailpage.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.hihonor.android.support.global.UIJump;
import com.hihonor.secure.android.common.intent.IntentUtils;

/**
 * 客服跳转到反馈页
 */
public class CustomerServiceUIJump implements UIJump {

    @Override
    public void jumpFeedbackPage(Context context) {
        Intent intent = new Intent(context, OneKeyFeedbackActivity.class);
        // A non-Activity context cannot start an activity in an existing task, so NEW_TASK is
        // required; CLEAR_TOP reuses an existing feedback screen.
        if (!(context instanceof Activity)) {
            intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        intent.putExtra("type", 0);
        IntentUtils.safeStartActivity(context, intent);
    }
}
