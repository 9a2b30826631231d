// Stand-in for androidx.constraintlayout:constraintlayout (an AAR not on Maven Central): the code only uses the
// type (a layout root it casts and clears the tag of), so this is a FrameLayout; constraint attributes are not
// read, children are placed by layout_gravity and margins.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
