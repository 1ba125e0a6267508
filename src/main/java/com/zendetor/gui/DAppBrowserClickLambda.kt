package com.zendetor.gui

import android.view.View

/**
 * Click handler that ignores the clicked view and opens the DApp browser.
 */
object DAppBrowserClickLambda:(View)->Unit{
    public override fun invoke(view:View){
        ParticleWallet.navigatorDAppBrowser()
    }
}
