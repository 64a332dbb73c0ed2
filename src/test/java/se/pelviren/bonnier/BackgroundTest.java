package se.pelviren.bonnier;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.Duration;

import se.pelviren.bonnier.service.MessageBarJobService;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class BackgroundTest {

    @Test
    public void explore() {
        AppDriver app = LoginTest.startAsAdult();
        System.out.println("started=" + MessageBarJobService.Companion.getStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
        System.out.println("started=" + MessageBarJobService.Companion.getStarted());
        app.idle(3000);
        View bar = app.top().findViewById(R.id.top_message_container);
        System.out.println("bar " + bar + " " + (bar == null ? "" : bar.isShown()));
        System.out.println(app.texts());
    }
}
