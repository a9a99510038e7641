package app.profile.editdescription.callback

import java.util.Date
import app.widget.picker.listener.DateSelectListener

// Forwards the picked date to a plain Kotlin function.
class DateCallbackAdapter(private val callback:(Date)->Unit):DateSelectListener {
    /**
     * Each selection calls the wrapped function once with the same Date, no filtering.
     */
    override fun onDateSelected(date: Date) {
        callback.invoke(date)
    }
}
