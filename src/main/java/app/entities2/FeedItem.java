/*
 * Feed card model that Gson fills from JSON or convertFromNoteItemBean fills from a Note, and that
 * moves between Android components as a Parcelable. calculateHeight turns the first image's size
 * into a display height for a given column width. equals matches both FeedItem and Note by id.
 * writeToParcel and the Parcel constructor form one pair that must keep the same field order,
 * because a Parcel is read back by position.
 */
package app.entities2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedItem implements Parcelable {

  private String cursor_score;
  private String id;
  private UserInfo3 user;
  private String desc;
  private String time;
  private boolean inlikes;
  private boolean infavs;
  private int likes;
  private String imageb;
  /**
   * Bound to the JSON key is_ads, and also copied from Note.isAd in convertFromNoteItemBean.
   */
  @SerializedName("is_ads") public boolean isAd = false;
  private String link;
  private String reason;

  public FeedItem() {
  }

  /**
   * Scales the first image's height to the given width, keeping its aspect ratio. With a null
   * list, an empty list or a null first image, the result is simply width, which gives a square
   * cell.
   */
  public int calculateHeight(int width) {
    if (images_list != null && images_list.size() > 0 && images_list.get(0) != null) {
      int w = images_list.get(0).getWidth();
      int h = images_list.get(0).getHeight();

      // Multiplies before dividing, so integer rounding happens once: width 540 with a 1080x1440
      // image gives 540 * 1440 / 1080 = 720. A zero image width returns width instead of dividing
      // by zero.
      return w == 0 ? width : width * h / w;
    } else {
      return width;
    }
  }

  /**
   * type
   */
  public int view_type = 0;

  //双栏、单栏图片集合，目前两栏单栏使用一样的数据结构
  public List<ImageBean> images_list;
  /**
   * Parceled right after images_list; calculateHeight reads only images_list, never this list.
   */
  public List<ImageBean> singlerow_images_list;

  public String getReason() {
    return this.reason;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }

  public String getLink() {
    return link;
  }

  public void setLink(String link) {
    this.link = link;
  }

  private Note.AdsIcon mAdsIcon;
  private boolean isShowAdsTip;
  private float aspectRatio;
  private String displayTitle;
  private String title;
  public String trackId = "";
  public String type = "";
  

  /**
   * Copies a Note's fields into this item, overwriting each field it touches. images_list is
   * assigned directly without a setter. singlerow_images_list and view_type are left as they were.
   */
  public void convertFromNoteItemBean(Note note) {

    setDesc(note.getDesc());
    setReason(note.reason);
    setCursor_score(note.cursorScore);
    setId(note.getId());
    isAd = note.isAd;
    this.images_list = note.getImagesList();
    setImageb(note.getImage());
    setUser(note.getUser());
    setTime(note.getTime());
    setInfavs(note.infavs);
    setLink(note.link);
    setLikes(note.likes);
    setInlikes(note.inlikes);
    setAdsIcon(note.getIcon());
    this.setAspectRatio(note.getImageRatio());
    setDisplayTitle(note.displayTitle);
    setTitle(note.getTitle());
    // A null recommend track id becomes an empty string, so trackId keeps the same non-null form
    // as its initial value.
    this.trackId = note.getRecommendTrackId() == null ? "" : note.getRecommendTrackId();
    this.type = note.getType();
    this.isShowAdsTip = note.isShowAdTips();
    this.recommend = note.recommend;
  }

  /**
   * Equality is by id alone, through TextUtils.equals, so two null ids count as equal. A Note with
   * the same id also compares equal.
   */
  @Override public boolean equals(Object obj) {
    if (obj == null) return false;

    if (obj instanceof FeedItem) {
      return TextUtils.equals(getId(), ((FeedItem) obj).getId());
    } else if (obj instanceof Note) {
      return TextUtils.equals(getId(), ((Note) obj).getId());
    }

    return false;
  }

  public String getCursor_score() {
    return cursor_score;
  }

  public void setCursor_score(String cursor_score) {
    this.cursor_score = cursor_score;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public UserInfo3 getUser() {
    return user;
  }

  public void setUser(UserInfo3 user) {
    this.user = user;
  }

  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  public String getTime() {
    return time;
  }

  public void setTime(String time) {
    this.time = time;
  }

  public boolean isInlikes() {
    return inlikes;
  }

  public void setInlikes(boolean inlikes) {
    this.inlikes = inlikes;
  }

  public int getLikes() {
    return likes;
  }

  public void setLikes(int likes) {
    this.likes = likes;
  }

  public String getImageb() {
    return imageb;
  }

  public void setImageb(String imageb) {
    this.imageb = imageb;
  }

  public Note.AdsIcon getAdsIcon() {
    return mAdsIcon;
  }

  public void setAdsIcon(Note.AdsIcon adsIcon) {
    mAdsIcon = adsIcon;
  }

  public boolean isShowAdsTip() {
    return isShowAdsTip;
  }

  public void setShowAdsTip(boolean showAdsTip) {
    isShowAdsTip = showAdsTip;
  }

  public float getAspectRatio() {
    return aspectRatio;
  }

  public void setAspectRatio(float aspectRatio) {
    this.aspectRatio = aspectRatio;
  }

  public String getDisplayTitle() {
    return displayTitle;
  }

  public void setDisplayTitle(String displayTitle) {
    this.displayTitle = displayTitle;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public int getView_type() {
    return view_type;
  }

  public void setView_type(int view_type) {
    this.view_type = view_type;
  }

  public boolean isInfavs() {
    return infavs;
  }

  public void setInfavs(boolean infavs) {
    this.infavs = infavs;
  }

  /**
   * Android uses CREATOR to rebuild items from a Parcel; it delegates to the Parcel constructor.
   */
  public static final Creator<FeedItem> CREATOR = new Creator<FeedItem>() {
    @Override public FeedItem createFromParcel(Parcel in) {
      return new FeedItem(in);
    }

    @Override public FeedItem[] newArray(int size) {
      return new FeedItem[size];
    }
  };

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Writes every field in a fixed order that the Parcel constructor reads back one for one.
   * Adding, removing or reordering a field here without the same change there shifts every later
   * read. Booleans go out as single bytes, 1 for true and 0 for false.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.cursor_score);
    dest.writeString(this.id);
    dest.writeParcelable(this.user, flags);
    dest.writeString(this.desc);
    dest.writeString(this.time);
    dest.writeByte(this.inlikes ? (byte) 1 : (byte) 0);
    dest.writeByte(this.infavs ? (byte) 1 : (byte) 0);
    dest.writeInt(this.likes);
    dest.writeString(this.imageb);
    dest.writeByte(this.isAd ? (byte) 1 : (byte) 0);
    dest.writeString(this.link);
    dest.writeString(this.reason);
    dest.writeInt(this.view_type);
    dest.writeTypedList(this.images_list);
    dest.writeTypedList(this.singlerow_images_list);
    dest.writeString(this.trackId);
    dest.writeString(this.type);
    dest.writeByte(this.isShowAdsTip ? (byte) 1 : (byte) 0);
    dest.writeParcelable(this.mAdsIcon, flags);
    dest.writeFloat(this.aspectRatio);
    dest.writeString(this.displayTitle);
    dest.writeString(this.title);
    dest.writeParcelable(this.recommend, flags);
  }

  /**
   * Reads fields in exactly the order writeToParcel wrote them. Nested Parcelables need their own
   * class loader, and the two image lists are rebuilt through ImageBean.CREATOR.
   */
  public FeedItem(Parcel in) {
    this.cursor_score = in.readString();
    this.id = in.readString();
    this.user = in.readParcelable(UserInfo3.class.getClassLoader());
    this.desc = in.readString();
    this.time = in.readString();
    this.inlikes = in.readByte() != 0;
    this.infavs = in.readByte() != 0;
    this.likes = in.readInt();
    this.imageb = in.readString();
    this.isAd = in.readByte() != 0;
    this.link = in.readString();
    this.reason = in.readString();
    this.view_type = in.readInt();
    this.images_list = in.createTypedArrayList(ImageBean.CREATOR);
    this.singlerow_images_list = in.createTypedArrayList(ImageBean.CREATOR);
    this.trackId = in.readString();
    this.type = in.readString();
    this.isShowAdsTip = in.readByte() != 0;
    this.mAdsIcon = in.readParcelable(Note.AdsIcon.class.getClassLoader());
    this.aspectRatio = in.readFloat();
    this.displayTitle = in.readString();
    this.title = in.readString();
    this.recommend = in.readParcelable(RecommendInfo.class.getClassLoader());
  }

  //discover推荐理由
  public RecommendInfo recommend;
}
