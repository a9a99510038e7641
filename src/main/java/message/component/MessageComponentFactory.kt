/*
 * Plugs the message module into the component framework as a singleton that is both a
 * ComponentFactory and a ProfileProvider. Its detect source comes from MessageApiProvider's api,
 * and its views come from a ComponentViewBuilder.
 */
package message.component

import android.view.ViewGroup
import app.core.controller.ComponentView
import app.entities2.ApiResult
import app.base.HostActivity
import app.message.di.ComponentViewBuilder
import message.api.MessageApiProvider
import lib.component.core.api.contract.Component
import lib.component.core.api.contract.ComponentFactory
import service.api.module.contract.profile.ProfileProvider
import io.reactivex.subjects.BehaviorSubject

/**
 * Message 组件工厂
 *
 * 实现 ComponentFactory 接口，提供消息模块的检测源和组件视图创建能力。
 */
object MessageComponentFactory : ComponentFactory, ProfileProvider {

    /**
     * 检测源
     *
     * 从 MessageApiProvider 获取检测 Subject。
     */
    override fun getDetectSource(): BehaviorSubject<ApiResult> {
        // Nothing is held here; the subject is fetched from the provider's api on each call.
        return MessageApiProvider.api().detectSubject()
    }

    /**
     * 创建组件视图
     *
     * 使用 ComponentViewBuilder 构建组件视图。
     */
    override fun createComponentView(
        component: Component,
        viewGroup: ViewGroup,
        activity: HostActivity
    ): ComponentView<*, *, *, *>? {
        // A new builder is made per call, and a null result goes straight back to the caller.
        return ComponentViewBuilder(component).build(viewGroup, activity)
    }
}
