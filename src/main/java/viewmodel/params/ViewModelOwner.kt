/*
 * Pairs a ViewModelStore with an optional saved-state registry owner.
 */
package viewmodel.params

import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistryOwner

class ViewModelOwner(
    val store: ViewModelStore,
    val savedStateRegistryOwner: SavedStateRegistryOwner?
)
