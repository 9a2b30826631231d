// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSize, not on Maven Central): the app keeps the
// framework's own density; these calls change nothing.
package me.jessyan.autosize;

import android.app.Activity;
import me.jessyan.autosize.external.ExternalAdaptInfo;

public final class AutoSize {
    private AutoSize() {
    }

    public static void autoConvertDensityOfExternalAdaptInfo(Activity activity, ExternalAdaptInfo info) {
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
    }
}
