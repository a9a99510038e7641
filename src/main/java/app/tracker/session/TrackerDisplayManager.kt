/*
 * Singleton that binds to a display service and forwards tracked events to a remote view shown as
 * a floating window. bind or show stores the context and display type and asks for the overlay
 * permission if it is missing; otherwise it binds, and mConnection fills mBound and mTrackerView
 * on connect and then calls showTracker with the stored type. trackEvent builds a TrackerData on
 * one background thread and handles it on the main thread. The event is shown at once when
 * connected, or queued in mTrackers until flushPendingTrackers replays it. release hides the view,
 * unbinds and empties the queue, and a RemoteException from the view is printed rather than
 * thrown.
 */
package app.tracker.session

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import app.tracker.view.FloatPermissionHelper
import app.tracker.view.TrackerData
import app.tracker.view.TrackerView
import com.google.gson.Gson
import com.lorvodex.spider.view.TrackerDisplayService
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.SimpleDateFormat
import java.util.concurrent.Executors

/**
 * The constructor is private, so the only instance is the one reached through getInstance.
 */
class TrackerDisplayManager {
    private var mContext: Context? = null
    /**
     * A single thread builds event records off the main thread, in the order trackEvent is called.
     */
    private val mExecutor = Executors.newSingleThreadExecutor()

    /**
     * Set on connect and cleared on disconnect or release; with a non-null mTrackerView it decides
     * whether an event is shown or queued.
     */
    @Volatile
    private var mBound: kotlin.Boolean = false
    private var mTrackerView: TrackerView? = null
    private var isTrackerShown: kotlin.Boolean = false;
    private var isReleasing: kotlin.Boolean = false
    /**
     * Events waiting for a connection, newest at index 0, so a flush shows them newest first.
     */
    private val mTrackers: kotlin.collections.ArrayList<TrackerData> = ArrayList()
    private var mDisplayType: kotlin.Int = 1

    private val GSON: Gson = Gson();

    /**
     * Nothing happens until bind or show has stored a context, and the event is dropped without
     * notice when the overlay permission is missing.
     */
    fun trackEvent(action: kotlin.String, pageInstance: kotlin.String, content: kotlin.String) {

        if (mContext == null) {
            return;
        }

        val permission: kotlin.Boolean =
                FloatPermissionHelper.getInstance().requestCheck(requireNotNull(mContext) { "the context cannot be null." })
        if (permission) {
            io.reactivex.Observable.create(
                            io.reactivex.ObservableOnSubscribe<TrackerData> { subscriber ->
                                var data = TrackerData("", "", "", "", 1, false, true, "")
                                data.setAction("验证通过\nevent.action:" + action + "\npage.page_instance:" + pageInstance)
                                data.setContent(content)
                                data.setErrorMsg(mEmptyMsg)
                                // The time text uses the default locale's time format and is taken
                                // on the executor thread when the record is built.
                                var df: java.text.DateFormat = SimpleDateFormat.getTimeInstance()
                                data.setTime(df.format(System.currentTimeMillis()))

                                data.setSuccess(true)

                                data.setExtra("")

                                subscriber.onNext(data)


                                subscriber.onComplete()
                            }
                    )
                    .subscribeOn(
                            io.reactivex.schedulers.Schedulers.from(
                                    mExecutor
                            )
                    )
                    .observeOn(
                            AndroidSchedulers.mainThread()
                    )
                    .subscribe(
                            io.reactivex.functions.Consumer<TrackerData> {
                                if (mBound && mTrackerView != null) {
                                    try {
                                        mTrackerView?.show(it)
                                        // The current event is shown before the queued ones, so
                                        // older events appear after it.
                                        flushPendingTrackers()
                                    } catch (e: android.os.RemoteException) {
                                        e.printStackTrace()
                                    }
                                }else{
                                    //服务未连接时缓存到列表头部
                                    mTrackers.add(0, it);
                                    isReleasing = false
                                }
                            },
                            io.reactivex.functions.Consumer<Throwable> {
                                it.printStackTrace()
                                // If building the record fails, a fixed failure record is queued
                                // instead, whatever the connection state.
                                mTrackers.add(0, mErrorTrackerData)
                            }
                    )
        }
    }

    fun hideTracker() {
        if (mBound && mTrackerView != null) {
            // isTrackerShown guards against hiding twice; showTracker sets it again.
            if (isTrackerShown) {
                try {
                    mTrackerView?.hide()
                    isTrackerShown = false;
                } catch (e: android.os.RemoteException) {
                    e.printStackTrace()
                }

            }
        }
    }

    companion object {

        fun getInstance(): TrackerDisplayManager = Holder.INSTANCE
    }

    private object Holder {
        val INSTANCE: TrackerDisplayManager = TrackerDisplayManager()
    }


    fun show(context: android.content.Context) {
        bind(context, 1)
    }

    /**
     * displayType is kept for onServiceConnected, which passes it to showTracker once the binding
     * completes.
     */
    fun bind(context: android.content.Context, displayType: Int) {
        this.mContext = context
        this.mDisplayType = displayType
        //检查权限
        val result: Boolean = FloatPermissionHelper.getInstance().requestCheck(context)
        if (!result) {
            FloatPermissionHelper.getInstance().requestAddFloatWindow(context)
            return
        }

        // No new binding is made while already connected with a view.
        if (!mBound || mTrackerView == null) {
            context.bindService(android.content.Intent(context, TrackerDisplayService::class.java), this.mConnection, android.content.Context.BIND_AUTO_CREATE)
        }
    }

    fun release() {
        //解绑服务
        hideTracker()
        try {
            // unbindService throws IllegalArgumentException when the connection is not bound,
            // which is logged and ignored here.
            this.mContext?.unbindService((this.mConnection))
        } catch (e: IllegalArgumentException) {
            Log.w("TrackerDisplayManager", "service not bound", e)
        }
        // Cleared here because an explicit unbind does not trigger onServiceDisconnected.
        mBound = false
        mTrackers.clear()
    }

    @Throws(RemoteException::class)
    private fun flushPendingTrackers() {
        // The queue is replayed in index order and then cleared, so an exception partway leaves
        // every entry queued for the next flush.
        if (!isReleasing && mTrackers.size > 0) {
            for (i in 0 until mTrackers.size) {
                mTrackerView?.show(mTrackers.get(i))
            }
            mTrackers.clear()
            isReleasing = false
        }
    }

    fun showDefaultTracker() {
        showTracker(1)
    }

    fun showTracker(displayType: Int) {
        if (mBound && mTrackerView != null) {
            // The view is updated only on the first call after a connect or hideTracker, so
            // repeated calls are ignored.
            if(!isTrackerShown){
                try {
                    mTrackerView?.updateProgress(displayType)
                    flushPendingTrackers();
                    isTrackerShown = true;
                } catch (e: android.os.RemoteException) {
                    e.printStackTrace()
                }
            }

        }
    }

    private constructor()

    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName) {
            Log.d("TrackerDisplayManager", "onServiceDisconnected====>")
            mBound = false
            mTrackerView = null
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Log.d("TrackerDisplayManager", "onServiceConnected====>")
            mBound = true
            // Wraps the binder in the view's remote interface, so later calls on it may throw
            // RemoteException.
            mTrackerView = TrackerView.Stub.asInterface(service)
            showTracker(mDisplayType)
        }
    }
    private val POP_FILTER: kotlin.String = "NOT_POP"
    private  val mEmptyMsg: kotlin.String = "No Msg"
    private val mPermissionMsg: kotlin.String = "The sdk does not have the permission to show a floating window."
    /**
     * Record queued by the error path of trackEvent.
     */
    private val mErrorTrackerData = TrackerData("解析失败(请联系后台)", "", "", "", 1, false, false, "")
}
