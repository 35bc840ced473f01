/*
 * Records that a sort option was picked by setting the shared changed flag. It then checks the
 * clicked radio button and passes all four radio references to BaseActivity.uncheckAll. The flag
 * lives in a BooleanRef, so the code that created this listener can read the change afterwards.
 */
package app.ui.listeners

import android.view.View
import android.widget.RadioButton
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity
import kotlin.jvm.internal.Ref

class SortRadioClickListener2(
    private val isChanged: Ref.BooleanRef,
    private val clickedRadio: Ref.ObjectRef<*>,
    private val activity: BaseActivity,
    private val radio1: Ref.ObjectRef<*>,
    private val radio2: Ref.ObjectRef<*>,
    private val radio3: Ref.ObjectRef<*>,
    private val radio4: Ref.ObjectRef<*>,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Update isChanged to true
        isChanged.element = true

        // Update clicked radio button
        (clickedRadio.element as RadioButton?)?.isChecked = true

        // Uncheck all other radio buttons
        BaseActivity.uncheckAll(
            radio1.element as RadioButton?,
            radio2.element as RadioButton?,
            radio3.element as RadioButton?,
            radio4.element as RadioButton?
        )
    }
}
