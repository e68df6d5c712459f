package app.config

import android.content.Context
import android.content.SharedPreferences
import app.enums.ExportResolution
import app.enums.RatingPromptState
import kotlin.reflect.KProperty

/**
 * The app's settings, kept in SharedPreferences. Activities get it injected as configApp; Java
 * callers write through the delegate fields with the matching entry of [properties].
 */
class HomeViewModelHolder(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("config_app", Context.MODE_PRIVATE)

    @JvmField
    val lastRatingTime = PersistedLong(prefs, "last_rating_time", 0L)

    @JvmField
    val ratingState = PersistedInt(prefs, "rating_state", RatingPromptState.NOT_SHOW.ordinal)

    /** Set when the user chose "later" in the rating dialog. */
    @JvmField
    val rateLater = PersistedBoolean(prefs, "rate_later", false)

    @JvmField
    val exportQuality = PersistedInt(prefs, "export_quality", ExportResolution.SD_480P.ordinal)

    @JvmField
    val firstInApp = PersistedBoolean(prefs, "first_in_app", true)

    var folderSetupVersion by PersistedInt(prefs, "folder_setup_version", 0)

    var exportCount by PersistedInt(prefs, "export_count", 0)

    /** The export quality as an ExportResolution ordinal. */
    var scaleMode by exportQuality

    /** The house banner's store link and its utm token, when one is configured. */
    val value: HouseAd?
        get() = HouseAd(prefs.getString("_ads_link", null), prefs.getString("_ads_token", null))

    /** Asks for a rating until the user rated; after "later", again a day after it was asked. */
    val shouldShowRating: Boolean
        get() = when (ratingState.getValue(this, properties[3])) {
            RatingPromptState.NOT_SHOW.ordinal -> true
            RatingPromptState.LATER.ordinal ->
                System.currentTimeMillis() - lastRatingTime.getValue(this, properties[1]) >= RATING_INTERVAL_MS
            else -> false
        }

    fun putString(key: String?, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    class HouseAd(@JvmField val _ads_link: String?, @JvmField val _ads_token: String?)

    companion object {
        const val RATING_INTERVAL_MS = 24 * 60 * 60 * 1000L

        @JvmField
        val properties: Array<KProperty<Any?>> = arrayOf(
            HomeViewModelHolder::folderSetupVersion,
            HomeViewModelHolder::lastRatingTime,
            HomeViewModelHolder::exportCount,
            HomeViewModelHolder::ratingState,
            HomeViewModelHolder::rateLater,
            HomeViewModelHolder::shouldShowRating,
            HomeViewModelHolder::exportQuality,
            HomeViewModelHolder::scaleMode,
            HomeViewModelHolder::firstInApp,
        )

        @JvmField
        val delegatedProperties = properties
    }
}

class PersistedInt(private val prefs: SharedPreferences, private val key: String, private val default: Int) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Int = prefs.getInt(key, default)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }
}

class PersistedLong(private val prefs: SharedPreferences, private val key: String, private val default: Long) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Long = prefs.getLong(key, default)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }
}

class PersistedBoolean(private val prefs: SharedPreferences, private val key: String, private val default: Boolean) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = prefs.getBoolean(key, default)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
