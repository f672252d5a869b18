/*
 * Robolectric tests drive the guests tab of MainActivity against the stub server and then check
 * both the screens and what the server stored. openGuestsTab signs in, passes the event to
 * LoadingActivity and opens MainActivity. The other helpers find child fragments of
 * GuestManageRootFragment by their class-name tag, force RecyclerViews to lay out so their rows
 * exist, and read the event's guests back through CWeddingRepository. The main and session fields
 * are set only by openGuestsTab, so shown, returnResult and onServer work only after it (or
 * openTile) has run. Some tests stop the stub server to make loads and saves fail.
 */
package com.wellano.cplanner.main.content.guestsmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.gson.Gson;
import com.wellano.apilibrary.cwedding.api.request.ManageInvite;
import com.wellano.apilibrary.cwedding.entity.AppInfo;
import com.wellano.apilibrary.cwedding.entity.Invitation;
import com.wellano.apilibrary.cwedding.repository.CWeddingRepository;
import com.wellano.cplanner.main.begin.JobTestSupport;
import com.wellano.cplanner.main.begin.ui.activity.LoadingActivity;
import com.wellano.cplanner.main.begin.ui.dialogfragment.ListScrollDialogFragment;
import com.wellano.cplanner.main.content.MainActivity;
import com.wellano.cplanner.main.content.guestsmanage.ui.activity.CreateGuestActivity;
import com.wellano.cplanner.main.content.guestsmanage.ui.fragment.GuestManageGiftListFragment;
import com.wellano.cplanner.main.content.guestsmanage.ui.fragment.GuestManageListFragment;
import com.wellano.cplanner.main.content.guestsmanage.ui.fragment.GuestManageMainFragment;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import pro.wellano.cplanner.R;
import stubs.server.StubServer;

/** Issue 9: the guests tab — dashboard, guest list and search, check-in, add, edit, delete, gift list. */
@RunWith(RobolectricTestRunner.class)
public class GuestJobsTest extends JobTestSupport {

    /**
     * Set by openGuestsTab; shown and returnResult read it, so it is null until a tab has been
     * opened.
     */
    private MainActivity main;
    /**
     * Token from signIn, passed by onServer and by the direct manageInvite call in the refresh
     * test.
     */
    private String session;

    /** Signs the owner in, loads her event as the app does, and opens MainActivity, which starts on the guests tab. */
    private GuestManageMainFragment openGuestsTab(String eventID) {
        session = signIn("amy@cplanner.test", "wedding520");
        AppInfo info = new AppInfo();
        // The event id decides the data the tests see: E2001 is the owner's event with three
        // guests, and E2002 yields no tiles.
        info.setApplicationID(eventID);
        info.setAppType("mine");
        // The AppInfo travels as the BUNDLE_DATA extra, the way the app opens an event.
        open(LoadingActivity.class, new Intent(app(), LoadingActivity.class).putExtra(LoadingActivity.BUNDLE_DATA, info));
        // Checks that loading hands on to MainActivity before the test opens that activity itself.
        started(MainActivity.class);
        main = open(MainActivity.class);
        return shown(GuestManageMainFragment.class);
    }

    private <T extends Fragment> T shown(Class<T> cls) {
        // Both lookups rely on fragments being added with their class name as tag; if the root is
        // missing, the next line throws instead of failing the assertion.
        Fragment root = main.getSupportFragmentManager().findFragmentByTag(GuestManageRootFragment.class.getName());
        Fragment fragment = root.getChildFragmentManager().findFragmentByTag(cls.getName());
        assertNotNull(cls.getSimpleName() + " added", fragment);
        // isVisible separates the fragment on screen from one that is added but hidden or stacked
        // behind another.
        assertTrue(cls.getSimpleName() + " shown", fragment.isVisible());
        return cls.cast(fragment);
    }

    private <T extends Fragment> T openTile(int position, Class<T> cls) {
        // Always uses event E2001; position 0 is the guest list tile and position 1 is the gift
        // list tile.
        GuestManageMainFragment dashboard = openGuestsTab("E2001");
        row(dashboard.requireView(), R.id.rv_guestsmanage_main, position).performClick();
        // Runs the queued fragment transaction so the new child fragment is visible before shown
        // checks it.
        idle();
        return shown(cls);
    }

    private static void idle() {
        // Robolectric's main looper is paused, so posted work such as transactions and UI updates
        // runs only when the test idles it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // With no window there is no layout pass, so rows would never be created; this forces one
        // at 1080 px wide and up to 4000 px tall, enough for every row in these tests.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private static View row(View root, int listID, int position) {
        // getChildAt counts laid-out child views, not adapter positions; the two match only
        // because every row fits and nothing is scrolled, and it returns null past the last row.
        return list(root, listID).getChildAt(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int count(Fragment fragment) {
        // Counts adapter items rather than views, so it reflects the filtered data even without a
        // layout.
        return ((RecyclerView) fragment.requireView().findViewById(R.id.rv_guestmanagelistfragment)).getAdapter().getItemCount();
    }

    private static SwipeRefreshLayout spinner(Fragment fragment) {
        return fragment.requireView().findViewById(R.id.srl_guestmanagelistfragment);
    }

    /** The event's guests as the server now holds them. */
    private ArrayList<Invitation> onServer() {
        // All optional filters are null; blockingFirst makes the test thread wait for the server's
        // reply, which gives ground truth apart from the UI.
        return new CWeddingRepository().getDetailAllCplanner("E2001", session, null, null, null, null, null)
                .blockingFirst().invite.invitation;
    }

    private Invitation onServer(String name) {
        // Returns the first guest with that exact name, or null when none exists, which the delete
        // test waits for.
        for (Invitation guest : onServer()) if (name.equals(guest.getName())) return guest;
        return null;
    }

    private static void pick(CreateGuestActivity screen, int fieldID, int index) {
        // Clicking the field opens the scroll picker; choosing an index and pressing its confirm
        // button writes the choice back to the form.
        click(screen, fieldID);
        ListScrollDialogFragment picker = screen.getListScrollDialogFragment();
        assertNotNull("picker shown", picker.getDialog());
        picker.setSelectIndex(index);
        picker.requireView().findViewById(R.id.btn_listscroll_dialogfragment_sure).performClick();
        idle();
    }

    /** Hands the guest screen's result back to the fragment that started it. */
    private void returnResult(Intent request, CreateGuestActivity screen) {
        // Saving is asynchronous, so the screen finishes only after the server answers.
        waitFor("the guest screen closes", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Robolectric does not deliver activity results by itself; receiveResult looks up the
        // request code recorded for this Intent, so the very Intent returned by started must be
        // passed.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);
        idle();
    }

    /** A finger dragging the row across most of the list's width. */
    private static void swipe(RecyclerView list, int position) {
        View target = list.getChildAt(position);
        float y = target.getTop() + target.getHeight() / 2f;
        // Start at 10% of the width, e.g. 108 px on the 1080 px list; each of the ten moves adds
        // 8% (86.4 px), ending at 972 px.
        float x = list.getWidth() * 0.1f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Events are spaced 20 ms apart so the gesture has a speed the swipe handler can
            // measure.
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE,
                    x + list.getWidth() * 0.08f * step, y, 0));
        }
        // The up event lands at 90% of the width, the same point as the last move, 220 ms after
        // the down event.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x + list.getWidth() * 0.8f, y, 0));
        // Two seconds of looper time lets the swipe animation and the delete callback finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void theDashboardShowsTheEventsTotalsAndItsTilesOpenTheLists() {
        GuestManageMainFragment dashboard = openGuestsTab("E2001");
        View view = dashboard.requireView();
        // E2001 totals: 3 guests, 2 attending, 1 unsure, 4 people, made of 3 regular meals plus 1
        // vegetarian; the child is shown but not added to the people count.
        assertEquals("3", text(view, R.id.tv_guestsmain_totaldata_num));
        assertEquals("2", text(view, R.id.tv_guestsmain_join_num));
        assertEquals("1", text(view, R.id.tv_guestsmain_unsure_num));
        assertEquals("4", text(view, R.id.tv_guestsmain_totalpeople_num));
        assertEquals("3", text(view, R.id.tv_guestsmain_meal_num));
        assertEquals("1", text(view, R.id.tv_guestsmain_vegan_num));
        assertEquals("1", text(view, R.id.tv_guestsmain_child_num));
        // The owner gets two tiles: guests and gifts.
        assertEquals(2, list(view, R.id.rv_guestsmanage_main).getAdapter().getItemCount());

        // view still belongs to the dashboard, so it is clicked again after the header's back
        // button brings it back.
        row(view, R.id.rv_guestsmanage_main, 0).performClick();
        idle();
        GuestManageListFragment guests = shown(GuestManageListFragment.class);
        guests.requireView().findViewById(R.id.iv_headerbar_left).performClick();
        idle();
        shown(GuestManageMainFragment.class);
        row(view, R.id.rv_guestsmanage_main, 1).performClick();
        idle();
        shown(GuestManageGiftListFragment.class);
    }

    @Test
    public void aGuestOfTheEventGetsNoGuestTiles() {
        GuestManageMainFragment dashboard = openGuestsTab("E2002");
        View view = dashboard.requireView();
        // With no tiles and a people total of 0, the dashboard for E2002 offers nothing to open.
        assertEquals(0, list(view, R.id.rv_guestsmanage_main).getAdapter().getItemCount());
        assertEquals("0", text(view, R.id.tv_guestsmain_totalpeople_num));
    }

    @Test
    public void theGuestListShowsTheStoredGuestsRefreshesAndSearches() throws Exception {
        GuestManageMainFragment dashboard = openGuestsTab("E2001");
        // Stopped after the dashboard has loaded, so the guest list opens with the three stored
        // guests while its own load fails.
        server.stop();
        row(dashboard.requireView(), R.id.rv_guestsmanage_main, 0).performClick();
        idle();
        GuestManageListFragment guests = shown(GuestManageListFragment.class);
        assertEquals(3, count(guests));
        waitFor("the failed first load reported", () -> messageShown(main) != null);
        // Dismissing the dialog keeps the next wait from passing on this same message.
        dialog(main, "message").requireView().findViewById(R.id.tv_dialogframgnet_message_sure).performClick();
        idle();

        // Sets the spinner as a pull gesture would, then calls onRefresh directly; the wait then
        // checks that failure turns the spinner off.
        spinner(guests).setRefreshing(true);
        guests.onRefresh();
        waitFor("the spinner stops on a failed refresh", () -> !spinner(guests).isRefreshing() && messageShown(main) != null);
        dialog(main, "message").requireView().findViewById(R.id.tv_dialogframgnet_message_sure).performClick();
        idle();

        // Restarts on the port read from the app's server settings.
        server.start(StubServer.portFromSettings(Paths.get("src", "main", "res", "values", "servers.xml")), 5000);
        Invitation added = new Invitation();
        added.setName("周杰");
        // Adds a guest directly through the repository, bypassing the UI, so only the refresh can
        // raise the count from 3 to 4.
        new CWeddingRepository().manageInvite(new Gson().toJson(ManageInvite.Companion.addInvite(added, session, "E2001"))).blockingFirst();
        spinner(guests).setRefreshing(true);
        guests.onRefresh();
        waitFor("the refreshed list", () -> count(guests) == 4 && !spinner(guests).isRefreshing());
        assertEquals("4", text(guests.requireView(), R.id.tv_guestsmain_totaldata_num));

        View view = guests.requireView();
        assertEquals("0987654321", text(row(view, R.id.rv_guestmanagelistfragment, 0), R.id.tv_guestlistadapter_phone));
        ((TextView) view.findViewById(R.id.et_guestmanagelistfragment_keyword)).setText("周");
        idle();
        assertEquals(1, count(guests));
        View first = row(view, R.id.rv_guestmanagelistfragment, 0);
        assertEquals("周杰", text(first, R.id.tv_guestlistadapter_name));
        assertEquals("", text(first, R.id.tv_guestlistadapter_phone));
        assertEquals("", text(first, R.id.tv_guestlistadapter_note));
        ((TextView) view.findViewById(R.id.et_guestmanagelistfragment_keyword)).setText("");
        idle();
        assertEquals(4, count(guests));

        // The arrow opens the menu, and choosing the checked-in item closes it.
        view.findViewById(R.id.iv_guestmanagelistfragment_arrow).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_guestmanagelistfragment_menu_total).getVisibility());
        view.findViewById(R.id.rl_guestmanagelistfragment_checked).performClick();
        assertEquals(View.GONE, view.findViewById(R.id.ll_guestmanagelistfragment_menu_total).getVisibility());
    }

    @Test
    public void checkingAGuestInIsRecordedOnTheServerAndShown() {
        GuestManageListFragment guests = openTile(0, GuestManageListFragment.class);
        // Row 0 is 陳大文; the checked counter goes from 1 / 3 to 2 / 3 because 王小華 is already
        // checked in.
        row(guests.requireView(), R.id.rv_guestmanagelistfragment, 0).findViewById(R.id.iv_guestlistadapter_checked).performClick();
        waitFor("the server records the check-in", () -> "1".equals(onServer("陳大文").getCheckIn()));
        waitFor("the list shows it", () -> "2 / 3".equals(text(guests.requireView(), R.id.tv_guestmanagelistfragment_checked_num)));
        View first = row(guests.requireView(), R.id.rv_guestmanagelistfragment, 0);
        assertEquals("陳大文 (2)", text(first, R.id.tv_guestlistadapter_name));
        // The adapter stores the drawable id in the icon's tag, which is the only way the test can
        // tell which icon is shown.
        assertEquals(R.mipmap.selectboxcheck_4_g, first.findViewById(R.id.iv_guestlistadapter_checked).getTag());
    }

    @Test
    public void aNewGuestIsSavedOnTheServerAndCountedInTheListAndTotals() {
        GuestManageListFragment guests = openTile(0, GuestManageListFragment.class);
        guests.requireView().findViewById(R.id.fab_guestmanagelistfragment).performClick();
        Intent request = started(CreateGuestActivity.class);
        // The add path starts the screen without BUNDLE_DATA, unlike the edit path, which is
        // opened from a row.
        assertNull(request.getSerializableExtra(CreateGuestActivity.BUNDLE_DATA));
        CreateGuestActivity screen = open(CreateGuestActivity.class, request);

        type(screen.getWindow().getDecorView(), R.id.et_createguest_name, "張小明");
        click(screen, R.id.ctv_createguest_invitecard_yes);
        type(screen.getWindow().getDecorView(), R.id.et_createguest_gift, "1200");
        type(screen.getWindow().getDecorView(), R.id.et_createguest_phone, "0922333444");
        type(screen.getWindow().getDecorView(), R.id.et_createguest_address, "台北市信義路");
        type(screen.getWindow().getDecorView(), R.id.et_createguest_email, "ming@cplanner.test");
        // Index 1 on the first relation field is stored as relation 2 (新娘); index 1 on the second
        // is salutation 4, while index 0 in the edit test gives 3.
        pick(screen, R.id.et_createguest_realation_1, 1);
        assertEquals("次女", text(screen.getWindow().getDecorView(), R.id.et_createguest_realation_1));
        pick(screen, R.id.et_createguest_realation_2, 1);
        assertEquals("新娘的朋友", text(screen.getWindow().getDecorView(), R.id.et_createguest_realation_2));
        // For the three meal pickers, the index chosen equals the count saved: 2 regular, 1
        // vegetarian, 1 child.
        pick(screen, R.id.et_createguest_foraging, 2);
        pick(screen, R.id.et_createguest_vegetarian, 1);
        pick(screen, R.id.et_createguest_children, 1);
        type(screen.getWindow().getDecorView(), R.id.et_createguest_note, "素食一位");
        click(screen, R.id.tv_createguest_save);
        returnResult(request, screen);

        Invitation saved = onServer("張小明");
        assertNotNull(saved);
        // Attending is saved as 1 and check-in as 0 although the form sets neither.
        assertEquals("1", saved.getAgree());
        assertEquals("0", saved.getCheckIn());
        assertEquals("1", saved.getInviteCard());
        assertEquals("1200", saved.getGift());
        assertEquals("0922333444", saved.getTel());
        assertEquals("台北市信義路", saved.getAddress());
        assertEquals("ming@cplanner.test", saved.getEmail());
        assertEquals("2", saved.getRelation());
        assertEquals("新娘", saved.getRelationName());
        assertEquals("4", saved.getSalutationID());
        assertEquals("新娘的朋友", saved.getSalutation());
        assertEquals("2", saved.getNonvegetarian());
        assertEquals("1", saved.getVegetarian());
        assertEquals("1", saved.getChildren());
        assertEquals("素食一位", saved.getNote());

        waitFor("the new guest listed", () -> count(guests) == 4);
        // The new guest is appended as the fourth row, at index 3.
        assertEquals("新娘", text(row(guests.requireView(), R.id.rv_guestmanagelistfragment, 3), R.id.tv_guestlistadapter_salutation));
        guests.requireView().findViewById(R.id.iv_headerbar_left).performClick();
        idle();
        View dashboard = shown(GuestManageMainFragment.class).requireView();
        // Totals move from 3 to 4 guests and from 2 to 3 attending; people go from 4 to 7 (2
        // regular plus 1 vegetarian), and meals from 3 to 5.
        assertEquals("4", text(dashboard, R.id.tv_guestsmain_totaldata_num));
        assertEquals("3", text(dashboard, R.id.tv_guestsmain_join_num));
        assertEquals("7", text(dashboard, R.id.tv_guestsmain_totalpeople_num));
        assertEquals("5", text(dashboard, R.id.tv_guestsmain_meal_num));
    }

    @Test
    public void aGuestIsNotSavedWithoutANameOrWhenTheServerFails() {
        GuestManageListFragment guests = openTile(0, GuestManageListFragment.class);
        guests.requireView().findViewById(R.id.fab_guestmanagelistfragment).performClick();
        CreateGuestActivity screen = open(CreateGuestActivity.class, started(CreateGuestActivity.class));

        click(screen, R.id.tv_createguest_save);
        // An empty name is caught on the device with a toast.
        assertEquals(screen.getString(R.string.createguestactivity_name_hint), ShadowToast.getTextOfLatestToast());

        // Blank spaces pass the device check, so the server's own refusal message is shown
        // instead.
        type(screen.getWindow().getDecorView(), R.id.et_createguest_name, "  ");
        click(screen, R.id.tv_createguest_save);
        waitFor("the server's refusal shown", () -> messageShown(screen) != null);
        assertTrue(messageShown(screen), messageShown(screen).contains("賓客姓名不可空白"));
        dialog(screen, "message").requireView().findViewById(R.id.tv_dialogframgnet_message_sure).performClick();
        idle();

        // With the server down, saving shows an error, the screen stays open and the list keeps
        // its 3 guests.
        server.stop();
        type(screen.getWindow().getDecorView(), R.id.et_createguest_name, "張小明");
        click(screen, R.id.tv_createguest_save);
        waitFor("the network error shown", () -> messageShown(screen) != null);
        assertFalse(screen.isFinishing());
        assertEquals(3, count(guests));
    }

    @Test
    public void anEditedGuestIsSavedOnTheServer() {
        GuestManageListFragment guests = openTile(0, GuestManageListFragment.class);
        // Row 1 is 王小華; opening it fills the form from the stored guest, including the checked-in
        // box.
        row(guests.requireView(), R.id.rv_guestmanagelistfragment, 1).performClick();
        Intent request = started(CreateGuestActivity.class);
        CreateGuestActivity screen = open(CreateGuestActivity.class, request);
        View form = screen.getWindow().getDecorView();
        assertEquals("王小華", text(form, R.id.et_createguest_name));
        assertEquals("次女", text(form, R.id.et_createguest_realation_1));
        assertEquals("新娘的朋友", text(form, R.id.et_createguest_realation_2));
        assertEquals("1", text(form, R.id.et_createguest_vegetarian));
        assertTrue(((CheckedTextView) form.findViewById(R.id.ctv_createguest_checkin_yes)).isChecked());

        type(form, R.id.et_createguest_phone, "0911222333");
        click(screen, R.id.ctv_createguest_checkin_no);
        // Index 0 on the second relation field maps to salutation 3, 新娘的親戚.
        pick(screen, R.id.et_createguest_realation_2, 0);
        click(screen, R.id.tv_createguest_save);
        returnResult(request, screen);

        Invitation saved = onServer("王小華");
        assertEquals("0911222333", saved.getTel());
        assertEquals("0", saved.getCheckIn());
        assertEquals("3", saved.getSalutationID());
        assertEquals("新娘的親戚", saved.getSalutation());
        // The list updates after returnResult, so this waits for the new phone number in the same
        // row.
        waitFor("the list shows the change", () ->
                "0911222333".equals(text(row(guests.requireView(), R.id.rv_guestmanagelistfragment, 1), R.id.tv_guestlistadapter_phone)));
    }

    @Test
    public void aSwipedAwayGuestIsDeletedOnTheServer() {
        GuestManageListFragment guests = openTile(0, GuestManageListFragment.class);
        // Row 2 is 李阿姨, who is not checked in, so the counter becomes 1 / 2 after the delete.
        swipe(list(guests.requireView(), R.id.rv_guestmanagelistfragment), 2);
        waitFor("the server deletes the guest", () -> onServer("李阿姨") == null);
        waitFor("the list drops the guest", () -> count(guests) == 2
                && "1 / 2".equals(text(guests.requireView(), R.id.tv_guestmanagelistfragment_checked_num)));
        assertEquals(2, onServer().size());
    }

    @Test
    public void giftAmountsAreSavedSummedPerSideAndSearched() {
        GuestManageGiftListFragment gifts = openTile(1, GuestManageGiftListFragment.class);
        View view = gifts.requireView();
        // One side starts at $0 with 0 of 1 gifts, and the other holds $6600 with 1 of 2; the
        // overall sum is $ 6600.
        assertEquals("$0", text(view, R.id.tv_guestsmain_totaldata_num));
        assertEquals("0 / 1", text(view, R.id.tv_guestsmain_unsure_num));
        assertEquals("$6600", text(view, R.id.tv_guestsmain_meal_num));
        assertEquals("1 / 2", text(view, R.id.tv_guestsmain_child_num));
        assertEquals("$ 6600", text(view, R.id.tv_guestmanagelistfragment_checked_num));

        View first = row(view, R.id.rv_guestmanagelistfragment, 0);
        // The save button stays invisible until the gift field is edited.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.btn_guestgiftlistadapter_save).getVisibility());
        ((TextView) first.findViewById(R.id.et_guestgiftlistadapter_gift)).setText("500");
        assertEquals(View.VISIBLE, first.findViewById(R.id.btn_guestgiftlistadapter_save).getVisibility());
        first.findViewById(R.id.btn_guestgiftlistadapter_save).performClick();
        waitFor("the server records the gift", () -> "500".equals(onServer("陳大文").getGift()));
        // Adding 500 to 陳大文's side gives 0 + 500 + 6600 = 7100 overall; that side becomes $500
        // with 1 / 1.
        waitFor("the sums include it", () -> "$ 7100".equals(text(view, R.id.tv_guestmanagelistfragment_checked_num)));
        assertEquals("$500", text(view, R.id.tv_guestsmain_totaldata_num));
        assertEquals("1 / 1", text(view, R.id.tv_guestsmain_unsure_num));

        ((TextView) view.findViewById(R.id.et_guestmanagelistfragment_keyword)).setText("660");
        idle();
        assertEquals(1, count(gifts));
        assertEquals("王小華 (3)", text(row(view, R.id.rv_guestmanagelistfragment, 0), R.id.tv_guestgiftlistadapter_name));
        assertEquals("$ 7100", text(view, R.id.tv_guestmanagelistfragment_checked_num));
    }
}
