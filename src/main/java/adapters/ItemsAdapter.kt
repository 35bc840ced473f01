package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.YoutubeVideoItemBinding
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import listeners.OnItemClickListener

/**
 * The online videos' rows (alrerel_videos_list_item_lay). A tap on a row, or on its action icon,
 * goes to the listener with the row's item.
 */
class ItemsAdapter(private val onItemClickListener: OnItemClickListener<Items>) :
    ListAdapter<Items, ItemsAdapter.ViewHolder>(DiffCallback) {

    /** Shows the items in place of the current rows when clear is set, else after them. */
    fun addItems(items: List<Items>, clear: Boolean) {
        // The list is copied or rebuilt on every call, so ListAdapter always gets a new list to
        // diff against the one it holds. Without clear, the new items go after the current rows.
        submitList(if (clear) ArrayList(items) else currentList + items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: YoutubeVideoItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.alrerel_videos_list_item_lay, parent, false
        )
        binding.setClickListener(onItemClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.setModel(item)
        holder.binding.executePendingBindings()
        // The row's click is set again on every bind, so it always carries the item now at this
        // position. The icon's listener is set once, through the binding, when the holder is
        // created.
        holder.itemView.setOnClickListener { onItemClickListener.onItemClick(it, item) }
    }

    class ViewHolder(val binding: YoutubeVideoItemBinding) : RecyclerView.ViewHolder(binding.root)

    object DiffCallback : DiffUtil.ItemCallback<Items>() {
        /**
         * A row matches only on videoId and itemType together, so one video listed under two types
         * gives two rows.
         */
        override fun areItemsTheSame(oldItem: Items, newItem: Items) =
            oldItem.videoId == newItem.videoId && oldItem.itemType == newItem.itemType

        override fun areContentsTheSame(oldItem: Items, newItem: Items) = oldItem == newItem
    }
}
