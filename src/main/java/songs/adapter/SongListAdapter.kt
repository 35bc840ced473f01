/*
 * Feeds a RecyclerView with songs, inflating grid or list row bindings depending on isGridView,
 * marking the song the player currently holds, and reporting taps to a SongItemListener.
 * updateSongs must run first: it stores the context, listener, layout mode and type that
 * onCreateViewHolder and onBindViewHolder read, and sets both song lists. Rows show
 * displayedSongs, which SongFilter may narrow. originalSongs stays the full list, so clicks and
 * position lookups are translated back to indices in it.
 */
package songs.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MusicRowBaseBinding
import app.databinding.SigrItemBaseBinding
import app.listeners.SongItemListener
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.ui.BaseActivity
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.songs.TypeAdapterEnum
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils

class SongListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var songItemListener: SongItemListener? = null
    var mContext: Context? = null
    /**
     * The full unfiltered list, and null until the first updateSongs call; click indices and
     * findPositionByPath refer to positions here.
     */
    var originalSongs: List<MusicItem>? = null
    /**
     * What the rows show; it is the same list as originalSongs until SongFilter publishes a
     * narrower one.
     */
    var displayedSongs: List<MusicItem>? = null
    var isGridView: Boolean? = null
    var adapterType: TypeAdapterEnum? = null

    override fun getItemCount(): Int {
        return displayedSongs?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        if (isGridView == true) {
            if (holder is GridViewHolder) {
                val song = displayedSongs?.get(pos)
                // isPlaying is recomputed on every bind by comparing uris with the player, so a
                // row's playing state changes only when that row is rebound.
                song?.isPlaying = song?.songUri == playingUri()
                holder.binding.setMusicItem(song)
                // Only the first declared TypeAdapterEnum constant shows the side icon; every
                // other type, and a null type, hides it.
                if (holder.adapterType == TypeAdapterEnum.values()[0]) {
                    holder.binding.sideIcon?.visibility = View.VISIBLE
                } else {
                    holder.binding.sideIcon?.visibility = View.GONE
                }
                // The position is read when the tap happens rather than taken from pos, because
                // rows can move after binding; NO_POSITION means the holder is no longer in the
                // list.
                holder.binding.rowContainer.setOnClickListener { v ->
                    val p = holder.adapterPosition
                    if (p != RecyclerView.NO_POSITION) performItemClick(songItemListener, v, p)
                }
                holder.binding.sideIcon.setOnClickListener { v -> songItemListener?.onSettingClick(v, song!!) }
            }
        } else {
            if (holder is ListViewHolder) {
                val song2 = displayedSongs?.get(pos)
                song2?.isPlaying = song2?.songUri == playingUri()
                holder.binding.setMusicItem(song2)
                if (holder.adapterType == TypeAdapterEnum.values()[0]) {
                    holder.binding.sideIcon?.visibility = View.VISIBLE
                } else {
                    holder.binding.sideIcon?.visibility = View.GONE
                }
                holder.binding.rowContainer.setOnClickListener { v ->
                    val p = holder.adapterPosition
                    if (p != RecyclerView.NO_POSITION) performItemClick(songItemListener, v, p)
                }
                holder.binding.sideIcon.setOnClickListener { v -> songItemListener?.onSettingClick(v, song2!!) }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The holder class is fixed at creation from isGridView; onBindViewHolder binds only the
        // class matching isGridView's value at bind time.
        if (isGridView == true) {
            val binding = MusicRowBaseBinding.inflate(
                LayoutInflater.from(mContext), parent, false
            )
            return GridViewHolder(binding, adapterType)
        } else {
            val binding = SigrItemBaseBinding.inflate(
                LayoutInflater.from(mContext), parent, false
            )
            return ListViewHolder(binding, adapterType)
        }
    }

    /**
     * Translates a displayed position into the song's index in originalSongs by matching songUri,
     * so the listener gets the full list and an index into it even while a filter is active. For
     * example, if the displayed list is [B], filtered from [A, B, C], a tap at 0 reports index 1.
     * With duplicate uris, the first match wins. An out-of-range pos or no matching uri reports
     * nothing.
     */
    fun performItemClick(listener: SongItemListener?, view: View, pos: Int) {
        val songs = displayedSongs
        if (songs != null && pos < songs.size) {
            val song = songs[pos]
            val origSongs = originalSongs
            if (origSongs != null) {
                var index = 0
                while (index < origSongs.size) {
                    if (song.songUri == origSongs[index].songUri) {
                        val sb =
                            " title is ${origSongs[index].title} and uri is ${origSongs[index].songUri}"
                        AppUtils.logDebug("Click item is in adpter is ", sb)
                        listener?.onSongClick(view, index, origSongs as ArrayList<MusicItem>)
                        return
                    }
                    index++
                }
            }
        }
    }

    inner class GridViewHolder(
        val binding: MusicRowBaseBinding, val adapterType: TypeAdapterEnum?
    ) : RecyclerView.ViewHolder(binding.root)

    inner class ListViewHolder(
        val binding: SigrItemBaseBinding, val adapterType: TypeAdapterEnum?,

        ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Returns the first index whose songUri equals songPath; a null path, no data yet or no match
     * gives null.
     */
    fun findPositionByPath(songPath: String?): Int? {
        // Return null if the songPath is null
        if (songPath == null) return null

        val songs: List<MusicItem> = originalSongs ?: return null

        for ((position, song) in songs.withIndex()) {
            if (songPath == song.songUri) {
                return position
            }
        }
        return null
    }

    /** The row of the song playing now, or null when it is not in the list. */
    fun getPlayingPosition(): Int? = findPositionByPath(playingUri())

    /** The uri of the song the player service holds, read through the activity showing the list. */
    private fun playingUri(): String? = (mContext as? BaseActivity)?.playerService?.currentItem?.songUri

    /** Swap in a new dataset; later updates are diffed with `DiffUtil`. */
    fun updateSongs(
        context: Context?,
        newSongsList: List<MusicItem>,
        songItemListener: SongItemListener,
        gridView: Boolean,
        adapterType: TypeAdapterEnum?,
    ) {
        // These fields are overwritten on every call, so the latest caller's listener, layout mode
        // and type apply to all rows bound afterwards.
        this.mContext = context
        this.songItemListener = songItemListener
        this.isGridView = gridView
        this.adapterType = adapterType
        // The first call adopts the list directly; every later call is diffed against the list
        // currently shown.
        if (this.originalSongs == null) {
            this.originalSongs = newSongsList
            this.displayedSongs = newSongsList
            notifyDataSetChanged()
        } else {
            // Songs are matched by title
            val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
                    val oldSong = displayedSongs!![oldPosition]
                    val newSong = newSongsList[newPosition]
                    return oldSong.title == newSong.title
                }

                // This compares the same field as areItemsTheSame, so a matched song is never
                // reported as changed and its row is not rebound for that reason.
                override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
                    val title = displayedSongs!![oldPosition].title
                    return title == newSongsList[newPosition].title
                }

                override fun getNewListSize(): Int {
                    return newSongsList.size
                }

                override fun getOldListSize(): Int {
                    // The old list is displayedSongs, what the RecyclerView shows now, so after
                    // filtering the diff runs against the filtered rows.
                    return displayedSongs!!.size
                }
            })
            // Both lists are assigned before dispatching, so getItemCount already reports the new
            // size when the range notifications arrive; any active filter is dropped here.
            this.originalSongs = newSongsList
            this.displayedSongs = newSongsList
            diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
        }
    }
}
