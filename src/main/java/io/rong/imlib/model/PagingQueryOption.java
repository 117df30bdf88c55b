package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Paging options: the token of the page to read, how many entries, and the order.
 */
public class PagingQueryOption implements Parcelable {

    private String pageToken;
    private int count;
    private boolean isAsc;

    /**
     * Leaves pageToken null, count 0 and the order descending.
     */
    public PagingQueryOption() {
    }

    public PagingQueryOption(String pageToken, int count, boolean isAsc) {
        this.pageToken = pageToken;
        this.count = count;
        this.isAsc = isAsc;
    }

    /**
     * Reads pageToken, count, then the order, as writeToParcel writes them.
     */
    protected PagingQueryOption(Parcel in) {
        pageToken = in.readString();
        count = in.readInt();
        isAsc = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Holds no file descriptors, so no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor's, since a Parcel keeps no field names.
        dest.writeString(pageToken);
        dest.writeInt(count);
        // One byte for the boolean. The reader takes any nonzero byte as true.
        dest.writeByte((byte) (isAsc ? 1 : 0));
    }

    public String getPageToken() {
        return pageToken;
    }

    public int getCount() {
        return count;
    }

    /**
     * The order as a number: 1 ascending, 0 descending.
     */
    public int getOrderValue() {
        return isAsc ? 1 : 0;
    }
}
