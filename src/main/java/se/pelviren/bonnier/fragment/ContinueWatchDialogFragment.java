/*
 * Shows a dialog for one continue-watching entry, built from a Target in its arguments, and
 * handles that entry's actions through the CarouselListener callbacks. Each action sends a
 * GtmAnalytics click event with its own label and then does one of four things: resumes playback
 * in LocalPlayerActivity, opens ContentDetailActivity, marks the asset as seen through
 * ContinueWatchingPresenter, or broadcasts a local delete request. Every close, whether by action
 * or by cancel, also finishes the host activity. The mDismissedByAction flag tells the two kinds
 * of close apart.
 */
package se.pelviren.bonnier.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.activity.ContentDetailActivity;
import se.pelviren.bonnier.base.BaseDialogFragment;
import se.pelviren.bonnier.base.PelvirenApplication;
import se.pelviren.bonnier.databinding.DialogContinueWatchingBinding;
import se.pelviren.bonnier.model.Target;
import se.pelviren.bonnier.model.TargetType;
import se.pelviren.bonnier.player.LocalPlayerActivity;
import se.pelviren.bonnier.presenter.ContinueWatchingPresenter;
import se.pelviren.bonnier.util.GtmAnalytics;
import se.pelviren.bonnier.viewmodel.ContinueWatchDialogItem;
import se.pelviren.bonnier.viewmodel.carousel.CarouselListener;

public class ContinueWatchDialogFragment extends BaseDialogFragment implements CarouselListener {

    /**
     * Set only when arguments exist; onDismiss, onMarkAsSeen, onDelete and onMoreInfo read it for
     * their analytics events.
     */
    private Target mTarget;
    private LoginTokenStore mUserInfo;
    /**
     * Set by dismiss() so that onDismiss can tell an action's close from a cancel, such as a touch
     * outside, and report Cancel only for the cancel.
     */
    private boolean mDismissedByAction;
    public static final String ARGUMENT_TARGET = "target";
    public static final String MARK_AS_SEEN_VIDEO_ID = "mark_as_seen_video_id";
    public static final String DELETE_ENTRY_ID = "delete_entry_id";

    public static String ACTION_ON_MARK_AS_SEEN_API_RESPONSE = "action_mark_as_seen_api_response";
    /**
     * Action of the local broadcast sent by broadcastDeleteRequest, with the entry id carried
     * under DELETE_ENTRY_ID.
     */
    public static String ACTION_DELETE_REQUEST = "action_delete_request";
    public static String ACTION_DELETE_API_RESPONSE = "action_delete_api_response";

    public static final String TAG = ContinueWatchDialogFragment.class.getSimpleName();

    public ContinueWatchDialogFragment() {
    }

    /**
     * The flag is stored under a literal key that onCreateView reads back. When it is true, the
     * More info and Delete buttons are hidden.
     */
    public static ContinueWatchDialogFragment newInstance(Target target, boolean onlyMarkAsSeen) {
        ContinueWatchDialogFragment fragment = new ContinueWatchDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_TARGET, target);
        args.putBoolean("action_only_mark_as_seen", onlyMarkAsSeen);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A tap outside cancels the dialog and reaches onDismiss while mDismissedByAction is still
        // false, so it is reported as Cancel.
        getDialog().setCanceledOnTouchOutside(true);
        DialogContinueWatchingBinding binding = DialogContinueWatchingBinding.inflate(inflater, container, false);
        if (getArguments() != null) {
            mTarget = getArguments().getParcelable(ARGUMENT_TARGET);
            boolean onlyMarkAsSeen = getArguments().getBoolean("action_only_mark_as_seen");
            binding.moreInfo.setVisibility(onlyMarkAsSeen ? View.GONE : View.VISIBLE);
            binding.deleteContinueWatch.setVisibility(onlyMarkAsSeen ? View.GONE : View.VISIBLE);
            binding.setItem(new ContinueWatchDialogItem(mTarget,this));
        }
        mUserInfo = new LoginTokenStore();
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Skipped after dismiss(), because each action has already sent its own label: Done,
        // Remove, Resume click or More.
        if (!mDismissedByAction) {
            GtmAnalytics.sendClickOnContinueWatch(PelvirenApplication.getDataLayer(), mTarget.getTitle(), mTarget.getListIndex(), "Cancel", mTarget.getScreenName(), mTarget.getScreenCategory());
        }
        // Both this method and dismiss() finish the activity; whichever runs second sees
        // isFinishing() as true and skips it.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void dismiss() {
        // Set before super.dismiss() because that call leads to onDismiss, which reads the flag.
        mDismissedByAction = true;
        super.dismiss();
        if (getActivity() != null  && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void onMarkAsSeen(final String videoId) {
        // A new presenter is made on each call and given the stored login token, the video id and
        // the activity.
        ContinueWatchingPresenter presenter = new ContinueWatchingPresenter(PelvirenApplication.getInstance().getPelvirenGraphClient());
        presenter.markAssetAsSeen(mUserInfo.retrieveLoginToken(getActivity()), videoId, getActivity());
        GtmAnalytics.sendClickOnContinueWatch(PelvirenApplication.getDataLayer(), mTarget.getTitle(), mTarget.getListIndex(), "Done", mTarget.getScreenName(), mTarget.getScreenCategory());
        dismiss();
    }

    @Override
    public void onDelete(final String entryId) {
        // The entry is not deleted here; its id goes out as a local broadcast for a receiver
        // registered for ACTION_DELETE_REQUEST.
        broadcastDeleteRequest(getActivity(), entryId);
        GtmAnalytics.sendClickOnContinueWatch(PelvirenApplication.getDataLayer(), mTarget.getTitle(), mTarget.getListIndex(), "Remove", mTarget.getScreenName(), mTarget.getScreenCategory());
        dismiss();
    }

    @Override
    public void onDialogPlay(Target target) {
        // All four checks must pass, or nothing happens and the dialog stays open. For example, a
        // target with an empty video id starts no player and sends no event. The analytics here
        // use the passed target, not mTarget.
        if(getActivity() != null && target != null && !TextUtils.isEmpty(target.getVideoId()) && target.getType() != null) {
            GtmAnalytics.sendClickOnContinueWatch(PelvirenApplication.getDataLayer(), target.getTitle(), target.getListIndex(), "Resume click", target.getScreenName(), target.getScreenCategory());
            Intent intent = new Intent(getActivity(), LocalPlayerActivity.class);
            intent.putExtra("intent_asset_type", target.getType());
            intent.putExtra("intent_asset_video_id", target.getVideoId());
            intent.putExtra("intent_asset_title", target.getTitle());
            intent.putExtra("intent_extra_video_position", target.getPosition());
            getActivity().startActivity(intent);
            dismiss();
        }
    }

    /**
     * LocalBroadcastManager delivers only to receivers registered in this app's process.
     */
    private void broadcastDeleteRequest(Context context,String entryId) {
        Intent intent = new Intent(ACTION_DELETE_REQUEST);
        intent.putExtra(DELETE_ENTRY_ID, entryId);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
    @Override
    public void onMoreInfo(Target target) {
        GtmAnalytics.sendClickOnContinueWatch(PelvirenApplication.getDataLayer(), mTarget.getTitle(), mTarget.getListIndex(), "More", mTarget.getScreenName(), mTarget.getScreenCategory());

        Intent intent = new Intent(getActivity(), ContentDetailActivity.class);

        // Movies open by video id and every other type opens by target id; the type match ignores
        // case.
        if(target.getType().equalsIgnoreCase(TargetType.MOVIE.getValue())){
            intent.putExtra("intent_key_target", target.getVideoId());
        }else{
            intent.putExtra("intent_key_target", target.getId());
        }

        intent.putExtra("intent_key_target_type", target.getType());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(intent);
        dismiss();
    }

    @Override
    public int getTheme() {
        return R.style.ContinueWatchDialog;
    }
}
