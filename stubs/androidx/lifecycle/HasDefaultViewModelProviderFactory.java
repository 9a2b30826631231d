// Stand-in for androidx.lifecycle:lifecycle-viewmodel (an AAR not on Maven Central):
// HasDefaultViewModelProviderFactory, the factory and creation extras an owner offers by default.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface HasDefaultViewModelProviderFactory {
    ViewModelProvider.Factory getDefaultViewModelProviderFactory();

    default CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
}
