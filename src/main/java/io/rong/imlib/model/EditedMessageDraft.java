/*
 * Pairs a message UId with draft text for an edited message and carries the pair through an
 * Android Parcel. writeToParcel writes messageUId and then content, and the Parcel constructor
 * reads them back in that same order. Either field may be null, because Parcel string writing
 * accepts null.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @exclude
 * 已编辑消息草稿
 */
public class EditedMessageDraft implements Parcelable {

    private String messageUId;
    private String content;

    public EditedMessageDraft() {
    }

    public EditedMessageDraft(String messageUId, String content) {
        this.messageUId = messageUId;
        this.content = content;
    }

    /**
     * Must read in the order writeToParcel writes, messageUId first and then content; swapping the
     * two reads would silently exchange the values.
     */
    protected EditedMessageDraft(Parcel in) {
        messageUId = in.readString();
        content = in.readString();
    }

    public String getMessageUId() {
        return messageUId;
    }

    public void setMessageUId(String messageUId) {
        this.messageUId = messageUId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageUId);
        dest.writeString(content);
    }

    @Override
    public String toString() {
        return "EditedMessageDraft{" +
                "messageUId='" + messageUId + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    public static final Parcelable.Creator<EditedMessageDraft> CREATOR = new Parcelable.Creator<EditedMessageDraft>() {

        @Override
        public EditedMessageDraft createFromParcel(Parcel in) {
            return new EditedMessageDraft(in);
        }

        @Override
        public EditedMessageDraft[] newArray(int size) {
            return new EditedMessageDraft[size];
        }
    };
}
