/*
 * Handles a click in a sort dialog: it marks the choice as changed, checks the radio in the artist
 * slot and passes the other four slots to BaseActivity.uncheckAll. The radios are held in Refs, so
 * buttons assigned after the listener is built are the ones acted on. A null slot is skipped by
 * the safe call or handed to uncheckAll as null.
 */
package app.ui.listeners

import android.view.View
import android.widget.RadioButton
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity
import kotlin.jvm.internal.Ref

class  SortRadioClickListener(
    private val isChanged: Ref.BooleanRef,
    private val artistRadio: Ref.ObjectRef<RadioButton>,
    private val activity: BaseActivity,
    private val nameRadio: Ref.ObjectRef<RadioButton>,
    private val dateRadio: Ref.ObjectRef<RadioButton>,
    private val sizeRadio: Ref.ObjectRef<RadioButton>,
    private val durationRadio: Ref.ObjectRef<RadioButton>,
    private val mode: Int,

): View.OnClickListener{
    override fun onClick(v: View?) {
        when(mode){
            0 -> {
                // Mode 0 and every other mode run the same three steps.
                isChanged.element =
                    true
                artistRadio.element?.isChecked = true
                BaseActivity.uncheckAll(
                    nameRadio.element,
                    dateRadio.element,
                    sizeRadio.element,
                    durationRadio.element
                )
            }
            else -> {
                // In this mode the slots hold the size, name, duration, date and artist radios
                isChanged.element = true
                artistRadio.element?.isChecked = true
                BaseActivity.uncheckAll(
                    nameRadio.element,
                    dateRadio.element,
                    sizeRadio.element,
                    durationRadio.element
                )
            }
        }
    }
}
