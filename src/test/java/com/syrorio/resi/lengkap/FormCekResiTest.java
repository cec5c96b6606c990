/*
 * Checks the tracking courier picker on form_cek_resi, and the listresi grid that opens the form
 * with a courier name.
 */
package com.syrorio.resi.lengkap;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class FormCekResiTest extends AppTest {

    @Test
    public void courierDialogFillsField() throws Exception {
        form_cek_resi activity = Robolectric.buildActivity(form_cek_resi.class).setup().get();
        activity.tvKurir.performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        final RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
        // The courier image loads asynchronously, so the test waits until the first row's
        // ImageView has a drawable.
        idleUntil(() -> ((ImageView) recyclerView.getChildAt(0).findViewById(R.id.ivPicture)).getDrawable() != null);
        assertNotNull(((ImageView) recyclerView.getChildAt(0).findViewById(R.id.ivPicture)).getDrawable());
        ((EditText) dialog.findViewById(R.id.etSearch)).setText("pos");
        idle();
        assertEquals(1, recyclerView.getChildCount());
        clickItem(dialog, "POS Indonesia");
        // A pick must close the dialog as well as fill the field.
        assertFalse(dialog.isShowing());
        assertEquals("POS Indonesia", activity.tvKurir.getText().toString());
    }

    @Test
    public void gridOpensFormWithCourier() throws Exception {
        listresi activity = Robolectric.buildActivity(listresi.class).setup().get();
        idle();
        RecyclerView recyclerView = activity.findViewById(R.id.recycler_view);
        // The grid must show one cell per entry of the name array.
        assertEquals(activity.getResources().getStringArray(R.array.resi_nama).length, recyclerView.getAdapter().getItemCount());
        // The second cell, at index 1, is expected to be J&T Express. The started intent is then
        // used to build the form, which checks the KURIR extra end to end.
        recyclerView.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        form_cek_resi form = Robolectric.buildActivity(form_cek_resi.class, next).setup().get();
        assertEquals("J&T Express", form.tvKurir.getText().toString());
    }
}
