/*
 * Loads the server config from the app's private preferences.
 */
package com.yh.ykq.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.yh.ykq.bean.MyAppServerConfigInfo;

public class SharePreferenceUtils {
    public static final String SP_NAME = "ykq";
    public static final String KEY_SYSTEM_CONFIG = "system_config_info";

    /** The stored server config, or null when none is stored. */
    public static MyAppServerConfigInfo getSystemConfigInfo(Context context) {
        String json = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(KEY_SYSTEM_CONFIG, null);
        // Gson returns null for a null string, so an absent key gives null; malformed JSON throws
        // instead.
        return new Gson().fromJson(json, MyAppServerConfigInfo.class);
    }
}
