// Stand-in for androidx.savedstate:savedstate (an AAR not on Maven Central): SavedStateRegistryOwner,
// used by the app only as a parameter type.
package androidx.savedstate;

import androidx.lifecycle.LifecycleOwner;

public interface SavedStateRegistryOwner extends LifecycleOwner {
}
