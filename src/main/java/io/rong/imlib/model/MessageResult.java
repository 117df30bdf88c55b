/*
 * Reports the outcome for one message as an error code, the message UId and the message itself.
 * The three values travel through ParcelUtils helpers. The write order (code value, UId, then
 * message) must match the read order in the Parcel constructor.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.IRongCoreEnum;

/**
 * @exclude
 */
public class MessageResult implements Parcelable {

    private IRongCoreEnum.CoreErrorCode code;
    private String messageUId;

    private Message message;

    public MessageResult(IRongCoreEnum.CoreErrorCode code, String messageUId, Message message) {
        this.code = code;
        this.messageUId = messageUId;
        this.message = message;
    }

    public String getMessageUId() {
        return messageUId;
    }

    public Message getMessage() {
        return message;
    }

    public IRongCoreEnum.CoreErrorCode getCode() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected MessageResult(Parcel in) {
        // The code travels as its int value and is turned back into a constant by
        // CoreErrorCode.valueOf.
        code = IRongCoreEnum.CoreErrorCode.valueOf(ParcelUtils.readIntFromParcel(in));
        messageUId = ParcelUtils.readFromParcel(in);
        message = ParcelUtils.readFromParcel(in, Message.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Calls getValue on code, so code must be non-null whenever the object is parcelled.
        ParcelUtils.writeToParcel(dest, code.getValue());
        ParcelUtils.writeToParcel(dest, messageUId);
        ParcelUtils.writeToParcel(dest, getMessage());
    }

    public static final Parcelable.Creator<MessageResult> CREATOR = new Parcelable.Creator<MessageResult>() {

        @Override
        public MessageResult createFromParcel(Parcel in) {
            return new MessageResult(in);
        }

        @Override
        public MessageResult[] newArray(int size) {
            return new MessageResult[size];
        }
    };

}
