/*
 * Hosts the knowledge search screen, whose component view comes from SearchBuilder with an empty
 * Dependency.
 */
package com.lorvodex.top.knowledge.search

import android.os.Bundle
import android.view.ViewGroup

import app.base.HostActivity
import app.core.controller.ComponentView
import app.knowledge.page2.SearchBuilder
import app.knowledge.page2.SearchSessionManager

class KnowledgeSearchActivity : HostActivity() {

    override fun createComponentView(parentViewGroup: ViewGroup): ComponentView<*, *, *, *>? {
        return SearchBuilder(object : SearchBuilder.Dependency {})
            .build(parentViewGroup, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reset runs before super.onCreate, so anything the base class sets up during creation
        // sees the new session id.
        SearchSessionManager.resetSessionId()
        super.onCreate(savedInstanceState)
    }
}
