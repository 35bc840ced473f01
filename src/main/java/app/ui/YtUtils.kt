/*
 * Top-level helpers for video lists. They format view counts, publish ages and ISO-8601 durations
 * into TextViews, and read the stored country and its banned list. They also track an hourly fetch
 * interval per type id, join video ids, and set refresh spinner colours. Each extension has a
 * plain-function twin under a distinct @JvmName, because both would otherwise compile to the same
 * static JVM signature.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.widget.TextView
import com.pelnotra.mp3player.foldermusicplayer.utils.AppPreferences
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnotra.mp3player.foldermusicplayer.R
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Items
import com.pelnotra.mp3player.foldermusicplayer.alrerel.models.Utils
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.ln
import kotlin.math.pow

fun setViewsAndDate(videoTitleTv: TextView, videoViewsTv: Long?, videoTime: String?) {
    val viewsDateSb: StringBuilder = StringBuilder()
    if (videoViewsTv != null) {
        if (videoViewsTv > 1000) {
            // exp is the power of 1000, which picks the suffix; for example, 1,500,000 gives ln
            // ratio 2.06, so exp is 2 and the text is "1.5 M". Counts of 1000 or less add no views
            // text.
            val exp = (ln(videoViewsTv.toDouble()) / ln(1000.0)).toInt()
            val format =
                String.format("%.1f %c", videoViewsTv / 1000.0.pow(exp.toDouble()), "kMGTPE"[exp - 1])
            viewsDateSb.append("$format ${videoTitleTv.rootView.context.resources.getString(R.string.views)}")
        }
    }
    if (videoTime != null) {
        // The timestamp is parsed as UTC with a literal Z, as in "2020-01-01T10:00:00Z".
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val date = sdf.parse(videoTime)
        val past = sdf.parse(videoTime).time

        // Integer division truncates, so 50 elapsed hours gives diffDays 2 and "2 days ago". Under
        // 24 hours shows hours, and 31 or more days shows the date in the device's default time
        // zone.
        val hours = (System.currentTimeMillis() - past) / 1000 / 60 / 60
        val diffDays = hours / 24

        val dateStr = when {
            diffDays == 0L -> {
                "$hours hour ago"
            }
            diffDays < 31L -> {
                "$diffDays days ago"
            }
            else -> {
                SimpleDateFormat("dd-MM-yyyy").format(date)
            }
        }
        viewsDateSb.append(" ${videoTitleTv.rootView.context.resources.getString(R.string.dots)} $dateStr")
    }
    videoTitleTv.text = viewsDateSb.toString()
}

fun setDuration(videoDurationTv: TextView, videoDuration: String?) {
    // Clearing first means a null, zero or pre-API-26 duration leaves the view blank instead of
    // showing an old value.
    videoDurationTv.text = ""
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        if (videoDuration != null) {
            // ISO-8601 durations parse to milliseconds; for example, "PT4M13S" gives 253000 ms,
            // which is 0 h, 4 min and 13 s, and uses the minutes-seconds format.
            val mills = Duration.parse(videoDuration).toMillis()
            if (mills != 0L) {
                val hours = TimeUnit.MILLISECONDS.toHours(mills)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(mills) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(mills)
                )
                val seconds = TimeUnit.MILLISECONDS.toSeconds(mills) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(mills)
                )
                if (hours == 0L && minutes == 0L) {
                    videoDurationTv.text =
                        "00:" + String.format(
                            videoDurationTv.resources.getString(R.string.time_seconds_formatter),
                            seconds
                        )
                } else if (hours == 0L && minutes > 0L) {
                    videoDurationTv.text = String.format(
                        videoDurationTv.resources.getString(R.string.time_minutes_seconds_formatter),
                        minutes,
                        seconds
                    )
                } else {
                    videoDurationTv.text = videoDurationTv.resources.getString(
                        R.string.time_hours_minutes_seconds_formatter,
                        hours,
                        minutes,
                        seconds
                    )
                }
            }
        }
    }
}

fun Context.getCountry(): String {
    // A banned country yields an empty string; otherwise it returns the stored locale, or "IN"
    // when none is saved.
    if (isCountryBanned()) return ""
    return AppPreferences.preferences(this)
        .getString("country_locale", null) ?: "IN"
}

@JvmName("getCountryOf")
fun getCountry(context: Context): String = context.getCountry()

fun Context.isCountryBanned(): Boolean {
    val country =
        AppPreferences.preferences(this).getString("country_locale", null)
            ?: "IN"
    // The "invalid_country" value always counts as banned.
    if (country == "invalid_country") return true
    // The banned list is colon-separated and matched case-insensitively as substrings, so "US:GB"
    // bans a stored "us".
    val bannedCountryList =
        AppPreferences.preferences(this)
            .getString("alrerel_banned_country_locale", null) ?: ""
    // empty entries would match every country
    return bannedCountryList.split(":").any { it.isNotEmpty() && country.contains(it, true) }
}

fun saveFetchTime(context: Context, typeId: Int) {
    // Each type id's last fetch time is stored under its decimal string key.
    AppPreferences.editor(context)
        .putLong(
            typeId.toString(),
            System.currentTimeMillis()
        )
        .apply()
}

@JvmName("saveFetchTimeOf")
fun Context.saveFetchTime(typeId: Int) = saveFetchTime(this, typeId)

fun isFetchDue(context: Context, typeId: Int): Boolean {
    val fetchedAt =
        AppPreferences.preferences(context).getLong(typeId.toString(), 0L)
    // Zero means never fetched; otherwise a fetch is due once more than 3,600,000 ms (one hour)
    // has passed.
    return if (fetchedAt == 0L) true
    else fetchedAt + 60 * 60 * 1000 < System.currentTimeMillis()
}

@JvmName("isFetchDueOf")
fun Context.isFetchDue(typeId: Int): Boolean = isFetchDue(this, typeId)

fun joinVideoIds(items: List<Items>?): String {
    val videoIds = StringBuilder()
    // Null or empty input gives "", and commas go only between ids, so three items give "a,b,c".
    items?.forEachIndexed { index, it ->
        videoIds.append(Utils.getVideoId(it.id))
        if (index < items.size - 1) videoIds.append(",")
    }

    return videoIds.toString()
}

@JvmName("joinVideoIdsOf")
fun List<Items>?.joinVideoIds(): String = joinVideoIds(this)

fun SwipeRefreshLayout.setRefreshColors() {
    // The spinner cycles through these four colours while refreshing.
    this.setColorSchemeResources(
        android.R.color.holo_green_dark,
        android.R.color.holo_red_dark,
        android.R.color.holo_blue_dark,
        android.R.color.holo_orange_dark
    )
}

@JvmName("setRefreshColorsOf")
fun setRefreshColors(swipeRefreshLayout: SwipeRefreshLayout) = swipeRefreshLayout.setRefreshColors()
