package com.yh.ykq.interceptors;

/**
 * The caller's end of an ad: success() when it may carry on, error() when the ad failed.
 */
public interface ADSDKListener {
    void success();

    void error();
}
