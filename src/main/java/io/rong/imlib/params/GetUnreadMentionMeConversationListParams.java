/*
 * Holds the query for listing conversations that have unread mentions of the current user: which
 * conversation types to include, whether top-priority conversations come first, a timestamp and
 * how many items to fetch. Values are filled in through setters after the no-argument constructor,
 * and the object is carried across processes as a Parcelable. Conversation types travel as a size
 * followed by each enum ordinal. The reading side and the writing side therefore depend on
 * ConversationType keeping the same constant order in both processes.
 */
package io.rong.imlib.params;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class GetUnreadMentionMeConversationListParams implements Parcelable {
    private List<Conversation.ConversationType> conversationTypes; // 会话类型范围
    private boolean topPriority; // 是否置顶优先
    private long timestamp; // 时间戳
    private int count; // 拉取个数

    /**
     * conversationTypes stays null here, but writeToParcel calls size() on it, so it must be set
     * before the object is parcelled.
     */
    public GetUnreadMentionMeConversationListParams() {}

    protected GetUnreadMentionMeConversationListParams(Parcel in) {
        // The count prefix tells how many ordinals follow; for example, 2 followed by 0 and 3
        // yields the first and the fourth ConversationType constants.
        int typesSize = in.readInt();
        // A list is always created here, so an object parcelled with an empty type list comes back
        // with an empty list, never null.
        conversationTypes = new ArrayList<>();
        for (int i = 0; i < typesSize; i++) {
            int typeOrdinal = in.readInt();
            // An ordinal outside the range of values() throws ArrayIndexOutOfBoundsException
            // instead of being skipped.
            conversationTypes.add(Conversation.ConversationType.values()[typeOrdinal]);
        }
        topPriority = in.readByte() != 0;
        timestamp = in.readLong();
        count = in.readInt();
    }

    public List<Conversation.ConversationType> getConversationTypes() {
        return conversationTypes;
    }

    public void setConversationTypes(List<Conversation.ConversationType> conversationTypes) {
        this.conversationTypes = conversationTypes;
    }

    public boolean isTopPriority() {
        return topPriority;
    }

    public void setTopPriority(boolean topPriority) {
        this.topPriority = topPriority;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the size and then the ordinals, matching the loop in the Parcel constructor; the
        // remaining fields follow in the same order in which they are read.
        dest.writeInt(conversationTypes.size());
        for (Conversation.ConversationType type : conversationTypes) {
            dest.writeInt(type.ordinal());
        }
        dest.writeByte((byte) (topPriority ? 1 : 0));
        dest.writeLong(timestamp);
        dest.writeInt(count);
    }

    public static final Creator<GetUnreadMentionMeConversationListParams> CREATOR = new Creator<GetUnreadMentionMeConversationListParams>() {
        @Override
        public GetUnreadMentionMeConversationListParams createFromParcel(Parcel in) {
            return new GetUnreadMentionMeConversationListParams(in);
        }

        @Override
        public GetUnreadMentionMeConversationListParams[] newArray(int size) {
            return new GetUnreadMentionMeConversationListParams[size];
        }
    };

    @Override
    public String toString() {
        return "GetUnreadMentionMeConversationListParams{" +
                "conversationTypes=" + conversationTypes +
                ", topPriority=" + topPriority +
                ", timestamp=" + timestamp +
                ", count=" + count +
                '}';
    }
}
