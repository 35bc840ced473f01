package onlinemusic

import androidx.lifecycle.ViewModel

/** The online music screen's view model; the placeholder screen keeps no state yet. */
class OnlineMusicViewModel : ViewModel()
