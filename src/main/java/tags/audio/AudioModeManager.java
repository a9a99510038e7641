/*
 * Switches audio output between loudspeaker and earpiece from proximity sensor readings, and
 * registers a headset plug broadcast receiver alongside it. register() attaches the sensor
 * listener and adds the receiver once. Each sensor event then picks a mode unless modeLocked is
 * set. It calls the listener's onBeforeModeChange, applies the AudioManager settings, calls
 * onModeChanged, and acquires or releases a proximity wake lock. unregister() detaches the sensor,
 * drops the wake lock and removes the receiver if it was added, so each register needs a matching
 * unregister.
 */
package tags.audio;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.PowerManager;
import android.util.Log;

import tags.config.AppContext;

/**
 * 耳机插入，拔出和距离透感相关的管理
 */
public class AudioModeManager {
	/**是否启用模式锁定, true:不允许切换 */
	private boolean modeLocked = false;
	/**
	 * Looked up in the constructor; getDefaultSensor gives null on a device without a proximity
	 * sensor.
	 */
	private Sensor proximitySensor;
	/**
	 * Created lazily by acquireWakeLock and set back to null by releaseWakeLock, so at most one
	 * lock object exists at a time.
	 */
	private PowerManager.WakeLock wakeLock;
	private AudioManager audioManager;
	private SensorManager sensorManager;
	private PowerManager powerManager;
	private HeadsetReceiver headsetReceiver;
	/**
	 * Lets register() add the receiver once and unregister() remove it only when added, since
	 * unregistering a receiver that is not registered throws IllegalArgumentException.
	 */
	private boolean receiverRegistered = false;
	private static final String TAG = "AudioTag";
	public interface AudioModeListener {
		public void onBeforeModeChange(boolean speakerMode);
		public void onModeChanged(boolean speakerMode);
	}
		
	/**
	 * Receives a before and after callback around each switch driven by the sensor; while null,
	 * both are skipped.
	 */
	private AudioModeListener modeListener;//模式监听
	private SensorEventListener sensorListener = new SensorEventListener() {
		
		@Override
		public void onSensorChanged(SensorEvent event) {
			//模式锁定之后，不允许切换
			if(modeLocked) return;
			// Proximity sensors report distance in values[0], which is compared with
			// getMaximumRange(): with a maximum range of 5, a reading of 5 selects the speaker and
			// a reading of 0 selects the earpiece.
			float proximiny = event.values[0];
			Log.d(TAG, "SensorEventListener proximiny : "+proximiny);
			//远离时切换为扬声器模式
			if(proximiny >= proximitySensor.getMaximumRange()) {
				Log.d(TAG, "SensorEventListener 扬声器模式");
				if(modeListener != null) {
					modeListener.onBeforeModeChange(true);
				}
				setAudioMode(true);
				if(modeListener != null) {
					modeListener.onModeChanged(true);
				}
				// The screen no longer needs to be blanked once the phone is away from the face.
				releaseWakeLock();
			} else { //靠近时切换为听筒模式
				Log.d(TAG, "SensorEventListener 听筒模式");
				if(modeListener != null) {
					modeListener.onBeforeModeChange(false);
				}
				setAudioMode(false);
				if(modeListener != null) {
					modeListener.onModeChanged(false);
				}
				// The proximity wake lock lets the system turn the screen off while the earpiece
				// is held to the ear, so cheek contact is not taken as touch input.
				acquireWakeLock();
			}
		}
		
		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) { }
	};
	private void acquireWakeLock() {
		if(wakeLock == null) {
			wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "CapaAudioMode");
		}
		// Checked so repeated near readings do not acquire the same lock again.
		if(!wakeLock.isHeld()) {
			wakeLock.acquire();
		}
	}
	
	private void releaseWakeLock() {
		if(wakeLock != null) {
			// With reference counting off, this single release frees the lock however often it was
			// acquired; clearing the field makes the next acquire build a new lock.
			wakeLock.setReferenceCounted(false);
			wakeLock.release();
			wakeLock = null;
		}
	}
	
	public AudioModeManager() {
		audioManager = (AudioManager) AppContext.LocationService
				.getContext().getSystemService(Context.AUDIO_SERVICE);
		sensorManager = (SensorManager) AppContext.LocationService.getContext().
				 	getSystemService(Context.SENSOR_SERVICE);
		proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
		powerManager = (PowerManager) AppContext.LocationService.getContext().getSystemService(Context.POWER_SERVICE);
		headsetReceiver = new HeadsetReceiver();
	}

	//设置模式 enable： true 为扬声器模式，false 为听筒模式
	private void setAudioMode(boolean enable) {
		//正常模式，也就是扬声器模式
		if(enable) {
			audioManager.setSpeakerphoneOn(true);				
			//喇叭
			audioManager.setMode(AudioManager.MODE_NORMAL);
			// Sets the music stream to its own current volume, so the level is unchanged; flag 0
			// shows no volume UI.
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), 0);
		} else { //听筒模式
			audioManager.setSpeakerphoneOn(false);
			int currentVersion = android.os.Build.VERSION.SDK_INT;
			// From API 21 the earpiece path uses MODE_IN_COMMUNICATION, and older releases use
			// MODE_IN_CALL; both then raise the voice call stream to its maximum.
			if(currentVersion >= 21) {
				audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
				audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),0);
			} else {
				audioManager.setMode(AudioManager.MODE_IN_CALL);
				audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),0);
			}
		}		
	}
	
	/**
	 * The sensor listener is registered on every call, while the headset receiver is added only
	 * once.
	 */
	public void register() {
		if(sensorManager == null || sensorListener == null) {
			return;
		}
		Log.d(TAG, "AudioMode register");
		//注册接近式传感器监听
		sensorManager.registerListener(sensorListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
		if(!receiverRegistered) {
			//注册耳机插拔广播
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_HEADSET_PLUG);
			AppContext.LocationService.getContext().registerReceiver(headsetReceiver, filter);
			receiverRegistered = true;
		}
	}
	
	public void setModeLocked(boolean lock) {
		this.modeLocked = lock;
	}
	
	public void setModeListener(AudioModeListener modeListener) {
		this.modeListener = modeListener;
	}
	
	public void unregister() {
		if(sensorManager == null || sensorListener == null) {
			return;
		}
		Log.d(TAG, "AudioMode unregister");
		sensorManager.unregisterListener(sensorListener);
		// Dropping the wake lock here keeps the screen from staying off after listening stops
		// while the phone is near.
		releaseWakeLock();
		if(receiverRegistered) {
			AppContext.LocationService.getContext().unregisterReceiver(headsetReceiver);
			receiverRegistered = false;
		}
	}

}
