/*
 * Has no setters, so the switches change only when new JSON is stored and parsed again.
 */
package com.yh.ykq.bean;

/**
 * The app's server config, stored as JSON. A switch missing from the JSON stays on.
 */
public class MyAppServerConfigInfo {
    private boolean showInnerAD = true;
    private boolean showVideoAD = true;

    public boolean canShowInnerAD() {
        return showInnerAD;
    }

    public boolean canShowVideoAD() {
        return showVideoAD;
    }
}
