package lbs.location.model

/**
 * A location fix with its address, as the location providers hand it on. Coordinates are in
 * degrees; [updateTime] is when the fix arrived, in milliseconds.
 */
class LocationInfo {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var altitude: Double = 0.0
    var speed: Float = 0f
    var accuracy: Float = 0f
    var updateTime: Long = 0L
    var countryName: String = ""
    var countryCode: String = ""
    var province: String = ""
    var cityName: String = ""
    var cityCode: String = ""
    var areaCode: String = ""
    var district: String = ""
    var town: String = ""
    var village: String = ""
    var street: String = ""
    var streetNumber: String = ""
}
