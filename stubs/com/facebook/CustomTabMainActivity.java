package com.facebook;

import android.app.Activity;

/** Stand-in for the Facebook SDK's custom-tab host screen and the refresh intent it takes. */
public class CustomTabMainActivity extends Activity {
    public static final String REFRESH_ACTION = "CustomTabMainActivity.action_refresh";
    public static final String EXTRA_URL = "CustomTabMainActivity.extra_url";
}
