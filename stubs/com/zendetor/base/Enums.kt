// Stand-in for the outside module com.zendetor.base: appearance, language and fiat currency settings.
package com.zendetor.base

import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

/** value is the stored name, mode the AppCompatDelegate night mode. */
enum class ThemeEnum(val value: String, val mode: Int) {
    SYSTEM("system", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM), LIGHT("light", AppCompatDelegate.MODE_NIGHT_NO), DARK("dark", AppCompatDelegate.MODE_NIGHT_YES);

    companion object {
        @JvmField val light = LIGHT
        @JvmField val dark = DARK
    }
}

enum class LanguageEnum(val value: String, val locale: Locale) {
    EN("English", Locale.ENGLISH),
    ZH_HANS("简体中文", Locale.SIMPLIFIED_CHINESE),
    ZH_HANT("繁體中文", Locale.TRADITIONAL_CHINESE),
    JA("日本語", Locale.JAPANESE),
    KO("한국어", Locale.KOREAN),
}

/** Fiat currency: value is the lower-case code sent to price queries, symbol the sign shown before amounts. */
enum class CurrencyEnum(val value: String, val symbol: String) {
    USD("usd", "$"), CNY("cny", "¥"), JPY("jpy", "¥"), HKD("hkd", "HK$"), INR("inr", "₹"), KRW("krw", "₩");
}
