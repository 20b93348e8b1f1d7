/*
 * Sets and clears entries of MyApplication's shared map, which must already exist from its
 * onCreate.
 */
package com.yh.ykq.utils;

import com.yh.ykq.MyApplication;

public class DataUtils {
    public static void flushInnerMap(String key, Boolean value) {
        MyApplication.innerADMap.put(key, value);
    }

    public static void deleteInnerKey(String key) {
        MyApplication.innerADMap.remove(key);
    }
}
