/*
 * Forwards Android display change events to native code, tagged with the id given at construction.
 * Register subscribes with a handler on the main looper, so callbacks arrive on the main thread;
 * Unregister removes the subscription, and added or removed displays are ignored.
 */
package com.lorvodex.library.videoedit.internal.camera;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class XavAndroidDisplayListener implements DisplayManager.DisplayListener {

    private int m_listenerId = 0;

    /**
     * Private, so no other Java class can create an instance; the id is passed back with each
     * change event.
     */
    private XavAndroidDisplayListener(int listenerId) {
        m_listenerId = listenerId;
    }

    /**
     * Returns false for a null context, a missing display service or a failed registration, and
     * logs only the last case.
     */
    public boolean Register(Context context)
    {
        if(context == null) return false;

        Object dm = context.getSystemService(Context.DISPLAY_SERVICE);
        if(dm==null)return  false;
        DisplayManager displayManager = (DisplayManager) dm;
        try{
            displayManager.registerDisplayListener(this, new Handler(Looper.getMainLooper()));
        }catch (Exception ex){
            Log.e("DisplayListener", ""+ex.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Unlike Register, this does not catch exceptions from unregistering.
     */
    public void Unregister(Context context)
    {
        if(context == null) return;

        Object dm = context.getSystemService(Context.DISPLAY_SERVICE);
        if(dm==null)return ;
        DisplayManager displayManager = (DisplayManager) dm;
        displayManager.unregisterDisplayListener(this);
    }

    @Override
    public void onDisplayAdded(int displayId) {
        // NOP
    }

    @Override
    public void onDisplayRemoved(int displayId) {
        // NOP
    }

    @Override
    public void onDisplayChanged(int displayId) {
        nativeNotifyDisplayChanged(m_listenerId, displayId);
    }

    private static  native void nativeNotifyDisplayChanged(int listener, int displayId);
}
