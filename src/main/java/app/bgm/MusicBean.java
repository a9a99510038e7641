package app.bgm;

import android.text.TextUtils;

import app.entities2.MusicInfo;

/**
 * One piece of background music: from the server's music library (music_id, url, cover img,
 * md5) or scanned from the device (music_id "local", localPath), with its list state.
 */
public class MusicBean {
    public String music_id;
    public String name;
    public String singer;
    public int music_duration;
    public String url;
    public String localPath;
    public String mimeType;
    public String img;
    public String md5;
    public String category_id;
    public String source_type;
    public int bgmType;
    public int type;
    public boolean collected;
    public transient boolean selected;
    public transient boolean downloading;
    public transient boolean playing;

    public MusicBean() {
    }

    /** A note's music as a piece of background music. */
    public MusicBean(MusicInfo info) {
        music_id = info.music_id;
        name = info.name;
        music_duration = info.music_duration;
        url = info.url;
        md5 = info.md5sum;
        bgmType = info.bgmType;
    }

    public String getMusic_id() { return music_id; }
    public void setMusic_id(String music_id) { this.music_id = music_id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSinger() { return singer; }
    public void setSinger(String singer) { this.singer = singer; }
    public int getMusic_duration() { return music_duration; }
    public void setMusic_duration(int music_duration) { this.music_duration = music_duration; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getLocalPath() { return localPath; }
    public void setLocalPath(String localPath) { this.localPath = localPath; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public String getImg() { return img; }
    public int getBgmType() { return bgmType; }
    public int getType() { return type; }
    public boolean isCollected() { return collected; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public boolean isDownloading() { return downloading; }
    public void setDownloading(boolean downloading) { this.downloading = downloading; }
    public boolean isPlaying() { return playing; }
    public void setPlaying(boolean playing) { this.playing = playing; }

    public String md5() { return md5; }

    public String categoryId() { return category_id; }

    public String sourceType() { return source_type; }

    /** The file to play: the downloaded or scanned copy when there is one, else the url. */
    public String fileUrl() {
        return TextUtils.isEmpty(localPath) ? url : localPath;
    }

    /** A scanned track counts only when it has a file and a length. */
    public boolean isValid() {
        return !TextUtils.isEmpty(localPath) && music_duration > 0;
    }
}
