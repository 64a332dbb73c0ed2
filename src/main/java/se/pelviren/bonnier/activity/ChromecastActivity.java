/*
 * Base activity that prepares Google Cast support for its subclasses. onCreate checks Google Play
 * services and creates the session and cast-state listeners only when services are usable and a
 * shared CastContext can be obtained. onResume and onPause attach and detach those listeners,
 * gated by the play-services flag set in onCreate, and onResume keeps mCastSession in step with
 * the current session. The options menu sets up the media route button, and an introductory
 * overlay is offered on it whenever cast state reports possible devices. Play services problems
 * either show a resolution dialog, whose cancel or failed result finishes the activity with an
 * error toast, or finish the activity outright.
 */
package se.pelviren.bonnier.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.cast.CastCallbacks;
import se.pelviren.bonnier.cast.CastSessionListener;
import se.pelviren.bonnier.views.Toasts;

public abstract class ChromecastActivity extends AppCompatActivity implements DialogInterface.OnCancelListener,
        CastCallbacks {
    private static final String TAG = ChromecastActivity.class.getName();

    /**
     * Both request codes are handled the same way in onActivityResult.
     */
    private static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 1001;
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private CastContext mCastContext;
    private MenuItem mMediaRouteMenuItem;
    private CastSession mCastSession;
    private CastSessionListener mCastSessionManagerListener;
    private CastStateListener mCastStateListener;
    private IntroductoryOverlay mOverlay;
    /**
     * Set only by checkPlayServices during onCreate; while false, onResume and onPause skip all
     * cast work.
     */
    private boolean mPlayServicesUpToDate = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast context is checked only when play services are usable. Otherwise both listeners
        // stay null, and the null checks in onResume and onPause skip them.
        if (checkPlayServices() && isCastContextAvailable()) {
            mCastContext = CastContext.getSharedInstance(this);
            mCastSessionManagerListener = new CastSessionListener(this);
            mCastStateListener = state -> {
                // Any state other than NO_DEVICES_AVAILABLE, for example CONNECTING or CONNECTED,
                // offers the overlay on the cast button.
                if (state != CastState.NO_DEVICES_AVAILABLE) {
                    showOverlay(mMediaRouteMenuItem);
                }
            };
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both play-services codes fall through to the same branch and return without calling
        // super. Only other codes reach super.
        switch (requestCode) {
            case REQUEST_CODE_RECOVER_PLAY_SERVICES:
            case PLAY_SERVICES_RESOLUTION_REQUEST:
                if (resultCode == RESULT_CANCELED) {
                    Toasts.createErrorToast(
                            this,
                            getString(R.string.general_google_play_services_error)
                    ).show();
                    finish();
                }
                return;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private boolean checkPlayServices() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
        // The security provider update is tried and any exception is ignored, so the availability
        // handling below still runs.
        if (resultCode != ConnectionResult.SUCCESS) {
            //Try to update the security provider if needed
            try {
                ProviderInstaller.installIfNeeded(this.getApplicationContext());
            } catch (Exception e) {
                // Do nothing
            }

            // A resolvable error shows a dialog that reports back through
            // PLAY_SERVICES_RESOLUTION_REQUEST, with this activity as its cancel listener. An
            // unresolvable error logs the problem and finishes the activity. Both paths return
            // false.
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                googleApiAvailability.showErrorDialogFragment(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST, this);
                mPlayServicesUpToDate = false;
            } else {
                Crashlytics.log("This device is not supported.");
                finish();
            }
            mPlayServicesUpToDate = false;
        } else {
            mPlayServicesUpToDate = true;
        }
        return mPlayServicesUpToDate;
    }

    protected boolean isCastContextAvailable() {
        try {
            // Any exception while obtaining the shared context counts as cast being unavailable.
            return CastContext.getSharedInstance(this) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Overridable hooks. The media route button id defaults to 0, and the menu item id defaults to
     * the media route item.
     */
    protected int getMediaRouteButtonId() {
        return 0;
    }

    protected int getMediaRouteMenuItemId() {
        return R.id.media_route_menu_item;
    }

    public boolean isCastConnected() {
        // True only when cast is available, a session has been picked up in onResume, and that
        // session reports being connected.
        return isCastContextAvailable() && mCastSession != null && mCastSession.isConnected();
    }

    private void showOverlay(MenuItem item) {
        // The previous overlay is removed first, so at most one exists at a time.
        if (mOverlay != null) {
            mOverlay.remove();
        }
        if (item != null && item.isVisible()) {
            // Posting defers the build until after the current message, for example after the menu
            // has been laid out. The overlay is shown only when the item's action view has a
            // nonzero size, and any exception is ignored.
            new Handler().post(() -> {
                try {
                    mOverlay = new IntroductoryOverlay.Builder(
                            ChromecastActivity.this, item)
                            .setTitleText(getString(R.string.chromecast_intro_overlay_text))
                            .setOverlayColor(R.color.mora)
                            .setSingleTime()
                            .setOnOverlayDismissedListener(
                                    () -> {
                                        // Clearing the reference on dismissal keeps the next
                                        // showOverlay from removing an overlay that is already
                                        // gone.
                                        mOverlay = null;
                                    })
                            .build();

                    View view = item.getActionView();
                    if (view.getHeight() > 0 && view.getWidth() > 0) {
                        mOverlay.show();
                    }

                } catch (Exception e) {
                }
            });
        }
    }

    @Override
    public void onResume() {
        if (mPlayServicesUpToDate) {
            if (isCastContextAvailable()) {
                // The context is null if onDestroy cleared it or if onCreate did not obtain it, so
                // it is fetched again here.
                if (mCastContext == null) {
                    mCastContext = CastContext.getSharedInstance(this);
                }

                // The listeners exist only if onCreate found cast available; when they are
                // missing, only the current session is read.
                if (mCastStateListener != null) {
                    mCastContext.addCastStateListener(mCastStateListener);
                }
                SessionManager sessionManager = mCastContext.getSessionManager();
                if (sessionManager != null) {
                    if (mCastSessionManagerListener != null) {
                        sessionManager.addSessionManagerListener(
                                mCastSessionManagerListener, CastSession.class);
                    }
                    // An existing connected session is kept. Otherwise the current one is read here.
                    if (mCastSession == null || !mCastSession.isConnected()) {
                        mCastSession = sessionManager.getCurrentCastSession();
                    }
                }
            }
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (mPlayServicesUpToDate) {


            if (isCastContextAvailable()) {

                if (mCastSession == null) {
                    mCastContext = CastContext.getSharedInstance(this);
                }

                if (mCastContext == null) {
                    return;
                }

                // Removes the same listeners that onResume added.
                if (mCastStateListener != null) {
                    mCastContext.removeCastStateListener(mCastStateListener);
                }

                final SessionManager sessionManager = mCastContext.getSessionManager();
                if (sessionManager != null) {
                    if (mCastSessionManagerListener != null) {
                        sessionManager.removeSessionManagerListener(
                                mCastSessionManagerListener, CastSession.class);
                    }
                }
            }
        }
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The menu is inflated only when a subclass supplies an id and the menu is still empty, so
        // repeated prepare calls do not duplicate items.
        if (getMenuId() != 0 && menu.size() == 0) {
            getMenuInflater().inflate(getMenuId(), menu);
        }

        mMediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(
                getApplicationContext(),
                menu,
                R.id.media_route_menu_item);

        // The overlay is offered again each time the menu is prepared.
        showOverlay(mMediaRouteMenuItem);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    /**
     * Empty defaults for the cast callbacks; subclasses override them as needed.
     */
    @Override
    public void updatePlayback(boolean playing) {

    }

    @Override
    public void invalidateActivityOptionMenu() {

    }

    /**
     * Called when the play-services error dialog is cancelled, and ends the activity just as a
     * cancelled resolution result does.
     */
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        Toasts.createErrorToast(
                this,
                getString(R.string.general_google_play_services_error)
        ).show();
        finish();
    }

    /**
     * 0 means no menu is inflated in onPrepareOptionsMenu.
     */
    protected int getMenuId() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the cast context and menu item references so they are not held after destruction.
        mCastContext = null;
        mMediaRouteMenuItem = null;

    }
}
