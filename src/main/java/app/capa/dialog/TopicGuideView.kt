/*
 * Shows a topic hint: it inflates its layout into itself, sets a fixed background color, and
 * builds the desc text from a formatted string resource.
 */
package app.capa.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lorvodex.capa.lib.R
import kotlinx.android.synthetic.main.capa_view_topic_guide.*

/**
 * 话题引导
 *
 */
public class TopicGuideView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.capa_view_topic_guide, this)
        setBackgroundResource(R.color.capa_topic_selected_color)
    }

    fun setDesc(topicName: String) {
        // The topic name fills the format argument of capa_topic_guide_desc.
        desc.text = resources.getString(R.string.capa_topic_guide_desc, topicName)
    }

}
