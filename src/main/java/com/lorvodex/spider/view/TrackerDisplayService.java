/*
 * Runs as a bound service whose binder passes each remote call on to the DebugInfo obtained for
 * this service. hide and dismiss do the same thing, stopping all display, and onDestroy stops it
 * as well when the service ends.
 */
package com.lorvodex.spider.view;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.tracker.view.DebugInfo;
import app.tracker.view.TrackerData;
import app.tracker.view.TrackerView;

/**
 * Hosts the tracker display: the binder it hands out passes each call to DebugInfo, which arranges
 * the display's windows.
 */
public class TrackerDisplayService extends Service {

    private final TrackerView.Stub binder = new TrackerView.Stub() {
        @Override
        public void updateProgress(int displayType) {
            debugInfo().setDisplayType(displayType);
        }

        @Override
        public void hide() {
            debugInfo().stopAll();
        }

        @Override
        public void show(TrackerData trackerData) {
            debugInfo().updateTrackerData(trackerData);
        }

        @Override
        public void dismiss() {
            debugInfo().stopAll();
        }
    };

    /**
     * Looks DebugInfo up through its companion's obtain on every call instead of holding a
     * reference in a field.
     */
    private DebugInfo debugInfo() {
        return DebugInfo.Companion.obtain(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Stops the display before super.onDestroy runs, while the service is still live as a
        // Context.
        debugInfo().stopAll();
        super.onDestroy();
    }
}
