/*
 * Drives MainActivity under Robolectric through its load step (LoadingActivity, then the
 * MainActivity it starts) and exercises the settings tab: signing in through the login dialog,
 * signing out, the outbound links, refresh and the event switcher. Helpers build the AppInfo rows
 * and the loading intent, reach the tab by clicking a bottom-bar child, and find dialogs by tag in
 * the settings root's child fragment manager. Most tests end in assertReloads, which checks that a
 * LoadingActivity intent carrying the expected application ID was started and that the
 * MainActivity is finishing. State carries between steps through the preferences behind PREFS and
 * the database behind db().
 */
package com.wellano.cplanner.main.content.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.wellano.apilibrary.cwedding.entity.AppInfo;
import com.wellano.baselibrary.ui.adapter.BaseRecyclerViewAdapter;
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference;
import com.wellano.cplanner.main.begin.JobTestSupport;
import com.wellano.cplanner.main.begin.ui.activity.LoadingActivity;
import com.wellano.cplanner.main.begin.ui.activity.SplashActivity;
import com.wellano.cplanner.main.content.MainActivity;
import com.wellano.cplanner.main.content.guestsmanage.GuestManageRootFragment;
import com.wellano.cplanner.main.content.guestsmanage.ui.fragment.GuestManageMainFragment;
import com.wellano.cplanner.main.member.ui.activity.ChangePasswordActivity;
import com.wellano.cplanner.main.member.ui.activity.ContactAcitivity;
import com.wellano.cplanner.main.member.ui.activity.ForgetPasswordAcitivity;
import com.wellano.cplanner.main.member.ui.activity.MemberProfileActivity;
import com.wellano.cplanner.main.member.ui.activity.RegisterAcitivity;
import com.wellano.tools.bottombar.CplannerBottomBar;
import com.wellano.tools.fragmentation.BaseLazyMainFragment;
import com.wellano.realtouchapilibrary.sharedPreferences.RealtouchSharePreference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pro.wellano.cplanner.R;

/** Issue 12: the settings tab of MainActivity; issue 5: MainActivity opens on the guests tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest extends JobTestSupport {

    /**
     * Holds the Kotlin companion once, so preference reads and writes below read like static
     * calls.
     */
    private static final CweddingSharePreference.Companion PREFS = CweddingSharePreference.Companion;

    /**
     * Builds an event of type "mine" whose start and end time are the same value; a null start is
     * allowed, and loadMain passes one.
     */
    private static AppInfo appInfo(String id, String start) {
        AppInfo info = new AppInfo();
        info.setApplicationID(id);
        info.setAppType("mine");
        info.setStartTime(start);
        info.setEndTime(start);
        return info;
    }

    /** Loads E2001 through LoadingActivity and opens the MainActivity it starts. */
    private static MainActivity loadMain() {
        // The event travels in the BUNDLE_DATA extra; started(MainActivity.class) then takes the
        // intent that LoadingActivity fired, so this only works once loading has gone on to
        // MainActivity.
        Intent loading = new Intent(app(), LoadingActivity.class).putExtra(LoadingActivity.BUNDLE_DATA, appInfo("E2001", null));
        open(LoadingActivity.class, loading);
        return open(MainActivity.class, started(MainActivity.class));
    }

    private static void idle() {
        // Runs the tasks already posted to the main looper, so fragment transactions and dialog
        // shows queued by a click finish before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity settingsTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(MainActivity.FIVE).performClick();
        idle();
        assertNotNull("settings shown", main.findViewById(R.id.ll_settingmain_fragment));
        return main;
    }

    private static boolean shown(MainActivity main, int id) {
        // Fails with a NullPointerException if the id is not in the current hierarchy, so callers
        // pass settings ids only after settingsTab has run.
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** A dialog the settings screen shows in its own fragment manager, the settings root's children. */
    private static DialogFragment tabDialog(MainActivity main, String tag) {
        // Root fragments are tagged with their class name, so the settings root is looked up that
        // way and its child manager holds the tab's dialogs.
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(SettingRootFragment.class.getName())
                .getChildFragmentManager().findFragmentByTag(tag);
        // A fragment that is still attached but no longer showing a dialog yields null, and the
        // later assertNull checks on the login dialog rely on that.
        return fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                && ((DialogFragment) fragment).getDialog().isShowing() ? (DialogFragment) fragment : null;
    }

    private static View loginDialog(MainActivity main) {
        click(main, R.id.btn_settingmain_fragment_login);
        DialogFragment dialog = tabDialog(main, "login");
        assertNotNull("login dialog shown", dialog);
        return dialog.requireView();
    }

    /**
     * A reload goes back through LoadingActivity with the AppInfo as a Serializable extra; the old
     * MainActivity must also be finishing, so it does not stay under the new one.
     */
    private static void assertReloads(MainActivity main, String id) {
        Intent loading = started(LoadingActivity.class);
        assertEquals(id, ((AppInfo) loading.getSerializableExtra(LoadingActivity.BUNDLE_DATA)).getApplicationID());
        assertTrue(main.isFinishing());
    }

    @Test
    public void fromSplashAStoredEventLoadsAndMainOpensOnTheGuestsTab() {
        // Together with the stored E2001 row, the first-opened flag lets SplashActivity go on to
        // LoadingActivity, which the next lines pick up.
        PREFS.setIsFirstOpened(app());
        db().getAppInfoDao().insert(appInfo("E2001", null));
        open(SplashActivity.class);
        open(LoadingActivity.class, started(LoadingActivity.class));
        MainActivity main = open(MainActivity.class, started(MainActivity.class));
        // After loading, the bottom bar must point at the THIRD item, the guests tab.
        assertEquals(MainActivity.THIRD, ((CplannerBottomBar) main.findViewById(R.id.bottomBar)).getCurrentItem());
        int roots = 0;
        for (Fragment root : main.getSupportFragmentManager().getFragments()) {
            // Only BaseLazyMainFragment instances count as tab roots; every root other than
            // GuestManageRootFragment must be hidden, and the class name labels a failing root.
            if (!(root instanceof BaseLazyMainFragment)) continue;
            roots++;
            assertEquals(root.getClass().getSimpleName(), !(root instanceof GuestManageRootFragment), root.isHidden());
        }
        // Exactly five roots must have been added, one per bottom-bar item.
        assertEquals(5, roots);
        Fragment guests = main.getSupportFragmentManager().findFragmentByTag(GuestManageRootFragment.class.getName());
        assertTrue(guests.getChildFragmentManager().getFragments().get(0) instanceof GuestManageMainFragment);
    }

    @Test
    public void emailSignInFromTheTabStoresTheSessionAndReloadsTheEvent() {
        MainActivity main = settingsTab(loadMain());
        // Signed out, the tab shows the login button and hides the signed-in scroll view; after
        // sign-in the two swap.
        assertTrue(shown(main, R.id.btn_settingmain_fragment_login));
        assertFalse(shown(main, R.id.sv_settingmain_fragment_logining));
        View view = loginDialog(main);
        type(view, R.id.et_logindialogfragment_mail, "amy@cplanner.test");
        type(view, R.id.et_logindialogfragment_pwd, "wedding520");
        view.findViewById(R.id.btn_logindialogfragment_login).performClick();
        // A successful sign-in reloads the current event rather than only refreshing the tab.
        assertReloads(main, "E2001");
        assertTrue(PREFS.isLogin(app()));
        assertFalse(PREFS.getSessionID(app()).isEmpty());
        // The profile the server returned is stored as a string under the "profile" key of the
        // Realtouch preferences.
        assertTrue(RealtouchSharePreference.Companion.getString(app(), "profile", "").contains("林美美"));
        assertTrue(shown(main, R.id.sv_settingmain_fragment_logining));
        assertFalse(shown(main, R.id.btn_settingmain_fragment_login));
        // The login dialog must be gone after a successful sign-in.
        assertNull(tabDialog(main, "login"));
    }

    @Test
    public void aLoginErrorStatusShowsTheServersMessageAndTheDialogOpensForgotAndRegister() {
        MainActivity main = settingsTab(loadMain());
        View view = loginDialog(main);
        type(view, R.id.et_logindialogfragment_mail, "nobody@cplanner.test");
        type(view, R.id.et_logindialogfragment_pwd, "wedding520");
        view.findViewById(R.id.btn_logindialogfragment_login).performClick();
        // The login request runs asynchronously, so the test waits for the message dialog; the
        // server's message here includes the account that was typed.
        waitFor("error dialog", () -> messageShown(main) != null);
        assertTrue(messageShown(main), messageShown(main).contains("nobody@cplanner.test"));
        assertFalse(PREFS.isLogin(app()));
        // A failed sign-in starts no activity, so no reload happens.
        assertNull(shadowOf(app()).getNextStartedActivity());

        // The forgot link sits on the same dialog view that was used for the failed attempt.
        view.findViewById(R.id.tv_logindialogfragment_forget).performClick();
        idle();
        started(ForgetPasswordAcitivity.class);
        // A login dialog is fetched again through the tab button before register is pressed.
        loginDialog(main).findViewById(R.id.btn_logindialogfragment_register).performClick();
        idle();
        started(RegisterAcitivity.class);
        // Neither link reloads, so MainActivity stays open.
        assertFalse(main.isFinishing());
    }

    @Test
    public void facebookGoogleAndLineSignInThroughTheirStandIns() {
        // Runs the load once; each pass below opens a new MainActivity directly, because the
        // previous pass finished its instance through a reload.
        loadMain();
        for (int button : new int[]{R.id.btn_logindialogfragment_fb, R.id.btn_logindialogfragment_google, R.id.btn_logindialogfragment_line}) {
            // Resets the signed-out state and the current event before every button, so each pass
            // starts from the same preferences and reloads E2001.
            PREFS.setLogin(app(), false);
            PREFS.setCurrentApplicationID(app(), "E2001");
            MainActivity main = settingsTab(open(MainActivity.class));
            loginDialog(main).findViewById(button).performClick();
            idle();
            answerForResult(main);
            assertReloads(main, "E2001");
            assertTrue(PREFS.isLogin(app()));
        }
    }

    @Test
    public void signedInTheTabOpensTheAccountScreensAndSignsOutAfterConfirming() {
        MainActivity main = loadMain();
        // Signs in before the tab is opened, so the tab renders its signed-in view from the start.
        signIn("amy@cplanner.test", "wedding520");
        settingsTab(main);
        assertTrue(shown(main, R.id.sv_settingmain_fragment_logining));
        click(main, R.id.tv_settingmain_fragment_profile);
        started(MemberProfileActivity.class);
        click(main, R.id.tv_settingmain_fragment_edpwd);
        started(ChangePasswordActivity.class);
        click(main, R.id.tv_settingmain_fragment_contact);
        started(ContactAcitivity.class);

        click(main, R.id.btn_settingmain_fragment_logout);
        View confirm = tabDialog(main, "logout").requireView();
        // The button with the cancel id carries the "sure" text and is the one that confirms
        // sign-out; the assertion pins that pairing before it is clicked.
        TextView sure = confirm.findViewById(R.id.tv_dialogframgnet_message_cancel);
        assertEquals(main.getString(R.string.messagecheck_dialogfragment_sure), sure.getText().toString());
        sure.performClick();
        idle();
        started(SplashActivity.class);
        assertFalse(PREFS.isLogin(app()));
        assertEquals("", PREFS.getSessionID(app()));
        // Sign-out also clears the session ID and removes the stored information row for E2001.
        assertNull(db().getInformationDao().getInformation("E2001"));
    }

    @Test
    public void theLinksOpenTheConfiguredAddresses() {
        MainActivity main = settingsTab(loadMain());
        // Each row pairs a clickable view with the string resource holding its expected URI; two
        // different views lead to the site and two to the fan page.
        int[][] links = {
                {R.id.tv_settingmain_fragment_website, R.string.web_cwedding},
                {R.id.ll_settingmain_fragment_web, R.string.web_cwedding},
                {R.id.tv_settingmain_fragment_fb, R.string.web_cwedding_fb},
                {R.id.ll_settingmain_fragment_fans, R.string.web_cwedding_fb},
                {R.id.tv_settingmain_fragment_rating, R.string.web_store}};
        for (int[] link : links) {
            click(main, link[0]);
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent from its own click.
            Intent web = shadowOf(app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, web.getAction());
            assertEquals(Uri.parse(main.getString(link[1])), web.getData());
        }
    }

    @Test
    public void theRefreshTileReloadsTheCurrentEvent() {
        MainActivity main = settingsTab(loadMain());
        click(main, R.id.ll_settingmain_fragment_refresh);
        assertReloads(main, "E2001");
        // Refreshing also clears the stored current application ID.
        assertEquals("", PREFS.getCurrentApplicationID(app()));
    }

    @Test
    public void theSwitchTileShowsOnlyWithMoreThanTwoOwnEventsAndLoadsTheChosenOne() {
        // Two own events are stored, each with a different start time.
        db().getAppInfoDao().insert(appInfo("E2001", "2099-05-20 18:00:00"));
        db().getAppInfoDao().insert(appInfo("E2002", "2099-06-20 18:00:00"));
        MainActivity two = settingsTab(loadMain());
        // With two own events, the switch tile stays hidden and the web tile shows; a third event
        // swaps them.
        assertFalse(shown(two, R.id.ll_settingmain_fragment_change));
        assertTrue(shown(two, R.id.ll_settingmain_fragment_web));

        db().getAppInfoDao().insert(appInfo("E2003", "2099-07-20 18:00:00"));
        // A new MainActivity instance is opened so the tab reads the three stored rows again.
        MainActivity three = settingsTab(open(MainActivity.class));
        assertTrue(shown(three, R.id.ll_settingmain_fragment_change));
        assertFalse(shown(three, R.id.ll_settingmain_fragment_web));
        click(three, R.id.ll_settingmain_fragment_change);
        DialogFragment chooser = tabDialog(three, "appInfoDialogFragment");
        assertNotNull("event chooser", chooser);
        RecyclerView choices = chooser.requireView().findViewById(R.id.rv_appinfodialoogfragment);
        // Without measure and layout the RecyclerView creates no child views, and getChildAt(1)
        // would be null.
        choices.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        choices.layout(0, 0, 1080, choices.getMeasuredHeight());
        assertEquals(3, choices.getAdapter().getItemCount());
        // The item at position 1 is read from the adapter rather than assumed, so the check holds
        // whatever order the list uses.
        @SuppressWarnings("unchecked")
        AppInfo second = ((BaseRecyclerViewAdapter<AppInfo, ?>) choices.getAdapter()).getDataList().get(1);
        choices.getChildAt(1).performClick();
        assertReloads(three, second.getApplicationID());
    }
}
