package com.lorvodex.top.profile.recommend

import android.view.ViewGroup
import com.lorvodex.foundation.framework.v2.ViewLinker
import com.lorvodex.foundation.framework.v2.XhsActivity

class RecommendUserActivity: XhsActivity() {
    override fun createLinker(parentViewGroup: ViewGroup): ViewLinker<*, *, *, *>? {
        // The parent component is an empty anonymous object, so the builder gets no dependencies
        // from this activity.
        val builder = RecommendUserBuilder(object : RecommendUserBuilder.ParentComponent{})
        return builder.build(parentViewGroup, this)
    }
}
