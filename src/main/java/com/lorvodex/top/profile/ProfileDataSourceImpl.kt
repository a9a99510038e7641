/*
 * Gives the profile component a default config whose back button shows no dialog and has no click
 * handler.
 */
package com.lorvodex.top.profile

import profile.ProfileConfig
import profile.ProfileDataSource
import profile.ProfilePageConfig
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class ProfileDataSourceImpl : ProfileDataSource {
    /**
     * Each call returns a new subject with no initial value, so calls share nothing and
     * subscribers receive nothing until a value is pushed.
     */
    override fun getConfigSubject(): BehaviorSubject<ProfilePageConfig> {
        return BehaviorSubject.create()
    }

    override fun createDefaultConfig(): ProfileConfig {
        return ProfileConfig(
            backBtnDialogEnable = false,
            backBtnClick = null
        )
    }

    override fun getEventSubject(): PublishSubject<String> {
        return PublishSubject.create()
    }
}
