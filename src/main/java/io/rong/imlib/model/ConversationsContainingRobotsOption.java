/*
 * Holds query settings for listing conversations that include robots: a timestamp, conversation
 * types, a count and a top-priority flag. These settings travel through an Android Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order: timestamp, list size,
 * one ordinal per type, count, and finally one byte for the flag.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ConversationsContainingRobotsOption implements Parcelable {
    private long timestamp;
    /**
     * Starts as an empty list rather than null, so a fresh instance parcels a size of 0 and no
     * ordinals.
     */
    private List<Conversation.ConversationType> conversationTypes = new ArrayList<>();
    private int count;
    private boolean topPriority;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public List<Conversation.ConversationType> getConversationTypes() {
        return conversationTypes;
    }

    public void setConversationTypes(List<Conversation.ConversationType> conversationTypes) {
        this.conversationTypes = conversationTypes;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isTopPriority() {
        return topPriority;
    }

    public void setTopPriority(boolean topPriority) {
        this.topPriority = topPriority;
    }

    public ConversationsContainingRobotsOption() {
    }

    /**
     * Reads fields back in the exact order writeToParcel wrote them; a read out of order would
     * shift every later value.
     */
    protected ConversationsContainingRobotsOption(Parcel in) {
        this.timestamp = in.readLong();

        int size = in.readInt();

        this.conversationTypes = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            int value = in.readInt();
            // Each int is an enum ordinal, mapped back by indexing values(). Both sides need the
            // same enum order, and an ordinal outside the range of values() throws
            // ArrayIndexOutOfBoundsException.
            this.conversationTypes.add(Conversation.ConversationType.values()[value]);
        }

        this.count = in.readInt();
        // Any nonzero byte reads as true; the writer only emits 1 or 0.
        this.topPriority = in.readByte() != 0;
    }

    @Override
    public String toString() {
        return "ConversationsContainingRobotsOption{" +
                "timestamp=" + timestamp +
                ", conversationTypes=" + conversationTypes +
                ", count=" + count +
                ", topPriority=" + topPriority +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.timestamp);

        // The size goes first so the reader knows how many ordinals follow; an empty list writes 0
        // and nothing after it.
        dest.writeInt(this.conversationTypes.size());
        for (Conversation.ConversationType conversationType : this.conversationTypes) {
            dest.writeInt(conversationType.ordinal());
        }


        dest.writeInt(this.count);
        dest.writeByte((byte) (this.topPriority ? 1 : 0));
    }

    public static final Parcelable.Creator<ConversationsContainingRobotsOption> CREATOR = new Parcelable.Creator<ConversationsContainingRobotsOption>() {
        @Override
        public ConversationsContainingRobotsOption createFromParcel(Parcel in) {
            return new ConversationsContainingRobotsOption(in);
        }

        @Override
        public ConversationsContainingRobotsOption[] newArray(int size) {
            return new ConversationsContainingRobotsOption[size];
        }
    };
}
