/*
 * Progress fragment that, once its view exists, sets the caption-identify title on the progress
 * view, allows cancelling and hides the subtitle.
 */
package capa.videoedit

import android.os.Bundle
import android.view.View
import capa.filter.entrance.ProgressFragment
import com.lorvodex.capa.lib.R
import com.lorvodex.top.ui.widgets.SaveProgressView
import xy.utils.device.StringUtils

class SaveProgressFragment : ProgressFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each line looks up the same SaveProgressView by id, so the layout the parent fragment
        // inflates must contain it.
        requireView().findViewById<SaveProgressView>(R.id.progressView).progressingTitle = StringUtils.getString(R.string.capa_identify_caption)
        requireView().findViewById<SaveProgressView>(R.id.progressView).canCancel = true
        requireView().findViewById<SaveProgressView>(R.id.progressView).setSubTitleVisible(false)
    }

}
