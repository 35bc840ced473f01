/*
 * Shows contact rows for the ringtone contact chooser through a cursor adapter that starts with no
 * cursor and copies the from columns into the to views. Each row it returns gets the white_font_16
 * style on the name and fixed ring and starred icons.
 */
package ui.handlers

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.cursoradapter.widget.SimpleCursorAdapter
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.ui.navigation_drawer.mp3_cutter.ChooseContactForSetRingtoneActivity

class ContactRowAdapter(@JvmField val activity:ChooseContactForSetRingtoneActivity, from:Array<String>, to:IntArray): SimpleCursorAdapter(activity, R.layout.choose_contact_for_ringtone_list_row_layout, null, from, to, 0) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // super inflates or reuses the row and binds the cursor columns first, so the styling
        // below is laid over a bound row each time it is shown.
        val row = super.getView(position, convertView, parent)
        if(row != null) {
            val nameTxt = row!!.findViewById<TextView>(R.id.ccfrlrl_display_name_txt)
            val ringImg = row!!.findViewById<ImageView>(R.id.ccfrlrl_ring_img)
            val stirntImg = row!!.findViewById<ImageView>(R.id.ccfrlrl_starred_img)
            // The text appearance is applied by a different call depending on the API level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (nameTxt != null) {
                    TextViewCompat.setTextAppearance(nameTxt, R.style.white_font_16)
                }
            } else if (nameTxt != null) {
                nameTxt.setTextAppearance(this.activity, R.style.white_font_16)
            }
            // Missing image views are skipped by the safe calls rather than failing.
            ringImg?.setImageResource(R.drawable.ic_contact_ring_thumbnail)
            stirntImg?.setImageResource(R.drawable.ic_starred)
        }
        return row
    }
}
