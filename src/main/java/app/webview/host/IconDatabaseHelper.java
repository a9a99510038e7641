/*
 * Routes icon-database calls to the loaded engine core from SdkEngine, or to the platform
 * WebIconDatabase when there is no engine instance or it isn't loaded. Callers reach it through a
 * lazily made singleton. Each method repeats the loaded check at call time, so open and close can
 * reach different backends if the engine finishes loading between them. requestIcon wraps the
 * caller's IconCallback in whichever listener type the chosen backend expects.
 */
package app.webview.host;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.webkit.WebIconDatabase;

/**
 * icon缓存数据库操作功能
 */
@Deprecated
public class IconDatabaseHelper {

	/**
	 * Created on first use by ensureInstance; the private constructor stops other code from making
	 * more.
	 */
	private static IconDatabaseHelper instance = null;
	
	private IconDatabaseHelper(){}
	
	/**
	 * Synchronized so two threads that both see a null instance can't each build one.
	 */
	private synchronized static IconDatabaseHelper ensureInstance(){
		if(instance == null){
			instance = new IconDatabaseHelper();
		}
		
		return instance;
	}
	
	public static IconDatabaseHelper getInstance(){
		return ensureInstance();
	}
	
	public void removeAllIcons(){
		SdkEngine sdk = SdkEngine.getInstance();
		if(sdk != null && sdk.isLoaded()){
			sdk.getCore().removeAllIcons();
		}else{
			android.webkit.WebIconDatabase.getInstance().removeAllIcons();
		}
	}
	
	public void retainIcon(String url) {
		SdkEngine sdk = SdkEngine.getInstance();
		if(sdk != null && sdk.isLoaded()){
			sdk.getCore().retainIconForPageUrl(url);
		}else{
			android.webkit.WebIconDatabase.getInstance().retainIconForPageUrl(url);
		}
	}

	public void releaseIcon(String url) {
		SdkEngine sdk = SdkEngine.getInstance();
		if(sdk != null && sdk.isLoaded()){
			sdk.getCore().releaseIconForPageUrl(url);
		}else{
			android.webkit.WebIconDatabase.getInstance().releaseIconForPageUrl(url);
		}
	}
	
	public void open(String path) {
		SdkEngine sdk = SdkEngine.getInstance();
		if(sdk != null && sdk.isLoaded()){
			sdk.getCore().openIconDB(path);
		}else{
			android.webkit.WebIconDatabase.getInstance().open(path);
		}
	}

	public void close() {
		SdkEngine sdk = SdkEngine.getInstance();
		if(sdk != null && sdk.isLoaded()){
			sdk.getCore().closeIconDB();
		}else{
			android.webkit.WebIconDatabase.getInstance().close();
		}
	}

	/**
	 * Both anonymous listeners only forward pageUrl and icon to callback unchanged; callback must
	 * not be null, since it is called when the icon arrives.
	 */
	public void requestIcon(String url, final IconCallback callback) {
		SdkEngine sdk = SdkEngine.getInstance();
		if(sdk != null && sdk.isLoaded()){
			sdk.getCore().requestIconForPageUrl(url, new app.webview.engine.api.external.callback.IconReceiver(){
				@Override
				public void onReceivedIcon(
						String pageUrl, Bitmap icon) {
					callback.onIconReceived(pageUrl,icon);
					
				}
			});
		}else{
			android.webkit.WebIconDatabase.getInstance().requestIconForPageUrl(url, new WebIconDatabase.IconListener(){
				@Override
				public void onReceivedIcon(
						String pageUrl, Bitmap icon) {
					callback.onIconReceived(pageUrl, icon);
					
				}
			});
		}
	}
	
	public void bindResolver(ContentResolver cr, String cookieManagerAuthority, final IconCallback callback) {
	}


	@Deprecated
	public static interface IconCallback {
		public void onIconReceived(String url, Bitmap bitmap);
	}
}
