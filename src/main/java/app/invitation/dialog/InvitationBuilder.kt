/*
 * Assembles the invitation dialog screen. buildRouter inflates the dialog view and creates an
 * InvitationController. It then builds a Dagger component from the parent Dependency and an
 * InvitationModule that carries the view, controller, dialog and invitation info, and wraps all
 * three in an InvitationRouter. Every binding is in InvitationScope, so one component hands out a
 * single cached instance of each.
 */
package app.invitation.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import app.feedback.item.di.BannerImageHolder
import app.foundation.dialog.ImageDialog
import com.lorvodex.top.R
import com.lorvodex.top.invitation.bean.InvitationInfo
import com.lorvodex.top.invitation.dialog.InvitationDialogView
import dagger.Module
import dagger.Provides

class InvitationBuilder(dependency: Dependency): ViewBuilder<InvitationDialogView, InvitationRouter, InvitationBuilder.Dependency>(dependency) {


    /**
     * Builds a new [InvitationRouter].
     *
     * @param parentViewGroup parent view group used to create this router's view.
     * @return a new [InvitationRouter].
     */
    fun buildRouter(parentViewGroup: ViewGroup, dialog: ImageDialog, invitationInfo: InvitationInfo): InvitationRouter {
        val view = createView(parentViewGroup)
        // The same view and controller instances go to both the module and the router, so injected
        // objects and the router share them.
        val interactor = InvitationController()
        val component = DaggerInvitationBuilder_InvitationComponent.builder()
            .dependency(dependency)
            .invitationModule(InvitationModule(view, interactor,dialog, invitationInfo))
            .build()
        return InvitationRouter(view, interactor, component)
    }


    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): InvitationDialogView {
        // With attachToRoot set to false, the view is returned without being added to the parent.
        // The cast throws if the layout root is not an InvitationDialogView.
        return inflater.inflate(R.layout.top_invitation_dialog, parentViewGroup, false) as InvitationDialogView
    }


    /**
     * It has no members, but an instance must still be passed to dependency() when building the
     * component.
     */
    interface Dependency


    @dagger.Component(dependencies = [Dependency::class], modules = [InvitationModule::class])
    @InvitationScope
    interface InvitationComponent : ControllerConsumer<InvitationController>



    /**
     * A Dagger module that also holds the view and controller through ViewHolder. Every value it
     * provides comes from the arguments given to buildRouter.
     */
    @Module
    class InvitationModule(
        view: InvitationDialogView, controller: InvitationController,
        val dialog: ImageDialog,
        private val invitationInfo: InvitationInfo
    ):ViewHolder<InvitationDialogView,InvitationController>(view, controller) {


        @Provides
        @InvitationScope
        fun getUserInfoDialog(): ImageDialog= dialog



        @Provides
        @InvitationScope
        fun getInvitationInfo():InvitationInfo = invitationInfo




        @Provides
        @InvitationScope
        fun getImageHolder():BannerImageHolder{
            // Wraps the whole inflated dialog view, so images load only if that view is a
            // SimpleDraweeView.
            return BannerImageHolder(view)
        }

    }



    /** Dagger scope for [InvitationController].  */
    @javax.inject.Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class InvitationScope
}
