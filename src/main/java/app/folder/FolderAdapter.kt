/*
 * Shows a list of FolderItem entries in a RecyclerView, as either grid cards or list rows
 * depending on gridMode, which is fixed at construction. onCreateViewHolder picks the holder class
 * and layout, and onBindViewHolder sends each item to that holder's bind. bind sets which controls
 * are visible according to playListType, then attaches delete and open click listeners that report
 * the item and position to the FolderItemListener. folderList is held by reference, so outside
 * changes to it need the usual adapter notify calls.
 */
package app.folder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FolderListRowBase
import app.databinding.PlaylistItemBinding
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.enums.FolderAlbumPlayListEnum
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils
import app.listeners.FolderItemListener
import model.FolderItem

class FolderAdapter internal constructor(
    mContext: Context,
    @JvmField val folderList: ArrayList<FolderItem>,
    @JvmField val folderItemListener: FolderItemListener,
    @JvmField val gridMode: Boolean,
    @JvmField val playListType: FolderAlbumPlayListEnum
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    val mContext: Context = mContext

    /**
     * The id is just the position, so a row's id changes whenever items before it are inserted or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount(): Int {
        return folderList.size
    }

    /**
     * viewType is ignored, so gridMode alone decides the layout and holder class for every row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (gridMode) {
            val binding = DataBindingUtil.inflate<PlaylistItemBinding>(
                LayoutInflater.from(mContext), R.layout.folder_item_grid_row, parent, false
            )
            FolderGridHolder(binding, playListType)
        } else {
            val binding = DataBindingUtil.inflate<FolderListRowBase>(
                LayoutInflater.from(mContext), R.layout.folder_item_list_row, parent, false
            )
            FolderListHolder(binding, playListType)
        }
    }

    /**
     * Both holder kinds get the same listener; a holder of any other class is left unbound.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is FolderGridHolder) {
            viewHolder.bind(folderList[position], folderItemListener, position)
        } else if (viewHolder is FolderListHolder) {
            viewHolder.bind(folderList[position], folderItemListener, position)
        }
    }


    /**
     * Grid card holder: playListType decides duration versus delete-button visibility and how the
     * first and second rows are aligned.
     */
    internal class FolderGridHolder(
        @JvmField val binding: PlaylistItemBinding,
        @JvmField val folderAlbumPlayListEnum: FolderAlbumPlayListEnum
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            folderItem: FolderItem,
            folderItemListener: FolderItemListener,
            position: Int
        ) {
            // When AppUtils.isNotBlankString accepts the path, bind overwrites the item's name
            // with it, and this change stays in folderList. For example, path "/music/rock" makes
            // name "/music/rock".
            if (AppUtils.isNotBlankString(folderItem.path)) {
                folderItem.name = folderItem.path
            }
            binding.setItem(folderItem)

            // firstRow and secondRow must exist and use RelativeLayout params, or these casts
            // throw.
            val firstRowLayoutParams =
                binding.firstRow?.layoutParams as RelativeLayout.LayoutParams
            val secondRowLayoutParams =
                binding.secondRow?.layoutParams as RelativeLayout.LayoutParams
            // Only the folder list shows duration; the playlist list shows the delete icon; other
            // types hide both.
            when (folderAlbumPlayListEnum) {
                // This branch never sets btnLongPress, so that button keeps whatever visibility it
                // already had.
                FolderAlbumPlayListEnum.FOLDER_ENUM -> {
                    binding.songDuration?.visibility = View.VISIBLE
                    firstRowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    secondRowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
                FolderAlbumPlayListEnum.PLAYLIST_ENUM -> {
                    binding.btnLongPress?.visibility = View.VISIBLE
                    binding.songDuration?.visibility = View.GONE
                    firstRowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
                else -> {
                    binding.btnLongPress?.visibility = View.GONE
                    binding.songDuration?.visibility = View.GONE
                    firstRowLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                }
            }
            // The delete listener is rebuilt on every bind and captures the current position and
            // item.
            binding.btnLongPress?.setOnClickListener(
                DeletePlayListClickListener(
                    folderItemListener,
                    this,
                    position,
                    folderItem
                )
            )
            // The !! throws if the root view's context or resources are null.
            binding.card?.setCardBackgroundColor(binding.root?.context?.resources!!.getColor(R.color.transparent))
            // Tapping the third row opens the folder through the listener.
            binding.thirdRow?.setOnClickListener(
                OpenFolderClickListener(
                    folderItemListener,
                    this,
                    position,
                    folderItem
                )
            )

        }
    }


    /**
     * List row holder that works like the grid holder, but shows pathText instead of a duration
     * and changes no layout rules.
     */
    internal class FolderListHolder(
        @JvmField val binding: FolderListRowBase,
        @JvmField val folderAlbumPlayListEnum: FolderAlbumPlayListEnum
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            folderItem: FolderItem,
            folderItemListener: FolderItemListener,
            position: Int
        ) {
            if (AppUtils.isNotBlankString(folderItem.path)) {
                folderItem.name = folderItem.path
            }
            binding.setItem(folderItem)

            when (folderAlbumPlayListEnum) {
                // The folder type shows the path and leaves deleteImage at its current visibility.
                FolderAlbumPlayListEnum.FOLDER_ENUM -> binding.pathText?.visibility = View.VISIBLE
                FolderAlbumPlayListEnum.PLAYLIST_ENUM -> {
                    binding.deleteImage?.visibility = View.VISIBLE
                    binding.pathText?.visibility = View.GONE
                }
                else -> {
                    binding.deleteImage?.visibility = View.GONE
                    binding.pathText?.visibility = View.GONE
                }
            }
            binding.deleteImage?.setOnClickListener(
                DeletePlayListClickListener(
                    folderItemListener,
                    this,
                    position,
                    folderItem
                )
            )

            binding.cardView?.setCardBackgroundColor(binding.root?.context?.resources!!.getColor(R.color.transparent))
            // Tapping the name area opens the folder, with the same position and item as the
            // delete listener.
            binding.nameLayout?.setOnClickListener( OpenFolderClickListener(folderItemListener,this,position,folderItem))
        }
    }
}
