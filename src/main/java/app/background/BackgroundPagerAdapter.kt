/*
 * Shows a list of gradient backgrounds in a RecyclerView, one item per drawable id from
 * GradientUtils.getGradientDrawables. onCreateViewHolder inflates a data-bound row, and
 * onBindViewHolder passes each holder its drawable, the adapter's context, the click listener and
 * its position. The first item is different: it shows the image saved under the "background_image"
 * preference when one is set, and only its left icon is visible. Clicks on a row's container or
 * left icon send the position and the clicked view to the listener.
 */
package app.background

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.databinding.BaseImageRowBinding
import app.listener.ItemClickListener
import app.util.GradientUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils

class BackgroundPagerAdapter(
    context: Context, view: ImageView?, activity: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var context: Context = context
    val itemClickListener: ItemClickListener = activity
    /**
     * Read once at construction. getItemCount and binding both index this list, so any change to
     * it needs a notify call before it shows.
     */
    var images: ArrayList<Int> = GradientUtils.getGradientDrawables(context)

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates PagerViewHolder, so this check always passes.
        if (holder is PagerViewHolder) {
            holder.onBind(images[position], context, itemClickListener, position)
        }
    }

    /**
     * viewType is ignored because every row uses the same layout. attachToRoot is false because
     * RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PagerViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.background_pager_item_layout, parent, false
            )
        )
    }

    class PagerViewHolder(val binding: BaseImageRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(
            image: Int,
            context: Context,
            itemClickListener: ItemClickListener,
            position: Int
        ) {
            binding.apply {
                rightImage?.let { imageView ->
                    val imageContext: Context? = imageView.context
                    var savedImage: String? = null
                    if (imageContext != null) {
                        // A missing key gives null.
                        savedImage = AppPreferences.getString(imageContext, "background_image")
                    }
                    // The first item shows the saved custom background when one is set
                    if (AppUtils.isNotBlankString(savedImage) && position == 0) {
                        // The signature changes every millisecond, so Glide's cache never matches
                        // and the saved image is reloaded on each bind. bg shows while loading and
                        // when the load fails.
                        Glide.with(imageView.context).load(savedImage).centerCrop()
                            .signature(ObjectKey(System.currentTimeMillis().toString()))
                            .placeholder(R.drawable.bg)
                            .error(R.drawable.bg)
                            .into(imageView)
                    } else {
                        // Used for every position above 0, and for position 0 when no image is
                        // saved. For example, position 3 shows images[3].
                        Glide.with(imageView.context).load(image).centerCrop().into(imageView)
                    }
                }
                leftImage?.let {
                    it.background =
                        AppCompatResources.getDrawable(
                            it.context,
                            R.drawable.circle_vector_icon
                        )
                }
                // Holders are recycled, so visibility is set in both branches. Otherwise a holder
                // reused from position 0 would keep the icon visible at another position.
                if (position == 0)
                    leftImage.visibility = View.VISIBLE
                else
                    leftImage.visibility = View.GONE
                // The position is captured at bind time. The listener gets it with the clicked
                // view, either container or leftImage, so it can tell the two apart.
                container.setOnClickListener { itemClickListener.onItemClick(position, it) }
                leftImage.setOnClickListener { itemClickListener.onItemClick(position, it) }
            }
        }
    }
}
