// Stand-in for the Pangle (ByteDance/CSJ) ad SDK activity com.ss.android.downloadlib.activity.TTDelegateActivity (not on Maven Central): an empty
// Activity; the app only uses its class literal (AutoSize exclusions, splash exclusion list).
package com.ss.android.downloadlib.activity;

import android.app.Activity;

public class TTDelegateActivity extends Activity {
}
