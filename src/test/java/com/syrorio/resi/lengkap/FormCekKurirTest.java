/*
 * Drives form_cek_kurir through its dialogs against the test server and checks the extras it hands
 * to result_ongkir. It also checks that the province, city and courier adapters filter by
 * case-insensitive substring and restore the full list when the text is empty.
 */
package com.syrorio.resi.lengkap;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syrorio.resi.lengkap.Adapter.ListCityAdapter;
import com.syrorio.resi.lengkap.Adapter.ListProvinceAdapter;
import com.syrorio.resi.lengkap.Adapter.ListResiDialogAdapter;
import com.syrorio.resi.lengkap.Model.AsalOngkir;
import com.syrorio.resi.lengkap.Model.ListResi;
import com.syrorio.resi.lengkap.Model.ProvinceModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FormCekKurirTest extends AppTest {

    /**
     * Dialogs open after an asynchronous request, so this waits until the latest dialog differs
     * from the one given.
     */
    private static Dialog nextDialog(final Dialog previous) throws InterruptedException {
        idleUntil(() -> ShadowDialog.getLatestDialog() != previous);
        return ShadowDialog.getLatestDialog();
    }

    // Searches the province by its name, then picks the city
    private static void pilihKota(TextView field, String provinsi, String kota) throws InterruptedException {
        field.performClick();
        // The province request is asynchronous, so the test waits for a new dialog instead of
        // taking the latest one at once.
        Dialog dialog = nextDialog(ShadowDialog.getLatestDialog());
        ((EditText) dialog.findViewById(R.id.etSearch)).setText(provinsi.toLowerCase());
        idle();
        // Searching the lowercased full name must leave exactly one province, which checks
        // case-insensitive matching.
        assertEquals(1, ((RecyclerView) dialog.findViewById(R.id.recycler_view)).getChildCount());
        clickItem(dialog, provinsi);
        // The city dialog opens only after the city request answers, hence the second wait.
        clickItem(nextDialog(dialog), kota);
        assertEquals(kota, field.getText().toString());
    }

    @Test
    public void formStartsResultWithFourExtras() throws Exception {
        form_cek_kurir activity = Robolectric.buildActivity(form_cek_kurir.class).setup().get();
        pilihKota(activity.tvAsal, "Jawa Barat", "Bogor");
        pilihKota(activity.tvTujuan, "Jawa Timur", "Malang");
        activity.tvKurir.performClick();
        // The courier picker opens its dialog at once, without any request.
        clickItem(ShadowDialog.getLatestDialog(), "TIKI");
        activity.etBerat.setText("1500");
        activity.findViewById(R.id.btnCekOngkir).performClick();

        assertEquals("TIKI", activity.tvKurir.getText().toString());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(result_ongkir.class.getName(), next.getComponent().getClassName());
        // These ids are the ones the server's city lists give Bogor and Malang, read back from the
        // field tags.
        assertEquals("78", next.getStringExtra(result_ongkir.ASALID));
        assertEquals("255", next.getStringExtra(result_ongkir.TUJUANID));
        // The courier extra is the code from the array, not the displayed name TIKI.
        assertEquals("tiki", next.getStringExtra(result_ongkir.KURIRID));
        assertEquals("1500", next.getStringExtra(result_ongkir.WEIGHT));
    }

    @Test
    public void filtersMatchSubstringIgnoringCaseAndRestoreOnEmpty() {
        Gson gson = new Gson();
        // The context is null here, since only filtering and item counts are used.
        ListProvinceAdapter provinceAdapter = new ListProvinceAdapter(null, new ArrayList<>(Arrays.asList(gson.fromJson(
                "[{provinceName:'Jawa Timur'},{provinceName:'DKI Jakarta'},{provinceName:'Jawa Barat'}]", ProvinceModel[].class))));
        ListCityAdapter cityAdapter = new ListCityAdapter(null, new ArrayList<>(Arrays.asList(gson.fromJson(
                "[{cityName:'Jakarta Barat'},{cityName:'Bandung'},{cityName:'Malang'}]", AsalOngkir[].class))));
        ListResiDialogAdapter resiAdapter = new ListResiDialogAdapter(null, new ArrayList<>(Arrays.asList(
                new ListResi("JNE", "jne"), new ListResi("SiCepat", "sicepat"), new ListResi("POS Indonesia", "pos"))));
        // JAWA keeps both Jawa provinces, AN keeps Bandung and Malang, and SI keeps SiCepat and
        // POS Indonesia, so each filter leaves two of three items.
        provinceAdapter.filter("JAWA");
        cityAdapter.filter("AN");
        resiAdapter.filter("SI");
        for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[]{provinceAdapter, cityAdapter, resiAdapter}) {
            assertEquals(2, adapter.getItemCount());
        }
        // An empty filter must bring back all three items instead of keeping the narrowed list.
        provinceAdapter.filter("");
        cityAdapter.filter("");
        resiAdapter.filter("");
        for (RecyclerView.Adapter adapter : new RecyclerView.Adapter[]{provinceAdapter, cityAdapter, resiAdapter}) {
            assertEquals(3, adapter.getItemCount());
        }
    }
}
