package app.capa.download

import com.lorvodex.capa.lib.bean.CoverTemplateBean
import com.lorvodex.capa.lib.newcapa.videoedit.characters.TemplateSelectionAdapter

/**
 * The cover template bar and its loader.
 */
interface TemplateSelectionContract {

    /** The bar, as its [TemplateDataLoader] drives it. */
    interface TemplateSelectionListener {
        /** Sets up the bar's list, once, before any template is set. */
        fun initRecyclerView()

        /** Shows [list], its previews at [ratio]. */
        fun setTemplates(list: List<CoverTemplateBean>, ratio: TemplateSelectionAdapter.Ratio)

        /** Redraws the templates shown (a download finished). */
        fun refreshTemplates()
    }
}
