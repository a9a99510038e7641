package lib.sdk.core.collect.input;

import android.os.Process;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import geometry.type.EventType;
import geometry.type.SensorType;

/**
 * Immutable sensor-collection settings, created only through Builder because the constructor is
 * private. Getters that take an event or sensor type return 0 for any type they do not map.
 */
public class SensorConfig {
  private boolean enabled;

  private int label;

  private int samplingMode;

  private int threadPriority;

  private SensorType sensorTypes[];

  private int contextSize;
  private String stringExtras[][];

  private Map<String, Long> timeouts;
  private Map<String, Integer> contextTrackAmounts;

  private boolean debugEnabled;

  private float epsilonOrientation;
  private float epsilonMove;
  private float epsilonAccelerometer;
  private float epsilonMagnetic;
  private float epsilonGyroscope;
  private float epsilonProximity;
  private float epsilonLight;
  private float epsilonPressure;
  private float epsilonAmbientTemperature;
  private float epsilonStepDetector;
  private float epsilonRotationVector;

  private int samplePeriodOrientation;
  private int samplePeriodMove;
  private int samplePeriodAccelerometer;
  private int samplePeriodMagnetic;
  private int samplePeriodGyroscope;
  private int rotationVectorSamplePeriod;

  private long boostSampleRateOrientation;
  private long boostSampleRateMove;
  private long boostSampleRateAccelerometer;
  private long boostSampleRateMagnetic;
  private long boostSampleRateGyroscope;
  private long boostSampleRateRotationVector;

  private float boostEpsilonOrientation;
  private float boostEpsilonMove;
  private float boostEpsilonAccelerometer;
  private float boostEpsilonMagnetic;
  private float boostEpsilonGyroscope;
  private float boostEpsilonProximity;
  private float boostEpsilonLight;
  private float boostEpsilonPressure;
  private float boostEpsilonAmbientTemperature;
  private float boostEpsilonStepDetector;
  private float boostEpsilonRotationVector;

  private long boostMillis;

  private long windowMillis;
  private long delayMillis;

  /**
   * Gets enabled.
   *
   * @return the enabled
   */
  public boolean getEnabled() {
    return enabled;
  }

  /**
   * Gets sampling mode.
   *
   * @return the sampling mode
   */
  public int getSamplingMode() {
    return samplingMode;
  }

  /**
   * Gets thread priority.
   *
   * @return the thread priority
   */
  public int getThreadPriority() {
    return threadPriority;
  }

  /**
   * Gets the window duration.
   *
   * @return the window duration in milliseconds
   */
  public long getWindowMillis() {
    return windowMillis;
  }

  /**
   * Gets the delay.
   *
   * @return the delay
   */
  public long getDelayMillis() {
    return delayMillis;
  }

  /**
   * Gets sample rate for sensor.
   *
   * @param eventType type of sensor
   * @return the sample rate
   */
  public int getSampleRate(EventType eventType) {
    // Returns the stored value as set, with no scaling. Compare getSamplePeriod, which returns the
    // same fields multiplied by 1000.
    switch (eventType) {
      case ON_ORIENTATION_CHANGE:
        return samplePeriodOrientation;
      case ON_MOVE:
        return samplePeriodMove;
      case ON_ACCELEROMETER:
        return samplePeriodAccelerometer;
      case ON_MAGNETIC_FIELD:
        return samplePeriodMagnetic;
      case ON_GYROSCOPE:
        return samplePeriodGyroscope;
      case ON_GEOMAGNETIC_ROTATION_VECTOR:
        return rotationVectorSamplePeriod;
      default:
    }

    // Reached for every event type without a sample-period field, such as ON_LIGHT or
    // ON_PROXIMITY.
    return 0;
  }

  /**
   * Gets sample period for sensor.
   *
   * @param eventType type of sensor
   * @return the sample rate multiplied by 1000
   */
  public int getSamplePeriod(EventType eventType) {
    // Each value is multiplied by 1000 in int arithmetic. The preset's 500 becomes 500000. The
    // setter only rejects negatives, so stored values above 2,147,483 overflow the int result.
    switch (eventType) {
      case ON_ORIENTATION_CHANGE:
        return samplePeriodOrientation * 1000;
      case ON_MOVE:
        return samplePeriodMove * 1000;
      case ON_ACCELEROMETER:
        return samplePeriodAccelerometer * 1000;
      case ON_MAGNETIC_FIELD:
        return samplePeriodMagnetic * 1000;
      case ON_GYROSCOPE:
        return samplePeriodGyroscope * 1000;
      case ON_GEOMAGNETIC_ROTATION_VECTOR:
        return rotationVectorSamplePeriod * 1000;
      default:
    }

    return 0;
  }

  /**
   * Get sample period for sensor.
   *
   * @param type type of sensor
   * @return the sample rate multiplied by 1000
   */
  public int getSensorSamplePeriod(SensorType type) {
    // This covers the same fields as getSamplePeriod, keyed by SensorType instead of EventType.
    // Sensor types without a mapping here, such as TYPE_LIGHT from the preset list, give 0.
    switch (type) {
      case TYPE_ACCELEROMETER:
        return samplePeriodAccelerometer * 1000;
      case TYPE_MAGNETIC_FIELD:
        return samplePeriodMagnetic * 1000;
      case TYPE_GYROSCOPE:
        return samplePeriodGyroscope * 1000;
      case TYPE_GEOMAGNETIC_ROTATION_VECTOR:
        return rotationVectorSamplePeriod * 1000;
      case TYPE_ORIENTATION_CHANGE:
        return samplePeriodOrientation * 1000;
      default:
    }

    return 0;
  }

  /**
   * Gets epsilon for specific sensor.
   *
   * @param eventType type of sensor
   * @return the epsilon
   */
  public float getEpsilon(EventType eventType) {
    // Event types without a case here fall through to 0. A caller cannot tell this apart from an
    // epsilon that was explicitly set to 0.
    switch (eventType) {
      case ON_ORIENTATION_CHANGE:
        return epsilonOrientation;
      case ON_BATTERY_CHANGE:
        return epsilonMove;
      case ON_ACCELEROMETER:
        return epsilonAccelerometer;
      case ON_MAGNETIC_FIELD:
        return epsilonMagnetic;
      case ON_GYROSCOPE:
        return epsilonGyroscope;
      case ON_PROXIMITY:
        return epsilonProximity;
      case ON_LIGHT:
        return epsilonLight;
      case ON_PRESSURE:
        return epsilonPressure;
      case ON_AMBIENT_TEMPERATURE:
        return epsilonAmbientTemperature;
      case ON_STEP_DETECTOR:
        return epsilonStepDetector;
      case ON_GEOMAGNETIC_ROTATION_VECTOR:
        return epsilonRotationVector;
      default:
    }

    return 0;
  }

  /**
   * Gets boost mode duration.
   *
   * @return the boost mode duration
   */
  public long getBoostMillis() {
    return boostMillis;
  }

  /**
   * Gets sample rate for sensor during boost mode.
   *
   * @param eventType type of sensor
   * @return the boost sample rate
   */
  public long getBoostSampleRate(EventType eventType) {
    // The value is returned unscaled, in the same units as setBoostSampleRate received it.
    switch (eventType) {
      case ON_ORIENTATION_CHANGE:
        return boostSampleRateOrientation;
      case ON_MOVE:
        return boostSampleRateMove;
      case ON_ACCELEROMETER:
        return boostSampleRateAccelerometer;
      case ON_MAGNETIC_FIELD:
        return boostSampleRateMagnetic;
      case ON_GYROSCOPE:
        return boostSampleRateGyroscope;
      case ON_GEOMAGNETIC_ROTATION_VECTOR:
        return boostSampleRateRotationVector;
      default:
    }

    return 0;
  }

  /**
   * Gets epsilon for sensor in boost mode.
   *
   * @param eventType type of sensor
   * @return the boost epsilon
   */
  public float getBoostEpsilon(EventType eventType) {
    // Epsilons that were never set stay 0, because the Builder fields default to 0.
    switch (eventType) {
      case ON_ORIENTATION_CHANGE:
        return boostEpsilonOrientation;
      case ON_BATTERY_CHANGE:
        return boostEpsilonMove;
      case ON_ACCELEROMETER:
        return boostEpsilonAccelerometer;
      case ON_MAGNETIC_FIELD:
        return boostEpsilonMagnetic;
      case ON_GYROSCOPE:
        return boostEpsilonGyroscope;
      case ON_PROXIMITY:
        return boostEpsilonProximity;
      case ON_LIGHT:
        return boostEpsilonLight;
      case ON_PRESSURE:
        return boostEpsilonPressure;
      case ON_AMBIENT_TEMPERATURE:
        return boostEpsilonAmbientTemperature;
      case ON_STEP_DETECTOR:
        return boostEpsilonStepDetector;
      case ON_GEOMAGNETIC_ROTATION_VECTOR:
        return boostEpsilonRotationVector;
      default:
    }

    return 0;
  }

  /**
   * Gets the label for this configuration.
   *
   * @return the label
   */
  public int getLabel() {
    return label;
  }

  /**
   * Gets the sensors used for data collection.
   *
   * @return the sensors
   */
  public SensorType[] getSensorTypes() {
    // Returns the same array reference the Builder was given, so changes to that array show
    // through here. It is null when setSensorTypes was never called, which includes the mode -1
    // preset.
    return sensorTypes;
  }

  /**
   * Gets the maximum collection length for the context data.
   *
   * @return the context size
   */
  public int getContextSize() {
    return contextSize;
  }

  /**
   * Gets the time out for the specific tracking id.
   *
   * @param trackingId the trackingId
   * @return the time out or 0 if this tracking id does not exist
   */
  public long getTimeout(String trackingId) {
    // Every stored value comes from TimeUnit.toMillis and is never null, so the lookup after
    // containsKey can be unboxed. An unknown id yields 0.
    return timeouts.containsKey(trackingId) ? timeouts.get(trackingId) : 0;
  }

  /**
   * Gets the amount of Context info items to track.
   *
   * @param trackingId the trackingId
   * @return a non-negative number, or -1 if this tracking id does not exist
   */
  public int getContextTrackAmount(String trackingId) {
    // -1 marks an unknown id. The setter rejects negative amounts, so -1 cannot also be a stored
    // value.
    return contextTrackAmounts.containsKey(trackingId) ? contextTrackAmounts.get(trackingId) : -1;
  }

  /**
   * Gets the debug enabled state.
   *
   * @return the debug enabled state
   */
  public boolean getDebugEnabled() {
    return debugEnabled;
  }

  /**
   * Creates a Builder preset for the given sampling mode. Mode -1 gets only the base settings,
   * mode 2 additionally sets a delay, and any mode other than 1 and 2 is stored as mode 1.
   *
   * @param samplingMode the sampling mode
   * @return SensorConfig.Builder instance
   */
  public static Builder createPreset(int samplingMode) {
    // These base settings apply to every mode, including -1. THREAD_PRIORITY_BACKGROUND is 10 on
    // Android, one of the three values setThreadPriority accepts. The Builder is built up in
    // order, so a later setter call overrides an earlier one.
    Builder builder = new Builder().setEnabled(false).setSamplingMode(samplingMode)
            .setDebugEnabled(false)
            .setBoostMillis(1_000)
            .setLabel(0)
            .setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

    switch (samplingMode) {
      // Mode -1 returns here, before the block below. Its context size, sample periods, epsilons
      // and delay stay 0 and its sensor types stay null.
      case -1:
        return builder;
      case 1:
        break;
      case 2:
        // Only mode 2 gets a non-zero delay. Modes 1 and -1 leave delayMillis at 0.
        builder.setDelayMillis(100_000);
        break;
      default:
        // Any unknown mode, such as 0 or 7, is stored as 1 and then gets the same full preset as
        // mode 1.
        builder.setSamplingMode(1);
        break;
    }

    // Each boost sample rate below is half the normal period (50 to 25, 500 to 250). Each boost
    // epsilon is a quarter of the normal epsilon (0.03 to 0.0075, 2.0 to 0.5). Keep these ratios
    // in step when a normal value changes.
    builder
            .setContextSize(10_000)
            // Sensor Normal sampling
            .setSamplePeriod(EventType.ON_MOVE, 50)
            .setSamplePeriod(EventType.ON_ORIENTATION_CHANGE, 500)
            .setSamplePeriod(EventType.ON_ACCELEROMETER, 500)
            .setSamplePeriod(EventType.ON_MAGNETIC_FIELD, 500)
            .setSamplePeriod(EventType.ON_GYROSCOPE, 500)
            .setSamplePeriod(EventType.ON_GEOMAGNETIC_ROTATION_VECTOR, 500)
            // Sensor Boost sampling
            .setBoostSampleRate(EventType.ON_MOVE, 25)
            .setBoostSampleRate(EventType.ON_ORIENTATION_CHANGE, 250)
            .setBoostSampleRate(EventType.ON_ACCELEROMETER, 250)
            .setBoostSampleRate(EventType.ON_MAGNETIC_FIELD, 250)
            .setBoostSampleRate(EventType.ON_GYROSCOPE, 250)
            .setBoostSampleRate(EventType.ON_GEOMAGNETIC_ROTATION_VECTOR, 250)
            // Sensor epsilons
            .setEpsilon(EventType.ON_ACCELEROMETER, 0.03f)
            .setEpsilon(EventType.ON_GYROSCOPE, 0.005f)
            .setEpsilon(EventType.ON_GEOMAGNETIC_ROTATION_VECTOR, 0.01f)
            .setEpsilon(EventType.ON_MAGNETIC_FIELD, 1.0f)
            .setEpsilon(EventType.ON_PRESSURE, 0.1f)
            .setEpsilon(EventType.ON_LIGHT, 2.0f)
            .setEpsilon(EventType.ON_AMBIENT_TEMPERATURE, 0.1f)
            // Sensor Boost epsilons
            .setBoostEpsilon(EventType.ON_ACCELEROMETER, 0.0075f)
            .setBoostEpsilon(EventType.ON_GYROSCOPE, 0.00125f)
            .setBoostEpsilon(EventType.ON_GEOMAGNETIC_ROTATION_VECTOR, 0.0025f)
            .setBoostEpsilon(EventType.ON_MAGNETIC_FIELD, 0.25f)
            .setBoostEpsilon(EventType.ON_PRESSURE, 0.025f)
            .setBoostEpsilon(EventType.ON_LIGHT, 0.5f)
            .setBoostEpsilon(EventType.ON_AMBIENT_TEMPERATURE, 0.025f)
            // Sensor Filters
            .setSensorTypes(new SensorType[] {
                SensorType.TYPE_BATTERY_CHANGE,
                SensorType.TYPE_ACCELEROMETER,
                SensorType.TYPE_MAGNETIC_FIELD,
                SensorType.TYPE_GYROSCOPE,
                SensorType.TYPE_LIGHT,
                SensorType.TYPE_PRESSURE,
                SensorType.TYPE_AMBIENT_TEMPERATURE,
                SensorType.TYPE_PROXIMITY,
                SensorType.TYPE_STEP_DETECTOR,
                SensorType.TYPE_GEOMAGNETIC_ROTATION_VECTOR,
            });

    // The Builder is returned rather than built, so callers can still override any of these values
    // before calling build.
    return builder;
  }

  /**
   * The type Builder.
   */
  public static class Builder {

    /**
     * Every field starts at the Java default (false, 0 or null) until a setter runs. Calling build
     * right after the constructor therefore gives an all-zero configuration.
     */
    private boolean enabled;

    private int samplingMode;
    private int threadPriority;

    private int label;

    private SensorType[] sensorTypes;

    private int contextSize;
    /**
     * This map is kept as key/value pairs until build flattens it with toStringArray. Putting an
     * existing key again replaces the earlier value.
     */
    private final Map<String, String> stringExtras = new HashMap<>();

    private boolean debugEnabled;

    /**
     * The maps are final and reused across calls. Build copies them, so later changes to this
     * Builder do not reach a configuration that was already built.
     */
    private final Map<String, Long> timeouts = new HashMap<>();
    private final Map<String, Integer> contextTrackAmounts = new HashMap<>();

    private float epsilonOrientation;
    private float epsilonMove;
    private float epsilonAccelerometer;
    private float epsilonMagnetic;
    private float epsilonGyroscope;
    private float epsilonProximity;
    private float epsilonLight;
    private float epsilonPressure;
    private float epsilonAmbientTemperature;
    private float epsilonStepDetector;
    private float epsilonRotationVector;

    private int samplePeriodOrientation;
    private int samplePeriodMove;
    private int samplePeriodAccelerometer;
    private int samplePeriodMagnetic;
    private int gyroscopeSamplePeriod;
    private int rotationVectorSamplePeriod;

    private long boostSampleRateOrientation;
    private long boostSampleRateMove;
    private long boostSampleRateAccelerometer;
    private long boostSampleRateMagnetic;
    private long boostSampleRateGyroscope;
    private long boostSampleRateRotationVector;

    private float boostEpsilonOrientation;
    private float boostEpsilonMove;
    private float boostEpsilonAccelerometer;
    private float boostEpsilonMagnetic;
    private float boostEpsilonGyroscope;
    private float boostEpsilonProximity;
    private float boostEpsilonLight;
    private float boostEpsilonPressure;
    private float boostEpsilonAmbientTemperature;
    private float boostEpsilonStepDetector;
    private float boostEpsilonRotationVector;

    private long boostMillis;

    private long windowMillis;
    private long delayMillis;

    /**
     * Sets enabled or disabled.
     *
     * @param enabled the enabled state
     * @return this instance of Builder
     */
    public Builder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    /**
     * Data collection sampling mode.
     *
     * @param mode the Sampling mode.
     * @return this instance of Builder
     */
    private Builder setSamplingMode(int mode) {
      // This setter is private, so the sampling mode can only be chosen through createPreset.
      samplingMode = mode;

      return this;
    }

    /**
     * Sets Thread Priority. Accepted values are 1, 5 and 10.
     *
     * @param threadPriority the thread priority
     * @return this instance of Builder
     */
    public Builder setThreadPriority(int threadPriority) {
      // Any value outside 1, 5 and 10 throws. The range check happens before assignment, so a
      // rejected call leaves the previous priority in place.
      switch (threadPriority) {
        case 1:
        case 5:
        case 10:
          break;
        default:
          throw new IllegalArgumentException("Illegal thread priority value!");
      }

      this.threadPriority = threadPriority;

      return this;
    }

    /**
     * Sets optional label. Accepted values are -1, 0, 1 and 2; defaults to 0.
     *
     * @param label the label
     * @return this instance of Builder
     */
    public Builder setLabel(int label) {
      // The check runs before assignment, so an invalid label leaves the previous label unchanged.
      switch (label) {
        case -1:
        case 0:
        case 1:
        case 2:
          break;
        default:
          throw new IllegalArgumentException("Illegal label value!");
      }

      this.label = label;

      return this;
    }

    /**
     * Sets which sensors to use for Data collection. Default value is null.
     *
     * @param sensorTypes the sensor types
     * @return this instance of Builder
     */
    public Builder setSensorTypes(SensorType[] sensorTypes) {
      // The array is stored by reference rather than copied. Passing null clears any earlier
      // selection.
      this.sensorTypes = sensorTypes;

      return this;
    }

    /**
     * Sets the maximum collection length for the context data.
     *
     * @param contextSize the context size
     * @return this instance of Builder
     */
    public Builder setContextSize(int contextSize) {
      this.contextSize = contextSize;

      return this;
    }

    /**
     * Each row is {key, value}, e.g. putStringExtra("a", "b") gives {{"a", "b"}}. Row order
     * follows HashMap iteration, which has no guaranteed order. An empty map gives a zero-length
     * array.
     */
    private String[][] toStringArray() {
      String[][] array = new String[stringExtras.size()][2];

      int i = 0;

      for (Map.Entry<String, String> entry : stringExtras.entrySet()) {
        array[i++] = new String[] {entry.getKey(), entry.getValue()};
      }

      return array;
    }

    /**
     * Sets the amount of context data items to track, per each tracking id.
     *
     * @param trackingId the tracking id
     * @param amount a non-negative number
     * @return this instance of Builder
     */
    public Builder setContextTrackAmount(String trackingId, int amount) {
      // Zero is accepted despite the message. Only negatives throw, and they throw before the map
      // changes.
      if (amount < 0) {
        throw new IllegalArgumentException("SensorConfig.Builder -> "
                + "contextTrackAmount() : amount must be a positive number!");
      }

      // A repeated tracking id overwrites its earlier amount.
      contextTrackAmounts.put(trackingId, amount);

      return this;
    }

    /**
     * Sets the timeout per each tracking id.
     *
     * @param trackingId the tracking id
     * @param timeout the timeout
     * @param timeUnit the time unit for the timeout
     * @return this instance of Builder
     */
    public Builder setTimeout(String trackingId, long timeout, TimeUnit timeUnit) {
      // The timeout is stored in milliseconds, e.g. (5, SECONDS) stores 5000. TimeUnit.toMillis
      // saturates at Long.MAX_VALUE instead of overflowing. A repeated id overwrites its earlier
      // timeout.
      timeouts.put(trackingId, timeUnit.toMillis(timeout));

      return this;
    }

    /**
     * Puts an extra string that is passed on with the configuration.
     *
     * @param key identifier key
     * @param value any string
     * @return this instance of Builder
     */
    public Builder putStringExtra(String key, String value) {
      stringExtras.put(key, value);

      return this;
    }

    /**
     * Sets Boost mode duration.
     *
     * @param boostMillis the boost mode duration in milliseconds
     * @return this instance of Builder
     */
    public Builder setBoostMillis(long boostMillis) {
      this.boostMillis = boostMillis;

      return this;
    }

    /**
     * Sets Sample rate of particular sensor in Boost mode.
     *
     * @param eventType the event type
     * @param sampleRate the sample rate
     * @return this instance of Builder
     */
    public Builder setBoostSampleRate(EventType eventType, int sampleRate) {
      // Zero is allowed. The value check runs before the type check, so a negative rate throws
      // even for an unsupported type.
      if (sampleRate < 0) {
        throw new IllegalArgumentException("SensorConfig.Builder -> "
                + "setBoostSampleRate() : illegal value!");
      }

      // Only these six event types have boost rate fields. Any other type throws, and in that case
      // no field changes.
      switch (eventType) {
        case ON_ORIENTATION_CHANGE:
          boostSampleRateOrientation = sampleRate;
          break;
        case ON_MOVE:
          boostSampleRateMove = sampleRate;
          break;
        case ON_ACCELEROMETER:
          boostSampleRateAccelerometer = sampleRate;
          break;
        case ON_MAGNETIC_FIELD:
          boostSampleRateMagnetic = sampleRate;
          break;
        case ON_GYROSCOPE:
          boostSampleRateGyroscope = sampleRate;
          break;
        case ON_GEOMAGNETIC_ROTATION_VECTOR:
          boostSampleRateRotationVector = sampleRate;
          break;
        default:
          throw new IllegalArgumentException("SensorConfig.Builder -> "
                  + "setBoostSampleRate() : type not supported!");
      }

      return this;
    }

    /**
     * Sets Epsilon value for sensor in Boost mode.
     *
     * @param eventType the event type
     * @param boostEpsilon epsilon to filter the changes, must be non-negative
     * @return this instance of Builder
     */
    public Builder setBoostEpsilon(EventType eventType, float boostEpsilon) {
      // The negative check comes first, so a negative value throws even for an unsupported event
      // type.
      if (boostEpsilon < 0) {
        throw new IllegalArgumentException("SensorConfig.Builder -> "
                + "setBoostEpsilon() : value can't be negative number!");
      }

      // This accepts eleven event types, more than the six with sample rates. Any type not listed
      // throws.
      switch (eventType) {
        case ON_ORIENTATION_CHANGE:
          boostEpsilonOrientation = boostEpsilon;
          break;
        case ON_BATTERY_CHANGE:
          boostEpsilonMove = boostEpsilon;
          break;
        case ON_ACCELEROMETER:
          boostEpsilonAccelerometer = boostEpsilon;
          break;
        case ON_MAGNETIC_FIELD:
          boostEpsilonMagnetic = boostEpsilon;
          break;
        case ON_GYROSCOPE:
          boostEpsilonGyroscope = boostEpsilon;
          break;
        case ON_PROXIMITY:
          boostEpsilonProximity = boostEpsilon;
          break;
        case ON_LIGHT:
          boostEpsilonLight = boostEpsilon;
          break;
        case ON_PRESSURE:
          boostEpsilonPressure = boostEpsilon;
          break;
        case ON_AMBIENT_TEMPERATURE:
          boostEpsilonAmbientTemperature = boostEpsilon;
          break;
        case ON_STEP_DETECTOR:
          boostEpsilonStepDetector = boostEpsilon;
          break;
        case ON_GEOMAGNETIC_ROTATION_VECTOR:
          boostEpsilonRotationVector = boostEpsilon;
          break;
        default:
          throw new IllegalArgumentException("SensorConfig.Builder -> "
                  + "setBoostEpsilon() : type not supported!");
      }

      return this;
    }

    /**
     * Sets Debug mode enabled.
     *
     * @param debugEnabled the debug enabled
     * @return this instance of Builder
     */
    public Builder setDebugEnabled(boolean debugEnabled) {
      this.debugEnabled = debugEnabled;

      return this;
    }

    /**
     * Sets Sampling rate of specific sensor.
     *
     * @param eventType type of sensor
     * @param sampleRate sample rate
     * @return this instance of Builder
     */
    public Builder setSamplePeriod(EventType eventType, int sampleRate) {
      // The check rejects negatives only. Large values are accepted here, but SensorConfig
      // multiplies them by 1000 as an int when it reports sample periods.
      if (sampleRate < 0) {
        throw new IllegalArgumentException("SensorConfig.Builder -> "
                + "setSampleRate() : illegal value!");
      }

      switch (eventType) {
        case ON_ORIENTATION_CHANGE:
          samplePeriodOrientation = sampleRate;
          break;
        case ON_MOVE:
          samplePeriodMove = sampleRate;
          break;
        case ON_ACCELEROMETER:
          samplePeriodAccelerometer = sampleRate;
          break;
        case ON_MAGNETIC_FIELD:
          samplePeriodMagnetic = sampleRate;
          break;
        case ON_GYROSCOPE:
          // This Builder field has a different name from the SensorConfig field. build copies it
          // into samplePeriodGyroscope.
          gyroscopeSamplePeriod = sampleRate;
          break;
        case ON_GEOMAGNETIC_ROTATION_VECTOR:
          rotationVectorSamplePeriod = sampleRate;
          break;
        default:
          throw new IllegalArgumentException("SensorConfig.Builder -> "
                  + "setSampleRate() : type not supported!");
      }

      return this;
    }

    /**
     * Sets the window duration.
     *
     * @param windowMillis the window duration
     * @param timeUnit the time unit for the window duration
     * @return this instance of Builder
     */
    public Builder setWindowMillis(long windowMillis, TimeUnit timeUnit) {
      // Despite the parameter name, the value is in timeUnit units. It is converted to
      // milliseconds, e.g. (2, MINUTES) stores 120000.
      this.windowMillis = timeUnit.toMillis(windowMillis);

      return this;
    }

    /**
     * Sets the delay.
     *
     * @param delayMillis the delay
     * @return this instance of Builder
     */
    public Builder setDelayMillis(long delayMillis) {
      // The value is taken as milliseconds with no unit conversion and no range check.
      this.delayMillis = delayMillis;

      return this;
    }

    /**
     * Sets epsilon value for a sensor.
     *
     * @param eventType type of sensor
     * @param epsilon the epsilon, must be non-negative
     * @return this instance of Builder
     */
    public Builder setEpsilon(EventType eventType, float epsilon) {
      // Zero is allowed. Negatives throw before any field changes.
      if (epsilon < 0) {
        throw new IllegalArgumentException("SensorConfig.Builder -> "
                + "setEpsilon() : value can't be negative number!");
      }

      switch (eventType) {
        case ON_ORIENTATION_CHANGE:
          epsilonOrientation = epsilon;
          break;
        case ON_BATTERY_CHANGE:
          epsilonMove = epsilon;
          break;
        case ON_ACCELEROMETER:
          epsilonAccelerometer = epsilon;
          break;
        case ON_MAGNETIC_FIELD:
          epsilonMagnetic = epsilon;
          break;
        case ON_GYROSCOPE:
          epsilonGyroscope = epsilon;
          break;
        case ON_PROXIMITY:
          epsilonProximity = epsilon;
          break;
        case ON_LIGHT:
          epsilonLight = epsilon;
          break;
        case ON_PRESSURE:
          epsilonPressure = epsilon;
          break;
        case ON_AMBIENT_TEMPERATURE:
          epsilonAmbientTemperature = epsilon;
          break;
        case ON_STEP_DETECTOR:
          epsilonStepDetector = epsilon;
          break;
        case ON_GEOMAGNETIC_ROTATION_VECTOR:
          epsilonRotationVector = epsilon;
          break;
        default:
          throw new IllegalArgumentException("SensorConfig.Builder -> "
                  + "setEpsilon() : type not supported!");
      }

      return this;
    }

    /**
     * Creates an empty Builder with enabled = false by default.
     *
     * @see SensorConfig#createPreset(int)
     */
    public Builder() {
    }

    /**
     * Build SensorConfig instance.
     *
     * @return the sensor config
     */
    public SensorConfig build() {
      // Each build gives a new SensorConfig, so one Builder can produce several independent
      // configurations.
      SensorConfig sensorConfig = new SensorConfig();

      sensorConfig.enabled = this.enabled;
      sensorConfig.sensorTypes = this.sensorTypes;
      sensorConfig.contextSize = this.contextSize;
      // The maps are copied, but sensorTypes above is still shared by reference with the Builder
      // and its caller.
      sensorConfig.timeouts = new HashMap<>(this.timeouts);
      sensorConfig.contextTrackAmounts = new HashMap<>(this.contextTrackAmounts);
      // The extras are flattened into a fresh String[][] each time build runs.
      sensorConfig.stringExtras = this.toStringArray();
      sensorConfig.windowMillis = this.windowMillis;
      sensorConfig.delayMillis = this.delayMillis;
      sensorConfig.boostMillis = this.boostMillis;
      sensorConfig.epsilonOrientation = this.epsilonOrientation;
      sensorConfig.epsilonMove = this.epsilonMove;
      sensorConfig.epsilonAccelerometer = this.epsilonAccelerometer;
      sensorConfig.epsilonMagnetic = this.epsilonMagnetic;
      sensorConfig.epsilonGyroscope = this.epsilonGyroscope;
      sensorConfig.epsilonProximity = this.epsilonProximity;
      sensorConfig.epsilonLight = this.epsilonLight;
      sensorConfig.epsilonPressure = this.epsilonPressure;
      sensorConfig.epsilonAmbientTemperature = this.epsilonAmbientTemperature;
      sensorConfig.epsilonStepDetector = this.epsilonStepDetector;
      sensorConfig.epsilonRotationVector = this.epsilonRotationVector;
      sensorConfig.samplePeriodOrientation = this.samplePeriodOrientation;
      sensorConfig.samplePeriodMove = this.samplePeriodMove;
      sensorConfig.samplePeriodAccelerometer = this.samplePeriodAccelerometer;
      sensorConfig.samplePeriodMagnetic = this.samplePeriodMagnetic;
      // This is the one place where the Builder's gyroscopeSamplePeriod feeds the config's
      // samplePeriodGyroscope. Renaming either field means updating this line.
      sensorConfig.samplePeriodGyroscope = this.gyroscopeSamplePeriod;
      sensorConfig.rotationVectorSamplePeriod = this.rotationVectorSamplePeriod;
      sensorConfig.debugEnabled = this.debugEnabled;
      sensorConfig.boostEpsilonOrientation = this.boostEpsilonOrientation;
      sensorConfig.boostEpsilonMove = this.boostEpsilonMove;
      sensorConfig.boostEpsilonAccelerometer = this.boostEpsilonAccelerometer;
      sensorConfig.boostEpsilonMagnetic = this.boostEpsilonMagnetic;
      sensorConfig.boostEpsilonGyroscope = this.boostEpsilonGyroscope;
      sensorConfig.boostEpsilonProximity = this.boostEpsilonProximity;
      sensorConfig.boostEpsilonLight = this.boostEpsilonLight;
      sensorConfig.boostEpsilonPressure = this.boostEpsilonPressure;
      sensorConfig.boostEpsilonAmbientTemperature = this.boostEpsilonAmbientTemperature;
      sensorConfig.boostEpsilonStepDetector = this.boostEpsilonStepDetector;
      sensorConfig.boostEpsilonRotationVector = this.boostEpsilonRotationVector;
      sensorConfig.boostSampleRateMove = this.boostSampleRateMove;
      sensorConfig.boostSampleRateOrientation = this.boostSampleRateOrientation;
      sensorConfig.boostSampleRateAccelerometer = this.boostSampleRateAccelerometer;
      sensorConfig.boostSampleRateMagnetic = this.boostSampleRateMagnetic;
      sensorConfig.boostSampleRateGyroscope = this.boostSampleRateGyroscope;
      sensorConfig.boostSampleRateRotationVector = this.boostSampleRateRotationVector;
      sensorConfig.threadPriority = this.threadPriority;
      sensorConfig.label = this.label;
      sensorConfig.samplingMode = this.samplingMode;

      return sensorConfig;
    }
  }

  /**
   * Private, so every instance comes from Builder.build with all fields assigned there.
   */
  private SensorConfig() {
  }
}
