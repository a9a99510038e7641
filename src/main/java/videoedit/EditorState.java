/*
 * The two states of the video editor, idle and running.
 */
package videoedit;

public enum EditorState {
    IDLE,  // 0
    RUNNING;  // 1
}
