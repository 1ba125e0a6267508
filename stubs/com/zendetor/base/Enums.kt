// Stand-in for the outside module com.zendetor.base: appearance, language and fiat currency settings.
package com.zendetor.base

import java.util.Locale

enum class ThemeEnum(val value: String) {
    SYSTEM("system"), LIGHT("light"), DARK("dark");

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
