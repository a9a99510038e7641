/*
 * Registers QQ and WeChat share settings with ShareManager on the calling thread, then queues
 * ShareManager initialization as a background task through ThreadUtils. Both platforms are
 * registered before the task is submitted, so their settings are in place when it runs. The ids
 * live in the companion object.
 */
package app.startup

import android.app.Application
import lib.base.launch.task.StartupTask as Initializer
import app.share.ShareManager
import app.share.SharePlatform
import app.share.WeChatShareConfig
import app.share.qq.QqShareConfig
import app.util.thread.ThreadUtils
import xy.utils.thread.task.PriorityRunnable

class ShareInitializer() : Initializer() {

    override fun init(app: Application) {
        val shareManager = ShareManager
        shareManager.register(SharePlatform.QQ, QqShareConfig(qqAppId, qqProgramAppId))
        shareManager.register(SharePlatform.WEIXIN, WeChatShareConfig(weChatAppId))
        ThreadUtils.execute(
            InitTask(app, "init")
        )
    }

    class InitTask(private val app: Application, name: String) : PriorityRunnable(name) {
        override fun execute() {
            // Runs on whatever thread ThreadUtils assigns, not on the thread that called init.
            ShareManager.initialize(app, true)
        }
    }

    companion object {
        /**
         * The QQ ids are private and read only by init, while the WeChat values are public for
         * other code.
         */
        private var qqAppId: String = "QQ_APP_ID"
        private var qqProgramAppId: String = "QQ_PROGRAM_APP_ID"
        val weChatAppId: String = "WECHAT_APP_ID"
        val weChatAssistantId: String = "WECHAT_ASSISTANT_ID"
        val weChatAssistantUrl: String = "https://work.weixin.qq.com/kfid/WECHAT_KF_ID"
    }
}
