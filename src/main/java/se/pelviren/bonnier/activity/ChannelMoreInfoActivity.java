package se.pelviren.bonnier.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.account.LoginTokenStore;
import se.pelviren.bonnier.databinding.FragmentChannelMoreInfoBinding;
import se.pelviren.bonnier.model.TargetType;
import se.pelviren.bonnier.model.tvchannel.TvChannel;
import se.pelviren.bonnier.player.LocalPlayerActivity;
import se.pelviren.bonnier.presenter.PlaybackPresenter;
import se.pelviren.bonnier.viewmodel.channel.TvChannelViewData;

/**
 * More information about one program of a TV channel: image, time, description and the actions
 * the program allows (watch live, catch up, start over, open the series page, upgrade). The
 * channel and the program come in the "channel_info_data" and "channel_schedule_data" extras.
 * <p/>
 * The channel lists start this for a result and reload themselves when it closes.
 */
public class ChannelMoreInfoActivity extends AppCompatActivity {

    public static final String EXTRA_CHANNEL_INFO_DATA = "channel_info_data";
    public static final String EXTRA_CHANNEL_SCHEDULE_DATA = "channel_schedule_data";

    private FragmentChannelMoreInfoBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.fragment_channel_more_info);

        final Intent intent = getIntent();
        if (intent != null) {
            final TvChannelViewData channel = intent.getParcelableExtra(EXTRA_CHANNEL_INFO_DATA);
            final TvChannelViewData.Schedule schedule = intent.getParcelableExtra(EXTRA_CHANNEL_SCHEDULE_DATA);
            mBinding.setChannel(channel);
            mBinding.setSchedule(schedule);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, since the login page may have been opened from here.
        mBinding.setIsLoggedIn(new LoginTokenStore().isLoggedIn(this));
    }

    /**
     * Opens the package upsell page for the channel.
     */
    public static void openUpsellPage(Context context, String title, TvChannel.PromotedSubscriptions promotedSubscriptions) {
        PackageUpsellActivity.Companion.start(context, title, promotedSubscriptions);
    }

    /**
     * Opens the detail page of the series that the program belongs to.
     */
    public static void openCdpPage(Context context, String seriesId) {
        final Intent intent = new Intent(context, ContentDetailActivity.class);
        intent.putExtra(ContentDetailActivity.INTENT_KEY_TARGET, seriesId);
        intent.putExtra(ContentDetailActivity.INTENT_KEY_TARGET_TYPE, TargetType.SERIES.getValue());
        context.startActivity(intent);
    }

    /**
     * Plays the channel. With a program id the player starts at that program, from its beginning
     * when isStartOver is true; without one it plays the channel live.
     */
    public static void openPlayer(Context context, String assetId, Integer programId, boolean isStartOver) {
        final Intent intent = new Intent(context, LocalPlayerActivity.class);
        intent.putExtra(PlaybackPresenter.INTENT_EXTRA_TARGET_TYPE, TargetType.LINEAR_CHANNEL.getValue());
        intent.putExtra(PlaybackPresenter.INTENT_EXTRA_TARGET_VIDEO_ID, assetId);
        intent.putExtra(PlaybackPresenter.INTENT_EXTRA_IS_CHANNEL, true);
        if (programId != null) {
            intent.putExtra(PlaybackPresenter.INTENT_EXTRA_CHANNEL_PROGRAM_ID, programId.intValue());
        }
        intent.putExtra(PlaybackPresenter.INTENT_EXTRA_IS_START_OVER, isStartOver);
        context.startActivity(intent);
    }

    /**
     * Opens the login page, the same way as the navigation menu does.
     */
    public static void openLoginPage(Context context) {
        final Intent intent = new Intent(context, AuthenticatorActivity.class);
        intent.putExtra(AuthenticatorActivity.PARAM_THROUGH_APP, true);
        intent.putExtra(AuthenticatorActivity.PARAM_IS_LOGIN, true);
        context.startActivity(intent);
    }
}
