/*
 * Carries a request to delete a batch of conversations. It holds a list of conversation
 * identifiers and two flags that choose whether the deletion also applies remotely and whether it
 * also removes the conversations' messages. Instances are built through one of three constructors
 * or through setters, and they cross process boundaries as a Parcelable. writeToParcel and the
 * Parcel constructor must handle the same three values in the same order: the list first, then the
 * remote flag, then the messages flag.
 */
package io.rong.imlib.params;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.ConversationIdentifier;

import java.util.List;

public class ConversationBatchDeletionParams implements Parcelable {
    private List<ConversationIdentifier> identifiers; // 待删除的会话标识列表
    private boolean deleteRemotely; // 是否同步删除远端
    private boolean deleteMessages; // 是否同步删除关联的消息

    /**
     * Leaves identifiers null and both flags false until the setters are called.
     */
    public ConversationBatchDeletionParams() {}

    /**
     * Both flags stay at their default of false with this form.
     */
    public ConversationBatchDeletionParams(List<ConversationIdentifier> identifiers) {
        this.identifiers = identifiers;
    }

    public ConversationBatchDeletionParams(List<ConversationIdentifier> identifiers, boolean deleteRemotely, boolean deleteMessages) {
        this.identifiers = identifiers;
        this.deleteRemotely = deleteRemotely;
        this.deleteMessages = deleteMessages;
    }

    protected ConversationBatchDeletionParams(Parcel in) {
        // Reads in the order that writeToParcel writes; each flag is restored from one byte, and
        // any nonzero value counts as true.
        this.identifiers = in.createTypedArrayList(ConversationIdentifier.CREATOR);
        this.deleteRemotely = in.readByte() != 0;
        this.deleteMessages = in.readByte() != 0;
    }

    public List<ConversationIdentifier> getIdentifiers() {
        return identifiers;
    }

    public void setIdentifiers(List<ConversationIdentifier> identifiers) {
        this.identifiers = identifiers;
    }

    public boolean isDeleteRemotely() {
        return deleteRemotely;
    }

    public void setDeleteRemotely(boolean deleteRemotely) {
        this.deleteRemotely = deleteRemotely;
    }

    public boolean isDeleteMessages() {
        return deleteMessages;
    }

    public void setDeleteMessages(boolean deleteMessages) {
        this.deleteMessages = deleteMessages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor; writeTypedList on a null list writes a
        // marker that createTypedArrayList reads back as null, so a null list survives the round
        // trip.
        dest.writeTypedList(this.identifiers);
        // Each boolean is stored as a single byte, 1 for true and 0 for false, because Parcel has
        // no separate boolean write used here.
        dest.writeByte((byte) (this.deleteRemotely ? 1 : 0));
        dest.writeByte((byte) (this.deleteMessages ? 1 : 0));
    }

    public static final Creator<ConversationBatchDeletionParams> CREATOR = new Creator<ConversationBatchDeletionParams>() {
        @Override
        public ConversationBatchDeletionParams createFromParcel(Parcel in) {
            return new ConversationBatchDeletionParams(in);
        }

        @Override
        public ConversationBatchDeletionParams[] newArray(int size) {
            return new ConversationBatchDeletionParams[size];
        }
    };

    @Override
    public String toString() {
        return "ConversationBatchDeletionParams{" +
                "identifiers=" + identifiers +
                ", deleteRemotely=" + deleteRemotely +
                ", deleteMessages=" + deleteMessages +
                '}';
    }
}
