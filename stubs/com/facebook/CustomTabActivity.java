package com.facebook;

import android.app.Activity;

/** Stand-in for the Facebook SDK's custom-tab redirect screen. */
public class CustomTabActivity extends Activity {
}
