// Stand-in for the Pangle (ByteDance/CSJ) ad SDK activity com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity (not on Maven Central): an empty
// Activity; the app only uses its class literal (AutoSize exclusions, splash exclusion list).
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;

public class JumpUnknownSourceActivity extends Activity {
}
