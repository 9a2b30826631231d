// Stand-in for androidx.databinding:databinding-runtime (an AAR): DataBindingComponent.
// Normally generated per app; the app declares no instance binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
