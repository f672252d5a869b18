/*
 * Checks how CweddingExtKt.httpError turns a failed request into a message dialog on a BaseView.
 * The view is a recording stub: it keeps the title, message and confirm text of the last dialog
 * and notes whether loading was hidden. Each of its overloads funnels into the seven-argument one.
 */
package com.wellano.cplanner.ext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellano.apilibrary.StandInServer;
import com.wellano.baselibrary.presenter.BaseView;
import com.wellano.baselibrary.ui.dialogFragment.MessageDialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import pro.wellano.cplanner.R;

@RunWith(RobolectricTestRunner.class)
public class HttpErrorTest {

    @Rule
    public StandInServer standIn = new StandInServer();

    private final DialogView view = new DialogView();

    @Test
    public void anHttpErrorShowsTheCodeAndErrorOfItsBody() {
        // The 404 body's title and error text become the dialog's title and message. The confirm
        // button gets the app's confirm string, and loading is hidden.
        httpError(view, standIn.context, detailError());
        assertEquals("找不到婚禮", view.title);
        assertEquals("沒有這場婚禮：E9999", view.message);
        assertEquals(standIn.context.getString(R.string.dialogfragment_sure), view.sureTxt);
        assertTrue(view.loadingHidden);
    }

    @Test
    public void aNetworkFailureShowsTheIOExceptionDialog() {
        // Stopping the server before the request makes the connection fail. The error is then an
        // IOException whose message names ConnectException, not an HTTP error.
        standIn.server.stop();
        httpError(view, standIn.context, detailError());
        assertEquals("IOException", view.title);
        assertTrue(view.message.contains("ConnectException"));
    }

    private Throwable detailError() {
        // No session is passed. test() collects the error from the stream, where blockingFirst
        // would throw it.
        return standIn.cwedding.getDetailAllCplanner("E9999", null, null, null, null, null, null)
                .test().awaitDone(30, TimeUnit.SECONDS).errors().get(0);
    }

    private static void httpError(BaseView view, android.content.Context context, Throwable e) {
        CweddingExtKt.httpError(view, context, e);
    }

    /**
     * Records only what the assertions read; the other BaseView methods do nothing, and
     * getMessageDialog returns null.
     */
    private static final class DialogView implements BaseView {
        String title, message, sureTxt;
        boolean loadingHidden;

        @Override public void showLoading() {}
        @Override public void hideLoading() { loadingHidden = true; }
        @Override public void onErrorShow(String text) {}
        @Override public MessageDialogFragment getMessageDialog() { return null; }
        @Override public void showMessageOnce() {}
        @Override public void showNetworkFailed() {}

        @Override
        public void showMessageDialog(String title, String message, Function0<Unit> onCancel, Function0<Unit> onSure) {
            // Both shorter overloads pass nulls onward, so the recorded fields are filled
            // whichever overload httpError calls.
            showMessageDialog(title, message, null, onCancel, null, onSure, null);
        }

        @Override
        public void showMessageDialog(String title, String message, String cancelTxt, Function0<Unit> onCancel, String sureTxt, Function0<Unit> onSure) {
            showMessageDialog(title, message, cancelTxt, onCancel, sureTxt, onSure, null);
        }

        @Override
        public void showMessageDialog(String title, String message, String cancelTxt, Function0<Unit> onCancel, String sureTxt,
                                      Function0<Unit> onSure, Function0<Unit> onDismiss) {
            this.title = title;
            this.message = message;
            this.sureTxt = sureTxt;
        }
    }
}
