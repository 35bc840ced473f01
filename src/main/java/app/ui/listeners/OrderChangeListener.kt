package app.ui.listeners

import android.widget.CompoundButton
import kotlin.jvm.internal.Ref

/**
 * The descending box of the sort dialog: a change marks the dialog's choice as changed.
 */
class OrderChangeListener(private val isChanged: Ref.BooleanRef) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Any toggle counts, even one back to the saved state, and OK then saves anyway.
        isChanged.element = true
    }
}
