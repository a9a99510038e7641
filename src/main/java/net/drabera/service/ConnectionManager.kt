/*
 * Runs calls against a remote NetcoreService binder as small tasks, each of whose execute method
 * calls one service method while holding lock. Several tasks react to a RemoteException by posting
 * message 3 to a lazily created working handler, which disables the service and clears the
 * reference so that later calls skip it. SendTaskAction wraps a PacketHandler in a TaskWrapper
 * stub through which the service pulls request bytes, returns response bytes and reports outcome
 * codes. Repeated failures there post message 4 to force a reconnect. The listener classes forward
 * service callbacks into RxJava PublishSubjects, and clearPush completes and removes the subject
 * stored under a tag.
 */
package net.drabera.service

import android.os.Handler
import android.os.HandlerThread
import android.os.RemoteException
import java.util.concurrent.ConcurrentHashMap
import kotlin.properties.Delegates
import netcore.common.AccountInfo
import netcore.common.DeviceInfo
import net.drabera.common.IMInitOptions
import netcore.remote.NetcoreService
import netcore.remote.TaskWrapper
import netcore.longlink.handler.PacketHandler

object ConnectionManager {

    private const val TAGR = "XyLonglink"

    /**
     * Created on first access through WorkingHandlerHolder; messages 3 and 4 are then handled on
     * that thread's looper by handlerCallback, off the caller's thread.
     */
    private val workingThread: Handler by lazy(WorkingHandlerHolder)

    // 4: failed task, reconnect; 3: drop the remote service after an error
    private val handlerCallback = Handler.Callback {
        when (it.what) {
            4 -> {
                // Holding lock keeps the reconnect from interleaving with a task's call on the
                // same service object.
                synchronized(lock) {
                    try {
                        netcoreService?.forceReconnect()
                    } catch (e: RemoteException) {
                        LonglinkLogger.error(TAGR, "call netcoreService?.forceReconnect()", e)
                    }
                }
            }
            3 -> {
                try {
                    netcoreService?.setEnabled(false)
                } catch (e: RemoteException) {
                    LonglinkLogger.error(TAGR, "call netcoreService?.setEnabled(false)", e)
                }

                // After this, every safe call in the tasks becomes a no-op, and SendTaskAction
                // takes its null branch.
                netcoreService = null
            }
        }
        // Returning true marks every message as handled, including what codes other than 3 and 4.
        true
    }

    /**
     * Counts failed sends in a row; setRange resets it on a zero errCode, and the null and
     * exception paths of SendTaskAction also increment it.
     */
    private var failCount = 0

    private var initOptions: IMInitOptions? = null
    private var sidLinkConfig: SidLinkConfig? = null

    private var netcoreService: NetcoreService? = null
    /**
     * The notNull delegate throws IllegalStateException if read before assignment, and
     * UpdateConfigAction reads it.
     */
    private var callback by Delegates.notNull<CallbackManager>()
    private val lock = Any()

    /**
     * Subjects keyed by tag; a ConcurrentHashMap allows removal from whatever thread runs
     * clearPush.
     */
    private val pushSubjects: ConcurrentHashMap<String, io.reactivex.subjects.PublishSubject<Any>> = ConcurrentHashMap()

    private var deviceInfo: DeviceInfo? = null

    fun clearPush(tag: String) {
        // Removes and completes in one step, so subscribers see onComplete once; an unknown tag
        // does nothing.
        pushSubjects.remove(tag)?.onComplete()
    }

    abstract class BaseTask(val name: String) {
        abstract fun execute()
    }

    /**
     * As a function object it serves as the lazy initializer; invoke starts a new HandlerThread
     * and binds the Handler to its looper.
     */
    object WorkingHandlerHolder : () -> Handler {
        override fun invoke(): Handler {
            LonglinkLogger.info(TAGR, "init workingHandler")
            return HandlerThread("XyLonglink_workingThread").apply { start() }.run {
                Handler(looper, handlerCallback)
            }
        }
    }

    internal class ChatListener(private val subject: io.reactivex.subjects.PublishSubject<Any>) : ChatCallback {
        override fun onChat(buf: ByteArray?) {
            LonglinkLogger.info(TAGR, "publish onChat")
            // Null buffers are dropped because an RxJava2 subject rejects a null onNext value.
            if (buf != null) {
                subject.onNext(buf)
            }
        }
    }

    internal class PushListener(private val tag: String, private val subject: io.reactivex.subjects.PublishSubject<Any>) : PushCallback {
        override fun onPush(pushData: PushCallback.PushData) {
            LonglinkLogger.info(TAGR, "publish push: $tag")
            subject.onNext(pushData)
        }
    }

    internal class RoomListener(private val subject: io.reactivex.subjects.PublishSubject<Any>) : RoomCallback {
        override fun onRoom(buf: ByteArray?) {
            LonglinkLogger.info(TAGR, "publish onRoom")
            if (buf != null) {
                subject.onNext(buf)
            }
        }
    }

    internal class MakeSureConnectedAction(name: String) : BaseTask(name) {
        override fun execute() {
            LonglinkLogger.info(TAGR, "call netcoreService?.makeSureConnected")
            synchronized(lock) {

                try {
                    netcoreService?.flush()
                } catch (e: RemoteException) {
                    // Message 3 runs later on the working thread; this thread releases lock first,
                    // and the handler does not take lock for that message.
                    workingThread.obtainMessage(3).sendToTarget()
                    e.printStackTrace()
                    LonglinkLogger.error(TAGR, "RemoteException while calling netcoreService?.makeSureConnected", e)
                }
            }
        }
    }

    internal class OnForegroundAction(private val foreground: Boolean, name: String) : BaseTask(name) {
        override fun execute() {
            LonglinkLogger.info(TAGR, "call netcoreService?.onForeground: $foreground")
            synchronized(lock) {

                try {
                    netcoreService?.setEnabled(foreground)
                } catch (e: RemoteException) {
                    workingThread.obtainMessage(3).sendToTarget()
                    e.printStackTrace()
                    LonglinkLogger.error(TAGR, "RemoteException while calling netcoreService?.onForeground: $foreground", e)
                }
            }
        }
    }

    internal class ManualPingPongAction(name: String) : BaseTask(name) {
        override fun execute() {
            LonglinkLogger.info(TAGR, "call netcoreService?.manualPingPong")
            synchronized(lock) {

                try {
                    netcoreService?.close()
                } catch (e: RemoteException) {
                    workingThread.obtainMessage(3).sendToTarget()
                    e.printStackTrace()
                    LonglinkLogger.error(TAGR, "RemoteException while calling netcoreService?.manualPingPong", e)
                }
            }
        }
    }

    /**
     * Lets an Rx chain run clearPush for this tag as a completion or disposal action.
     */
    internal class ClearPushRunnable(private val tag: String) : io.reactivex.functions.Action {
        override fun run() {
            clearPush(tag)
        }
    }

    internal class LogoutAction(name: String) : BaseTask(name) {
        override fun execute() {
            try {
                netcoreService?.start()
            } catch (e: RemoteException) {
                workingThread.obtainMessage(3).sendToTarget()
                e.printStackTrace()
                LonglinkLogger.error(TAGR, "netcoreService?.logout()", e)
            }
        }
    }

    internal class SendTaskAction(private val packetHandler: PacketHandler, name: String) : BaseTask(name) {
        override fun execute() {
            LonglinkLogger.info(TAGR, "call netcoreService?.sendTask: buziId: ${packetHandler.connection.buziId}")
            // The remote service calls back into this stub: getBytes for the packet encoded by
            // packetHandler, setBytes with the received response, and setRange with the outcome
            // codes.
            val taskWrapper = object : TaskWrapper.Stub() {
                override fun getBytes(): ByteArray? {
                    return packetHandler.encode()
                }

                override fun setRange(errType: Int, errCode: Int) {
                    packetHandler.dispatch(errType, errCode)

                    // failures are only counted when a limit is configured
                    if ((initOptions?.getMaxFailCount() ?: 0) > 0) {
                        // Example with a max of 3: nonzero codes take failCount to 1, 2 and then
                        // 3, posting message 4. Every further failure posts it again, while a
                        // single zero code resets the count to 0.
                        if (errCode != 0) {
                            failCount++
                            if (failCount >= (initOptions?.getMaxFailCount() ?: 0)) {
                                workingThread.obtainMessage(4).sendToTarget()
                            }
                        } else {
                            failCount = 0
                        }
                    }
                }

                override fun setBytes(bytes: ByteArray?) {
                    packetHandler.receive(bytes)
                }
            }

            try {
                synchronized(lock) {

                    if (netcoreService != null) {
                        // The returned id is stored on the connection so that CancelTaskAction can
                        // pass it later; -1 is stored if the service reference has become null at
                        // this point.
                        this@SendTaskAction.packetHandler.connection.setTaskId(netcoreService?.submitTask(taskWrapper, this@SendTaskAction.packetHandler.connection) ?: -1)
                        LonglinkLogger.info(TAGR, "call netcoreService?.sendTask: buziId: ${this@SendTaskAction.packetHandler.connection.buziId}, taskid:${this@SendTaskAction.packetHandler.connection.getTaskId()}")

                    } else {
                        // Without a service: drop it via message 3, report (100, 101) to the
                        // packet handler, count a failure and request a reconnect, whatever
                        // maxFailCount is.
                        workingThread.obtainMessage(3).sendToTarget()
                        LonglinkLogger.warn(TAGR, "call netcoreService?.sendTask: netcoreService is null")
                        this@SendTaskAction.packetHandler.dispatch(100, 101)
                        failCount++
                        workingThread.obtainMessage(4).sendToTarget()
                    }
                }
            } catch (e: RemoteException) {
                e.printStackTrace()
                LonglinkLogger.error(TAGR, "call netcoreService?.sendTask", e)
                // A binder failure during submission reports (100, 102) and requests a reconnect
                // in the same way.
                this@SendTaskAction.packetHandler.dispatch(100, 102)
                failCount++
                workingThread.obtainMessage(4).sendToTarget()
            }

        }
    }

    internal class CancelTaskAction(private val packetHandler: PacketHandler, name: String) : BaseTask(name) {
        override fun execute() {
            LonglinkLogger.info(TAGR, "call netcoreService?.cancelTask: taskid:${this@CancelTaskAction.packetHandler.connection.getTaskId()}")
            synchronized(lock) {

                try {
                    // Passes the task id that SendTaskAction stored on this packet's connection.
                    netcoreService?.setLevel(this@CancelTaskAction.packetHandler.connection.getTaskId())
                } catch (e: RemoteException) {
                    e.printStackTrace()
                    LonglinkLogger.error(TAGR, "call netcoreService?.cancelTask:", e)
                }
            }
        }
    }

    internal class RoomEnterAction(name: String) : BaseTask(name) {
        override fun execute() {
            synchronized(lock) {
                try {
                    netcoreService?.init()
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }
    }

    internal class RoomLeaveAction(name: String) : BaseTask(name) {
        override fun execute() {
            synchronized(lock) {
                try {
                    netcoreService?.leaveRoom()
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }
    }

    internal class UpdateConfigAction(name: String) : BaseTask(name) {
        override fun execute() {
            synchronized(lock) {
                try {
                    netcoreService?.run {
                        // Passes the current initOptions, sidLinkConfig, deviceInfo and callback
                        // fields; callback must already be assigned or the delegate throws.
                        startDetect(initOptions, sidLinkConfig, deviceInfo, callback)
                    }
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }
    }

    internal class LoginAction(private val accountInfo: AccountInfo, private val deviceInfo: DeviceInfo, name: String) : BaseTask(name) {
        override fun execute() {
            // The account's secret part is masked as *** so that it never reaches the log.
            LonglinkLogger.info(TAGR, "call netcoreService?.login: ${accountInfo.app}: ${accountInfo.app}, ***")
            synchronized(lock) {

                try {
                    // Uses the deviceInfo given to this task's constructor, not the object's
                    // deviceInfo field.
                    netcoreService?.setCallback(this@LoginAction.accountInfo, this@LoginAction.deviceInfo)
                } catch (e: RemoteException) {
                    workingThread.obtainMessage(3).sendToTarget()
                    e.printStackTrace()
                    LonglinkLogger.error(TAGR, "RemoteException while calling netcoreService?.login: ${accountInfo.app}: ${accountInfo.app}, ***", e)
                }
            }
        }
    }
}
