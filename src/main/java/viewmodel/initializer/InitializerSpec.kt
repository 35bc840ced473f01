/*
 * Ties one ViewModel class to the function that builds it from CreationExtras.
 */
package viewmodel.initializer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerSpec<T: ViewModel>(
    val viewModelClass: Class<T>,
    val initializer: (CreationExtras) -> T
)
