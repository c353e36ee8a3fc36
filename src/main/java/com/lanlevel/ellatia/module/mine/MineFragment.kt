/*
 * Builds the "mine" tab. When the view is created, it puts a WeChat API instance into the shared
 * WeChatHolder, adjusts the header and user block for the status bar, loads the avatar and shows a
 * visitor ID. It also wires rows to SettingActivity and AboutActivity. A tap on the avatar sends a
 * WeChat auth request through that shared api, so it depends on the setup in onViewCreated having
 * run. onTabShow reports this tab to AnalyticsManage with index 5.
 */
package com.lanlevel.ellatia.module.mine

import account.WeChatHolder
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.lanlevel.ellatia.R
import com.lanlevel.ellatia.app.MyApplication
import com.lanlevel.ellatia.base.fragment.BaseVBFragment
import com.lanlevel.ellatia.databinding.FramentMineBinding
import com.lanlevel.ellatia.station.AnalyticsManage
import com.lanlevel.ellatia.util.AppPrefs
import com.lanlevel.ellatia.util.EventCacheStore
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import image.ImageLoader

class MineFragment  : BaseVBFragment<FramentMineBinding>(){

   override fun onTabShow() {
      AnalyticsManage.tabShow(MyApplication.getContext(), 5, null)
   }
   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // All Context-dependent setup is skipped when the fragment has no context. In that case
      // WeChatHolder.api keeps whatever it held before, and a later avatar tap's api!! throws if
      // it was never set.
      context?.let { context ->
         WeChatHolder.api =
            WXAPIFactory.createWXAPI(context, AppPrefs.prefs!!.getString("WX_APP_ID", "YOUR_WX_APP_ID"), true)
         WeChatHolder.api!!.registerApp(AppPrefs.prefs!!.getString("WX_APP_ID", "YOUR_WX_APP_ID"))

         // Extend the header by the status bar height
         binding.mineHeader.apply {
            // The header's existing height grows by the status bar height. Assigning layoutParams
            // back and calling requestLayout makes the new height take effect.
            layoutParams = layoutParams.apply {
               height += EventCacheStore.getStatusBarHeight(context)
            }
            requestLayout()
         }

        // This converts 144dp to pixels, with +0.5 rounding to the nearest pixel. For example,
        // density 3.0 gives 144*3+0.5 = 432.5, which truncates to 432.
        val layoutParms = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            (144 * context.resources.displayMetrics.density + 0.5f).toInt()
        )
         // A top margin equal to the status bar height keeps the user block below the status bar.
         layoutParms.setMargins(0, EventCacheStore.getStatusBarHeight(context),0,0)
         binding.mineUser.layoutParams = layoutParms

      }
      ImageLoader.getInstance().loadImage(
         context,
         binding.mineAvatar,
         AppPrefs.prefs!!.getString("defaultAvatar", "https://source.app-host.example/imgs/default_avatar.png"),
         0,
         R.mipmap.default_avatar
      )
      // If account_id is unset, the ID falls back to the current millis string from index 6 on;
      // for example, "1700000000123" gives "0000123". This fallback is recomputed each time and
      // not stored.
      binding.mineVisitorId.text = "游客ID：${AppPrefs.prefs!!.getString("account_id", System.currentTimeMillis().toString().substring(6))}"
      // Three separate rows, this one and the next two, all open the same SettingActivity.
      EventCacheStore.clickListener(binding.mineSetting) {
         context?.let {
            SettingActivity.start(it)
         }
      }
      EventCacheStore.clickListener(binding.mineSettingIcon) {
         context?.let {
            SettingActivity.start(it)
         }
      }
      EventCacheStore.clickListener(binding.mineIndividuation) {
         context?.let {
            SettingActivity.start(it)
         }
      }
      EventCacheStore.clickListener(binding.mineAbout) {
         context?.let {
            AboutActivity.start(it)
         }
      }
      // Tapping the avatar starts a WeChat login
      EventCacheStore.clickListener(binding.mineAvatar) {
         // Builds a WeChat auth request with scope snsapi_userinfo and a fixed state of "none".
         // WeChatHolder.api!! throws if no api was created in onViewCreated.
         val req = SendAuth.Req()
         req.scope = "snsapi_userinfo"
         req.state = "none"
         WeChatHolder.api!!.sendReq(req)
      }



   }
}
