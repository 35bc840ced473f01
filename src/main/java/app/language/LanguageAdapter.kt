/*
 * Shows each Languages entry as a row inflated from language_adapter_list_row through data
 * binding. A tap on the row's layoutContainer goes to the supplied MusicServiceListener through a
 * ClickHandler. The list is held by reference, so the row count and row content follow whatever
 * the languages list holds when RecyclerView asks for them.
 */
package app.language

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.pelnotra.mp3player.foldermusicplayer.R
import app.databinding.AbstractImageTextBinding
import app.listener.MusicServiceListener
import ui.listeners.ClickHandler

class LanguageAdapter(
    val context: Context?,
    val languages: ArrayList<Languages>,
    val clickListener: MusicServiceListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return languages.size
    }

    /**
     * The type check always passes for holders made by onCreateViewHolder. Setting binding.item
     * lets the row layout's bindings read this entry.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LanguageViewHolder) {
            val item = languages[position]
            holder.binding.item = item
            // The click handler is created per bind so each row reports the item it currently
            // shows; kind 2 of ClickHandler hands it to onLocaleSelected.
            holder.binding.layoutContainer.setOnClickListener(
                ClickHandler(2, clickListener, item)
            )
        }
    }

    /**
     * Every row uses the same layout, so viewType is ignored. attachToParent is false because
     * RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binding: AbstractImageTextBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.language_adapter_list_row,
            parent,
            false
        )
        return LanguageViewHolder(binding)
    }

    internal class LanguageViewHolder(val binding: AbstractImageTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            internal const val VIEW_TYPE = 0
        }
    }
}
