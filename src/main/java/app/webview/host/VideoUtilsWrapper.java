/*
 * Calls two video utilities on a proxy class that the bridge creates and invokes by name, building
 * a new proxy for every call.
 */
package app.webview.host;

import android.content.Context;

public class VideoUtilsWrapper {

	private app.webview.engine.api.external.ReflectionBridge bridge = null;
	public VideoUtilsWrapper(app.webview.engine.api.external.ReflectionBridge bridge){
		this.bridge = bridge;
	}
	
	/**
	 * Returns empty when the bridge, the proxy or the result is null; otherwise the result's
	 * string form, so an Integer 2 gives "2".
	 */
	public String getDecodeType(Context ctx){
		if(bridge == null){
			return "";
		}
		Object mProxy = bridge.newInstance("com.tencent.tbs.utils.TbsVideoUtilsProxy", new Class[]{});
		if(mProxy == null){
			return "";
		}
		Object result = bridge.invokeMethod(mProxy, "com.tencent.tbs.utils.TbsVideoUtilsProxy", "getCurWDPDecodeType", new Class[]{Context.class}, ctx);
		if(result != null){
			return String.valueOf(result);
		}
		return "";
	}

	/**
	 * Does nothing without a bridge or a proxy, and ignores whatever the invoked method returns.
	 */
	public void clearVideoCache(Context ctx, String path){
		if(bridge == null){
			return;
		}
		Object mProxy = bridge.newInstance("com.tencent.tbs.utils.TbsVideoUtilsProxy", new Class[]{});
		if(mProxy == null){
			return;
		}
		bridge.invokeMethod(mProxy, "com.tencent.tbs.utils.TbsVideoUtilsProxy", "deleteVideoCache", new Class[]{Context.class, String.class}, ctx, path);
	}


}
