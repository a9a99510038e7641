package app.profile.edit.entities

/**
 * The device's current location, the first row of the place list; mIsError when it could not be
 * found.
 */
data class LocationItem(
    val mCountry: String,
    val mIsError: Boolean,
    var isSelect: Boolean = false
)
