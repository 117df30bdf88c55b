/*
 * Carries a text to translate along with its source and target languages, and parcels the three
 * strings in the order text, source, target. getIdentifier derives a key from the text alone
 * through MD5.encrypt. Two params with the same text therefore share an identifier, whatever their
 * languages.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MD5;

public class TranslateTextParam implements Parcelable {

    private String text;
    /**
     * Defaults to "auto", which the no-argument and single-argument constructors keep; the
     * three-argument constructor and parcel reading overwrite it, possibly with null.
     */
    private String sourceLanguage = "auto";
    private String targetLanguage;

    public TranslateTextParam() {
    }

    protected TranslateTextParam(Parcel in) {
        text = in.readString();
        sourceLanguage = in.readString();
        targetLanguage = in.readString();
    }

    /**
     * Leaves sourceLanguage at "auto" and targetLanguage null.
     */
    public TranslateTextParam(String text) {
        this.text = text;
    }


    public TranslateTextParam(String text, String sourceLanguage, String targetLanguage) {
        this.text = text;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(sourceLanguage);
        dest.writeString(targetLanguage);
    }

    public final String getIdentifier() {
        // A null text yields an empty identifier instead of a call to MD5.encrypt. The method is
        // final, so subclasses cannot change how the identifier is derived.
        return this.text != null ? MD5.encrypt(text) : "";
    }

    public static final Creator<TranslateTextParam> CREATOR = new Creator<TranslateTextParam>() {
        @Override
        public TranslateTextParam createFromParcel(Parcel in) {
            return new TranslateTextParam(in);
        }

        @Override
        public TranslateTextParam[] newArray(int size) {
            return new TranslateTextParam[size];
        }
    };

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getSourceLanguage() {
        return sourceLanguage;
    }

    public void setSourceLanguage(String sourceLanguage) {
        this.sourceLanguage = sourceLanguage;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    @Override
    public String toString() {
        return "TranslateTextParam{" +
                "text='" + text + '\'' +
                ", sourceLanguage='" + sourceLanguage + '\'' +
                ", targetLanguage='" + targetLanguage + '\'' +
                '}';
    }
}
