/*
 * Turns an ad's show price into one ServerApi report.
 */
package com.yh.ykq.utils;

import android.content.Context;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.yh.ykq.net.ServerApi;

public class Utils {
    /**
     * Reports the show ecpm of an ad. action: 0 show, 1 click; type: 3 reward video, 4
     * interstitial. The report does not need the context, which may be null.
     */
    public static void postAd(Context context, GMAdEcpmInfo ecpmInfo, int action, int type) {
        // ecpmInfo must not be null, as its price is read before posting; the posting itself runs
        // on ServerApi's thread.
        ServerApi.post("/ad/ecpm", "ecpm=" + ecpmInfo.getPreEcpm() + "&action=" + action + "&type=" + type);
    }
}
