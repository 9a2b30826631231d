/*
 * Function object that writes a chosen place string into the time fragment's class info.
 */
package com.welsalia.kcb.module.classinfo.add.time

class PlaceSetter(private val fragment: ClassInfoTimeFragment) : (String) -> Unit {
    override fun invoke(place: String) {
        fragment.viewModel.classInfo.place.set(place)
    }
}
