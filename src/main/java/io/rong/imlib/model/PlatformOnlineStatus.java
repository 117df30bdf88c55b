/*
 * Records whether a user is online on one platform and when that state was last updated, and
 * carries it through an Android Parcel. The object has no setters, so its values stay fixed after
 * construction. The parcel order is the online flag as a byte, then the update time, then the
 * platform's int code.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlatformOnlineStatus implements Parcelable {

    private Platform platform;
    private long updateTime;

    private boolean isOnline;

    public PlatformOnlineStatus(boolean isOnline, Platform platform, long updateTime) {
        this.isOnline = isOnline;
        this.platform = platform;
        this.updateTime = updateTime;
    }


    /**
     * Read order must match writeToParcel: flag, then time, then platform code. An unknown code
     * becomes Platform_Other through Platform.valueOf.
     */
    protected PlatformOnlineStatus(Parcel in) {
        isOnline = in.readByte() != 0;
        updateTime = in.readLong();
        platform = Platform.valueOf(in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.isOnline ? 1 : 0));
        dest.writeLong(this.updateTime);
        // Calls getValue on platform, so platform must be non-null whenever the object is
        // parcelled.
        dest.writeInt(this.platform.getValue());
    }

    public static final Parcelable.Creator<PlatformOnlineStatus> CREATOR = new Creator<PlatformOnlineStatus>() {
        @Override
        public PlatformOnlineStatus createFromParcel(Parcel in) {
            return new PlatformOnlineStatus(in);
        }

        @Override
        public PlatformOnlineStatus[] newArray(int size) {
            return new PlatformOnlineStatus[size];
        }
    };

    public boolean isOnline() {
        return isOnline;
    }

    public Platform getPlatform() {
        return platform;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    @Override
    public String toString() {
        return "PlatformOnlineStatus{" +
                "isOnline=" + isOnline +
                ", platform=" + platform +
                ", updateTime=" + updateTime +
                '}';
    }
}
