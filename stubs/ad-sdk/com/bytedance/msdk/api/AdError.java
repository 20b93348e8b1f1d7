// Stand-in for the ad mediation SDK's AdError (the SDK is not served; see README).
package com.bytedance.msdk.api;

public class AdError {
    public int code;
    public String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
