// Stand-in for androidx.databinding:databinding-adapters (an AAR): TextViewBindingAdapter.setText,
// which leaves the view alone when the text is unchanged (so an EditText keeps its cursor).
package androidx.databinding.adapters;

import android.text.Spanned;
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
            unchanged = sameCharacters(text, oldText);
        }
        if (!unchanged) {
            view.setText(text);
        }
    }

    private static boolean sameCharacters(CharSequence a, CharSequence b) {
        if (a == null) {
            a = "";
        }
        if (b == null) {
            b = "";
        }
        int length = a.length();
        if (length != b.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (a.charAt(i) != b.charAt(i)) {
                return false;
            }
        }
        return true;
    }
}
