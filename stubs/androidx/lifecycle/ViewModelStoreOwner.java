// Stand-in for androidx.lifecycle:lifecycle-viewmodel (an AAR not on Maven Central): ViewModelStoreOwner.
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
