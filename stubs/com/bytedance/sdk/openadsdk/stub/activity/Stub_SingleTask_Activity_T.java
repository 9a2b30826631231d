// Stand-in for the Pangle (ByteDance/CSJ) ad SDK activity com.bytedance.sdk.openadsdk.stub.activity.Stub_SingleTask_Activity_T (not on Maven Central): an empty
// Activity; the app only uses its class literal (AutoSize exclusions, splash exclusion list).
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_SingleTask_Activity_T extends Activity {
}
