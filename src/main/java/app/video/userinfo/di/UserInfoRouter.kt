/*
 * Groups the inflated VideoUserInfoView, its UserInfoPresenter and the Dagger component into the
 * one unit that VideoUserInfoBuilder.build returns.
 */
package app.video.userinfo.di

import app.core.controller.ComponentView
import com.telnono.notedetail.content.video.user.VideoUserInfoView

class UserInfoRouter(view: VideoUserInfoView, controller: UserInfoPresenter,
                    component: VideoUserInfoBuilder.UserInfoComponent)
    : ComponentView<VideoUserInfoView, UserInfoPresenter,
        UserInfoRouter, VideoUserInfoBuilder.UserInfoComponent>(view, controller, component)
