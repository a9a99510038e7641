/*
 * Carries an order id, seller id and item id between Android components as a Parcelable. The three
 * strings are written and read back in the same fixed order.
 */
package app.entities2;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderItem implements Parcelable {

    public String order_id = null;
    public String seller_id = null;
    public String item_id = null;

    /**
     * The only constructor reads from a Parcel. The reads must follow the order used in
     * writeToParcel, or the values end up in the wrong fields.
     */
    public OrderItem(Parcel in) {
        order_id = in.readString();
        seller_id = in.readString();
        item_id = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(order_id);
        parcel.writeString(seller_id);
        parcel.writeString(item_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds items through the Parcel constructor.
     */
    public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
        public OrderItem createFromParcel(Parcel source) {
            return new OrderItem(source);
        }

        public OrderItem[] newArray(int size) {
            return new OrderItem[size];
        }
    };
}
