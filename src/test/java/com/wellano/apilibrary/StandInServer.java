/*
 * Works as a JUnit rule, so each test gets a newly started server, freshly initialised Retrofit
 * factories and new repositories in before(). after() stops the server even when the test fails.
 * Tests reach the server through the public cwedding and realtouch services, and they take session
 * IDs from login.
 */
package com.wellano.apilibrary;

import android.content.Context;
import android.net.Uri;

import com.wellano.apilibrary.cwedding.api.CweddingRetrofitFactory;
import com.wellano.apilibrary.cwedding.repository.CWeddingRepository;
import com.wellano.apilibrary.cwedding.service.impl.CweddingApiServiceImpl;
import com.wellano.baselibrary.common.BaseApplication;
import com.wellano.realtouchapilibrary.api.RealtouchRetrofitFactory;
import com.wellano.realtouchapilibrary.api.response.LoginResponse;
import com.wellano.realtouchapilibrary.repository.RealtouchRepository;
import com.wellano.realtouchapilibrary.service.impl.RealtouchApiServiceImpl;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import pro.wellano.cplanner.R;
import retrofit2.Response;
import stubs.server.StubServer;

/** Starts the stand-in server on the port of the app's base URL and gives the two service impls that reach it. */
public class StandInServer extends ExternalResource {

    public StubServer server;
    public Context context;
    public final CweddingApiServiceImpl cwedding = new CweddingApiServiceImpl();
    public final RealtouchApiServiceImpl realtouch = new RealtouchApiServiceImpl();

    @Override
    protected void before() throws Throwable {
        context = RuntimeEnvironment.getApplication();
        BaseApplication.context = context;
        server = new StubServer();
        // Only the port of the base URL is taken from the string resource; the second argument is
        // passed to StubServer as given.
        server.start(Uri.parse(context.getString(R.string.cwedding_base_url)).getPort(), 120_000);
        CweddingRetrofitFactory.getInstance().initial();
        RealtouchRetrofitFactory.getInstance().initial();
        cwedding.setRepository(new CWeddingRepository());
        realtouch.setRepository(new RealtouchRepository());
    }

    @Override
    protected void after() {
        server.stop();
    }

    /**
     * Logs in with an empty second argument and returns the session ID that later service calls
     * take as the viewer.
     */
    public String login(String account, String password) {
        // Blocks until the first response. A failed login gives a response with no body, so body()
        // is null and the dereference throws, which fails the test.
        Response<LoginResponse> response = realtouch.login(account, "", password).blockingFirst();
        return response.body().sessionID;
    }
}
