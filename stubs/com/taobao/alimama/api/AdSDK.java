package com.taobao.alimama.api;

import com.taobao.alimama.sdk.common.CommonService;

/** Stand-in for the ad SDK: serves its CommonService. */
public class AdSDK {
    private static final CommonService sCommonService = new CommonService();

    public static Object getService(Class<?> clazz) {
        return clazz == CommonService.class ? sCommonService : null;
    }
}
