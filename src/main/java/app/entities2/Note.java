/*
 * Holds one feed note as Gson parses it from JSON, and moves it between Android components as a
 * Parcelable. It also works out display values such as the cover URL, card height, image aspect
 * ratio, goods and price text and the like label. Gson fills both public and private fields
 * through the @SerializedName keys, and keys missing from the JSON keep the defaults set by the
 * no-argument constructor. writeToParcel and the Parcel constructor mirror each other field by
 * field after BaseNote handles its own part, so any change to one must be made the same way in the
 * other. Identity comes from getId, which prefers the locally set id1 over the base id, and equals
 * compares only that id.
 */
package app.entities2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import entities.placeholder.AdsInfo;
import entities.card.AggregateCard;
import entities.card.ChannelCard;
import entities.card.LiveInfo;
import entities.card.NoteCard;
import entities.card.SingleCard;
import app.core.entities.PriceFormatter;
import app.text.DecimalText;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Inherits getId, getTitle, getDesc, getImagesList and clone from its supertypes, and BaseNote
 * writes and reads its own parcel section before any Note field.
 */
public class Note extends BaseNote implements Serializable, Parcelable {
    @SerializedName("ui_type")
    public int uiType;
    public int tips;
    @SerializedName("bg_color")
    public String bgColor = "";
    public String link;

    /**
     * Created up front because the Parcel constructor fills it with readTypedList, which writes
     * into an existing list instead of returning a new one.
     */
    @SerializedName("relatedgoods_list")
    public List<GoodsItem> relatedGoodsList = new ArrayList<>();
    /**
     * Width and height default to 0 and travel as plain ints; they are separate from the first
     * image's size, which calculateHeight and the ratio helpers read through getImagesList.
     */
    public int width = 0;
    public int height = 0;

    @SerializedName("is_goods_note")
    public boolean isGoodsNote;
    @SerializedName("dislike_optional")
    public DislikeOption dislikeOptionInfo;
    @SerializedName("goods_info")
    public GoodsInfo goodsInfo;
    @SerializedName("sound_info")
    public SoundInfo soundInfo;
    @SerializedName("long_press_share_info")
    public LongPressShareInfo longPressShareInfo;
    @SerializedName("qq_mini_program_info")
    public MiniProgramInfo qqMiniProgramInfo;
    /**
     * Private and reachable only through getIcon; it has no default, so it stays null unless JSON
     * or a parcel supplies it.
     */
    private AdsIcon icon;

    @SerializedName("debug_info_str")
    public String debugInfo;

    /**
     * Has no key annotation, so Gson maps it under its own field name; both constructors set it to
     * true before any JSON or parcel value arrives.
     */
    private boolean enabled;
    private ArrayList<TagBase> filter_tags;
    /**
     * The hash_tag list holds HashTag objects and is separate from hashTags under hash_tags, which
     * holds TagBase items; each has its own slot in the parcel order.
     */
    @SerializedName("hash_tag")
    public ArrayList<HashTagGroup.HashTag> hashTag;
    @SerializedName("geo_info")
    public PoiItem geoInfo;
    /**
     * geoInfo and tag start as empty objects rather than null, but the Parcel constructor replaces
     * them with whatever was written, null included.
     */
    public TypedItem tag;
    @SerializedName("is_ads")
    public boolean isAd;
    @SerializedName("is_tracking")
    public boolean isAdTracking;
    public String timestamp;
    @SerializedName("is_tracking_upgrade")
    public boolean isTrackingUpgrade;
    /**
     * Both URL lists start empty and travel through the parcel as string lists, so they need the
     * same order in writer and reader.
     */
    @SerializedName("tracking_upgrade_click_url")
    public ArrayList<String> trackingUpgradeClickUrls;
    @SerializedName("tracking_upgrade_impression_url")
    public ArrayList<String> trackingUpgradeImpressiomUrls;
    @SerializedName("ads_info")
    public AdsInfo adsInfo;
    @SerializedName("word_request_id")
    public String wordRequestId;
    public List<QueryItem> queries;
    @Expose
    public String localCoverPath;
    @Expose
    public boolean isFromCache;
    @SerializedName("privacy")
    public Privacy privacy;
    /**
     * A boxed Boolean that defaults to FALSE; it is not written to the parcel, so a copy rebuilt
     * from a parcel always has FALSE.
     */
    public Boolean showHaveSeen;
    @SerializedName("post_timing")
    public boolean postTiming;
    @SerializedName("cooperate_binds")
    public List<Brand> brandList;
    @SerializedName("goods_cooperate")
    public List<GoodsCooperate> goodsCooperateList;
    /**
     * Has no key annotation; both constructors set it to null, and it is parceled as a nullable
     * object.
     */
    public DeleteNoteDialogInfo deleteCooperateNoteDialogInfo;
    public List<TopicBean> topics;
    public ArrayList<AtUserInfo> ats;
    public String video;
    @SerializedName("hash_tags")
    public ArrayList<TagBase> hashTags;
    @SerializedName("show_ad_tips")
    private boolean isShowAdTips;
    /**
     * Gson reads this from cursor_score or from the alternate key cursor; if both keys appear, the
     * one read last wins.
     */
    @SerializedName(alternate = "cursor", value = "cursor_score")
    public String cursorScore;
    @SerializedName("illegal_info")
    public IllegalInfo2 illegalInfo;
    /**
     * Overrides the base id: setId writes here, and getId returns this value whenever it is
     * non-empty, so a null or empty id1 falls back to BaseNote's id.
     */
    private String id1;
    public String name;
    private String time;
    private int comments;
    public boolean inlikes;
    public boolean infavs;
    public boolean isPlay;
    public int likes;
    public boolean hasShow;
    private String imageb;
    private String geo;
    @SerializedName("post_loc")
    private PostLocation postLoc;
    public RecommendInfo recommend;
    public String share_link;
    public String reason;
    @SerializedName("share_info")
    public ShareInfo2 shareInfo;
    @SerializedName("mini_program_info")
    public MiniProgramInfo miniProgramInfo;
    public boolean sticky;
    @SerializedName("desc_html")
    public String descHtml;
    @SerializedName("desc_html_url")
    public String descHtmlUrl;
    @SerializedName("share_count")
    public int shareCount;
    @SerializedName("track_id")
    public String trackId;
    @SerializedName("is_brand")
    public boolean isBrand;
    @SerializedName("is_top_show_eco_officer_note")
    public boolean isTopShowEcoOfficerNote;
    @SerializedName("activity_info")
    public ActivityInfo2 activityInfo;
    @SerializedName("post_time")
    public String postTime;
    @SerializedName("user_sub_title")
    public UserSubTitle userSubTitle;
    @SerializedName("music_info")
    public MusicInfo musicInfo;
    @SerializedName("order_cooperate")
    public OrderCooperate orderCooperate;
    @SerializedName("geo_link")
    public String geoLink;
    @SerializedName("display_title")
    public String displayTitle;
    public ImageBean cover;
    @SerializedName("video_info")
    public Size videoInfo;
    @SerializedName("has_music")
    public boolean hasMusic;
    @SerializedName("red_packet")
    public RedPacket redPacket;
    @SerializedName("model_type")
    public String modelType;
    public String image;
    @SerializedName("view_count")
    public int viewCount;
    /**
     * Parceled as a float and formatted by getPriceStr; it is separate from
     * DisplayGoodsInfo.price, a string that getGoodsInfo uses.
     */
    private float price;
    @SerializedName("display_goods_info")
    public DisplayGoodsInfo displayGoodsInfo;
    @SerializedName("capa_version")
    public String capaVersion;
    @SerializedName("watching_num")
    public int watchingNum;

    /**
     * Writes BaseNote's part first, then every Note field in a fixed order that the Parcel
     * constructor reads back one for one. Booleans go out as a single byte, 1 or 0. Lists go
     * through writeTypedList or writeStringList. Nested objects go through writeParcelable, which
     * records their class so that null is written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first, because Note(Parcel) calls super(parcel) before it reads any Note
        // field.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.relatedGoodsList);
        dest.writeString(this.cursorScore);
        dest.writeParcelable(this.illegalInfo, flags);
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.id1);
        dest.writeString(this.name);
        dest.writeString(this.time);
        dest.writeTypedList(this.filter_tags);
        dest.writeInt(this.comments);
        dest.writeByte(this.inlikes ? (byte) 1 : (byte) 0);
        dest.writeByte(this.infavs ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPlay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.postTiming ? (byte) 1 : (byte) 0);
        // isFromCache goes into the parcel even though a Gson parse leaves it false unless the key
        // is present.
        dest.writeByte(this.isFromCache ? (byte) 1 : (byte) 0);
        dest.writeInt(this.likes);
        dest.writeByte(this.hasShow ? (byte) 1 : (byte) 0);
        dest.writeString(this.imageb);
        dest.writeString(this.geo);
        dest.writeParcelable(this.postLoc, flags);
        dest.writeParcelable(this.recommend, flags);
        dest.writeString(this.share_link);
        dest.writeString(this.link);
        dest.writeString(this.reason);
        dest.writeParcelable(this.shareInfo, flags);
        dest.writeParcelable(this.longPressShareInfo, flags);
        dest.writeParcelable(this.miniProgramInfo, flags);
        dest.writeParcelable(this.qqMiniProgramInfo, flags);
        dest.writeByte(this.sticky ? (byte) 1 : (byte) 0);
        dest.writeString(this.descHtml);
        dest.writeString(this.descHtmlUrl);
        dest.writeInt(this.shareCount);
        dest.writeTypedList(this.hashTag);
        dest.writeString(this.trackId);
        dest.writeParcelable(this.geoInfo, flags);
        dest.writeParcelable(this.tag, flags);
        dest.writeByte(this.isAd ? (byte) 1 : (byte) 0);
        dest.writeString(this.bgColor);
        dest.writeByte(this.isAdTracking ? (byte) 1 : (byte) 0);
        dest.writeString(this.timestamp);

        dest.writeByte(this.isBrand ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTopShowEcoOfficerNote ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.activityInfo, flags);

        dest.writeInt(this.width);
        dest.writeInt(this.height);

        dest.writeString(this.postTime);
        dest.writeParcelable(this.userSubTitle, flags);

        dest.writeByte(this.isTrackingUpgrade ? (byte) 1 : (byte) 0);
        // Pairs with readStringList in the Parcel constructor, which fills the lists already
        // created there.
        dest.writeStringList(this.trackingUpgradeClickUrls);
        dest.writeStringList(this.trackingUpgradeImpressiomUrls);
        dest.writeParcelable(this.musicInfo, flags);
        dest.writeParcelable(adsInfo, flags);
        dest.writeString(this.wordRequestId);
        dest.writeString(localCoverPath);
        dest.writeParcelable(this.privacy, flags);
        dest.writeTypedList(this.brandList);
        dest.writeTypedList(this.goodsCooperateList);
        dest.writeParcelable(this.deleteCooperateNoteDialogInfo, flags);
        dest.writeParcelable(this.orderCooperate, flags);
        dest.writeTypedList(this.topics);
        dest.writeString(this.geoLink);
        dest.writeString(this.displayTitle);
        dest.writeTypedList(this.ats);
        dest.writeParcelable(this.cover, flags);
        dest.writeString(this.video);
        dest.writeParcelable(this.videoInfo, flags);
        dest.writeByte(this.hasMusic ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.redPacket, flags);
        dest.writeString(this.modelType);
        dest.writeString(this.image);
        dest.writeInt(this.tips);
        dest.writeInt(this.viewCount);
        dest.writeTypedList(this.hashTags);
        dest.writeParcelable(this.goodsInfo, flags);
        dest.writeByte(this.isGoodsNote ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.price);
        dest.writeParcelable(this.displayGoodsInfo, flags);
        dest.writeString(this.capaVersion);
        dest.writeByte(this.isShowAdTips ? (byte) 1 : (byte) 0);
        dest.writeString(this.debugInfo);
        dest.writeInt(this.watchingNum);
        dest.writeParcelable(this.icon, flags);
        dest.writeInt(this.uiType);
        dest.writeParcelable(this.dislikeOptionInfo, flags);
        // These five are written last and read last; any of them may be null, which
        // writeParcelable records so the reader restores null.
        dest.writeParcelable(this.live, flags);
        dest.writeParcelable(this.polyCard, flags);
        dest.writeParcelable(this.trailerNote, flags);
        dest.writeParcelable(this.soundInfo, flags);
        dest.writeParcelable(this.badgeInfo, flags);
    }

    /**
     * Sets the values a fresh note starts with. Gson calls this no-argument constructor before
     * applying JSON, so any key missing from the response keeps these values. relatedGoodsList
     * relies on its field initializer here.
     */
    public Note() {
        this.enabled = true;
        this.filter_tags = new ArrayList();
        this.hashTag = new ArrayList();
        this.geoInfo = new PoiItem();
        this.tag = new TypedItem();
        this.isAd = false;
        this.bgColor = "";
        this.isAdTracking = false;
        this.timestamp = "";
        this.width = 0;
        this.height = 0;
        this.isTrackingUpgrade = false;
        this.trackingUpgradeClickUrls = new ArrayList();
        this.trackingUpgradeImpressiomUrls = new ArrayList();
        this.adsInfo = new AdsInfo();
        this.wordRequestId = "";
        this.queries = new ArrayList();
        this.localCoverPath = "";
        this.isFromCache = false;
        this.privacy = new Privacy();
        this.live = new LiveInfo();
        this.polyCard = new SingleCard();
        this.channelCard = new ChannelCard();
        // trailerNote alone among the card fields starts as null, so it stays null unless JSON or
        // a parcel supplies it.
        this.trailerNote = null;
        this.badgeInfo = new BadgeInfo();
        this.showHaveSeen = Boolean.FALSE;
        this.postTiming = false;
        this.brandList = new ArrayList();
        this.goodsCooperateList = new ArrayList();
        this.deleteCooperateNoteDialogInfo = null;
        this.topics = new ArrayList();
        this.ats = new ArrayList();
        this.video = "";
        this.tips = 0;
        this.hashTags = new ArrayList();
        this.isShowAdTips = false;
    }

    /**
     * 0 tells Android that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a new Gson on each call; null or empty input gives null, and malformed JSON throws
     * JsonSyntaxException rather than returning null.
     */
    public static Note fromJson(String str) {
        return (Note) new Gson().fromJson(str, Note.class);
    }

    /**
     * Rebuilds a note written by writeToParcel. BaseNote reads its part first, then the same
     * defaults as the no-argument constructor are applied, then each Note field is read in the
     * writer's exact order. Most defaults are overwritten by these reads; queries, channelCard and
     * showHaveSeen are never read and keep them.
     */
    public Note(Parcel parcel) {
        super(parcel);
        // Lists must exist before readTypedList and readStringList run, because those calls fill a
        // list the caller supplies.
        this.relatedGoodsList = new ArrayList();
        this.enabled = true;
        this.filter_tags = new ArrayList();
        this.hashTag = new ArrayList();
        this.geoInfo = new PoiItem();
        this.tag = new TypedItem();
        this.isAd = false;
        this.bgColor = "";
        this.isAdTracking = false;
        this.timestamp = "";
        this.width = 0;
        this.height = 0;
        this.isTrackingUpgrade = false;
        this.trackingUpgradeClickUrls = new ArrayList();
        this.trackingUpgradeImpressiomUrls = new ArrayList();
        this.adsInfo = new AdsInfo();
        this.wordRequestId = "";
        this.queries = new ArrayList();
        this.localCoverPath = "";
        this.isFromCache = false;
        this.privacy = new Privacy();
        this.live = new LiveInfo();
        this.polyCard = new SingleCard();
        this.channelCard = new ChannelCard();
        this.trailerNote = null;
        this.badgeInfo = new BadgeInfo();
        this.showHaveSeen = Boolean.FALSE;
        this.postTiming = false;

        this.brandList = new ArrayList();
        this.goodsCooperateList = new ArrayList();
        this.deleteCooperateNoteDialogInfo = null;
        this.topics = new ArrayList();
        this.ats = new ArrayList();
        this.video = "";
        this.tips = 0;
        this.hashTags = new ArrayList();
        this.isShowAdTips = false;
        // Reads start here and must mirror writeToParcel line for line; a boolean is true only
        // when its byte equals 1.
        parcel.readTypedList(this.relatedGoodsList, GoodsItem.CREATOR);
        this.cursorScore = parcel.readString();
        this.illegalInfo = (IllegalInfo2) parcel.readParcelable(IllegalInfo2.class.getClassLoader());
        this.enabled = parcel.readByte() == 1;
        this.id1 = parcel.readString();
        this.name = parcel.readString();
        this.time = parcel.readString();
        parcel.readTypedList(this.filter_tags, TagBase.CREATOR);
        this.comments = parcel.readInt();
        this.inlikes = parcel.readByte() == 1;
        this.infavs = parcel.readByte() == 1;
        this.isPlay = parcel.readByte() == 1;
        this.postTiming = parcel.readByte() == 1;
        this.isFromCache = parcel.readByte() == 1;
        this.likes = parcel.readInt();
        this.hasShow = parcel.readByte() == 1;
        this.imageb = parcel.readString();
        this.geo = parcel.readString();
        this.postLoc = (PostLocation) parcel.readParcelable(PostLocation.class.getClassLoader());
        this.recommend = (RecommendInfo) parcel.readParcelable(RecommendInfo.class.getClassLoader());
        this.share_link = parcel.readString();
        this.link = parcel.readString();
        this.reason = parcel.readString();
        this.shareInfo = (ShareInfo2) parcel.readParcelable(ShareInfo2.class.getClassLoader());
        this.longPressShareInfo = (LongPressShareInfo) parcel.readParcelable(LongPressShareInfo.class.getClassLoader());
        this.miniProgramInfo = (MiniProgramInfo) parcel.readParcelable(MiniProgramInfo.class.getClassLoader());
        this.qqMiniProgramInfo = (MiniProgramInfo) parcel.readParcelable(MiniProgramInfo.class.getClassLoader());
        this.sticky = parcel.readByte() == 1;
        this.descHtml = parcel.readString();
        this.descHtmlUrl = parcel.readString();
        this.shareCount = parcel.readInt();
        parcel.readTypedList(this.hashTag, HashTagGroup.HashTag.CREATOR);
        this.trackId = parcel.readString();

        // readParcelable returns null when null was written, so geoInfo and tag can end up null
        // despite the defaults set above.
        this.geoInfo = (PoiItem) parcel.readParcelable(PoiItem.class.getClassLoader());
        this.tag = (TypedItem) parcel.readParcelable(TypedItem.class.getClassLoader());
        this.isAd = parcel.readByte() == 1;
        this.bgColor = parcel.readString();
        this.isAdTracking = parcel.readByte() == 1;
        this.timestamp = parcel.readString();

        this.isBrand = parcel.readByte() == 1;
        this.isTopShowEcoOfficerNote = parcel.readByte() == 1;
        this.activityInfo = (ActivityInfo2) parcel.readParcelable(ActivityInfo2.class.getClassLoader());

        this.width = parcel.readInt();
        this.height = parcel.readInt();

        this.postTime = parcel.readString();
        this.userSubTitle = (UserSubTitle) parcel.readParcelable(UserSubTitle.class.getClassLoader());

        this.isTrackingUpgrade = parcel.readByte() == 1;
        parcel.readStringList(this.trackingUpgradeClickUrls);
        parcel.readStringList(this.trackingUpgradeImpressiomUrls);

        this.musicInfo = parcel.readParcelable(MusicInfo.class.getClassLoader());
        // adsInfo, privacy and the later nested objects take whatever the parcel holds, null
        // included, so the empty objects created above last only until this point.
        this.adsInfo = parcel.readParcelable(AdsInfo.class.getClassLoader());
        wordRequestId = parcel.readString();
        localCoverPath = parcel.readString();
        privacy = parcel.readParcelable(Privacy.class.getClassLoader());

        parcel.readTypedList(this.brandList, Brand.CREATOR);
        parcel.readTypedList(this.goodsCooperateList, GoodsCooperate.CREATOR);
        this.deleteCooperateNoteDialogInfo = parcel.readParcelable(DeleteNoteDialogInfo.class.getClassLoader());
        this.orderCooperate = parcel.readParcelable(OrderCooperate.class.getClassLoader());
        parcel.readTypedList(this.topics, TopicBean.CREATOR);
        this.geoLink = parcel.readString();
        this.displayTitle = parcel.readString();
        parcel.readTypedList(this.ats, AtUserInfo.CREATOR);
        this.cover = parcel.readParcelable(ImageBean.class.getClassLoader());
        this.video = parcel.readString();
        this.videoInfo = parcel.readParcelable(Size.class.getClassLoader());
        this.hasMusic = parcel.readByte() == 1;
        this.redPacket = parcel.readParcelable(RedPacket.class.getClassLoader());
        this.modelType = parcel.readString();
        this.image = parcel.readString();
        this.tips = parcel.readInt();
        this.viewCount = parcel.readInt();
        parcel.readTypedList(this.hashTags, TagBase.CREATOR);
        this.goodsInfo = parcel.readParcelable(GoodsInfo.class.getClassLoader());
        this.isGoodsNote = parcel.readByte() == 1;
        this.price = parcel.readFloat();
        this.displayGoodsInfo = parcel.readParcelable(DisplayGoodsInfo.class.getClassLoader());
        this.capaVersion = parcel.readString();
        this.isShowAdTips = parcel.readByte() == 1 ? true : false;
        this.debugInfo = parcel.readString();
        this.watchingNum = parcel.readInt();
        this.icon = parcel.readParcelable(AdsIcon.class.getClassLoader());
        this.uiType = parcel.readInt();
        this.dislikeOptionInfo = parcel.readParcelable(DislikeOption.class.getClassLoader());
        this.live = parcel.readParcelable(LiveInfo.class.getClassLoader());
        this.polyCard = parcel.readParcelable(AggregateCard.class.getClassLoader());
        this.trailerNote = parcel.readParcelable(NoteCard.class.getClassLoader());
        this.soundInfo = parcel.readParcelable(SoundInfo.class.getClassLoader());
        this.badgeInfo = parcel.readParcelable(BadgeInfo.class.getClassLoader());
    }

    /**
     * Android looks up this static field named CREATOR by reflection to rebuild notes, including
     * notes inside typed lists and inside other objects written with writeParcelable.
     */
    public static final Parcelable.Creator<Note> CREATOR = new Parcelable.Creator<Note>() {
        @Override
        public Note createFromParcel(Parcel parcel) {
            return new Note(parcel);
        }

        @Override
        public Note[] newArray(int size) {
            return new Note[size];
        }
    };

    /**
     * Returns the supertype's clone cast to Note; the cast depends on that clone producing a Note
     * when the receiver is a Note.
     */
    @Override
    @org.jetbrains.annotations.Nullable
    public Object clone() {
        return (Note) super.clone();
    }

    /**
     * Two objects are equal when their getId values match under TextUtils.equals, so two null ids
     * also count as equal. A FeedItem2 with the same id equals this note, while null or any other
     * type does not.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof Note) {
            return TextUtils.equals(getId(), ((Note) obj).getId());
        }
        if (obj instanceof FeedItem2) {
            return TextUtils.equals(getId(), ((FeedItem2) obj).getId());
        }
        return false;
    }


    public int getCommentCount() {
        return this.comments;
    }

    public ArrayList<TagBase> getFilter_tags() {
        return this.filter_tags;
    }

    public String getGeo() {
        return this.geo;
    }

    // Display mode 1 shows the price, mode 2 shows the number of goods
    public String getGoodsInfo() {
        DisplayGoodsInfo displayGoodsInfo = this.displayGoodsInfo;
        String goodsText = "";
        // A null DisplayGoodsInfo, or any mode other than 1 or 2, gives the empty string.
        if (displayGoodsInfo != null) {
            int displayMode = displayGoodsInfo.displayMode;
            if (displayMode == 1) {
                // Mode 1 returns at once: ￥ followed by PriceFormatter's text for the price
                // string, or the empty string when the price is null.
                return displayGoodsInfo.price != null ? "￥" + PriceFormatter.format(this.displayGoodsInfo.price) : goodsText;
            }
            // Mode 2 needs a positive count. With goodsCount 3 the result is "3" joined to a fixed
            // suffix, while a count of 0 or less falls through to the empty string.
            if (displayMode == 2 && displayGoodsInfo.goodsCount > 0) {
                goodsText = this.displayGoodsInfo.goodsCount + "\u4ef6\u5546\u54c1";
            }
        }
        return goodsText;
    }

    public AdsIcon getIcon() {
        return icon;
    }

    @Override
    public String getId() {
        // TextUtils.isEmpty treats null and "" alike, so both fall back to BaseNote's id.
        return TextUtils.isEmpty(this.id1) ? super.getId() : this.id1;
    }

    /**
     * Tries the URL of the first entry in the image list first, then the image field, then an
     * empty string; the last two steps never give null.
     */
    public String getImage() {
        if (getImagesList() != null && getImagesList().size() > 0 && getImagesList().get(0) != null) {
            return getImagesList().get(0).getUrl();
        }
        if (!TextUtils.isEmpty(this.image)) {
            return this.image;
        }
        return "";
    }

    /**
     * Returns the first image only when the list is non-null and non-empty and its first entry is
     * non-null, and null in every other case; unlike getImage it has no fallback to the image
     * field.
     */
    public @androidx.annotation.Nullable
    ImageBean getImageBean() {
        if (getImagesList() != null && getImagesList().size() > 0 && getImagesList().get(0) != null) {
            return getImagesList().get(0);
        }
        return null;
    }

    /**
     * Scales the first image to itemWidth while keeping its aspect ratio, then clamps the height
     * between 0.56 and 1.33 times the width. With no usable first image, or a stored width of
     * zero, it returns itemWidth, which makes a square card.
     */
    public int calculateHeight(int itemWidth) {
        int height;
        int width;
        float limit;
        if (getImagesList() == null || getImagesList().size() <= 0 || getImagesList().get(0) == null
                || getImagesList().get(0).getWidth() == 0)
            return itemWidth;
        width = itemWidth;
        // Multiplies before dividing so that integer division keeps precision: a 1000x2000 image
        // at itemWidth 300 gives 2000*300/1000 = 600.
        height = getImagesList().get(0).getHeight() * width / getImagesList().get(0).getWidth();
        float heighFloat = ((float) height);
        float widthFloat = (float) width;
        limit = 1.33f * widthFloat;
        // Continuing that example, 1.33 * 300 is about 399, so 600 is cut to 399. A 1000x400 image
        // gives 120, which is below 0.56 * 300 = 168, so it is raised to 168.
        if (heighFloat > limit) {
            height = (int) limit;
        } else {
            limit = widthFloat * 0.56f;
            if (heighFloat < limit) {
                height = (int) limit;
            }
        }
        return height;
    }

    /**
     * Width over height of the first image, clamped to the range 0.75 to 1; a missing image or a
     * zero dimension returns 1.
     */
    public float getImageRatio() {
        if (getImagesList() != null && getImagesList().size() > 0 && getImagesList().get(0) != null) {
            if ((getImagesList().get(0).getHeight() != 0)
                    && (getImagesList().get(0).getWidth() != 0)) {
                float ratio = (getImagesList().get(0).getWidth()
                        * 1.0f / getImagesList().get(0).getHeight());
                // For example, 1080x1920 gives 0.5625 and is raised to 0.75, while 1920x1080 gives
                // about 1.78 and is cut to 1.
                if (ratio > 1) {
                    ratio = 1;
                } else if (ratio < 0.75f) {
                    ratio = 0.75f;
                }

                return ratio;

            }
        }
        return 1;
    }

    /**
     * Computes the same width-over-height ratio with a wider range, 0.75 to 1.33, so a landscape
     * image can stay wider than square. For example, 1600x1200 gives about 1.333 and is cut to
     * 1.33. A missing first image returns 1.
     */
    public float getImageRatioV6() {
        if (getImagesList() != null && getImagesList().size() > 0 && getImagesList().get(0) != null) {
            float ratio = getImagesList().get(0).getWidth()
                    * 1.0f / getImagesList().get(0).getHeight();
            if (ratio > 1.33f) {
                ratio = 1.33f;
            } else if (ratio < 0.75f) {
                ratio = 0.75f;
            }
            return ratio;
        }
        return 1;
    }

    /**
     * Shows the like count as digits when it is positive, so 12 becomes "12"; zero or a negative
     * count shows a fixed label instead.
     */
    public String getLikeShowString() {
        if (this.likes > 0) {
            return "" + this.likes;
        }
        return "\u8d5e";
    }

    public int getLikes() {
        return this.likes;
    }

    public MiniProgramInfo getMiniProgramInfo() {
        return this.miniProgramInfo;
    }

    public String getName() {
        return this.name;
    }

    public PostLocation getPostLoc() {
        return this.postLoc;
    }

    /**
     * Rounds price to two decimals with String.format, so 12.5 becomes "12.50", passes that to
     * DecimalText.format, and puts ￥ in front of the result.
     */
    public String getPriceStr() {
        String priceStr = DecimalText.format("" + String.format("%.2f", Float.valueOf(price)));

        return "￥" + priceStr;
    }

    /**
     * A note without recommendation info gives null here instead of throwing.
     */
    public String getRecommendTrackId() {
        return this.recommend != null ? this.recommend.trackId : null;
    }

    public ShareInfo2 getShareInfo() {
        return this.shareInfo;
    }

    /**
     * Falls back to the description when the title is null or empty.
     */
    public String getShowTitle() {
        return TextUtils.isEmpty(getTitle()) ? getDesc() : getTitle();
    }

    public String getTime() {
        return this.time;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public boolean isInfavs() {
        return this.infavs;
    }

    public boolean isInlikes() {
        return this.inlikes;
    }

    /**
     * Reports the show_ad_tips JSON flag, which defaults to false and is parceled as a byte.
     */
    public boolean isShowAdTips() {
        return isShowAdTips;
    }

    /**
     * Keeps only the first image, working in place on the list that getImagesList returns, and
     * clears name; with zero or one image nothing changes, name included. The first entry is saved
     * before clear so that it can be added back.
     */
    public void reduceImagesAndTags() {
        if (getImagesList() != null && getImagesList().size() > 1) {
            ImageBean imageBean = getImagesList().get(0);
            getImagesList().clear();
            getImagesList().add(imageBean);
            name = null;
        }
    }

    public void setCommentCount(int comments) {
        this.comments = comments;
    }

    public void setFilter_tags(ArrayList<TagBase> filterTags) {
        this.filter_tags = filterTags;
    }

    /**
     * Writes only id1, so a later getId returns this value unless it is null or empty, in which
     * case BaseNote's id shows through.
     */
    @Override
    public void setId(String id) {
        this.id1 = id;
    }

    public void setInfavs(boolean infavs) {
        this.infavs = infavs;
    }

    public void setInlikes(boolean inlikes) {
        this.inlikes = inlikes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setMiniProgramInfo(MiniProgramInfo qQMiniProgramInfo) {
        this.miniProgramInfo = qQMiniProgramInfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShareInfo(ShareInfo2 serializableShareInfo) {
        this.shareInfo = serializableShareInfo;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Three strings parceled in the fixed order contractId, itemId, spvId; it has no JSON key
     * annotations, and its only constructor reads from a Parcel.
     */
    public static class ContractItem implements Parcelable {
        public String contractId;

        public String itemId;

        public String spvId;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.contractId);
            dest.writeString(this.itemId);
            dest.writeString(this.spvId);
        }

        public ContractItem(Parcel in) {
            this.contractId = in.readString();
            this.itemId = in.readString();
            this.spvId = in.readString();
        }

        public final static Creator<ContractItem> CREATOR = new Creator<ContractItem>() {
            @Override
            public ContractItem createFromParcel(Parcel source) {
                return new ContractItem(source);
            }

            @Override
            public ContractItem[] newArray(int size) {
                return new ContractItem[size];
            }
        };
    }

    /**
     * Supplies the mode, price string and goods count that getGoodsInfo turns into display text;
     * the parcel order is displayMode, price, goodsCount.
     */
    public static class DisplayGoodsInfo implements Parcelable {
        @SerializedName("display_mode")
        public int displayMode;

        @SerializedName("price")
        public String price;

        @SerializedName("goods_count")
        public int goodsCount;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.displayMode);
            dest.writeString(this.price);
            dest.writeInt(this.goodsCount);
        }

        public DisplayGoodsInfo(Parcel in) {
            this.displayMode = in.readInt();
            this.price = in.readString();
            this.goodsCount = in.readInt();
        }

        public final static Creator<DisplayGoodsInfo> CREATOR = new Creator<DisplayGoodsInfo>() {
            @Override
            public DisplayGoodsInfo createFromParcel(Parcel source) {
                return new DisplayGoodsInfo(source);
            }

            @Override
            public DisplayGoodsInfo[] newArray(int size) {
                return new DisplayGoodsInfo[size];
            }
        };
    }

    /**
     * Holds url and num as private fields, filled by Gson under those names or from the parcel,
     * and exposed only through the two getters.
     */
    public static class AdsIcon implements Parcelable {
        private String url;
        private String num;

        public String getAdsIconUrl() {
            return url;
        }

        public String getAdsIconNum() {
            return num;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeString(num);
        }

        public AdsIcon(Parcel in) {
            url = in.readString();
            num = in.readString();
        }

        public final static Creator<AdsIcon> CREATOR = new Creator<AdsIcon>() {
            @Override
            public AdsIcon createFromParcel(Parcel source) {
                return new AdsIcon(source);
            }

            @Override
            public AdsIcon[] newArray(int size) {
                return new AdsIcon[size];
            }
        };
    }

    /**
     * Maps the JSON keys link, type and desc onto titleLink, titleType and titleDesc, and parcels
     * them in that same order.
     */
    public static class UserSubTitle implements Parcelable {
        @SerializedName("link")
        public String titleLink;
        @SerializedName("type")
        public String titleType;
        @SerializedName("desc")
        public String titleDesc;

        public UserSubTitle(Parcel source) {
            titleLink = source.readString();
            titleType = source.readString();
            titleDesc = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(titleLink);
            dest.writeString(titleType);
            dest.writeString(titleDesc);
        }

        public final static Creator<UserSubTitle> CREATOR = new Creator<UserSubTitle>() {
            @Override
            public UserSubTitle createFromParcel(Parcel source) {
                return new UserSubTitle(source);
            }

            @Override
            public UserSubTitle[] newArray(int size) {
                return new UserSubTitle[size];
            }
        };
    }

    /**
     * Parcels id and then name; OrderCooperate holds one of these as brandAccount.
     */
    public static class BrandAccount implements Parcelable {
        public String id;
        public String name;

        public BrandAccount(Parcel source) {
            id = source.readString();
            name = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
        }

        public final static Creator<BrandAccount> CREATOR = new Creator<BrandAccount>() {
            @Override
            public BrandAccount createFromParcel(Parcel source) {
                return new BrandAccount(source);
            }

            @Override
            public BrandAccount[] newArray(int size) {
                return new BrandAccount[size];
            }
        };
    }

    /**
     * Keeps icon and title private behind getters, and parcels icon first, then title.
     */
    public static class ActivityInfo2 implements Parcelable {
        @SerializedName("icon")
        private String icon;   //活动图标链接
        @SerializedName("title")
        private String title;  //活动名称信息

        public ActivityInfo2(Parcel source) {
            icon = source.readString();
            title = source.readString();
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(icon);
            dest.writeString(title);
        }

        public final static Creator<ActivityInfo2> CREATOR = new Creator<ActivityInfo2>() {
            @Override
            public ActivityInfo2 createFromParcel(Parcel source) {
                return new ActivityInfo2(source);
            }

            @Override
            public ActivityInfo2[] newArray(int size) {
                return new ActivityInfo2[size];
            }
        };
    }

    /**
     * Its no-argument constructor keeps the defaults of 0 and two empty strings; the parcel order
     * is the status, then the hint before publish, then the hint after publish.
     */
    public static final class DeleteNoteDialogInfo implements Parcelable {
        public int orderCooperateStatus = 0;
        public String deleteNoteBeforePublishHint = "";
        public String deleteNoteAfterPublicHint = "";

        public DeleteNoteDialogInfo() {
        }

        public DeleteNoteDialogInfo(Parcel in) {
            this.orderCooperateStatus = in.readInt();
            this.deleteNoteBeforePublishHint = in.readString();
            this.deleteNoteAfterPublicHint = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.orderCooperateStatus);
            dest.writeString(this.deleteNoteBeforePublishHint);
            dest.writeString(this.deleteNoteAfterPublicHint);
        }

        public static final Creator<DeleteNoteDialogInfo> CREATOR = new Creator<DeleteNoteDialogInfo>() {
            @Override
            public DeleteNoteDialogInfo createFromParcel(Parcel source) {
                return new DeleteNoteDialogInfo(source);
            }

            @Override
            public DeleteNoteDialogInfo[] newArray(int size) {
                return new DeleteNoteDialogInfo[size];
            }
        };
    }

    /**
     * Has the same three strings in the same order as ContractItem, but is mapped from
     * contract_id, item_id and spv_id and has a no-argument constructor; Note keeps a list of
     * these in goodsCooperateList.
     */
    public static class GoodsCooperate implements Parcelable {
        @SerializedName("contract_id")
        public String contractId;
        @SerializedName("item_id")
        public String itemId;
        @SerializedName("spv_id")
        public String spvId;

        public GoodsCooperate() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(contractId);
            dest.writeString(itemId);
            dest.writeString(spvId);
        }

        public GoodsCooperate(Parcel source) {
            contractId = source.readString();
            itemId = source.readString();
            spvId = source.readString();
        }

        public final static Creator<GoodsCooperate> CREATOR = new Creator<GoodsCooperate>() {
            @Override
            public GoodsCooperate createFromParcel(Parcel source) {
                return new GoodsCooperate(source);
            }

            @Override
            public GoodsCooperate[] newArray(int size) {
                return new GoodsCooperate[size];
            }
        };
    }

    /**
     * Five strings parceled as id, type, name, imageUrl, link; Note keeps a list of these in
     * brandList, which it writes with writeTypedList.
     */
    public static class Brand implements Parcelable {
        public String id;
        public String type;
        public String name;
        @SerializedName("image_url")
        public String imageUrl;
        public String link;

        public Brand(Parcel source) {
            id = source.readString();
            type = source.readString();
            name = source.readString();
            imageUrl = source.readString();
            link = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(type);
            dest.writeString(name);
            dest.writeString(imageUrl);
            dest.writeString(link);
        }

        public final static Creator<Brand> CREATOR = new Creator<Brand>() {
            @Override
            public Brand createFromParcel(Parcel source) {
                return new Brand(source);
            }

            @Override
            public Brand[] newArray(int size) {
                return new Brand[size];
            }
        };
    }

    /**
     * Parcels orderId, status and desc in that order; the JSON keys order_id and brand_account map
     * onto orderId and brandAccount.
     */
    public static class OrderCooperate implements Parcelable {
        @SerializedName("order_id")
        public String orderId;
        public int status;
        public String desc;
        @SerializedName("brand_account")
        public BrandAccount brandAccount;

        public OrderCooperate(Parcel source) {
            orderId = source.readString();
            status = source.readInt();
            desc = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(orderId);
            dest.writeInt(status);
            dest.writeString(desc);
        }

        public final static Creator<OrderCooperate> CREATOR = new Creator<OrderCooperate>() {
            @Override
            public OrderCooperate createFromParcel(Parcel source) {
                return new OrderCooperate(source);
            }

            @Override
            public OrderCooperate[] newArray(int size) {
                return new OrderCooperate[size];
            }
        };
        public static final int STATUS_SUCCESS = 401;
    }

    /**
     * Copies the id, name, url, md5 and duration from soundInfo into a new MusicInfo and sets its
     * bgm type to 2. soundInfo must be non-null, or the first getter call throws
     * NullPointerException.
     */
    public MusicInfo soundToMusic() {
        MusicInfo musicInfo1 = new MusicInfo();
        musicInfo1.setMusic_id(soundInfo.getSoundId());
        musicInfo1.setName(soundInfo.getName());
        musicInfo1.setBgmType(2);
        musicInfo1.setUrl(soundInfo.getUrl());
        musicInfo1.setMd5sum(soundInfo.getMd5sum());
        musicInfo1.setMusic_duration(soundInfo.getDuration());

        return musicInfo1;
    }

    public static final String NOTE_TYPE_NORMAL = "normal";
    public static final String NOTE_TYPE_MULTI = "multi";

    public static final String NOTE_TYPE_VIDEO = "video";

    /**
     * Declared last, yet both constructors set these fields and the parcel carries them at the end
     * of its order; the constructors' assignments, not these declarations, give the defaults.
     */
    @SerializedName("live")
    public LiveInfo live;
    @SerializedName("single_aggregate_card")
    public SingleCard polyCard;
    @SerializedName("many_aggregate_card")
    public ChannelCard channelCard;
    @SerializedName("note")
    public NoteCard trailerNote;
    @SerializedName("badge_info")
    public BadgeInfo badgeInfo;

}
