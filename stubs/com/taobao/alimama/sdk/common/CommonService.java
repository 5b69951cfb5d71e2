package com.taobao.alimama.sdk.common;

import java.util.UUID;

/** Stand-in for the ad SDK's service: the click id is a hash of the ad URL. */
public class CommonService {
    public String handleAdUrlForClickId(String url, boolean isSdkUrl) {
        return UUID.nameUUIDFromBytes(url.getBytes()).toString();
    }

    public String handleAdUrlForClickId(String url, String type) {
        return handleAdUrlForClickId(url, true);
    }
}
