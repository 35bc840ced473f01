/*
 * Feeds a navigation-drawer RecyclerView: position 0 is a header showing the app name and a fixed
 * version label, and each later position shows drawerItems[position - 1]. getItemViewType picks
 * the row kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it and
 * attaches click listeners built with this adapter.
 */
package drawer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AppInfoBaseBinding
import app.databinding.PlaylistItemBinding2
import app.ui.listeners.PopupMenuClickListener
import callbacks.DrawerItemListener
import com.pelnotra.mp3player.foldermusicplayer.R
import model.PlaylistItem

class DrawerAdapter(val listener: DrawerItemListener,
                    private val drawerItems: ArrayList<PlaylistItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val ITEM_TYPE = 0
    }


    /**
     * One extra row for the header; with an empty drawerItems the list still shows the header
     * alone (count 1).
     */
    override fun getItemCount() = drawerItems.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {

            is HeaderViewHolder -> {
                // Header clicks go to a DrawerHeaderClickListener given index 0 and this adapter.
                holder.binding.headerLayout.setOnClickListener(DrawerHeaderClickListener(0, this@DrawerAdapter))
                holder.binding.appNameText?.text = holder.binding.root.context.getString(R.string.app_name)
                holder.binding.appVersionText.text = "V.1.0.54"
            }
            is DrawerItemViewHolder -> {
                // Shift by one because adapter position 0 is the header: position 3 binds
                // drawerItems[2].
                drawerItems[position - 1].let { playlistItem ->
                    holder.binding.setItem(playlistItem)
                    // container is nullable in the binding, so no click listener is attached when
                    // the layout lacks it.
                    holder.binding.container?.setOnClickListener(PopupMenuClickListener(this@DrawerAdapter,
                        holder, playlistItem, 1))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // 19 is the header type that getItemViewType returns for position 0; any other type
            // inflates a drawer row.
            19 -> HeaderViewHolder(DataBindingUtil.inflate(LayoutInflater
                .from(parent.context), R.layout.nav_header_main, parent, false))
            else -> DrawerItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.drawer_item_layout, parent, false))
        }
    }

    /**
     * Only position 0 yields 19, matching the header branch of onCreateViewHolder; every other
     * position yields 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 19
            else -> 1
        }
    }

    inner class HeaderViewHolder(val binding: AppInfoBaseBinding) : RecyclerView.ViewHolder(binding.root)
    inner class DrawerItemViewHolder(val binding: PlaylistItemBinding2) : RecyclerView.ViewHolder(binding.root)
}
