/* Stand-in for the meeting engine the library wraps: one chat message. */
package us.zoom.sdk;

public class InMeetingChatMessage {
    private final String msgId, content, senderName, receiverName;
    private final long senderId, receiverId, time;

    InMeetingChatMessage(String msgId, InMeetingUserInfo sender, InMeetingUserInfo receiver, String content, long time) {
        this.msgId = msgId;
        this.senderId = sender.id;
        this.senderName = sender.name;
        this.receiverId = receiver.id;
        this.receiverName = receiver.name;
        this.content = content;
        this.time = time;
    }

    public String getMsgId() { return msgId; }

    public String getContent() { return content; }

    public long getSenderUserId() { return senderId; }

    public String getSenderDisplayName() { return senderName; }

    public long getReceiverUserId() { return receiverId; }

    public String getReceiverDisplayName() { return receiverName; }

    public long getTime() { return time; }
}
