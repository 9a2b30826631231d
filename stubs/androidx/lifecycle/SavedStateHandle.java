// Stand-in for androidx.lifecycle:lifecycle-viewmodel-savedstate (an AAR not on Maven Central):
// SavedStateHandle, only as the type the app names (app.params.SavedStateParams); nothing makes or reads one.
package androidx.lifecycle;

public final class SavedStateHandle {
}
