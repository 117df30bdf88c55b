/*
 * Adds a robot filter to the paging options inherited from PagingQueryOption, for use when listing
 * group members. When parcelled, the superclass writes its own fields first and the filter's int
 * code is appended after them. The Parcel constructor mirrors that order by calling super(source)
 * and then fromValue.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GetGroupMembersOption extends PagingQueryOption implements Parcelable {

    /**
     * Defaults to ALL when the no-argument constructor is used; the setter and the other
     * constructors can replace it, including with null.
     */
    private FilterRobotType filterRobotType = FilterRobotType.ALL;

    public GetGroupMembersOption() {
    }
    public GetGroupMembersOption(FilterRobotType filterRobotType) {
        this.filterRobotType = filterRobotType;
    }

    public GetGroupMembersOption(FilterRobotType filterRobotType, String pageToken, int count, boolean isAsc) {
        super(pageToken, count, isAsc);
        this.filterRobotType = filterRobotType;
    }

    public GetGroupMembersOption(Parcel source) {
        super(source);
        // The superclass must consume exactly its own fields before this read. An unknown code
        // read here becomes ALL through fromValue.
        this.filterRobotType = FilterRobotType.fromValue(source.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null filter is written as ALL's code 0, so after a round trip a null filter comes back
        // as ALL.
        dest.writeInt(this.filterRobotType != null ? filterRobotType.getValue() : FilterRobotType.ALL.getValue());
    }
    public static final Creator<GetGroupMembersOption> CREATOR = new Creator<GetGroupMembersOption>() {
        @Override
        public GetGroupMembersOption createFromParcel(Parcel source) {
            return new GetGroupMembersOption(source);
        }

        @Override
        public GetGroupMembersOption[] newArray(int size) {
            return new GetGroupMembersOption[size];
        }
    };

    public FilterRobotType getFilterRobotType() {
        return filterRobotType;
    }

    public void setFilterRobotType(FilterRobotType filterRobotType) {
        this.filterRobotType = filterRobotType;
    }

    @Override
    public String toString() {
        // Prints the filter's int code rather than its name, and prints null when no filter is
        // set.
        return "GetGroupMembersOption{" +
                "filterRobotType=" + (getFilterRobotType() != null ? getFilterRobotType().getValue() : null) +
                ", pageToken='" + getPageToken() +
                ", count=" + getCount() +
                ", order=" + getOrderValue() +
                '}';
    }
}
