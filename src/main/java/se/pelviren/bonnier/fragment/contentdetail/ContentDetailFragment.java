/*
 * Base screen for showing one content item's details, with favorites, sharing, playback and
 * purchase actions, where subclasses supply the layout manager, the loaded item, data fetching and
 * subscription refresh. A subclass passes each loaded item to onContentDetail, which records the
 * id, type and favorite flag that onFavorite later sends to the favorites presenter. Loading,
 * content and retry states are switched through showContentUI and showEmptyLayout. A play request
 * stores its target in mPlayableAsset, and either startPlayer launches it at once or a resume
 * dialog calls back into this fragment to launch it. Receivers registered in onStart and removed
 * in onStop show or hide a no-connection banner and refresh subscription info after user orders
 * update.
 */
package se.pelviren.bonnier.fragment.contentdetail;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.activity.ContentDetailActivity;
import se.pelviren.bonnier.analytics.VideoDescription;
import se.pelviren.bonnier.base.BaseFragment;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.callbacks.AssetFetchContract;
import se.pelviren.bonnier.callbacks.FavoritesContract;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.listener.PlaybackStartListener;
import se.pelviren.bonnier.model.ContentItem;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.model.TargetType;
import se.pelviren.bonnier.player.LocalPlayerActivity;
import se.pelviren.bonnier.presenter.ContentDetailPresenter;
import se.pelviren.bonnier.presenter.FavoritesPresenter;
import se.pelviren.bonnier.service.UserOrdersUpdater;
import se.pelviren.bonnier.ui.dialog.ResumePlayDialog;
import se.pelviren.bonnier.ui.decoration.SectionDecoration;
import se.pelviren.bonnier.ui.recycler.AppBarItemDecoration;
import se.pelviren.bonnier.ui.recycler.SectionAdapter;
import se.pelviren.bonnier.util.DateTimeUtils;
import se.pelviren.bonnier.util.GtmAnalytics;
import se.pelviren.bonnier.util.PurchaseLinkOpener;
import se.pelviren.bonnier.util.customtab.CustomTabsHelper;
import se.pelviren.bonnier.util.customtab.WebViewOpener;
import se.pelviren.bonnier.viewmodel.detail.BaseDetailViewModel;
import se.pelviren.bonnier.views.Toasts;

public abstract class ContentDetailFragment extends BaseFragment implements PlaybackStartListener, BaseDetailViewModel.DetailClickListener {

	public static final String TAG = "se.pelviren.bonnier.fragment.a.a";

	/**
	 * Argument key whose string value onCreate copies into mVideoId when arguments are present.
	 */
	public static final String ARGS_TARGET = "args_target";

	/**
	 * MIME type of the share intent sent by onShare.
	 */
	public static final String SHARE_DATA_TYPE = "text/plain";

	protected View mRootView;
	protected RecyclerView mRecyclerView;
	protected Activity mActivity;
	protected View mContentContainer;
	protected View mEmptyFrame;
	protected ProgressBar mProgressBar;
	private View mStickyView;
	protected Button mRetryButton;
	/**
	 * Favorite state of the current item: set from the loaded item in onContentDetail and flipped
	 * by each onFavorite toggle.
	 */
	protected boolean mIsFavourite = false;
	protected String mVideoId;
	protected AssetFetchContract.AssetFetcher mContentPresenter;
	protected SectionAdapter mAdapter;
	/**
	 * Type and id of the last item passed to onContentDetail; both stay null until a non-null item
	 * arrives, and onFavorite sends this pair to the presenter.
	 */
	private String mType;
	private String mId;
	/**
	 * Kept so showFavoriteToast can cancel the previous toast before showing the next, so rapid
	 * toggles do not queue messages.
	 */
	private Toast mToast;
	private FavoritesContract.FavoritesPresenter mFavoritePresenter;
	/**
	 * Target waiting to be played: set by onPlay, read by the resume dialog callbacks and cleared
	 * by startPlayer once the player is launched.
	 */
	private Target mPlayableAsset;
	private ContentItem mContentDetail;
	private AppBarLayout mAppbarLayout;
	private TextView mToolbarTitleTextView;
	private AppConfig mAppConfiguration;

	private void clearPlayableAsset() {
		mPlayableAsset = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read once here; onPlay, onUpgradeSubscription and onBuyPpv use its reality time
		// difference to offset the device clock.
		mAppConfiguration = PelvirenApplication.getInstance().getAppConfiguration();
		mActivity = getActivity();
		if (getArguments() != null) {
			mVideoId = getArguments().getString(ARGS_TARGET);
		}
		mActivity = getActivity();

		// Presenters are created per fragment instance; the favorites presenter's pending work is
		// cancelled in onStop.
		mContentPresenter = new ContentDetailPresenter();
		mFavoritePresenter = new FavoritesPresenter(PelvirenApplication.getInstance().createOrGetFavoritesRepo());

		setHasOptionsMenu(true);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
		mRootView = inflater.inflate(R.layout.fragment_content_detail, container, false);
		// A new view hierarchy has just been inflated, so the cached banner view is dropped and
		// initMessageView looks it up again lazily.
		mStickyView = null;
		mAppbarLayout = mRootView.findViewById(R.id.content_detail_app_bar);
		final Toolbar toolbar = mRootView.findViewById(R.id.content_detail_toolbar);
		mToolbarTitleTextView = mRootView.findViewById(R.id.content_detail_toolbar_title);
		// The host is cast to ContentDetailActivity to set up the toolbar; the activity title is
		// blanked so only the collapsing title view shows text.
		if (mActivity != null) {
			((ContentDetailActivity) mActivity).initToolbar(toolbar);
			mActivity.setTitle("");
		}

		mProgressBar = mRootView.findViewById(R.id.progress_bar);
		mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.mora), PorterDuff.Mode.SRC_ATOP);
		mContentContainer = mRootView.findViewById(R.id.contentContainer);
		mEmptyFrame = mRootView.findViewById(R.id.retry_frame);
		mRecyclerView = mRootView.findViewById(R.id.recycler_view);
		final Drawable toolbarDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.gradient_toolbar);
		mRecyclerView.addItemDecoration(new AppBarItemDecoration(mAppbarLayout, 0, toolbarDrawable));
		mRetryButton = mRootView.findViewById(R.id.retry_button);
		// Retry refetches, then showContentUI(false) shows the progress bar and hides both the
		// content and the retry frame.
		mRetryButton.setOnClickListener(v -> {
            fetchData();
            showContentUI(false);
        });

		// When offline at view creation the banner is posted to the main looper, so it runs after
		// this view has been returned and attached.
		if (!PelvirenApplication.getInstance().getConnectivityHelper().isNetworkConnected()) {
			postNoConnectivityMessage();
		}

		return mRootView;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Show the toolbar title only when the app bar is fully collapsed
		mAppbarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, verticalOffset) -> {
			// The app bar is fully collapsed when the absolute offset equals the total scroll
			// range: with a range of 300, offset -300 shows the title and -299 hides it; INVISIBLE
			// keeps its layout space.
			if (Math.abs(verticalOffset) == layout.getTotalScrollRange()) {
				mToolbarTitleTextView.setVisibility(View.VISIBLE);
			} else {
				mToolbarTitleTextView.setVisibility(View.INVISIBLE);
			}
		});
	}

	protected abstract GridLayoutManager createLayoutManager(int spanCount);

	protected abstract ContentItem getContentDetail();

	@Override
	public void onStart() {
		super.onStart();

		Activity activity = getActivity();
		if (activity != null) {
			// Both receivers live only between onStart and onStop, which unregisters them under
			// the same activity check.
			registerToConnectivityChanges(activity, mConnectivityMessageReceiver);
			registerUpdateUserOrdersReceiver(activity);
		}
	}

	private void registerUpdateUserOrdersReceiver(Activity activity) {
        IntentFilter intentFilter = new IntentFilter();
        // Local broadcast action for user order updates; the receiver acts only when the intent
        // carries the success extra.
        intentFilter.addAction("update_user_orders");
        LocalBroadcastManager.getInstance(activity).registerReceiver(mUpdateUserOrderReceiver, intentFilter);
    }

    private void unRegisterUpdateUserOrdersReceiver(Activity activity) {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(mUpdateUserOrderReceiver);
    }

	protected abstract void fetchData();

	protected SectionAdapter onCreateAdapter(Context context) {
		SectionAdapter adapter = new SectionAdapter(context);
		adapter.setHeaderLayout(R.layout.item_cdp_section_title, 19);
		return adapter;
	}

	@Override
	public void onFavorite(View view, String id, String type, boolean isFav, String assetTitle) {
		CheckedTextView chkv = (CheckedTextView) view;
		// Direction is decided by the view's checked state: checked means remove, unchecked means
		// add, and the view, toast, analytics and mIsFavourite follow.
		if (chkv.isChecked()) {
			mFavoritePresenter.deleteFromFavorites(mId, mType);
			chkv.setChecked(false);
			showFavoriteToast(false);
			GtmAnalytics.sendRemoveAssetFromFavorites(PelvirenApplication.getDataLayer(), assetTitle);
			mIsFavourite = false;
		} else {
			mFavoritePresenter.addToFavorites(mId, mType);
			chkv.setChecked(true);
			showFavoriteToast(true);
			GtmAnalytics.sendAddAssetToFavorites(PelvirenApplication.getDataLayer(), assetTitle);
			mIsFavourite = true;
		}
	}

	@Override
	public void onRemind(View view, Target target, boolean isRemindMe) {
	}

	private void showFavoriteToast(boolean successful) {
		if (mToast != null) {
			mToast.cancel();
		}

		// True shows the added message with a check icon, false the removed message with a remove
		// icon.
		if (successful) {
			mToast = Toasts.createToast(getActivity(), getString(R.string.cdp_favorite_added), Toasts.ToastType.CHECK, Toast.LENGTH_SHORT);
		} else {
			mToast = Toasts.createToast(getActivity(), getString(R.string.cdp_favorite_removed), Toasts.ToastType.REMOVE, Toast.LENGTH_SHORT);
		}
		mToast.show();
	}

	@Override
	public void onShare(String googleUrl) {
		// Share analytics are sent only when the loaded item has a target; the share chooser opens
		// either way.
		if ((mContentDetail != null) && (mContentDetail.getTarget() != null)) {
			GtmAnalytics.sendShareEvent(PelvirenApplication.getDataLayer(), VideoDescription.Companion.createVideoDescription(mContentDetail.getTarget()));
		}

		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType(SHARE_DATA_TYPE);
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.cdp_share_title));
		shareIntent.putExtra(Intent.EXTRA_TEXT, googleUrl);
		startActivity(Intent.createChooser(shareIntent, getString(R.string.cdp_share_action)));
	}

	@Override
	public void onPlay(Target target, float continuePosition) {
		if (getActivity() == null) {
			return;
		}
		mPlayableAsset = target;
		// A positive position opens the resume dialog with this fragment as listener, so playback
		// starts later from onStartFromBeginning or onContinueFromPosition; zero or less starts
		// directly.
		if (continuePosition > 0) {
			ResumePlayDialog.createResumePlayDialog(getActivity(), (long) continuePosition, this);
		} else {
			// Playback is refused when the target has both an end time and a live event end and
			// the end time is no longer in the future by the offset clock; the error toast shows
			// and mPlayableAsset stays set.
			if (getActivity() != null &&
					target.getEndTime() != null &&
					target.getLiveEventEnd() != null &&
					!DateTimeUtils.isFuture(mAppConfiguration.getRealityTimeDiff(), target.getEndTime())) {
				Toasts.createErrorToast(getActivity(), getString(R.string.error_sport_archive_not_available), false).show();
				return;
			}
			startPlayer(mPlayableAsset, 0);
			// Shows the progress bar and hides the content while the player activity starts.
			showContentUI(false);
		}
	}

	@Override
	public void onUpgradeSubscription(final String url, Target target) {
		// Analytics are sent only for live events, while the purchase link below opens for every
		// target type.
		if (TargetType.LIVE_EVENT.getValue().equalsIgnoreCase(target.getType())) {
			// Days between the event start and now shifted by the configured offset.
			long daysBeforeEvent = DateTimeUtils.getDaysBetweenDates(target.getStartTime(), System.currentTimeMillis() + mAppConfiguration.getRealityTimeDiff());
			String home = target.getHomeTeam();
			String away = target.getAwayTeam();
			// If either team is non-empty the name is home and away trimmed and joined by a space,
			// with null as empty: home " AIK " and away null give "AIK "; otherwise the title, or
			// an empty string.
			String matchName = !TextUtils.isEmpty(away) || !TextUtils.isEmpty(home) ? (home == null ? "" : home.trim()) + " " + (away == null ? "" : away.trim()) :
					TextUtils.isEmpty(target.getTitle()) ? "" : target.getTitle();
			String eventName = GtmAnalytics.getSportTrackingScreenName(target.getVideoId(), matchName);
			// Same call as in onBuyPpv except for the label and the fifth argument, 1 here and 2
			// there.
			GtmAnalytics.sendCDPModuleInteraction(PelvirenApplication.getDataLayer(), "CDP top module",
					1, "Uppgradera f\u00f6r att titta",
					1, daysBeforeEvent, eventName);
		}
		PurchaseLinkOpener.INSTANCE.openPelvirenWebPurchaseLink(this, url);
	}

	@Override
	public void onBuyPpv(final String url, Target target) {
		// Unlike onUpgradeSubscription, this sends analytics for any target type before opening
		// the link.
		long daysBeforeEvent = DateTimeUtils.getDaysBetweenDates(target.getStartTime(), System.currentTimeMillis() + mAppConfiguration.getRealityTimeDiff());
		String home = target.getHomeTeam();
		String away = target.getAwayTeam();
		String matchName = !TextUtils.isEmpty(away) || !TextUtils.isEmpty(home) ? (home == null ? "" : home.trim()) + " " + (away == null ? "" : away.trim()) :
				TextUtils.isEmpty(target.getTitle()) ? "" : target.getTitle();
		String eventName = GtmAnalytics.getSportTrackingScreenName(target.getVideoId(), matchName);
		GtmAnalytics.sendCDPModuleInteraction(PelvirenApplication.getDataLayer(), "CDP top module",
				1, "K\u00f6p matchbiljett 99kr",
				2, daysBeforeEvent, eventName);
		PurchaseLinkOpener.INSTANCE.openPelvirenWebPurchaseLink(this, url);
	}

	public void startPlayer(Target target, int continuePosition) {

		// A null target does nothing, as when a resume callback runs after startPlayer has already
		// cleared mPlayableAsset.
		if (target != null) {
			StringBuilder logMsg = new StringBuilder();
			logMsg.append("startPlayer, ").append(target.getVideoId());
			final FragmentActivity activity = getActivity();
			Intent i = new Intent(activity, LocalPlayerActivity.class);
			// Type, video id, title, start position, live event end and start time travel to the
			// player as intent extras.
			i.putExtra("intent_asset_type", target.getType());
			i.putExtra("intent_asset_video_id", target.getVideoId());
			i.putExtra("intent_asset_title", target.getTitle());
			i.putExtra("intent_extra_video_position", continuePosition);
			i.putExtra("intent_live_event_end", target.getLiveEventEnd());
			i.putExtra("intent_start_time", target.getStartTime());

			startActivity(i);

			// Cleared after launch so a later dialog callback cannot start the same asset again.
			clearPlayableAsset();
		}
	}

	protected void onContentDetail(ContentItem contentDetail) {
		// A null item is ignored and the previous item's state is kept.
		if (contentDetail != null) {
			mContentDetail = contentDetail;
			mIsFavourite = contentDetail.isFavorite();
			mType = contentDetail.getType();
			mId = contentDetail.getId();
			if (mActivity != null) {
				// Asks the activity to rebuild its options menu now that the new favorite state is
				// recorded.
				mActivity.invalidateOptionsMenu();
				mToolbarTitleTextView.setText(contentDetail.getTitle());
			}
		}
	}

	/**
	 * True shows content and hides progress, false shows progress and hides content; the retry
	 * frame is hidden in both cases, and nothing happens before onCreateView.
	 */
	public void showContentUI(boolean visible) {
		if (mRootView != null) {
			mProgressBar.setVisibility(visible ? View.GONE : View.VISIBLE);
			mEmptyFrame.setVisibility(View.GONE);
			mContentContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	public void showEmptyLayout() {
		if (getActivity() != null) {
			// show toast
			Toasts.createErrorToast(getActivity(), getString(R.string.cdp_load_error), false).show();
		}

		// After the error toast the retry frame becomes the only visible state; skipped when no
		// view exists yet.
		if (mRootView != null) {
			mProgressBar.setVisibility(View.GONE);
			mContentContainer.setVisibility(View.GONE);
			mEmptyFrame.setVisibility(View.VISIBLE);
		}
	}

	public SectionAdapter getAdapter() {
		return mAdapter;
	}

	protected RecyclerView getRecyclerView() {
		return mRecyclerView;
	}

	protected SectionDecoration onCreateContentDetailItemDecoration(Context context) {
		return new SectionDecoration(context);
	}

	private void initMessageView() {
		// Looks the banner up at most once per view hierarchy, and only after onCreateView.
		if (mStickyView == null && mRootView != null) {
			mStickyView = mRootView.findViewById(R.id.top_message_container);
		}
	}

	protected BroadcastReceiver mConnectivityMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Broadcasts arriving while the fragment is detached are ignored.
			if (getActivity() == null) {
				return;
			}

			// Only this exact status value hides the banner; any other value, including a missing
			// extra, shows it.
			if ("action_network_available".equals(intent.getStringExtra("network_connectivity_status"))) {
				hideStickyMessage();
			} else {
				postNoConnectivityMessage();
			}
		}
	};

	protected BroadcastReceiver mUpdateUserOrderReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Refresh depends only on the presence of the success extra, not on its value.
			if (intent.hasExtra("user_orders_success")) {
				refreshSubscriptionInfo();
			}
		}
	};

	protected abstract void refreshSubscriptionInfo();

	protected void postNoConnectivityMessage() {

		// isAdded and the activity are checked when the posted task runs, since the fragment can
		// detach between post and run.
		new Handler(Looper.getMainLooper())
				.post(() -> {
					initMessageView();
					if (mStickyView != null) {
						if (isAdded() && getActivity() != null) {
							mStickyView.setVisibility(View.VISIBLE);
							TextView message = mStickyView.findViewById(R.id.message_txt);
							message.setText(getString(R.string.sticky_no_connection));
						}
					}
				});
	}

	private void hideStickyMessage() {
		// Hides the banner only if initMessageView has already found it.
		new Handler(Looper.getMainLooper()).post(() -> {
			if (mStickyView != null) {
				mStickyView.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void onStop() {
		Activity activity = getActivity();
		if (activity != null) {
			unRegisterToConnectivityChanges(activity, mConnectivityMessageReceiver);
			unRegisterUpdateUserOrdersReceiver(activity);
		}
		// Cancels pending favorites work before the fragment stops.
		mFavoritePresenter.cancelFavoritesHandling();
		super.onStop();
	}

	@Override
	public void onStartFromBeginning() {
		// Resume dialog callback: plays the stored target from the start.
		startPlayer(mPlayableAsset, 0);
		showContentUI(false);
	}

	private void triggerFetchingUserOrders() {
		UserOrdersUpdater userOrdersUpdater = new UserOrdersUpdater();
		userOrdersUpdater.update(getActivity());
	}

	@Override
	public void onContinueFromPosition(long position) {
		// Resume dialog callback: the long position is narrowed to int for the player extra.
		startPlayer(mPlayableAsset, (int) position);
		showContentUI(false);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only results with request code 33 trigger a new user orders fetch.
		if (requestCode == 33) {
			triggerFetchingUserOrders();
		}
	}

	@Override
	public void onImdbClick(String url) {
		final Activity activity = getActivity();
		if (activity != null) {
			// A null or empty URL shows the general error toast instead of opening a tab.
			if (!TextUtils.isEmpty(url)) {
				openCustomTab(activity, url);
			} else {
				Toast.makeText(activity,
						activity.getString(R.string.general_error), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Builds a custom tab with the brand toolbar color, page title and slide animations, and
	 * passes it with the parsed URL and a WebViewOpener to CustomTabsHelper.
	 */
	private static void openCustomTab(@NonNull Activity activity, String url) {
		CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
		builder.setToolbarColor(ContextCompat.getColor(activity, R.color.mora));
		builder.setShowTitle(true);
		builder.setStartAnimations(activity, R.anim.slide_in_right, R.anim.slide_out_left);
		builder.setExitAnimations(activity, android.R.anim.slide_in_left, android.R.anim.slide_out_right);

		CustomTabsHelper.openCustomTab(activity, builder.build(), Uri.parse(url),
				new WebViewOpener());
	}
}
