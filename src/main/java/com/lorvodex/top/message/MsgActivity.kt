package com.lorvodex.top.message

import android.view.ViewGroup

import com.lorvodex.foundation.framework.v2.ViewLinker
import com.lorvodex.foundation.framework.v2.XhsActivity

class MsgActivity : XhsActivity() {

    /**
     * The screen's view tree comes from the builder's linker rather than a layout resource.
     */
    public override fun createLinker(parentViewGroup: ViewGroup): ViewLinker<*, *, *, *> {
        return MsgBuilder(LinkerParentComponent()).build(parentViewGroup, this)
    }
}
