/*
 * Keeps one process-wide helper that owns a VideoProxy built on the application context and starts
 * playback through it. playVideo picks the call mode by whether a result handler is given. With
 * one, it first checks that the proxy loads and is available, stores the handler so
 * onActivityResult can forward to it, and has the proxy released when the handler reports done.
 */
package app.webview.host;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.activity.result.ActivityResultHandler;
import app.activity.result.DoneCallback;

public class VideoPlaybackHelper {
	
	private static VideoPlaybackHelper instance = null;

	public ActivityResultHandler listener;
	public VideoProxy videoProxy  = null;
	public Context appContext;

	/**
	 * Only the first context matters; later callers get the same instance, which keeps the
	 * application context rather than an activity.
	 */
	public static synchronized VideoPlaybackHelper getInstance(Context context){
		if(instance == null){
			instance = new VideoPlaybackHelper(context);
		}

		return instance;
	}

	private VideoPlaybackHelper(Context context){
		appContext = context.getApplicationContext();
		videoProxy = new VideoProxy(appContext);
	}

	/**
	 * Results are dropped until playVideo stores a handler; a later call without one leaves the
	 * earlier handler in place.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		if(listener != null){
			listener.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	public void launchVideo(Activity act, int tag) {
		videoProxy.openVideo(act, tag);
	}
	
	/**
	 * 检查视频library是否可用
	 */
	public  boolean checkAvailable() {
		videoProxy.load();
		return videoProxy.isAvailable();
	}

	public DoneCallback stopListener;

	/**
	 * 播放视频
	 */
	public boolean playVideo(String videoUrl, Bundle options, final ActivityResultHandler listener) {
		if(options == null){
			options = new Bundle();
		}
		if(!TextUtils.isEmpty(videoUrl)){
			options.putString("videoUrl", videoUrl);
		}
		if(listener != null){
			videoProxy.load();
			if(!videoProxy.isAvailable()){
				return false;
			}
			this.listener = listener;
			stopListener = new DoneCallback(){
				@Override
				public void onDone() {
					videoProxy.release();
				}
			};
			this.listener.setDoneCallback(stopListener);
			options.putInt("callMode", 3);
		}else{
			options.putInt("callMode", 1);
		}
		// Only in handler mode does this helper receive results; without a handler availability is
		// never checked, yet the method still returns true.
		videoProxy.play(options, listener == null ? null : this);

		return true;
	}

	
}
