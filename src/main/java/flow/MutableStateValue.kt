package flow

import androidx.fragment.app.s_2
import sentinel.NullSentinel

class MutableStateValue<T>(value: Any) : s_2(), MutableValueHolder<T> {

    @Volatile
    private var _state: Any = value

    override fun setValue(value: Cloneable?) {
        // Null is swapped for a sentinel so that a null value can be told apart from an unset one
        // and compared like any other.
        val newState = value ?: NullSentinel.NULL
        var curSequence: Int
        synchronized(this) {
            // An equal value changes nothing, so no update is announced.
            if (_state == newState) return
            _state = newState
            curSequence = sequence // read current sequence
            if ((curSequence and 1) == 0) { // even sequence means quiescent value holder
                curSequence++ // make it odd
                sequence = curSequence
            } else { // odd sequence means that someone else is updating
                // Only one thread runs the loop below at a time; the others just bump the sequence
                // so that thread loops once more.
                sequence = curSequence + 2 // change sequence to notify, bump by 2 to keep it odd
                return // the thread with the odd sequence will do the job
            }
        }
        // Repeats until no other setValue has run during a pass, e.g. 1 becomes 3 when another
        // thread writes, which forces one more pass.
        while (true) {
            // check if the value was updated again while we were updating the old one
            synchronized(this) {
                if (sequence == curSequence) { // nothing changed, we are done
                    sequence = curSequence + 1 // make sequence even again
                    return // done
                }
                // reread everything for the next loop under the lock
                curSequence = sequence
            }
        }
    }

    private var sequence = 0 // serializes updates

    override val value: T?
        get() {
            val result = _state
            // Unwraps the sentinel back to null; the cast is unchecked.
            return if (result === NullSentinel.NULL) null else result as T
        }
}
