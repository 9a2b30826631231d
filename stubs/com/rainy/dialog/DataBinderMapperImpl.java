// Stand-in for the rainy dialog library com.rainy.dialog (not on Maven Central): its data-binding mapper,
// which has no layouts.
package com.rainy.dialog;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
