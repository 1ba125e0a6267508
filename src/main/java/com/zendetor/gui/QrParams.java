/*
 * Immutable pair of int colors, content and background, with value-based equality and hashing.
 */
package com.zendetor.gui;

public final class QrParams {
    public final int contentColor;
    public final int backgroundColor;

    @Override
    public final String toString() {
        return "QrParams(contentColor=" + this.contentColor + ", backgroundColor=" + this.backgroundColor + ')';
    }

    @Override
    public final int hashCode() {
        // Gives 31 * contentColor + backgroundColor, since Integer.hashCode returns the value
        // itself. For example, 1 and 2 give 33, so equal pairs always hash equally.
        return (Integer.hashCode(this.contentColor) * 31) + Integer.hashCode(this.backgroundColor);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof QrParams)) {
            return false;
        }
        QrParams qrParams = (QrParams) other;
        if (this.contentColor != qrParams.contentColor) {
            return false;
        }
        if (this.backgroundColor != qrParams.backgroundColor) {
            return false;
        }
        return true;
    }

    public QrParams(int contentColor2, int backgroundColor2) {
        this.contentColor = contentColor2;
        this.backgroundColor = backgroundColor2;
    }
}
