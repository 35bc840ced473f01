package app.ui.listeners

import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import kotlin.jvm.internal.Ref

/**
 * OK in the sort dialog: after a change it saves the checked key ("sorting_by") and the descending
 * box ("order_by") and tells the screens through ShareViewModel.backupSaved (the sort-changed
 * flag); then it closes the dialog.
 */
class SortConfirmClickListener(
    private val nameRadio: Ref.ObjectRef<RadioButton>,
    private val activity: BaseActivity,
    private val dateRadio: Ref.ObjectRef<RadioButton>,
    private val durationRadio: Ref.ObjectRef<RadioButton>,
    private val sizeRadio: Ref.ObjectRef<RadioButton>,
    private val artistRadio: Ref.ObjectRef<RadioButton>,
    private val descendingBox: Ref.ObjectRef<CheckBox>,
    private val isFolderMode: Ref.BooleanRef,
    private val isChanged: Ref.BooleanRef,
    private val dialog: Ref.ObjectRef<AlertDialog>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing was touched: the saved order stands and the lists stay as they are.
        if (!isChanged.element) {
            dialog.element?.dismiss()
            return
        }
        // Name is the fallback when no other radio is checked or a ref is still null.
        val sortBy = when {
            dateRadio.element?.isChecked == true -> "date"
            durationRadio.element?.isChecked == true -> "duration"
            sizeRadio.element?.isChecked == true -> "size"
            artistRadio.element?.isChecked == true -> "artist"
            else -> "name"
        }
        AppPreferences.putString(activity, "sorting_by", sortBy)
        AppPreferences.putBoolean(activity, "order_by", descendingBox.element?.isChecked == true)
        // Set only after both values are saved, so observers read the new order.
        activity.shareViewModel.backupSaved.value = true
        dialog.element?.dismiss()
    }
}
