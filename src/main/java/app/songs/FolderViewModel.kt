/*
 * Holds two load-state flags that outlive configuration changes inside the view model.
 */
package app.songs

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class FolderViewModel(application: Application) : AndroidViewModel(application) {
    var isLoaded = false
    var isFirstLoad = false

}
