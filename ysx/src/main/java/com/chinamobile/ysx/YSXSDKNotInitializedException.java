/*
 * Unchecked, so any method can throw it without a throws clause. The constructors match those of
 * RuntimeException for a message, a cause, or both.
 */
package com.chinamobile.ysx;

public class YSXSDKNotInitializedException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public YSXSDKNotInitializedException() {

    }

    public YSXSDKNotInitializedException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public YSXSDKNotInitializedException(String detailMessage) {
        super(detailMessage);
    }

    public YSXSDKNotInitializedException(Throwable throwable) {
        super(throwable);
    }

}
