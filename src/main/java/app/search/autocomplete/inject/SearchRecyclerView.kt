/*
 * A plain RecyclerView subclass; the shorter constructors pass null attributes and a zero default
 * style to the three-argument form.
 */
package app.search.autocomplete.inject

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class SearchRecyclerView : RecyclerView {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) :
            this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle)

}
