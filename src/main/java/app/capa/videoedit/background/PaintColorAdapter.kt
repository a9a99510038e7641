/*
 * Draws a row of 40dp square cells, one per entry of colors, each backed by a GradientDrawable
 * filled with the parsed colour, or for the "blur" entry by a labelled dark-grey square or the
 * decoded frame image. The selection is one index held here: a tap stores it, rebinds every cell
 * and then passes the colour string and its index to the listener, while setSelectedPosition lets
 * the owner preselect a cell. Of the listener's two methods this adapter calls only onColorClick.
 */
package app.capa.videoedit.background

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.capa.lib.R

/**
 * The canvas panel's colour cells: each entry of [colors] is a colour ("#RRGGBB") or "blur" (the
 * blurred video, shown by its frame once [setBlurPath] gives one). The selected cell is outlined.
 */
class PaintColorAdapter(private val context: Context, private val colors: List<String>) :
    RecyclerView.Adapter<PaintColorAdapter.ColorHolder>() {

    interface OnColorClickListener {
        fun onColorClick(color: String, index: Int)
        fun onIndexClick(index: Int)
    }

    private var listener: OnColorClickListener? = null
    /**
     * -1 matches no position, so no cell is outlined.
     */
    private var selectedPosition = -1
    private var blurPath: String? = null

    fun setOnColorClickListener(listener: OnColorClickListener) {
        this.listener = listener
    }

    /**
     * Neither this nor setBlurPath refreshes the cells; the change shows at the next bind.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun setBlurPath(path: String) {
        blurPath = path
    }

    class ColorHolder(val cell: TextView) : RecyclerView.ViewHolder(cell)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorHolder {
        /**
         * Converts 40dp to pixels, e.g. 120 px at density 3; the end margin is a fifth of that, 24
         * px.
         */
        val size = (40 * context.resources.displayMetrics.density).toInt()
        val cell = TextView(context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size).apply { marginEnd = size / 5 }
            gravity = Gravity.CENTER
            textSize = 10f
            setTextColor(Color.WHITE)
        }
        return ColorHolder(cell)
    }

    override fun getItemCount(): Int = colors.size

    override fun onBindViewHolder(holder: ColorHolder, position: Int) {
        val color = colors[position]
        val isBlur = color == "blur"
        // Only the blur cell decodes the frame, and it does so on each bind; when decoding gives
        // null the cell falls back to the dark-grey square.
        val frame = blurPath?.takeIf { isBlur }?.let { BitmapFactory.decodeFile(it) }
        holder.cell.text = if (isBlur) context.getString(R.string.capa_canvas_blur) else ""
        holder.cell.isSelected = position == selectedPosition
        holder.cell.background = if (frame != null) BitmapDrawable(context.resources, frame) else GradientDrawable().apply {
            setColor(if (isBlur) Color.DKGRAY else Color.parseColor(color))
            // The white stroke is only on the colour drawable, so a selected blur cell that shows
            // a frame has no outline.
            if (position == selectedPosition) setStroke(4, Color.WHITE)
        }
        holder.cell.setOnClickListener {
            val index = holder.adapterPosition
            // A holder being removed has no position; returning here keeps colors from being
            // indexed with -1.
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            selectedPosition = index
            notifyDataSetChanged()
            listener?.onColorClick(colors[index], index)
        }
    }
}
