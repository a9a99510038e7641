/*
 * Red packet data copied out of a Note, together with the author's nickname and image, and passed
 * between components as a Parcelable.
 */
package app.entities2;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPacket implements Parcelable {
  public static final Creator<RedPacket> CREATOR = new Creator<RedPacket>() {
    @Override public RedPacket createFromParcel(Parcel in) {
      return new RedPacket(in);
    }

    @Override public RedPacket[] newArray(int size) {
      return new RedPacket[size];
    }
  };
  public int type;
  public String red_packet_id;
  public String image;
  public String desc;
  public String url;
  public String name;

  public String userName;
  public String userIcon;

  public RedPacket(Parcel in) {
    type = in.readInt();
    red_packet_id = in.readString();
    image = in.readString();
    desc = in.readString();
    name = in.readString();
    userName = in.readString();
    userIcon = in.readString();
    url = in.readString();
  }

  /**
   * Returns null when the note has no red packet. Otherwise it copies that packet's six fields and
   * takes userName and userIcon from the note's user, which must then be non-null.
   */
  public static RedPacket fromNote(Note note) {
    if (note.redPacket == null)
      return null;
    RedPacket redPacket =
        new RedPacket(note.redPacket.type, note.redPacket.red_packet_id, note.redPacket.image,
            note.redPacket.desc, note.redPacket.url, note.redPacket.name);
    redPacket.userName = note.getUser().getNickname();
    redPacket.userIcon = note.getUser().getImage();
    return redPacket;
  }

  public RedPacket(int type, String red_packet_id, String image, String desc, String url,
      String name) {
    this.type = type;
    this.red_packet_id = red_packet_id;
    this.image = image;
    this.desc = desc;
    this.url = url;
    this.name = name;
  }

  public RedPacket() {
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * url is written last, after userIcon, unlike its place in the field list. The Parcel
   * constructor also reads it last, so the two must change together.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(type);
    dest.writeString(red_packet_id);
    dest.writeString(image);
    dest.writeString(desc);
    dest.writeString(name);
    dest.writeString(userName);
    dest.writeString(userIcon);
    dest.writeString(url);
  }
}
