/*
 * Loads images into views with Glide and resolves the paths and drawables those loads need.
 * loadAlbumArt reads the theme position and background image from preferences, then picks a custom
 * background, a blurred album cover, a blurred default cover or a theme resource.
 * resolveStoragePath turns a content uri into a file path through getPathFromUri, loadDrawable
 * turns a resource name into a drawable, and loadInto hands results to the view through a custom
 * target.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.transform.BlurTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.database.MusicItem
import com.pelnotra.mp3player.foldermusicplayer.utils.AppUtils

object ImageUtils {

     // Returns the file path stored in the data column for the given content uri, or an empty string
     fun getPathFromUri(context: Context, uri: Uri?): String {
        var cursor: Cursor? = null
        try {
            val proj = arrayOf(MediaStore.Audio.Media.DATA)
            // A null uri returns an empty string before any query; the finally block still runs
            // and finds no cursor to close.
            cursor = context.contentResolver.query(uri ?: return "", proj, null, null, null)

            if (cursor != null && cursor.moveToFirst()) {
                val column_index = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
                return if (cursor.count > column_index) {
                    cursor.getString(column_index)
                } else {
                    ""
                }
            }
        } finally {
            // Runs on every exit, including the exception getColumnIndexOrThrow raises when the
            // column is absent, which then propagates to the caller.
            cursor?.close()
        }
        return ""
    }

     fun loadDrawable(context: Context, name: String?, defaultDrawableInt: Int): Drawable? {

        // A non-blank name is looked up as a drawable in the app's own package; an unknown name
        // yields id 0, for which getDrawable throws. A null or blank name uses the default
        // resource with no theme.
        return if (name != null && !name.isBlank()) {
            val resources = context.resources

            val resourcesId = resources.getIdentifier(
                name, "drawable",
                context.applicationContext.packageName
            )
            resources.getDrawable(resourcesId)
        } else {
            ResourcesCompat.getDrawable(context.resources,defaultDrawableInt,null)
        }

    }
     // Resolves a content uri to a file path when the storage permissions are granted
     fun resolveStoragePath(context: Context, imgUrl:  String?): String?{
        return try{
            // Conversion only happens from an Activity holding both storage permissions and for a
            // non-blank input; otherwise imgUrl comes back unchanged.
            if(context is Activity){
                val permissions = arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                val missingPermissions = ArrayList<String>()
                for (permission in permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        missingPermissions.add(permission)
                    }
                }
                if(missingPermissions.size <= 0){
                    if(AppUtils.isNotBlankString(imgUrl)){
                        val uri = Uri.parse(imgUrl)
                        if(uri != null){
                            val imgPathFromUri = getPathFromUri(context, uri)
                            if(AppUtils.isNotBlankString(imgPathFromUri)){
                                return imgPathFromUri

                            }
                        }
                    }
                }
            }
            imgUrl

        }catch (e: Exception){
            // Any exception, such as the missing-column error from getPathFromUri, also returns
            // the input unchanged.
            imgUrl
        }
    }

     fun loadInto(imageView: ImageView, requestBuilder: RequestBuilder<Drawable?>){
        // The no-argument CustomTarget asks for the original size unless the request overrides it,
        // and Glide does not bind to the view itself.
        requestBuilder.into(object : CustomTarget<Drawable?>(){
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                imageView.setImageDrawable(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                imageView.setImageBitmap(null)
                imageView.setImageDrawable(placeholder)
            }

        })

    }
     fun loadAlbumArt(imageView: ImageView?, mContext: Context, song: MusicItem?) {
         imageView?:return
        val imgPath = AppPreferences.getString(mContext, "background_image")
        // Theme position 0 means no theme resource: a stored background image wins, otherwise the
        // song's cover or default cover is shown blurred.
        if (AppPreferences.getThemePosition(mContext) == 0) {
            if (AppUtils.isNotBlankString(imgPath) && AppPreferences.getThemePosition(mContext) == 0) {
                loadInto(
                    imageView,
                    Glide.with(mContext)
                        .load(imgPath)
                        .centerCrop()
                        .signature(ObjectKey(System.currentTimeMillis().toString()))
                        .transition(DrawableTransitionOptions.withCrossFade())
                )
            } else {
                var albumArt = song?.albumImgUri
                if (albumArt != null) {

                    albumArt = ImageUtils.resolveStoragePath(mContext, albumArt)

                    loadInto(
                        imageView,
                        Glide.with(mContext)
                            .load(albumArt)
                            .override(200, 200)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .transform(
                                CenterCrop(),
                                BlurTransformation(mContext)
                            )
                    )
                } else {
                    loadInto(
                        imageView,
                        Glide.with(mContext)
                            .load(ImageUtils.loadDrawable(mContext, song?.defaultAlbumArt,R.drawable.bg1))
                            .override(200, 200)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .transform(
                                CenterCrop(),
                                BlurTransformation(mContext)
                            )
                    )
                }
            }
        } else {
            val pos = AppPreferences.getThemePosition(mContext)
            // The position indexes the theme list directly, so position 3 gives R.drawable.bg4 and
            // 7 gives grad_royal; a position of 43 or more is outside the list and throws.
            val resourceId: Int = GradientUtils.getGradientDrawables(mContext)[pos]
            // Positions above 6, the grad_ entries, load straight into the view with no
            // cross-fade, leaving Glide to manage the view; the bg entries go through loadInto
            // with a cross-fade.
            if (pos > 6) {
                Glide.with(mContext)
                    .load(resourceId)
                    .centerCrop()
                    .into(imageView)
            } else {
                loadInto(
                    imageView,
                    Glide.with(mContext)
                        .load(resourceId)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                )

            }
        }
    }
}
