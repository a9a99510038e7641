package app.geo.uri

/**
 * A point as latitude ([x]) and longitude ([y]) in degrees.
 */
data class GeoPoint(val x: Double, val y: Double)

/** A location fix checked against the stored areas; the same latitude/longitude pair. */
typealias GpsFix = GeoPoint
