package app.profile.editdescription.callback

import java.util.Date
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener

// Forwards the picked date to a plain Kotlin function.
class DateCallbackAdapter(private val callback:(Date)->Unit):OnTimeSelectChangeListener {
    /**
     * Each selection calls the wrapped function once with the same Date, no filtering.
     */
    override fun onTimeSelectChanged(date: Date) {
        callback.invoke(date)
    }
}
