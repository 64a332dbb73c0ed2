/*
 * Opens a purchase web page in PurchaseActivity on behalf of a fragment.
 * openPelvirenWebPurchaseLink first checks for a stored user email. It then wraps the redirect
 * target in a country-specific login URL, chosen by the device's site. The result goes to
 * openCustomTab, which starts the activity for a result and plays a slide transition.
 */
package se.pelviren.bonnier.util

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.crashlytics.android.Crashlytics

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import se.pelviren.bonnier.R
import se.pelviren.bonnier.account.LoginTokenStore
import se.pelviren.bonnier.activity.PurchaseActivity
import se.pelviren.bonnier.base.BaseFragment
import se.pelviren.bonnier.base.PelvirenApplication

object PurchaseLinkOpener {

    const val PURCHASE_URL_PREFIX_SE =
            "https://www.streamsite-se.example/login?redirect="
    const val PURCHASE_URL_PREFIX_NO =
            "https://www.streamsite-no.example/login?redirect="
    const val PURCHASE_URL_PREFIX_DK =
            "https://www.streamsite-dk.example/login?redirect="

    /**
     * Built once, when the object is first used, from the application's site value.
     */
    private val PELVIREN_URL: String = "https://" + PelvirenApplication.getInstance().deviceInfo.site
    var SESSION_TOKEN_PARAMETER = "&sessionToken="
        private set

    fun openPelvirenWebPurchaseLink(from: BaseFragment, redirectUrl: String) {
        if (from.activity == null) {
            openCustomTab(from, PELVIREN_URL)
            return
        }
        from.activity?.let {
            // An empty redirect opens nothing.
            if (redirectUrl.isEmpty()) {
                return
            }

            val loginTokenStore = LoginTokenStore()
            val username = loginTokenStore.retrieveUserEmail(it)
            loginTokenStore.retrieveLoginToken(it)
            // Without a stored user email, the method returns without opening any page.
            if (username == null) {
                return
            }

            try {
                var encodedUri = redirectUrl
                if (!TextUtils.isEmpty(encodedUri)) {
                    encodedUri = when (PelvirenApplication.getInstance().deviceInfo.site) {
                        "pelviren.dk" -> PURCHASE_URL_PREFIX_DK + URLEncoder.encode(encodedUri, "UTF-8")
                        "pelviren.no" -> PURCHASE_URL_PREFIX_NO + URLEncoder.encode(encodedUri, "UTF-8")
                        "pelviren.se" -> PURCHASE_URL_PREFIX_SE + URLEncoder.encode(encodedUri, "UTF-8")
                        else -> encodedUri
                    }
                }

                openCustomTab(from, encodedUri)
            } catch (e: UnsupportedEncodingException) {
                // If encoding fails, the site's home URL is opened instead.
                openCustomTab(from, PELVIREN_URL)
                Crashlytics.log("Can't encode the purchase url: " + "encodedUri")
            }

        }
    }

    private fun openCustomTab(from: BaseFragment, url: String) {
        val intent = Intent(from.activity as Context, PurchaseActivity::class.java)
        intent.putExtra("purchase_url", url)

        // Request code 33 identifies this launch when the result comes back to the fragment.
        from.startActivityForResult(intent, 33)
        from.activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }
}
