/*
 * Carries no ad data: callers learn only whether to carry on.
 */
package com.yh.ykq.interceptors;

/**
 * The caller's end of an ad: success() when it may carry on, error() when the ad failed
 * or a reward video was closed without its reward.
 */
public interface ADSDKListener {
    void success();

    void error();
}
