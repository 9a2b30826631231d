// Stand-in for androidx.fragment:fragment (an AAR not on Maven Central): FragmentActivity, an activity whose
// supportFragmentManager moves its fragments with the activity (created in onCreate, views and
// onActivityCreated in onStart, started, resumed after onResume, and down again), and which hands the result
// of an activity a fragment started for result back to that fragment's onActivityResult.
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

public class FragmentActivity extends androidx.activity.ComponentActivity {
    // Fragment request codes are ((index << 16) | code), index in [1, MAX_FRAGMENT_INDEX].
    private static final int MAX_FRAGMENT_INDEX = 0x3fff;

    private final FragmentManager fragments = new FragmentManager(this, null);
    private final SparseArray<Fragment> fragmentRequests = new SparseArray<>();
    private int nextFragmentRequestIndex = 1;

    public FragmentActivity() {
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.dispatchStateChange(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatchStateChange(Fragment.ACTIVITY_CREATED);
        fragments.execPendingActions();
        fragments.dispatchStateChange(Fragment.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.execPendingActions();
        fragments.dispatchStateChange(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.dispatchStateChange(Fragment.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatchStateChange(Fragment.ACTIVITY_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.execPendingActions();
        fragments.dispatchStateChange(Fragment.INITIALIZING);
        super.onDestroy();
    }

    void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (requestCode == -1) {
            startActivityForResult(intent, -1);
            return;
        }
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        int index = nextFragmentRequestIndex;
        while (fragmentRequests.get(index) != null) index = index % MAX_FRAGMENT_INDEX + 1;
        nextFragmentRequestIndex = index % MAX_FRAGMENT_INDEX + 1;
        fragmentRequests.put(index, fragment);
        startActivityForResult(intent, (index << 16) | (requestCode & 0xffff));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode >>> 16;
        if (index >= 1 && index <= MAX_FRAGMENT_INDEX) {
            Fragment fragment = fragmentRequests.get(index);
            fragmentRequests.remove(index);
            if (fragment != null) fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
