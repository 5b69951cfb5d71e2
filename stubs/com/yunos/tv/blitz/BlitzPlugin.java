package com.yunos.tv.blitz;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the H5 container's JS bridge, with the page's side: call, read the response. */
public class BlitzPlugin {
    public interface JsCallback {
        void onCall(String param, long cbData);
    }

    private static final Map<String, JsCallback> sBindings = new HashMap<String, JsCallback>();
    private static final Map<Long, String> sResponses = new HashMap<Long, String>();

    public static void bindingJs(String name, JsCallback callback) {
        sBindings.put(name, callback);
    }

    public static void responseJs(boolean success, String extParams, long cbData) {
        sResponses.put(cbData, extParams);
    }

    /** The page calls a bound name. */
    public static void callJs(String name, String param, long cbData) {
        sBindings.get(name).onCall(param, cbData);
    }

    /** What responseJs sent the page for cbData, or null. */
    public static String getResponse(long cbData) {
        return sResponses.get(cbData);
    }
}
