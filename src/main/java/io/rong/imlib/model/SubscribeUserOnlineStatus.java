/*
 * Reports a subscribed user's overall online flag together with a list of per-platform statuses.
 * The public constructor pads that list so that every platform except Platform_Other appears,
 * adding an offline entry with update time 0 for each missing platform. The Parcel constructor
 * reads the list exactly as written, without padding.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

//订阅用户结果
public class SubscribeUserOnlineStatus implements Parcelable {

    private final String userId;
    private final List<PlatformOnlineStatus> details;
    private final boolean isOnline;

    /**
     * Reads in the order writeToParcel writes: userId, then the online byte, then the typed list.
     */
    protected SubscribeUserOnlineStatus(Parcel in) {
        userId = in.readString();
        isOnline = in.readByte() != 0;
        details = in.createTypedArrayList(PlatformOnlineStatus.CREATOR);
    }

    public static final Creator<SubscribeUserOnlineStatus> CREATOR = new Creator<SubscribeUserOnlineStatus>() {
        @Override
        public SubscribeUserOnlineStatus createFromParcel(Parcel in) {
            return new SubscribeUserOnlineStatus(in);
        }

        @Override
        public SubscribeUserOnlineStatus[] newArray(int size) {
            return new SubscribeUserOnlineStatus[size];
        }
    };

    public SubscribeUserOnlineStatus(String userId, List<PlatformOnlineStatus> details, boolean isOnline) {
        this.userId = userId;
        this.isOnline = isOnline;

        // A null list is treated as empty, so the result then holds only padded offline entries,
        // one for each platform other than Platform_Other.
        if (details == null) {
            details = new ArrayList<>();
        }

        // 构建包含所有平台的完整列表
        List<PlatformOnlineStatus> allPlatforms = new ArrayList<>(details);

        // Supplied entries keep their order and any duplicates, and missing platforms are appended
        // in enum order. For example, details holding only Platform_Android gives Android followed
        // by offline iOS, Web, PC, MiniWeb and HarmonyOS entries, six in all.
        for (Platform platform : Platform.values()) {
            if (!platform.equals(Platform.Platform_Other)) {
                boolean platformExists = false;
                for (PlatformOnlineStatus status : details) {
                    // Matching calls equals on the enum constant, so an entry with a null platform
                    // matches nothing and stays in the list unchanged.
                    if (platform.equals(status.getPlatform())) {
                        platformExists = true;
                        break;
                    }
                }

                // 如果该平台不存在于提供的详情中，添加一个离线状态
                if (!platformExists) {
                    allPlatforms.add(new PlatformOnlineStatus(false,
                            platform,
                            0));
                }
            }
        }

        // Stores the padded copy built above, not the caller's list.
        this.details = allPlatforms;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeByte((byte) (this.isOnline ? 1 : 0));
        dest.writeTypedList(details);
    }

    public String getUserId() {
        return userId;
    }

    public List<PlatformOnlineStatus> getDetails() {
        return details;
    }

    public boolean isOnline() {
        return isOnline;
    }

    @Override
    public String toString() {
        return "SubscribeUserOnlineStatus{" +
                "userId='" + userId + '\'' +
                ", details=" + details +
                ", isOnline=" + isOnline +
                '}';
    }
}
