/*
 * Switches audio output between loudspeaker and earpiece from proximity-sensor readings, and
 * registers a headset-plug receiver alongside the sensor listener. Each sensor event decides near
 * or far, calls the listener's onSpeakerToggled, reroutes audio through setSpeakerOn, calls
 * onModeToggled, then releases or takes a proximity wake lock. State shared across calls is the
 * wake lock, the manual-mode flag that mutes sensor decisions, and the receiverRegistered flag.
 * register() and unregister() are meant to be called in pairs, and unregister() also drops any
 * wake lock still held.
 */
package app.capa.lib.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;

import com.lorvodex.utils.XYUtilsCenter;

import app.log2.AppLog;

/**
 * AudioModeManager
 * 根据距离传感器在扬声器模式与听筒模式之间切换，并监听耳机插拔广播。
 * 需要成对调用 register() / unregister()。
 */
public class AudioModeManager {

  /**
   * Both callbacks get true for loudspeaker and false for earpiece; onSpeakerToggled fires before
   * the audio route changes and onModeToggled after it.
   */
  public interface AudioModeListener {
    void onModeToggled(boolean speakerMode);
    void onSpeakerToggled(boolean speakerMode);
  }

  private AudioManager audioManager;
  private SensorManager sensorManager;
  private android.os.PowerManager.WakeLock wakeLock;
  private android.os.PowerManager powerManager;
  private Sensor proximitySensor;
  /**
   * When true, onSensorChanged returns at once, so the route stays wherever it was last set.
   */
  private boolean manualMode = false;
  private AudioModeListener listener;
  /**
   * Keeps register() from adding the headset receiver twice and unregister() from removing one
   * that is not registered; unregisterReceiver throws for an unknown receiver.
   */
  private boolean receiverRegistered = false;
  private HeadsetPlugReceiver headsetReceiver = new HeadsetPlugReceiver();

  private SensorEventListener sensorListener = new SensorEventListener() {
    public void onSensorChanged(SensorEvent sensorEvent) {
      if (manualMode) return;
      float distance = sensorEvent.values[0];
      AppLog.debugApp("AudioTag","SensorEventListener proximiny : " + distance);
      // Near or far
      if (distance >= proximitySensor.getMaximumRange()) {
        AppLog.debugApp("AudioTag","SensorEventListener 扬声器模式");
        if (listener != null) listener.onSpeakerToggled(true);
        setSpeakerOn(true);
        if (listener != null) listener.onModeToggled(true);
        // Far: drop the screen-off lock so the display comes back.
        releaseWakeLock();
      } else {
        AppLog.debugApp("AudioTag","SensorEventListener 听筒模式");
        if (listener != null) listener.onSpeakerToggled(false);
        setSpeakerOn(false);
        if (listener != null) listener.onModeToggled(false);
        // Near: hold the proximity lock so the screen switches off while something is against it.
        acquireWakeLock();
      }
    }

    public void onAccuracyChanged(Sensor sensor, int i) {}
  };

  @SuppressLint("InvalidWakeLockTag")
  private void acquireWakeLock(){
    // The lock is created lazily and reused; releaseWakeLock sets it to null, so a fresh one is
    // made after every release.
    if (wakeLock == null) {
      wakeLock = powerManager.newWakeLock(android.os.PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "CapaAudioMode");
    }
    // The isHeld check keeps a reference-counted lock from being acquired more than once, which
    // would need the same number of releases.
    if (!wakeLock.isHeld()) wakeLock.acquire();
  }

  private void releaseWakeLock(){
    if (wakeLock != null) {
      // With reference counting off, this single release() frees the lock however many times it
      // was acquired.
      wakeLock.setReferenceCounted(false);
      wakeLock.release();
      wakeLock = null;
    }
  }

  /**
   * getDefaultSensor returns null when the device has no proximity sensor.
   */
  public AudioModeManager() {
    audioManager = (AudioManager) XYUtilsCenter.getApp().getSystemService(Context.AUDIO_SERVICE);
    sensorManager = (SensorManager) XYUtilsCenter.getApp().getSystemService(Context.SENSOR_SERVICE);
    proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
    powerManager = (android.os.PowerManager) XYUtilsCenter.getApp().getSystemService(Context.POWER_SERVICE);
  }

  public void setManualMode(boolean manualMode) {
    this.manualMode = manualMode;
  }

  /**
   * 设置音频模式
   * @param turnOn true为扬声器模式
   */
  private void setSpeakerOn(boolean turnOn){
    if(turnOn){
      audioManager.setSpeakerphoneOn(true);
      // MODE_NORMAL leaves call routing; the volume call writes back the current music volume, so
      // the level is unchanged, and flags 0 shows no volume UI.
      audioManager.setMode(AudioManager.MODE_NORMAL);
      audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC), 0);
    }else{
      audioManager.setSpeakerphoneOn(false);

      // From API 21 the earpiece route uses MODE_IN_COMMUNICATION, below it MODE_IN_CALL; both
      // branches raise the voice-call stream to its maximum.
      if (Build.VERSION.SDK_INT >= 21) {
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL , audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
      } else {
        audioManager.setMode(AudioManager.MODE_IN_CALL);
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL , audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
      }
    }
  }

  public void setListener(AudioModeListener listener) {
    this.listener = listener;
  }

  public void register() {
    // Returns without registering anything if the sensor service is unavailable.
    if (sensorManager == null || sensorListener == null) return;
    AppLog.debugApp("AudioTag", "AudioMode register");
    // The sensor listener is registered on every call, while the headset receiver is added only
    // once until unregister().
    sensorManager.registerListener(sensorListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
    if (!receiverRegistered) {
      IntentFilter iFilter = new IntentFilter();
      iFilter.addAction(Intent.ACTION_HEADSET_PLUG);
      XYUtilsCenter.getApp().registerReceiver(headsetReceiver, iFilter);
      receiverRegistered = true;
    }
  }

  public void unregister() {
    if (sensorManager == null || sensorListener == null) return;
    AppLog.debugApp("AudioTag", "AudioMode unregister");
    sensorManager.unregisterListener(sensorListener);
    // Releasing here keeps the screen from staying off when listening stops while something was
    // near.
    releaseWakeLock();
    if (receiverRegistered) {
      XYUtilsCenter.getApp().unregisterReceiver(headsetReceiver);
      receiverRegistered = false;
    }
  }
}
