/*
 * Shows a single PackageUpsellFragment for a channel title and its promoted subscriptions. start
 * packs both values into intent extras under fixed keys, and onCreate reads them back under the
 * same keys. createPackageUpsellFragment then adds the fragment, but only when no fragment with
 * its tag exists yet.
 */
package se.pelviren.bonnier.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import se.pelviren.bonnier.R
import se.pelviren.bonnier.base.BaseActivity
import se.pelviren.bonnier.fragment.upsell.PackageUpsellFragment
import se.pelviren.bonnier.model.tvchannel.TvChannel

class PackageUpsellActivity: BaseActivity() {

    companion object {
        /**
         * Does nothing when context is null. A null title becomes an empty string, and null
         * subscriptions become an empty PromotedSubscriptions, so both extras are always written.
         */
        fun start(context: Context?, title : String?, packageSubscriptions : TvChannel.PromotedSubscriptions?) {
            if (context == null) return

            val subscriptionTitle = title ?: ""
            val subscriptions = packageSubscriptions ?: TvChannel.PromotedSubscriptions(listOf())
            val bundle = Bundle()
            bundle.putString("channel_title", subscriptionTitle)
            bundle.putParcelable("promoted_subscriptions", subscriptions)
            val intent = Intent(context, PackageUpsellActivity :: class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_package_upsell)

        val intent = this.intent
        val packageTitle = intent?.getStringExtra("channel_title") ?:""
        // Falls back to the same defaults as start when an extra is absent, so the fragment never
        // receives null.
        val packageSubscriptions = intent?.getParcelableExtra<TvChannel.PromotedSubscriptions>("promoted_subscriptions") ?: TvChannel.PromotedSubscriptions(listOf())

        createPackageUpsellFragment(packageTitle, packageSubscriptions)
    }

    private fun createPackageUpsellFragment(channelTitle: String, promotedSubscriptions: TvChannel.PromotedSubscriptions) {
        // After recreation the fragment manager restores the earlier fragment under this tag, so
        // this check keeps a second copy from being pushed. The tag must stay equal to the one
        // used in startPackageUpsellFragment.
        if (supportFragmentManager.findFragmentByTag("package_upsell_fragment") == null) {
            val packageUpsellFragment = PackageUpsellFragment.newInstance(channelTitle, promotedSubscriptions)

            startPackageUpsellFragment(packageUpsellFragment)
        }
    }

    private fun startPackageUpsellFragment(packageUpsellFragment: PackageUpsellFragment) {
            pushFragment(R.id.package_upsell_fragment_container, packageUpsellFragment, "package_upsell_fragment", false, false, true)
    }

    /**
     * Finishes without calling super, so back closes the whole screen instead of popping a
     * fragment.
     */
    override fun onBackPressed() {
        finish()
    }
}
