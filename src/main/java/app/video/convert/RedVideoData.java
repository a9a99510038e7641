package app.video.convert;

import java.util.Collections;
import java.util.List;

import app.player.config.PlaybackState;
import player.source.StreamItem;

/**
 * A note's video as a player view takes it: the note and its place in the list, the video's url
 * and streams, its cover, its width-to-height ratio, the position to start from and the file's size
 * in bytes when known (0 when not). A template's
 * example video sets its url and cover as exampleUrl and exampleCover.
 */
public class RedVideoData {
    private int position = -1;
    private String id = "";
    private String extra = "";
    private PlaybackState.Source source;
    private boolean flag;
    private String coverUrl = "";
    private float whRatio;
    private String videoUrl = "";
    private long startPosition;
    private List<StreamItem> streamItems = Collections.emptyList();
    private long fileSize;

    public int getPosition() { return position; }

    public void setPosition(int position) { this.position = position; }

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getExtra() { return extra; }

    public void setExtra(String extra) { this.extra = extra; }

    public PlaybackState.Source getSource() { return source; }

    public void setSource(PlaybackState.Source source) { this.source = source; }

    public boolean getFlag() { return flag; }

    public void setFlag(boolean flag) { this.flag = flag; }

    public String getCoverUrl() { return coverUrl; }

    public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }

    public String getExampleCover() { return coverUrl; }

    public void setExampleCover(String exampleCover) { this.coverUrl = exampleCover; }

    public float getVideoWHRatio() { return whRatio; }

    public void setVideoWHRatio(float whRatio) { this.whRatio = whRatio; }

    public void setWhRatio(float whRatio) { this.whRatio = whRatio; }

    public float getAspectRatio() { return whRatio; }

    public String getVideoUrl() { return videoUrl; }

    public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }

    public String getExampleUrl() { return videoUrl; }

    public void setExampleUrl(String exampleUrl) { this.videoUrl = exampleUrl; }

    public long getStartPosition() { return startPosition; }

    public void setStartPosition(long startPosition) { this.startPosition = startPosition; }

    public List<StreamItem> getStreamItems() { return streamItems; }

    public void setStreamItems(List<StreamItem> streamItems) { this.streamItems = streamItems; }

    public long getFileSize() { return fileSize; }

    public void setFileSize(long fileSize) { this.fileSize = fileSize; }
}
