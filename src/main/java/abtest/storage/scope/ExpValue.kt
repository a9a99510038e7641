package abtest.storage.scope

/**
 * A flag value with the id of the experiment it came from; an override replaces the value and keeps
 * the id.
 */
class ExpValue(val expId: String, private var value: String, val source: ValueSource = ValueSource.EXP) {

    fun getStringValue(): String = value

    fun applyOverride(newValue: String) {
        value = newValue
    }
}
