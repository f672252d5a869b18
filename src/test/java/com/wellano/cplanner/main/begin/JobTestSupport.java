package com.wellano.cplanner.main.begin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.wellano.apilibrary.cwedding.api.CweddingRetrofitFactory;
import com.wellano.baselibrary.ui.dialogFragment.MessageDialogFragment;
import com.wellano.apilibrary.cwedding.database.CweddingDataBaseHelper;
import com.wellano.apilibrary.cwedding.database.CweddingDatabase;
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference;
import com.wellano.realtouchapilibrary.api.RealtouchRetrofitFactory;
import com.wellano.realtouchapilibrary.repository.RealtouchRepository;
import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stubs.server.StubServer;

/** Starts the stand-in server for each test and plays the phone's part: time, started screens, results. */
public abstract class JobTestSupport {
    protected StubServer server;

    @Before
    public void startServer() throws IOException {
        server = new StubServer(Paths.get("stubs", "server", "events.json"));
        server.start(StubServer.portFromSettings(Paths.get("src", "main", "res", "values", "servers.xml")));
        CweddingRetrofitFactory.getInstance().initial();
        RealtouchRetrofitFactory.getInstance().initial();
    }

    /**
     * Lets the requests that the test's last steps started be answered and handled first: a callback
     * posted after the test would run while Robolectric sets up the next one, without an application.
     */
    @After
    public void stopServer() {
        waitFor("the app's requests answered", () -> server.quiet(200));
        server.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static CweddingDatabase db() {
        return CweddingDataBaseHelper.Companion.getInstance().initialAllowMainThread(app());
    }

    /** Signs in at the stand-in server and stores the session as the app does after a login. */
    protected static String signIn(String account, String password) {
        String session = new RealtouchRepository().login(account, null, password).blockingFirst().body().sessionID;
        CweddingSharePreference.Companion.setLogin(app(), true);
        CweddingSharePreference.Companion.setSessionID(app(), session);
        CweddingRetrofitFactory.getInstance().initialWithToken(session);
        RealtouchRetrofitFactory.getInstance().initialWithToken(session);
        return session;
    }

    /** Lets the main thread run and its clock move on while requests run on their own threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app to start a screen and returns its intent, checking its class. */
    protected static Intent started(Class<? extends Activity> expected) {
        Intent[] next = new Intent[1];
        waitFor("a started " + expected.getSimpleName(), () -> {
            next[0] = shadowOf(app()).getNextStartedActivity();
            return next[0] != null;
        });
        assertNotNull(next[0].getComponent());
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        lastOpened = controller;
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static ActivityController<?> lastOpened;

    /** Rebuilds the screen opened last from its saved state, as turning the device does. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T rotate() {
        lastOpened.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        return (T) lastOpened.get();
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(app(), cls));
    }

    /** Runs the screen the activity started for a result (a sign-in stand-in) and hands its result back. */
    protected static void answerForResult(Activity activity) {
        Intent request = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no screen started for a result", request);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(request.getComponent().getClassName());
            Activity standIn = Robolectric.buildActivity(cls, request).create().get();
            shadowOf(activity).receiveResult(request, shadowOf(standIn).getResultCode(), shadowOf(standIn).getResultIntent());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static DialogFragment dialog(FragmentActivity activity, String tag) {
        return shown(activity.getSupportFragmentManager().findFragmentByTag(tag));
    }

    private static DialogFragment shown(Fragment fragment) {
        return fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                && ((DialogFragment) fragment).getDialog().isShowing() ? (DialogFragment) fragment : null;
    }

    /** The text of the message dialog that BaseMvpActivity shows. */
    protected static String messageShown(FragmentActivity activity) {
        DialogFragment message = dialog(activity, "message");
        // A message shown while the one before it is still being removed comes back without its tag.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (message == null && fragment instanceof MessageDialogFragment) message = shown(fragment);
        }
        if (message == null) return null;
        StringBuilder text = new StringBuilder();
        collectText(message.getDialog().getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collectText(View view, StringBuilder text) {
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectText(group.getChildAt(i), text);
        }
    }
}
