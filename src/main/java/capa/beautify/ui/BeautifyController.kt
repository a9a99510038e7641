/*
 * Runs the beauty effect list and ties it to the host's seek bar. At attach it flattens the beauty
 * groups into one list and marks the first entry picked. It then waits for the init params to
 * bring the BeautyEditManager; until they do, seek moves and resets do nothing, and a pick only
 * changes the highlight. An entry whose beautifyEditType is 0 stands for none. Any other entry
 * shows the bar at its current strength, with its default strength as the recommended value. Each
 * change made to the manager is pushed on beautyEditChanged.
 */
package capa.beautify.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bgm.BeautifyValue
import app.bgm.BeautyEditManager
import app.bgm.BeautyFilterItemWrapper
import app.core.controller.Controller
import capa.beautify.event.reset.ResetBeautyEvent
import capa.beautify.event.seekbar.SeekBarStatusEvent
import capa.filterbeautify.marker.FilterBeautifyMarker
import com.app.capa.v2.feature.filterbeautify.event.FilterInitParams
import com.app.capa.v2.feature.filterbeautify.event.ProgressUpdateEvent
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.lorvodex.capa.lib.R
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import xy.utils.ext.subscribeObservableWithCrashAndProvider

/**
 * The beauty panel: lists the beauty groups' effects ("none" first); picking one shows its strength
 * on the host's seek bar, and moving the bar sets that effect's strength in the page's beauty
 * settings (the init params' manager), which is handed on through beautyEditChanged. "None" and the
 * clean-effect event set every strength to 0; the reset event brings back the server's defaults.
 */
class BeautifyController : Controller<BeautifyViewHolder, BeautifyController, BeautifyRouter>() {
    lateinit var activity: androidx.appcompat.app.AppCompatActivity
    lateinit var beautySeekbarOnProgressChanged: PublishSubject<Float>
    lateinit var seekbarStatus: PublishSubject<SeekBarStatusEvent>
    lateinit var beautyEditChanged: PublishSubject<BeautyEditManager>
    lateinit var cleanEffectEvent: PublishSubject<FilterBeautifyMarker>
    lateinit var initParamChange: BehaviorSubject<FilterInitParams>
    lateinit var resetBeautyEvent: PublishSubject<ResetBeautyEvent>
    lateinit var adapter: MultiTypeAdapter
    lateinit var updateProgressEvent: PublishSubject<ProgressUpdateEvent>
    @JvmField
    var parentName: String? = null

    /**
     * Null until initParamChange emits. Seek moves, resets and the strength steps of select and
     * showStrength return early while it is null.
     */
    private var manager: BeautyEditManager? = null
    /**
     * The adapter is given this same list, so flags set on its entries show at the next notify.
     */
    private val items = mutableListOf<BeautyFilterItemWrapper>()
    /**
     * The entry whose strength the seek bar edits.
     */
    private var selected: BeautyFilterItemWrapper? = null

    override fun onAttach(savedInstanceState: Bundle?) {
        super.onAttach(savedInstanceState)
        adapter.register(BeautyFilterItemWrapper::class.java, ItemBinder())
        // Each group is cast to BeautyGroupShowBean, and its items are appended in group order.
        BeautyGroupRepository.createBeautyGroupShowList().forEach { group ->
            items.addAll((group as com.lorvodex.capa.lib.entity.BeautyGroupShowBean).itemList)
        }
        adapter.items = items
        // The "none" entry is picked when the panel opens.
        selected = items.firstOrNull()?.also { it.isSelected = true }
        adapter.notifyDataSetChanged()
        // A BehaviorSubject also delivers its latest params at subscribe. Once the manager is set,
        // the picked entry's strength is sent to the bar.
        initParamChange.subscribeObservableWithCrashAndProvider(this) {
            manager = it.beautyEditManager
            selected?.let { item -> showStrength(item) }
        }
        beautySeekbarOnProgressChanged.subscribeObservableWithCrashAndProvider(this) { progress ->
            val editType = selected?.bean?.beautifyEditType ?: 0
            val beauty = manager ?: return@subscribeObservableWithCrashAndProvider
            if (editType == 0) return@subscribeObservableWithCrashAndProvider
            // If the manager has no edit of this type yet, a new BeautifyValue of this type at 0f
            // is made to take the progress.
            beauty.updateBeautyProgress(beauty.getBeautyEdit(editType, 0) ?: BeautifyValue(editType, 0f), progress)
            beautyEditChanged.onNext(beauty)
        }
        // Cleaning picks the first entry, the none entry, so it goes through the same zeroing as a
        // tap on that entry.
        cleanEffectEvent.subscribeObservableWithCrashAndProvider(this) { select(items.first()) }
        resetBeautyEvent.subscribeObservableWithCrashAndProvider(this) {
            val beauty = manager ?: return@subscribeObservableWithCrashAndProvider
            // The picked entry stays picked; only its bar is redrawn, after the change is pushed.
            beauty.initEdits()
            beautyEditChanged.onNext(beauty)
            selected?.let { showStrength(it) }
        }
    }

    private fun select(item: BeautyFilterItemWrapper) {
        // Identity decides the mark, so only the given instance ends up selected.
        items.forEach { it.isSelected = it === item }
        selected = item
        adapter.notifyDataSetChanged()
        // The highlight changes even without a manager; only the strength steps wait for it.
        val beauty = manager ?: return
        if (item.bean.beautifyEditType == 0) {
            // "None": every strength to 0.
            beauty.syncLastEdits()
            beautyEditChanged.onNext(beauty)
        }
        showStrength(item)
    }

    private fun showStrength(item: BeautyFilterItemWrapper) {
        val beauty = manager ?: return
        val editType = item.bean.beautifyEditType
        // None sends an event carrying false and no strengths. Any other effect sends true with
        // its current strength and its default as the recommended value, which falls back to 0f
        // when the manager has no effect of that type.
        if (editType == 0) {
            updateProgressEvent.onNext(ProgressUpdateEvent(false))
        } else {
            val recommend = beauty.getBeautifyEffect(editType, 0)?.defaultStrength ?: 0f
            updateProgressEvent.onNext(ProgressUpdateEvent(true, beauty.getStrengthValue(editType, 0), recommend))
        }
    }

    private inner class ItemBinder : ItemViewBinder<BeautyFilterItemWrapper, RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.capa_item_beauty_effect, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: BeautyFilterItemWrapper) {
            (holder.itemView as TextView).text = item.bean.name
            holder.itemView.isSelected = item.isSelected
            // The listener is set on every bind and captures the bound item, so a recycled row
            // picks the entry it shows.
            holder.itemView.setOnClickListener { select(item) }
        }
    }
}
