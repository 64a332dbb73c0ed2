package se.pelviren.bonnier;

import android.app.AlertDialog;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import se.pelviren.bonnier.activity.ContentDetailActivity;
import se.pelviren.bonnier.cast.ExpandedControlsActivity;
import se.pelviren.bonnier.player.LocalPlayerActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class CastTest {

    @Test
    public void explore() {
        AppDriver app = LoginTest.startAsAdult();
        LoginTest.logIn(app, "sara.sport@pelviren.example", "Sport-1234");
        app.idle(500);
        System.out.println("desc " + app.descriptions(app.top().getWindow().getDecorView()));
        assertTrue(app.tapDescribed("Cast"));
        app.idle(300);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("dialog " + shadowOf(d).getTitle() + " " + java.util.Arrays.toString(shadowOf(d).getItems()));
        shadowOf(d).clickOnItem(0);
        app.idle(300);
        CastSession s = CastContext.getSharedInstance(RuntimeEnvironment.getApplication()).getSessionManager().getCurrentCastSession();
        System.out.println("session " + s);
        assertTrue(app.tap("Nordljus"));
        assertTrue(app.waitForScreen(() -> app.top() instanceof ContentDetailActivity, 20000));
        assertTrue(app.waitFor(() -> app.tap("play_button"), 20000));
        app.waitForScreen(() -> app.top() instanceof ExpandedControlsActivity, 20000);
        RemoteMediaClient c = s.getRemoteMediaClient();
        System.out.println("media " + c.getMediaInfo() + " " + (c.getMediaInfo() == null ? "" : c.getMediaInfo().getCustomData() + " " + c.getMediaInfo().getContentId() + " " + c.getMediaInfo().getStreamDuration()));
        System.out.println(app.reports);
    }
}
