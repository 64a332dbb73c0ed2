/*
 * Builds an upsell screen for a channel the user cannot watch: a description with the channel
 * title in bold, the names of the user's current product groups, and one card per promoted
 * subscription. Each card shows name, price, binding time, a purchase link and an optional feature
 * list. `newInstance` stores the title and the parcelable subscriptions in the arguments, and
 * `onViewCreated` reads them back to build every view. Which card descriptions are collapsed is
 * kept in `PackageUpsellViewModel`, keyed by card position, so it is applied again whenever the
 * view is rebuilt. The purchase links and the upgrade button open their URLs in a Custom Tab.
 */
package se.pelviren.bonnier.fragment.upsell

import android.animation.LayoutTransition
import android.app.Activity
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.constraint.Group
import android.support.customtabs.CustomTabsIntent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import java.net.URLEncoder
import org.apache.commons.lang3.StringUtils
import se.pelviren.bonnier.R
import se.pelviren.bonnier.ViewIds.Id
import se.pelviren.bonnier.adapter.PackageFeatureAdapter
import se.pelviren.bonnier.base.BaseFragment
import se.pelviren.bonnier.base.PelvirenApplication
import se.pelviren.bonnier.model.tvchannel.TvChannel
import se.pelviren.bonnier.ui.view.collapseView
import se.pelviren.bonnier.ui.view.expandView
import se.pelviren.bonnier.ui.view.setVisible
import se.pelviren.bonnier.util.SpanStrings
import se.pelviren.bonnier.util.customtab.CustomTabsHelper
import se.pelviren.bonnier.util.customtab.WebViewOpener

class PackageUpsellFragment : BaseFragment() {

    /**
     * Holds the fragment tag and the argument keys that `newInstance` writes and that
     * `setDescription` and `setSubscriptionPackages` read.
     */
    companion object {
        const val PACKAGE_UPSELL_FRAGMENT_TAG = "package_upsell_fragment"
        const val ARGS_CHANNEL_TITLE = "channel_title"
        const val ARGS_CHANNEL_PROMOTED_SUBSCRIPTIONS = "promoted_subscriptions"

        /**
         * Either argument may be null: a null title leads to an empty bold span, and null
         * subscriptions add no cards.
         */
        fun newInstance(channelTitle: String?, promotedSubscriptions: TvChannel.PromotedSubscriptions?): PackageUpsellFragment {
            val fragment = PackageUpsellFragment()
            fragment.arguments = Bundle().apply {
                putString(ARGS_CHANNEL_TITLE, channelTitle)
                putParcelable(ARGS_CHANNEL_PROMOTED_SUBSCRIPTIONS, promotedSubscriptions)
            }
            return fragment
        }
    }

    private lateinit var viewModel: PackageUpsellViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = PackageUpsellViewModelFactory()
        // Scoped to this fragment rather than its view, so the collapsed states outlive view
        // recreation, such as on rotation.
        viewModel = ViewModelProviders.of(this, factory).get(PackageUpsellViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_package_upsell, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val application = PelvirenApplication.getInstance()
        val layout = this.view!!.findViewById<ConstraintLayout>(Id.package_upsell_layout)
        // With CHANGING enabled, the layout animates the size changes caused by expanding or
        // collapsing cards, not only views being added or removed.
        layout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        val args = arguments
        setDescription(args)
        setCurrentPackageName(application)
        // Cards are inflated and appended here, each time the view is created, into a container
        // that starts empty.
        setSubscriptionPackages(args)
        this.view!!.findViewById<Button>(Id.package_upsell_upgrade_button).setOnClickListener {
            // The URL is built when the button is clicked, so it reflects the site at click time.
            openCustomTab(activity, getGenericUpgradeUrl(application))
        }
    }

    private fun setDescription(args: Bundle?) {
        val channelTitle = args?.getString(ARGS_CHANNEL_TITLE) ?: ""
        val descriptionText = resources.getString(R.string.channels_package_upsell_description, channelTitle)
        // `indexOf` finds the first match, so if the template text already contains the title
        // earlier, that earlier copy is bolded. An empty title gives 0..0, an empty span. If the
        // title "Sport" starts at offset 12, characters 12 to 17 are bolded.
        val startIndex = descriptionText.indexOf(channelTitle)
        val endIndex = startIndex + channelTitle.length
        val viewDescription = view!!.findViewById<TextView>(Id.package_upsell_description)
        viewDescription.text = SpanStrings.getBoldString(descriptionText, startIndex, endIndex)
    }

    private fun setCurrentPackageName(application: PelvirenApplication) {
        val userSettings = application.getUserSettings()
        // `join` gives null for a null list, which becomes "". For example, ["A", "B"] becomes
        // "A\nB", shown on two lines, and an empty list leads to the no-subscription text.
        val currentPackageName = StringUtils.join(userSettings.getListOfProductGroupNames(), "\n") ?: ""
        val viewCurrentPackageName = view!!.findViewById<TextView>(Id.package_upsell_current_package_name)
        if (currentPackageName.isEmpty()) {
            viewCurrentPackageName.text = resources.getString(R.string.section_settings_no_subscription)
        } else {
            viewCurrentPackageName.text = currentPackageName
        }
    }

    private fun setSubscriptionPackages(args: Bundle?) {
        val subscriptions = args?.getParcelable<TvChannel.PromotedSubscriptions>(ARGS_CHANNEL_PROMOTED_SUBSCRIPTIONS)
        val list = subscriptions?.promotedSubscriptions
        // A missing or empty list leaves the container without cards.
        if (list == null || list.isEmpty()) return
        list.forEachIndexed { index, promotedSubscription ->
            addNewPackage(index, promotedSubscription)
        }
    }

    private fun addNewPackage(index: Int, promotedSubscription: TvChannel.PromotedSubscription) {
        val layout = view!!.findViewById<LinearLayout>(Id.package_upsell_packages_container)
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent, so its layout params come from `addView` below.
        val informationLayout = inflater.inflate(R.layout.package_upsell_information_layout, null)
        informationLayout.findViewById<ConstraintLayout>(Id.package_upsell_information_layout_root).layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
        val orLayout = informationLayout.findViewById<Group>(Id.package_upsell_or_group)
        // The "or" separator is shown on every card except the first, so it only appears between
        // packages.
        orLayout.setVisible(index != 0)
        val dropDownLayout = informationLayout.findViewById<View>(Id.package_upsell_information_dropdown_layout)
        setExpandClickListener(dropDownLayout, index)
        setPackageInformation(
                informationLayout,
                promotedSubscription.name,
                "${promotedSubscription.price} " + resources.getString(R.string.channels_package_upsell_package_price_currency),
                promotedSubscription.bindingTimeText,
                promotedSubscription.whereToPurchase)
        setPackageContent(informationLayout, promotedSubscription.features)

        val nestedView = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Inserting at `index` keeps the cards in the same order as the promoted list.
        layout.addView(informationLayout, index, nestedView)
    }

    private fun setExpandClickListener(dropdownLayout: View, index: Int) {
        val dropdownDescription = dropdownLayout.findViewById<LinearLayout>(Id.package_upsell_package_description)
        val dropdownChevron = dropdownLayout.findViewById<ImageView>(Id.package_upsell_chevron)
        val dropdownTitle = dropdownLayout.findViewById<ConstraintLayout>(Id.package_upsell_title_container)
        // Collapsed state is read from the view model, so a rebuilt card shows the state the user
        // last chose.
        val isCollapsed = viewModel.getIsCollapsed(index)
        updateExpandView(dropdownDescription, isCollapsed)
        updateChevronDrawable(dropdownChevron, isCollapsed)
        dropdownTitle.setOnClickListener {
            // A hidden description means this click expands it
            val updatedIsCollapsed = dropdownDescription.visibility == View.GONE
            viewModel.setIsCollapsed(index, updatedIsCollapsed)
            updateExpandView(dropdownDescription, updatedIsCollapsed)
            updateChevronDrawable(dropdownChevron, updatedIsCollapsed)
        }
    }

    /**
     * A true flag expands the description and a false flag collapses it. The chevron method below
     * uses the same flag, choosing the up icon for true.
     */
    private fun updateExpandView(dropdownDescription: View, isCollapsed: Boolean) {
        if (isCollapsed) {
            // The cast assumes the description's direct parent is a `ConstraintLayout`; any other
            // parent throws `ClassCastException`.
            dropdownDescription.expandView(dropdownDescription.parent as ConstraintLayout)
        } else {
            dropdownDescription.collapseView(dropdownDescription.parent as ConstraintLayout)
        }
    }

    private fun updateChevronDrawable(dropdownChevron: ImageView, isCollapsed: Boolean) {
        if (isCollapsed) {
            dropdownChevron.setImageDrawable(ContextCompat.getDrawable(dropdownChevron.context, R.drawable.ic_chevron_up_black))
        } else {
            dropdownChevron.setImageDrawable(ContextCompat.getDrawable(dropdownChevron.context, R.drawable.ic_chevron_down_black))
        }
    }

    private fun setPackageInformation(view: View,
                                      name: String?,
                                      price: String?,
                                      bindingTimeText: String?,
                                      whereToPurchase: String?
    ) {
        val packageName = view.findViewById<TextView>(Id.package_upsell_package_title)
        val packagePrice = view.findViewById<TextView>(Id.package_upsell_package_monthly_cost)
        val packageBindingTimeText = view.findViewById<TextView>(Id.package_upsell_package_binding_time)
        val packageLink = view.findViewById<TextView>(Id.package_upsell_package_link)
        packageName.text = name ?: ""
        packagePrice.text = price ?: ""
        packageBindingTimeText.text = bindingTimeText ?: ""
        // The link text is built from the name even when the name is null; only the title field
        // falls back to "".
        packageLink.text = SpanStrings.getUnderlineString(view.resources.getString(R.string.channels_package_upsell_package_link, name))
        packageLink.setOnClickListener {
            // A null purchase URL becomes "", which `openCustomTab` ignores, so tapping the link
            // does nothing.
            openCustomTab(activity, whereToPurchase ?: "")
        }
    }

    private fun setPackageContent(view: View, features: List<String>?) {
        // With no features, the RecyclerView gets no adapter and stays empty.
        if (features == null || features.isEmpty()) return
        val adapter = setFeaturesAdapter(view)
        setPackageFeatures(adapter, features)
    }

    private fun setFeaturesAdapter(view: View): PackageFeatureAdapter {
        val adapter = PackageFeatureAdapter()
        val featuresList = view.findViewById<RecyclerView>(Id.package_upsell_package_features_list)
        val layoutManager = LinearLayoutManager(view.context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        featuresList.layoutManager = layoutManager
        // Fixed size tells RecyclerView that adapter updates do not change its own size. Nested
        // scrolling is turned off so the list does not scroll separately inside its parent.
        featuresList.setHasFixedSize(true)
        featuresList.isNestedScrollingEnabled = false
        featuresList.adapter = adapter
        return adapter
    }

    private fun setPackageFeatures(adapter: PackageFeatureAdapter, features: List<String>) {
        adapter.setFeatures(features)
    }

    private fun openCustomTab(context: Activity?, url: String) {
        // Returns without doing anything when the fragment has no activity or the URL is empty.
        if (context == null || url.isEmpty()) return
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.mora))
        builder.setShowTitle(true)
        // Uses the app's own enter animations, and the platform's slide animations for exit.
        builder.setStartAnimations(context, R.anim.slide_in_right, R.anim.slide_out_left)
        builder.setExitAnimations(context, android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        // The Custom Tab is opened through `CustomTabsHelper`, which is also given a
        // `WebViewOpener`.
        CustomTabsHelper.openCustomTab(context, builder.build(), Uri.parse(url), WebViewOpener())
    }

    private fun getGenericUpgradeUrl(application: PelvirenApplication): String {
        // The login domain depends on the device's site, and any unmatched site uses the last
        // branch.
        val domain = when (application.deviceInfo.site) {
            "pelviren.dk" -> "https://www.playservice-dk.example/login?redirect="
            "pelviren.no" -> "https://www.playservice-no.example/login?redirect="
            else -> "https://www.playservice-se.example/login?redirect="
        }
        val url = "https://www.playservice-se.example/api/state/login_and_redirect?target=https://www.playservice-se.example/settings"
        // Encoding turns characters such as ":" into "%3A" and "/" into "%2F", so the whole target
        // URL stays one value of the `redirect` parameter.
        val encodedUrl = URLEncoder.encode(url, "UTF-8")
        return domain + encodedUrl
    }

}
