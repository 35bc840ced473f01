package com.pelnotra.mp3player.foldermusicplayer.playlist

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * Lists the playlist names in the add-to-playlist dialog, one text row each.
 */
class PlaylistNameAdapter(context: Context, items: ArrayList<PlaylistNameItem>) :
    ArrayAdapter<PlaylistNameItem>(context, android.R.layout.simple_list_item_1, items) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        view.text = getItem(position)?.playlistName
        return view
    }
}
