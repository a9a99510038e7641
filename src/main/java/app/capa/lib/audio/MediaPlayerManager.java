/*
 * Plays one audio URL at a time through a single shared player and ties playback to
 * AudioModeManager, so the proximity sensor can move sound between loudspeaker and earpiece.
 * Callers set up the singleton through Builder (looping, seek position, soft-referenced state and
 * error callbacks, an audio-mode listener), then call play(), which creates or resets the player,
 * registers or drops the audio-mode hooks and starts async preparation. onPrepared seeks to the
 * stored position, while pause() and start() remove and restore the hooks through the hooksPaused
 * flag. Builder.build() writes into the existing instance, so getInstance() has to be called
 * first.
 */
package app.capa.lib.audio;

import android.media.AudioManager;
import android.text.TextUtils;

import java.lang.ref.SoftReference;

import app.media.player.AudioPlayer;
import app.media.player.AudioPlayer.PlayerCompletionListener;
import app.media.player.AudioPlayer.PlayerErrorListener;
import app.media.player.AudioPlayer.PlayerStateListener;
import app.media.player.AudioPlayerFactory;

/**
 * 播放多媒体
 * @support
 * 1. 循环与单次播放
 */

public class MediaPlayerManager  implements AudioPlayer.PlayerErrorListener, AudioPlayer.PlayerStateListener, AudioPlayer.PlayerPreparedListener {
  private static final String TAG = "CapaMediaPlayManager";

  private static MediaPlayerManager instance = null;
  /**
   * Static, set by pause() and cleared by start() and resumeIfPaused().
   */
  private static boolean paused = false;
  public static AudioManager audioManager = null;
  private AudioPlayer mediaPlayer;
  private String currentUrl;
  /**
   * Holds an AudioModeListener: when set, play() registers the proximity hooks and relays each
   * switch to the earpiece through its onModeToggled(false).
   */
  private AudioModeManager.AudioModeListener completionListener = null;
  private boolean looping = false;
  private int seekPosition = 0;
  /**
   * Soft references let these callbacks be collected under memory pressure, so every use checks
   * get() for null first.
   */
  private SoftReference<PlayerStateListener> completionCallbackRef; // 软引用
  private SoftReference<PlayerErrorListener> errorCallbackRef; // 软引用
  private String tag; // 业务对应tag
  private AudioModeManager audioModeManager = new AudioModeManager();
  /**
   * True only while pause() has taken the audio-mode hooks down from a playing player, so start()
   * or resumeIfPaused() know to register them again.
   */
  private boolean hooksPaused = false;

  private MediaPlayerManager() {}

  /**
   * Lazily creates the one shared manager, taking the class lock only while instance is still
   * null.
   */
  public static MediaPlayerManager getInstance() {
    if (instance == null) {
      synchronized (MediaPlayerManager.class) {
        if (instance == null) {
          instance = new MediaPlayerManager();
        }
      }
    }
    return instance;
  }

  public void setManualMode(boolean manualMode) {
    audioModeManager.setManualMode(manualMode);
  }


  public void pause() {
    boolean wasPlaying = isPlaying();
    if (mediaPlayer != null) {
      mediaPlayer.pause();
      // paused is set even if the player was not playing, so a later resumeIfPaused() will still
      // start it.
      paused = true;
    }

    // Checked before the player is told to pause, so the audio-mode hooks are removed only if it
    // was playing.
    if (wasPlaying) {
      audioModeManager.unregister();
      hooksPaused = true;
    }
  }

  public void start() {
    if (mediaPlayer != null) {
      mediaPlayer.start();
      paused = false;
      // Hooks come back only if an earlier pause() removed them.
      resumeHooks();
    }
  }

  /** Registers again the audio-mode hooks that pause() removed. */
  private void resumeHooks() {
    if (hooksPaused) {
      hooksPaused = false;
      audioModeManager.register();
    }
  }

  public void seekTo(int ms) {
    if (mediaPlayer != null) {
      mediaPlayer.seekTo(ms);
    }
  }

  public void resumeIfPaused() {
    // Unlike start(), does nothing unless pause() was the last call to change the paused flag.
    if (mediaPlayer != null && paused) {
      mediaPlayer.start();
      paused = false;
      resumeHooks();
    }
  }

  public void release() {
    if (mediaPlayer != null) {
      mediaPlayer.release();
      // With the player and URL cleared, the next play() creates a new player and attaches this
      // manager's listeners afresh.
      currentUrl = null;
      mediaPlayer = null;
    }
  }

  public String getCurrentUrl() {
    return currentUrl;
  }

  public long getDuration() {
    long position = 0;
    if (mediaPlayer != null) {
      try {
        // Any exception from getDuration() is swallowed, so callers get 0 both with no player and
        // on failure.
        position = mediaPlayer.getDuration();
      } catch (Exception e) {}
    }
    return position;
  }

  public boolean isPlaying() {
    return mediaPlayer != null && mediaPlayer.isPlaying();
  }

  /**
   * 播放指定地址的音频
   * @param completionCallback 播放完成回调
   */
  public void play(String url, PlayerCompletionListener completionCallback) {
    // A null or empty URL is ignored, leaving currentUrl and the player untouched.
    if (TextUtils.isEmpty(url)) return;
    currentUrl = url;
    if (mediaPlayer == null) {
      // A new player gets this manager as its error, state and prepared listener once; a reused
      // player keeps them.
      mediaPlayer = AudioPlayerFactory.create();
      // 是否循环播放，默认单次
      mediaPlayer.setLooping(looping);
      mediaPlayer.setOnErrorListener(this);
      mediaPlayer.setOnStateListener(this);
      mediaPlayer.setOnPreparedListener(this);

    } else {
      if (mediaPlayer.isPlaying()) {
        // Pausing first also unregisters the audio-mode hooks of the track being replaced.
        pause();
        mediaPlayer.reset();
      } else {
        mediaPlayer.reset();
      }
      // Looping is set again on a reused player, picking up any value build() stored since it was
      // created.
      mediaPlayer.setLooping(looping);
    }
    // Cleared so a new track never inherits a pause from the previous one; the hooks are decided
    // afresh just below.
    hooksPaused = false;
    try {
      /**
       * Do AudioMode Listener Register
       */
      if (completionListener != null) {
        // Proximity decisions now reach the anonymous listener below, which drives this player.
        audioModeManager.register();
        audioModeManager.setListener(new AudioModeManager.AudioModeListener() {
          public void onSpeakerToggled(boolean speakerMode) { return; }
          public void onModeToggled(boolean speakerMode) {
            if(mediaPlayer == null) return;
            // Loudspeaker: carry on playing. Earpiece: restart from position 0, then pass false on
            // to the Builder-supplied listener.
            if(speakerMode){
              mediaPlayer.start();
            }else{
              mediaPlayer.seekTo(0);
              mediaPlayer.start();
              if(completionListener !=null)completionListener.onModeToggled(false);
            }
          }
        });
      } else {
        // Without an audio-mode listener, hooks left over from an earlier track are removed.
        audioModeManager.unregister();
        audioModeManager.setListener(null);
      }
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      // A new completion listener is set on each play(), capturing this call's callback.
      mediaPlayer.setOnCompletionListener(new PlayerCompletionListener() {
        public void onCompletion() {
          // While looping, the hooks stay registered across completions; a single play removes
          // them once it finishes.
          if (!looping) {
            audioModeManager.unregister();
            audioModeManager.setListener(null);
          }
          PlayerCompletionListener callback = completionCallback;
          if (callback != null) {
            callback.onCompletion();
          }
        }
      });
      mediaPlayer.setDataSource(url);
      // Preparation is asynchronous; onPrepared then seeks to seekPosition.
      mediaPlayer.prepareAsync();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    } catch (SecurityException e) {
      e.printStackTrace();
    } catch (IllegalStateException e) {
      e.printStackTrace();
    }
  }

  // 错误事件回调
  @Override
  public boolean onError(int what,
      int extra) {
    // 重置播放器
    mediaPlayer.reset();
    // The caller's error callback runs only after the reset, and only while its soft reference
    // still holds a listener.
    if (errorCallbackRef != null && errorCallbackRef.get() != null) {
      errorCallbackRef.get().onError(what, extra);
    }
    return false;
  }

  @Override
  public void onPlayStart() {
    // Both state callbacks are forwarded only while the soft reference still holds a listener.
    if (completionCallbackRef != null && completionCallbackRef.get() != null) {
      completionCallbackRef.get().onPlayStart();
    }
  }

  // 监听准备回调
  @Override
  public void onPrepared() {
    // Applies the Builder's seek position to every prepared track; with the default 0 this is the
    // start.
    mediaPlayer.seekTo(seekPosition);
  }

  @Override
  public void onPlayStop() {
    if (completionCallbackRef != null && completionCallbackRef.get() != null) {
      completionCallbackRef.get().onPlayStop();
    }
  }

  /**
   * Keeps settings in its own fields and copies all of them onto the singleton in build(), so
   * unset fields overwrite earlier values with defaults: a build() without setLooping turns
   * looping off.
   */
  public static class Builder {

    private AudioModeManager.AudioModeListener completionListener = null;
    private boolean looping = false;
    private int seekPosition = 0;
    private SoftReference<PlayerStateListener> completionRef;
    private SoftReference<PlayerErrorListener> errorRef;
    private String url; // 业务对应tag

    public Builder setCompletionListener(AudioModeManager.AudioModeListener completionListener) {
      this.completionListener = completionListener;
      return this;
    }

    public Builder setLooping(boolean looping) {
      this.looping = looping;
      return this;
    }

    public Builder setSeekPosition(int seekPosition) {
      this.seekPosition = seekPosition;
      return this;
    }

    public Builder setCompletionRef(SoftReference<PlayerStateListener> completionRef) {
      this.completionRef = completionRef;
      return this;
    }

    public Builder setUrl(String url) {
      this.url = url;
      return this;
    }

    public Builder setErrorRef(SoftReference<PlayerErrorListener> errorRef) {
      this.errorRef = errorRef;
      return this;
    }

    public MediaPlayerManager build() {
      // Writes into the existing singleton instead of creating a manager, so getInstance() must
      // have run before build().
      MediaPlayerManager _internal = instance;
      _internal.completionListener = this.completionListener;
      _internal.looping = this.looping;
      _internal.seekPosition = this.seekPosition;
      // The Builder's url ends up in tag, not currentUrl; play() still needs the URL passed to it.
      _internal.tag = this.url;
      _internal.completionCallbackRef = this.completionRef;
      _internal.errorCallbackRef = this.errorRef;
      return _internal;
    }
  }

  /**
   * Each call returns a fresh Builder holding default values.
   */
  public Builder newBuilder() {
    return new Builder();
  }

  public void clearCompletionListener() {
   // Only drops the reference: hooks already registered by play() keep driving the player until
   // completion, pause() or the next play(), but stop forwarding to this listener.
   completionListener = null;
  }

}
