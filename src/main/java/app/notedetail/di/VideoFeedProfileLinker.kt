/*
 * Builds the video feed's component tree. On attach it registers an adapter for NoteItem rows, and
 * attachProfile later builds a profile component through the module loader on demand. That profile
 * component becomes a child, and its view goes into the feed's profile container. A flag keeps
 * repeated attachProfile calls from adding the profile twice.
 */
package app.notedetail.di

import android.widget.FrameLayout
import account.login.api.AccountManager
import app.core.controller.ComponentView
import app.entities2.NoteItem
import l.w.d.notedetail.video.VideoMaskBuilder
import com.telnono.notedetail.R
import com.telnono.notedetail.VideoFeedView
import moduleloader.capa.ModuleLoader
import profile.ProfileModule

class VideoFeedProfileLinker(
    view: VideoFeedView,
    controller: VideoFeedController,
    component: VideoFeedBuilder.VideoFeedComponent
) :
    ComponentView<VideoFeedView, VideoFeedController, VideoFeedProfileLinker, VideoFeedBuilder.VideoFeedComponent>(
        view, controller,
        component
    ) {
    /**
     * Stays false if the factory returned null; lazy caches that null, so later calls also do
     * nothing.
     */
    private var isProfileAdded = false
    override fun onAttach() {
        super.onAttach()
        // Hands this component's addChild to the adapter builder so it can attach child components
        // here.
        controller.adapter.register(
            NoteItem::class.java,
            VideoMaskBuilder(component).createAdapter(::addChild)
        )
    }

    // Attaches the profile linker only once and puts its view into the profile container.
    fun attachProfile() {
        if (isProfileAdded) {
            return
        }
        var linker = profileLinker
        if (linker != null) {
            linker.run {
                isProfileAdded = true
                this@VideoFeedProfileLinker.addChild(this)
                // Inside run, the bare view is the profile component's own view, while the
                // qualified one is this feed's view holding the container.
                this@VideoFeedProfileLinker.view.findViewById<FrameLayout>(R.id.videoFeedProfile).addView(view)
            }
        }
    }


    /**
     * Built on first access, which is the first attachProfile call; an empty user id is passed
     * when no account info exists.
     */
    private val profileLinker: ComponentView<*, *, *, *>? by lazy {
        val moduleBase = ModuleLoader.get(ProfileModule::class.java)
        moduleBase.factory().createProfile(
            component,
            view.findViewById(R.id.videoFeedProfile),
            controller.getSourceId(),
            AccountManager.getAccountInfo()?.userId ?: "",
            controller.activity
        )
    }

}
