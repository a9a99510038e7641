/*
 * Routes Android sensor readings into the static SensorValues store. init starts a background
 * handler thread, keeps the SensorManager and caches the device's sensor list. registerSensor
 * attaches this object as listener for each requested SensorType whose platform type matches a
 * cached sensor, or enables the battery or orientation monitor when that type is 0.
 * registeredSensors, keyed by enum ordinal, records active hardware types so repeats are skipped
 * and unregisterSensor can drop them. Failures inside the methods are caught and logged rather
 * than thrown.
 */
package app.event;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import lib.sdk.collect.core.SensorValues;
import lib.sdk.collect.core.input.CollectorConfig;
import device.probe.Logger;
import l.y.a.a.receiver.BatteryMonitor;
import l.y.a.a.receiver.OrientationMonitor;
import geometry.type.SensorType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Wraps multiple listeners/managers of the different sensors.
 */
public class SensorHub implements SensorEventListener {

	private Logger logger = new Logger(getClass());

	private Context context;

	/** Key value = enum ordinal value */
	private Map<Integer, SensorType> registeredSensors = new HashMap<>();
	
	/**
	 * Filled by init from getSensorList(TYPE_ALL) and searched by both registerSensor and
	 * unregisterSensor to find hardware matching a SensorType; null after release.
	 */
	private List<Sensor> sensors; // sensors materially supported by the
									// device

	private CollectorConfig options;

	// Background thread on which sensor events are delivered
	private HandlerThread handlerThread;
	/**
	 * Bound to handlerThread's looper and passed to registerListener, so onSensorChanged runs on
	 * that background thread instead of the caller's.
	 */
	private Handler handler;

	private SensorManager sensorManager;

	/**
	 * Copies the map values into a new array in HashMap iteration order, so the order is not
	 * fixed. After release the map is null, size() throws and null is returned.
	 */
	public synchronized SensorType[] getRegisteredSensors() {
		try {
			SensorType[] types = new SensorType[registeredSensors.size()];
			int i = 0;
			for (Entry<Integer, SensorType> entry : registeredSensors.entrySet()) {
				types[i++] = entry.getValue();
			}
			return types;
		} catch (Exception e) {
			if (Logger.isLoggable(Log.ERROR) && logger != null) {
				logger.error("getRegisteredSensors", e);
			}
			return null;
		}
	}
	
	/**
	 * Initialize dependencies
	 */
	public synchronized void init(Context context, SensorManager sensorMgr, CollectorConfig options) {
		try {
			if (logger == null) {
				logger = new Logger(getClass());
			}
			if (registeredSensors == null) {
				registeredSensors = new HashMap<>();
			}
			this.context = context;
			this.handlerThread = new HandlerThread("SensorThread");
			handlerThread.start();
			handler = new Handler(handlerThread.getLooper());
			this.options = options;
			this.sensorManager = sensorMgr;
			sensors = sensorManager.getSensorList(Sensor.TYPE_ALL);
		} catch (Exception e) {
			if (Logger.isLoggable(Log.ERROR)) {
				logger.error("init", e);
			}
		}
	}

	/**
	 * Registers with the requested <code>SensorType</code>.
	 */
	public synchronized void registerSensor(Context context, SensorType... sensorTypes) {
		int sensorType;
		try {
			for (SensorType st : sensorTypes) {

				// Wade thru the list (array) and
				// find the desired sensor type
				if (st != null && (sensorType = st.getType()) != -1 && registeredSensors.get(st.ordinal()) == null) {

					// A type of 0 marks a non-hardware source handled by a monitor. These are not
					// put in registeredSensors, so getRegisteredSensors never lists them and a
					// later call enables the monitor again.
					if (sensorType == 0) {
						switch (st) {
						case TYPE_BATTERY_CHANGE:
							BatteryMonitor.enable(context);
							break;
						case TYPE_ORIENTATION_CHANGE:
							OrientationMonitor.enable2(context, this.options);
							break;
						default:
							break;
						}
					} else {
						// Every cached sensor of the matching type is registered; the put repeats
						// with the same key, so the map holds one entry. If no sensor matches,
						// nothing is recorded and the type can be requested again later.
						for (Sensor s : sensors) {
							if (sensorType != s.getType())
								continue;
							// The sample period is looked up per SensorType in the options given
							// to init.
							sensorManager.registerListener(SensorHub.this, s,
									options.getSensorSamplePeriod(st),
									handler);
							if (Logger.isLoggable(Log.DEBUG)) {
								logger.debug("registerSensor", "Registered to Sensor type = " + s.getName());
							}
							// Record the fact that listening
							// for this sensor
							registeredSensors.put(st.ordinal(),	st);
						}
					}
	
				}
			}
		} catch (Exception e) {
			if (Logger.isLoggable(Log.ERROR) && logger != null) {
				logger.error("registerSensor", e);
			}
		}
	}

	public synchronized void release() {
		try {
			// Runs while the map is still non-null so the release-everything branch is taken.
			unregisterSensor(null);
			if (registeredSensors != null) {
				registeredSensors.clear();
			}
			// After this, unregisterSensor returns at once, but registerSensor would throw on the
			// null map and the error would not be logged, so init must be called again before the
			// hub is reused.
			registeredSensors = null;
			options = null;
			sensors = null;
			sensorManager = null;
			context = null;
			if (handler != null) {
				// Drops all pending callbacks and messages before the looper thread is stopped.
				handler.removeCallbacksAndMessages(null);
				handler = null;
			}
			if (handlerThread != null) {
				handlerThread.quit();
				handlerThread = null;
			}
			if (Logger.isLoggable(Log.DEBUG) && logger!= null) {
				logger.debug("release", "done");
			}
			logger = null;
		} catch (Exception e) {
			if (Logger.isLoggable(Log.ERROR) && logger != null) {
				logger.error("release", e);
			} else {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Removes collection by outside objects.
	 * 
	 * @param args
	 *            null will unregister all listeners
	 */
	public synchronized void unregisterSensor(SensorType... args) {
		try {
			if (registeredSensors == null) {
				return;
			}
			// Only a null array releases everything. A call with no arguments passes an empty
			// array, so the loop below runs zero times and nothing is unregistered.
			if (args == null) {
				// =================================
				// Release everything
				sensorManager.unregisterListener(SensorHub.this);
				BatteryMonitor.disable(this.context);
				OrientationMonitor.disable();
				registeredSensors.clear();
				return;
			}
			for (SensorType st : args) {
				// Dispatches on the platform type: -1 has nothing to undo, 0 disables a monitor,
				// any other value is a hardware sensor.
				switch (st.getType()) {
				case -1: // (nothing)
					break;
				case 0:
					registeredSensors.remove(Integer.valueOf(st.ordinal()));
					switch (st) {
					case TYPE_BATTERY_CHANGE:
						BatteryMonitor.disable(this.context);
						break;
					case TYPE_ORIENTATION_CHANGE:
						OrientationMonitor.disable();
						break;
					default:
						break;
					}
					break;
				default:
					// Only the first matching sensor is unregistered
					for (Sensor s : sensors) {
						if (st.getType() != s.getType())
								continue;
						try {
							sensorManager.unregisterListener(SensorHub.this, s);
							// The entry is removed only when a matching sensor was found and
							// unregistering it did not throw.
							registeredSensors.remove(Integer.valueOf(st.ordinal()));
							if (Logger.isLoggable(Log.DEBUG)) {
								logger.debug("unregisterSensor", "Unregistered Sensor type = " + s.getName());
							}
						} catch (Exception ex) {
							if (Logger.isLoggable(Log.ERROR)) {
								logger.error("unregisterSensor", ex);
							}
						}
						break;
					}
					break;
				}
			}
		} catch (Exception e) {
			if (Logger.isLoggable(Log.ERROR)) {
				logger.error("unregisterSensor", e);
			}
		}
	}

	/**
	 * Accuracy changes are ignored; only readings are forwarded.
	 */
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event == null) {
			return;
		}
		try {
			// Each case reads values by index, three for vector sensors and one for scalar ones;
			// any other sensor type is dropped without logging.
			switch (event.sensor.getType()) {
			case Sensor.TYPE_ACCELEROMETER: // (x,y,z)
				SensorValues.updateAccelerometer(event.values[0], event.values[1], event.values[2]);
				break;
			case Sensor.TYPE_AMBIENT_TEMPERATURE: // (1)
				SensorValues.updateAmbientTemperature(event.values[0]);
				break;
			case Sensor.TYPE_GYROSCOPE: // (x,y,z)
				SensorValues.updateGyroscope(event.values[0], event.values[1], event.values[2]);
				break;
			case Sensor.TYPE_LIGHT:
				SensorValues.updateLight(event.values[0]);
				break;
			case Sensor.TYPE_MAGNETIC_FIELD: // (x,y,z)
				SensorValues.updateMagneticField(event.values[0], event.values[1], event.values[2]);
				break;
			case Sensor.TYPE_PRESSURE:
				SensorValues.updatePressure(event.values[0]);
				break;
			case Sensor.TYPE_PROXIMITY: // (1)
				SensorValues.updateProximity(event.values[0]);
				break;
			case Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR: // (x,y,z)
				SensorValues.updateGeomagneticRotation(event.values[0], event.values[1], event.values[2]);
				break;
			case Sensor.TYPE_STEP_DETECTOR:
				SensorValues.updateStepDetector(event.values[0]);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			if (Logger.isLoggable(Log.ERROR)) {
				logger.error("onSensorChanged", e);
			}
		}
	}

}
