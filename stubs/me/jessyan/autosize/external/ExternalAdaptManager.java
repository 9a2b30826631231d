// Stand-in for AndroidAutoSize (me.jessyan.autosize.external.ExternalAdaptManager): keeps which activities
// are excluded from adaptation and answers for them. Nothing registers per-activity adapt infos, so
// getExternalAdaptInfoOfActivity answers null.
package me.jessyan.autosize.external;

import java.util.HashSet;
import java.util.Set;

public class ExternalAdaptManager {
    private final Set<String> cancelAdaptNames = new HashSet<>();

    public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> activityClass) {
        cancelAdaptNames.add(activityClass.getCanonicalName());
        return this;
    }

    public synchronized boolean isCancelAdapt(Class<?> activityClass) {
        return cancelAdaptNames.contains(activityClass.getCanonicalName());
    }

    public synchronized ExternalAdaptInfo getExternalAdaptInfoOfActivity(Class<?> activityClass) {
        return null;
    }
}
