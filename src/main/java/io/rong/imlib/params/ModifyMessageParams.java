/*
 * A plain mutable holder that pairs a message UId with new MessageContent for a message
 * modification request; unlike the other params classes here, it does not implement Parcelable.
 */
package io.rong.imlib.params;

import io.rong.imlib.model.MessageContent;

public class ModifyMessageParams {
    private String messageUId;
    private MessageContent messageContent;

    /**
     * The only constructor takes both values, and neither is checked for null.
     */
    public ModifyMessageParams(String messageUId, MessageContent messageContent) {
        this.messageUId = messageUId;
        this.messageContent = messageContent;
    }

    public String getMessageUId() {
        return messageUId;
    }

    public MessageContent getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(MessageContent messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageUId(String messageUId) {
        this.messageUId = messageUId;
    }

    @Override
    public String toString() {
        return "ModifyMessageParams{" +
                "messageUid='" + messageUId + '\'' +
                ", messageContent=" + messageContent +
                '}';
    }
}
