package kotlinx.android.synthetic.main.capa_progress_fragment

import androidx.fragment.app.Fragment
import com.lorvodex.capa.lib.R
import com.lorvodex.top.ui.widgets.SaveProgressView

/** The progress view of capa_progress_fragment; null while the fragment has no view. */
val Fragment.progressView: SaveProgressView?
    get() = view?.findViewById(R.id.progressView)
