/*
 * Keeps one FileObserver per path under the cache entry's root and turns file events into
 * dirty-flag updates and listener calls on that entry. The init walks the tree and registers an
 * observer for the root and for every file and directory found, but none of them starts until
 * startWatchingAll is called. watchPath adds and starts an observer for a path that is not yet
 * tracked. Each observer joins the event's relative name to its own path, resolves that through
 * the entry, and picks the setDirty value and listener hook by event kind.
 */
package app.disk.cache.monitor

import android.os.FileObserver
import java.io.File
import java.util.Stack
import java.util.concurrent.ConcurrentHashMap
import app.diskcache.entry.DiskCacheEntry

class DiskCacheMonitor(val diskCacheEntry: DiskCacheEntry) {

    val basePath = diskCacheEntry.rootPath

    private val observers = ConcurrentHashMap<String, FileEventObserver>()

    init {
        //create an observer for the base path and every entry below it
        val stack = Stack<String>()
        stack.push(basePath)
        // The explicit stack replaces recursion: each popped path pushes its children, so the tree
        // is visited depth-first.
        while (stack.isNotEmpty()) {
            val path = stack.pop()
            observers[path] = FileEventObserver(diskCacheEntry,path)
            var parentFile = File(path)
            if(parentFile.isDirectory){
                // listFiles can return null, for example on an unreadable directory; the
                // isNullOrEmpty check skips it.
                var fileArray = parentFile.listFiles()
                if(!fileArray.isNullOrEmpty()){
                    fileArray.forEachIndexed { _, file ->
                        if (file.isDirectory && (file.name == "." || file.name == "..")) {

                        }else{
                            stack.push(file.absolutePath)
                        }
                    }
                }
            }
        }

    }

    @Synchronized
    fun watchPath(dir:String?){
        // The check and insert run under the monitor lock, so an already tracked path keeps its
        // existing observer and a null path is ignored.
        if(dir != null && !observers.keys.contains(dir)){
            val observer = FileEventObserver(diskCacheEntry,dir)
            // The init observers wait for startWatchingAll, but this one starts at once.
            observer.startWatching()
            observers[dir] = observer
        }
    }

    @Synchronized
    fun startWatchingAll(){
        observers.values.forEach {
            it.startWatching()
        }
    }

    @Synchronized
    fun stopWatchingAll(){
        observers.values.forEach {
            it.stopWatching()
        }
    }

    internal class FileEventObserver @JvmOverloads constructor(val diskCacheEntry: DiskCacheEntry,
                                     var basePath:String,
                                     mask:Int = DEFAULT_MASK): FileObserver(basePath,mask){
        companion object {
            const val DEFAULT_MASK = CREATE or DELETE or MOVED_FROM or MOVED_TO or CLOSE_WRITE or CLOSE_NOWRITE
        }
        private fun joinPath(subPath:String): String {
            // For basePath "/c/a" and an event name "x", the result is "/c/a/x".
            return StringBuilder(basePath).append(File.separator).append(subPath).toString()
        }
        override fun onEvent(event: Int, path: String?) {
            if(path == null){
                return
            }
            if(diskCacheEntry.isDisabled){
                return
            }
            var resolvedPath = diskCacheEntry.resolvePath(joinPath(path))
            //paths containing spaces are ignored
            if(resolvedPath.contains(" ")){
                return
            }
            event.let {
                // Masking with ALL_EVENTS drops flag bits outside the event set, so a plain event
                // matches its branch.
                when(event and FileObserver.ALL_EVENTS){
                    MOVED_TO, CREATE -> {
                        // The listener gets both the resolved path and the raw joined path.
                        diskCacheEntry.listener?.onMoved(resolvedPath,joinPath(path))
                        diskCacheEntry.setDirty(resolvedPath,true)
                        return
                    }
                    CLOSE_WRITE -> {
                        //clear the dirty flag and call the write-closed hook
                        diskCacheEntry.setDirty(resolvedPath,false)
                        diskCacheEntry.listener?.onWriteClosed(resolvedPath)
                        return
                    }
                    CLOSE_NOWRITE -> {
                        //clear the dirty flag and call the read-closed hook
                        diskCacheEntry.setDirty(resolvedPath,false)
                        diskCacheEntry.listener?.onReadClosed(resolvedPath)
                        return
                    }
                    MOVED_FROM, DELETE -> {
                        diskCacheEntry.setDirty(resolvedPath,false)
                        diskCacheEntry.listener?.onDeleted(resolvedPath)
                        return
                    }
                    else -> return
                }


            }
        }
    }
}
