/*
 * Hosts an H5 page and, in onCreate, creates three bridge plugins that hold this activity only
 * through weak references, while the activity's fields hold the plugins. As the tests show, page
 * calls end in the two public methods. One opens the smile app. The other hands a rebate-card
 * outcome back to whoever started this activity and closes it.
 */
package com.yunos.tvtaobao.h5.commonbundle.activity;

import android.content.Intent;
import android.os.Bundle;

import com.yunos.tvtaobao.biz.activity.TaoBaoBlitzActivity;
import com.yunos.tvtaobao.h5.commonbundle.h5.plugin.TvTaoRebateCardPlugin;
import com.yunos.tvtaobao.h5.commonbundle.h5.plugin.TvTaoSdkurlToClickidPlugin;
import com.yunos.tvtaobao.h5.commonbundle.h5.plugin.TvTaoSmilePlugin;

import java.lang.ref.WeakReference;

public class CommonActivity extends TaoBaoBlitzActivity {
    /** Opens the smile system app. */
    public static final String ACTION_SMILE = "com.yunos.smile.action.MAIN";

    // The JS callbacks reach the plugins only weakly: these fields keep them alive.
    private TvTaoSmilePlugin mSmilePlugin;
    private TvTaoRebateCardPlugin mRebateCardPlugin;
    private TvTaoSdkurlToClickidPlugin mSdkurlToClickidPlugin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two smile plugins share one weak reference, so they never keep a finished activity
        // from being collected.
        WeakReference<CommonActivity> refActivity = new WeakReference<CommonActivity>(this);
        mSmilePlugin = new TvTaoSmilePlugin(refActivity);
        mRebateCardPlugin = new TvTaoRebateCardPlugin(refActivity);
        // This plugin gets its own reference typed to the base activity, since a
        // WeakReference<CommonActivity> is not a WeakReference<TaoBaoBlitzActivity>.
        mSdkurlToClickidPlugin = new TvTaoSdkurlToClickidPlugin(new WeakReference<TaoBaoBlitzActivity>(this));
    }

    public void toSmileSystemApp() {
        // This is an implicit intent by action alone, so startActivity throws
        // ActivityNotFoundException when no installed app handles that action.
        startActivity(new Intent(ACTION_SMILE));
    }

    public void toSmileRebateCardResponse(int isSucess, String nick) {
        Intent data = new Intent();
        data.putExtra("is_sucess", isSucess);
        data.putExtra("nick", nick);
        // Only exactly 1 counts as success, so 0 or 2 give RESULT_CANCELED, while the extras still
        // carry the raw value.
        setResult(isSucess == 1 ? RESULT_OK : RESULT_CANCELED, data);
        // The result is set before finish() so the caller receives it.
        finish();
    }
}
