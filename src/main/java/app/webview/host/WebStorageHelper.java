/*
 * Forwards web-storage operations on origins to the loaded engine core from SdkEngine, or to the
 * platform WebStorage when there is no engine instance or it isn't loaded. The check runs on every
 * call, so successive calls can reach different stores. Queries are asynchronous: the caller's
 * ResultCallback goes to the chosen backend as is, and answers come back through it.
 */
package app.webview.host;

import android.webkit.WebStorage;

import java.util.Map;

/**
 * WebStroage功能
 *
 */
public class WebStorageHelper {
	
	@Deprecated
	public static interface QuotaCallback{
		public abstract void onQuotaReceived(long quota);
	}
	
	private static WebStorageHelper instance = null;

	/**
	 * Synchronized lazy creation so that concurrent first calls share one instance.
	 */
	private static synchronized WebStorageHelper ensureInstance(){
		if(instance == null){
			instance = new WebStorageHelper();
		}
		
		return instance;
	}

	public static WebStorageHelper getInstance(){
		return ensureInstance();
	}

	public void deleteOrigin(String url) {
		SdkEngine sdk = SdkEngine.getInstance();
		if (sdk != null && sdk.isLoaded()) {
			sdk.getCore().deleteWebStorageOrigin(url);
		} else {
			android.webkit.WebStorage.getInstance().deleteOrigin(url);
		}
	}

	/**
	 * Unlike the icon helper, no adapter is built here; the same callback object must suit both
	 * the engine call and WebStorage.getOrigins.
	 */
	public void getOrigins(final ResultCallback<Map> callback) {
		SdkEngine sdk = SdkEngine.getInstance();
		if (sdk != null && sdk.isLoaded()) {
			sdk.getCore().getWebStorageOrigins(callback);
		} else {
			android.webkit.WebStorage.getInstance().getOrigins(callback);
		}
	}

	public void getQuotaForOrigin(String url, final ResultCallback<Long> callback) {
		SdkEngine sdk = SdkEngine.getInstance();
		if (sdk != null && sdk.isLoaded()) {
			sdk.getCore().getWebStorageQuota(url, callback);
		} else {
			android.webkit.WebStorage.getInstance().getQuotaForOrigin(url, callback);
		}
	}

	public void getUsageForOrigin(String origin, final ResultCallback<Long> callback) {
		SdkEngine sdk = SdkEngine.getInstance();
		if (sdk != null && sdk.isLoaded()) {
			sdk.getCore().getWebStorageUsage(origin, callback);
		} else {
			android.webkit.WebStorage.getInstance().getUsageForOrigin(origin, callback);
		}
	}

	public void deleteAllData() {
		SdkEngine sdk = SdkEngine.getInstance();
		if (sdk != null && sdk.isLoaded()) {
			sdk.getCore().deleteAllWebStorageData();
		} else {
			android.webkit.WebStorage.getInstance().deleteAllData();
		}
	}

	@Deprecated
	public void setQuotaForOrigin(String origin, long quota) {
		SdkEngine sdk = SdkEngine.getInstance();
		if (sdk != null && sdk.isLoaded()) {
			sdk.getCore().setWebStorageQuota(origin, quota);
		} else {
			android.webkit.WebStorage.getInstance().setQuotaForOrigin(origin, quota);
		}
	}
	
}
