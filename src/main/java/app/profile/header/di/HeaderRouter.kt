/*
 * Router bundling the header view, its controller and its injection component;
 * HeaderBuilder.buildRouter creates it.
 */
package app.profile.header.di

import app.core.controller.ComponentView
import com.lorvodex.top.profile.userInfo.header.ProfileHeaderView

class HeaderRouter(view: ProfileHeaderView, controller: HeaderController, component: HeaderBuilder.HeaderComponent) : ComponentView<ProfileHeaderView, HeaderController, HeaderRouter, HeaderBuilder.HeaderComponent>(
    view, controller, component
)
