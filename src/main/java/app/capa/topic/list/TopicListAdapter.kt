package app.capa.topic.list

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.entities2.TopicBean
import xy.utils.device.DimenUtils

/**
 * The rows of the topic page's lists: each topic's name and how many notes discuss it;
 * a tap hands the topic back to the page that opened the topic page and closes it.
 */
class TopicListAdapter(private val activity: Activity) : RecyclerView.Adapter<TopicListAdapter.Holder>() {

    val topics = ArrayList<TopicBean>()

    fun setTopics(list: List<TopicBean>) {
        topics.clear()
        topics.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = topics.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val row = TextView(parent.context)
        val pad = DimenUtils.dp2px(15f)
        row.setPadding(pad, pad, pad, pad)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(row)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val topic = topics[position]
        holder.row.text = if (topic.discussNum.isEmpty() || topic.discussNum == "0") "#${topic.name}" else "#${topic.name}  ${topic.discussNum}"
        holder.row.setOnClickListener {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(TOPIC_KEY, topic))
            activity.finish()
        }
    }

    class Holder(val row: TextView) : RecyclerView.ViewHolder(row)

    companion object {
        /** The picked topic in the topic page's result. */
        const val TOPIC_KEY = "topic_bean"
        const val REQUEST_CODE = 1019
    }
}
