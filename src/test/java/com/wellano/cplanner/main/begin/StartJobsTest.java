/*
 * Robolectric tests drive the start-up screens against a local test server and check where each
 * path lands: which activity is started next, what reaches the local database and shared
 * preferences, and what the server holds afterwards. Each test first puts the app in a known state
 * by writing preferences or rows directly, opens a screen, clicks views or dialog buttons, and
 * then reads back the started intents or the stored data. Work that runs in the background is
 * awaited with waitFor polling or by idling the main looper, because results arrive after the
 * click returns. The helpers below build the event and checklist data the tests share and lay
 * lists out so that their rows can be clicked.
 */
package com.wellano.cplanner.main.begin;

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
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wellano.apilibrary.cwedding.api.response.GetPlanResponse;
import com.wellano.apilibrary.cwedding.entity.AppInfo;
import com.wellano.apilibrary.cwedding.repository.CWeddingRepository;
import com.wellano.apilibrary.cwedding.entity.Category;
import com.wellano.apilibrary.cwedding.entity.Plan;
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference;
import com.wellano.cplanner.ext.CweddingExtKt;
import com.wellano.cplanner.main.begin.ui.activity.EditPlanMainActivity;
import com.wellano.cplanner.main.begin.ui.activity.InformationActivity;
import com.wellano.cplanner.main.begin.ui.activity.LicenseActivity;
import com.wellano.cplanner.main.begin.ui.activity.LoadingActivity;
import com.wellano.cplanner.main.begin.ui.activity.PickPlanActivity;
import com.wellano.cplanner.main.begin.ui.activity.SplashActivity;
import com.wellano.cplanner.main.begin.ui.adapter.ApplicationAdapter;
import com.wellano.cplanner.main.content.MainActivity;
import com.wellano.cplanner.main.content.editplan.ui.activity.EditCategoryActivity;
import com.wellano.cplanner.main.content.editplan.ui.activity.EditPlanActivity;
import com.wellano.cplanner.main.member.ui.activity.ChangePasswordActivity;
import com.wellano.cplanner.main.member.ui.activity.ContactAcitivity;
import com.wellano.cplanner.main.member.ui.activity.MemberProfileActivity;
import com.wellano.realtouchapilibrary.sharedPreferences.RealtouchSharePreference;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import pro.wellano.cplanner.R;
import stubs.server.StubServer;

/** Issue 6: routing, plan picking, loading an event, the plan overview, sign-in, choosing an event, the info screen. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends JobTestSupport {

    /**
     * Short handle on the Kotlin companion object that holds the app's preference accessors, so
     * that each test can read and write them directly.
     */
    private static final CweddingSharePreference.Companion PREFS = CweddingSharePreference.Companion;

    /**
     * Builds a minimal event with only an ID and the "mine" type; the loading and routing tests
     * need nothing more from it.
     */
    private static AppInfo appInfo(String id) {
        AppInfo info = new AppInfo();
        info.setApplicationID(id);
        info.setAppType("mine");
        return info;
    }

    private static Intent loadingIntent(String id) {
        // The event is passed as a serializable extra under BUNDLE_DATA, which is why the tests
        // below cast getSerializableExtra back to AppInfo.
        return new Intent(app(), LoadingActivity.class).putExtra(LoadingActivity.BUNDLE_DATA, appInfo(id));
    }

    /**
     * Fills and submits the dialog tagged "login" on the given activity and returns its view; the
     * dialog must already be showing, so callers click the screen's login entry first.
     */
    private static View login(androidx.fragment.app.FragmentActivity activity, String account, String password) {
        DialogFragment dialog = dialog(activity, "login");
        assertNotNull("login dialog shown", dialog);
        View view = dialog.requireView();
        type(view, R.id.et_logindialogfragment_mail, account);
        type(view, R.id.et_logindialogfragment_pwd, password);
        view.findViewById(R.id.btn_logindialogfragment_login).performClick();
        return view;
    }

    @Test
    public void firstOpenFetchesTheSamplePlansAndGoesToPickPlan() {
        open(SplashActivity.class);
        // Polls until the sample plans have been written to the database under the "OfficalPlan"
        // key; PickPlanActivity is only checked after that, since it is started once the fetch
        // ends.
        waitFor("sample plans stored", () -> db().getExtadDao().getOfficalPlan("OfficalPlan") != null);
        started(PickPlanActivity.class);
    }

    @Test
    public void laterOpenLoadsTheFirstOwnEvent() {
        // Marks the app as already opened, so the splash screen skips the first-run path and
        // routes by the events stored locally.
        PREFS.setIsFirstOpened(app());
        db().getAppInfoDao().insert(appInfo("E2001"));
        open(SplashActivity.class);
        Intent loading = started(LoadingActivity.class);
        // The stored event must be handed on unchanged; a lookup by any other ID would fail this
        // check.
        assertEquals("E2001", ((AppInfo) loading.getSerializableExtra(LoadingActivity.BUNDLE_DATA)).getApplicationID());
    }

    @Test
    public void laterOpenWithoutAnEventGoesToThePlanOverview() {
        // With no event row inserted, the expected target of a later open is the plan overview and
        // not the loading screen.
        PREFS.setIsFirstOpened(app());
        open(SplashActivity.class);
        started(EditPlanMainActivity.class);
    }

    @Test
    public void pickingAllPlansSavesTheChecklist() {
        open(SplashActivity.class);
        waitFor("sample plans stored", () -> db().getExtadDao().getOfficalPlan("OfficalPlan") != null);
        // The intent that the splash screen started is reused to open PickPlanActivity, so the
        // screen sees the same extras it would get in the app.
        PickPlanActivity pick = open(PickPlanActivity.class, started(PickPlanActivity.class));
        assertTrue(pick.getAdapter().getItemCount() > 0);
        click(pick, R.id.btn_all);
        click(pick, R.id.btn_next);
        started(EditPlanMainActivity.class);
        ArrayList<Category> saved = CweddingExtKt.getCategoryListFromDb(app());
        // Picking all and pressing next must store one category for each row the adapter offered,
        // and clear the first-open flag.
        assertEquals(pick.getAdapter().getItemCount(), saved.size());
        assertFalse(PREFS.isFirstOpen(app()));
    }

    @Test
    public void loadingAnEventFillsTheTablesAndOpensMain() {
        LoadingActivity loading = open(LoadingActivity.class, loadingIntent("E2001"));
        started(MainActivity.class);
        assertNotNull(db().getInformationDao().getInformation("E2001"));
        assertEquals("E2001", PREFS.getCurrentApplicationID(app()));
        TextView progress = loading.findViewById(R.id.tv_loadingactivity_progress);
        // The progress label has to reach a value containing 100 before MainActivity is opened.
        assertTrue(progress.getText().toString(), progress.getText().toString().contains("100"));
    }

    @Test
    public void leavingTheLoadingScreenBeforeItsBarEndsOpensNothingLater() throws InterruptedException {
        ActivityController<LoadingActivity> loading = Robolectric.buildActivity(LoadingActivity.class, loadingIntent("E2001")).setup();
        // Waits up to 2000 rounds of 10 ms (about 20 s) for the event to become current, which
        // marks loading as done but leaves the progress bar still running.
        for (int i = 0; i < 2000 && !"E2001".equals(PREFS.getCurrentApplicationID(app())); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The screen is torn down before its bar ends; idling 3 more seconds then proves that no
        // delayed task starts MainActivity afterwards.
        loading.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aServerErrorWhileLoadingShowsTheDialogAndClosesTheScreen() {
        // The server is expected to fail on this ID, which drives the error path rather than the
        // loading path.
        LoadingActivity loading = open(LoadingActivity.class, loadingIntent("E9999"));
        waitFor("error dialog", () -> messageShown(loading) != null);
        dialog(loading, "message").requireView().findViewById(R.id.tv_dialogframgnet_message_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loading.isFinishing());
        // After a failed load, no event may be left marked as current, so the current ID reads
        // back empty.
        assertEquals("", PREFS.getCurrentApplicationID(app()));
    }

    /**
     * One category C1 with three plans whose budgets are "1200", "" and "300"; sort runs 0, 1, 2
     * from the list size, and the names come out as "項目1200", "項目" and "項目300".
     */
    private static ArrayList<Category> checklist() {
        Category category = new Category();
        category.setName("婚宴");
        category.setCategoryID("C1");
        category.setType("1");
        category.setSort("0");
        ArrayList<Plan> plans = new ArrayList<>();
        for (String budget : new String[]{"1200", "", "300"}) {
            Plan plan = new Plan();
            plan.setSort(String.valueOf(plans.size()));
            plan.setName("項目" + budget);
            plan.setCategoryID("C1");
            plan.setCheck("0");
            plan.setBudget(budget);
            plans.add(plan);
        }
        category.setPlan(plans);
        ArrayList<Category> list = new ArrayList<>();
        list.add(category);
        return list;
    }

    @Test
    public void planOverviewShowsTheListAndBudgetAndKeepsATick() {
        CweddingExtKt.saveCategroyListToDB(app(), checklist());

        EditPlanMainActivity overview = open(EditPlanMainActivity.class);
        // The shown budget is 1200 + 300 = 1500; the empty budget adds nothing.
        assertEquals("1500", ((TextView) overview.findViewById(R.id.tv_editplanmain_buget)).getText().toString());
        RecyclerView categories = overview.findViewById(R.id.rv_editplanmain);
        assertEquals(1, categories.getAdapter().getItemCount());
        // Rows exist only after a layout pass, so the list is measured and laid out before
        // getChildAt is used.
        View row = layOut(categories).getChildAt(0);
        row.performClick();
        RecyclerView nested = layOut(row.findViewById(R.id.rv_editcateogryadapter));
        // Ticking the first plan has to be written through to the database at once, as check "1".
        nested.getChildAt(0).findViewById(R.id.ctv_planadater).performClick();
        assertEquals("1", CweddingExtKt.getCategoryListFromDb(app()).get(0).getPlan().get(0).getCheck());
        nested.getChildAt(0).performClick();
        // Tapping the row itself, not its tick box, opens the editor with the plan passed as the
        // "plan" extra.
        assertEquals("項目1200", ((Plan) started(EditPlanActivity.class).getSerializableExtra("plan")).getName());
        click(overview, R.id.iv_edttcategory);
        started(EditCategoryActivity.class);

        click(overview, R.id.fab_editplanmain);
        started(com.wellano.cplanner.main.content.editplan.ui.activity.CreatePlanActivity.class);
        click(overview, R.id.iv_info);
        started(InformationActivity.class);
    }

    @Test
    public void signedInThePlanOverviewUploadsOnOpenAndPullsOnRefresh() {
        // Signing in first turns on sync, so opening the overview uploads the local list and
        // enables pull-to-refresh.
        String session = signIn("amy@cplanner.test", "wedding520");
        CweddingExtKt.saveCategroyListToDB(app(), checklist());
        EditPlanMainActivity overview = open(EditPlanMainActivity.class);
        SwipeRefreshLayout refresh = overview.findViewById(R.id.srl_editplan);
        assertTrue(refresh.isEnabled());
        // The upload is done once the spinner has stopped and the account's primary ID has been
        // stored, and the server query below needs that ID.
        waitFor("upload ends", () -> !refresh.isRefreshing() && !PREFS.getCurrentAccountPrimaryID(app()).isEmpty());
        // blockingFirst waits for the first response, so the server list is read in a fixed order
        // with the test.
        GetPlanResponse onServer = new CWeddingRepository().getPlan(session, PREFS.getCurrentAccountPrimaryID(app())).blockingFirst();
        assertEquals("婚宴", onServer.data.get(0).getName());
        ArrayList<Category> changed = checklist();
        // Only plan 1's budget changes on the server, from empty to 2000, so after a pull the
        // total becomes 1200 + 2000 + 300 = 3500.
        changed.get(0).getPlan().get(1).setBudget("2000");
        new CWeddingRepository().editPlan(session, PREFS.getCurrentAccountPrimaryID(app()), new Gson().toJson(changed)).blockingFirst();
        // The local list is cleared first, so finding one category afterwards proves it came back
        // from the server.
        CweddingExtKt.saveCategroyListToDB(app(), new ArrayList<>());
        overview.onRefresh();
        waitFor("pulled from the server", () -> CweddingExtKt.getCategoryListFromDb(app()).size() == 1);
        assertEquals(1, ((RecyclerView) overview.findViewById(R.id.rv_editplanmain)).getAdapter().getItemCount());
        assertEquals("3500", ((TextView) overview.findViewById(R.id.tv_editplanmain_buget)).getText().toString());
    }

    private static RecyclerView layOut(RecyclerView list) {
        // Width is fixed at 1080 px and height is capped at 1920 px; measure and layout must both
        // run before the RecyclerView creates child views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    @Test
    public void emailSignInFromThePlanOverviewStoresTheSessionAndLoadsTheOwnEvent() {
        EditPlanMainActivity overview = open(EditPlanMainActivity.class);
        click(overview, R.id.tv_editplanmain_login);
        login(overview, "amy@cplanner.test", "wedding520");
        Intent loading = started(LoadingActivity.class);
        // This account owns E2001, so signing in loads that event straight away.
        assertEquals("E2001", ((AppInfo) loading.getSerializableExtra(LoadingActivity.BUNDLE_DATA)).getApplicationID());
        assertTrue(PREFS.isLogin(app()));
        assertFalse(PREFS.getSessionID(app()).isEmpty());
        // The profile JSON is written to a separate preference file after sign-in and may land
        // later than the login flag, hence the polling.
        waitFor("profile stored", () -> RealtouchSharePreference.Companion.getString(app(), "profile", "").contains("林美美"));
        waitFor("account id stored", () -> !PREFS.getCurrentAccountPrimaryID(app()).isEmpty());
    }

    @Test
    public void phoneSignInFromPickPlanUsesThePickedCountryCode() {
        PickPlanActivity pick = open(PickPlanActivity.class);
        click(pick, R.id.btn_login);
        View view = dialog(pick, "login").requireView();
        // Typing digits only is expected to show the country-code picker beside the account field.
        type(view, R.id.et_logindialogfragment_mail, "912345678");
        TextView code = view.findViewById(R.id.tv_logindialogfragment_contrycode);
        assertEquals(View.VISIBLE, code.getVisibility());
        code.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the picker without moving it keeps its preselected entry, which must fill the
        // code label.
        dialog(pick, "QuestionTpe").requireView().findViewById(R.id.btn_listscroll_dialogfragment_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+886", code.getText().toString());
        View body = view.findViewById(R.id.ll_logindialogfragment_body), row = view.findViewById(R.id.ll_logindialogfragment_account);
        // The account row must have a width and sit within the body's left and right padding, so
        // the added code label does not push it past the edge.
        assertTrue(row.getWidth() > 0 && row.getLeft() >= body.getPaddingLeft() && row.getRight() <= body.getWidth() - body.getPaddingRight());
        login(pick, "912345678", "wedding520");
        started(LoadingActivity.class);
        assertTrue(PREFS.isLogin(app()));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        EditPlanMainActivity overview = open(EditPlanMainActivity.class);
        click(overview, R.id.tv_editplanmain_login);
        login(overview, "amy@cplanner.test", "nope-nope");
        waitFor("error dialog", () -> messageShown(overview) != null);
        // The dialog text must carry the server's own message rather than a generic one, and the
        // app must stay signed out.
        assertTrue(messageShown(overview), messageShown(overview).contains("密碼不正確"));
        assertFalse(PREFS.isLogin(app()));
    }

    @Test
    public void noNetworkSendsNothing() {
        // Clearing the active network makes the app see no connection; two idle seconds later
        // nothing may have been signed in or started.
        shadowOf(app().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        EditPlanMainActivity overview = open(EditPlanMainActivity.class);
        click(overview, R.id.tv_editplanmain_login);
        login(overview, "amy@cplanner.test", "wedding520");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(PREFS.isLogin(app()));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void facebookSignInThroughItsStandInEndsInTheServersLogin() {
        PickPlanActivity pick = open(PickPlanActivity.class);
        click(pick, R.id.btn_login);
        dialog(pick, "login").requireView().findViewById(R.id.btn_logindialogfragment_fb).performClick();
        // The provider's sign-in screen was launched for a result, and the pending result is
        // answered here so that the flow can reach the app's server login.
        answerForResult(pick);
        Intent loading = started(LoadingActivity.class);
        // This provider's account owns E2002, so that event is the one loaded.
        assertEquals("E2002", ((AppInfo) loading.getSerializableExtra(LoadingActivity.BUNDLE_DATA)).getApplicationID());
        assertTrue(PREFS.isLogin(app()));
    }

    @Test
    public void googleSignInExchangesItsCodeAtTheStandInServer() {
        EditPlanMainActivity overview = open(EditPlanMainActivity.class);
        click(overview, R.id.tv_editplanmain_login);
        dialog(overview, "login").requireView().findViewById(R.id.btn_logindialogfragment_google).performClick();
        answerForResult(overview);
        Intent loading = started(LoadingActivity.class);
        assertEquals("E2002", ((AppInfo) loading.getSerializableExtra(LoadingActivity.BUNDLE_DATA)).getApplicationID());
    }

    @Test
    public void lineSignInOfANewAccountWithoutEventsKeepsThePlanOverview() {
        EditPlanMainActivity overview = open(EditPlanMainActivity.class);
        click(overview, R.id.tv_editplanmain_login);
        dialog(overview, "login").requireView().findViewById(R.id.btn_logindialogfragment_line).performClick();
        answerForResult(overview);
        // The new account has no events, so no loading screen starts; the overview stays open with
        // the login entry hidden and the dialog gone.
        waitFor("signed in", () -> PREFS.isLogin(app()));
        waitFor("login button hidden", () -> overview.findViewById(R.id.tv_editplanmain_login).getVisibility() == View.GONE);
        assertNull(dialog(overview, "login"));
        assertFalse(overview.isFinishing());
    }

    @Test
    public void severalOwnEventsAreOfferedAndTheTappedOneIsLoaded() throws IOException {
        // The shared server is restarted on the same configured port with an event file that adds
        // two more events for the same account, copied from the second event with new IDs and
        // start times.
        server.stop();
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs", "server", "events.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray events = data.getAsJsonArray("events");
        // E2004's start is a year earlier than E2003's, and the chooser is expected to list it
        // first.
        for (String[] upcoming : new String[][]{{"E2003", "2098-02-14"}, {"E2004", "2097-06-06"}}) {
            JsonObject copy = events.get(1).getAsJsonObject().deepCopy();
            copy.addProperty("applicationID", upcoming[0]);
            copy.addProperty("owner", "amy@cplanner.test");
            copy.getAsJsonObject("information").addProperty("startTime", upcoming[1] + " 12:00:00");
            copy.getAsJsonObject("information").addProperty("endTime", upcoming[1] + " 14:00:00");
            events.add(copy);
        }
        Path file = Files.createTempFile("events", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        server = new StubServer(file);
        server.start(StubServer.portFromSettings(Paths.get("src", "main", "res", "values", "servers.xml")));

        // A wider screen lets the choices sit side by side, which the left and right check below
        // depends on.
        RuntimeEnvironment.setQualifiers("w411dp-h891dp");
        EditPlanMainActivity overview = open(EditPlanMainActivity.class);
        click(overview, R.id.tv_editplanmain_login);
        login(overview, "amy@cplanner.test", "wedding520");
        waitFor("event chooser", () -> dialog(overview, "appInfoDialogFragment") != null);
        RecyclerView choices = dialog(overview, "appInfoDialogFragment").requireView().findViewById(R.id.rv_appinfodialoogfragment);
        ArrayList<String> order = new ArrayList<>();
        for (AppInfo choice : ((ApplicationAdapter) choices.getAdapter()).getDataList()) order.add(choice.getApplicationID());
        // The chooser order comes from the adapter's data list, not from the views, so it is
        // checked before any layout matters.
        assertEquals(Arrays.asList("E2004", "E2003", "E2001"), order);
        assertTrue(choices.getChildAt(1).getLeft() >= choices.getChildAt(0).getRight());
        assertNotNull(((ImageView) choices.getChildAt(0).findViewById(R.id.iv_applicationadapter_logo)).getDrawable());
        choices.getChildAt(0).performClick();
        Intent loading = started(LoadingActivity.class);
        assertEquals("E2004", ((AppInfo) loading.getSerializableExtra(LoadingActivity.BUNDLE_DATA)).getApplicationID());
        // Tapping a choice loads that event and closes the overview behind it.
        assertTrue(overview.isFinishing());
    }

    @Test
    public void theInfoScreenOpensTheAccountScreensAndLinks() {
        // The session value "S" is never sent to the server here; the screen only checks the login
        // flag to hide its login button.
        PREFS.setLogin(app(), true);
        PREFS.setSessionID(app(), "S");
        InformationActivity info = open(InformationActivity.class);
        assertEquals(View.GONE, info.findViewById(R.id.btn_inforamtionactivity_login).getVisibility());
        click(info, R.id.tv_inforamtionactivity_profile);
        started(MemberProfileActivity.class);
        click(info, R.id.tv_inforamtionactivity_edpwd);
        started(ChangePasswordActivity.class);
        click(info, R.id.tv_inforamtionactivity_contact);
        started(ContactAcitivity.class);
        click(info, R.id.tv_inforamtionactivity_license);
        started(LicenseActivity.class);
        click(info, R.id.tv_inforamtionactivity_website);
        Intent web = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(Uri.parse(info.getString(R.string.web_cwedding)), web.getData());
        // Clearing data asks first; after confirming, the app restarts at the splash screen signed
        // out.
        click(info, R.id.tv_inforamtionactivity_clear);
        dialog(info, "message").requireView().findViewById(R.id.tv_dialogframgnet_message_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        started(SplashActivity.class);
        assertFalse(PREFS.isLogin(app()));
    }

    @Test
    public void signedOutTheInfoScreenOffersTheLogin() {
        InformationActivity info = open(InformationActivity.class);
        // Signed out, the info screen shows its own login button, which leads through the same
        // login dialog to loading the event.
        assertEquals(View.VISIBLE, info.findViewById(R.id.btn_inforamtionactivity_login).getVisibility());
        click(info, R.id.btn_inforamtionactivity_login);
        login(info, "amy@cplanner.test", "wedding520");
        started(LoadingActivity.class);
        assertTrue(PREFS.isLogin(app()));
    }
}
