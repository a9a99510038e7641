/*
 * Plain data holder with public fields and no behavior.
 */
package tv.danmaku.ijk.media.player;

public class PlayerEvent {
    public long time;
    public long mseekPos;
    public long tcpCount;
    public Object obj;
}
