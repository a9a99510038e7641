package app.profile.edit.repo

import app.network.config.ServiceLocator
import app.profile.edit.model.ProfileInfo
import app.user.profile.model.ProfileService
import p.a.b0
import p.a.s0.c.a

/**
 *   desc   : EditProfile数据请求相关
 */
class EditProfileModel {
    /**
     * 初始化一个个人资料的Observable
     */
    fun loadEditProfileInfo(): b0<ProfileInfo> {
        // Builds its own service from ServiceLocator instead of an injected one.
        return ServiceLocator
            .createService(ProfileService::class.java)
            .getSimpleInfo()
            .e4(a.c())
    }
}
