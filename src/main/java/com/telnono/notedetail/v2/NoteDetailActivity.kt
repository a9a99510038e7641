/*
 * Hosts the note detail screen: when the host asks for its component view, the "noteType" intent
 * extra picks which builder creates it. On finish, it opens the "adOuterLink" extra as a route if
 * one is set, and otherwise opens the index activity. Cutout overlay is enabled before the base
 * onCreate runs.
 */
package com.telnono.notedetail.v2

import android.os.Bundle
import android.view.ViewGroup
import app.base.HostActivity
import app.core.controller.ComponentView
import app.statusbar.StatusBarHelper
import account.login.api.AccountManager
import app.time.ActivityNavigator
import com.lorvodex.android.xhscomm.router.Routers
import app.notedetail.di.VideoFeedBuilder as NoteDetailBuilder
import notedetail.di.NoteDetailBuilder as ImageNoteBuilder

class NoteDetailActivity : HostActivity() {

    /**
     * One empty class implements both builders' Dependency interfaces, so a fresh instance can be
     * passed to either builder.
     */
    class PresenterFactory : NoteDetailBuilder.Dependency, ImageNoteBuilder.Dependency

    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        // An image note ("normal") opens its image page; any other note the video feed.
        if (intent.getStringExtra("noteType") == "normal") {
            return ImageNoteBuilder(PresenterFactory()).build(parentViewGroup, this)
        }
        return NoteDetailBuilder(PresenterFactory()).build(parentViewGroup, this)
    }

    override fun finish() {
        val openIndex: String? = intent.getStringExtra("adOuterLink");
        // A null or empty link falls through to the index branch.
        if (openIndex?.isNotEmpty() == true) {
            Routers.build(openIndex ?: "").open(this);
        } else {
            // The flag passed is true when the user is logged in or account info exists.
            ActivityNavigator.openIndexActivity(this, AccountManager.isLoggedIn || AccountManager.hasAccountInfo(), true);
        }
        // Navigation is started from this still-live activity before the base finish runs.
        super.finish();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        StatusBarHelper.enableCutoutOverlay(window);
        super.onCreate(savedInstanceState);
    }
}
