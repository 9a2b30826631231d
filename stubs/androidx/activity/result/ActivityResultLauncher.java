// Stand-in for androidx.activity:activity (an AAR not on Maven Central): ActivityResultLauncher,
// what ActivityResultRegistry.register returns; launch() starts the contract's activity.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
