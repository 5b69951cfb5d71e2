/*
 * Sends each bridge call the page can make through BlitzPlugin.callJs into a fresh CommonActivity,
 * then checks the observable effect: the started intent, the result code with extras and finishing
 * state, or the JSON response. Each test passes its own cbData, so responses kept in BlitzPlugin's
 * static map cannot be read back by another test.
 */
package com.yunos.tvtaobao.h5.commonbundle.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.taobao.alimama.api.AdSDK;
import com.taobao.alimama.sdk.common.CommonService;
import com.yunos.tv.blitz.BlitzPlugin;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonActivityTest {
    private static final String SDKURL = "http://ad.example/c?id=1";
    private static final String EURL = "http://ad.example/e?id=2";
    private CommonActivity mActivity;

    @Before
    public void setUp() {
        // setup() runs onCreate, so the plugins exist before any test calls the bridge.
        mActivity = Robolectric.buildActivity(CommonActivity.class).setup().get();
    }

    @Test
    public void toSmileOpensSmileApp() {
        BlitzPlugin.callJs("tvtaobao_to_smile", "{}", 1);
        assertEquals(CommonActivity.ACTION_SMILE, shadowOf(mActivity).getNextStartedActivity().getAction());
    }

    @Test
    public void rebateCardHandsOutcomeBack() {
        BlitzPlugin.callJs("tvtaobao_smile_rebate_card", "{\"is_sucess\":1,\"nick\":\"ann\"}", 2);
        assertResult(Activity.RESULT_OK, 1, "ann");
    }

    @Test
    public void rebateCardParamNotJsonIsCanceled() {
        BlitzPlugin.callJs("tvtaobao_smile_rebate_card", "not json", 3);
        // A param that is not JSON still finishes the activity, with the fallback values 0 and "".
        assertResult(Activity.RESULT_CANCELED, 0, "");
    }

    private void assertResult(int code, int isSucess, String nick) {
        Intent data = shadowOf(mActivity).getResultIntent();
        assertEquals(code, shadowOf(mActivity).getResultCode());
        // The default -1 tells a missing extra apart from a stored 0.
        assertEquals(isSucess, data.getIntExtra("is_sucess", -1));
        assertEquals(nick, data.getStringExtra("nick"));
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void sdkurlWinsOverEurl() throws Exception {
        // When both URLs are given, the click id must be the one derived from sdkurl.
        assertEquals(clickId(SDKURL), callClickId("{\"sdkurl\":\"" + SDKURL + "\",\"eurl\":\"" + EURL + "\"}", 4));
    }

    @Test
    public void eurlAloneGivesClickId() throws Exception {
        assertEquals(clickId(EURL), callClickId("{\"eurl\":\"" + EURL + "\"}", 5));
    }

    @Test
    public void noUrlAnswersEmptyClickId() throws Exception {
        // An object without either URL still gets a response, with an empty clickid.
        assertEquals("", callClickId("{}", 6));
    }

    @Test
    public void clickIdParamNotJsonGetsNoResponse() {
        BlitzPlugin.callJs("tvtaobao_sdkurl_to_clickid", "not json", 7);
        // A param that is not JSON gets no response at all, unlike the "{}" case above.
        assertNull(BlitzPlugin.getResponse(7));
    }

    private static String clickId(String url) {
        // The expected id is computed with the same CommonService call and isSdkUrl true, so these
        // tests check which URL was chosen.
        return ((CommonService) AdSDK.getService(CommonService.class)).handleAdUrlForClickId(url, true);
    }

    private static String callClickId(String param, long cbData) throws Exception {
        BlitzPlugin.callJs("tvtaobao_sdkurl_to_clickid", param, cbData);
        // The response must be JSON with a clickid key, otherwise the test errors rather than
        // failing an assertion.
        return new JSONObject(BlitzPlugin.getResponse(cbData)).getString("clickid");
    }
}
