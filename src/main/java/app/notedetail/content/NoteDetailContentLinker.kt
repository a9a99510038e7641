/*
 * Builds the note detail content screen by creating child linkers from builders that share one
 * component and placing their views into this view's containers. Each child is registered with
 * addChild so it follows this linker's lifecycle. Attaching this linker adds the engage bar and
 * comments, and attachImageLayout adds image content and the title bar. The guide and float ball
 * are created once on first use, then attached or detached on request, with a check of children so
 * repeated calls do nothing.
 */
package app.notedetail.content

import android.widget.FrameLayout
import app.core.controller.ComponentView
import app.notedetail.content.comment.di.NoteCommentBuilder
import app.notedetail.engagebar.EngageBarBuilder
import app.notedetail.di2.SlideGuideViewBuilder as GuideBuilder
import app.notedetail.di2.SlideGuideComponentView as GuideLinker
import app.notedetail.imagecontent.ImageContentBuilder
import notedetail.page.operate.TitleBarBuilder
import com.telnono.notedetail.R
import app.notedetail.content.NoteDetailComponents.NoteDetailComponent
import com.telnono.notedetail.v2.content.NoteDetailContentView
import moduleloader.capa.ModuleLoader
import floatball.FloatballModule as FloatBallModule

class NoteDetailContentLinker(
    view: NoteDetailContentView,
    controller: NoteDetailContentController,
    component: NoteDetailComponent
) :
    ComponentView<NoteDetailContentView, NoteDetailContentController, NoteDetailContentLinker, NoteDetailComponent>(
        view,
        controller,
        component
    ) {


    private fun attachEngageBar() {
        // Builds the child from the shared component, puts its view into engageBarContainer, then
        // registers the child.
        val engageBarLinker = EngageBarBuilder(component).createHolder(view)
        view.engageBarContainer.addView(engageBarLinker.view)
        addChild(engageBarLinker)
    }

    private fun attachTitleBar() {
        val titleBarLinker = TitleBarBuilder(component).createHolder(view)
        view.titleBarContainer.addView(titleBarLinker.view)
        addChild(titleBarLinker)
    }

    private fun attachImageContent() {
        val linker = ImageContentBuilder(component).createHolder(view)
        // imageContentContainer can be null; in that case the child is still registered but its
        // view is not placed anywhere.
        view.imageContentContainer?.addView(linker.view)
        addChild(linker)
    }

    override fun onAttach() {
        super.onAttach()
        // Only the engage bar and comments are added here; the other children wait for their
        // public attach methods.
        attachEngageBar()
        attachCommentView()
    }

    private fun attachCommentView() {
        // The comment child is given the existing noteCommentView from the layout instead of being
        // added to a container.
        val linker = NoteCommentBuilder(component).createHolder(
            view,
            view.findViewById(R.id.noteCommentView)
        )
        addChild(linker)
    }

    private val guideLinkerLazy by lazy {
        // Created on first access and reused afterwards, so detaching and then attaching puts back
        // the same instance.
        GuideBuilder(component).createHolder(view)
    }

    private fun getGuideLinker(): GuideLinker {
        return guideLinkerLazy
    }

    fun detachGuideLinker() {
        val guideLinker = getGuideLinker()
        // Detaching when the guide is not a child does nothing, and attaching when it already is a
        // child returns early.
        if (children.contains(guideLinker)) {
            view.removeView(guideLinker.view)
            removeChild(guideLinker)
        }
    }

    fun attachGuideLinker() {
        val guideLinker = getGuideLinker()
        if (children.contains(guideLinker)) {
            return
        }
        view.addView(guideLinker.view)
        addChild(guideLinker)
    }

    // Float ball linker created by the float ball module, hosted in floatBallContainer
    private val floatBallLinkerLazy by lazy {
        // The module lookup and creation run only once, on first use.
        val floatBallComponent =
            ModuleLoader.get(FloatBallModule::class.java).factory()
        floatBallComponent.createFloatBall(
            component,
            view.findViewById<FrameLayout>(R.id.floatBallContainer),
            "video_feed"
        )
    }

    private fun getFloatBallLinker(): ComponentView<*, *, *, *>? {
        return floatBallLinkerLazy
    }

    fun attachFloatBall() {
        val floatBallLinker: ComponentView<*, *, *, *>? = getFloatBallLinker()
        // When the module returns null, both attach and detach do nothing.
        if (floatBallLinker != null && !children.contains(floatBallLinker)) {
            addChild(floatBallLinker)
            view.findViewById<FrameLayout>(R.id.floatBallContainer).addView(floatBallLinker.view)
        }
    }

    fun detachFloatBall() {
        val floatBallLinker = getFloatBallLinker() ?: return
        if (!children.contains(floatBallLinker)) {
            return
        }
        // Clears every view in floatBallContainer, not only the float ball's own view.
        view.findViewById<FrameLayout>(R.id.floatBallContainer).removeAllViews()
        removeChild(floatBallLinker)
    }

    fun attachImageLayout() {
        // The layout is reset before the image content and title bar are added.
        view.resetLayout()
        attachImageContent()
        attachTitleBar()
    }


}
