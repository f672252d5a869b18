package pro.wellano.cplanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import com.wellano.cplanner.main.begin.ui.activity.SplashActivity;
import stubs.server.StubServer;

/**
 * The start: `mvn -B test -Dtest=AppStart`. Starts stubs/server on 127.0.0.1 and plays the phone's part for the
 * app: launches SplashActivity, lets time pass, starts each activity that the app starts (with its intent), saves
 * a PNG of each screen under target/screens/ and prints the screens in order.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        server.start(StubServer.portFromSettings(Paths.get("src/main/res/values/servers.xml")), 10_000);
        try {
            Intent next = new Intent(Intent.ACTION_MAIN).setClassName("pro.wellano.cplanner", SplashActivity.class.getName());
            for (int screen = 1; next != null && screen <= 8; screen++) {
                Activity activity = launch(next);
                next = waitForNextActivity(activity, 15_000);
                save(activity, screen);
                System.out.println("screen " + screen + ": " + activity.getClass().getSimpleName());
            }
        } finally {
            server.stop();
        }
    }

    static Activity launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the app's time pass (its main looper and the server's replies) until it starts another activity. */
    static Intent waitForNextActivity(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) return started;
            Thread.sleep(20);
        }
        return null;
    }

    static void save(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
