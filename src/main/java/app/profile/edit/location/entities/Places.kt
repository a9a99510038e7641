package app.profile.edit.location.entities

/**
 * The places a profile's location is chosen from, as api/top/v1/user/location/places answers them:
 * countries hold provinces, provinces hold cities. isChose marks a place of the saved location,
 * isSelect the row tapped on this screen.
 */
data class Country(
    val name: String = "",
    val administrative_area: List<Province>? = null,
    var isChose: Boolean = false,
    var isSelect: Boolean = false
)

data class Province(
    val name: String = "",
    val sub_administrative_area: List<City>? = null,
    var isChose: Boolean = false,
    var isSelect: Boolean = false
)

data class City(
    val name: String = "",
    var isChose: Boolean = false,
    var isSelect: Boolean = false
)
