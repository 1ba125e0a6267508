// Stand-in for the outside module network.partice.theme: the same theme colour reader under its other package.
package network.partice.theme.utils

typealias PnThemeUtils = com.partice.theme.utils.PnThemeUtils
