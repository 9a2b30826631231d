// Stand-in for androidx.lifecycle:lifecycle-runtime-ktx (an AAR not on Maven Central): View.findViewTreeLifecycleOwner().
package androidx.lifecycle

fun android.view.View.findViewTreeLifecycleOwner(): LifecycleOwner? = ViewTreeLifecycleOwner.get(this)
