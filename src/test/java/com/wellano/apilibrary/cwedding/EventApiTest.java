package com.wellano.apilibrary.cwedding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wellano.apilibrary.StandInServer;
import com.wellano.apilibrary.cwedding.api.request.ManageInvite;
import com.wellano.apilibrary.cwedding.api.request.ManageNews;
import com.wellano.apilibrary.cwedding.api.response.AppList;
import com.wellano.apilibrary.cwedding.api.response.DetailAll;
import com.wellano.apilibrary.cwedding.api.response.ManageResponse;
import com.wellano.apilibrary.cwedding.entity.AppInfo;
import com.wellano.apilibrary.cwedding.entity.Invitation;
import com.wellano.apilibrary.cwedding.entity.News;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class EventApiTest {

    @Rule
    public StandInServer standIn = new StandInServer();

    private String amy;
    private String ben;

    @Before
    public void logIn() {
        amy = standIn.login("amy@cplanner.test", "wedding520");
        ben = standIn.login("ben@cplanner.test", "guest1234");
    }

    @Test
    public void eventListHoldsMineAndFriends() {
        // Each viewer's own event is under mine and the other's event is under friends, so the two
        // accounts' lists mirror each other.
        AppList amys = standIn.cwedding.getApplistBySessionID(amy).blockingFirst();
        assertEquals("E2001", amys.mine.get(0).getApplicationID());
        assertEquals("美美與阿哲的婚禮", amys.mine.get(0).getTitle());
        assertEquals("E2002", amys.friends.get(0).getApplicationID());

        AppList bens = standIn.cwedding.getApplistBySessionID(ben).blockingFirst();
        assertEquals("E2002", bens.mine.get(0).getApplicationID());
        assertEquals("E2001", bens.friends.get(0).getApplicationID());
    }

    @Test
    public void detailAllCplannerReturnsTheStoredEventAsTheViewerMaySeeIt() {
        DetailAll owner = detail(amy);
        assertEquals("E2001", owner.information.getApplicationID());
        assertEquals("台北晶華酒店 三樓宴會廳", owner.information.getLocation());
        // The owner sees two news items and three invitations. The totals come back as strings.
        assertEquals(2, owner.news.size());
        assertEquals(3, owner.invite.invitation.size());
        assertEquals("3", owner.inviteTotal.getTotal());
        assertEquals("2", owner.inviteTotal.getRepliedCount());

        DetailAll guest = detail(ben);
        // The guest sees one of the two news items and gets no invite block at all: it is null,
        // not an empty list.
        assertEquals(1, guest.news.size());
        assertNull(guest.invite);

        // An unknown event ID makes the stream fail instead of emit. blockingFirst would throw
        // here, so test().awaitDone collects the error and its HTTP code can be checked.
        Throwable missing = standIn.cwedding.getDetailAllCplanner("E9999", amy, null, null, null, null, null)
                .test().awaitDone(30, java.util.concurrent.TimeUnit.SECONDS).errors().get(0);
        assertEquals(404, ((HttpException) missing).code());
    }

    @Test
    public void guestIsAddedEditedAndDeletedThroughManageInvite() {
        Invitation guest = new Invitation();
        guest.setName("張三");
        guest.setAgree("1");
        guest.setNonvegetarian("2");
        guest.setVegetarian("1");
        ManageResponse added = standIn.cwedding.manageInvite(ManageInvite.Companion.addInvite(guest, amy, "E2001")).blockingFirst();
        // The server assigns the new guest's ID and returns it as the first entry of success. The
        // total then rises from 3 to 4.
        String id = added.success.get(0);
        assertEquals("張三", find(detail(amy).invite.invitation, id).getName());
        assertEquals("4", detail(amy).inviteTotal.getTotal());

        // The edit reuses the same object with the ID set, so the server matches it by inviteID.
        // Setting checkIn to 1 brings the checked count to 2.
        guest.setInviteID(id);
        guest.setName("張三豐");
        guest.setCheckIn("1");
        assertEquals(id, standIn.cwedding.manageInvite(ManageInvite.Companion.editInvite(guest, amy, "E2001")).blockingFirst().success.get(0));
        DetailAll edited = detail(amy);
        assertEquals("張三豐", find(edited.invite.invitation, id).getName());
        assertEquals("2", edited.inviteTotal.getChecked());

        assertEquals(id, standIn.cwedding.manageInvite(ManageInvite.Companion.deleteInvite(id, amy, "E2001")).blockingFirst().success.get(0));
        assertNull(find(detail(amy).invite.invitation, id));

        // Deleting a guest that is already gone is not an HTTP error. The call succeeds, with an
        // empty success list and an error message in fail.
        ManageResponse again = standIn.cwedding.manageInvite(ManageInvite.Companion.deleteInvite(id, amy, "E2001")).blockingFirst();
        assertTrue(again.success.isEmpty());
        assertFalse(again.fail.get(0).error.isEmpty());

        // A session that does not own E2001 gets a 403 HTTP error instead of a fail entry.
        Throwable notOwner = standIn.cwedding.manageInvite(ManageInvite.Companion.addInvite(guest, ben, "E2001"))
                .test().awaitDone(30, java.util.concurrent.TimeUnit.SECONDS).errors().get(0);
        assertEquals(403, ((HttpException) notOwner).code());
    }

    @Test
    public void newsItemIsAddedHiddenAndDeletedThroughManageNews() {
        // Show flag 1 makes the new item appear in the guest's news list.
        String id = standIn.cwedding.manageNews(ManageNews.Companion.addNews(amy, "E2001", "1", "婚禮進行曲", "流程", "六點入席")).blockingFirst().success.get(0);
        assertEquals("婚禮進行曲", findNews(guestNews(), id).getMainTitle());

        // Editing with show 0 hides the item from the guest, while the owner's getDetailNews still
        // returns it with the new content.
        standIn.cwedding.manageNews(ManageNews.Companion.editNews(amy, "E2001", id, "0", "婚禮進行曲", "流程", "六點半入席")).blockingFirst();
        assertNull(findNews(guestNews(), id));
        assertEquals("六點半入席", findNews(standIn.cwedding.getDetailNews("E2001", amy, null, null, null, null, null).blockingFirst().news, id).getContent());

        standIn.cwedding.manageNews(ManageNews.Companion.deleteNews(amy, "E2001", id)).blockingFirst();
        assertNull(findNews(standIn.cwedding.getDetailNews("E2001", amy, null, null, null, null, null).blockingFirst().news, id));
    }

    /**
     * Fetches E2001 anew on each call, so each assertion sees the server state after the call
     * before it.
     */
    private DetailAll detail(String session) {
        return standIn.cwedding.getDetailAllCplanner("E2001", session, null, null, null, null, null).blockingFirst();
    }

    private List<News> guestNews() {
        return standIn.cwedding.getDetailNews("E2001", ben, null, null, null, null, null).blockingFirst().news;
    }

    /**
     * Returns null when no entry matches, which the delete assertions rely on; calling equals on
     * id means an entry with a null inviteID is skipped.
     */
    private static Invitation find(List<Invitation> list, String id) {
        for (Invitation i : list) if (id.equals(i.getInviteID())) return i;
        return null;
    }

    /**
     * Returns null when no item matches, which the hide and delete checks rely on.
     */
    private static News findNews(List<News> list, String id) {
        for (News n : list) if (id.equals(n.getNewsID())) return n;
        return null;
    }
}
