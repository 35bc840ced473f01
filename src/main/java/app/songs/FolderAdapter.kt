/*
 * Shows a list of folder items in a RecyclerView, using one of two row layouts chosen once by
 * isGridMode. onCreateViewHolder inflates the grid or list binding and wraps it in the matching
 * holder. onBindViewHolder tells the holders apart by type, sets the item on the binding, clears
 * the card background and sends container clicks to the listener. The grid and list paths call
 * different folderAdapterClick overloads, and only the grid one also passes the holder.
 */
package app.songs

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FolderListRowBinding
import app.databinding.VideoItemBaseBinding
import app.listeners.FolderItemListener
import app.models.FolderItem
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.enums.FolderAlbumPlayListEnum

class FolderAdapter(
    val context: Context,
    val folderList: ArrayList<FolderItem>,
    val folderItemListener: FolderItemListener,
    val isGridMode: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val playListType = FolderAlbumPlayListEnum.FOLDER_ENUM


    /**
     * Ids equal positions, so an item's id changes whenever it moves within folderList.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * viewType is ignored: every holder gets the same layout kind, which isGridMode fixes for the
     * adapter's whole lifetime.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (isGridMode) {
            val binding = VideoItemBaseBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            FolderGridViewHolder(binding, playListType)
        } else {
            val binding = FolderListRowBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            FolderListViewHolder(binding, playListType)
        }
    }


    override fun getItemCount(): Int = folderList.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Grid and list holders are told apart here by their type, not by isGridMode, so a holder
        // of either kind is bound with its own binding.
        if (holder is FolderGridViewHolder) {
            val item = folderList[position]
            val listener = folderItemListener
            holder.binding.item = item

            holder.binding.cardView.setCardBackgroundColor(holder.binding.getRoot().context.resources.getColor(R.color.transparent))
            // position is the value captured at bind time, so if rows shift without a rebind, the
            // click reports the old index.
            holder.binding.containerLayout.setOnClickListener { v ->
                listener.folderAdapterClick(
                    v,
                    holder,
                    position,
                    item
                )
            }
        } else if (holder is FolderListViewHolder) {
            val item = folderList[position]
            val listener = folderItemListener
            holder.binding.item = item
            if (holder.binding.cardView != null) {
                holder.binding.cardView.setCardBackgroundColor(holder.binding.getRoot().context.resources.getColor(R.color.transparent))
            }
            holder.binding.containerLayout.setOnClickListener { v ->
                listener.folderAdapterClick(v, position, item)
            }
        }
    }

    class FolderListViewHolder(binding: FolderListRowBinding, folderAlbumPlayListEnum: FolderAlbumPlayListEnum) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: FolderListRowBinding

        init {
            this.binding = binding
        }
    }

    class FolderGridViewHolder(binding: VideoItemBaseBinding, folderAlbumPlayListEnum: FolderAlbumPlayListEnum) :
        RecyclerView.ViewHolder(binding.root) {
        val binding: VideoItemBaseBinding

        init {
            this.binding = binding

        }
    }

}
