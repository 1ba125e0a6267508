/*
 * Joins str with obj through a StringBuilder; a null obj appends the text null.
 */
package com.zendetor.gui;

import androidx.annotation.NonNull;

public abstract class Strings {
    @NonNull
    public static String concat(@NonNull String str, Object obj) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        return sb.toString();
    }
}
