/*
 * Robolectric tests that drive the information tab of MainActivity from sign-in onward. Each test
 * signs in, opens LoadingActivity with an AppInfo for event E2001, opens the MainActivity it
 * started and clicks the tab's bottom-bar item. The screens are then checked against the local
 * database through db() and against what CWeddingRepository reads back from the server. Screens
 * started for a result are taken from Robolectric's queues by request and answered through answer;
 * picked pictures come from GalleryProvider, which phone() registers. Lists are laid out at a
 * fixed size before rows are clicked, and idle() drains the main looper after each action so
 * posted work has run before the assertions.
 */
package com.wellano.cplanner.main.content.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.wellano.apilibrary.cwedding.entity.AppInfo;
import com.wellano.apilibrary.cwedding.entity.Information;
import com.wellano.apilibrary.cwedding.entity.News;
import com.wellano.apilibrary.cwedding.repository.CWeddingRepository;
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference;
import com.wellano.cplanner.main.begin.JobTestSupport;
import com.wellano.cplanner.main.begin.ui.activity.LoadingActivity;
import com.wellano.cplanner.main.content.MainActivity;
import com.wellano.cplanner.main.content.information.ui.activity.EditNewsActivity;
import com.wellano.cplanner.main.content.information.ui.fragment.InformationSettingFragment;
import com.wellano.tools.crop.CropImageActivity;
import com.wellano.tools.media.image.ImageGalleryActivity;
import java.io.File;
import java.io.IOException;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import pro.wellano.cplanner.R;

/** Issue 10: the information tab of MainActivity (menu, event info, pictures, address, share, news). */
@RunWith(RobolectricTestRunner.class)
public class InformationJobsTest extends JobTestSupport {

    /**
     * Shortcut to the Kotlin companion that reads and writes the stored session ID. The server
     * helpers use it, and the expiry checks overwrite it.
     */
    private static final CweddingSharePreference.Companion PREFS = CweddingSharePreference.Companion;

    /**
     * Folder for gallery pictures, set fresh for each test in phone().
     */
    private File pictures;

    @Before
    public void phone() {
        // Registers the provider under "media", the authority of the URIs addPicture returns, so
        // the app's resolver reaches it.
        Robolectric.setupContentProvider(GalleryProvider.class, "media");
        // Granted before any screen opens, so the picture, crop and camera flows run without a
        // permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        pictures = new File(app().getCacheDir(), "DCIM");
    }

    private static void idle() {
        // Runs every main-looper task that is already due, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in, loads E2001 as LoadingActivity does and opens the information tab. */
    private static MainActivity infoTab(String account, String password) {
        signIn(account, password);
        AppInfo info = new AppInfo();
        // E2001 is also the event that onServer and newsOnServer read, so the screen and the
        // server checks look at the same event.
        info.setApplicationID("E2001");
        info.setAppType("mine");
        open(LoadingActivity.class, new Intent(app(), LoadingActivity.class).putExtra(LoadingActivity.BUNDLE_DATA, info));
        // Clicks the SECOND child of the bottom bar, which is the information tab; idle() then
        // lets the tab's fragments attach.
        MainActivity main = open(MainActivity.class, started(MainActivity.class));
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(MainActivity.SECOND).performClick();
        idle();
        return main;
    }

    private static MainActivity owner() {
        return infoTab("amy@cplanner.test", "wedding520");
    }

    private static RecyclerView layOut(RecyclerView list) {
        // The width is exact at 1080 px and the height is at most 4000 px. Until layout runs, the
        // RecyclerView has no child views, so getChildAt would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private static RecyclerView list(Activity activity, int id) {
        return layOut(activity.findViewById(id));
    }

    private static void tile(MainActivity main, int index) {
        // index is the child position in the laid-out list. The tests use 0 for the event-info
        // tile and 1 for the news tile.
        list(main, R.id.rv_information_main).getChildAt(index).performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void sure(MainActivity main) {
        // Presses the confirm button of the dialog tagged "message". Saves and deletes wait on
        // this button.
        dialog(main, "message").requireView().findViewById(R.id.tv_dialogframgnet_message_sure).performClick();
        idle();
    }

    private static <T extends Fragment> T shown(MainActivity main, Class<T> cls) {
        // The information screens are child fragments of InformationRootFragment. A missing match
        // ends the test with an AssertionError naming the class.
        Fragment root = main.getSupportFragmentManager().findFragmentByTag(InformationRootFragment.class.getName());
        for (Fragment f : root.getChildFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    /** The screen the activity (or one of its fragments) started for a result. */
    private static Intent request(Activity host) {
        // A one-element array lets the lambda store the entry it found.
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // Drains the host's result requests. Entries with a negative request code are passed over,
        // so only a real for-result start ends the wait.
        waitFor("a screen started for a result", () -> {
            while ((next[0] = shadowOf(host).getNextStartedActivityForResult()) != null) if (next[0].requestCode >= 0) return true;
            return false;
        });
        // Empties the application's started-activity queue, so a later getNextStartedActivity call
        // sees only screens started after this point.
        while (shadowOf(app()).getNextStartedActivity() != null) {
        }
        // The same Intent object is later passed to answer, which matches it to this pending
        // request.
        return next[0].intent;
    }

    private static void answer(Activity host, Intent request, int resultCode, Intent data) {
        // receiveResult matches request to the pending start and calls the host's onActivityResult
        // with resultCode and data.
        shadowOf(host).receiveResult(request, resultCode, data);
        idle();
    }

    private static SwipeRefreshLayout openInfo(MainActivity main) {
        tile(main, 0);
        SwipeRefreshLayout refresh = main.findViewById(R.id.srl_information_setting);
        // The info screen loads on opening, and the fields are only checked once its spinner has
        // stopped.
        waitFor("event info loaded", () -> !refresh.isRefreshing());
        return refresh;
    }

    /**
     * Reads event E2001 with the current session and passes null for every other argument.
     * blockingFirst waits for the first emission.
     */
    private static Information onServer() {
        return new CWeddingRepository().getDetailInformation("E2001", PREFS.getSessionID(app()), null, null, null, null, null)
                .blockingFirst().information;
    }

    private static List<News> newsOnServer() {
        return new CWeddingRepository().getDetailNews("E2001", PREFS.getSessionID(app()), null, null, null, null, null).blockingFirst().news;
    }

    @Test
    public void aGuestOfTheEventGetsNoTiles() {
        MainActivity main = infoTab("ben@cplanner.test", "guest1234");
        // A guest account gets an empty tile list, compared with two tiles for the owner below.
        assertEquals(0, list(main, R.id.rv_information_main).getAdapter().getItemCount());
    }

    @Test
    public void eventInfoShowsTheStoredEventSharesItsLinkAndRefreshesFromTheServer() {
        MainActivity main = owner();
        // The owner sees two tiles: event info at position 0 and news at position 1.
        assertEquals(2, list(main, R.id.rv_information_main).getAdapter().getItemCount());
        SwipeRefreshLayout refresh = openInfo(main);
        assertEquals("美美與阿哲的婚禮", text(main, R.id.et_informationsetting_name));
        assertEquals("2025-05-20 18:00:00", text(main, R.id.tv_informationsetting_time));
        assertEquals("台北晶華酒店 三樓宴會廳", text(main, R.id.et_informationsetting_place));
        assertEquals("台北市中山區中山北路二段39巷3號", text(main, R.id.et_informationsetting_address));
        assertEquals("http://share.example/AMY520", text(main, R.id.tv_information_qrocde_share));
        // The code image is stored locally as a URL on the local test server.
        assertTrue(db().getInformationDao().getInformation("E2001").getCodeImg().startsWith("http://127.0.0.1"));

        click(main, R.id.ll_information_qrocde_share);
        // The share is a plain startActivity, so it is read from the application's queue and not
        // through request.
        Intent share = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://share.example/AMY520", share.getStringExtra(Intent.EXTRA_TEXT));

        // The title is changed on the server outside the app, so only a refresh can bring it onto
        // the screen.
        Information elsewhere = onServer();
        elsewhere.setTitle("改過的標題");
        new CWeddingRepository().manageApplication(PREFS.getSessionID(app()), elsewhere).blockingFirst();
        InformationSettingFragment screen = shown(main, InformationSettingFragment.class);
        // onRefresh is called directly, which does not start the spinner itself. Without setting
        // it first, the wait below would pass at once.
        refresh.setRefreshing(true);
        screen.onRefresh();
        waitFor("refreshed", () -> !refresh.isRefreshing());
        assertEquals("改過的標題", text(main, R.id.et_informationsetting_name));

        // With the server down, the refresh must still clear the spinner and show a message.
        server.stop();
        refresh.setRefreshing(true);
        screen.onRefresh();
        waitFor("spinner stops when the server is away", () -> !refresh.isRefreshing());
        // Only checks that some message is shown; its wording is not checked.
        assertNotNull(messageShown(main));
    }

    @Test
    public void editedTitleAndAPlaceFromPlacesAreSavedAfterConfirmation() {
        MainActivity main = owner();
        SwipeRefreshLayout refresh = openInfo(main);
        // The title is typed now and only checked on the server after the save. Tapping the
        // address field starts the places search for a result.
        type(main.getWindow().getDecorView(), R.id.et_informationsetting_name, "阿哲與美美的喜宴");
        click(main, R.id.et_informationsetting_address);
        Intent search = request(main);
        AutocompleteActivity places = open(AutocompleteActivity.class, search);
        // The autocomplete screen's first content child holds the place field at index 0, the
        // address field at index 1 and the button at index 2.
        ViewGroup form = (ViewGroup) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        ((TextView) form.getChildAt(0)).setText("君悅酒店");
        ((TextView) form.getChildAt(1)).setText("台北市信義區松壽路2號");
        form.getChildAt(2).performClick();
        // Passes back exactly the result code and intent that the places screen set.
        answer(main, search, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        assertEquals("君悅酒店", text(main, R.id.et_informationsetting_place));
        assertEquals("台北市信義區松壽路2號", text(main, R.id.et_informationsetting_address));

        click(main, R.id.tv_information_setting_save);
        // Before the dialog is confirmed, the server still has the old title, so the save waits
        // for confirmation.
        assertEquals("美美與阿哲的婚禮", onServer().getTitle());
        sure(main);
        // The title reaching the local database shows that the save and the reload are both done.
        // The spinner wait then makes sure no load is still running.
        waitFor("saved and reloaded", () -> "阿哲與美美的喜宴".equals(db().getInformationDao().getInformation("E2001").getTitle()));
        waitFor("spinner stops", () -> !refresh.isRefreshing());
        Information saved = onServer();
        assertEquals("阿哲與美美的喜宴", saved.getTitle());
        assertEquals("君悅酒店", saved.getLocation());
        assertEquals("台北市信義區松壽路2號", saved.getAddress());

        // With a session ID the server does not accept, the confirmed save is refused and a
        // message containing the expected text is shown.
        PREFS.setSessionID(app(), "expired");
        click(main, R.id.tv_information_setting_save);
        sure(main);
        waitFor("refused", () -> messageShown(main) != null && messageShown(main).contains("登入已過期"));
    }

    /** Picks a picture for the image view, crops it in CropImageActivity and hands the crop back. */
    private Bitmap pickAndCrop(MainActivity main, int imageView, int ratioX, int ratioY) throws IOException {
        // The image view starts an ACTION_PICK for a result. A 900×600 picture answers it, and the
        // app then starts CropImageActivity with the ratio passed in.
        click(main, imageView);
        Intent pick = request(main);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        answer(main, pick, Activity.RESULT_OK, new Intent().setData(GalleryProvider.addPicture(pictures, 900, 600)));
        Intent crop = request(main);
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(ratioX, crop.getIntExtra(CropImageActivity.ASPECT_RATIO_X, 0));
        assertEquals(ratioY, crop.getIntExtra(CropImageActivity.ASPECT_RATIO_Y, 0));
        CropImageActivity cropper = open(CropImageActivity.class, crop);
        CropImageView frame = cropper.findViewById(R.id.civ_cropimage);
        waitFor("picture in the crop frame", () -> frame.getCroppedImage() != null);
        Bitmap framed = frame.getCroppedImage();
        // The crop frame must match the requested ratio within 0.02. For 2:1, the width divided by
        // the height must fall between 1.98 and 2.02.
        assertEquals((float) ratioX / ratioY, (float) framed.getWidth() / framed.getHeight(), 0.02f);
        // The rotation is done after the frame size is captured, so framed is the crop before
        // rotation.
        click(cropper, R.id.btn_cropimage_rotate);
        click(cropper, R.id.btn_cropimage_suceess);
        // Reading the result code before answering proves the crop screen set RESULT_OK itself.
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        answer(main, crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        return framed;
    }

    @Test
    public void croppedCoverAndBackgroundAreSentWithTheSaveAndCanBeRemoved() throws IOException {
        MainActivity main = owner();
        SwipeRefreshLayout refresh = openInfo(main);
        // The cover is cropped 1:1 and the long cover 2:1, and each shows its delete icon once it
        // is set.
        pickAndCrop(main, R.id.iv_informationsetting_cover, 1, 1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_informationsetting_cover_delete).getVisibility());
        pickAndCrop(main, R.id.iv_informationsetting_longcover, 2, 1);
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_informationsetting_longcover_delete).getVisibility());
        click(main, R.id.tv_information_setting_save);
        sure(main);
        // Both calls read the server again on every check, until the logo and background URLs are
        // set.
        waitFor("both pictures stored", () -> onServer().getLogo() != null && onServer().getBackgroundImageUrl() != null);
        // The logo in the local database and a stopped spinner together show that the post-save
        // reload has finished.
        waitFor("reloaded", () -> db().getInformationDao().getInformation("E2001").getLogo() != null && !refresh.isRefreshing());

        // Tapping both delete icons and saving again clears both fields on the server.
        click(main, R.id.iv_informationsetting_cover_delete);
        click(main, R.id.iv_informationsetting_longcover_delete);
        click(main, R.id.tv_information_setting_save);
        sure(main);
        waitFor("both pictures removed", () -> onServer().getLogo() == null && onServer().getBackgroundImageUrl() == null);
    }

    @Test
    public void theNewsListHidesShowsAndDeletesUntilItIsEmpty() {
        MainActivity main = owner();
        tile(main, 1);
        RecyclerView news = list(main, R.id.rv_news_main);
        assertEquals(2, news.getAdapter().getItemCount());
        // Server news item 1 starts with show "0". Its open icon should switch it to "1".
        assertEquals("0", newsOnServer().get(1).getShow());

        // layOut runs again before each row lookup, because a reload can rebind the list's
        // children.
        layOut(news).getChildAt(1).findViewById(R.id.iv_news_adapter_open).performClick();
        idle();
        waitFor("shown to guests", () -> "1".equals(newsOnServer().get(1).getShow()));
        // The news ID is taken once the server has the new value, so the local check below can
        // find the same item after the reload.
        String shown = newsOnServer().get(1).getNewsID();
        // A delete started before this reload is stored would race it.
        waitFor("list reloaded", () -> db().getNewsDao().getNewsListWithPermission("E2001").stream().anyMatch(n -> shown.equals(n.getNewsID()) && "1".equals(n.getShow())));

        // Always deletes the top row. Counting left from 1 down to 0, each pass waits for the
        // adapter count to equal left and for the news spinner to stop.
        for (int left = 1; left >= 0; left--) {
            layOut(news).getChildAt(0).findViewById(R.id.iv_news_adapter_delete).performClick();
            idle();
            sure(main);
            // An effectively final copy of left for the lambda.
            int count = left;
            waitFor("deleted", () -> news.getAdapter().getItemCount() == count && !((SwipeRefreshLayout) main.findViewById(R.id.srl_news_main)).isRefreshing());
        }
        assertEquals(0, newsOnServer().size());
        assertEquals(0, db().getNewsDao().getNewsListWithPermission("E2001").size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewItemStartsVisibleAndIsSavedWithAGalleryPhoto() throws IOException {
        MainActivity main = owner();
        tile(main, 1);
        click(main, R.id.fab_addnews);
        Intent create = request(main);
        EditNewsActivity edit = open(EditNewsActivity.class, create);
        // A new item opens with its visibility field already set to the visible text.
        assertEquals(edit.getString(R.string.newseditframgent_visible), text(edit, R.id.et_editnewsa_isdisplay));
        // Both the album and camera buttons must have a laid-out width, before a picture is added
        // and again after.
        assertTrue(edit.findViewById(R.id.ll_editnewsa_album).getWidth() > 0 && edit.findViewById(R.id.ll_editnewsa_camera).getWidth() > 0);
        type(edit.getWindow().getDecorView(), R.id.et_editnewsa_maintitle, "婚禮當天交通");
        type(edit.getWindow().getDecorView(), R.id.et_editnewsa_content, "捷運中山站步行五分鐘");
        click(edit, R.id.ll_editnewsa_album);
        Intent pick = request(edit);
        // The damaged picture must leave the image area invisible. The same pick request is then
        // answered again with a valid picture.
        answer(edit, pick, Activity.RESULT_OK, new Intent().setData(GalleryProvider.addDamagedPicture(pictures)));
        assertEquals(View.INVISIBLE, edit.findViewById(R.id.rl_editnewsa_image).getVisibility());
        answer(edit, pick, Activity.RESULT_OK, new Intent().setData(GalleryProvider.addPicture(pictures, 800, 800)));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.rl_editnewsa_image).getVisibility());
        idle();
        assertTrue(edit.findViewById(R.id.ll_editnewsa_album).getWidth() > 0 && edit.findViewById(R.id.ll_editnewsa_camera).getWidth() > 0);
        click(edit, R.id.tv_editnewsa_save);
        waitFor("saved", edit::isFinishing);
        // The editor's result code is passed back with no data, and the main screen then reloads
        // the news list.
        answer(main, create, shadowOf(edit).getResultCode(), null);

        RecyclerView news = list(main, R.id.rv_news_main);
        waitFor("listed", () -> news.getAdapter().getItemCount() == 3);
        // The new item is third on the server, after the two that were there at the start.
        News added = newsOnServer().get(2);
        assertEquals("婚禮當天交通", added.getMainTitle());
        assertTrue(added.getImgUrl().startsWith("http://127.0.0.1"));
        layOut(news).getChildAt(2).findViewById(R.id.iv_news_adapter_image).performClick();
        // Tapping the item's picture opens ImageGalleryActivity with the item's image URL.
        assertEquals(added.getImgUrl(), started(ImageGalleryActivity.class).getStringExtra(ImageGalleryActivity.BUNDLE_URL));
    }

    @Test
    public void anItemTakesACameraPhotoLosesItAndAFailedSaveIsShown() throws IOException {
        // Registers an activity with an intent filter for ACTION_IMAGE_CAPTURE in the default
        // category, so the capture intent resolves to a camera app.
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(camera, capture);
        MainActivity main = owner();
        tile(main, 1);
        // Tapping the first news row opens EditNewsActivity for a result. The same intent is
        // reused at the end of the test.
        layOut(main.findViewById(R.id.rv_news_main)).getChildAt(0).performClick();
        idle();
        Intent open = request(main);
        EditNewsActivity edit = open(EditNewsActivity.class, open);
        click(edit, R.id.ll_editnewsa_camera);
        Intent shot = request(edit);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI must use the app's own authority string, so the camera writes into a file
        // the app controls.
        assertEquals(edit.getString(R.string.authority), output.getAuthority());
        // Writes a 640×480 JPEG into the editor's image file, as the camera would, and then
        // answers RESULT_OK with no data.
        ImageIO.write(new java.awt.image.BufferedImage(640, 480, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", edit.getImageFile());
        answer(edit, shot, Activity.RESULT_OK, null);
        click(edit, R.id.tv_editnewsa_save);
        waitFor("saved", edit::isFinishing);
        waitFor("photo stored", () -> !newsOnServer().get(0).getImgUrl().isEmpty());

        // Reopens the editor with the server's fresh copy of the item under "news", so it starts
        // with the stored photo.
        edit = open(EditNewsActivity.class, open.putExtra("news", newsOnServer().get(0)));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.rl_editnewsa_image).getVisibility());
        click(edit, R.id.iv_editnewsa_image_remove);
        // The first save after removing the photo runs with a session the server refuses. After
        // signing in again, the same save removes the photo and leaves the title unchanged.
        PREFS.setSessionID(app(), "expired");
        click(edit, R.id.tv_editnewsa_save);
        // An effectively final copy of edit for the lambda.
        EditNewsActivity refused = edit;
        waitFor("refused", () -> messageShown(refused) != null && messageShown(refused).contains("登入已過期"));
        signIn("amy@cplanner.test", "wedding520");
        click(edit, R.id.tv_editnewsa_save);
        waitFor("photo removed", () -> newsOnServer().get(0).getImgUrl().isEmpty());
        assertEquals("喜帖寄出了", newsOnServer().get(0).getMainTitle());
    }
}
