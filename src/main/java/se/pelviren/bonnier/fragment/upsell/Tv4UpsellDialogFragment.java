/*
 * Presents a non-cancelable upsell dialog. Its arguments give a purchase URL and the current
 * subscription name, read in onCreate and used by the handlers wired in onCreateView. The show and
 * close buttons only record a close and dismiss. The buy button opens the purchase URL in a Custom
 * Tab and dismisses, while tv4Btn hands off to TV4PlayLauncher with a fixed web address and leaves
 * the dialog open. Each button clears the pop-over flag through setShowTV4PopOver and sends an
 * analytics event with false as its second argument.
 */
package se.pelviren.bonnier.fragment.upsell;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.base.BaseDialogFragment;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.databinding.DialogTv4UpsellBinding;
import se.pelviren.bonnier.util.GtmAnalytics;
import se.pelviren.bonnier.util.SpanStrings;
import se.pelviren.bonnier.util.TV4PlayLauncher;
import se.pelviren.bonnier.util.customtab.CustomTabsHelper;
import se.pelviren.bonnier.util.customtab.WebViewOpener;

public class Tv4UpsellDialogFragment extends BaseDialogFragment {
	public static final String FRAGMENT_TV4_UPSELL_TAG = "FRAGMENT_TV4_UPSELL_TAG";
	private static final String TAG = Tv4UpsellDialogFragment.class.getName();
	/**
	 * Fixed target for tv4Btn; no argument overrides it.
	 */
	private static final String TV4_PLAY_SE_WEB = "https://www.tv4play.se/";

	/**
	 * Argument keys; when the purchase URL is missing, the buy button opens nothing but still
	 * dismisses.
	 */
	public static final String TV4_UPSELL_PURCHASE_URL = "tv4_upsell_purchase_url";
	public static final String TV4_CURRENT_SUBSCRIPTION_NAME = "tv4_upsell_current_subscription_name";

	private AppConfig mAppConfiguration;
	private String mPurchaseUrl;
	private String mCurrentSubscriptionName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mAppConfiguration = PelvirenApplication.getInstance().getAppConfiguration();
		if (getArguments() != null) {
			mPurchaseUrl = getArguments().getString(TV4_UPSELL_PURCHASE_URL);
			mCurrentSubscriptionName = getArguments().getString(TV4_CURRENT_SUBSCRIPTION_NAME);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setRetainInstance(false);
		// Back presses and outside touches cannot close the dialog, so it ends only through the
		// show, close or buy buttons.
		setCancelable(false);
		DialogTv4UpsellBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_tv4_upsell, container, false);

		binding.showBtn.setText(SpanStrings.getUnderlineString(getString(R.string.upsell_show_all)));
		binding.showBtn.setOnClickListener(v -> {
			// Show and close behave identically: clear the flag, record a close event, dismiss.
			mAppConfiguration.setShowTV4PopOver(false);
			GtmAnalytics.sendUpsellDialogClose(PelvirenApplication.getDataLayer(), false, mCurrentSubscriptionName);
			dismiss();
		});

		binding.closeBtn.setOnClickListener(v -> {
			mAppConfiguration.setShowTV4PopOver(false);
			GtmAnalytics.sendUpsellDialogClose(PelvirenApplication.getDataLayer(), false, mCurrentSubscriptionName);
			dismiss();
		});
		String tv4PlayYellowString = getString(R.string.upsell_watch_with_tvplay);
		// The bold range ends at the first "på": in "Titta på" that index is 6, so "Titta " is
		// bold.
		int tv4PlayYellowEndIndex = tv4PlayYellowString.indexOf("på");

		SpannableString watchOnTV4Play = SpanStrings.getBoldString(getString(R.string.upsell_watch_with_tvplay), 0, tv4PlayYellowEndIndex);
		binding.tv4Btn.setText(watchOnTV4Play);

		binding.tv4Btn.setOnClickListener(v -> {
			// Unlike the other buttons this one records a click rather than a close and does not
			// dismiss, so the dialog stays open after the redirect.
			mAppConfiguration.setShowTV4PopOver(false);
			GtmAnalytics.sendUpsellDialogClick(PelvirenApplication.getDataLayer(), false, mCurrentSubscriptionName);
			TV4PlayLauncher.redirectToTV4Play(getActivity(), TV4_PLAY_SE_WEB);
		});

		binding.buyBtn.setText(getString(R.string.upsell_upgrade));
		// A null or empty purchase URL makes openCustomTab return without opening anything, yet
		// the flag is still cleared and the dialog dismissed.
		binding.buyBtn.setOnClickListener(v -> {
			GtmAnalytics.sendUpsellDialogClick(PelvirenApplication.getDataLayer(), false, mCurrentSubscriptionName);
			openCustomTab(getActivity(), mPurchaseUrl);
			mAppConfiguration.setShowTV4PopOver(false);
			dismiss();
		});

		GtmAnalytics.sendUpsellDialogView(PelvirenApplication.getDataLayer(), false, mCurrentSubscriptionName);
		return binding.getRoot();
	}

	@Override
	public int getTheme() {
		return R.style.UpsellDialog;
	}

	@Override
	public void onStart() {
		super.onStart();
		if (getDialog() == null) {
			return;
		}

		int width = getResources().getDimensionPixelSize(R.dimen.dialog_upsell_width);
		// With no window there is nothing to size, so the default layout stays.
		if (getDialog().getWindow() == null) {
			return;
		}
		// The width is fixed from the dimension and the height follows the content.
		getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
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
