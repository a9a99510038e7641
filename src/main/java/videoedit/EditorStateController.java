/*
 * Tracks whether the video editor is running and which path started it, so only that path can stop
 * it. tryStart and stop change the state under lock and notify listeners while still holding it.
 * Listeners live in their own synchronized list, apart from the lock.
 */
package videoedit;

import com.lorvodex.library.videoedit.callback.IXavEditorStateChangedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class EditorStateController {
    /**
     * Guards state and currentPath together.
     */
    private Object lock = new Object();
    private EditorState state = EditorState.IDLE;
    private List<IXavEditorStateChangedListener> listeners = Collections.synchronizedList(new ArrayList());
    private String currentPath = null;

    public void addListener(IXavEditorStateChangedListener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(IXavEditorStateChangedListener listener) {
        this.listeners.remove(listener);
    }

    public boolean hasListeners() {
        return !this.listeners.isEmpty();
    }

    /**
     * Succeeds only from IDLE; a second start, even with the same path, returns false until stop
     * is called.
     */
    public boolean tryStart(String path) {
        synchronized (this.lock) {
            if (this.state == EditorState.IDLE) {
                this.state = EditorState.RUNNING;
                this.currentPath = path;
                notifyListeners();
                return true;
            }
            return false;
        }
    }

    /**
     * Only the caller that started the editor can stop it. The path is compared by value, as in
     * isOwner.
     */
    public boolean stop(String path) {
        synchronized (this.lock) {
            if (this.state != EditorState.RUNNING || !Objects.equals(this.currentPath, path)) {
                return false;
            }
            this.state = EditorState.IDLE;
            this.currentPath = null;
            notifyListeners();
            return true;
        }
    }

    /**
     * Reads state without taking the lock.
     */
    public boolean isRunning() {
        return this.state == EditorState.RUNNING;
    }

    /**
     * Whether the editor runs for this path (the owner that started it), compared by value.
     */
    public boolean isOwner(String path) {
        synchronized (this.lock) {
            return this.state == EditorState.RUNNING && path.equals(this.currentPath);
        }
    }

    /**
     * Iterates over a copy, so a listener can add or remove listeners from inside its own
     * callback. Each listener gets onEditorRunning with the path or onEditorIdle.
     */
    private void notifyListeners() {
        if (this.listeners.isEmpty()) {
            return;
        }
        for (IXavEditorStateChangedListener listener : new ArrayList<>(this.listeners)) {
            if (this.state == EditorState.RUNNING) {
                listener.onEditorRunning(this.currentPath);
            } else {
                listener.onEditorIdle();
            }
        }
    }

    /**
     * Clears the listeners first, then returns to IDLE without notifying anyone.
     */
    public void reset() {
        this.listeners.clear();
        synchronized (this.lock) {
            this.state = EditorState.IDLE;
            this.currentPath = null;
        }
    }
}
