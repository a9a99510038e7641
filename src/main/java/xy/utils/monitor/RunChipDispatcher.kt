/*
 * Groups finished RunChip records into RunChipStats time buckets and logs a ChipLoadCheck once the
 * oldest bucket has aged past the jam window. post only enqueues a Message, and the handler on the
 * LightKits looper unpacks it and runs dispatch, so bucketList changes on that looper's thread.
 */
package xy.utils.monitor

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.util.Vector
import xy.async.log.LightKits
import xy.async.log.logEvent
import xy.async.log.logInfo

/**
 *
 *
 * 统计:
 *
 *   #.  没有或者可以合入[RunChipStats],则
 *
 *      a.有则直接合入
 *
 *      b.否则添加一个新的[RunChipStats]
 *
 *   #.  否则说明可能产生Heavy/Jam
 *
 *      a.还没达到Jam则添加一个新的[RunChipStats]
 *
 *      b.否则向日志提交一个[ChipLoadCheck], 再移除已达到Jam的[RunChipStats], 并添加一个新的[RunChipStats]
 *  */
object RunChipDispatcher {

    private val handler : Handler = ChipHandler(LightKits.getLooper())

    private val bucketList = Vector<RunChipStats>()

    @JvmStatic
    fun post(runChip: RunChip) {
        val msg = handler.obtainMessage()
        msg.data.putParcelable("RunChip" ,runChip)
        handler.sendMessage(msg)
    }

    /**
     *
     * 负责分发统计
     *  */
    class ChipHandler(looper: Looper):Handler(looper){

        @Synchronized
        fun dispatch(rc: RunChip){
            if(bucketList.size <= 0){
                bucketList.add(RunChipStats(rc))
                return
            }

            val last = bucketList.lastElement()
            // The chip merges while it ends no more than 10 whole seconds after the newest bucket
            // began. Otherwise it goes on to the jam check.
            if(!last.isHeavy(rc.endNanos())){
                last.update(rc)
                return
            }

            // The chip is past the heavy window, but the oldest bucket is still within 30 seconds,
            // so a new bucket opens without any report.
            with(bucketList.first().isJam(rc.endNanos())){
                if(!this){
                    bucketList.add(RunChipStats(rc))
                    return
                }
            }

            val chipLoadCheck = ChipLoadCheck(bucketList)

            if(chipLoadCheck.isHeavy() || chipLoadCheck.isJam()){
                this.logEvent("Heavy:${chipLoadCheck.isHeavy()}, Jam:${chipLoadCheck.isJam()}\n${chipLoadCheck}")
            }else{
                this.logInfo(chipLoadCheck.toString())
            }

            // The reported first bucket is dropped no matter what. Then every further leading
            // bucket already more than 30 seconds older than this chip's end is also dropped.
            bucketList.removeElement(bucketList.first())
            while(bucketList.isNotEmpty()){
                val first = bucketList.firstElement()
                if(!first.isJam(rc.endNanos())) break
                bucketList.removeElement(first)
            }

            bucketList.add(RunChipStats(rc))
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            (msg.data.getParcelable("RunChip") as RunChip?)?.let{
                dispatch(it)
            }
        }
    }

}
