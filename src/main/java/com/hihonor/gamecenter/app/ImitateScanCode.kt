/*
 * Previews the dialog for a scene carried by an imitate-scan-code bean. For the app-recommend
 * scene, it asks the server for a preview and shows a recommend dialog. For float-ball and
 * splash-ad scenes, it hands off to SplashAdFloatBallHelper with two callbacks that reopen the
 * main page. Any other scene is ignored.
 */
package com.hihonor.gamecenter.app

import android.content.Intent
import com.hihonor.gamecenter.appstartup.AppStartUpShowDialogManager
import com.hihonor.gamecenter.base_net.core.NetRequestFactory
import com.hihonor.gamecenter.base_net.data.ImitateScanCodeBean
import com.hihonor.gamecenter.base_net.data.ImitateScene
import com.hihonor.gamecenter.base_net.i_imitate.IImitate
import com.hihonor.gamecenter.base_net.request.AppStartupDialogReq
import com.hihonor.gamecenter.bu_base.router.GoRouterHelper
import com.hihonor.gamecenter.bu_games_display.splash.SplashAdFloatBallHelper
import kotlinx.coroutines.delay

/**
 * 按模拟扫码的场景预览对应页面的弹框
 *
 * @param bean ImitateScanCodeBean
 */
private suspend fun showImitateScanCodeDialog(bean: ImitateScanCodeBean) {
    when (bean.scene) {
        ImitateScene.APP_RECOMMEND_DIALOG.pageType -> {
            // Suspends the coroutine for 500 ms without blocking a thread, then builds the preview
            // request from the bean's scene and pageId.
            delay(500)
            val config = AppStartupDialogReq()
            config.scene = bean.scene
            config.pageId = bean.pageId
            val response =
                NetRequestFactory.create<IImitate>().previewAppStartupDialogList(config)
            // The dialog appears only when the response carries a dapWindow; a null one ends this
            // branch silently.
            response.dapWindow?.let {
                AppStartUpShowDialogManager(null).showRecommendAppDialog(it, null)
            }
        }
        ImitateScene.FLOAT_BALL.pageType,
        ImitateScene.SPLASH_ADVERTISEMENT.pageType -> {
            // The first callback handles the splash ad and the second the float ball. Each
            // re-checks the scene, so it does nothing for the other scene.
            SplashAdFloatBallHelper.getSplashBizConfig(bean.scene, bean.pageId, {
                openMainActivityForSplashAd(bean)
            }, {
                openMainActivityForFloatBall(bean)
            })
        }
        else -> {
            // do nothing
        }
    }
}

/**
 * 开屏广告和悬浮球调起弹框时，跳转到大首页
 */
private fun openMainActivityForFloatBall(bean: ImitateScanCodeBean) {
    if (bean.scene == ImitateScene.FLOAT_BALL.pageType) {
        val card = GoRouterHelper.build("/gameCenter/XMainActivity")
        // NEW_TASK with CLEAR_TASK clears the existing task, so the main activity becomes the root
        // of a fresh task.
        card.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        GoRouterHelper.safeGo(card)
    }
}

/**
 * 开屏广告和悬浮球调起弹框时，跳转到大首页
 */
private fun openMainActivityForSplashAd(bean: ImitateScanCodeBean) {
    if (bean.scene == ImitateScene.SPLASH_ADVERTISEMENT.pageType) {
        val card = GoRouterHelper.build("/gameCenter/XMainActivity")
        card.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        GoRouterHelper.safeGo(card)
    }
}
