/*
 * Holds one modified message (its timestamp, new content and modify status) and carries it across
 * Android Parcels. The parcel constructor must read fields in the exact order writeToParcel writes
 * them: content class name, timestamp, content, status code. The content's class name is written
 * first so the reader can rebuild the right MessageContent type, falling back to UnknownMessage
 * when the name is null or the class cannot be loaded.
 */
package io.rong.imlib;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UnknownMessage;
import io.rong.push.common.RLog;

public class MessageModifyInfo implements Parcelable {
    private static final String TAG = "MessageModifyInfo";
    public static final Parcelable.Creator<MessageModifyInfo> CREATOR = new Parcelable.Creator<MessageModifyInfo>() {
        public MessageModifyInfo createFromParcel(Parcel in) {
            return new MessageModifyInfo(in);
        }

        public MessageModifyInfo[] newArray(int size) {
            return new MessageModifyInfo[size];
        }
    };
    private long timestamp;
    private MessageContent content;
    private MessageModifyStatus status;

    public int describeContents() {
        return 0;
    }

    public MessageModifyInfo(long timestamp, MessageContent content, MessageModifyStatus status) {
        this.timestamp = timestamp;
        this.content = content;
        this.status = status;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public MessageContent getContent() {
        return this.content;
    }

    /**
     * A null status reads as SUCCESS, which also keeps writeToParcel from failing on an unset
     * status.
     */
    public MessageModifyStatus getStatus() {
        return this.status == null ? MessageModifyStatus.SUCCESS : this.status;
    }

    public void setStatus(MessageModifyStatus status) {
        this.status = status;
    }

    protected MessageModifyInfo(Parcel in) {
        Class clazz = null;
        String className = ParcelUtils.readFromParcel(in);
        if (className != null) {
            try {
                clazz = Class.forName(className);
            } catch (ClassNotFoundException e) {
                RLog.e(TAG, "Message class catch exception :" + e);
                // Falling back keeps the remaining fields readable in order instead of aborting
                // the read.
                clazz = UnknownMessage.class;
            }
        } else {
            clazz = UnknownMessage.class;
            RLog.e(TAG, "ClassName is null! Illegal messageContent");
        }
        this.timestamp = in.readLong();
        this.content = (MessageContent) ParcelUtils.readFromParcel(in, clazz);
        this.status = MessageModifyStatus.setValue(in.readInt());
    }

    public void writeToParcel(Parcel dest, int flags) {
        // A null content writes a null class name, which the reader turns into UnknownMessage.
        ParcelUtils.writeToParcel(dest, getContent() != null ? getContent().getClass().getName() : null);
        dest.writeLong(this.timestamp);
        ParcelUtils.writeToParcel(dest, getContent());
        dest.writeInt(getStatus().getValue());
    }

    public enum MessageModifyStatus {
        SUCCESS(0),
        UPDATING(1),
        FAILED(2);

        private final int value;

        MessageModifyStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Maps a stored code back to its constant; an unrecognised code such as 7 falls back to
         * SUCCESS rather than failing.
         */
        public static MessageModifyStatus setValue(int code) {
            for (MessageModifyStatus status : values()) {
                if (code == status.getValue()) {
                    return status;
                }
            }
            return SUCCESS;
        }
    }
}
