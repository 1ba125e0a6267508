package com.zendetor.gui.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.zendetor.gui.R
import com.zendetor.network.service.LoginType

/**
 * Hosts the login-option fragment and returns the chosen login type to the activity that started
 * it for a result.
 */
class LoginOptActivity : FragmentActivity() {

    private fun finishOnClick(v: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receive)
        // Tapping the root layout closes the activity without setting a result, so the caller gets
        // the default canceled result.
        findViewById<RelativeLayout>(R.id.rlMain).setOnClickListener(this::finishOnClick)
        // The callback is attached to the fragment that show returns, so choices made there reach
        // this activity.
        LoginOptFragment.show(supportFragmentManager)
                .setCallBack(
                        object : LoginTypeCallBack {
                            override fun onLoginType(loginType: LoginType) {
                                val intent = Intent()
                                // The caller reads the choice back under the "loginType" key.
                                intent.putExtra("loginType", loginType)
                                // Sets the result and closes the activity so the caller
                                // receives it.
                                setResult(RESULT_OK, intent)
                                finish()
                            }

                            // Wallet connection choices are ignored here: no result is set and the
                            // activity stays open.
                            override fun onLoginConnect(walletType: String) {

                            }
                        }
                )
    }

}
