/*
 * Base for the screen tests. Before each test it starts an ApiServer and points BASE_URL at it, so
 * initiateApiData builds its client against that server; after each test it stops the server. The
 * helpers drain the main looper, poll for asynchronous results and click a dialog row by its
 * label.
 */
package com.syrorio.resi.lengkap;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh API stand-in, as the start does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer();
        // Must be set before any activity is built, since the URL is read only when
        // initiateApiData runs.
        BaseActivity.BASE_URL = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    // Runs what waits on the main looper: callbacks of Retrofit and Glide, layouts
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        idle();
        // Polls up to 1000 times, 10 ms apart, so for about ten seconds, then returns silently.
        // The caller's own assertion then reports the failure.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    static void clickItem(Dialog dialog, String name) {
        idle();
        RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            TextView tvTextName = recyclerView.getChildAt(i).findViewById(R.id.tvTextName);
            if (tvTextName.getText().toString().equals(name)) {
                recyclerView.getChildAt(i).performClick();
                return;
            }
        }
        fail("no item " + name);
    }
}
