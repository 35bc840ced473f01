/*
 * Copies another CreationExtras' entries into a new instance, empty by default.
 */
package viewmodel.initializer

import androidx.lifecycle.viewmodel.CreationExtras

class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras(){
    init {
        map.putAll(initialExtras.map)
    }


}
