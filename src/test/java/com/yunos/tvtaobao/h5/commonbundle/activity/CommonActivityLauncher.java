/*
 * Runs one bridge call, named by the js system property with param as its JSON (default "{}"),
 * against a freshly set-up CommonActivity. It then prints everything the call could have produced:
 * the response stored for callback id 1, the next started activity, and the result code, extras
 * and finishing flag.
 */
package com.yunos.tvtaobao.h5.commonbundle.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.yunos.tv.blitz.BlitzPlugin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The start: hosts CommonActivity, makes the page's call of -Djs with -Dparam, prints the outcome. */
@RunWith(RobolectricTestRunner.class)
public class CommonActivityLauncher {
    @Test
    public void launch() {
        CommonActivity activity = Robolectric.buildActivity(CommonActivity.class).setup().get();
        // js must name a bound call, because a missing or unbound name finds no callback and
        // throws NullPointerException.
        BlitzPlugin.callJs(System.getProperty("js"), System.getProperty("param", "{}"), 1);
        ShadowActivity shadow = shadowOf(activity);
        // This is null when the call set no result, which the print below allows for.
        Intent result = shadow.getResultIntent();
        System.out.println("response: " + BlitzPlugin.getResponse(1));
        System.out.println("started: " + shadow.getNextStartedActivity());
        System.out.println("result: " + shadow.getResultCode() + " "
                + (result == null ? null : result.getExtras()) + ", finishing: " + activity.isFinishing());
    }
}
