/*
 * Describes a user in follow lists: id, nickname, avatar, counts, follow status and official
 * verification fields, with the verification fields mapped from JSON keys by Gson. fromJson builds
 * an instance from a JSON string. The fstatus string drives both getFstatusString, which turns it
 * into a localized label through Resources, and isFollowd and isFans, which test it against the
 * status values. UserListResult wraps a result code and a user list. FollowSummary pairs a User2
 * list with a list of recent FollowUser entries.
 */
package app.entities2;

import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorvodex.top.entities.R;

import java.util.ArrayList;
import java.util.List;

public class FollowUser {

/*
    follows 已经关注了
    none 没有
    fans 粉丝
    both 相互关注
 */
    public static final String NONE="none";
    public static final String FANS="fans";
    public static final String SAME="same";
    public static final String FOLLOWS="follows";
    public static final String BOTH="both";
    /**
     * NOTARGET matches no case in getFstatusString, so it gets an empty label there.
     */
    public static final String NOTARGET="notarget";

    @SerializedName("red_official_verified")
    public boolean redOfficialVerified;

    /**
     * If the JSON lacks this key, the field keeps its initial 0, because the implicit no-arg
     * constructor runs the initializer.
     */
    @SerializedName("red_official_verify_type")
    public int redOfficialVerifyType = 0;

    public int getRedOfficialVerifyType() {
        return redOfficialVerifyType;
    }

    public void setRedOfficialVerifyType(int redOfficialVerifyType) {
        this.redOfficialVerifyType = redOfficialVerifyType;
    }

    private String id;
    private String nickname;
    private String image;
    private int discoverys_total;
    private int fans_total;
    private String fstatus;
    private String rid;
    public int boards_total;

    public int groupId;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    /**
     * A new Gson is created on each call. Malformed JSON makes Gson throw JsonSyntaxException, and
     * empty input returns null.
     */
    public static FollowUser fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, FollowUser.class);
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getDiscoverys_total() {
        return discoverys_total;
    }

    public void setDiscoverys_total(int discoverys_total) {
        this.discoverys_total = discoverys_total;
    }

    public int getFans_total() {
        return fans_total;
    }

    public void setFans_total(int fans_total) {
        this.fans_total = fans_total;
    }

    public String getFstatus() {
        return fstatus;
    }

    /**
     * Maps the status to a string resource. "follows" gives the followed label, "both" gives the
     * mutual label, "fans" and "none" share the index_follow label, and "same" gives the
     * own-account label. Any other value gives "".
     */
    public String getFstatusString(Resources res) {
        // This guard must come before the switch, because a switch on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(fstatus)) {
            return "";
        }

        switch (fstatus) {
            case FOLLOWS:
                return res.getString(R.string.follow_status_followed);
            case BOTH:
                return res.getString(R.string.follow_status_mutual_follow);
            case FANS:
            case NONE:
                return res.getString(R.string.index_follow);
            case SAME:
                return res.getString(R.string.entities_mine);
        }

        return "";
    }

    /**
     * Compares against the same literal values as BOTH and FOLLOWS. Because of this, "both" makes
     * both isFollowd and isFans true.
     */
    public boolean isFollowd() {
        return fstatus != null && (fstatus.equals("both") || fstatus.equals("follows"));
    }

    public boolean isFans() {
        return fstatus != null && (fstatus.equals("both") || fstatus.equals("fans"));
    }

    public void setFstatus(String fstatus) {
        this.fstatus = fstatus;
    }

    /**
     * Exposes only getters; nothing in this class sets its fields.
     */
    public static class UserListResult {

        private int result;
        private ArrayList<FollowUser> data;

        public int getResult() {
            return result;
        }

        public ArrayList<FollowUser> getData() {
            return data;
        }


    }

    /**
     * The two lists hold different element types: myfollow holds User2 and recent holds
     * FollowUser.
     */
    public static class FollowSummary {
        private List<User2> myfollow;
        private List<FollowUser> recent;

        public List<User2> getMyfollow() {
            return myfollow;
        }

        public List<FollowUser> getRecent() {
            return recent;
        }

        public void setMyfollow(List<User2> myfollow) {
            this.myfollow = myfollow;
        }

        public void setRecent(List<FollowUser> recent) {
            this.recent = recent;
        }
    }
}
