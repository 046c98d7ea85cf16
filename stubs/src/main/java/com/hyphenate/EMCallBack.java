// Stand-in for the IM client (com.hyphenate): the result callback the library passes to login and logout.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onProgress(int progress, String status);

    void onError(int code, String message);
}
