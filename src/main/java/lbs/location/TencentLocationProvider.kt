/*
 * Adapts the Tencent location SDK to the LocationProvider interface. Each single or continuous
 * request builds a TencentLocationRequest and an anonymous listener, keys both by the callback's
 * hash code, and registers the listener with the SDK manager. The listener is recorded in two
 * SparseArrays so that stopRequest can unregister it later. Successful fixes go to the caller as
 * LocationInfo and are also copied into latestLocation, which is persisted to a key-value store so
 * getLastKnownLocation can restore it. Status reports from every listener collect in one shared
 * map, which is attached to each failure.
 */
package lbs.location

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.util.SparseArray
import androidx.core.content.ContextCompat
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import java.lang.ref.WeakReference
import lbs.location.model.ErrorInfo
import lbs.location.model.LocationInfo
import lbs.location.model.StatusInfo
import app.storage3.KeyValueStore

class TencentLocationProvider(app: Application) : LocationProvider {
  /**
   * Assigned in init; while it is null, both request methods fall back to -1 and report failure.
   */
  private var tencentLocationManager: TencentLocationManager? = null
  /**
   * Keyed by request code, and each entry holds weak references to the caller's callback and the
   * SDK listener. strongListeners keeps the anonymous listener reachable until stopRequest
   * removes the entry.
   */
  private var locationListenerSparseArray: SparseArray<Pair<WeakReference<LocationProvider.LocationCallback>, WeakReference<TencentLocationListener>?>> =
    SparseArray()
  /**
   * Filled just before the SDK registration and cleared only by stopRequest, so an active request
   * has the same key in both arrays.
   */
  private val strongListeners: SparseArray<TencentLocationListener> = SparseArray()
  /**
   * Shared by all requests and never cleared; a newer status for the same module name overwrites
   * the older one.
   */
  private var gpsModuleStatus: HashMap<String, StatusInfo> = hashMapOf()
  /**
   * Once set, it is returned by getLastKnownLocation ahead of any real fix; nothing in this class
   * sets it back to null.
   */
  private var mockLocation: LocationInfo? = null
  /**
   * Created lazily, then filled either from SDK fixes or from the key-value store.
   */
  private var latestLocation: LocationInfo? = null
  private val kv: KeyValueStore = KeyValueStore.getInstance("kv_location", null)

  /**
   * Builds a new object for the caller each time; a null SDK location yields zeros and empty
   * strings, never null fields. areaCode is filled from the same cityCode value as cityCode.
   */
  private fun convertLocation(tencentLocation: TencentLocation?): LocationInfo {
    return LocationInfo().apply {
      latitude = tencentLocation?.latitude ?: 0.0
      longitude = tencentLocation?.longitude ?: 0.0
      altitude = tencentLocation?.altitude ?: 0.0
      speed = tencentLocation?.speed ?: 0.0f
      accuracy = tencentLocation?.accuracy ?: 0.0f
      cityName = tencentLocation?.city ?: ""
      cityCode = tencentLocation?.cityCode ?: ""
      countryName = tencentLocation?.nation ?: ""
      areaCode = tencentLocation?.cityCode ?: ""
      province = tencentLocation?.province ?: ""
      district = tencentLocation?.district ?: ""
      town = tencentLocation?.town ?: ""
      village = tencentLocation?.village ?: ""
      street = tencentLocation?.street ?: ""
    }
  }

  /**
   * Mutates the single cached object in place; a null input gives NaN coordinates here, unlike the
   * zeros in convertLocation. Altitude, accuracy and speed are not taken from the SDK, so the
   * values written for them are whatever latestLocation already held.
   */
  override fun updateLatestLocation(tencentLocation: TencentLocation?) {
    if (latestLocation == null) {
      latestLocation = LocationInfo()
    }
    latestLocation?.latitude = tencentLocation?.latitude ?: Double.NaN
    latestLocation?.longitude = tencentLocation?.longitude ?: Double.NaN
    latestLocation?.updateTime = System.currentTimeMillis()
    latestLocation?.countryName = tencentLocation?.nation ?: ""
    latestLocation?.countryCode = tencentLocation?.nation ?: ""
    latestLocation?.cityName = tencentLocation?.city ?: ""
    latestLocation?.cityCode = tencentLocation?.cityCode ?: ""
    latestLocation?.province = tencentLocation?.province ?: ""
    latestLocation?.district = tencentLocation?.district ?: ""
    latestLocation?.street = tencentLocation?.street ?: ""
    latestLocation?.streetNumber = tencentLocation?.streetNo ?: ""

    // Numbers are stored as template strings, e.g. 39.9 becomes "39.9" and NaN becomes "NaN".
    // These keys must match the reads in getLastKnownLocation exactly, spelling included.
    kv.putString("latested_latitude", "${latestLocation?.latitude}")
    kv.putString("latested_longtitude", "${latestLocation?.longitude}")
    kv.putString("latested_altitude", "${latestLocation?.altitude}")
    kv.putString("latested_accuracy", "${latestLocation?.accuracy}")
    kv.putString("latested_speed", "${latestLocation?.speed}")
    kv.putLong("latested_update_time", latestLocation?.updateTime ?: 0L)
    kv.putString("latested_country_name", latestLocation?.countryName)
    kv.putString("latested_country_code", latestLocation?.countryCode)
    kv.putString("latested_city_name", latestLocation?.cityName)
    kv.putString("latested_city_code", latestLocation?.cityCode)
    kv.putString("latested_province", latestLocation?.province)
    kv.putString("latested_district", latestLocation?.district)
    kv.putString("latested_street", latestLocation?.street)
    kv.putString("latested_street_number", latestLocation?.streetNumber)
  }

  /**
   * Starts a one-shot request: the listener unregisters itself after its first result, whether
   * success or error.
   */
  override fun requestSingleLocation(
    level: Int, interval: Long, callback: LocationProvider.LocationCallback, retryTimes: Int
  ): Int {
    // The callback's hash code serves as the request id
    val reqCode: Int = callback.hashCode()
    val callbackRef = WeakReference(callback)
    try {
      // A callback with a hash code that is already registered gets its existing code back, and no
      // second request is started.
      if (locationListenerSparseArray.get(reqCode) != null) {
        return reqCode
      }
    } catch (e: Exception) {
    }

    val tencentLocationRequest = TencentLocationRequest.create()
    tencentLocationRequest.setInterval(interval)
    // Levels 0, 1, 3 and 4 map to SDK levels; any other value, such as 2, leaves requestLevel at
    // 0.
    var requestLevel: Int = 0
    when(level){
      0 -> requestLevel = TencentLocationRequest.REQUEST_LEVEL_GEO
      3 -> requestLevel = TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA
      1 -> requestLevel = TencentLocationRequest.REQUEST_LEVEL_NAME
      4 -> requestLevel = TencentLocationRequest.REQUEST_LEVEL_POI
    }
    tencentLocationRequest.setRequestLevel(requestLevel)

    val listener: TencentLocationListener = object : TencentLocationListener {
      var retries = 0
      override fun onLocationChanged(
        tencentLocation: TencentLocation?, error: Int, reason: String?
      ) {
        if (error == TencentLocation.ERROR_OK) {
          // The caller receives the converted fix before latestLocation is updated and the request
          // is removed.
          callback.onSuccess(convertLocation(tencentLocation))
          updateLatestLocation(tencentLocation)
          stopRequest(reqCode)
        } else {
          callback.onFailure(
            ErrorInfo(
              error, reason, gpsModuleStatus
            )
          )
          stopRequest(reqCode)
        }

      }

      override fun onStatusUpdate(name: String?, code: Int, message: String?) {
        if (!name.isNullOrEmpty()) {
          // Null or empty module names are dropped, so the map never holds a blank key.
          gpsModuleStatus[name] = StatusInfo(code, message)
        }
      }
    }
    val tencentLocationListenerRef: WeakReference<TencentLocationListener> = WeakReference(listener)
    strongListeners.put(reqCode, listener)
    try {
      // SparseArray.append is tuned for increasing keys; hash-code keys are not ordered, so it
      // falls back to a normal put when needed.
      locationListenerSparseArray.append(
        reqCode,
        Pair(
          callbackRef,
          tencentLocationListenerRef
        )
      )
    } catch (e: Exception) {
    }
    // The listener is held in strongListeners until stopRequest, so the reference resolves here.
    val tencentLocationListener = tencentLocationListenerRef.get()
    if (tencentLocationListener != null) {
      // A nonzero result, including -1 when the manager is null, is reported with a fixed message,
      // and the bookkeeping is undone through stopRequest.
      val ret: Int = tencentLocationManager?.requestLocationUpdates(
        tencentLocationRequest, tencentLocationListener
      ) ?: -1
      if (ret != 0) {
        callback.onFailure(ErrorInfo(ret, "请求失败", gpsModuleStatus))
        stopRequest(reqCode)
      }
    }
    return reqCode
  }

  /**
   * Keeps delivering fixes until stopRequest is called or the error budget is used up; it shares
   * the duplicate check and level mapping with the single request.
   */
  override fun requestContinuousLocation(
    level: Int, interval: Long, callback: LocationProvider.LocationCallback, retryTimes: Int
  ): Int {
    // The callback's hash code serves as the request id
    val reqCode: Int = callback.hashCode()
    val callbackRef = WeakReference(callback)

    if (locationListenerSparseArray.get(reqCode) != null) {
      return reqCode
    }

    val tencentLocationRequest = TencentLocationRequest.create()
    tencentLocationRequest.setInterval(interval)
    var requestLevel: Int = 0
    when(level){
      0 -> requestLevel = TencentLocationRequest.REQUEST_LEVEL_GEO
      3 -> requestLevel = TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA
      1 -> requestLevel = TencentLocationRequest.REQUEST_LEVEL_NAME
      4 -> requestLevel = TencentLocationRequest.REQUEST_LEVEL_POI
    }
    tencentLocationRequest.setRequestLevel(requestLevel)

    val listener: TencentLocationListener = object : TencentLocationListener {
      var retries: Int = 0
      override fun onLocationChanged(
        tencentLocation: TencentLocation?, error: Int, reason: String?
      ) {
        if (error == TencentLocation.ERROR_OK) {
          callback.onSuccess(convertLocation(tencentLocation))
          // Success leaves the listener registered and does not reset retries, so errors are
          // counted across the whole life of the request.
          updateLatestLocation(tencentLocation)
        } else {
          // The post-increment compares before counting. With retryTimes = 2, the first two errors
          // are ignored (retries 0 and 1), and the third error (retries 2) reports failure and
          // stops. With retryTimes = 0, the first error fails.
          if (retries++ >= retryTimes) {
            callback.onFailure(
              ErrorInfo(
                error, reason, gpsModuleStatus
              )
            )
            stopRequest(reqCode)
          }
        }
      }

      override fun onStatusUpdate(name: String?, code: Int, message: String?) {
        if (!name.isNullOrEmpty()) {
          gpsModuleStatus[name] = StatusInfo(code, message)
        }
      }
    }
    val tencentLocationListenerRef: WeakReference<TencentLocationListener> = WeakReference(listener)
    strongListeners.put(reqCode, listener)

    locationListenerSparseArray.append(
      reqCode,
      Pair(
        callbackRef,
        tencentLocationListenerRef
      )
    )

    // The strong entry put just above keeps this reference resolvable at this point.
    if (tencentLocationListenerRef.get() != null) {
      val ret: Int = tencentLocationManager?.requestLocationUpdates(
        tencentLocationRequest, tencentLocationListenerRef.get()
      ) ?: -1
      if (ret != 0) {
        callback.onFailure(ErrorInfo(ret, "请求失败", gpsModuleStatus))
        stopRequest(reqCode)
      }
    }
    return reqCode
  }

  override fun stopRequest(reqCode: Int) {
    // Does nothing if the code is unknown or its listener reference is cleared, so a second call
    // for the same code is harmless. The entries in both arrays are removed only after
    // removeUpdates.
    locationListenerSparseArray.get(reqCode)?.let {
      it.second?.get()?.let { listener ->
        tencentLocationManager?.removeUpdates(listener)
        locationListenerSparseArray.remove(reqCode)
        strongListeners.remove(reqCode)
      }
    }
  }

  override fun getMockLocation(): LocationInfo? {
    return mockLocation
  }

  /**
   * Always returns true; all the work is done by setMockLocation.
   */
  override fun updateMockLocation(latitude: Double, longtitude: Double): Boolean {
    setMockLocation(latitude, longtitude)
    return true
  }

  /**
   * Only the coordinates are set, so a newly created mock keeps LocationInfo's defaults in its
   * other fields.
   */
  override fun setMockLocation(latitude: Double, longtitude: Double) {
    if (mockLocation == null) {
      mockLocation = LocationInfo()
    }
    mockLocation?.latitude = latitude
    mockLocation?.longitude = longtitude
  }

  override fun isLocationProviderEnabled(context: Context): Boolean {
    // Asks for enabled providers only (the true argument) and accepts GPS, passive or network.
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val providers: MutableList<String>? = locationManager.getProviders(true)
    return if (null != providers) {
      (providers.contains(LocationManager.GPS_PROVIDER) || providers.contains(LocationManager.PASSIVE_PROVIDER) || providers.contains(
        LocationManager.NETWORK_PROVIDER
      ))
    } else {
      false
    }
  }

  override fun hasLocationPermission(context: Context): Boolean {
    // Only coarse permission is checked, so a grant of coarse access is enough to pass.
    return ContextCompat.checkSelfPermission(
      context, Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED
  }

  override fun getLastKnownLocation(): LocationInfo? {
    // Precedence is the mock location first, then the in-memory latestLocation, then values
    // restored from the store.
    mockLocation?.let { return it }
    // Restore the last stored location when none has been received yet
    if (latestLocation == null) {
      latestLocation = LocationInfo()
      latestLocation?.apply {
        // With nothing stored, the defaults give 0.0 coordinates and empty strings, and a stored
        // "NaN" parses back to NaN. The restored object is cached, so later calls skip the store.
        latitude = kv.getString("latested_latitude", "0.0").toDouble()
        longitude = kv.getString("latested_longtitude", "0.0").toDouble()
        updateTime = kv.getLong("latested_update_time", 0L)
        altitude = kv.getString("latested_altitude", "0.0").toDouble()
        speed = kv.getString("latested_speed", "0.0").toFloat()
        accuracy = kv.getString("latested_accuracy", "0.0").toFloat()
        countryName = kv.getString("latested_country_name", "")
        countryCode = kv.getString("latested_country_code", "")
        cityName = kv.getString("latested_city_name", "")
        cityCode = kv.getString("latested_city_code", "")
        province = kv.getString("latested_province", "")
        district = kv.getString("latested_district", "")
        street = kv.getString("latested_street", "")
        streetNumber = kv.getString("latested_street_number", "")
      }
    }
    return latestLocation
  }

  init {
    // Runs after the property initializers, so the SparseArrays and the key-value store already
    // exist before the manager is obtained.
    tencentLocationManager = TencentLocationManager.getInstance(app)
  }
}
