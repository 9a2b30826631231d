// Stand-in for androidx.activity:activity (an AAR not on Maven Central): ActivityResultRegistry.
// register() gives each key a request code and a launcher; the owner's activity routes the returned result
// here (dispatchResult), which hands it to the callback while the registering LifecycleOwner is STARTED,
// keeps it until then otherwise, and forgets the key when the owner is destroyed.
package androidx.activity.result;

import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import java.util.HashMap;
import java.util.Map;

public abstract class ActivityResultRegistry {
    // Above the request codes that FragmentActivity gives to fragments ((index + 1) << 16).
    private static final int FIRST_REQUEST_CODE = 0x40000000;

    private int nextRequestCode = FIRST_REQUEST_CODE;
    private final Map<String, Integer> keyToRequestCode = new HashMap<>();
    private final Map<Integer, String> requestCodeToKey = new HashMap<>();
    private final Map<String, Registration<?>> registrations = new HashMap<>();
    private final Map<String, ActivityResult> pendingResults = new HashMap<>();

    /** Starts what the contract makes of input, so that its result comes back with requestCode. */
    public abstract <I, O> void onLaunch(int requestCode, ActivityResultContract<I, O> contract, I input);

    public final <I, O> ActivityResultLauncher<I> register(String key, LifecycleOwner lifecycleOwner,
            ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        Integer requestCode = keyToRequestCode.get(key);
        if (requestCode == null) {
            requestCode = nextRequestCode++;
            keyToRequestCode.put(key, requestCode);
            requestCodeToKey.put(requestCode, key);
        }
        final int code = requestCode;
        Registration<O> registration = new Registration<>(key, lifecycleOwner, contract, callback);
        Registration<?> old = registrations.put(key, registration);
        if (old != null) old.detach();
        lifecycleOwner.getLifecycle().addObserver(registration);
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                if (!keyToRequestCode.containsKey(key)) {
                    throw new IllegalStateException("Launcher for key " + key + " was unregistered");
                }
                onLaunch(code, contract, input);
            }
        };
    }

    /** Hands a returned result to the callback registered for requestCode; false if no key has that code. */
    public final boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        String key = requestCodeToKey.get(requestCode);
        if (key == null) return false;
        Registration<?> registration = registrations.get(key);
        if (registration != null && registration.started) {
            registration.deliver(new ActivityResult(resultCode, data));
        } else {
            pendingResults.put(key, new ActivityResult(resultCode, data));
        }
        return true;
    }

    final void unregister(String key) {
        Integer code = keyToRequestCode.remove(key);
        if (code != null) requestCodeToKey.remove(code);
        pendingResults.remove(key);
        Registration<?> registration = registrations.remove(key);
        if (registration != null) registration.detach();
    }

    private final class Registration<O> implements LifecycleEventObserver {
        final String key;
        final LifecycleOwner owner;
        final ActivityResultContract<?, O> contract;
        final ActivityResultCallback<O> callback;
        boolean started;

        Registration(String key, LifecycleOwner owner, ActivityResultContract<?, O> contract,
                ActivityResultCallback<O> callback) {
            this.key = key;
            this.owner = owner;
            this.contract = contract;
            this.callback = callback;
        }

        void deliver(ActivityResult result) {
            callback.onActivityResult(contract.parseResult(result.getResultCode(), result.getData()));
        }

        void detach() {
            owner.getLifecycle().removeObserver(this);
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                started = true;
                ActivityResult pending = pendingResults.remove(key);
                if (pending != null) deliver(pending);
            } else if (event == Lifecycle.Event.ON_STOP) {
                started = false;
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                if (registrations.get(key) == this) unregister(key);
            }
        }
    }
}
