/*
 * Checks the invitation, news and invite-total DAOs of the app's database under Robolectric with a
 * plain Application. Every test starts from three seeded guests: two in event A and one in event
 * B. The B guest repeats an A guest's name and phone, so each query has to stay within its event.
 * The search tests pin down which fields are matched: guest search takes name or phone, and gift
 * search takes gift or name.
 */
package com.wellano.apilibrary.cwedding.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.wellano.apilibrary.cwedding.entity.Invitation;
import com.wellano.apilibrary.cwedding.entity.InviteTotal;
import com.wellano.apilibrary.cwedding.entity.News;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CweddingDaoTest {
    private CweddingDatabase db;

    @Before
    public void openTheAppDatabase() {
        db = CweddingDataBaseHelper.Companion.getInstance().initialAllowMainThread(RuntimeEnvironment.getApplication());
        // Because the B copy repeats the A guest's name and phone, a single hit for A shows that
        // the search filters by event.
        db.getInvitationDao().insertInvitationList(new ArrayList<>(Arrays.asList(
                guest("A", "王小明", "0912345678", "茶壺"),
                guest("A", "陳大文", "0987000111", "紅包"),
                guest("B", "王小明", "0912345678", "紅包"))));
    }

    private static Invitation guest(String app, String name, String tel, String gift) {
        Invitation invitation = new Invitation();
        invitation.setApplicationID(app);
        invitation.setName(name);
        invitation.setTel(tel);
        invitation.setGift(gift);
        return invitation;
    }

    private static List<String> names(List<Invitation> invitations) {
        List<String> names = new ArrayList<>();
        for (Invitation invitation : invitations) names.add(invitation.getName());
        return names;
    }

    @Test
    public void guestSearchMatchesPartOfNameOrPhoneWithinTheEvent() {
        assertEquals(Arrays.asList("王小明"), names(db.getInvitationDao().getInvitationListLikeKeyword("A", "小明")));
        assertEquals(Arrays.asList("陳大文"), names(db.getInvitationDao().getInvitationListLikeKeyword("A", "0987")));
        // A gift word finds nothing in guest search, so the gift field is not searched there.
        assertEquals(Arrays.asList(), names(db.getInvitationDao().getInvitationListLikeKeyword("A", "紅包")));
        // The unfiltered list for A is expected in insertion order and leaves out B's guest.
        assertEquals(Arrays.asList("王小明", "陳大文"), names(db.getInvitationDao().getInvitationListByApplicationID("A")));
    }

    @Test
    public void giftSearchMatchesGiftOrName() {
        assertEquals(Arrays.asList("陳大文"), names(db.getInvitationDao().getInvitationGiftListLikeKeyword("A", "紅包")));
        assertEquals(Arrays.asList("王小明"), names(db.getInvitationDao().getInvitationGiftListLikeKeyword("A", "小明")));
        // A phone fragment finds nothing in gift search, so tel is not searched there.
        assertEquals(Arrays.asList(), names(db.getInvitationDao().getInvitationGiftListLikeKeyword("A", "0912")));
    }

    @Test
    public void guestsSeeOnlyShownNewsOwnersSeeAll() {
        News shown = new News();
        shown.setApplicationID("A");
        shown.setMainTitle("婚宴時間");
        shown.setShow("1");
        News hidden = new News();
        hidden.setApplicationID("A");
        hidden.setMainTitle("草稿");
        hidden.setShow("0");
        db.getNewsDao().insertNewsList(new ArrayList<>(Arrays.asList(shown, hidden)));

        // WithPermission returns both the hidden and the shown item, while WithoutPermission keeps
        // only the one with show 1. Event B has no news because items were stored only for A.
        assertEquals(2, db.getNewsDao().getNewsListWithPermission("A").size());
        List<News> forGuests = db.getNewsDao().getNewsListWithoutPermission("A");
        assertEquals(1, forGuests.size());
        assertEquals("婚宴時間", forGuests.get(0).getMainTitle());
        assertEquals(0, db.getNewsDao().getNewsListWithPermission("B").size());
    }

    @Test
    public void inviteTotalIsKeptPerEventAndReplaced() {
        InviteTotal total = new InviteTotal();
        total.setApplicationID("A");
        total.setTotal("120");
        total.setChecked("30");
        db.getInviteTotalDao().insertInviteTotal(total);
        // Inserting the same object again with a changed count replaces the event's row instead of
        // adding one, so the read gives 45 and the total stays at 120.
        total.setChecked("45");
        db.getInviteTotalDao().insertInviteTotal(total);

        assertEquals("45", db.getInviteTotalDao().getInviteTotalByApplicationID("A").getChecked());
        assertEquals("120", db.getInviteTotalDao().getInviteTotalByApplicationID("A").getTotal());
        // After the delete, the lookup returns null rather than throwing.
        db.getInviteTotalDao().deleteAllByApplicationID("A");
        assertNull(db.getInviteTotalDao().getInviteTotalByApplicationID("A"));
    }
}
