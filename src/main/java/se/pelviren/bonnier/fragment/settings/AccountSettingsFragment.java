/*
 * Shows the stored user e-mail, the user's orders and the chosen stream quality label, and offers
 * logout behind a confirmation dialog. Once the view exists, fetchData asks UserOrdersPresenter
 * for the orders. The presenter answers through the three UserOrderCallback methods, which replace
 * the progress bar with the content or with the retry frame. Order ids and names are saved in
 * UserSettings as comma-joined strings. onPause cancels a pending load and onResume starts it
 * again; onResume also refreshes the quality label from the code that StreamQualityFragment
 * stores.
 */
package se.pelviren.bonnier.fragment.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.List;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.account.UserSettings;
import se.pelviren.bonnier.activity.SettingsActivity;
import se.pelviren.bonnier.arch.reminder.ReminderRepository;
import se.pelviren.bonnier.auth.UserAccountRepository;
import se.pelviren.bonnier.base.BaseFragment;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.base.TitleStyleProvider;
import se.pelviren.bonnier.callbacks.UserOrderContract;
import se.pelviren.bonnier.config.AppConfig;
import se.pelviren.bonnier.model.account.UserOrder;
import se.pelviren.bonnier.presenter.LogoutPresenter;
import se.pelviren.bonnier.presenter.UserOrdersPresenter;
import se.pelviren.bonnier.util.GtmAnalytics;
import se.pelviren.bonnier.views.AlertDialogs;

public class AccountSettingsFragment extends BaseFragment implements TitleStyleProvider, UserOrderContract.UserOrderCallback {
    public static final String TAG = "se.pelviren.bonnier.fragment.c.e";

    private LoginTokenStore mUserInfo;
    private TextView mSubsDesc;
    private TextView mStreamQualityDescr;
    private LogoutPresenter mLogoutPresenter;
    private UserOrdersPresenter mUserOrdersPresenter;
    private UserSettings mUserSettings;

    private ProgressBar mProgressBar;
    private View mRetryView;
    private RelativeLayout mContentView;
    /**
     * Built once in onCreate and reused on every tap of the quality section.
     */
    private Intent mOpenQualitySectionIntent;
    /**
     * Set in onPause when an order load was cancelled while its progress bar still showed;
     * onResume clears it and fetches again.
     */
    private boolean mOrdersLoadCancelled;

    public AccountSettingsFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments bundle is empty, but setting it means getArguments() returns a bundle rather
     * than null.
     */
    public static AccountSettingsFragment newInstance() {
        AccountSettingsFragment fragment = new AccountSettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = getActivity();
        mUserInfo = new LoginTokenStore();
        mOpenQualitySectionIntent = new Intent(activity, SettingsActivity.class);
        mOpenQualitySectionIntent.putExtra("fragment_type", "fragment_stream_quality");

        PelvirenApplication application = PelvirenApplication.getInstance();
        ReminderRepository reminderRepository = application.getReminderRepository();
        UserAccountRepository accountRepository = application.getAccountRepository();
        AppConfig appConfiguration = application.getAppConfiguration();
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(activity);
        mUserSettings = application.getUserSettings();

        // Both presenters get the same repository, config, settings, broadcast manager and
        // reminder dependencies. Only the orders presenter gets a view callback, so results reach
        // this fragment just for orders.
        mLogoutPresenter = new LogoutPresenter(accountRepository,
                appConfiguration,
                mUserSettings,
                broadcastManager,
                reminderRepository);
        mUserOrdersPresenter = new UserOrdersPresenter(accountRepository,
                appConfiguration,
                mUserSettings,
                broadcastManager,
                reminderRepository);
        mUserOrdersPresenter.setViewCallback(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        FragmentActivity activity = getActivity();

        mProgressBar = view.findViewById(R.id.progress_bar);
        // Tints the spinner's indeterminate drawable with the mora colour; SRC_ATOP keeps the
        // drawable's own shape.
        mProgressBar.getIndeterminateDrawable().setColorFilter(
                ContextCompat.getColor(activity, R.color.mora), PorterDuff.Mode.SRC_ATOP);

        mRetryView = view.findViewById(R.id.retry_frame);
        Button retryFetch = view.findViewById(R.id.retry_button);
        // Retry runs the same fetch as the first load. It does not hide the retry frame itself;
        // that happens in onUserOrdersDataSuccess.
        retryFetch.setOnClickListener(v -> fetchData());

        mContentView = view.findViewById(R.id.data_container);

        TextView accountDescr = view.findViewById(R.id.account_description);
        accountDescr.setText(mUserInfo.retrieveUserEmail(activity));

        // Hide Account info for TVE users
        if (mUserSettings.isTveUser()) {
            accountDescr.setVisibility(View.GONE);
            view.findViewById(R.id.account_title).setVisibility(View.GONE);
            view.findViewById(R.id.divider).setVisibility(View.GONE);
        }

        mSubsDesc = view.findViewById(R.id.subscription_description);
        Button logoutButton = view.findViewById(R.id.logout_button);

        // Only the positive answer sends the sign-out event and starts logout; any other dialog
        // result closes without action.
        logoutButton.setOnClickListener(v -> AlertDialogs.createAlertMultiOptionDialog(getActivity(), "", R.string.logout_dialog_message, R.string.alert_dialog_positive_button_text, R.string.alert_dialog_negative_button_text, true, dialog -> {
            if (AlertDialogs.ALERT_DIALOG_POSITIVE_CALLBACK.equals(dialog)) {
                GtmAnalytics.sendSignOutEvent(PelvirenApplication.getDataLayer());
                mLogoutPresenter.logout();
            }
        }).show());

        view.findViewById(R.id.select_quality_section)
                .setOnClickListener(v -> openQualitySelection());
        mStreamQualityDescr = view.findViewById(R.id.stream_quality_description);

        return view;
    }

    private void openQualitySelection() {
        Activity activity = getActivity();
        // getActivity() is null once the fragment is detached, so a late tap does nothing instead
        // of starting an activity from a detached fragment.
        if (activity != null) {
            startActivity(mOpenQualitySectionIntent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // An order load stopped in onPause is started again.
        if (mOrdersLoadCancelled) {
            // The flag is cleared before fetching, so a later resume without a new cancelled pause
            // does not fetch again.
            mOrdersLoadCancelled = false;
            fetchData();
        }

        if (mStreamQualityDescr != null) {

            // Uses the codes StreamQualityFragment writes: 0 wifi only, 1 unlimited, 2 high, 4
            // low. Code 3 and any unknown value fall to default and show medium.
            int userMaxStreamBitrate = mUserSettings.getUserMaxStreamBitrateSelection();
            switch (userMaxStreamBitrate) {
                case 0:
                    mStreamQualityDescr.setText(getString(R.string.section_settings_streamquality_wifi_only_title));
                    break;
                case 1:
                    mStreamQualityDescr.setText(getString(R.string.section_settings_streamquality_unlimited_title));
                    break;
                case 2:
                    mStreamQualityDescr.setText(getString(R.string.section_settings_streamquality_high_title));
                    break;
                case 4:
                    mStreamQualityDescr.setText(getString(R.string.section_settings_streamquality_low_title));
                    break;
                default:
                    mStreamQualityDescr.setText(getString(R.string.section_settings_streamquality_medium_title));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, whether or not a load is in progress.
        mUserOrdersPresenter.cancelGettingUserOrders();
        // A visible progress bar is taken to mean the load had not finished. Pausing during the
        // first fetch sets the flag; pausing after success, when the bar is GONE, leaves it false.
        mOrdersLoadCancelled = mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE;
    }

    private void fetchData() {
        Activity activity = getActivity();
        if (activity != null) {
            String email = mUserInfo.retrieveUserEmail(activity);

            // With no stored e-mail no request is made. The spinner is swapped for the content,
            // and the subscription text stays as inflated.
            if (!TextUtils.isEmpty(email)) {
                // Get user subscriptions
                mUserOrdersPresenter.getUserOrdersList();
            } else {
                mProgressBar.setVisibility(View.GONE);
                mContentView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs for each created view, so the account view event and the first fetch repeat if the
        // view is recreated.
        GtmAnalytics.sendAccountViewEvent(PelvirenApplication.getDataLayer());
        fetchData();
    }

    @Override
    public void onUserOrdersDataSuccess(@NonNull List<UserOrder> userOrderList) {
        // Results can arrive after the fragment has left its activity; the views are then left
        // untouched.
        if (getActivity() == null) {
            return;
        }
        mProgressBar.setVisibility(View.GONE);
        mRetryView.setVisibility(View.GONE);
        mContentView.setVisibility(View.VISIBLE);

        String userOrdersNames;
        // Example: one order with asset "a1" and name "X", and one with no asset, group "g1" and
        // name "Y". This saves ids "g1", ppv ids "a1" and names "X,Y", and shows "X" and "Y" on
        // two lines.
        if (!userOrderList.isEmpty()) {
            List<String> productGroupIds = new ArrayList<>();
            List<String> ppvIds = new ArrayList<>();
            List<String> productGroupNames = new ArrayList<>(userOrderList.size());
            for (UserOrder userOrder : userOrderList) {
                String assetId = userOrder.getAssetId();
                if (!TextUtils.isEmpty(assetId)) {
                    ppvIds.add(assetId);
                } else {
                    productGroupIds.add(userOrder.getProductGroupId());
                }

                String productName = userOrder.getProductName();
                if (!TextUtils.isEmpty(productName)) {
                    productGroupNames.add(productName);
                }
            }
            // These lists are only rewritten when at least one order exists; an empty result keeps
            // whatever was saved before.
            mUserSettings.saveListOfProductGroupIds(StringUtils.join(productGroupIds, ","));
            mUserSettings.saveListOfProductGroupNames(StringUtils.join(productGroupNames, ","));
            mUserSettings.saveListOfPpvIds(StringUtils.join(ppvIds, ","));
            // Orders without a product name add nothing, so the text can be empty even when orders
            // exist.
            userOrdersNames = StringUtils.join(productGroupNames, "\n");
        } else {
            userOrdersNames = getString(R.string.section_settings_no_subscription);
        }
        mSubsDesc.setText(userOrdersNames);
    }

    @Override
    public void onUserOrdersDataFailure() {
        Activity activity = getActivity();
        if (activity != null) {
            // A failure still reveals the content with the subscription text unchanged; only
            // onNoConnection shows retry.
            mProgressBar.setVisibility(View.GONE);
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNoConnection() {
        if (getActivity() != null) {
            mProgressBar.setVisibility(View.GONE);
            // The content view is not made visible here, so the retry frame stands in for the
            // spinner until retry succeeds.
            mRetryView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getStyleResId() {
        return R.style.AppTheme;
    }

    @Override
    public int getTitleResId() {
        return R.string.menu_title_my_account;
    }
}
