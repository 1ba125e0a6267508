// Stand-in for the outside module network.blankj.utilcode: the served com.blankj:utilcodex under this package.
package network.blankj.utilcode.util

typealias AppUtils = com.blankj.utilcode.util.AppUtils
typealias ClipboardUtils = com.blankj.utilcode.util.ClipboardUtils
typealias ConvertUtils = com.blankj.utilcode.util.ConvertUtils
typealias GsonUtils = com.blankj.utilcode.util.GsonUtils
typealias KeyboardUtils = com.blankj.utilcode.util.KeyboardUtils
typealias LogUtils = com.blankj.utilcode.util.LogUtils
typealias RegexUtils = com.blankj.utilcode.util.RegexUtils
typealias ScreenUtils = com.blankj.utilcode.util.ScreenUtils
typealias SPUtils = com.blankj.utilcode.util.SPUtils
typealias TimeUtils = com.blankj.utilcode.util.TimeUtils
