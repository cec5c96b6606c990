/*
 * Gives the app's screens shared helpers: a Retrofit client for the API, a bottom navigation that
 * swaps one screen for another, and list and message dialogs. A courier picker chains them:
 * daftarKurir builds the list from two string arrays, dialogList shows it with a search box, and a
 * click writes the chosen name and code into a field. initiateApiData reads BASE_URL when it is
 * called, so the URL must be set before that call, and endPointCekApa stays null until it runs.
 */
package com.syrorio.resi.lengkap;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrorio.resi.lengkap.Adapter.ListResiDialogAdapter;
import com.syrorio.resi.lengkap.Api.EndPointCekApa;
import com.syrorio.resi.lengkap.Model.ListResi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * What the screens share: the API, the bottom navigation of the new screens, and the dialogs.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The API's base URL. Runs and tests point it at the stand-in server.
     */
    public static String BASE_URL = "https://app.example/";

    /**
     * Built by initiateApiData; each call replaces it with a new client.
     */
    protected EndPointCekApa endPointCekApa;

    public void initiateApiData() {
        // Gson turns the JSON bodies into the model classes, and Retrofit rejects a base URL whose
        // path does not end with a slash.
        endPointCekApa = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(EndPointCekApa.class);
    }

    /**
     * Marks this screen's item. Another item starts its screen and finishes this one.
     */
    public void initiateNavigation(final int itemId) {
        // Needs a content view holding nav_view; without one, findViewById returns null and the
        // next line throws.
        BottomNavigationView navView = findViewById(R.id.nav_view);
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                Class<?> tujuan;
                // Maps each menu item to its screen class; any other id returns false, so that
                // item is not shown as selected.
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        tujuan = form_cek_resi.class;
                        break;
                    case R.id.navigation_dashboard:
                        tujuan = listresi.class;
                        break;
                    case R.id.navigation_notifications:
                        tujuan = form_cek_kurir.class;
                        break;
                    default:
                        return false;
                }
                // Picking the current screen's own item only keeps it selected, so a screen never
                // restarts itself; finish removes this screen so the back stack does not grow with
                // each switch.
                if (item.getItemId() != itemId) {
                    startActivity(new Intent(BaseActivity.this, tujuan));
                    finish();
                }
                return true;
            }
        });
        // Selecting runs the listener above with this screen's own id, which the check skips, so
        // only the highlight changes.
        navView.setSelectedItemId(itemId);
    }

    /**
     * Couriers from two parallel arrays of names and codes.
     */
    public List<ListResi> daftarKurir(int namaId, int kodeId) {
        // Entries pair by index: kode needs at least as many items as nama, or the loop throws
        // ArrayIndexOutOfBoundsException; extra codes are ignored.
        String[] nama = getResources().getStringArray(namaId);
        String[] kode = getResources().getStringArray(kodeId);
        List<ListResi> listResi = new ArrayList<>();
        for (int i = 0; i < nama.length; i++) {
            listResi.add(new ListResi(nama[i], kode[i]));
        }
        return listResi;
    }

    /**
     * Opens the courier dialog. A click shows the courier's name in the field and keeps its code
     * as the field's tag.
     */
    public void pilihKurir(final TextView field, int namaId, int kodeId) {
        // The adapter holds the full list and narrows it each time the search text changes.
        final ListResiDialogAdapter adapter = new ListResiDialogAdapter(this, daftarKurir(namaId, kodeId));
        final AlertDialog alertDialog = dialogList(adapter, new OnCariListener() {
            @Override
            public void filter(String charText) {
                adapter.filter(charText);
            }
        });
        adapter.setOnClickListener(new ListResiDialogAdapter.OnClickListener() {
            @Override
            public void OnClickResi(String url, String tvName) {
                // Closes the dialog first, then keeps the name as the visible text and the code in
                // the tag, so code reading the field gets one from getText and the other from
                // getTag.
                alertDialog.dismiss();
                field.setText(tvName);
                field.setTag(url);
            }
        });
    }

    /**
     * Lets each picker decide how its own adapter filters.
     */
    public interface OnCariListener {
        void filter(String charText);
    }

    /**
     * The list dialog of every picker: a search box over the adapter's list. Typing hands the
     * text to onCariListener.
     */
    public AlertDialog dialogList(RecyclerView.Adapter adapter, final OnCariListener onCariListener) {
        // Inflated without a parent because the dialog supplies its own container.
        View view = getLayoutInflater().inflate(R.layout.dialog_list, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        EditText etSearch = view.findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit with the whole text, so clearing the box passes an empty
                // string.
                onCariListener.filter(s.toString());
            }
        });
        // Shown here and returned so the caller can dismiss it later, as pilihKurir does on a
        // click.
        AlertDialog alertDialog = new AlertDialog.Builder(this).setView(view).create();
        alertDialog.show();
        return alertDialog;
    }

    public void dialog(String pesan) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Load Data");
        builder.setMessage(pesan);
        // The empty handler still adds the OK button, and clicking it closes the dialog.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }
}
