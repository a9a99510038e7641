/*
 * Keeps one shared audio player and drives its playback, adding earpiece and speaker switching
 * through an AudioModeManager. Callers get the instance with peekInstance(), fill it through
 * createBuilder()…build(), then call play(url, listener). play() creates or resets the player,
 * registers proximity switching if a mode listener was set, and prepares asynchronously;
 * onPrepared then seeks to the configured position. Error and buffering events go to listeners
 * held through SoftReference, so they stop arriving once those are collected. pause() stops
 * playback and the sensor, and resume() restarts playback and the sensor only if pause() stopped
 * it.
 */
package tags.audio;

import android.media.AudioManager;
import android.text.TextUtils;

import java.lang.ref.SoftReference;

import com.app.media.player.AudioPlayer;
import com.app.media.player.AudioPlayer.PlayerCompletionListener;
import com.app.media.player.AudioPlayer.PlayerErrorListener;
import com.app.media.player.AudioPlayer.PlayerPreparedListener;
import com.app.media.player.AudioPlayer.PlayerStateListener;
import com.app.media.player.factory.AudioPlayerFactory;
import tags.audio.AudioModeManager.AudioModeListener;

public class MediaPlayerManager implements PlayerErrorListener, PlayerStateListener, PlayerPreparedListener {

	private final static String TAG = "CapaMediaPlayManager";
	/**
	 * Created by peekInstance; build() writes into it directly, so peekInstance must run before a
	 * builder is built.
	 */
	private static MediaPlayerManager instance;
	/**
	 * Static flag set by pause(); resume() acts only while it is set.
	 */
	private static boolean paused = false;
	public static AudioManager audioManager;
	/**播放器 */
	private AudioPlayer mediaPlayer;
	/** 只有当data source真正设置到player上才设置*/
	private String dataSource;
	private int seekPosition;
	private boolean looping;
	/** 播放状态监听软引用 */
	private SoftReference<PlayerStateListener> playbackListener;
	private SoftReference<PlayerErrorListener> errorListener;
	/** 即将播放的资源地址 */
	private String pendingSource;
	private AudioModeManager audioModeManager = new AudioModeManager();
	private AudioModeListener modeListener;
	/**
	 * True only when pause() unregistered the sensor, which tells resume() to register it again;
	 * play() clears it.
	 */
	private boolean hooksPaused = false;
	
	//播放器管理类
	private MediaPlayerManager() {}
	
	public static MediaPlayerManager peekInstance() {
		if(instance == null) {
			synchronized (MediaPlayerManager.class) {
				if(instance == null) {
					instance = new MediaPlayerManager();
				}
			}
		}
		return instance;
	}
	
	public void clearModeListener() {
		this.modeListener = null;
	}
	
	
	/**
	 * Resets the player on any error, then forwards both codes if the error listener is still
	 * reachable.
	 */
	@Override
	public boolean onError(int i, int j) {
		mediaPlayer.reset();
		if (errorListener != null && errorListener.get()!=null) {
			errorListener.get().onError(i, j);
		}
		return false;
	}


	/**
	 * Runs when asynchronous preparation ends; seekPosition is 0 unless the builder set another
	 * value.
	 */
	@Override
	public void onPrepared(){
		//准备完成后跳到指定位置
		mediaPlayer.seekTo(seekPosition);
	}
	
	@Override
	public void onBufferingStart() {
		if (playbackListener!=null && playbackListener.get()!=null) {
			playbackListener.get().onBufferingStart();
		}
		
	}
	
	@Override
	public void onBufferingEnd() {
		if (playbackListener!=null && playbackListener.get()!=null) {
			playbackListener.get().onBufferingEnd();
		}
		
	}

	/**
	 * Returns 0 when there is no player or when the player throws.
	 */
	public long getDuration() {
		if (mediaPlayer != null) {
			try {
				return mediaPlayer.getDuration();
			} catch (Exception e) {
			}
		}
		return 0;
	}

	public String getDataSource() {
		return dataSource;
	}

	public boolean isPlaying() {
		return mediaPlayer != null && mediaPlayer.isPlaying();
	}
	
	public void pause() {
		boolean wasPlaying = isPlaying();
		if (mediaPlayer != null) {
			mediaPlayer.pause();
			paused = true;
		}
		// Checked before pause(), so the sensor is unregistered only if the player was playing;
		// resume() registers it again.
		if(wasPlaying) {
			audioModeManager.unregister();
			hooksPaused = true;
		}
	}
	
	public MediaPlayerManager.MediaPlayerBuilder createBuilder() {
		return new MediaPlayerManager.MediaPlayerBuilder();
	}
	
	/**
	 * build() copies every field onto the shared instance, so a setting left unset overwrites the
	 * previous value with its default, such as seekPosition 0 or a null listener.
	 */
	public static class MediaPlayerBuilder {

		private SoftReference<PlayerErrorListener> errorListener;
		private SoftReference<PlayerStateListener> playbackListener;
		private String dataSource;
		private AudioModeListener modeListener = null;
		private boolean looping = false;
		private int seekPosition = 0;

		public MediaPlayerManager build() {
			instance.modeListener = modeListener;
			instance.looping = looping;
			instance.seekPosition = seekPosition;

			instance.pendingSource = dataSource;
			instance.playbackListener = playbackListener;
			instance.errorListener = errorListener;
			return instance;
		}

		public MediaPlayerManager.MediaPlayerBuilder setLooping(boolean looping) {
			this.looping = looping;
			return this;
		}

		public MediaPlayerManager.MediaPlayerBuilder setSeekPosition(int seekPosition) {
			this.seekPosition = seekPosition;
			return this;
		}

		public MediaPlayerManager.MediaPlayerBuilder setPlaybackListener(SoftReference<PlayerStateListener> playbackListener) {
			this.playbackListener = playbackListener;
			return this;
		}

		public MediaPlayerManager.MediaPlayerBuilder setDataSource(String dataSource) {
			this.dataSource = dataSource;
			return this;
		}

		public MediaPlayerManager.MediaPlayerBuilder setErrorListener(SoftReference<PlayerErrorListener> errorListener) {
			this.errorListener = errorListener;
			return this;
		}

		public MediaPlayerManager.MediaPlayerBuilder setModeListener(AudioModeListener modeListener) {
			this.modeListener = modeListener;
			return this;
		}
	}

	/**
	 * An empty or null url is ignored. Looping is applied on every play, also to an existing
	 * player after its reset.
	 */
	public void play(final String url, final PlayerCompletionListener completionListener) {
		if (TextUtils.isEmpty(url)) {
			return;
		}
		dataSource = url;
		// The first play creates the player and attaches this manager as error, state and prepared
		// listener. Later plays reuse it after reset(), pausing first if it was playing, which
		// also unregisters the sensor.
		if (mediaPlayer == null) {
			mediaPlayer = AudioPlayerFactory.create();
			//设置重复播放
			mediaPlayer.setLooping(looping);
			mediaPlayer.setOnErrorListener(this);
			mediaPlayer.setOnPlayStateListener(this);
			mediaPlayer.setOnPreparedListener(this);
		} else if(mediaPlayer.isPlaying()) {
			pause();
			mediaPlayer.reset();
		} else {
			mediaPlayer.reset();
		}
		mediaPlayer.setLooping(looping);
		// Cleared so a later resume() does not re-register the sensor; registration below now
		// follows the current mode listener.
		hooksPaused = false;
		
		try {
			// With a mode listener the sensor drives switching; without one the sensor is detached
			// and the old listener cleared.
			if(modeListener != null) {
				audioModeManager.register();
				audioModeManager.setModeListener(new AudioModeListener() {
					
					@Override
					public void onModeChanged(boolean speakerMode) {
						if(MediaPlayerManager.this.mediaPlayer == null) {
							return;
						}
						if(speakerMode) {
							MediaPlayerManager.this.mediaPlayer.start();
						} else {
							// Moving to the earpiece restarts the clip from the beginning before
							// telling the caller's listener; moving to the speaker just continues
							// playing.
							MediaPlayerManager.this.mediaPlayer.seekTo(0L);
							MediaPlayerManager.this.mediaPlayer.start();
							//改变界面
							if(MediaPlayerManager.this.modeListener != null) {
								MediaPlayerManager.this.modeListener.onModeChanged(false);
							}
						}
					}
					
					@Override
					public void onBeforeModeChange(boolean speakerMode) {
						
					}
				});
			} else {
				audioModeManager.unregister();
			    audioModeManager.setModeListener(null);
			}
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// A looping clip keeps its sensor registration at completion, since playback goes on.
			mediaPlayer.setOnCompletionListener(new PlayerCompletionListener() {

				@Override
				public void onCompletion() {
					//播放完毕释放监听
					if (!looping) {
						audioModeManager.unregister();
						audioModeManager.setModeListener(null);
					}
					if(completionListener != null) {//通知界面播放完毕
						completionListener.onCompletion();
					}
				}
			});

			// prepareAsync returns at once and onPrepared runs later; an IllegalArgument, Security
			// or IllegalState exception here is only printed, so play() ends without starting.
			mediaPlayer.setDataSource(url);
			mediaPlayer.prepareAsync();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clearing mediaPlayer makes the next play() build a fresh player through the factory and
	 * attach the listeners again; the sensor registration is left as it is.
	 */
	public void release() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			dataSource = null;
			mediaPlayer = null;
		}
	}

	/**
	 * Restarts only after pause() set the flag, and re-registers the sensor only if pause() had
	 * removed it.
	 */
	public void resume() {
		if (mediaPlayer != null && paused) {
			mediaPlayer.start();
			paused = false;
			if(hooksPaused) {
				hooksPaused = false;
				audioModeManager.register();
			}
		}
	}

	public void seekTo(int millis) {
		if (mediaPlayer != null) {
			mediaPlayer.seekTo(millis);
		}
	}

	/**
	 * While locked, sensor readings no longer switch the output.
	 */
	public void setModeLocked(boolean b) {
		audioModeManager.setModeLocked(b);
		
	}

}
