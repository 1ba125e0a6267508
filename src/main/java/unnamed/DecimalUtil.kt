package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

// Floors to the given scale and strips trailing zeros; zero is returned unchanged.
fun BigDecimal.normalizeScale(scale: Int): BigDecimal {
    var decimal: BigDecimal = this

    // compareTo ignores scale, so 0.00 counts as zero and is kept unchanged.
    if (decimal.compareTo(BigDecimal.ZERO) != 0) {
        decimal = decimal.setScale(scale, RoundingMode.FLOOR).stripTrailingZeros()
    }
    return decimal
}

object DecimalUtil {
    fun normalizeScale(decimal: BigDecimal, scale: Int): BigDecimal = decimal.normalizeScale(scale)
}
