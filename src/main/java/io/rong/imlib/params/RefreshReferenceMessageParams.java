/*
 * Names a set of referenced messages to refresh, using a conversation identifier and a list of
 * message UIds, and moves across processes as a Parcelable. Both directions delegate to
 * ParcelUtils: the conversation identifier is written first and the UId list second, and the
 * Parcel constructor reads them back in that same order. Outside parcelling, the public
 * constructor is the only way to build one, and the setters can replace either value afterwards.
 */
package io.rong.imlib.params;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.model.ConversationIdentifier;

import java.util.List;

public class RefreshReferenceMessageParams implements Parcelable {
    private ConversationIdentifier conversationIdentifier;
    private List<String> messageUIds;

    public RefreshReferenceMessageParams(ConversationIdentifier conversationIdentifier, List<String> messageUIds) {
        this.conversationIdentifier = conversationIdentifier;
        this.messageUIds = messageUIds;
    }

    public ConversationIdentifier getConversationIdentifier() {
        return conversationIdentifier;
    }

    public List<String> getMessageUIds() {
        return messageUIds;
    }

    public void setConversationIdentifier(ConversationIdentifier conversationIdentifier) {
        this.conversationIdentifier = conversationIdentifier;
    }

    public void setMessageUIds(List<String> messageUIds) {
        this.messageUIds = messageUIds;
    }

    /**
     * Reached through CREATOR; swapping these two reads would interpret the identifier data as the
     * list and the list data as the identifier.
     */
    protected RefreshReferenceMessageParams(Parcel in) {
        conversationIdentifier =
                ParcelUtils.readFromParcel(in, ConversationIdentifier.class);
        messageUIds =
                ParcelUtils.readListFromParcel(in, String.class);
    }

    /**
     * Android looks up this static CREATOR field to rebuild the type from a Parcel; newArray
     * supports typed arrays of it.
     */
    public static final Creator<RefreshReferenceMessageParams> CREATOR =
            new Creator<RefreshReferenceMessageParams>() {
                @Override
                public RefreshReferenceMessageParams createFromParcel(Parcel in) {
                    return new RefreshReferenceMessageParams(in);
                }

                @Override
                public RefreshReferenceMessageParams[] newArray(int size) {
                    return new RefreshReferenceMessageParams[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // These two writes form the contract with the Parcel constructor; a new field has to be
        // added at the same position on both sides.
        ParcelUtils.writeToParcel(dest, conversationIdentifier);
        ParcelUtils.writeListToParcel(dest, messageUIds);
    }

    @Override
    public String toString() {
        return "RefreshReferenceMessageParams{" +
                "conversationIdentifier=" + conversationIdentifier +
                ", messageUIds=" + messageUIds +
                '}';
    }
}
