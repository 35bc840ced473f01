package viewmodel

import androidx.lifecycle.ViewModel

/** The view model of the reels pager and of each reel page; they keep no state yet. */
class ReelsViewModel : ViewModel()
