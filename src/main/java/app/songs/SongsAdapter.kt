/*
 * Shows MusicItem rows in a RecyclerView and maps row clicks back to an index in the full song
 * list. updateSongs must run before the adapter shows anything: it stores the context, listener,
 * layout mode and adapter type. It then either loads the first list with a full refresh or diffs
 * the new list against the shown one by title. onCreateViewHolder picks the grid or list binding
 * from isGridMode. onBindViewHolder sets the item, shows the settings icon only for the video
 * adapter type and sends row clicks through handleSongClick. Every update sets songsList and
 * displayedList to the same list.
 */
package app.songs

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractMusicItemRowBinding
import app.databinding.MusicItemBinding
import app.listeners.SongItemListener
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.ui.pager.songs.TypeAdapterEnum
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils

class SongsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both lists start null, and getItemCount reports 0 until updateSongs fills them.
     */
    var songsList: List<MusicItem>? = null
    var displayedList: List<MusicItem>? = null
    var context: Context? = null
    var listener: SongItemListener? = null
    var isGridMode: Boolean? = null
    var adapterType: TypeAdapterEnum? = null


    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A null isGridMode counts as list mode.
        return if (isGridMode == true) {
            val binding = MusicItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            VideoGridViewHolder(binding, adapterType)
        } else {
            val binding = AbstractMusicItemRowBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            VideoListViewHolder(binding, adapterType)
        }
    }

    override fun getItemCount(): Int = if (displayedList != null) displayedList!!.size else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If isGridMode changes after a holder was created, the holder's type no longer matches
        // this branch and the row is left unbound.
        if (isGridMode == true) {
            if (holder is VideoGridViewHolder) {
                holder.binding.musicItem = displayedList?.get(position)
                if (holder.adapterType === TypeAdapterEnum.VIDEO_ADAPTER) {
                    holder.binding.settingIcon?.visibility = View.VISIBLE
                } else {
                    holder.binding.settingIcon?.visibility = View.GONE

                }
                // The position is read at click time, so a row moved without a rebind clicks its
                // own song.
                holder.binding.mainLayout.setOnClickListener { v ->
                    val p = holder.adapterPosition
                    if (p != RecyclerView.NO_POSITION) handleSongClick(
                        listener,
                        v,
                        p
                    )
                }
                // Throws if listener is still null when clicked.
                holder.binding.settingIcon.setOnClickListener { v ->
                    listener!!.onSettingClick(v, holder.binding.musicItem!!)
                }
            }
        } else {
            if (holder is VideoListViewHolder) {
                holder.binding.item = displayedList?.get(position)
                if (holder.adapterType === TypeAdapterEnum.VIDEO_ADAPTER) {
                    holder.binding.settingImage?.visibility = View.VISIBLE
                } else {
                    holder.binding.settingImage?.visibility = View.GONE
                }
                holder.binding.mainLayout.setOnClickListener(View.OnClickListener { v: View? ->
                    val p = holder.adapterPosition
                    if (p != RecyclerView.NO_POSITION) handleSongClick(
                        listener,
                        v!!,
                        p
                    )
                })
                holder.binding.settingImage.setOnClickListener(View.OnClickListener { v: View? ->
                    listener!!.onSettingClick(
                        v!!,
                        holder.binding.item!!
                    )
                })
            }
        }
    }


    /**
     * Looks up the clicked row in displayedList, then finds the first song in songsList with the
     * same songUri and reports that index along with the full list. For example, if displayedList
     * is [B] and songsList is [A, B], clicking row 0 reports index 1. Out-of-range positions and
     * rows with no match do nothing, and songsList must be an ArrayList for the cast to succeed.
     */
    fun handleSongClick(songsInterface: SongItemListener?, v: View, position: Int) {
        if (displayedList == null || displayedList!!.size <= position) {
            return
        }
        val musicItem = displayedList?.get(position)
        musicItem?:return
        songsList?.forEachIndexed { index, song ->
            if (song.songUri != musicItem.songUri) return@forEachIndexed
            AppUtils.logDebug("Click item is in adpter is "," title is "+song.title +" and uri is " +song.songUri)
            songsInterface?.onSongClick(
                v,
                index,
                songsList as ArrayList<MusicItem>
            )
            return
        }
    }

    /**
     * The first call, while songsList is null, takes the list as it is and refreshes every row;
     * later calls animate the change through DiffUtil. On those later calls newSongsList must be
     * an ArrayList. tae defaults to the video type, which shows the settings icon.
     */
    fun updateSongs(
        context: Context?,
        newSongsList: MutableList<MusicItem>,
        songItemListener: SongItemListener,
        isGrid: Boolean,
        tae: TypeAdapterEnum? = TypeAdapterEnum.VIDEO_ADAPTER
    ) {
        this.context = context
        this.listener = songItemListener
        this.isGridMode = isGrid
        this.adapterType = tae
        if (songsList == null) {
            songsList = newSongsList
            displayedList = newSongsList
            notifyDataSetChanged()
        } else {
            // The old list is captured before the fields are replaced, so the diff compares what
            // is on screen with the new list.
            val oldList = displayedList!!
            val newList = newSongsList as ArrayList<MusicItem>
            val diffCallback: DiffUtil.Callback = object : DiffUtil.Callback() {
                override fun getOldListSize(): Int = oldList.size

                override fun getNewListSize(): Int = newList.size

                // Two songs with equal titles count as the same item.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem: MusicItem = oldList[oldItemPosition]
                    val newItem: MusicItem = newList[newItemPosition]
                    return oldItem.title == newItem.title
                }

                // This also compares only titles, so a row whose title is unchanged is never
                // redrawn by this update, even if other fields differ. For example, old [A, B] and
                // new [A, C, B] yield a single insertion at position 1.
                @SuppressLint("DiffUtilEquals")
                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    val oldItem: MusicItem = oldList[oldItemPosition]
                    val newItem: MusicItem = newList[newItemPosition]
                    return oldItem.title == newItem.title
                }
            }
            // The fields are replaced before dispatch so that rows rebound by the insert, remove
            // or move notifications read the new list.
            songsList = newSongsList
            displayedList = newSongsList
            val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffCallback)
            diffResult.dispatchUpdatesTo(
                AdapterListUpdateCallback(
                    this
                )
            )
        }
    }


    inner class VideoListViewHolder(binding: AbstractMusicItemRowBinding, tae: TypeAdapterEnum?) :
        RecyclerView.ViewHolder(
            binding.getRoot()
        ) {
        val binding: AbstractMusicItemRowBinding
        val adapterType: TypeAdapterEnum?

        init {
            this.binding = binding
            this.adapterType = tae
        }
    }

    inner class VideoGridViewHolder(binding: MusicItemBinding, tae: TypeAdapterEnum?) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        val binding: MusicItemBinding
        val adapterType: TypeAdapterEnum?

        init {
            this.binding = binding
            this.adapterType = tae
        }
    }

    /** Redraws the first count rows. */
    fun refreshItems(count: Int) {
        notifyItemRangeChanged(0, count)
    }

    /**
     * Returns the index of the first song whose songUri equals path. It returns null for a null
     * path, an unset list or no match, and the return inside forEachIndexed exits this function.
     */
    fun findSongPosition(path: String?): Int? {
        if (path != null) {
            songsList?.forEachIndexed { index, item ->
                if (path == item.songUri)
                    return index
            }
        }
        return null
    }

}
