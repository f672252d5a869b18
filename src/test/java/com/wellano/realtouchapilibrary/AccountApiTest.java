/*
 * Calls the Realtouch account API directly, without screens, against the server a JUnit rule
 * provides for each test. The tests check login status codes and error bodies, registration with a
 * mailed code, and a captcha-checked password change. Each test reads the codes and captcha
 * answers the server recorded.
 */
package com.wellano.realtouchapilibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.wellano.apilibrary.StandInServer;
import com.wellano.realtouchapilibrary.api.response.Captcha;
import com.wellano.realtouchapilibrary.api.response.LoginResponse;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class AccountApiTest {

    @Rule
    public StandInServer standIn = new StandInServer();

    @Test
    public void emailLoginGivesASessionAndAWrongPasswordGives461WithItsBody() throws Exception {
        Response<LoginResponse> ok = standIn.realtouch.login("amy@cplanner.test", "+886", "wedding520").blockingFirst();
        assertEquals(200, ok.code());
        assertFalse(ok.body().sessionID.isEmpty());

        // A wrong password returns 461, and the error body is JSON with a non-empty message and a
        // code field holding the expected text.
        Response<LoginResponse> wrong = standIn.realtouch.login("amy@cplanner.test", "+886", "wedding000").blockingFirst();
        assertEquals(461, wrong.code());
        JSONObject body = new JSONObject(wrong.errorBody().string());
        assertEquals("密碼錯誤", body.optString("code"));
        assertFalse(body.optString("message").isEmpty());

        // An unknown account returns 460.
        assertEquals(460, standIn.realtouch.login("nobody@cplanner.test", "", "whatever").blockingFirst().code());
    }

    @Test
    public void registerWithTheMailedCodeThenLogIn() {
        String email = "newcomer@cplanner.test";
        assertNotNull(standIn.realtouch.getcode(email).blockingFirst().message);
        String code = standIn.server.lastCode(email);

        // Picks a code that is sure to differ from the mailed one; the failure arrives as an
        // HttpException through the test observer, which waits up to 30 seconds.
        Throwable wrongCode = standIn.realtouch.registerNew("000000".equals(code) ? "111111" : "000000", email, "secret88", "secret88")
                .test().awaitDone(30, java.util.concurrent.TimeUnit.SECONDS).errors().get(0);
        assertEquals(400, ((HttpException) wrongCode).code());

        assertNotNull(standIn.realtouch.registerNew(code, email, "secret88", "secret88").blockingFirst().message);
        assertEquals(200, standIn.realtouch.login(email, "", "secret88").blockingFirst().code());
    }

    @Test
    public void changePasswordTakesTheOldPasswordAsCheckAndSetsTheNewOne() {
        String session = standIn.login("amy@cplanner.test", "wedding520");
        Captcha captcha = standIn.realtouch.getCaptcha().blockingFirst();
        String answer = standIn.server.captchaAnswer(captcha.captchaID);

        // The arguments are the session, the old password, the new password, the captcha ID and
        // its answer.
        Response<Void> changed = standIn.realtouch.changePassword(session, "wedding520", "bouquet99", captcha.captchaID, answer).blockingFirst();

        assertTrue(changed.isSuccessful());
        assertEquals(200, standIn.realtouch.login("amy@cplanner.test", "", "bouquet99").blockingFirst().code());
        // After the change, the new password logs in and the old one returns 461.
        assertEquals(461, standIn.realtouch.login("amy@cplanner.test", "", "wedding520").blockingFirst().code());
    }
}
