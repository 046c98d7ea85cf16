/*
 * A mutable holder for one in-meeting chat message: its text and id, the sender and the receiver
 * each as a display name paired with a numeric user id, and a time. There is no behavior beyond
 * getters and setters, so strings stay null and numbers 0 until set.
 */
package com.chinamobile.ysx;

/**
 * One chat message received in a meeting.
 */
public class YSXInMeetingChatMessage {

    private String content;

    private String msgId;

    private String receiverDisplayName;

    /**
     * Nothing ties this id to receiverDisplayName; callers set the two separately.
     */
    private long receiverUserId;

    private String senderDisplayName;

    private long senderUserId;

    /**
     * A long with no unit or clock fixed by this class.
     */
    private long time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getReceiverDisplayName() {
        return receiverDisplayName;
    }

    public void setReceiverDisplayName(String receiverDisplayName) {
        this.receiverDisplayName = receiverDisplayName;
    }

    public long getReceiverUserId() {
        return receiverUserId;
    }

    public void setReceiverUserId(long receiverUserId) {
        this.receiverUserId = receiverUserId;
    }

    public String getSenderDisplayName() {
        return senderDisplayName;
    }

    public void setSenderDisplayName(String senderDisplayName) {
        this.senderDisplayName = senderDisplayName;
    }

    public long getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(long senderUserId) {
        this.senderUserId = senderUserId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
