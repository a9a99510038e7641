/*
 * Backs a RecyclerView with a Cursor: the row count comes from the cursor, and each bind or id
 * lookup first moves the cursor to the requested row. Subclasses supply binding and view types,
 * and stable ids come from the "_id" column, whose index is cached whenever a cursor is set.
 */
package app.capa.filter

import android.database.Cursor
import androidx.recyclerview.widget.RecyclerView

abstract class CursorRecyclerAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH> {
    private var cursor: Cursor? = null
    /**
     * Cached "_id" index; it stays 0 when no cursor is given at construction and becomes -1 after
     * swapCursor(null).
     */
    private var rowIdColumn = 0

    /**
     * The "_id" column index of a cursor passed here is looked up as in swapCursor.
     */
    constructor(c: Cursor?) {
        setHasStableIds(true)
        cursor = c
        rowIdColumn = c?.getColumnIndexOrThrow("_id") ?: 0
    }

    constructor() : super() {
        setHasStableIds(true)
    }

    private fun isCursorValid(c: Cursor?): Boolean {
        return c != null && !c.isClosed
    }

    /**
     * Throws if the cursor is null, closed or can't reach pos, so column reads never run on a
     * wrong row.
     */
    private fun moveCursorToPosition(pos: Int) {
        if (isCursorValid(this.cursor)) {
            val cursor = this.cursor
            val result = cursor?.moveToPosition(pos)
            if (result == null) {
                throw NullPointerException()
            } else if (!result) {
                throw IllegalStateException("could not move cursor to position $pos")
            }
            return
        }
        throw IllegalStateException("cursor is in invalid state")
    }

    fun swapCursor(newCursor: Cursor?) {
        val oldCursor = this.cursor
        if (newCursor == oldCursor) {
            return
        }
        // The old cursor is replaced but not closed here.
        if (newCursor != null) {
            this.cursor = newCursor
            this.rowIdColumn = newCursor.getColumnIndexOrThrow("_id")
            notifyDataSetChanged()
            return
        }
        // Removal is announced while the old cursor is still set, so getItemCount still reports
        // the old row count.
        notifyItemRangeRemoved(0, this.getItemCount())
        this.cursor = null
        this.rowIdColumn = -1
    }

    override fun getItemCount(): Int {
        var i = 0
        if (isCursorValid(this.cursor)) {
            val cursor = this.cursor
            if (cursor != null) {
                i = cursor.getCount()
            }
            return i
        }
        return 0
    }

    abstract fun bindCursorToHolder(holder: VH, cursor: Cursor?)

    abstract fun getCursorViewType(position: Int, cursor: Cursor?): Int

    override fun getItemId(position: Int): Long {
        moveCursorToPosition(position)
        val cursor = this.cursor
        return cursor?.getLong(this.rowIdColumn) ?: 0L
    }

    /**
     * The cursor is not moved here, so a subclass that reads columns must position it itself.
     */
    override fun getItemViewType(position: Int): Int {
        return getCursorViewType(position, this.cursor)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        moveCursorToPosition(position)
        bindCursorToHolder(holder, this.cursor)
    }
}
