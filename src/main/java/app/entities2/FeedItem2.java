/*
 * Holds one feed entry: its link, description, author, like and favourite state, like count, time,
 * id, image data and paging cursor score, with plain accessors. Two entries are matched by id
 * alone, and a Note with the same id also counts as a match. calculateHeight sizes a view from the
 * first image's aspect ratio. The nested FeedItemStats holds like statistics.
 */
package app.entities2;

import android.text.TextUtils;

import java.util.List;

public class FeedItem2 {

    private String link;
    private String desc;
    private UserInfo3 user;
    private String reason;
    private boolean inlikes;
    private boolean infavs;
    private int likes;
    private String time;
    private String id;
    private String imageb;
    private String cursor_score;

    public List<ImageBean> images_list;

    public List<ImageBean> singlerow_images_list;

    /**
     * 列表展示类型，默认为0
     */
    public int view_type = 0;

    public int getView_type() {
        return view_type;
    }

    public void setView_type(int view_type) {
        this.view_type = view_type;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setUser(UserInfo3 user) {
        this.user = user;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setInlikes(boolean inlikes) {
        this.inlikes = inlikes;
    }

    public void setInfavs(boolean infavs) {
        this.infavs = infavs;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageb(String imageb) {
        this.imageb = imageb;
    }

    public String getLink() {
        return link;
    }

    public String getDesc() {
        return desc;
    }

    public UserInfo3 getUser() {
        return user;
    }

    public String getReason() {
        return reason;
    }

    public boolean isInlikes() {
        return inlikes;
    }

    public boolean isInfavs() {
        return infavs;
    }

    public int getLikes() {
        return likes;
    }

    public String getTime() {
        return time;
    }

    public String getId() {
        return id;
    }

    public String getImageb() {
        return imageb;
    }

    public String getCursor_score() {
        return cursor_score;
    }

    public void setCursor_score(String cursor_score) {
        this.cursor_score = cursor_score;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof FeedItem2) {
            // TextUtils.equals treats two null ids as equal, so two items that both lack an id
            // compare equal.
            return TextUtils.equals(getId(), ((FeedItem2) o).getId());
        } else if (o instanceof Note) {
            return TextUtils.equals(getId(), ((Note) o).getId());
        } else {
            return false;
        }
    }

    /**
     * Returns screenWidth scaled by the first image's height-to-width ratio, using integer
     * division that truncates. For example, a width of 1080 and an image of 600×800 give
     * 1080*800/600 = 1440. The result stays at screenWidth (a square) when the list is null or
     * empty, its first element is null, or that image's width is 0.
     */
    public int calculateHeight(int screenWidth) {
        int resHeight = screenWidth;
        if (images_list != null && images_list.size() > 0 && images_list.get(0) != null
                && images_list.get(0).getWidth() != 0) {
            // Multiplying before dividing keeps precision that would be lost if the ratio were
            // truncated first.
            resHeight = screenWidth * images_list.get(0).getHeight() / images_list.get(0).getWidth();
        }

        return resHeight;
    }

    /**
     * Like statistics with a result code, a like count, a like flag and gscore. The data field has
     * this same type, so one instance can carry another nested inside it.
     */
    public class FeedItemStats {

        public int result;
        public FeedItemStats data;

        public int likes;
        public boolean inlikes;
        public int gscore;
    }
}
