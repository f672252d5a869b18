/*
 * Robolectric tests drive the plan tab of the main screen, and the create, edit, sample-picking
 * and category screens it opens, against a local test server. openPlanTab loads event E2001 and
 * opens the main screen, then finds the tab fragment and keeps it and the activity in fields that
 * every other helper reads, so it must run before any of them. Screens that the tab starts for a
 * result are opened from their captured intents, worked through their dialogs, and their results
 * are handed back by returnToTab. The tests check what the overview shows, the summed budget, the
 * rows in the local database and, when signed in, the list stored on the server.
 */
package com.wellano.cplanner.main.content.editplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.gson.Gson;
import com.wellano.apilibrary.cwedding.entity.AppInfo;
import com.wellano.apilibrary.cwedding.entity.Category;
import com.wellano.apilibrary.cwedding.entity.Plan;
import com.wellano.apilibrary.cwedding.repository.CWeddingRepository;
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference;
import com.wellano.cplanner.ext.CweddingExtKt;
import com.wellano.cplanner.main.begin.JobTestSupport;
import com.wellano.cplanner.main.begin.ui.activity.AddSamplePlanActivity;
import com.wellano.cplanner.main.begin.ui.activity.LoadingActivity;
import com.wellano.cplanner.main.begin.ui.activity.PickPlanActivity;
import com.wellano.cplanner.main.begin.ui.activity.SplashActivity;
import com.wellano.cplanner.main.begin.ui.dialogfragment.ListScrollDialogFragment;
import com.wellano.cplanner.main.content.MainActivity;
import com.wellano.cplanner.main.content.editplan.ui.activity.CreatePlanActivity;
import com.wellano.cplanner.main.content.editplan.ui.activity.EditCategoryActivity;
import com.wellano.cplanner.main.content.editplan.ui.activity.EditPlanActivity;
import com.wellano.cplanner.main.content.editplan.ui.fragment.EditPlanMainFragment;
import com.wellano.tools.bottombar.CplannerBottomBar;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import pro.wellano.cplanner.R;

/** Issue 8: the plan tab of the main screen and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class PlanJobsTest extends JobTestSupport {

    /**
     * Short handle on the Kotlin companion object that holds the app's preference accessors.
     */
    private static final CweddingSharePreference.Companion PREFS = CweddingSharePreference.Companion;
    /**
     * An account the test server accepts with the password below; the signed-in tests use it to
     * obtain a session.
     */
    private static final String ACCOUNT = "amy@cplanner.test";
    private static final String PASSWORD = "wedding520";

    /**
     * Set by openPlanTab; result handoffs go through this activity, because it hosts the tab that
     * started the screens.
     */
    private MainActivity main;
    /**
     * The plan tab fragment, found under EditPlanRootFragment; inTab and the refresh calls need
     * it, so it stays null until openPlanTab runs.
     */
    private EditPlanMainFragment tab;

    private static void idle() {
        // Runs every task queued on the main looper, so that clicks, dialog dismissals and posted
        // UI updates take effect before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a category whose plans get IDs "id-index", names "name+index", type "1", check "0"
     * and one plan for each budget given; for example category("C1", "婚宴", "0", "1200", "300")
     * gives plans C1-0 "婚宴0" (1200) and C1-1 "婚宴1" (300).
     */
    private static Category category(String id, String name, String sort, String... budgets) {
        Category category = new Category();
        category.setName(name);
        category.setCategoryID(id);
        category.setType("1");
        category.setSort(sort);
        ArrayList<Plan> plans = new ArrayList<>();
        for (String budget : budgets) {
            Plan plan = new Plan();
            plan.setPlanID(id + "-" + plans.size());
            plan.setSort(String.valueOf(plans.size()));
            plan.setName(name + plans.size());
            plan.setCategoryID(id);
            plan.setType("1");
            plan.setCheck("0");
            plan.setBudget(budget);
            plans.add(plan);
        }
        category.setPlan(plans);
        return category;
    }

    private static void storeLocally(Category... categories) {
        // The varargs are copied into a new ArrayList, the list type the save helper takes.
        CweddingExtKt.saveCategroyListToDB(app(), new ArrayList<>(Arrays.asList(categories)));
    }

    private static ArrayList<Category> stored() {
        return CweddingExtKt.getCategoryListFromDb(app());
    }

    /** Loads an event as the app does, opens the main screen and taps the plan tab. */
    private void openPlanTab() {
        // The same minimal event that the loading screen receives in the app, owned by the test
        // account.
        AppInfo info = new AppInfo();
        info.setApplicationID("E2001");
        info.setAppType("mine");
        open(LoadingActivity.class, new Intent(app(), LoadingActivity.class).putExtra(LoadingActivity.BUNDLE_DATA, info));
        // MainActivity is opened from the intent the loading screen started, so it gets the same
        // extras.
        main = open(MainActivity.class, started(MainActivity.class));
        ((CplannerBottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(MainActivity.FIRST);
        idle();
        // The plan tab is a child of EditPlanRootFragment, so it is searched in that fragment's
        // child manager, not in the activity's.
        for (Fragment root : main.getSupportFragmentManager().getFragments()) {
            if (root instanceof EditPlanRootFragment) {
                for (Fragment child : root.getChildFragmentManager().getFragments()) {
                    if (child instanceof EditPlanMainFragment) tab = (EditPlanMainFragment) child;
                }
            }
        }
        assertNotNull("plan tab shown", tab);
    }

    private <V extends View> V inTab(int id) {
        // The generic return lets callers assign the view to its own type without a cast; this
        // throws if openPlanTab has not run.
        return tab.requireView().findViewById(id);
    }

    private String budgetShown() {
        return this.<TextView>inTab(R.id.tv_editplanmain_buget).getText().toString();
    }

    private static RecyclerView layOut(RecyclerView list) {
        // Width is fixed at 1080 px and height is capped at 4000 px so that longer lists lay out
        // all their rows; without the layout pass getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private View categoryRow(int position) {
        // Lays the category list out again each time, because rows created before a data change
        // may be stale.
        return layOut(inTab(R.id.rv_editplanmain)).getChildAt(position);
    }

    /** The names of the categories and plans the overview shows, as "category: plan, plan". */
    private List<String> overview() {
        // Builds one line per visible category, e.g. "婚宴: 婚宴0 婚宴1"; a category with no visible
        // plans gives "喜餅:" with no trailing space.
        List<String> shown = new ArrayList<>();
        RecyclerView list = layOut(inTab(R.id.rv_editplanmain));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Hidden rows are skipped, so categories the tab keeps but does not show, such as
            // deleted ones, leave no line.
            if (row.getVisibility() != View.VISIBLE) continue;
            StringBuilder line = new StringBuilder(((TextView) row.findViewById(R.id.tv_categorydater)).getText());
            line.append(":");
            RecyclerView nested = row.findViewById(R.id.rv_editcateogryadapter);
            if (nested.getAdapter() != null) {
                // The nested list is made visible and laid out even for a collapsed row, since
                // otherwise it would have no child views to read.
                nested.setVisibility(View.VISIBLE);
                layOut(nested);
                for (int j = 0; j < nested.getChildCount(); j++) {
                    View plan = nested.getChildAt(j);
                    // Plans that are present but hidden are left out, which is how a deleted plan
                    // drops out of the line.
                    if (plan.getVisibility() == View.VISIBLE) {
                        line.append(" ").append(((TextView) plan.findViewById(R.id.tv_editplan_title)).getText());
                    }
                }
            }
            shown.add(line.toString());
        }
        return shown;
    }

    /** Hands the result of a screen the tab started back to the tab, as the phone does. */
    private void returnToTab(Intent request, Activity screen) {
        // The screen must have finished itself; a screen still waiting on a confirmation would
        // fail here.
        assertTrue(screen.isFinishing());
        // The original request intent is passed so that Robolectric can match it to the request
        // code the tab used, and the tab's result handler runs as on a device.
        shadowOf(main).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    private static void pick(FragmentActivity screen, String item) {
        ListScrollDialogFragment picker = (ListScrollDialogFragment) dialog(screen, "QuestionTpe");
        assertNotNull("picker shown", picker);
        // Selects the given entry by its index in the picker's offered items before confirming;
        // the entry must be one of them, since indexOf returns -1 otherwise.
        picker.setSelectIndex(Arrays.asList(picker.getResult()).indexOf(item));
        picker.requireView().findViewById(R.id.btn_listscroll_dialogfragment_sure).performClick();
        idle();
    }

    private static void addText(FragmentActivity screen, String text) {
        // The text-entry dialog is shown under this tag by both the create and the category
        // screens.
        DialogFragment add = dialog(screen, "addTextDialogFragment");
        assertNotNull("text dialog shown", add);
        type(add.requireView(), R.id.et_dialogfragment_addtext_input, text);
        add.requireView().findViewById(R.id.btn_dialogfragment_addtext_sure).performClick();
        idle();
    }

    private static void confirm(FragmentActivity screen) {
        DialogFragment message = dialog(screen, "message");
        assertNotNull("confirm dialog shown", message);
        message.requireView().findViewById(R.id.tv_dialogframgnet_message_sure).performClick();
        idle();
    }

    private static void typeIn(Activity screen, int id, String text) {
        // Searches the whole window, so a field anywhere in the screen's layout can be filled.
        type(screen.getWindow().getDecorView(), id, text);
    }

    @Test
    public void theOverviewShowsCategoriesWithTheirPlansExpandsAndSumsTheBudget() {
        // Budgets "abc" and "" add nothing, so the total is 1200 + 300 + 5000 = 6500.
        storeLocally(category("C1", "婚宴", "0", "1200", "abc", "300"), category("C2", "婚紗", "1", "", "5000"));
        openPlanTab();
        assertEquals("6500", budgetShown());
        // Signed out, pull-to-refresh is disabled, as there is nothing to sync.
        assertFalse(inTab(R.id.srl_editplan).isEnabled());
        assertEquals(Arrays.asList("婚宴: 婚宴0 婚宴1 婚宴2", "婚紗: 婚紗0 婚紗1"), overview());

        View row = categoryRow(0);
        // The count shows ticked over total plans: none of the three are ticked.
        assertEquals("0/3", ((TextView) row.findViewById(R.id.tv_categorydater_count)).getText().toString());
        row.performClick();
        // Each click on a category row flips its nested plan list between shown and hidden.
        assertEquals(View.VISIBLE, row.findViewById(R.id.rv_editcateogryadapter).getVisibility());
        row.performClick();
        assertEquals(View.GONE, row.findViewById(R.id.rv_editcateogryadapter).getVisibility());
    }

    @Test
    public void signedInTheListIsUploadedOnOpenAndPullToRefreshDownloadsTheServersList() {
        String session = signIn(ACCOUNT, PASSWORD);
        storeLocally(category("C1", "婚宴", "0", "1200"));
        openPlanTab();
        SwipeRefreshLayout refresh = inTab(R.id.srl_editplan);
        assertTrue(refresh.isEnabled());
        waitFor("upload ends", () -> !refresh.isRefreshing() && !PREFS.getCurrentAccountPrimaryID(app()).isEmpty());
        String primaryID = PREFS.getCurrentAccountPrimaryID(app());
        CWeddingRepository repository = new CWeddingRepository();
        assertEquals("婚宴", repository.getPlan(session, primaryID).blockingFirst().data.get(0).getName());

        // The server list is changed directly to add a third category with budget 30000, so a pull
        // must bring it in and the total becomes 1200 + 30000 = 31200.
        ArrayList<Category> elsewhere = new ArrayList<>(Arrays.asList(category("C1", "婚宴", "0", "1200"), category("C3", "蜜月", "1", "30000")));
        repository.editPlan(session, primaryID, new Gson().toJson(elsewhere)).blockingFirst();
        // The spinner is turned on by hand because onRefresh is called directly instead of through
        // a pull gesture, and the waits below depend on it going off.
        refresh.setRefreshing(true);
        tab.onRefresh();
        waitFor("downloaded", () -> !refresh.isRefreshing());
        assertEquals(2, stored().size());
        assertEquals(Arrays.asList("婚宴: 婚宴0", "蜜月: 蜜月0"), overview());
        assertEquals("31200", budgetShown());

        // With the server stopped, a refresh must show an error, stop the spinner and keep the two
        // stored categories.
        server.stop();
        refresh.setRefreshing(true);
        tab.onRefresh();
        waitFor("error shown", () -> messageShown(main) != null);
        assertFalse(refresh.isRefreshing());
        assertEquals(2, stored().size());
    }

    @Test
    public void anEmptyListOnOpenDownloadsAndAnEmptyServerListStopsTheSpinner() {
        signIn(ACCOUNT, PASSWORD);
        // Nothing is stored locally, so opening the tab downloads instead of uploading; the
        // server's empty list leaves the store empty and the total at "0".
        openPlanTab();
        SwipeRefreshLayout refresh = inTab(R.id.srl_editplan);
        waitFor("download ends", () -> !refresh.isRefreshing());
        assertTrue(stored().isEmpty());
        assertEquals("0", budgetShown());
    }

    @Test
    public void aTickIsSavedLocallyAndUploadedWhenSignedIn() {
        String session = signIn(ACCOUNT, PASSWORD);
        storeLocally(category("C1", "婚宴", "0", "1200", "300"));
        openPlanTab();
        SwipeRefreshLayout refresh = inTab(R.id.srl_editplan);
        waitFor("upload ends", () -> !refresh.isRefreshing());
        View row = categoryRow(0);
        row.performClick();
        RecyclerView nested = layOut(row.findViewById(R.id.rv_editcateogryadapter));
        // Ticks the second plan; the count becomes 1/2 and the change is saved locally at once.
        nested.getChildAt(1).findViewById(R.id.ctv_planadater).performClick();
        idle();
        assertEquals("1", stored().get(0).getPlan().get(1).getCheck());
        assertEquals("1/2", ((TextView) row.findViewById(R.id.tv_categorydater_count)).getText().toString());
        String primaryID = PREFS.getCurrentAccountPrimaryID(app());
        // The upload runs in the background, so the server list is polled until the second plan
        // shows check "1".
        waitFor("tick uploaded", () -> "1".equals(new CWeddingRepository().getPlan(session, primaryID).blockingFirst()
                .data.get(0).getPlan().get(1).getCheck()));
    }

    @Test
    public void aNewPlanWithANewCategoryAndEveryRowShowsInTheOverview() {
        storeLocally(category("C1", "婚宴", "0", "1200"));
        openPlanTab();
        inTab(R.id.fab_editplanmain).performClick();
        Intent request = started(CreatePlanActivity.class);
        CreatePlanActivity create = open(CreatePlanActivity.class, request);

        typeIn(create, R.id.et_createplan_name, "訂喜餅");
        // Choosing the picker's "add" entry opens the text dialog, whose text becomes a new
        // category for the plan.
        click(create, R.id.et_createplan_category);
        pick(create, create.getString(R.string.editcategoryactivity_add));
        addText(create, "喜餅");
        assertEquals("喜餅", ((TextView) create.findViewById(R.id.et_createplan_category)).getText().toString());

        // Each press of the add icon offers the extra rows not yet shown; the budget, cost,
        // completion date and address rows are added in turn.
        click(create, R.id.iv_createplan_add);
        pick(create, create.getString(R.string.createplanactivity_budget_item));
        typeIn(create, R.id.et_createplan_budget, "8000");
        click(create, R.id.iv_createplan_add);
        pick(create, create.getString(R.string.createplanactivity_cost_item));
        typeIn(create, R.id.et_createplan_cost, "7600");
        click(create, R.id.iv_createplan_add);
        pick(create, create.getString(R.string.createplanactivity_complete_item));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so the 4 passed here is stored as month 05, as the
        // assertion below expects.
        date.updateDate(2027, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        click(create, R.id.iv_createplan_add);
        pick(create, create.getString(R.string.createplanactivity_address_item));
        // With all four extra rows shown, the add icon is hidden.
        assertEquals(View.GONE, create.findViewById(R.id.iv_createplan_add).getVisibility());
        click(create, R.id.et_createplan_address);
        Intent search = shadowOf(app()).getNextStartedActivity();
        // The address field opens the place search screen; it is built from the captured intent,
        // and its form is filled through the first three children of its content view: two text
        // fields and a submit button.
        AutocompleteActivity places = Robolectric.buildActivity(AutocompleteActivity.class, search).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("晶華酒店");
        ((EditText) form.getChildAt(1)).setText("台北市中山北路二段39巷3號");
        form.getChildAt(2).performClick();
        // The search result goes to the create screen, not the tab, because that screen is the one
        // that started the search.
        shadowOf(create).receiveResult(search, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        idle();
        typeIn(create, R.id.et_createplan_remark, "選三種口味");
        click(create, R.id.tv_createplan_save);
        returnToTab(request, create);

        assertEquals(Arrays.asList("婚宴: 婚宴0", "喜餅: 訂喜餅"), overview());
        // Only the budget counts towards the total, not the cost: 1200 + 8000 = 9200.
        assertEquals("9200", budgetShown());
        Plan saved = stored().get(1).getPlan().get(0);
        assertEquals("7600", saved.getCost());
        assertEquals("2027-05-20", saved.getDate());
        // The place name and its address are joined by a newline in the saved plan.
        assertEquals("晶華酒店\n台北市中山北路二段39巷3號", saved.getAddress());
        assertEquals("選三種口味", saved.getNote());
    }

    @Test
    public void aRowHiddenBeforeSavingANewPlanIsNotSaved() {
        storeLocally(category("C1", "婚宴", "0"));
        openPlanTab();
        inTab(R.id.fab_editplanmain).performClick();
        Intent request = started(CreatePlanActivity.class);
        CreatePlanActivity create = open(CreatePlanActivity.class, request);
        typeIn(create, R.id.et_createplan_name, "試菜");
        click(create, R.id.iv_createplan_add);
        pick(create, create.getString(R.string.createplanactivity_budget_item));
        typeIn(create, R.id.et_createplan_budget, "3000");
        // Clicking the budget row's label removes the row again, so the 3000 typed into it is not
        // saved and the total stays "0".
        click(create, R.id.tv_createplan_budget);
        click(create, R.id.tv_createplan_save);
        returnToTab(request, create);
        // No category was chosen, and the plan is expected under the only existing category.
        assertEquals(Arrays.asList("婚宴: 試菜"), overview());
        assertEquals("0", budgetShown());
    }

    @Test
    public void editingAPlanClearsTheRemovedRowAndDeletingItAfterConfirmingHidesIt() {
        storeLocally(category("C1", "婚宴", "0", "1200", "300"));
        openPlanTab();

        View row = categoryRow(0);
        row.performClick();
        layOut(row.findViewById(R.id.rv_editcateogryadapter)).getChildAt(0).performClick();
        Intent request = started(EditPlanActivity.class);
        EditPlanActivity edit = open(EditPlanActivity.class, request);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ll_editplan_budget).getVisibility());
        typeIn(edit, R.id.et_editplan_name, "訂婚宴");
        // Clicking the budget label removes the budget row; saving then stores an empty budget, so
        // the total drops from 1500 to 300.
        click(edit, R.id.tv_editplan_budget);
        click(edit, R.id.tv_editplan_save);
        returnToTab(request, edit);
        assertEquals(Arrays.asList("婚宴: 訂婚宴 婚宴1"), overview());
        assertEquals("300", budgetShown());
        assertEquals("", stored().get(0).getPlan().get(0).getBudget());

        row = categoryRow(0);
        row.performClick();
        layOut(row.findViewById(R.id.rv_editcateogryadapter)).getChildAt(1).performClick();
        request = started(EditPlanActivity.class);
        edit = open(EditPlanActivity.class, request);
        click(edit, R.id.iv_editplan_delete);
        // Delete asks first; the screen stays open until the message dialog is confirmed.
        assertFalse(edit.isFinishing());
        confirm(edit);
        returnToTab(request, edit);
        assertEquals(Arrays.asList("婚宴: 訂婚宴"), overview());
        assertEquals("0", budgetShown());
        // The deleted plan stays stored with type "2"; the overview hides it, and it no longer
        // counts towards the total or the tick count.
        assertEquals("2", stored().get(0).getPlan().get(1).getType());
        assertEquals("0/1", ((TextView) categoryRow(0).findViewById(R.id.tv_categorydater_count)).getText().toString());
    }

    @Test
    public void pickedSamplePlansLandInTheListFromTheCreateScreen() {
        open(SplashActivity.class);
        // The sample plans are fetched through the splash screen first, so the sample screen has
        // rows to offer.
        waitFor("sample plans stored", () -> db().getExtadDao().getOfficalPlan("OfficalPlan") != null);
        started(PickPlanActivity.class);
        storeLocally(category("C1", "自己的", "0", "100"));
        openPlanTab();
        inTab(R.id.fab_editplanmain).performClick();
        Intent request = started(CreatePlanActivity.class);
        CreatePlanActivity create = open(CreatePlanActivity.class, request);
        click(create, R.id.btn_createplan_addition);
        Intent samplesRequest = started(AddSamplePlanActivity.class);
        AddSamplePlanActivity samples = open(AddSamplePlanActivity.class, samplesRequest);
        int offered = samples.getAdapter().getItemCount();
        assertTrue(offered > 0);
        click(samples, R.id.btn_all);
        click(samples, R.id.btn_next);
        assertTrue(samples.isFinishing());
        // The samples' result is delivered to the create screen, which started that screen, before
        // the create screen returns to the tab.
        shadowOf(create).receiveResult(samplesRequest, shadowOf(samples).getResultCode(), shadowOf(samples).getResultIntent());
        idle();
        returnToTab(request, create);
        // Taking all samples adds one stored category for each offered row, next to the own
        // category, which stays first.
        assertEquals(1 + offered, stored().size());
        assertEquals(1 + offered, this.<RecyclerView>inTab(R.id.rv_editplanmain).getAdapter().getItemCount());
        assertEquals("自己的: 自己的0", overview().get(0));
    }

    @Test
    public void editedCategoriesAreSavedUploadedAndShownInTheirNewOrder() {
        String session = signIn(ACCOUNT, PASSWORD);
        storeLocally(category("C1", "婚宴", "0", "1000"), category("C2", "婚紗", "1", "2000"), category("C3", "蜜月", "2", "3000"));
        openPlanTab();
        SwipeRefreshLayout refresh = inTab(R.id.srl_editplan);
        waitFor("upload ends", () -> !refresh.isRefreshing());

        inTab(R.id.iv_edttcategory).performClick();
        Intent request = started(EditCategoryActivity.class);
        EditCategoryActivity edit = open(EditCategoryActivity.class, request);
        RecyclerView rows = layOut(edit.findViewById(R.id.rv_editcategroy));
        EditText name = rows.getChildAt(0).findViewById(R.id.et_editcategory_name);
        // The name field's inner height, after padding, must fit at least one line of text at its
        // text size.
        assertTrue(name.getHeight() - name.getPaddingTop() - name.getPaddingBottom() >= name.getTextSize());
        name.setText("喜宴");
        // After the delete, position 1 holds the third category, so moving it to 0 gives the order
        // asserted below.
        rows.getChildAt(1).findViewById(R.id.iv_editcategory_delete).performClick();
        idle();
        edit.getEditCategoryAdapter().onRowMoved(1, 0);
        click(edit, R.id.fab_editcategotry);
        addText(edit, "喜餅");
        click(edit, R.id.fab_editcategotry);
        addText(edit, "不要了");
        // Positions 0 to 3 now hold the moved, the renamed and the two added categories; the last
        // added one is deleted again and must never be stored.
        layOut(edit.findViewById(R.id.rv_editcategroy)).getChildAt(3).findViewById(R.id.iv_editcategory_delete).performClick();
        idle();
        click(edit, R.id.tv_editcategory_save);
        assertFalse(edit.isFinishing());
        confirm(edit);
        // Saving uploads the categories when signed in, and the screen finishes only after that
        // ends, so the test waits for it.
        waitFor("category upload ends", edit::isFinishing);
        returnToTab(request, edit);

        assertEquals(Arrays.asList("蜜月: 蜜月0", "喜宴: 婚宴0", "喜餅:"), overview());
        // The deleted category's 2000 is left out: 3000 + 1000 = 4000.
        assertEquals("4000", budgetShown());
        ArrayList<Category> saved = stored();
        assertEquals(4, saved.size());
        // Four categories are stored: the three shown and the deleted C2 kept with type "2"; every
        // other category must not have that type.
        for (Category c : saved) assertEquals(c.getName(), "C2".equals(c.getCategoryID()), "2".equals(c.getType()));
        List<Category> onServer = new CWeddingRepository().getPlan(session, PREFS.getCurrentAccountPrimaryID(app())).blockingFirst().data;
        assertEquals("蜜月", onServer.get(0).getName());
        assertEquals(4, onServer.size());
    }

    @Test
    public void leavingChangedScreensAsksFirst() {
        storeLocally(category("C1", "婚宴", "0", "1200"));
        openPlanTab();
        View row = categoryRow(0);
        row.performClick();
        layOut(row.findViewById(R.id.rv_editcateogryadapter)).getChildAt(0).performClick();
        EditPlanActivity unchanged = open(EditPlanActivity.class, started(EditPlanActivity.class));
        // A plan left without edits closes on back without a dialog.
        unchanged.onBackPressed();
        idle();
        assertTrue("a plan with a stored budget, left without edits, closes without asking", unchanged.isFinishing());

        inTab(R.id.iv_edttcategory).performClick();
        EditCategoryActivity categories = open(EditCategoryActivity.class, started(EditCategoryActivity.class));
        layOut(categories.findViewById(R.id.rv_editcategroy)).getChildAt(0).findViewById(R.id.iv_editcategory_delete).performClick();
        idle();
        categories.onBackPressed();
        idle();
        // A pending category delete makes back ask first; confirming closes the screen without
        // saving, so the store keeps C1 with type "1".
        assertFalse(categories.isFinishing());
        confirm(categories);
        assertTrue(categories.isFinishing());
        assertEquals(1, stored().size());
        assertEquals("1", stored().get(0).getType());
    }

    @Test
    public void signingInFromTheTabTurnsOnSyncAndUploadsTheList() {
        storeLocally(category("C1", "婚宴", "0", "1200"));
        openPlanTab();
        assertEquals(View.VISIBLE, inTab(R.id.tv_editplanmain_login).getVisibility());
        inTab(R.id.tv_editplanmain_login).performClick();
        idle();
        // The login dialog opened from the tab lives in the tab's child fragment manager, so it is
        // looked up there rather than through the activity helper.
        DialogFragment login = (DialogFragment) tab.getChildFragmentManager().findFragmentByTag("login");
        assertNotNull("login dialog shown", login);
        View view = login.requireView();
        type(view, R.id.et_logindialogfragment_mail, ACCOUNT);
        type(view, R.id.et_logindialogfragment_pwd, PASSWORD);
        view.findViewById(R.id.btn_logindialogfragment_login).performClick();
        SwipeRefreshLayout refresh = inTab(R.id.srl_editplan);
        // Sign-in from the tab must enable refresh and upload the local list; the primary ID has
        // to be stored before the server can be queried.
        waitFor("signed in and uploaded", () -> PREFS.isLogin(app()) && refresh.isEnabled() && !refresh.isRefreshing()
                && !PREFS.getCurrentAccountPrimaryID(app()).isEmpty());
        assertEquals(View.GONE, inTab(R.id.tv_editplanmain_login).getVisibility());
        assertEquals("婚宴", new CWeddingRepository().getPlan(PREFS.getSessionID(app()), PREFS.getCurrentAccountPrimaryID(app()))
                .blockingFirst().data.get(0).getName());
    }

    @Test
    public void offlineSavedCategoriesStillReturnToTheTab() {
        signIn(ACCOUNT, PASSWORD);
        storeLocally(category("C1", "婚宴", "0", "1200"));
        openPlanTab();
        SwipeRefreshLayout refresh = inTab(R.id.srl_editplan);
        waitFor("upload ends", () -> !refresh.isRefreshing());
        // The network is cut after the initial upload, so saving categories cannot reach the
        // server, yet the screen must still finish and its result must reach the tab.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        inTab(R.id.iv_edttcategory).performClick();
        Intent request = started(EditCategoryActivity.class);
        EditCategoryActivity edit = open(EditCategoryActivity.class, request);
        click(edit, R.id.fab_editcategotry);
        addText(edit, "喜餅");
        click(edit, R.id.tv_editcategory_save);
        confirm(edit);
        returnToTab(request, edit);
        assertEquals(Arrays.asList("婚宴: 婚宴0", "喜餅:"), overview());
    }
}
