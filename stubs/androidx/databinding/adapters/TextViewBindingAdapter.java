// Stand-in for androidx.databinding:databinding-adapters (an AAR): TextViewBindingAdapter.setText,
// which leaves the view alone when the text is unchanged (so an EditText keeps its cursor).
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText) {
            return;
        }
        boolean unchanged;
        if (text instanceof Spanned) {
            unchanged = text.equals(oldText);
        } else {
            // TextView.getText() is never null; a null text counts as empty.
            unchanged = TextUtils.equals(text == null ? "" : text, oldText);
        }
        if (!unchanged) {
            view.setText(text);
        }
    }
}
