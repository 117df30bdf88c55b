/*
 * Holds speech-to-text state: a conversion status, the recognized text and a visibility flag,
 * moved through an Android Parcel. writeToParcel writes the status as its int code, then the text,
 * then the visibility byte, and the Parcel constructor reads them in that order.
 * SpeechToTextStatus maps codes back to constants and falls back to NOT_CONVERTED for unknown
 * values.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SpeechToTextInfo implements Parcelable {
    /**
     * These defaults give a fresh instance NOT_CONVERTED status and empty text rather than nulls.
     */
    private SpeechToTextStatus status = SpeechToTextStatus.NOT_CONVERTED;
    private String text = "";
    private boolean isVisible;

    public SpeechToTextInfo() {
    }

    public SpeechToTextInfo(SpeechToTextStatus status, String text, boolean isVisible) {
        this.status = status;
        this.text = text;
        this.isVisible = isVisible;
    }

    protected SpeechToTextInfo(Parcel in) {
        // An unknown code reads back as NOT_CONVERTED, because fromValue falls back to it.
        status = SpeechToTextStatus.fromValue(in.readInt());
        text = in.readString();
        isVisible = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null status is written as NOT_CONVERTED's code 0, so it reads back as NOT_CONVERTED
        // rather than null.
        dest.writeInt((status != null ?  status : SpeechToTextStatus.NOT_CONVERTED).getValue());
        dest.writeString(text);
        dest.writeByte((byte) (this.isVisible ? 1 : 0));
    }

    public static final Parcelable.Creator<SpeechToTextInfo> CREATOR = new Parcelable.Creator<SpeechToTextInfo>() {
        @Override
        public SpeechToTextInfo createFromParcel(Parcel in) {
            return new SpeechToTextInfo(in);
        }

        @Override
        public SpeechToTextInfo[] newArray(int size) {
            return new SpeechToTextInfo[size];
        }
    };

    public SpeechToTextStatus getStatus() {
        return status;
    }

    public void setStatus(SpeechToTextStatus status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    @Override
    public String toString() {
        return "SoundToTextInfo{" +
                "status=" + status +
                ", text='" + text + '\'' +
                ", visible=" + isVisible +
                '}';
    }


    public enum SpeechToTextStatus {
        NOT_CONVERTED(0),
        CONVERTING(1),
        SUCCESS(2),
        FAILED(3);

        private final int value;

        SpeechToTextStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Searches the four constants in turn; an unmatched value, such as 9, returns
         * NOT_CONVERTED.
         */
        public static SpeechToTextStatus fromValue(int value) {
            for (SpeechToTextStatus status : SpeechToTextStatus.values()) {
                if (status.value == value) {
                    return status;
                }
            }
            return NOT_CONVERTED;
        }
    }
}
