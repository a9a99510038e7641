/*
 * Holds an id, name and type, each defaulting to "", and supports parcelling. The three strings
 * are written and read in the same order.
 */
package app.entities2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 带有类型的Item
 */
public class TypedItem implements Parcelable {
	/**
	 * 关联事件id
	 */
	public String id = "";
	/**
	 * 关联事件名称
	 */
	public String name = "";
	/**
	 * 关联事件种类
	 */
	public String type = "";

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(type);
	}

	/**
	 * Keeps the "" defaults. The Parcel constructor instead replaces all three fields with
	 * whatever strings were written, null included.
	 */
	public TypedItem() {

	}

	public TypedItem(Parcel in) {
		id = in.readString();
		name = in.readString();
		type = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<TypedItem> CREATOR = new Creator<TypedItem>() {
		public TypedItem createFromParcel(Parcel source) {
			return new TypedItem(source);
		}

		public TypedItem[] newArray(int size) {
			return new TypedItem[size];
		}
	};
}
