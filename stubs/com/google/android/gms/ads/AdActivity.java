/* Stand-in for Google Mobile Ads' AdActivity (the ads SDK can't be had here); never started here. */
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
