/*
 * Copies text to the clipboard and confirms with a success toast; setupCopyOnClick makes a
 * TextView do this when it is clicked.
 */
package com.zendetor.gui

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.zendetor.gui.utils.ToastyUtil
import com.blankj.utilcode.util.ClipboardUtils

/**
 * Utilitário para copiar texto para a área de transferência.
 */
object TextCopyUtil {
    
    /**
     * Configura um TextView para copiar seu texto quando clicado.
     * O texto é copiado para a área de transferência e um Toast de sucesso é exibido.
     * 
     * @param textView O TextView que terá o comportamento de cópia
     */
    fun setupCopyOnClick(textView: TextView) {
        // The text is read and trimmed once, at setup, so later edits to the TextView do not
        // change what gets copied.
        val text = textView.text.toString().trim()
        // Empty or whitespace-only text gets no listener, and the view's clickable state is left
        // unchanged.
        if (!TextUtils.isEmpty(text)) {
            textView.isClickable = true
            textView.setOnClickListener {
                copyToClipboard(text, it)
            }
        }
    }
    
    /**
     * Copia um texto específico para a área de transferência.
     * 
     * @param text O texto a ser copiado
     * @param view A view de origem
     */
    fun copyToClipboard(text: String, view: View) {
        ClipboardUtils.copyText(text)
        ToastyUtil.showSuccess(R.string.pn_copied_to_clipboard)
    }
}
