// Stand-in for the outside module com.zendetor.base: settings kept in SharedPreferences.
package com.zendetor.base.utils

import android.content.Context
import android.content.SharedPreferences
import com.zendetor.base.ParticleNetwork

/**
 * Keeps typed settings in one private SharedPreferences file, fetched from the network context on
 * each access.
 */
object PrefUtils {
    private const val FILE = "particle_network_settings"

    private val prefs: SharedPreferences
        get() = ParticleNetwork.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE)

    @JvmStatic
    fun getSettingString(key: String, defValue: String? = null): String? = prefs.getString(key, defValue)

    @JvmStatic
    fun setSettingString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    @JvmStatic
    fun getSettingBoolean(key: String, defValue: Boolean): Boolean = prefs.getBoolean(key, defValue)

    @JvmStatic
    fun setSettingBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getSettingLong(key: String, defValue: Long): Long = prefs.getLong(key, defValue)

    @JvmStatic
    fun setSettingLong(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }
}
