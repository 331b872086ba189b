/*
 * Anchor activity with no UI of its own that forwards at once to UpdateManageActivity and closes
 * itself. onCreate builds the intent with two boolean extras, starts it and calls finish in that
 * order. The lifecycle overrides place instrumentation calls next to their super calls and
 * otherwise keep the platform behaviour.
 */
package com.hihonor.gamecenter.bu_mine.updatemanage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import com.hihonor.gamecenter.bu_mine.manager.update.UpdateManageActivity
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine

/**
 * @brief 空白锚点页，用于从通知栏启动更新管理页面
 */
@NBSInstrumented
class StartUpdateActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSTraceEngine.u(StartUpdateActivity::class.java.name)
        super.onCreate(savedInstanceState)

        // 构建跳转意图
        val intent = Intent(this, UpdateManageActivity::class.java).apply {
            // With FLAG_ACTIVITY_NEW_TASK the target is placed in the task matching its affinity
            // instead of simply being stacked above this activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // 标记来自通知栏点击，并请求全部更新
            putExtra("key_notification_click", true)
            putExtra("key_update_all", true)
        }
        startActivity(intent)
        // Calling finish right after startActivity removes this blank page, so going back from the
        // update page does not land on it.
        finish()
        NBSAppInstrumentation.a()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.b(StartUpdateActivity::class.java.name)
        super.onRestart()
        NBSAppInstrumentation.c()
    }

    public override fun onResume() {
        NBSAppInstrumentation.d(StartUpdateActivity::class.java.name)
        super.onResume()
        NBSAppInstrumentation.e()
    }

    public override fun onStart() {
        NBSApplicationStateMonitor.f().b(StartUpdateActivity::class.java.name)
        super.onStart()
        NBSAppInstrumentation.f()
    }

    public override fun onStop() {
        NBSApplicationStateMonitor.f().c()
        super.onStop()
    }

}
