/*
 * Builds the video template crop screen: it inflates a CropEditView, creates its controller and a
 * Dagger component, and hands all three to a CropEditRouter. The module gives that component the
 * session's editable video, a deep copy of it, the template's fragment durations and ratios, and a
 * set of PublishSubjects. Because every provider is @ActivityScope, each subject is built once per
 * component, so every consumer injected from the same component shares one event stream. The
 * companion links the video editor to this page: a tap on entrance type 14 opens it, and an OK
 * result makes the editor adopt the slices left in the session.
 */
package app.capa.videotemplate.crop

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.HostActivity
import app.capa.launcher.CapaNavigator
import app.capa.videoedit.di.VideoEditController
import app.crop.edit.area.AreaCropBuilder
import app.crop.edit.area.PlayerPositionEvent
import app.crop.edit.area.TimelineHolder
import app.crop.edit.area.TimeCropEvent
import app.capa.videotemplate.crop.list.di.PicListBuilder
import app.capa.videotemplate.crop.list.di.PreviewItemEvent
import app.capa.videotemplate.crop.time.di.TimeCropBuilder
import app.core.controller.ControllerConsumer
import app.core.controller.ViewBuilder
import app.core.controller.ViewHolder
import capa.session.CapaSession
import capa.session.CapaSessionManager
import com.uber.autodispose.autoDisposable
import com.lorvodex.capa.lib.R
import com.lorvodex.capa.lib.newcapa.videoedit.data.EditableVideo
import com.lorvodex.capa.lib.video.entity.VideoTemplate
import com.lorvodex.capa.v2.feature.videotemplate.crop.CropEditView
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import javax.inject.Named
import javax.inject.Scope

class CropEditBuilder(dependency: CropEditDependency) :
    ViewBuilder<CropEditView, CropEditRouter, CropEditBuilder.CropEditDependency>(dependency) {

    /**
     * The module receives the view and controller, so the component can inject both; the router
     * keeps the view, controller and component together.
     */
    fun build(parentViewGroup: ViewGroup, activity: HostActivity): CropEditRouter {
        val view = inflate2(parentViewGroup)
        val controller = CropEditController()
        val component = DaggerAreaCropComponent.builder()
            .dependency(dependency)
            .module(CropEditModule(view, controller, activity))
            .build()
        return CropEditRouter(view, controller, component)
    }

    /**
     * Passing false for attachToRoot leaves the view unattached so the caller can add it; the cast
     * throws if the layout's root is not a CropEditView.
     */
    override fun createView(inflater: LayoutInflater, parentViewGroup: ViewGroup): CropEditView {
        return inflater.inflate(
            R.layout.capa_activity_videotemplate_crop,
            parentViewGroup,
            false
        ) as CropEditView
    }

    /**
     * Implementing the area crop, pic list and time crop dependency interfaces lets one instance
     * of this component serve as their dependency.
     */
    @Component(
        modules = [CropEditModule::class],
        dependencies = [CropEditDependency::class])
    @ActivityScope
    interface CropEditComponent : ControllerConsumer<CropEditController>,
        AreaCropBuilder.AreaCropDependency, PicListBuilder.CropBottomDependency, TimeCropBuilder.ParentDependency {

    }


    interface CropEditDependency

    @Module
    class CropEditModule(
        view: CropEditView,
        controller: CropEditController,
        val activity: HostActivity
    ) : ViewHolder<CropEditView, CropEditController>(view, controller) {

        /**
         * The session's own video object, or the placeholder when the session has none.
         */
        private val editableVideo: EditableVideo
        /**
         * An independent deep copy, so edits through it leave the session's object unchanged.
         */
        private val editableVideoCopy :EditableVideo

        @Provides
        @ActivityScope
        fun activity(): HostActivity {
            return activity
        }

        /**
         * One duration per template fragment, in fragment order; null when the video has no
         * template.
         */
        @Provides
        @ActivityScope
        fun clipDurationList(): List<Double>? {
            return editableVideo.videoTemplate?.fragments?.map { it.duration }
        }

        /**
         * Built from the same fragment list as the durations, so index i in both lists describes
         * the same fragment.
         */
        @Provides
        @ActivityScope
        fun floatList(): List<Float>? {
            return editableVideo.videoTemplate?.fragments?.map { it.ratio }
        }

        @Provides
        @ActivityScope
        fun cropItemOpSubject(): PublishSubject<CropEditBase> {
            return PublishSubject.create()
        }

        /**
         * The plain name yields the copy, while the "Ori" name below yields the session's object.
         */
        @Provides
        @ActivityScope
        @Named("TemplateEditableVideo")
        fun editableVideo(): EditableVideo {
            return editableVideoCopy
        }

        @Provides
        @ActivityScope
        @Named("TemplateEditableVideoOri")
        fun oriEditableVideo(): EditableVideo {
            return editableVideo
        }

        @Provides
        @ActivityScope
        fun timeLineCreateSubject(): PublishSubject<TimelineHolder> {
            return PublishSubject.create()
        }

        @Provides
        @ActivityScope
        fun previewItemSubject(): PublishSubject<PreviewItemEvent> {
            return PublishSubject.create()
        }

        @Provides
        @ActivityScope
        fun cropEditState(): CropSaveHolder {
            return CropSaveHolder(view)
        }

        @Provides
        @ActivityScope
        fun session(): CapaSession {
            return CapaSessionManager.getOrStartSession()
        }

        @Provides
        @ActivityScope
        @Named("TemplateVideoCropBtn")
        fun timeBtnSubject(): PublishSubject<Unit> {
            return PublishSubject.create()
        }

        @Provides
        @ActivityScope
        @Named("TemplateVideoCrop")
        fun timeCropOpSubject(): PublishSubject<Unit> {
            return PublishSubject.create()
        }

        @Provides
        @ActivityScope
        fun playerPositionSubject(): PublishSubject<PlayerPositionEvent> {
            return PublishSubject.create()
        }

        @Provides
        @ActivityScope
        fun timeCropSubject(): PublishSubject<TimeCropEvent> {
            return PublishSubject.create()
        }

        /**
         * Read from the original video, not the copy, so it keeps the template the session video
         * had when the module was built.
         */
        @Provides
        @ActivityScope
        fun videoTemplate(): VideoTemplate? {
            return editableVideo.videoTemplate
        }

        init {
            // Falls back to a placeholder video when the session holds none; edits work on a copy.
            editableVideo = CapaSessionManager.getOrStartSession().postModel.editableVideo
                ?: EditableVideo.create("error")
            editableVideoCopy = EditableVideo.deepCopy(editableVideo)
        }
    }

    @Scope
    @Retention(AnnotationRetention.BINARY)
    annotation class ActivityScope

    companion object {
        /** The video editor's template crop entrance: its entrance bar sends a tap as EntranceClickEvent(14). */
        const val ENTRANCE_TEMPLATE_CROP = 14
        /**
         * Request code that the result filter in joinEditor matches, telling this launch apart
         * from other results the activity reports.
         */
        const val REQUEST_TEMPLATE_CROP = 1014

        /**
         * The entrance opens the template crop page on the session's video; the slices its done keeps
         * (the session's video then) become the editor's, and the editor's video the session's again.
         */
        fun joinEditor(controller: VideoEditController) {
            // autoDisposable ends both subscriptions with the controller's scope.
            controller.entranceViewClicked
                .filter { it.type == ENTRANCE_TEMPLATE_CROP }
                .autoDisposable(controller)
                .subscribe { CapaNavigator.openTemplateCrop(controller.activity, REQUEST_TEMPLATE_CROP) }
            controller.activity.observeActivityResult()
                .filter { it.requestCode == REQUEST_TEMPLATE_CROP && it.resultCode == Activity.RESULT_OK }
                .autoDisposable(controller)
                .subscribe {
                    val session = CapaSessionManager.getOrStartSession()
                    // With no video in the session, the editor and session are left as they were.
                    val cropped = session.postModel.editableVideo ?: return@subscribe
                    // When the session's video is the editor's own object, its slices are already
                    // in place; otherwise the clip editor gets a new list of the cropped slices.
                    if (cropped !== controller.editableVideo) controller.clipEditor.replaceSliceList(cropped.sliceList.toList())
                    // Puts the editor's video back into the session whatever the crop page left
                    // there.
                    session.postModel.editableVideo = controller.editableVideo
                }
        }
    }
}
