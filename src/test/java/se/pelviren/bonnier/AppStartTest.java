package se.pelviren.bonnier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import se.pelviren.bonnier.activity.ProfileActivity;
import se.pelviren.bonnier.base.PelvirenApplication;

import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationAndLauncherStart() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof PelvirenApplication);
        AppDriver app = new AppDriver();
        app.launch(null);
        assertTrue(app.waitFor(() -> { app.settle(); return app.top() instanceof ProfileActivity; }, 20000));
    }
}
