/*
 * Builds view models from a list of InitializerSpec entries, choosing by requested class and
 * passing the CreationExtras to the matching spec's initializer.
 */
package viewmodel.initializer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerFactory(vararg val initializers: InitializerSpec<*>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T{
        // Only the overload that takes extras works; this one always throws.
        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
    }

    /**
     * Every matching spec's initializer is invoked, and the earlier results are discarded.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {

        // The last matching initializer wins
        val viewModel: ViewModel? = initializers.fold(null){viewModel: ViewModel?, spec ->
            if (spec.viewModelClass == modelClass) spec.initializer(extras) as? ViewModel else viewModel
        }

        // No matching spec leaves null, which becomes an IllegalArgumentException naming the
        // class.
        @Suppress("UNCHECKED_CAST")
        return (viewModel as? T) ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
