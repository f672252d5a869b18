/*
 * Robolectric tests for the live-event tab of MainActivity and for the sticker gallery, picture
 * viewer and video player. Most tests first call withLiveData, which rewrites the server's event
 * data with extra stickers, scene photos and two media messages and restarts StubServer on it.
 * openLiveTab then signs in, runs LoadingActivity, opens MainActivity on the FOURTH bottom-bar
 * item and returns the LiveEventMainFragment, and page selects one of its three tabs. Results are
 * checked on screen, in the local database through db(), and on the server through
 * CWeddingRepository calls that reuse the session saved by openLiveTab. The touch helpers build
 * MotionEvents and advance the main looper's clock, so pager scrolls and the double-tap wait can
 * finish.
 */
package com.wellano.cplanner.main.content.liveEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wellano.apilibrary.cwedding.entity.AppInfo;
import com.wellano.apilibrary.cwedding.entity.Message;
import com.wellano.apilibrary.cwedding.entity.Photosticker;
import com.wellano.apilibrary.cwedding.entity.ScenePhoto;
import com.wellano.apilibrary.cwedding.repository.CWeddingRepository;
import com.wellano.cplanner.main.begin.JobTestSupport;
import com.wellano.cplanner.main.begin.ui.activity.LoadingActivity;
import com.wellano.cplanner.main.content.MainActivity;
import com.wellano.cplanner.main.content.liveEvent.ui.activity.PhotoStickerGalleryActivity;
import com.wellano.cplanner.main.content.liveEvent.ui.dailogfragment.QRcodeDialogFragment;
import com.wellano.cplanner.main.content.liveEvent.ui.fragment.LiveEventMainFragment;
import com.wellano.cplanner.main.content.liveEvent.ui.fragment.LivePhotoStickerFragment;
import com.wellano.cplanner.main.content.liveEvent.ui.fragment.LiveSceneFragment;
import com.wellano.cplanner.main.content.liveEvent.ui.fragment.MessageContentFragment;
import com.wellano.cplanner.main.content.liveEvent.ui.fragment.MessageMainFragment;
import com.wellano.tools.bottombar.CplannerBottomBar;
import com.wellano.tools.media.image.ImageGalleryActivity;
import com.wellano.tools.video.VideoPlayActivity;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import pro.wellano.cplanner.R;
import stubs.server.StubServer;

/** Issue 11: the live-event tab (stickers, scene album, guest messages) and the picture, sticker and video viewers. */
@RunWith(RobolectricTestRunner.class)
public class LiveEventJobsTest extends JobTestSupport {

    /**
     * Set by openLiveTab. openMessage and the failure tests read fragments and messages through
     * it.
     */
    private MainActivity main;
    /**
     * The session returned by signIn in openLiveTab. The *OnServer helpers need openLiveTab to
     * have run first.
     */
    private String session;

    // ---- setting up: the event with more stickers, scene photos and media messages, loaded as the app does

    private static String fileUrl(String name) {
        // Full-size and thumbnail URLs are built on the app's configured base URL, so the values
        // stored on the server match what the screens and intents carry.
        return app().getString(R.string.cwedding_base_url) + "files/" + name;
    }

    /**
     * fields alternate key, value, key, value. An odd count throws ArrayIndexOutOfBoundsException
     * when the last key is read.
     */
    private static JsonObject item(String... fields) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < fields.length; i += 2) o.addProperty(fields[i], fields[i + 1]);
        return o;
    }

    /** Restarts the stand-in server with three stickers, two scene photos and a picture and a video message in E2001. */
    private void withLiveData() throws IOException {
        // The running server is stopped before a new one is started on a changed copy of its data.
        server.stop();
        // The path is relative to the working directory: stubs/server/events.json.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs", "server", "events.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Only the first entry of the events array is changed.
        JsonObject event = data.getAsJsonArray("events").get(0).getAsJsonObject();
        JsonArray stickers = new JsonArray();
        // PS1001 is not played and printable. PS1002 has an empty thumbnail and day code, is
        // played and is not printable. PS1003 is played and printable. The gallery test relies on
        // PS1002 hiding the print icon.
        stickers.add(item("photostickerID", "PS1001", "photo", fileUrl("PS1001.jpg"), "photoThumb", fileUrl("PS1001s.jpg"),
                "play", "0", "dayCode", "20250520", "cloudPrint", "1"));
        stickers.add(item("photostickerID", "PS1002", "photo", fileUrl("PS1002.jpg"), "photoThumb", "", "play", "1",
                "dayCode", "", "cloudPrint", "0"));
        stickers.add(item("photostickerID", "PS1003", "photo", fileUrl("PS1003.jpg"), "photoThumb", fileUrl("PS1003s.jpg"),
                "play", "1", "dayCode", "20250520", "cloudPrint", "1"));
        // add replaces the event's existing photosticker and scene arrays with these.
        event.add("photosticker", stickers);
        JsonArray scenes = new JsonArray();
        scenes.add(item("sceneID", "SC1", "photo", fileUrl("SC1.jpg"), "photoThumb", fileUrl("SC1s.jpg")));
        scenes.add(item("sceneID", "SC2", "photo", fileUrl("SC2.jpg"), "photoThumb", fileUrl("SC2s.jpg")));
        event.add("scene", scenes);
        // The two messages are appended after the ones already in the file, which is why the
        // owner's list has four rows and M1003 sits at position 2.
        JsonArray messages = event.getAsJsonArray("message");
        // M1003 carries a .jpg file and a reply, and M1004 carries an .mp4 file, no reply and
        // equal insert and update times.
        messages.add(item("messageID", "M1003", "name", "李小美", "content", "婚禮好美", "fileType", "3", "whisper", "0",
                "reply", "謝謝你", "fileUrl", fileUrl("M1003.jpg"), "imgUrlThumb", fileUrl("M1003s.jpg"),
                "insertTime", "2025-04-02 09:00:00", "updateTime", "2025-04-02 09:30:00"));
        messages.add(item("messageID", "M1004", "name", "張大同", "content", "祝福影片", "fileType", "2", "whisper", "0",
                "reply", "", "fileUrl", fileUrl("M1004.mp4"), "imgUrlThumb", fileUrl("M1004s.jpg"),
                "insertTime", "2025-04-03 09:00:00", "updateTime", "2025-04-03 09:00:00"));
        // The changes go to a temp file, so the shared events.json stays as it was for other
        // tests.
        Path file = Files.createTempFile("events", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        server = new StubServer(file);
        // The port is read from servers.xml so that the app's configured base URL reaches the new
        // server.
        server.start(StubServer.portFromSettings(Paths.get("src", "main", "res", "values", "servers.xml")));
    }

    /** Signs in, loads the event as LoadingActivity does, opens MainActivity and taps the live-event tab. */
    private LiveEventMainFragment openLiveTab(String account, String password, String eventID) {
        // The session is kept so later server reads run as the same account.
        session = signIn(account, password);
        AppInfo info = new AppInfo();
        info.setApplicationID(eventID);
        info.setAppType("mine");
        open(LoadingActivity.class, new Intent(app(), LoadingActivity.class).putExtra(LoadingActivity.BUNDLE_DATA, info));
        // The MainActivity intent is taken off the queue first, then MainActivity is opened.
        started(MainActivity.class);
        // setCurrentItem(FOURTH) on the bottom bar switches to the live-event tab, and idle() lets
        // its fragments attach.
        main = open(MainActivity.class);
        ((CplannerBottomBar) main.findViewById(R.id.bottomBar)).setCurrentItem(MainActivity.FOURTH);
        idle();
        // LiveEventMainFragment is a child of LiveEventRootFragment and is found by its class name
        // as the tag.
        Fragment root = main.getSupportFragmentManager().findFragmentByTag(LiveEventRootFragment.class.getName());
        assertTrue("live-event tab shown", root.isVisible());
        LiveEventMainFragment live = (LiveEventMainFragment) root.getChildFragmentManager()
                .findFragmentByTag(LiveEventMainFragment.class.getName());
        assertNotNull("live-event main page added", live);
        assertTrue(live.isVisible());
        return live;
    }

    private static ViewPager pager(LiveEventMainFragment live) {
        return live.requireView().findViewById(R.id.vp_liveevent_mainfragment);
    }

    /** The page at position, after choosing its tab. */
    private static <T extends Fragment> T page(LiveEventMainFragment live, int position, Class<T> cls) {
        TabLayout tabs = live.requireView().findViewById(R.id.tl_liveevent_mainfragment);
        tabs.getTabAt(position).select();
        idle();
        // The fragment is read from the pager's adapter and asserted visible before it is cast.
        Fragment page = ((FragmentPagerAdapter) pager(live).getAdapter()).getItem(position);
        assertTrue(cls.getSimpleName() + " shown", page.isVisible());
        return cls.cast(page);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // The width is exact at 1080 px and the height is at most 6000 px, tall enough here for
        // every row to get a child view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    private static View row(View root, int listID, int position) {
        return list(root, listID).getChildAt(position);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Waits on the given page's SwipeRefreshLayout, identified by id, until it stops refreshing.
     */
    private static void waitForSpinner(Fragment page, int id) {
        SwipeRefreshLayout spinner = page.requireView().findViewById(id);
        waitFor("refresh ends", () -> !spinner.isRefreshing());
    }

    /** A finger flinging the pager from right to left (next page) or left to right. */
    private static void fling(ViewGroup pager, boolean toNext) {
        int width = pager.getWidth();
        assertTrue("pager laid out", width > 0);
        float y = pager.getHeight() / 2f;
        // For a 1080 px pager, the next-page stroke runs from 864 to 108 and the previous-page
        // stroke from 216 to 972.
        float from = toNext ? width * 0.8f : width * 0.2f;
        float to = toNext ? width * 0.1f : width * 0.9f;
        long down = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        // Five moves, 10 ms apart, each covering a fifth of the stroke; the first next-page move
        // lands at 712.8. The finger lifts at 60 ms, fast enough to count as a fling.
        for (int i = 1; i <= 5; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, from + (to - from) * i / 5, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(down, down + 60, MotionEvent.ACTION_UP, to, y, 0));
        // The ViewPager only moves its pages in computeScroll, so the scroll has to be driven to
        // its end before getCurrentItem is read.
        settle((ViewPager) pager);
    }

    /** Lets the pager's scroll run to its end, frame by frame, as the screen's drawing would. */
    private static void settle(ViewPager pager) {
        // 60 steps of 20 ms each advance the clock by 1.2 s, calling computeScroll after each
        // step.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            pager.computeScroll();
        }
    }

    /** A finger tapping a view once, then the double-tap wait passing. */
    private static void tap(View view) {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Advancing the clock 500 ms lets the double-tap window pass, so the touch is handled as a
        // single tap before the test continues.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void confirm(androidx.fragment.app.FragmentActivity activity) {
        // Waits until a message dialog is shown, then confirms it like sure() in the information
        // tests.
        waitFor("confirm dialog", () -> messageShown(activity) != null);
        dialog(activity, "message").requireView().findViewById(R.id.tv_dialogframgnet_message_sure).performClick();
        idle();
    }

    private List<Photosticker> stickersOnServer() {
        // Event E2001 with this test's session; every other argument is null.
        return new CWeddingRepository().getDetailPhotoSticker("E2001", session, null, null, null, null, null).blockingFirst().photosticker;
    }

    private List<ScenePhoto> scenesOnServer() {
        return new CWeddingRepository().getDetailScene("E2001", session, null, null, null, null, null).blockingFirst().scene;
    }

    private List<Message> messagesOnServer() {
        return new CWeddingRepository().getDetailMessage("E2001", session, null, null, null, null, null).blockingFirst().message;
    }

    private static <T> T byId(List<T> items, java.util.function.Function<T, String> id, String wanted) {
        // A linear search that returns the first item with a matching ID, or null if none matches.
        for (T item : items) if (wanted.equals(id.apply(item))) return item;
        return null;
    }

    // ---- 1. the three pages

    @Test
    public void theThreePagesSwitchByTabAndBySwipe() throws IOException {
        withLiveData();
        LiveEventMainFragment live = openLiveTab("amy@cplanner.test", "wedding520", "E2001");
        TabLayout tabs = live.requireView().findViewById(R.id.tl_liveevent_mainfragment);
        ViewPager pager = pager(live);
        assertEquals(3, tabs.getTabCount());
        assertEquals(app().getString(R.string.liveeventmainframgent_sticker), tabs.getTabAt(0).getText().toString());
        assertEquals(app().getString(R.string.liveeventmainframgent_scenealbum), tabs.getTabAt(1).getText().toString());
        assertEquals(app().getString(R.string.liveeventmainframgent_message), tabs.getTabAt(2).getText().toString());
        // The tab starts on page 0, the stickers.
        assertEquals(0, pager.getCurrentItem());

        tabs.getTabAt(2).select();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(2) instanceof MessageMainFragment);

        // A left-to-right fling moves from page 2 to page 1, and the tab selection follows the
        // pager.
        fling(pager, false);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getSelectedTabPosition());
        fling(pager, false);
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    // ---- 2. the photo-sticker grid

    @Test
    public void theStickerGridRefreshesHidesDeletesAndOpensTheGalleryAtTheTile() throws IOException {
        withLiveData();
        LiveEventMainFragment live = openLiveTab("amy@cplanner.test", "wedding520", "E2001");
        LivePhotoStickerFragment stickers = page(live, 0, LivePhotoStickerFragment.class);
        waitForSpinner(stickers, R.id.srl_live_photosticker);
        RecyclerView grid = list(stickers.requireView(), R.id.rv_live_photosticker);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertTrue(grid.getLayoutManager() instanceof GridLayoutManager);
        // The first tile's name text is the sticker ID.
        assertEquals("PS1001", text(grid.getChildAt(0), R.id.tv_photosticker_adapter_staggedgrid_name));

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // Adds a fourth sticker straight through the repository, with a 256×256 JPEG sent as
        // base64, and then refreshes the page.
        new CWeddingRepository().managePhotoSticker("{\"sessionID\":\"" + session + "\",\"applicationID\":\"E2001\","
                + "\"action\":\"add\",\"data\":[{\"play\":\"1\",\"imageData\":\"" + Base64.getEncoder().encodeToString(jpeg.toByteArray()) + "\"}]}").blockingFirst();
        stickers.onRefresh();
        waitFor("new sticker listed", () -> grid.getAdapter().getItemCount() == 4);
        // The view holder at position 3 is looked up after a fresh layout, because the refresh
        // rebinds the grid.
        ImageView picture = list(stickers.requireView(), R.id.rv_live_photosticker).findViewHolderForAdapterPosition(3).itemView
                .findViewById(R.id.iv_photosticker_adapter_staggedgrid_image);
        waitFor("picture loaded", () -> picture.getDrawable() != null);
        // Lays out again once the picture has loaded. The image must then have its set height and
        // fit inside its parent tile.
        list(stickers.requireView(), R.id.rv_live_photosticker);
        assertTrue(picture.getHeight() == picture.getLayoutParams().height && picture.getBottom() <= ((View) picture.getParent()).getHeight());
        assertEquals(4, db().getPhotostickerDao().getPhotostickerListByApplicationID("E2001").size());

        View first = row(stickers.requireView(), R.id.rv_live_photosticker, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_photosticker_adapter_staggedgrid_show).getVisibility());
        // The show icon sets play to "1" for PS1001 on the server. The local reload is waited for
        // separately below.
        first.findViewById(R.id.iv_photosticker_adapter_staggedgrid_show).performClick();
        waitFor("sticker shown on the big screen", () -> "1".equals(byId(stickersOnServer(), Photosticker::getPhotostickerID, "PS1001").getPlay()));
        waitFor("list reloaded", () -> "1".equals(db().getPhotostickerDao().getPhotostickerListByApplicationID("E2001").get(0).getPlay()));

        // Deletes the tile at position 1, PS1002, with no confirmation dialog, leaving three
        // tiles.
        row(stickers.requireView(), R.id.rv_live_photosticker, 1).findViewById(R.id.iv_photosticker_adapter_staggedgrid_delete).performClick();
        waitFor("sticker deleted", () -> grid.getAdapter().getItemCount() == 3);
        assertNull(byId(stickersOnServer(), Photosticker::getPhotostickerID, "PS1002"));

        // After the delete, position 1 holds PS1003. The gallery gets index 1 and the list, and
        // item 1 of the list is PS1003.
        row(stickers.requireView(), R.id.rv_live_photosticker, 1).performClick();
        Intent gallery = started(PhotoStickerGalleryActivity.class);
        assertEquals(1, gallery.getIntExtra(PhotoStickerGalleryActivity.BUNDLE_INDEX, -1));
        @SuppressWarnings("unchecked")
        ArrayList<Photosticker> handed = (ArrayList<Photosticker>) gallery.getSerializableExtra(PhotoStickerGalleryActivity.BUNDLE_DATAS);
        assertEquals("PS1003", handed.get(1).getPhotostickerID());
    }

    // ---- 3. the sticker gallery

    private PhotoStickerGalleryActivity openGallery(int index) throws IOException {
        withLiveData();
        LiveEventMainFragment live = openLiveTab("amy@cplanner.test", "wedding520", "E2001");
        LivePhotoStickerFragment stickers = page(live, 0, LivePhotoStickerFragment.class);
        waitForSpinner(stickers, R.id.srl_live_photosticker);
        // index is the tile position in the three-sticker grid, and the gallery opens on that
        // tile.
        row(stickers.requireView(), R.id.rv_live_photosticker, index).performClick();
        return open(PhotoStickerGalleryActivity.class, started(PhotoStickerGalleryActivity.class));
    }

    @Test
    public void theStickerGalleryPagesRoundSavesSharesShowsTheQrCodeAndPrints() throws IOException {
        PhotoStickerGalleryActivity gallery = openGallery(0);
        ViewPager pager = gallery.findViewById(R.id.viewPager);
        // Pager positions 1 to 3 hold the three stickers, so the first sticker is item 1 and shows
        // "1/3".
        assertEquals("1/3", text(gallery.getWindow().getDecorView(), R.id.tv_imagegallary_title));
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.iv_photosticker_gallery_print).getVisibility());
        assertTrue(text(gallery.getWindow().getDecorView(), R.id.tv_photosticker_gallery_code).endsWith("PS1001"));

        // Going back from item 1 lands on item 3, the last sticker, so paging wraps around. Going
        // forward from item 3 lands on item 1.
        click(gallery, R.id.iv_page_previous);
        settle(pager);
        assertEquals(3, pager.getCurrentItem());
        assertEquals("3/3", text(gallery.getWindow().getDecorView(), R.id.tv_imagegallary_title));
        click(gallery, R.id.iv_page_next);
        settle(pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("1/3", text(gallery.getWindow().getDecorView(), R.id.tv_imagegallary_title));
        fling(pager, true);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("2/3", text(gallery.getWindow().getDecorView(), R.id.tv_imagegallary_title));
        // Item 2 is PS1002, whose cloudPrint is "0", so the print icon is gone.
        assertEquals(View.GONE, gallery.findViewById(R.id.iv_photosticker_gallery_print).getVisibility());
        fling(pager, false);
        assertEquals(1, pager.getCurrentItem());

        // With write permission, the left icon queues exactly one download of the full-size photo
        // into the Pictures folder and shows a toast.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(gallery, R.id.iv_imagegallary_left);
        DownloadManager downloads = (DownloadManager) gallery.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        DownloadManager.Request request = null;
        // The request ID is not known, so IDs 0 to 99 are tried until one returns a request.
        for (long id = 0; request == null && id < 100; id++) request = shadowOf(downloads).getRequest(id);
        assertEquals(fileUrl("PS1001.jpg"), shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().toString().endsWith(Environment.DIRECTORY_PICTURES + "/PS1001.jpg"));
        assertEquals(app().getString(R.string.photostickergalleryactivity_download), ShadowToast.getTextOfLatestToast());

        // The share text and the enlarged QR code must both carry this link for PS1001.
        String link = "http://sticker-share.example/AMY520/photo/PS1001";
        click(gallery, R.id.iv_photosticker_gallery_share);
        Intent share = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));

        assertNotNull(((ImageView) gallery.findViewById(R.id.iv_photosticker_gallery_qrcode)).getDrawable());
        click(gallery, R.id.iv_photosticker_gallery_qrcode);
        QRcodeDialogFragment qr = (QRcodeDialogFragment) dialog(gallery, "qrcodeDialogFragment");
        assertNotNull("enlarged QR code shown", qr);
        assertEquals(link, qr.qrString);
        StringBuilder caption = new StringBuilder();
        // Joins the text of every TextView in the dialog's content, which must be the sticker ID
        // alone. Child 1 is the enlarged QR image, and clicking child 0 closes the dialog.
        for (int i = 0; i < qr.mContent.getChildCount(); i++) {
            if (qr.mContent.getChildAt(i) instanceof TextView) caption.append(((TextView) qr.mContent.getChildAt(i)).getText());
        }
        assertEquals("PS1001", caption.toString());
        assertNotNull(((ImageView) qr.mContent.getChildAt(1)).getDrawable());
        qr.mContent.getChildAt(0).performClick();
        idle();
        assertNull(dialog(gallery, "qrcodeDialogFragment"));

        // After the confirmation, the print icon disappears, cloudPrint becomes "0" locally and on
        // the server, and a success message is shown.
        click(gallery, R.id.iv_photosticker_gallery_print);
        confirm(gallery);
        waitFor("print asked", () -> gallery.findViewById(R.id.iv_photosticker_gallery_print).getVisibility() == View.GONE);
        assertEquals("0", byId(db().getPhotostickerDao().getPhotostickerListByApplicationID("E2001"),
                Photosticker::getPhotostickerID, "PS1001").getCloudPrint());
        waitFor("print done message", () -> messageShown(gallery) != null
                && messageShown(gallery).contains(app().getString(R.string.photostickergalleryactivity_print_success)));
        assertEquals("0", byId(stickersOnServer(), Photosticker::getPhotostickerID, "PS1001").getCloudPrint());
    }

    @Test
    public void withoutStorageRightsNothingIsSaved() throws IOException {
        // Opens on the third tile, so the title is "3/3".
        PhotoStickerGalleryActivity gallery = openGallery(2);
        assertEquals("3/3", text(gallery.getWindow().getDecorView(), R.id.tv_imagegallary_title));
        // With write permission denied, the same icon must queue no download.
        shadowOf(app()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(gallery, R.id.iv_imagegallary_left);
        DownloadManager downloads = (DownloadManager) gallery.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(downloads).getRequestCount());
    }

    // ---- 4. the scene album

    @Test
    public void theSceneAlbumRefreshesDeletesAndOpensAllPhotos() throws IOException {
        withLiveData();
        LiveEventMainFragment live = openLiveTab("amy@cplanner.test", "wedding520", "E2001");
        LiveSceneFragment scenes = page(live, 1, LiveSceneFragment.class);
        RecyclerView grid = list(scenes.requireView(), R.id.rv_live_photosticker);
        assertEquals(2, grid.getAdapter().getItemCount());
        View bar = scenes.requireView().findViewById(R.id.rl_mssage_main_add);
        // The first row starts below the header bar, at a top of at least the bar's set height.
        assertTrue(grid.getChildAt(0).getTop() >= bar.getLayoutParams().height);
        // Giving the list an exact height of 100 px makes it scrollable. Scrolling 10 px down
        // fades the bar, and scrolling back raises its alpha again.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 100);
        grid.scrollBy(0, 10);
        float faded = bar.getAlpha();
        assertTrue(faded < 1f);
        grid.scrollBy(0, -10);
        assertTrue(bar.getAlpha() > faded);
        // Restores the full layout, so both rows exist before they are clicked.
        list(scenes.requireView(), R.id.rv_live_photosticker);

        grid.getChildAt(1).performClick();
        Intent gallery = started(ImageGalleryActivity.class);
        // A scene tap opens the viewer in multiple mode at the tapped index, with both full-size
        // URLs in order.
        assertEquals(ImageGalleryActivity.MODE_MULTIPLE, gallery.getStringExtra(ImageGalleryActivity.BUNDLE_MODE));
        assertEquals(1, gallery.getIntExtra(ImageGalleryActivity.BUNDLE_INDEX, -1));
        assertEquals(java.util.Arrays.asList(fileUrl("SC1.jpg"), fileUrl("SC2.jpg")),
                gallery.getSerializableExtra(ImageGalleryActivity.BUNDLE_URLS));

        // Deleting the top photo leaves SC2 on the server and locally. A second delete empties the
        // album.
        View delete = row(scenes.requireView(), R.id.rv_live_photosticker, 0).findViewById(R.id.iv_scenephoto_adapter_staggedgrid_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        waitFor("scene photo deleted", () -> grid.getAdapter().getItemCount() == 1);
        assertEquals(1, scenesOnServer().size());
        assertEquals("SC2", db().getSceneDao().getScenePhotoListByApplicationID("E2001").get(0).getSceneID());

        row(scenes.requireView(), R.id.rv_live_photosticker, 0).findViewById(R.id.iv_scenephoto_adapter_staggedgrid_delete).performClick();
        waitFor("album empty", () -> grid.getAdapter().getItemCount() == 0);
        assertTrue(db().getSceneDao().getScenePhotoListByApplicationID("E2001").isEmpty());

        // Adds a scene whose data item is an empty object straight through the repository. The
        // refresh must list it, and the spinner must stop.
        JsonObject add = new JsonObject();
        add.addProperty("sessionID", session);
        add.addProperty("applicationID", "E2001");
        add.addProperty("action", "add");
        JsonArray items = new JsonArray();
        items.add(new JsonObject());
        add.add("data", items);
        new CWeddingRepository().manageScene(add.toString()).blockingFirst();
        scenes.onRefresh();
        waitFor("new photo listed", () -> grid.getAdapter().getItemCount() == 1);
        waitForSpinner(scenes, R.id.srl_live_photosticker);
    }

    // ---- 5. guest messages

    @Test
    public void guestMessagesSwitchLayoutRefreshWhisperDeleteAndOpenMediaAndDetail() throws IOException {
        withLiveData();
        LiveEventMainFragment live = openLiveTab("amy@cplanner.test", "wedding520", "E2001");
        MessageMainFragment messages = page(live, 2, MessageMainFragment.class);
        View view = messages.requireView();
        RecyclerView rows = list(view, R.id.rv_message_main);
        assertTrue(rows.getLayoutManager() instanceof GridLayoutManager);
        // The owner sees all four messages and the list starts as a grid.
        assertEquals(4, rows.getAdapter().getItemCount());

        // The header's right icon switches between the grid and a linear list, and the row count
        // stays the same.
        view.findViewById(R.id.iv_headerbar_right).performClick();
        idle();
        assertFalse(rows.getLayoutManager() instanceof GridLayoutManager);
        assertEquals(4, rows.getAdapter().getItemCount());
        // Row 2 is M1003. Its reply icon is visible because it has a reply, and its picture opens
        // the image viewer while row 3's video opens the player.
        View picture = row(view, R.id.rv_message_main, 2);
        assertEquals("李小美", text(picture, R.id.tv_message_adpater_name));
        assertEquals(View.VISIBLE, picture.findViewById(R.id.iv_message_adapter_response).getVisibility());
        picture.findViewById(R.id.iv_message_adapter_image).performClick();
        Intent image = started(ImageGalleryActivity.class);
        assertEquals(fileUrl("M1003.jpg"), image.getStringExtra(ImageGalleryActivity.BUNDLE_URL));
        row(view, R.id.rv_message_main, 3).findViewById(R.id.iv_message_adapter_image).performClick();
        assertEquals(fileUrl("M1004.mp4"), started(VideoPlayActivity.class).getStringExtra(VideoPlayActivity.BUNDLE_URL_VIDEO));

        // Switching back to the grid, row 3's image area also opens the player.
        view.findViewById(R.id.iv_headerbar_right).performClick();
        idle();
        assertTrue(rows.getLayoutManager() instanceof GridLayoutManager);
        row(view, R.id.rv_message_main, 3).findViewById(R.id.rl_message_adapter_staggedgrid_image).performClick();
        started(VideoPlayActivity.class);

        // The open icon on row 0 sets whisper to "1" for M1001 on the server, and the grid
        // adapter's data shows it after the reload.
        row(view, R.id.rv_message_main, 0).findViewById(R.id.iv_message_adapter_staggedgrid_open).performClick();
        waitFor("whispered", () -> "1".equals(byId(messagesOnServer(), Message::getMessageID, "M1001").getWhisper()));
        waitFor("list reloaded", () -> "1".equals(((com.wellano.cplanner.main.content.liveEvent.ui.adapter.MessageGridAdapter)
                rows.getAdapter()).getDataList().get(0).getWhisper()));

        // Deleting row 1 removes M1002 from the server and leaves three messages locally.
        row(view, R.id.rv_message_main, 1).findViewById(R.id.iv_message_adapter_staggedgrid_delete).performClick();
        waitFor("message deleted", () -> rows.getAdapter().getItemCount() == 3);
        assertNull(byId(messagesOnServer(), Message::getMessageID, "M1002"));
        assertEquals(3, db().getMessageDao().getMessageListByApplicationID("E2001").size());

        // Adds a text message straight through the repository, and the refresh brings the list
        // back to four rows.
        new CWeddingRepository().manageMessage("{\"sessionID\":\"" + session + "\",\"applicationID\":\"E2001\","
                + "\"action\":\"add\",\"data\":[{\"name\":\"新朋友\",\"content\":\"恭喜\",\"fileType\":\"1\"}]}").blockingFirst();
        messages.onRefresh();
        waitFor("new message listed", () -> rows.getAdapter().getItemCount() == 4);

        // Tapping a row adds MessageContentFragment under LiveEventRootFragment, showing that
        // message's guest name.
        row(view, R.id.rv_message_main, 0).performClick();
        idle();
        Fragment root = main.getSupportFragmentManager().findFragmentByTag(LiveEventRootFragment.class.getName());
        Fragment detail = root.getChildFragmentManager().findFragmentByTag(MessageContentFragment.class.getName());
        assertNotNull("message detail opened", detail);
        assertTrue(detail.isVisible());
        assertEquals("陳大文", text(detail.requireView(), R.id.tv_message_content_guest));
    }

    // ---- 6. message detail and reply

    private MessageContentFragment openMessage(int position) throws IOException {
        withLiveData();
        LiveEventMainFragment live = openLiveTab("amy@cplanner.test", "wedding520", "E2001");
        MessageMainFragment messages = page(live, 2, MessageMainFragment.class);
        row(messages.requireView(), R.id.rv_message_main, position).performClick();
        idle();
        Fragment root = main.getSupportFragmentManager().findFragmentByTag(LiveEventRootFragment.class.getName());
        MessageContentFragment detail = (MessageContentFragment) root.getChildFragmentManager()
                .findFragmentByTag(MessageContentFragment.class.getName());
        assertTrue("message detail shown", detail.isVisible());
        // The detail page replaces the main page, so the main page is no longer visible.
        assertFalse(live.isVisible());
        return detail;
    }

    @Test
    public void aReplyWithWhisperIsSavedTheListReloadsAndThePageCloses() throws IOException {
        // Position 2 is M1003. Its picture card is shown, its video badge is gone, and tapping the
        // card opens the image viewer.
        MessageContentFragment detail = openMessage(2);
        View view = detail.requireView();
        assertEquals("李小美", text(view, R.id.tv_message_content_guest));
        assertEquals("婚禮好美", text(view, R.id.tv_message_content_txt));
        assertEquals("2025-04-02 09:00:00", text(view, R.id.tv_message_content_insertdate));
        assertEquals("謝謝你", text(view, R.id.tv_message_content_reply));
        assertEquals("2025-04-02 09:30:00", text(view, R.id.tv_message_content_updatetime));
        assertEquals(View.VISIBLE, view.findViewById(R.id.cv_message_content).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.iv_message_content_video).getVisibility());
        view.findViewById(R.id.cv_message_content).performClick();
        assertEquals(fileUrl("M1003.jpg"), started(ImageGalleryActivity.class).getStringExtra(ImageGalleryActivity.BUNDLE_URL));

        // Types a reply, taps the whisper toggle and sends. The page closes, the server stores the
        // reply with whisper "1", a toast appears and the main page is visible again.
        type(view, R.id.tv_message_content_reply, "謝謝你的祝福");
        view.findViewById(R.id.rl_message_add_whisper).performClick();
        view.findViewById(R.id.btn_message_add_send).performClick();
        waitFor("page closed", () -> !detail.isAdded());
        Message saved = byId(messagesOnServer(), Message::getMessageID, "M1003");
        assertEquals("謝謝你的祝福", saved.getReply());
        assertEquals("1", saved.getWhisper());
        assertEquals(app().getString(R.string.message_add_fragment_success), ShadowToast.getTextOfLatestToast());
        waitFor("list reloaded", () -> "1".equals(byId(db().getMessageDao().getMessageListByApplicationID("E2001"),
                Message::getMessageID, "M1003").getWhisper()));
        Fragment root = main.getSupportFragmentManager().findFragmentByTag(LiveEventRootFragment.class.getName());
        assertTrue(root.getChildFragmentManager().findFragmentByTag(LiveEventMainFragment.class.getName()).isVisible());
    }

    @Test
    public void aVideoMessageOpensThePlayerAndAReplyWithoutWhisperKeepsItOpen() throws IOException {
        // Position 3 is M1004. Its video badge is visible, its update-time view is gone and
        // tapping the card opens the player.
        MessageContentFragment detail = openMessage(3);
        View view = detail.requireView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.iv_message_content_video).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.tv_message_content_updatetime).getVisibility());
        view.findViewById(R.id.cv_message_content).performClick();
        assertEquals(fileUrl("M1004.mp4"), started(VideoPlayActivity.class).getStringExtra(VideoPlayActivity.BUNDLE_URL_VIDEO));

        // Sent without tapping the whisper toggle, so whisper stays "0" on the server.
        type(view, R.id.tv_message_content_reply, "收到了");
        view.findViewById(R.id.btn_message_add_send).performClick();
        waitFor("page closed", () -> !detail.isAdded());
        Message saved = byId(messagesOnServer(), Message::getMessageID, "M1004");
        assertEquals("收到了", saved.getReply());
        assertEquals("0", saved.getWhisper());
    }

    // ---- permissions off, empty lists, failed calls

    @Test
    public void aGuestSeesNoControlsAndNoWhispers() throws IOException {
        withLiveData();
        String guest = signIn("ben@cplanner.test", "guest1234");
        // Adds a sticker as the guest before the tab opens. The guest's grid then has a single
        // tile, with its delete and show icons gone.
        new CWeddingRepository().managePhotoSticker("{\"sessionID\":\"" + guest + "\",\"applicationID\":\"E2001\","
                + "\"action\":\"add\",\"data\":[{\"play\":\"1\"}]}").blockingFirst();
        LiveEventMainFragment live = openLiveTab("ben@cplanner.test", "guest1234", "E2001");

        LivePhotoStickerFragment stickers = page(live, 0, LivePhotoStickerFragment.class);
        waitForSpinner(stickers, R.id.srl_live_photosticker);
        View sticker = row(stickers.requireView(), R.id.rv_live_photosticker, 0);
        assertEquals(1, list(stickers.requireView(), R.id.rv_live_photosticker).getAdapter().getItemCount());
        assertEquals(View.GONE, sticker.findViewById(R.id.iv_photosticker_adapter_staggedgrid_delete).getVisibility());
        assertEquals(View.GONE, sticker.findViewById(R.id.iv_photosticker_adapter_staggedgrid_show).getVisibility());

        // Scene delete icons are gone for the guest.
        LiveSceneFragment scenes = page(live, 1, LiveSceneFragment.class);
        assertEquals(View.GONE, row(scenes.requireView(), R.id.rv_live_photosticker, 0)
                .findViewById(R.id.iv_scenephoto_adapter_staggedgrid_delete).getVisibility());

        MessageMainFragment messages = page(live, 2, MessageMainFragment.class);
        RecyclerView rows = list(messages.requireView(), R.id.rv_message_main);
        // The guest's message list has three rows where the owner's had four, and its delete and
        // open icons are gone.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.iv_message_adapter_staggedgrid_delete).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.iv_message_adapter_staggedgrid_open).getVisibility());
    }

    @Test
    public void anEmptyEventShowsEmptyPagesAndAFailedRefreshKeepsTheLists() throws IOException {
        // E2002 is opened without withLiveData, and all three pages have empty lists.
        LiveEventMainFragment live = openLiveTab("ben@cplanner.test", "guest1234", "E2002");
        LivePhotoStickerFragment stickers = page(live, 0, LivePhotoStickerFragment.class);
        waitForSpinner(stickers, R.id.srl_live_photosticker);
        assertEquals(0, list(stickers.requireView(), R.id.rv_live_photosticker).getAdapter().getItemCount());
        assertEquals(0, list(page(live, 1, LiveSceneFragment.class).requireView(), R.id.rv_live_photosticker).getAdapter().getItemCount());
        MessageMainFragment messages = page(live, 2, MessageMainFragment.class);
        assertEquals(0, list(messages.requireView(), R.id.rv_message_main).getAdapter().getItemCount());

        // With the server stopped, a message refresh shows an error containing "IOException" and
        // clears the spinner.
        server.stop();
        messages.onRefresh();
        waitFor("error shown", () -> messageShown(main) != null && messageShown(main).contains("IOException"));
        SwipeRefreshLayout spinner = messages.requireView().findViewById(R.id.srl_message_main);
        assertFalse(spinner.isRefreshing());

        // With no active network, the scene refresh clears the spinner after a single idle and
        // shows the network-failed toast.
        shadowOf(app().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        LiveSceneFragment scenes = page(live, 1, LiveSceneFragment.class);
        SwipeRefreshLayout sceneSpinner = scenes.requireView().findViewById(R.id.srl_live_photosticker);
        sceneSpinner.setRefreshing(true);
        scenes.onRefresh();
        idle();
        assertFalse(sceneSpinner.isRefreshing());
        assertEquals(app().getString(R.string.network_failed_content), ShadowToast.getTextOfLatestToast());
    }

    // ---- 7. the picture viewer

    @Test
    public void theImageViewerPagesRoundCountsTogglesItsBarsAndCloses() {
        // Three URLs give five pager pages. The viewer starts on item 1, titled "1/3".
        ArrayList<String> urls = new ArrayList<>(java.util.Arrays.asList(fileUrl("a.jpg"), fileUrl("b.jpg"), fileUrl("c.jpg")));
        ImageGalleryActivity.Companion.InstanceMutiple(app(), urls, 0);
        ImageGalleryActivity viewer = open(ImageGalleryActivity.class, started(ImageGalleryActivity.class));
        ViewPager pager = viewer.findViewById(R.id.viewPager);
        View decor = viewer.getWindow().getDecorView();
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("1/3", text(decor, R.id.tv_imagegallary_title));

        // A fling back from item 1 lands on item 3, titled "3/3", and a fling forward returns to
        // item 1. The next button then shows "2/3".
        fling(pager, false);
        assertEquals(3, pager.getCurrentItem());
        assertEquals("3/3", text(decor, R.id.tv_imagegallary_title));
        fling(pager, true);
        assertEquals(1, pager.getCurrentItem());
        click(viewer, R.id.iv_page_next);
        settle(pager);
        assertEquals("2/3", text(decor, R.id.tv_imagegallary_title));

        // Gives every page a 200×200 drawable and keeps the page whose left edge equals the
        // pager's scrollX, which is the page on screen. Child 0 is the fallback.
        ImageView photo = pager.getChildAt(0).findViewById(R.id.iv_gallery);
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView page = pager.getChildAt(i).findViewById(R.id.iv_gallery);
            page.setImageDrawable(new BitmapDrawable(viewer.getResources(), Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
            if (page.getLeft() == pager.getScrollX()) photo = page;
        }
        idle();
        View menu = viewer.findViewById(R.id.rl_imagegallary_menu);
        assertEquals(View.VISIBLE, menu.getVisibility());
        // A single tap on the photo hides the menu, and another tap shows it again.
        tap(photo);
        assertEquals(View.GONE, menu.getVisibility());
        tap(photo);
        assertEquals(View.VISIBLE, menu.getVisibility());

        // The right icon closes the viewer.
        click(viewer, R.id.iv_imagegallary_right);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void oneImageShowsNoCountAndNoPaging() {
        ImageGalleryActivity.Companion.InstanceSingle(app(), fileUrl("only.jpg"));
        ImageGalleryActivity viewer = open(ImageGalleryActivity.class, started(ImageGalleryActivity.class));
        // A single URL gives one page, an invisible bottom bar and a title that is not visible.
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(View.INVISIBLE, viewer.findViewById(R.id.rl_imagegallary_buttombar).getVisibility());
        assertTrue(viewer.findViewById(R.id.tv_imagegallary_title).getVisibility() != View.VISIBLE);
    }

    // ---- 8. the video player

    @Test
    public void theVideoPlayerPlaysShowsBackWhenPausedAndCloses() {
        VideoPlayActivity.Companion.Instance(app(), fileUrl("M1004.mp4"));
        VideoPlayActivity player = open(VideoPlayActivity.class, started(VideoPlayActivity.class));
        View video = player.findViewById(R.id.videoView1);
        ShadowVideoView shadow = shadowOf((android.widget.VideoView) video);
        // The player loads the given URL and starts at once, with the title bar gone.
        assertEquals(fileUrl("M1004.mp4"), shadow.getVideoURIString());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        View bar = player.findViewById(R.id.rl_titlebar);
        assertEquals(View.GONE, bar.getVisibility());

        long down = SystemClock.uptimeMillis();
        // A first touch pauses the video and shows the title bar. A second touch 500 ms later
        // hides the bar again.
        video.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(ShadowVideoView.PAUSE, shadow.getCurrentVideoState());
        assertEquals(View.VISIBLE, bar.getVisibility());
        video.dispatchTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.GONE, bar.getVisibility());

        click(player, R.id.ib_back);
        assertTrue(player.isFinishing());
    }

    @Test
    public void withoutNetworkTheVideoIsNotOpenedAndAMessageShows() {
        // With no active network, asking for the player starts no activity and shows the
        // network-failed toast.
        shadowOf(app().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        VideoPlayActivity.Companion.Instance(app(), fileUrl("M1004.mp4"));
        idle();
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals(app().getString(R.string.network_failed_content), ShadowToast.getTextOfLatestToast());
    }
}
