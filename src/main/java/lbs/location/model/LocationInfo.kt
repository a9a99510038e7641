/*
 * Holds one location fix with its address and carries it across a Parcel. writeToParcel writes the
 * six numeric fields and then the eleven address strings. CREATOR's createFromParcel reads them
 * back in exactly that order, so any field that is added or moved must change in both places in
 * step.
 */
package lbs.location.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A location fix with its address, as the location providers hand it on. Coordinates are in
 * degrees; [updateTime] is when the fix arrived, in milliseconds.
 */
class LocationInfo : Parcelable {
    /**
     * Numeric fields start at zero and string fields at an empty string, so even an unfilled
     * instance never holds null.
     */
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

    override fun describeContents(): Int = 0

    /** Handed between pages as it is (the POI page is given the device's fix). */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeDouble(altitude)
        dest.writeFloat(speed)
        dest.writeFloat(accuracy)
        dest.writeLong(updateTime)
        // The strings are written in this list's order. createFromParcel reads countryName first
        // and streetNumber last.
        listOf(countryName, countryCode, province, cityName, cityCode, areaCode, district, town, village, street, streetNumber)
            .forEach { dest.writeString(it) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationInfo> {
            override fun createFromParcel(source: Parcel): LocationInfo = LocationInfo().apply {
                latitude = source.readDouble()
                longitude = source.readDouble()
                altitude = source.readDouble()
                speed = source.readFloat()
                accuracy = source.readFloat()
                updateTime = source.readLong()
                // orEmpty turns a null string from the parcel into an empty one, so the non-null
                // fields stay valid.
                countryName = source.readString().orEmpty()
                countryCode = source.readString().orEmpty()
                province = source.readString().orEmpty()
                cityName = source.readString().orEmpty()
                cityCode = source.readString().orEmpty()
                areaCode = source.readString().orEmpty()
                district = source.readString().orEmpty()
                town = source.readString().orEmpty()
                village = source.readString().orEmpty()
                street = source.readString().orEmpty()
                streetNumber = source.readString().orEmpty()
            }

            // arrayOfNulls gives an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<LocationInfo?> = arrayOfNulls(size)
        }
    }
}
