/*
 * Recommendation reason carried by FeedItem.recommend: a description, an icon, a track id,
 * optional topic, tag, category and brand references, and a search flag. Gson fills it from
 * snake_case keys, and it is parceled inside FeedItem.
 */
package app.entities2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RecommendInfo implements Parcelable {

  public String desc;
  public String icon;
  @SerializedName("track_id") public String trackId;
  @SerializedName("topic_id") public String topicId;
  @SerializedName("topic_name") public String topicName;
  @SerializedName("common_tag_id") public String commonTagId;
  @SerializedName("common_tag_name") public String commonTagName;
  @SerializedName("category_id") public String categoryId;
  @SerializedName("category_name") public String categoryName;
  @SerializedName("brand_id") public String brandId;
  @SerializedName("brand_name") public String brandName;
  /**
   * A boxed Boolean, so an absent JSON key leaves it null rather than false.
   */
  @SerializedName("is_activate_search") public Boolean isActivateSearch;

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.desc);
    dest.writeString(this.icon);
    dest.writeString(this.trackId);
    dest.writeString(this.topicId);
    dest.writeString(this.topicName);
    dest.writeString(this.commonTagId);
    dest.writeString(this.commonTagName);
    dest.writeString(this.categoryId);
    dest.writeString(this.categoryName);
    dest.writeString(this.brandId);
    dest.writeString(this.brandName);
    // Null is written as 0, the same as false, so after a Parcel round trip the value is never
    // null: reading turns 1 into true and any other byte into false.
    dest.writeByte(isActivateSearch != null && isActivateSearch ? (byte) 1 : (byte) 0);
  }

  public RecommendInfo() {
  }

  /**
   * Reads the fields back in the exact order writeToParcel wrote them.
   */
  public RecommendInfo(Parcel in) {
    this.desc = in.readString();
    this.icon = in.readString();
    this.trackId = in.readString();
    this.topicId = in.readString();
    this.topicName = in.readString();
    this.commonTagId = in.readString();
    this.commonTagName = in.readString();
    this.categoryId = in.readString();
    this.categoryName = in.readString();
    this.brandId = in.readString();
    this.brandName = in.readString();
    this.isActivateSearch = in.readByte() == 1;
  }

  public static final Creator<RecommendInfo> CREATOR = new Creator<RecommendInfo>() {
    @Override public RecommendInfo createFromParcel(Parcel source) {
      return new RecommendInfo(source);
    }

    @Override public RecommendInfo[] newArray(int size) {
      return new RecommendInfo[size];
    }
  };

  @SerializedName("poi_category_infos") public ArrayList<PoiCategory> poiCategoryInfos;

  @SerializedName("poi_infos") public ArrayList<PoiInfo> poiInfos;
}
