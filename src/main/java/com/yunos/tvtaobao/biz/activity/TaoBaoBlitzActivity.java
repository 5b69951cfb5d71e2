package com.yunos.tvtaobao.biz.activity;

import android.app.Activity;

/**
 * The base activity of H5 pages.
 */
public class TaoBaoBlitzActivity extends Activity {
}
