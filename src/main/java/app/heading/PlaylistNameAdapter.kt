/*
 * Feeds a ListView of playlist names, reusing a recycled row's binding when the list passes one
 * back.
 */
package app.heading

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import app.databinding.TitleBaseBinding
import com.pelnotra.mp3player.foldermusicplayer.R

/**
 * The playlist names of the add-to-playlist dialog, one row each.
 */
class PlaylistNameAdapter(private val context: Context, private val items: ArrayList<TitleItem>) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): TitleItem = items[position]

    /**
     * Ids are the positions, so they change when the list changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // getBinding reads the binding stored in the row's root tag; a null or untagged view falls
        // through to inflating a new row.
        val binding = convertView?.let { DataBindingUtil.getBinding<TitleBaseBinding>(it) }
            ?: DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.playlist_adapter_list_row, parent, false)
        binding.setItem(items[position])
        // Applied now, so the returned row already shows this name instead of the previous one.
        binding.executePendingBindings()
        return binding.root
    }
}
