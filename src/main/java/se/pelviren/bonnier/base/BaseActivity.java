/*
 * Base screen that hosts a toolbar, a fragment back stack and a message bar inside the toolbar
 * layout. onCreate builds a LogoutPresenter from the application's repositories and registers
 * local receivers for connectivity, message-list, forced-update and time-sync broadcasts, which
 * onDestroy unregisters. Losing connectivity shows a fixed no-connection text. A message-list
 * broadcast shows one message and keeps the list, so each tap on the close button shows the next
 * one. Bar changes are posted to the main looper, and the bar works only after a subclass calls
 * initToolbar, because its views are looked up inside the toolbar layout.
 */
package se.pelviren.bonnier.base;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

import se.pelviren.bonnier.DeviceInfo;
import se.pelviren.bonnier.R;
import se.pelviren.bonnier.activity.ChromecastActivity;
import se.pelviren.bonnier.arch.reminder.ReminderRepository;
import se.pelviren.bonnier.account.UserSettings;
import se.pelviren.bonnier.auth.UserAccountRepository;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.listener.DialogClosedListener;
import se.pelviren.bonnier.fragment.StartPageFragment;
import se.pelviren.bonnier.fragment.ToolbarFlags;
import se.pelviren.bonnier.fragment.sport.SportListFragment;
import se.pelviren.bonnier.helpers.ConnectivityHelper;
import se.pelviren.bonnier.model.messages.ServiceMessage;
import se.pelviren.bonnier.presenter.LogoutPresenter;
import se.pelviren.bonnier.presenter.MessagePresenter;
import se.pelviren.bonnier.service.BackgroundServiceScheduler;
import se.pelviren.bonnier.ui.dialog.ForceUpdateDialog;
import se.pelviren.bonnier.util.GtmAnalytics;
import se.pelviren.bonnier.util.SpanStrings;
import se.pelviren.bonnier.util.ToolbarUtils;

public class BaseActivity extends ChromecastActivity implements DialogClosedListener, ToolbarFlags {

	public static final int SHOW_LOGIN_RC = 3333;

	/**
	 * Bundle key that tells onRestoreInstanceState whether the bar was showing the message
	 * remembered by the application when state was saved.
	 */
	public static final String HAS_HELLOBAR_MESSAGE = "has_hellobar_message";

	protected Toolbar mToolbar;

	private ImageView mToolbarLogo;

	private PelvirenApplication mPelvirenApplication;

	private ConnectivityHelper mConnectivityHelper;

	private LocalBroadcastManager mLocalBroadcastManager;

	private LogoutPresenter mLogoutPresenter;

	private LinearLayout mToolbarLayout;

	protected View mStickyView;

	protected Menu mMenu;

	private View mStickyViewCloseBtn;

	private TextView mMessageTxt;

	private static final String TAG = BaseActivity.class.getName();

	/**
	 * Messages from the latest message-list broadcast. mMessageIndex is the position of the next
	 * one the close button will show.
	 */
	private List<ServiceMessage> mMessages = new ArrayList<>();

	private int mMessageIndex = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPelvirenApplication = PelvirenApplication.getInstance();
		mConnectivityHelper = mPelvirenApplication.getConnectivityHelper();
		setContentView(R.layout.activity_base);

		ReminderRepository reminderDataSource = mPelvirenApplication.getReminderRepository();
		UserAccountRepository userAccountRepository = mPelvirenApplication.getAccountRepository();
		AppConfig appConfig = mPelvirenApplication.getAppConfiguration();
		LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(BaseActivity.this);
		UserSettings userSettings = mPelvirenApplication.getUserSettings();
		mLogoutPresenter = new LogoutPresenter(userAccountRepository, appConfig, userSettings, broadcastManager, reminderDataSource);
		// LocalBroadcastManager.getInstance returns one process-wide instance, so this and the
		// instance built from the activity above deliver to the same receivers.
		mLocalBroadcastManager = LocalBroadcastManager.getInstance(mPelvirenApplication);
		// Each receiver registered here is unregistered in onDestroy, so the two sets of calls
		// must stay paired.
		registerToConnectivityChanges(this);
		mLocalBroadcastManager.registerReceiver(mMessageBarReceiver, new IntentFilter("intent_hello_bar"));
		mLocalBroadcastManager.registerReceiver(mConfigurationUpdateReceiver, new IntentFilter("intent_app_update_needed"));
		mLocalBroadcastManager.registerReceiver(mTimeSyncReceiver, new IntentFilter("intent_time_sync"));
	}

	public void registerToConnectivityChanges(Context context) {
		final IntentFilter filter = new IntentFilter("action_network_connectivity_changed");
		filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		LocalBroadcastManager.getInstance(context).registerReceiver(connectivityChangedReceiver, filter);
	}

	public void unRegisterToConnectivityChanges(Context context) {
		LocalBroadcastManager.getInstance(context).unregisterReceiver(connectivityChangedReceiver);
	}

	BroadcastReceiver connectivityChangedReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			// Either connection type counts as online, so the no-connection bar appears only when
			// both are down.
			if (mConnectivityHelper.isCellularConnected() || mConnectivityHelper.isWifiConnected()) {
				hideStickyMessage();
			} else {
				postNoConnectivityMessage();
				if (mMessageTxt != null && mMessageTxt.getText() != null) {
					// Replaces the remembered hello-bar message with a blank one, so the next
					// message-list broadcast compares its non-removable messages against that one
					// instead of the message shown before.
					PelvirenApplication.setLastHelloBarMsg(new ServiceMessage("", "", "", false));
				}
			}
			// Runs on every change, whether online or not.
			broadcastToFetchAllMessages();
		}
	};

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// The flag is set by onSaveInstanceState. When it is true, the message held by the
		// application is posted again to the recreated bar.
		boolean hasMessage = savedInstanceState.getBoolean(HAS_HELLOBAR_MESSAGE);
		if (hasMessage) {
			postMessageToMessageBar(PelvirenApplication.getLastHelloBarMsg());
		}
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		savedInstanceState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
		ServiceMessage lastHelloBarMessage = PelvirenApplication.getLastHelloBarMsg();
		// True only when the bar text is non-empty and equals the remembered message's content.
		// The no-connection text, or any message not remembered as last, is therefore not
		// restored.
		if (mMessageTxt != null && lastHelloBarMessage.getContent().equals(mMessageTxt.getText().toString()) &&
				!TextUtils.isEmpty(mMessageTxt.getText().toString())) {
			savedInstanceState.putBoolean(HAS_HELLOBAR_MESSAGE, true);
		} else {
			savedInstanceState.putBoolean(HAS_HELLOBAR_MESSAGE, false);
		}
		super.onSaveInstanceState(savedInstanceState);
	}

	private BroadcastReceiver logoutMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			hideStickyMessage();
		}
	};

	@Override
	public void onStart() {
		super.onStart();
		// Registered here and removed in onStop, so a logout hides the bar only while the activity
		// is started.
		mLogoutPresenter.registerToLogoutConfirmationMessageAfterUserHasLoggedOut(logoutMessageReceiver);
		ForegroundTracker.getInstance().onStart();
		ActionBar actionBar = getSupportActionBar();
		// Restyles the toolbar for the fragment on top of the back stack each time the activity
		// starts.
		updateToolbar(actionBar);
	}

	@Override
	public void onStop() {
		super.onStop();
		ForegroundTracker.getInstance().onStop(this);
		mLogoutPresenter.unRegisterToLogoutConfirmationMessageAfterUserHasLoggedOut(logoutMessageReceiver);
	}

	/**
	 * A subclass must call this before using the toolbar flag, logo or message bar methods, since
	 * they read the views found here.
	 */
	protected Toolbar initToolbar(@IdRes int toolbarLayoutId) {
		mToolbarLayout = findViewById(toolbarLayoutId);
		mToolbar = mToolbarLayout.findViewById(R.id.toolbar_widget);
		mToolbarLogo = findViewById(R.id.toolbar_logo);
		setSupportActionBar(mToolbar);
		return mToolbar;
	}

	public Toolbar getToolbar() {
		return mToolbar;
	}

	/**
	 * Relies on pushFragment using the same tag as both back-stack name and fragment tag, so the
	 * top entry's name finds its fragment. The start page and sport list are skipped (compared
	 * ignoring case), and an empty back stack changes nothing.
	 */
	private void updateToolbar(ActionBar actionBar) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		if (fragmentManager.getBackStackEntryCount() > 0) {
			FragmentManager.BackStackEntry backStackEntry = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1);
			Fragment fragment = fragmentManager.findFragmentByTag(backStackEntry.getName());
			if ((!StartPageFragment.Companion.getTAG().equalsIgnoreCase(backStackEntry.getName())) &&
					(!SportListFragment.TAG.equalsIgnoreCase(backStackEntry.getName()))) {
				updateToolbar(actionBar, fragment);
			}
		}
	}

	private void updateToolbar(ActionBar actionBar, Fragment fragment) {
		// Fragments that don't provide a title style leave the toolbar as it is.
		if (fragment instanceof TitleStyleProvider) {
			ToolbarUtils.updateToolbar(this, actionBar, (TitleStyleProvider) fragment);
		}
	}

	public void setToolbarLogoVisibility(boolean visible) {
		mToolbarLogo.setVisibility(visible ? View.VISIBLE : View.GONE);
		// The logo is chosen from the current profile on each call, so calling again after a
		// profile switch updates it.
		if (mPelvirenApplication.getUserSettings().isKidProfile()) {
			mToolbarLogo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_kids_page_logo));
		} else {
			mToolbarLogo.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_toolbar_logo_48dp));
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			// The text is colored black through SpanStrings. The resource-id overload below sets
			// the plain string.
			actionBar.setTitle(SpanStrings.getColoredString(this, title.toString(), R.color.black));
		}
	}

	@Override
	public void setTitle(@StringRes int resId) {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle(resId);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Kept so subclasses can change menu items after the menu is created.
		mMenu = menu;
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public int getMenuId() {
		return R.menu.menu_options;
	}

	/**
	 * Adds the fragment unless one with this tag is already attached and allowSameFragment is
	 * false. For example, tag a already present with allowSameFragment false adds nothing, yet the
	 * toolbar is still restyled from the passed fragment.
	 */
	public void pushFragment(int container, Fragment fragment, String tag, boolean clearBackStack, boolean animate,
	                         boolean allowSameFragment) {

		FragmentManager manager = getSupportFragmentManager();
		boolean exists = manager.findFragmentByTag(tag) != null;

		if (!exists || allowSameFragment) {
			if (clearBackStack) {
				// Pops every back-stack entry before the add, so the new fragment becomes the only
				// entry.
				manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			}

			FragmentTransaction transaction = manager.beginTransaction();
			if (animate) {
				transaction.setCustomAnimations(R.animator.slide_in_left, R.animator.slide_out_right,
						android.R.animator.fade_in, android.R.animator.fade_out);
			}

			// The tag serves as both fragment tag and back-stack name, and the existence check
			// above and updateToolbar depend on that.
			transaction.add(container, fragment, tag);
			transaction.addToBackStack(tag);
			transaction.commit();
		}
		ActionBar actionBar = getSupportActionBar();
		updateToolbar(actionBar, fragment);
	}

	private void postNoConnectivityMessage() {

		// Bar updates go through the main looper queue, so they apply in the order they were
		// posted.
		new Handler(Looper.getMainLooper()).post(() -> {
			initMessageView();
			if (mStickyView != null) {
				mStickyView.setVisibility(View.VISIBLE);
				mMessageTxt = mStickyView.findViewById(R.id.message_txt);
				mMessageTxt.setText(getResources().getString(R.string.sticky_no_connection));
				// A null tag means the bar holds no server message id. The close button is hidden
				// because there is nothing to dismiss or mark as read.
				mMessageTxt.setTag(null);
				mMessageTxt.setPadding(getResources().getDimensionPixelSize(R.dimen.margin_4dp),
						getResources().getDimensionPixelSize(R.dimen.margin_4dp),
						getResources().getDimensionPixelSize(R.dimen.margin_4dp),
						getResources().getDimensionPixelSize(R.dimen.margin_4dp));
				mMessageTxt.setGravity(Gravity.CENTER);
				mStickyViewCloseBtn.setVisibility(View.GONE);
			}
		});
	}

	protected LinearLayout getToolbarLayout() {
		return mToolbarLayout;
	}

	private void initMessageView() {
		// Without a toolbar layout the views keep their earlier values, possibly null, which is
		// why callers check mStickyView.
		if (getToolbarLayout() != null) {
			mStickyView = getToolbarLayout().findViewById(R.id.top_message_container);
			mStickyViewCloseBtn = mStickyView.findViewById(R.id.close_sticky_btn);
			mMessageTxt = mStickyView.findViewById(R.id.message_txt);
		}
	}

	private void postMessageToMessageBar(ServiceMessage message) {
		new Handler(Looper.getMainLooper()).post(() -> {
			initMessageView();
			if (mStickyView != null) {
				mStickyView.setVisibility(View.VISIBLE);
				mMessageTxt.setText(message.getContent());
				mMessageTxt.setTag(message.getId());
				// An empty URL means no new click handler is set on the text.
				if (!TextUtils.isEmpty(message.getUrl())) {
					mMessageTxt.setOnClickListener(v -> {
						try {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(message.getUrl()));
							startActivity(intent);
						} catch (ActivityNotFoundException e) {
							Crashlytics.log("No default browser installed on device:" + DeviceInfo.getDeviceManufacturer() + " " + DeviceInfo.getModelNumber());
						}

					});
				}

				mStickyViewCloseBtn.setVisibility(View.VISIBLE);
				// The close handler runs on the main thread and hideStickyMessage only queues its
				// work, so the text and tag read below still belong to the message being closed.
				mStickyViewCloseBtn.setOnClickListener(v -> {
					hideStickyMessage();
					GtmAnalytics.sendUserClicksHelloBar(PelvirenApplication.getDataLayer(), mMessageTxt.getText() != null ? mMessageTxt.getText().toString() : "");
					if (message.getRemovable()) {
						MessagePresenter messagePresenter = new MessagePresenter(mPelvirenApplication.getPelvirenGraphClient());
						// The tag holds the id set above. Only removable messages are reported as
						// read.
						messagePresenter.markMessageAsRead(mMessageTxt.getTag().toString());
					}
					// This is the same as mMessageIndex < size. With three messages and index 1,
					// the second message is shown and the index becomes 2. Its post queues after
					// the hide, so it ends up visible.
					if ((!mMessages.isEmpty()) && (mMessages.size() >= (mMessageIndex + 1))) {
						ServiceMessage serviceMessage = mMessages.get(mMessageIndex);
						postMessageToMessageBar(serviceMessage);
						if (!serviceMessage.getRemovable()) {
							PelvirenApplication.setLastHelloBarMsg(serviceMessage);
						}
						mMessageIndex++;
					}
				});
				GtmAnalytics.sendUserSeesHelloBar(PelvirenApplication.getDataLayer(), message.getContent());
			}
		});

	}

	private void hideStickyMessage() {
		// Clears the tag together with the text, so a later save or close does not act on the
		// hidden message.
		new Handler(Looper.getMainLooper()).post(() -> {
			if (mMessageTxt != null) {
				mMessageTxt.setTag(null);
				mMessageTxt.setText("");
			}
			if (mStickyView != null) {
				mStickyView.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void onDestroy() {
		// Undoes the registrations made in onCreate.
		unRegisterToConnectivityChanges(this);
		mLocalBroadcastManager.unregisterReceiver(mMessageBarReceiver);
		mLocalBroadcastManager.unregisterReceiver(mConfigurationUpdateReceiver);
		mLocalBroadcastManager.unregisterReceiver(mTimeSyncReceiver);
		super.onDestroy();
	}

	private BroadcastReceiver mTimeSyncReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

		}
	};

	private BroadcastReceiver mConfigurationUpdateReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The dialog gets this activity as its DialogClosedListener, so closing the dialog
			// finishes the activity through onDialogClosed.
			if (!isFinishing()) {
				ForceUpdateDialog.createForceUpdateDialog(
						BaseActivity.this
						, getPackageName()
						, R.string.force_update_title
						, R.string.force_update_message,
						R.string.force_update_positive_button,
						R.string.force_update_negative_button,
						BaseActivity.this).show();
			}

		}
	};
	private BroadcastReceiver mMessageBarReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			// The list must be present and non-empty. Otherwise the current queue and index are
			// kept.
			if (!isFinishing() && intent != null && intent.getExtras() != null && (ArrayList) intent.getExtras().getParcelableArrayList("intent_message_list") != null) {
				List<ServiceMessage> messageList = intent.getExtras().getParcelableArrayList("intent_message_list");
				if ((messageList != null && !messageList.isEmpty())) {
					mMessages.clear();
					mMessageIndex = 0;
					mMessages = new ArrayList<>();
					// The queue becomes the broadcast's own list. The clear above empties the
					// previous list object.
					mMessages = messageList;
					for (ServiceMessage message : mMessages) {
						// A removable message is shown at once. A non-removable one is shown only
						// when a last message exists and its content differs, ignoring case. The
						// loop stops at the first message shown, leaving mMessageIndex just past
						// its position.
						mMessageIndex++;
						if (message.getRemovable()) {
							postMessageToMessageBar(message);
							break;
						} else {
							ServiceMessage lastHelloBarMessage = PelvirenApplication.getLastHelloBarMsg();
							// Example: with remembered content X and the list [X non-removable, Y
							// removable], X disables the bar and is skipped. Y is then shown with
							// mMessageIndex at 2, so a close tap finds no third message.
							if (lastHelloBarMessage == null || lastHelloBarMessage.getContent().equalsIgnoreCase(message.getContent())) {
								// The enabled flag lives in the application, so it keeps its value
								// across activities until the next non-removable message sets it.
								PelvirenApplication.setHelloBarEnabled(false);
							} else {
								PelvirenApplication.setHelloBarEnabled(true);
							}
						}
						if (PelvirenApplication.getHelloBarEnabled()) {
							postMessageToMessageBar(message);
							if (!message.getRemovable()) {
								// Remembering the shown message makes a later broadcast with the
								// same content skip it.
								PelvirenApplication.setLastHelloBarMsg(message);
							}
							break;
						}
					}
				}
			}
		}
	};

	@Override
	public void onDialogClosed() {
		finish();
	}

	private void broadcastToFetchAllMessages() {
		BackgroundServiceScheduler.Companion.getInstance().scheduleMessageBarJobService();
	}

	@Override
	public void resetToolbarFlags() {
		// The cast requires the toolbar's layout params to be AppBarLayout.LayoutParams. Zero
		// clears every scroll flag, so the toolbar stays in place while content scrolls.
		AppBarLayout.LayoutParams params =
				(AppBarLayout.LayoutParams) mToolbar.getLayoutParams();
		params.setScrollFlags(0);
	}

	@Override
	public void setToolbarFlags(int flags) {
		AppBarLayout.LayoutParams params =
				(AppBarLayout.LayoutParams) mToolbar.getLayoutParams();
		// The given flags replace the current set rather than being added to it.
		params.setScrollFlags(flags);
	}
}
