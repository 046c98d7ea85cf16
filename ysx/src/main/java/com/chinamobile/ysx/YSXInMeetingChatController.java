package com.chinamobile.ysx;

/**
 * In-meeting chat. The send methods return YSXMobileRTCSDKError, with SDKERR_SUCCESS on success.
 */
public interface YSXInMeetingChatController {

    /**
     * Chat targets: everyone, or panelists only.
     */
    public enum MobileRTCChatGroup {
        MobileRTCChatGroup_All,
        MobileRTCChatGroup_Panelists
    }

    /**
     * Checks whether chat is disabled.
     * @return true if disabled, else false.
     */
    public boolean isChatDisabled();

    /**
     * Checks whether private chat is disabled.
     * @return true if disabled, else false.
     */
    public boolean isPrivateChatDisabled();

    /**
     * Sends a private chat message to the specified user.
     * @param user      The user ID.
     * @param content The message content.
     * @return {@link YSXMobileRTCSDKError#SDKERR_SUCCESS} for succeed, else failed.
     */
    public YSXMobileRTCSDKError sendChatToUser(long user, String content);

    /**
     * Sends a chat message to the specified group.
     * @param group      The group to receive the message.
     * @param content The message content.
     * @return {@link YSXMobileRTCSDKError#SDKERR_SUCCESS} for succeed, else failed.
     */
    public YSXMobileRTCSDKError sendChatToGroup(YSXInMeetingChatController.MobileRTCChatGroup group, String content);

}
