package app.profile.edit.repo

import app.network.config.ServiceLocator
import profile.edit.ProfileInfo
import app.user.profile.model.UserApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 *   desc   : EditProfile数据请求相关
 */
class EditProfileModel {
    /**
     * 初始化一个个人资料的Observable
     */
    fun loadEditProfileInfo(): Observable<ProfileInfo> {
        // Builds its own service from ServiceLocator instead of an injected one.
        return ServiceLocator
            .createService(UserApi::class.java)
            .getSimpleInfo()
            .observeOn(AndroidSchedulers.mainThread())
    }
}
