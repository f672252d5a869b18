/*
 * Walks the account screens under Robolectric against the server inherited from JobTestSupport:
 * registration by email and by phone, forgotten and reset password, change password, contact form,
 * profile with avatar, and sign-out. Each test fills fields through type() on the window's decor
 * view, clicks through click(), and waits with waitFor() on asynchronous results such as captcha
 * images, message dialogs or the activity finishing. Outcomes are checked on the server side, by
 * logging in with RealtouchRepository or reading the stored profile, and with lastCode and
 * captchaAnswer reading the codes and captcha answers the server recorded. Checks that run before
 * any request use the latest toast, then idle the looper to show that nothing was sent.
 */
package com.wellano.cplanner.main.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.wellano.apilibrary.cwedding.entity.AppInfo;
import com.wellano.cplanner.data.sharepreference.CweddingSharePreference;
import com.wellano.cplanner.main.begin.JobTestSupport;
import com.wellano.cplanner.main.begin.ui.activity.InformationActivity;
import com.wellano.cplanner.main.begin.ui.activity.PrivacyAcitivity;
import com.wellano.cplanner.main.begin.ui.activity.SplashActivity;
import com.wellano.cplanner.main.begin.ui.dialogfragment.ListScrollDialogFragment;
import com.wellano.cplanner.main.member.ui.activity.ChangePasswordActivity;
import com.wellano.cplanner.main.member.ui.activity.ContactAcitivity;
import com.wellano.cplanner.main.member.ui.activity.ForgetPasswordAcitivity;
import com.wellano.cplanner.main.member.ui.activity.MemberProfileActivity;
import com.wellano.cplanner.main.member.ui.activity.RegisterAcitivity;
import com.wellano.cplanner.main.member.ui.activity.ResetPasswordActivity;
import com.wellano.cplanner.main.member.ui.dialogfragment.RegisterVerifyDialogFragment;
import com.wellano.realtouchapilibrary.repository.RealtouchRepository;
import com.wellano.realtouchapilibrary.sharedPreferences.RealtouchSharePreference;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import pro.wellano.cplanner.R;

/** Issue 7: register, forgot and reset password, change password, contact, profile, sign out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends JobTestSupport {

    private static final CweddingSharePreference.Companion PREFS = CweddingSharePreference.Companion;

    /**
     * Logs in directly through RealtouchRepository, bypassing the screens, with a null country
     * code, and blocks for the first response to return its HTTP status.
     */
    private static int loginStatus(String account, String password) {
        return new RealtouchRepository().login(account, null, password).blockingFirst().code();
    }

    private static View root(Activity activity) {
        // The decor view covers the whole window, so type() can find any field of the activity
        // from it.
        return activity.getWindow().getDecorView();
    }

    private static void waitForCaptcha(Activity activity, int imageId) {
        // The captcha loads asynchronously; typing its answer before the image arrives would leave
        // no captcha ID to look the answer up by.
        waitFor("captcha image", () -> ((ImageView) activity.findViewById(imageId)).getDrawable() != null);
    }

    private static void pressSure(androidx.fragment.app.FragmentActivity activity) {
        dialog(activity, "message").requireView().findViewById(R.id.tv_dialogframgnet_message_sure).performClick();
        // Idles the looper so work posted by the sure button, such as finishing the screen or
        // starting the next one, runs before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RegisterAcitivity fillRegister(String account, String password, String confirm) {
        RegisterAcitivity register = open(RegisterAcitivity.class);
        type(root(register), R.id.et_registeractivity_account, account);
        type(root(register), R.id.et_registeractivity_pwd, password);
        type(root(register), R.id.et_registeractivity_pwd_confirmm, confirm);
        // Ticking agreement starts PrivacyAcitivity; the test opens that activity itself, presses
        // its send button and hands its result code and intent back to the register screen through
        // receiveResult.
        click(register, R.id.ll_registeractivity_aggree);
        Intent privacy = started(PrivacyAcitivity.class);
        PrivacyAcitivity terms = open(PrivacyAcitivity.class, privacy);
        click(terms, R.id.btn_privacyactivity_send);
        shadowOf(register).receiveResult(privacy, shadowOf(terms).getResultCode(), shadowOf(terms).getResultIntent());
        // Pressing send either shows a validation toast at once or makes a request that later
        // shows the registerVerify dialog.
        click(register, R.id.btn_registeractivity_send);
        return register;
    }

    @Test
    public void registerWithTheMailedCodeAndThenSignIn() {
        // The account has a trailing space, yet the code and the later login both use the trimmed
        // address, so the screen trims it before sending.
        RegisterAcitivity register = fillRegister("cara@cplanner.test ", "bride2025", "bride2025");
        waitFor("code dialog", () -> dialog(register, "registerVerify") != null);
        View code = dialog(register, "registerVerify").requireView();
        // The code the server recorded for that address is typed into the verification dialog.
        type(code, R.id.et_registervify_dialogfragment_checkcode, server.lastCode("cara@cplanner.test"));
        code.findViewById(R.id.btn_registervify_dialogfragment_send).performClick();
        waitFor("screen closes", register::isFinishing);
        assertEquals("註冊成功", ShadowToast.getTextOfLatestToast());
        assertEquals(200, loginStatus("cara@cplanner.test", "bride2025"));
    }

    @Test
    public void registerAPhoneWithItsCountryCodeTheTextedCodeAndTheCaptcha() {
        RegisterAcitivity register = fillRegister("0955123456", "bride2025", "bride2025");
        waitFor("code dialog", () -> dialog(register, "registerVerify") != null);
        RegisterVerifyDialogFragment verify = (RegisterVerifyDialogFragment) dialog(register, "registerVerify");
        View code = verify.requireView();
        waitFor("captcha image", () -> ((ImageView) code.findViewById(R.id.iv_registeractivity_captcha)).getDrawable() != null);
        // The code is recorded under the number with +886 in front and its leading zero kept, so
        // the screen adds the country code itself.
        type(code, R.id.et_registervify_dialogfragment_checkcode, server.lastCode("+8860955123456"));
        // The captcha answer is looked up by the captcha ID that the dialog holds.
        type(code, R.id.et_registervify_dialogfragment_capctha, server.captchaAnswer(verify.captcha.captchaID));
        code.findViewById(R.id.btn_registervify_dialogfragment_send).performClick();
        waitFor("screen closes", register::isFinishing);
        // Logging in with the local number plus the +886 country code is expected to return status
        // 222.
        assertEquals(222, new RealtouchRepository().login("0955123456", "+886", "bride2025").blockingFirst().code());
    }

    @Test
    public void registerRefusesAMismatchedConfirmationAndABadMail() {
        RegisterAcitivity register = fillRegister("cara@cplanner.test", "bride2025", "bride2026");
        // The mismatched confirmation is refused with a toast before any request.
        assertEquals(register.getString(R.string.registeractivity_str_pwd_remark), ShadowToast.getTextOfLatestToast());
        // The confirmation is corrected and the account changed to a value without an @, so the
        // second toast is the mail-format check.
        type(root(register), R.id.et_registeractivity_account, "cara-at-home");
        type(root(register), R.id.et_registeractivity_pwd_confirmm, "bride2025");
        click(register, R.id.btn_registeractivity_send);
        assertEquals(register.getString(R.string.registeractivity_str_account_email_failed), ShadowToast.getTextOfLatestToast());
        // Lets a second of posted work run, then confirms that no dialog opened and the server
        // recorded no code.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNull(dialog(register, "registerVerify"));
        assertNull(server.lastCode("cara@cplanner.test"));
    }

    /**
     * Shared by two tests: waits for the captcha, sends the account, checks that the server's
     * message names it, and confirms that pressing sure starts ResetPasswordActivity, finishes
     * this screen and stores an unverified session for the reset step.
     */
    private ResetPasswordActivity forgotPassword() {
        ForgetPasswordAcitivity forgot = open(ForgetPasswordAcitivity.class);
        waitForCaptcha(forgot, R.id.iv_forgetpasswordactivity_capctha);
        type(root(forgot), R.id.et_forgetpasswordactivity_account, "amy@cplanner.test");
        click(forgot, R.id.btn_forgetpasswordactivity_save);
        waitFor("server message", () -> messageShown(forgot) != null);
        assertTrue(messageShown(forgot), messageShown(forgot).contains("amy@cplanner.test"));
        pressSure(forgot);
        Intent reset = started(ResetPasswordActivity.class);
        assertTrue(forgot.isFinishing());
        assertFalse(RealtouchSharePreference.Companion.getSessionIDUnVerified(app()).isEmpty());
        return open(ResetPasswordActivity.class, reset);
    }

    @Test
    public void forgotPasswordShowsTheServersMessageAndGoesOnToReset() {
        forgotPassword();
    }

    @Test
    public void resetPasswordWithTheSentCodeAndThenSignInWithTheNewOne() {
        ResetPasswordActivity reset = forgotPassword();
        waitFor("captcha", () -> reset.getCaptcha() != null);
        // Asks for the code again and waits until the label switches to the "sended" text, so
        // lastCode below returns the resent code.
        reset.getTv_checkcode_resend().performClick();
        waitFor("code sent again", () -> reset.getString(R.string.registerverifydialogfragment_str_checkcode_sended).contentEquals(reset.getTv_checkcode_resend().getText()));
        reset.getEt_checkcode().setText(server.lastCode("amy@cplanner.test"));
        reset.getEt_new().setText("newvows88");
        reset.getEt_confirm().setText("newvows88");
        // The reset screen has its own captcha, answered by its ID.
        reset.getEt_captcha().setText(server.captchaAnswer(reset.getCaptcha().captchaID));
        reset.getBtn_save().performClick();
        waitFor("screen closes", reset::isFinishing);
        assertEquals(200, loginStatus("amy@cplanner.test", "newvows88"));
    }

    /**
     * Fills every field with a correct captcha answer and presses save without waiting, so callers
     * check either an immediate toast or an asynchronous result.
     */
    private ChangePasswordActivity changePassword(String old, String next, String confirm) {
        ChangePasswordActivity change = open(ChangePasswordActivity.class);
        waitForCaptcha(change, R.id.iv_changepasswordactivity_capctha);
        type(root(change), R.id.et_changepassword_orignal, old);
        type(root(change), R.id.et_changepassword_new, next);
        type(root(change), R.id.et_changepassword_confirm, confirm);
        type(root(change), R.id.et_changepasswordactivity_capctha, server.captchaAnswer(change.getCaptcha().captchaID));
        click(change, R.id.btn_changepassword_save);
        return change;
    }

    @Test
    public void changePasswordSendsOldAndNewToTheServer() {
        // Changing the password needs a signed-in session.
        signIn("amy@cplanner.test", "wedding520");
        ChangePasswordActivity change = changePassword("wedding520", "forever99", "forever99");
        waitFor("screen closes", change::isFinishing);
        assertEquals(200, loginStatus("amy@cplanner.test", "forever99"));
    }

    @Test
    public void changePasswordRefusesShortOrMismatchedPasswordsBeforeSending() {
        signIn("amy@cplanner.test", "wedding520");
        // The three-character password is refused with a toast before sending.
        ChangePasswordActivity change = changePassword("wedding520", "abc", "abc");
        assertEquals(change.getString(R.string.changepasswordactivity_str_remak), ShadowToast.getTextOfLatestToast());
        type(root(change), R.id.et_changepassword_new, "forever99");
        type(root(change), R.id.et_changepassword_confirm, "forever98");
        click(change, R.id.btn_changepassword_save);
        assertEquals(change.getString(R.string.changepasswordactivity_str_confirm_diff), ShadowToast.getTextOfLatestToast());
        // After a second of idling the screen is still open and the old password still works, so
        // neither bad input reached the server.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(change.isFinishing());
        assertEquals(200, loginStatus("amy@cplanner.test", "wedding520"));
    }

    @Test
    public void aWrongOldPasswordShowsTheServersMessage() {
        signIn("amy@cplanner.test", "wedding520");
        ChangePasswordActivity change = changePassword("notmine1", "forever99", "forever99");
        waitFor("error dialog", () -> messageShown(change) != null);
        // The server's error message must contain the expected text about the original password.
        assertTrue(messageShown(change), messageShown(change).contains("原密碼"));
        assertFalse(change.isFinishing());
        // The message dialog must survive recreating the activity through rotate().
        ChangePasswordActivity turned = rotate();
        assertTrue("the message comes back after a rotation", messageShown(turned).contains("原密碼"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void contactSendsTheTypeValueAndClosesAfterTheSuccessDialog() throws Exception {
        ContactAcitivity contact = open(ContactAcitivity.class);
        click(contact, R.id.rl_contactactivity_question);
        ListScrollDialogFragment picker = (ListScrollDialogFragment) dialog(contact, "QuestionTpe");
        // Selects index 2 in the picker; the display and value arrays are parallel, so index 2
        // must appear in both places.
        picker.setSelectIndex(2);
        picker.requireView().findViewById(R.id.btn_listscroll_dialogfragment_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(contact.getResources().getStringArray(R.array.contactactivity_str_question_type)[2],
                ((TextView) contact.findViewById(R.id.tv_contactactivity_question_input)).getText().toString());
        type(root(contact), R.id.et_contactactivity_email, "amy@cplanner.test");
        type(root(contact), R.id.et_contactactivity_content, "找不到賓客名單");
        click(contact, R.id.btn_contactactivity_send);
        waitFor("success dialog", () -> messageShown(contact) != null);
        pressSure(contact);
        assertTrue(contact.isFinishing());

        // Reads the server's recorded contact reports through reflection on its events field and
        // that object's reports list.
        Field eventsField = server.getClass().getDeclaredField("events");
        eventsField.setAccessible(true);
        Object events = eventsField.get(server);
        Field reportsField = events.getClass().getDeclaredField("reports");
        reportsField.setAccessible(true);
        List<JsonObject> reports = (List<JsonObject>) reportsField.get(events);
        // Exactly one report is sent, and its questionType is the value at index 2, not the label
        // shown.
        assertEquals(1, reports.size());
        assertEquals(contact.getResources().getStringArray(R.array.contactactivity_str_question_type_value)[2],
                reports.get(0).get("questionType").getAsString());
    }

    @Test
    public void profileShowsRefreshesAndSaves() {
        String session = signIn("amy@cplanner.test", "wedding520");
        MemberProfileActivity profile = open(MemberProfileActivity.class);
        // The profile loads asynchronously, so the test waits until the name field is filled.
        waitFor("profile shown", () -> profile.getEt_memberprofile_name().getText().toString().equals("林美美"));
        assertEquals("amy@cplanner.test", profile.getEt_memberprofile_email().getText().toString());
        profile.getEt_memberprofile_address().setText("台北市信義區");
        profile.getBtn_memberprofile_save().performClick();
        waitFor("saved dialog", () -> messageShown(profile) != null);
        assertTrue(messageShown(profile).contains(profile.getString(R.string.memberprofile_str_save_success)));
        // The new address is checked on the server with the session that signIn returned.
        assertEquals("台北市信義區", new RealtouchRepository().getProfile(session).blockingFirst().getAddress());
        // A pull-to-refresh reloads from the server, and the field must still show the saved
        // address.
        profile.onRefresh();
        waitFor("refresh ends", () -> !profile.getSrl_memberprofile().isRefreshing());
        assertEquals("台北市信義區", profile.getEt_memberprofile_address().getText().toString());
    }

    /** The gallery: one picture, as MediaStore describes it. */
    public static class Gallery extends ContentProvider {
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION});
            cursor.addRow(new Object[]{path, "90"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAvatarPickedFromTheGalleryIsSavedWithTheProfile() throws IOException {
        String session = signIn("amy@cplanner.test", "wedding520");
        File picture = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The first result points at an empty temp file, which createTempFile creates with zero
        // bytes, before the second result points at the real picture.
        Gallery.path = File.createTempFile("damaged", ".png").getAbsolutePath();
        Robolectric.buildContentProvider(Gallery.class).create("media");
        MemberProfileActivity profile = open(MemberProfileActivity.class);
        waitFor("profile shown", () -> profile.getEt_memberprofile_name().getText().toString().equals("林美美"));
        profile.getIv_memberprofile_avatar().performClick();
        Intent pick = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Gallery.path = picture.getAbsolutePath();
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        profile.getBtn_memberprofile_save().performClick();
        waitFor("saved dialog", () -> messageShown(profile) != null);
        String stored = new RealtouchRepository().getProfile(session).blockingFirst().getImageData();
        // The saved profile must carry non-empty image data.
        assertTrue(stored != null && !stored.isEmpty());
    }

    @Test
    public void signOutClearsTheStoredDataAndReturnsToTheStart() {
        signIn("amy@cplanner.test", "wedding520");
        AppInfo event = new AppInfo();
        event.setApplicationID("E2001");
        event.setAppType("mine");
        db().getAppInfoDao().insert(event);
        InformationActivity info = open(InformationActivity.class);
        click(info, R.id.btn_inforamtionactivity_logout);
        // The button with the cancel id confirms sign-out in this dialog.
        dialog(info, "logout").requireView().findViewById(R.id.tv_dialogframgnet_message_cancel).performClick();
        // Splash must start with FLAG_ACTIVITY_CLEAR_TASK, so the signed-in screens cannot be
        // returned to.
        assertTrue("the signed-in screens are cleared", (started(SplashActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(PREFS.isLogin(app()));
        // Sign-out deletes the own events of type "mine".
        assertTrue(db().getAppInfoDao().getAppInfoIsMine("mine").isEmpty());
    }
}
