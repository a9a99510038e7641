/*
 * Switches a note detail view between its content sub-tree and a profile sub-tree hosted in the
 * videoFeedProfile FrameLayout. The content linker is built eagerly and shown on attach. The
 * profile linker is created only on the first showProfileLinker call. Each show method adds its
 * linker and view only if they are missing, so repeated calls add nothing twice, and then sets
 * setShowIf on every ProfileAppBarListener in the profile container.
 */
package notedetail.di

import android.widget.FrameLayout
import androidx.core.view.children
import viewpager2.linker.ViewLinker
import com.telnono.notedetail.R
import com.telnono.notedetail.v2.NoteDetailView
import moduleloader.capa.ModuleLoader
import profile.ProfileModule
import app.notedetail.content.NoteDetailComponents
import app.notedetail.content.NoteDetailContentLinker
import profile.api.ProfileAppBarListener

class NoteDetailLinker(v: NoteDetailView, c: NoteDetailPresenter, d: NoteDetailBuilder.ParentComponent) : ViewLinker<NoteDetailView, NoteDetailPresenter, NoteDetailLinker, NoteDetailBuilder.ParentComponent>(v, c, d) {
    private val contentLinker: NoteDetailContentLinker = NoteDetailComponents(d).createContentLinker(v)
    private val profileLinker by lazy {
        ModuleLoader.get(ProfileModule::class.java).factory()
                .createProfile(d, v.findViewById<FrameLayout>(R.id.videoFeedProfile), "note_detail", "", c.activity)
    }

    override fun onAttach() {
        super.onAttach()
        showContentLinker()
    }

    fun showContentLinker() {
        // Showing content does not detach the profile linker or its view; it only hides the
        // profile app bar listeners below.
        if (!children.contains(contentLinker)) {
            addChild(contentLinker)
        }
        if (!view.children.contains(contentLinker.view)) {
            // Index 0 puts the content view first in drawing order, under siblings such as the
            // profile container.
            view.addView(contentLinker.view, 0)
        }
        view.findViewById<FrameLayout>(R.id.videoFeedProfile)
                .children
                .forEach {
                    if (it is ProfileAppBarListener) {
                        it.setShowIf(false)
                    }
                }
    }

    fun showProfileLinker() {
        // The factory result is nullable; a null result is cached by lazy, so every later call
        // also does nothing.
        profileLinker?.also {
            if (!children.contains(it)) {
                addChild(it)
            }
            if (!view.findViewById<FrameLayout>(R.id.videoFeedProfile).children.contains(it.view)) {
                view.findViewById<FrameLayout>(R.id.videoFeedProfile).addView(it.view)
            }
            view.findViewById<FrameLayout>(R.id.videoFeedProfile)
                    .children
                    .forEach { child ->
                        if (child is ProfileAppBarListener) {
                            child.setShowIf(true)
                        }
                    }
        }
    }
}
