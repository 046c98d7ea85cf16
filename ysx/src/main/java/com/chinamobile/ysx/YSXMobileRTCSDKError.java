package com.chinamobile.ysx;

/**
 * sdk错误码
 */
public enum YSXMobileRTCSDKError {
    /**
     * Order gives each code its ordinal; do not reorder when mapping from SDK results.
     */
    SDKERR_SUCCESS,//操作成功
    SDKERR_WRONG_USEAGE,//错误用法，例如开始或加入未登录会议
    SDKERR_INVALID_PARAMETER,//无效参数，所有参数都有效性检查。
    SDKERR_UNINITIALIZE,//未初始化，在开始或加入“状态就绪”后将会返回。 您需要重新初始化并启动或加入它。
    SDKERR_UNAUTHENTICATION,//未认证，您需要认证您的应用程序密钥/密钥对。 您可以检查您的应用程序密钥/密钥对是否正确。
    SDKERR_NO_PERMISSION,//无权限，您需要激活免费试用或标准或专业模式版本。
    SDKERR_OTHER_ERROR,//其他错误,内部将反馈错误代码，错误代码请通过会议错误代码定义进行检查。
}
