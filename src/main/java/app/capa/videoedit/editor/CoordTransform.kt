package app.capa.videoedit.editor

import app.geo.uri.GpsFix
import app.map.navigation.GeofenceChecker
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * A GPS (WGS-84) position as the maps of the checked area read it: inside GeofenceChecker's
 * area it is moved to GCJ-02, outside it is returned as given. The result is [latitude, longitude].
 */
fun transformCoords(latitude: Double, longitude: Double): DoubleArray {
    if (!GeofenceChecker().isInsideAnyPolygon(GpsFix(latitude, longitude))) {
        return doubleArrayOf(latitude, longitude)
    }
    val a = 6378245.0
    val ee = 0.00669342162296594323
    val x = longitude - 105.0
    val y = latitude - 35.0
    var dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x)) +
        (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0 +
        (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0 +
        (160.0 * sin(y / 12.0 * PI) + 320 * sin(y * PI / 30.0)) * 2.0 / 3.0
    var dLon = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x)) +
        (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0 +
        (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0 +
        (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
    val radLat = latitude / 180.0 * PI
    val magic = 1 - ee * sin(radLat) * sin(radLat)
    val sqrtMagic = sqrt(magic)
    dLat = dLat * 180.0 / (a * (1 - ee) / (magic * sqrtMagic) * PI)
    dLon = dLon * 180.0 / (a / sqrtMagic * cos(radLat) * PI)
    return doubleArrayOf(latitude + dLat, longitude + dLon)
}
