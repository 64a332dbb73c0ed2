/*
 * Presents a non-cancelable upgrade dialog. Its arguments carry an optional SubscriptionUpgrade
 * and the current subscription name, read in onCreate and used by the click handlers built in
 * onCreateView. Each button clears the sport pop-over flag in the app configuration, sends an
 * analytics event tagged with the subscription name, and dismisses the dialog. The first upgrade
 * button also opens the upgrade URL in a Custom Tab. onStart sizes the window once the dialog
 * exists.
 */
package se.pelviren.bonnier.fragment.upsell;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.base.BaseDialogFragment;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.databinding.DialogSportUpsellBinding;
import se.pelviren.bonnier.model.billing.SubscriptionUpgrade;
import se.pelviren.bonnier.util.GtmAnalytics;
import se.pelviren.bonnier.util.SpanStrings;
import se.pelviren.bonnier.util.customtab.CustomTabsHelper;
import se.pelviren.bonnier.util.customtab.WebViewOpener;

public final class SportUpsellDialogFragment extends BaseDialogFragment {

	public static final String FRAGMENT_SPORT_UPSELL_TAG = "FRAGMENT_SPORT_UPSELL_TAG";

	/**
	 * Argument keys for the Parcelable upgrade and the subscription name; either may be absent,
	 * leaving its field null.
	 */
	public static final String SPORT_SUBSCRIPTION_UPGRADE = "sport_subscription_upgrade";
	public static final String SPORT_CURRENT_SUBSCRIPTION_NAME = "sport_current_subscription_name";

	private AppConfig mAppConfiguration;
	private SubscriptionUpgrade mSubscriptionUpgrade;
	private String mCurrentSubscriptionName;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mAppConfiguration = PelvirenApplication.getInstance().getAppConfiguration();
		if (getArguments() != null) {
			mSubscriptionUpgrade = getArguments().getParcelable(SPORT_SUBSCRIPTION_UPGRADE);
			mCurrentSubscriptionName = getArguments().getString(SPORT_CURRENT_SUBSCRIPTION_NAME);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// With no dialog or no window there is nothing to size, so the default layout stays.
		if (getDialog() == null) {
			return;
		}

		int width = getResources().getDimensionPixelSize(R.dimen.dialog_upsell_width);
		if (getDialog().getWindow() == null) {
			return;
		}
		// The width is fixed from the dimension and the height follows the content.
		getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// Back presses and outside touches cannot close the dialog, so it ends only through a
		// button, and each of them clears the pop-over flag.
		setRetainInstance(false);
		setCancelable(false);
		DialogSportUpsellBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_sport_upsell, container, false);

		binding.title.setText(SpanStrings.getBoldString(getString(R.string.upsell_sport_title)));
		binding.description.setText(getString(R.string.upsell_sport_description));

		binding.showBtn.setText(SpanStrings.getUnderlineString(getString(R.string.upsell_sport_discover)));
		binding.showBtn.setOnClickListener(v -> finishDialogWithTracking());
		binding.closeBtn.setOnClickListener(v -> finishDialogWithTracking());

		binding.upgradeOneBtn.setOnClickListener(v -> {
			// Passes true here, where Tv4UpsellDialogFragment passes false for the same events.
			// With no upgrade data the URL is null and openCustomTab returns, but the flag is
			// still cleared and the dialog dismissed.
			GtmAnalytics.sendUpsellDialogClick(PelvirenApplication.getDataLayer(), true, mCurrentSubscriptionName);
			openCustomTab(getActivity(), mSubscriptionUpgrade == null ? null : mSubscriptionUpgrade.getUpgradeOneUrl());
			mAppConfiguration.setShowSportPopOver(false);
			dismiss();
		});

		if (mSubscriptionUpgrade != null) {
			String upgradeString = mSubscriptionUpgrade.getUpgradeOneText();
			// Bolds the text up to the first "fr.": for "Plus fr. 49" the index is 5, so "Plus "
			// becomes bold.
			if (upgradeString.contains("fr.")) {
				binding.upgradeOneBtn.setText(SpanStrings.getBoldString(upgradeString, 0, upgradeString.indexOf("fr.")));
			} else {
				binding.upgradeOneBtn.setText(upgradeString);
			}


			// The second upgrade button closes with the same tracking as the close button, and it
			// is made visible only when upgrade data exists.
			binding.upgradeTwoBtn.setOnClickListener(v -> {
				finishDialogWithTracking();
			});
			binding.upgradeTwoBtn.setVisibility(View.VISIBLE);
		}

		GtmAnalytics.sendUpsellDialogView(PelvirenApplication.getDataLayer(), true, mCurrentSubscriptionName);
		return binding.getRoot();
	}

	private void finishDialogWithTracking() {
		GtmAnalytics.sendUpsellDialogClose(PelvirenApplication.getDataLayer(), true, mCurrentSubscriptionName);
		mAppConfiguration.setShowSportPopOver(false);
		dismiss();
	}

	@Override
	public int getTheme() {
		return R.style.UpsellDialog;
	}

	private void openCustomTab(Activity activity, String url) {
		if (activity == null) {
			return;
		}
		// A detached fragment (null activity) or an empty URL ends the call without opening a tab.
		if (TextUtils.isEmpty(url)) {
			return;
		}

		CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
		builder.setToolbarColor(ContextCompat.getColor(activity, R.color.mora));
		builder.setShowTitle(true);
		builder.setStartAnimations(activity, R.anim.slide_in_right, R.anim.slide_out_left);
		builder.setExitAnimations(activity, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		CustomTabsIntent customTabsIntent = builder.build();

		// The tab has its toolbar tinted with R.color.mora, shows the page title and slides on
		// enter and exit; CustomTabsHelper is also handed a WebViewOpener.
		CustomTabsHelper.openCustomTab(activity, customTabsIntent, Uri.parse(url), new WebViewOpener());
	}
}
