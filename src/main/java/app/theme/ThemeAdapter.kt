/*
 * Shows each ThemeColor as a swatch in a RecyclerView grid, inflating one data-bound row per item
 * and binding the color into it. The click handler on each swatch is set at bind time and reports
 * that row's ThemeColor to the listener.
 */
package app.theme

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BaseColorBinding
import app.listener.MusicServiceListener
import com.pelnotra.mp3player.foldermusicplayer.R

/**
 * Colour swatch grid; a tap hands the swatch's ThemeColor to the listener (the theme screen).
 */
class ThemeAdapter(
    context: Context,
    val themeColors: ArrayList<ThemeColor>,
    listener: MusicServiceListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val context: Context = context
    val listener: MusicServiceListener = listener

    override fun getItemCount(): Int {
        // Read live from the shared list, so edits to themeColors appear only after the adapter is
        // notified.
        return themeColors.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // Bind data to the ViewHolder
            val currentTheme = themeColors[position]
            holder.binding.setColor(currentTheme)
            // Captures the item bound right now, so a recycled row reports its newest item.
            holder.binding.squareLayout.setOnClickListener { listener.onThemeSelected(currentTheme) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Create a new ViewHolder
        val binding: BaseColorBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.grid_adapter_list_row, parent, false)
        return ViewHolder(binding)
    }

      class ViewHolder(val binding: BaseColorBinding) : RecyclerView.ViewHolder(binding.root)
}
