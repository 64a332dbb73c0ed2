/*
 * Dialog that loads TV operators for the device locale's country code and lists them as radio
 * buttons with the first one preselected. TveOperatorsPresenter reports back through
 * onOperatorsFetched, onOperatorsFailure or onNoConnection, which switch between the spinner, the
 * scrolling list and a retry frame. Pausing cancels the request and remembers whether one was
 * still loading, so resume can repeat it. OK hands the chosen operator to a login or a transition
 * screen based on its login credentials value, and both buttons close the dialog.
 */
package se.pelviren.bonnier.fragment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import java.util.List;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.activity.AuthenticatorActivity;
import se.pelviren.bonnier.activity.TveLoginActivity;
import se.pelviren.bonnier.activity.TveTransitionActivity;
import se.pelviren.bonnier.base.BaseDialogFragment;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.callbacks.TveOperatorContract;
import se.pelviren.bonnier.model.account.LoginType;
import se.pelviren.bonnier.model.account.TveOperator;
import se.pelviren.bonnier.presenter.TveOperatorsPresenter;
import se.pelviren.bonnier.views.Toasts;
import se.pelviren.bonnier.DeviceInfo;

public class TveOperatorSelectionFragment extends BaseDialogFragment implements TveOperatorContract.TveOperatorCallback {

    public static final String TAG = "g";

    private TveOperatorsPresenter mPresenter;
    private View mRootView;
    private RadioGroup mOperatorsGroup;
    /**
     * Index of the chosen operator in the fetched list; radio button ids equal these indices, and
     * 0 makes the first operator the default.
     */
    private int mSelectedPosition = 0;
    private TveOperator mSelectedOperator;
    /**
     * Set on pause when the spinner was showing, meaning a fetch was cut off and is repeated on
     * resume.
     */
    private boolean mFetchCancelled;

    private ProgressBar mProgressBar;
    private ScrollView mScrollView;
    private View mRetryView;

    /**
     * Margins and padding are passed as raw pixels; the text size goes to setTextSize(float),
     * which reads it as sp.
     */
    private static final int TVE_OPERATOR_NAME_PADDING = 25;
    private static final int TVE_OPERATOR_VERTICAL_PADDING = 35;
    private static final int TVE_OPERATOR_TEXT_SIZE = 16;

    public static TveOperatorSelectionFragment newInstance() {
        return new TveOperatorSelectionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_tve_operator_selection, container);

        // The presenter takes this fragment as its callback target.
        mPresenter = new TveOperatorsPresenter(this);
        mOperatorsGroup = mRootView.findViewById(R.id.operators_radio_group);

        Button cancelButton = mRootView.findViewById(R.id.btn_cancel);
        Button okButton = mRootView.findViewById(R.id.btn_ok);
        cancelButton.setOnClickListener(mOnClickListener);
        okButton.setOnClickListener(mOnClickListener);

        mProgressBar = mRootView.findViewById(R.id.progress_bar);
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(),
                R.color.mora), PorterDuff.Mode.SRC_ATOP);

        mScrollView = mRootView.findViewById(R.id.operators_list);

        mRetryView = mRootView.findViewById(R.id.retry_frame);
        // Retry hides the retry frame, shows the spinner and fetches again.
        mRootView.findViewById(R.id.retry_button).setOnClickListener(v -> {
            mRetryView.setVisibility(View.GONE);
            showUI(false);
            fetchData();
        });

        // Loading starts as soon as the view is created.
        fetchData();

        return mRootView;
    }

    private void fetchData() {
        // Skipped while detached or before the presenter exists.
        if (mPresenter != null && getActivity() != null) {
            DeviceInfo deviceInfo = PelvirenApplication.getInstance().getDeviceInfo();
            mPresenter.getTVEOperators(deviceInfo.getCountryCodeFromLocale(), this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // A visible spinner means a request is still loading; recording that lets onResume refetch
        // only in that case.
        mFetchCancelled = mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE;
        mPresenter.cancelGettingTveOperators();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mFetchCancelled) {
            mFetchCancelled = false;
            fetchData();
        }
    }

    private void showRetryView() {
        if(mRootView != null) {
            mRetryView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            mScrollView.setVisibility(View.GONE);
        }
    }

    private void showUI(boolean shouldShow) {
        if(mRootView != null) {
            // true shows the list and hides the spinner; false does the reverse.
            mProgressBar.setVisibility(shouldShow ? View.GONE : View.VISIBLE);
            mScrollView.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onOperatorsFetched(List<TveOperator> operatorItems) {
        // Ignored once detached, since building the buttons needs the activity.
        if(getActivity() != null) {
            showUI(true);
            createOperatorsListView(operatorItems);
        }
    }

    @Override
    public void onOperatorsFailure() {
        if(getActivity() != null) {
            // Failure shows the retry frame plus a general error toast, while onNoConnection shows
            // the retry frame only.
            showRetryView();
            Toasts.createErrorToast(getActivity(), getString(R.string.error_general_content));
        }
    }

    @Override
    public void onNoConnection() {
        showRetryView();
    }

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Cancel and OK share this listener and are told apart by view id.
            switch (view.getId()) {
                case R.id.btn_cancel:
                    dismiss();
                    break;
                case R.id.btn_ok:
                    // With an operator chosen, a credentials value equal to LoginType.OPERATOR
                    // ignoring case, or no value at all, opens TveLoginActivity for a
                    // REQUEST_TVE_LOGIN result; any other value opens the transition screen,
                    // asking for email verification only when it matches LoginType.EMAIL.
                    if(mSelectedOperator != null) {
                        if (mSelectedOperator.getLoginCredentials() != null) {
                            if (mSelectedOperator.getLoginCredentials() != null && mSelectedOperator.getLoginCredentials().equalsIgnoreCase(LoginType.OPERATOR.getValue())) {
                                Intent intent = new Intent(getActivity(), TveLoginActivity.class);
                                intent.putExtra("selected_tve_operator", mSelectedOperator);
                                startActivityForResult(intent, AuthenticatorActivity.REQUEST_TVE_LOGIN);
                            } else {
                                boolean shouldVerifyEmail = mSelectedOperator.getLoginCredentials().equalsIgnoreCase(LoginType.EMAIL.getValue());
                                startActivity(TveTransitionActivity.Companion.newIntent(getActivity(), mSelectedOperator, shouldVerifyEmail));
                            }
                        } else {
                            Intent intent = new Intent(getActivity(), TveLoginActivity.class);
                            intent.putExtra("selected_tve_operator", mSelectedOperator);
                            startActivityForResult(intent, AuthenticatorActivity.REQUEST_TVE_LOGIN);
                        }
                    }
                    // The dialog closes after OK whether or not an operator was chosen and a
                    // screen started.
                    dismiss();
                    break;
            }
        }

    };

    /**
     * With an empty list no operator is added and none is selected.
     */
    private void createOperatorsListView(List<TveOperator> operatorItems) {
        if(operatorItems != null && getActivity() != null) {
            for (int i = 0; i < operatorItems.size(); i++) {
                RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(getActivity(), null);
                rprms.setMargins(TVE_OPERATOR_NAME_PADDING, 0, TVE_OPERATOR_NAME_PADDING, 0);
                RadioButton button = new RadioButton(getActivity());
                button.setPadding(0, TVE_OPERATOR_VERTICAL_PADDING, 0, TVE_OPERATOR_VERTICAL_PADDING);
                // The button id is its list index, which the click handler uses to look the
                // operator up again.
                button.setId(i);
                button.setTextColor(ContextCompat.getColorStateList(getActivity(), R.color.tve_radio_button_text_color));
                button.setTextSize(TVE_OPERATOR_TEXT_SIZE);
                button.setText(operatorItems.get(i).getTitle());
                button.setButtonDrawable(R.drawable.operators_checkbox);

                // Only the first button starts checked, matching the default mSelectedPosition of
                // 0.
                button.setChecked(i == 0);
                button.setSelected(i == 0);

                button.setOnClickListener(view -> {
                    ((RadioGroup) view.getParent()).check(view.getId());
                    mSelectedPosition = view.getId();
                    mSelectedOperator = operatorItems.get(mSelectedPosition);
                });
                button.setFocusable(true);
                button.setLayoutParams(rprms);

                mOperatorsGroup.addView(button);
            }

            // Selects the operator at mSelectedPosition, 0 unless a button was clicked earlier, so
            // OK works without any click.
            if (!operatorItems.isEmpty()) {
                mSelectedOperator = operatorItems.get(mSelectedPosition);
            }
        }
    }

}
