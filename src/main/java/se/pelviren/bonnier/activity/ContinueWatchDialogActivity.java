/*
 * Hosts ContinueWatchDialogFragment for the parcelable "target" extra, and the mere presence of
 * ACTION_ONLY_MARK_AS_SEEN, whatever its value, switches the fragment into mark-as-seen mode. A
 * fragment restored under its tag is reused, and show is called only when it is not already added.
 * Without any extras the activity shows nothing.
 */
package se.pelviren.bonnier.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import se.pelviren.bonnier.R;
import se.pelviren.bonnier.fragment.ContinueWatchDialogFragment;
import se.pelviren.bonnier.model.Target;

public class ContinueWatchDialogActivity extends FragmentActivity {
    public static final String ACTION_ONLY_MARK_AS_SEEN = "action_only_mark_as_seen";
    public static final int REQUEST_CODE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_continue_watch_dialog);

        if (getIntent() != null && getIntent().getExtras() != null) {
            Target target = getIntent().getExtras().getParcelable("target");

            boolean onlyMarkAsSeen = (getIntent() != null && getIntent().hasExtra(ACTION_ONLY_MARK_AS_SEEN));

            ContinueWatchDialogFragment dialogFragment = (ContinueWatchDialogFragment) getSupportFragmentManager().findFragmentByTag(ContinueWatchDialogFragment.TAG);
            if (dialogFragment == null) {
                dialogFragment = ContinueWatchDialogFragment.newInstance(target, onlyMarkAsSeen);
            }

            if (!dialogFragment.isAdded()) {
                dialogFragment.show(getSupportFragmentManager(), ContinueWatchDialogFragment.TAG);
            }
        }
    }
}
