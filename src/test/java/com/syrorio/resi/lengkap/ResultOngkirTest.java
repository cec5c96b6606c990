/*
 * Checks result_ongkir, which reads the origin, destination, courier and weight extras, requests
 * the cost and lists one row per service. The tests cover the rows and their text, the no-data
 * text on an empty answer, the offline and error dialogs, amount formatting, and the bottom
 * navigation of the tabbed screens.
 */
package com.syrorio.resi.lengkap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ResultOngkirTest extends AppTest {

    // Jakarta Barat (DKI Jakarta) to Bandung (Jawa Barat), 1500 g
    private ActivityController<result_ongkir> controller(String kurir) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), result_ongkir.class);
        i.putExtra(result_ongkir.ASALID, "151");
        i.putExtra(result_ongkir.TUJUANID, "23");
        i.putExtra(result_ongkir.KURIRID, kurir);
        i.putExtra(result_ongkir.WEIGHT, "1500");
        // Returns the controller before setup, so a test can change the system, such as
        // connectivity, before onCreate runs.
        return Robolectric.buildActivity(result_ongkir.class, i);
    }

    private result_ongkir start(String kurir) throws InterruptedException {
        final result_ongkir activity = controller(kurir).setup().get();
        // Waits for the loading dialog to hide, which the test takes to mean the answer has been
        // handled.
        idleUntil(() -> !activity.loading.isShowing());
        return activity;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String dialogMessage() {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message);
    }

    @Test
    public void showsOneRowPerService() throws Exception {
        result_ongkir activity = start("jne");
        RecyclerView recyclerView = activity.findViewById(R.id.recycler_view);
        // The jne answer gives two services, OKE and REG, so there are two rows.
        assertEquals(2, recyclerView.getChildCount());
        String[][] rows = {{"OKE", "Ongkos Kirim Ekonomis", "Rp54,000", "2-3"}, {"REG", "Layanan Reguler", "Rp66,000", "1-2"}};
        for (int i = 0; i < rows.length; i++) {
            View row = recyclerView.getChildAt(i);
            assertEquals("JNE", text(row, R.id.labelKurir));
            assertEquals(rows[i][0], text(row, R.id.labelServic));
            assertEquals(rows[i][1], text(row, R.id.labelDeskripsi));
            // Amounts show with Rp and comma grouping, for example Rp54,000.
            assertEquals(rows[i][2], text(row, R.id.labelHarga));
            assertEquals(rows[i][3], text(row, R.id.labelEtd));
        }
        // With rows present, the no-data text must be hidden.
        assertEquals(View.GONE, activity.tx_nodata.getVisibility());
    }

    @Test
    public void emptyResultShowsNoData() throws Exception {
        // The sicepat request yields nothing to show, so the list is hidden and the no-data text
        // is shown.
        result_ongkir activity = start("sicepat");
        assertEquals(View.VISIBLE, activity.tx_nodata.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void offlineShowsDialogAndSendsNothing() throws Exception {
        ActivityController<result_ongkir> controller = controller("jne");
        ConnectivityManager connectivityManager = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what isNetworkConnected treats as offline. It is set before
        // setup so that onCreate sees it.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        result_ongkir activity = controller.setup().get();
        assertEquals("Cek koneksi internet atau wifi", dialogMessage());
        // loading stays null, which shows that no request was started.
        assertNull(activity.loading);
    }

    @Test
    public void failedRequestShowsError() throws Exception {
        // Stopping the server first makes the request fail, so the dialog text must start with
        // Error.
        server.stop();
        start("jne");
        assertTrue(dialogMessage(), dialogMessage().startsWith("Error "));
    }

    @Test
    public void amountsKeepOnlyNeededDecimals() {
        // Only get() is called, without setup, since formatCurrency needs no views.
        result_ongkir activity = controller("jne").get();
        assertEquals("15,000", activity.formatCurrency("15000"));
        assertEquals("12.5", activity.formatCurrency("12.5"));
        // A whole amount drops its decimals and 12.5 keeps one decimal. 1234.5678 is rounded to
        // three decimals with comma grouping, giving 1,234.568.
        assertEquals("1,234.568", activity.formatCurrency("1234.5678"));
    }

    /**
     * Selects an item, then checks that a screen starts and this one finishes only when screen is
     * non-null. A null screen means the item is the screen's own.
     */
    private static void assertNavigation(Activity activity, int itemId, Class<?> screen) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(itemId);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen != null, activity.isFinishing());
        assertEquals(screen == null ? null : screen.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void navigationStartsOtherScreensAndFinishes() {
        // result_ongkir's own item here is notifications, so selecting it starts nothing.
        assertNavigation(controller("jne").setup().get(), R.id.navigation_notifications, null);
        assertNavigation(controller("jne").setup().get(), R.id.navigation_home, form_cek_resi.class);
        assertNavigation(controller("jne").setup().get(), R.id.navigation_dashboard, listresi.class);
        // the new screens share one listener: their own item stays, another opens its screen
        assertNavigation(Robolectric.buildActivity(form_cek_resi.class).setup().get(), R.id.navigation_home, null);
        assertNavigation(Robolectric.buildActivity(listresi.class).setup().get(), R.id.navigation_notifications, form_cek_kurir.class);
    }
}
