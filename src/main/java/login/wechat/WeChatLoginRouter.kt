package login.wechat

import app.core.controller.ComponentView
import com.lorvodex.login.wechat.WeChatLoginView

/**
 * The welcome page's view with its controller and component.
 */
class WeChatLoginRouter(
    view: WeChatLoginView,
    controller: WeChatLoginController,
    component: WeChatLoginBuilder.WeChatLoginComponent
) : ComponentView<WeChatLoginView, WeChatLoginController, WeChatLoginRouter, WeChatLoginBuilder.WeChatLoginComponent>(
    view, controller, component
)
