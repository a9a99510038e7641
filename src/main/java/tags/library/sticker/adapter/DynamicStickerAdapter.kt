/*
 * Shows stickers from a fixed list, each cell showing either the sticker image or a progress
 * spinner. At bind time the cell asks downloadStatusListener for the sticker's state. The key is
 * stickerId when FeatureFlags.capaStickerWebp is on and stickerUrl otherwise. State 0 shows the
 * image and records the cached path; any other state shows the spinner and hands the sticker to
 * startDownloadSticker. A successful download stores the path and refreshes the row, which binds
 * it again, and taps reach onItemClickListener only once a sticker has a local path.
 */
package tags.library.sticker.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadListener
import app.resource.cache.ResourceCache
import app.sticker.StickerInfo
import com.lorvodex.tags.library.R
import com.lorvodex.widgets.XYImageView
import tags.library.flags.FeatureFlags
import tags.library.sticker.NoteType
import xy.utils.device.DelayedExecutor
import xy.utils.ext.ViewUtils

class DynamicStickerAdapter(val context:Context,
                            private val dataList:List<StickerInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    var onItemClickListener : ((Int)->Unit)?= null
    var downloadStatusListener : ((String)->Int?)?= null
    var startDownloadSticker : ((StickerInfo, DownloadListener)->Unit )?= null
    var noteType: NoteType = NoteType.short_note

    var stickerType = "giphy_recommend"

    /**
     * Does nothing when startDownloadSticker is unset, so the row keeps its spinner.
     */
    private fun startDownload(position:Int) {
        val sticker = dataList[position]
        startDownloadSticker?.invoke(sticker, StickerDownloadListener(position))

    }

    /**
     * The row position is fixed when the download starts and the result is written into dataList
     * at that index, so the list order must stay the same while downloads are running.
     */
    inner class StickerDownloadListener(private val position:Int) : DownloadListener{
        override fun onDownloadSuccess(localPath: String?) {
            if(localPath != null) {
                dataList[position].localPath = localPath
            }
            // The refresh is posted 200 ms later rather than made directly. The rebind queries the
            // status again, and if it is still not 0 the row starts another download.
            DelayedExecutor.postDelayed(200L){
                notifyItemChanged(position)
            }
        }

    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions past the end of the list bind nothing, leaving the holder as it was.
        if(position > dataList.size -1) {
            return
        }

        // Stays -1 when no status listener is set or it returns null, which sends the row to the
        // download branch. Only exactly 0 counts as ready, so a listener returning 2, for example,
        // also leads to a download.
        var downloadState: Int = -1
        if (FeatureFlags.capaStickerWebp) {
            downloadState = downloadStatusListener?.invoke(dataList[position].stickerId) ?: -1
        } else {
            downloadState = downloadStatusListener?.invoke(dataList[position].stickerUrl) ?: -1
        }
        // 0: the sticker is available and can be shown directly
        if (downloadState == 0) {
            (holder as StickerViewHolder).also {
                ViewUtils.show(it.stickerView)
                ViewUtils.hide(it.loadingProgress)
                if (FeatureFlags.capaStickerWebp) {
                    it.stickerView.setImageUri(dataList[position].stickerId, TAG)
                    // Storing the cached path here is what makes the cell clickable later.
                    dataList[position].localPath = ResourceCache.getCachedResPath(dataList[position].stickerId)
                } else {
                    it.stickerView.setImageUri(dataList[position].stickerUrl, TAG)
                    dataList[position].localPath = ResourceCache.getCachedResPath(dataList[position].stickerUrl)
                }
            }

        } else {
            (holder as StickerViewHolder).also {
                ViewUtils.show(it.loadingProgress)
                ViewUtils.hide(it.stickerView)

                startDownload(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LayoutInflater.from(context).inflate(R.layout.tag_layout_sticker_panel_rv_item,parent,false).let {
            val stickerView = StickerViewHolder(it)

            stickerView.stickerView.setOnClickListener {
                //如果本地斗Pic路径不存在，则不会选中该贴纸
                if(stickerView.adapterPosition > dataList.size -1) {
                    return@setOnClickListener
                }

                // A tap is ignored while localPath is null or empty, so a sticker that is still
                // downloading cannot be picked. The index passed on is adapterPosition at tap
                // time.
                if (dataList[stickerView.adapterPosition].localPath.isNullOrEmpty().not()){
                    onItemClickListener?.invoke(stickerView.adapterPosition)
                }
            }

            stickerView
        }

    }

    class StickerViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val stickerView : XYImageView = itemView.findViewById<XYImageView>(R.id.dynamicStickerItem)
        val loadingProgress : ProgressBar = itemView.findViewById<ProgressBar>(R.id.loadingProgress)

    }

    companion object {
        private const val TAG = "DynamicStickerAdapter"
    }

}
