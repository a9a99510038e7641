/*
 * Routes the edit-profile screen: on attach it creates the avatar row and the text rows as child
 * features, registers their binders for EditCommonInfo items on the controller's adapter, and
 * attaches both children. Its component serves as the dependency of both child builders, and at
 * construction it injects the controller's dependency object.
 */
package profile.edit

import app.core.controller.ComponentView
import app.profile.edit.model.EditCommonInfo
import app.profile.edit.EditProfileBuilder
import profile.edit.EditProfileBuilder as EditNewProfileBuilder
import app.profile.edit.EditProfileItemBinder
import app.profile.edit.avatar.ProfileBinder
import app.profile.edit.avatar.ProfileFeature
import com.lorvodex.top.profile.R
import com.lorvodex.top.profile.edit.EditNewProfileView

class EditNewProfileRouter(view: EditNewProfileView, controller: EditNewProfileController, component: EditNewProfileBuilder.EditProfileComponent) :
    ComponentView<EditNewProfileView, EditNewProfileController, EditNewProfileRouter, EditNewProfileBuilder.EditProfileComponent>(
        view,
        controller,
        component
    ) {


    /**
     * This EditProfileBuilder is the app.profile.edit one; the component type comes from
     * profile.edit.EditProfileBuilder, imported under another name.
     */
    private val profileItemBuilder: EditProfileBuilder = EditProfileBuilder(component)
    private val avatarItemBuilder: ProfileFeature = ProfileFeature(component)

    init {
        component.inject(controller.getDependency())
    }

    override fun onAttach() {
        super.onAttach()
        // Both builders get the same host activity from the view, so avatar and text rows describe
        // one profile.
        val editProfileItemEntity = profileItemBuilder.buildController(view.getHostActivity())
        val profileEntity = avatarItemBuilder.createComponent(view.getHostActivity())

        // The avatar row gets its own binder, every other row uses the common item binder.
        controller.adapter.register(EditCommonInfo::class.java)
            .to(editProfileItemEntity.binder, profileEntity.binder)
            .withKotlinClassLinker { _, editCommonInfo ->
                when (editCommonInfo.title) {
                    R.string.matrix_ed_avatar -> {
                        ProfileBinder::class
                    }
                    R.string.matrix_ed_brand_nickname, R.string.matrix_ed_nickname, R.string.matrix_profile_red_id_title, R.string.matrix_ed_sign,
                    R.string.matrix_ed_brand_sign, R.string.matrix_ed_xingbie, R.string.matrix_profile_ed_birthday,
                    R.string.matrix_profile_chose_address,
                    R.string.matrix_ed_school -> {
                        EditProfileItemBinder::class
                    }
                    else -> {
                        EditProfileItemBinder::class
                    }
                }
            }
        // Registration comes first, so both binders are known to the adapter before the child
        // features attach.
        addChild(profileEntity)
        addChild(editProfileItemEntity)
    }

}
