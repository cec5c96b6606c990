/*
 * Activity that shows shipping costs for one origin, destination, courier and weight, all read as
 * strings from Intent extras. onCreate calls initiateApiData, wires the bottom navigation and the
 * result list, and then sends one getOngkir request through endPointCekApa if a network is
 * available. The first element of the response is flattened into one ModelOngkir per cost entry.
 * Prices are formatted by fmt and then by formatCurrency, and the rows are handed to
 * ListResultOngkirAdapter. An empty response shows tx_nodata instead.
 */
package com.syrorio.resi.lengkap;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.syrorio.resi.lengkap.Adapter.ListResultOngkirAdapter;
import com.syrorio.resi.lengkap.Api.NetworkConnection;
import com.syrorio.resi.lengkap.Model.ModelOngkir;
import com.syrorio.resi.lengkap.Model.Ongkir;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class result_ongkir extends BaseActivity {

    /**
     * Home and dashboard open another screen and finish this one; notifications is this screen, so
     * choosing it only keeps it selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    startActivity(new Intent(result_ongkir.this, form_cek_resi.class));
                    finish();
                    return true;
                case R.id.navigation_dashboard:
                    startActivity(new Intent(result_ongkir.this, listresi.class));
                    finish();
                    return true;
                case R.id.navigation_notifications:
                    return true;
            }
            return false;
        }
    };

    /**
     * Intent extra keys the sending screen must use; a missing key leaves the matching field as an
     * empty string.
     */
    public static String ASALID = "ASALID";
    public static String TUJUANID = "TUJUANID";
    public static String WEIGHT = "WEIGHT";
    public static String KURIRID = "KURIRID";

    private RecyclerView recyclerView;

    private ListResultOngkirAdapter listResultOngkirAdapter;

    ProgressDialog loading;

    private String asalId = "";
    private String tujuanId = "";
    private String kurirId = "";
    private String weight = "";

    private List<ModelOngkir> modelOngkirList = new ArrayList<>();
    TextView tx_nodata;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_ongkir);

        initiateApiData();

        BottomNavigationView navView = findViewById(R.id.nav_view);
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        navView.setSelectedItemId(R.id.navigation_notifications);

        tx_nodata = findViewById(R.id.tx_nodata);

        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString(ASALID) != null) {
                asalId = getIntent().getExtras().getString(ASALID);
            }
            if (getIntent().getExtras().getString(TUJUANID) != null) {
                tujuanId = getIntent().getExtras().getString(TUJUANID);
            }
            if (getIntent().getExtras().getString(KURIRID) != null) {
                kurirId = getIntent().getExtras().getString(KURIRID);
            }
            if (getIntent().getExtras().getString(WEIGHT) != null) {
                weight = getIntent().getExtras().getString(WEIGHT);
            }
        }

        recyclerView = findViewById(R.id.recycler_view);

        listResultOngkirAdapter = new ListResultOngkirAdapter(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(listResultOngkirAdapter);

        NetworkConnection networkConnection = new NetworkConnection(this);
        // Without a network only the message dialog appears; no request is sent and the list stays
        // empty.
        if (!networkConnection.isNetworkConnected()) {
            dialog("Cek koneksi internet atau wifi");
        } else {
            getOngkirCek(tujuanId, kurirId, asalId, weight);
        }
    }

    public void getOngkirCek(String destination, String courier, String origin, String weight) {
        // Shown before the call and dismissed in both callbacks; an unsuccessful HTTP response
        // also dismisses it but leaves the views unchanged.
        loading = ProgressDialog.show(this, "", "Check Ongkir");
        endPointCekApa.getOngkir(destination, courier, origin, weight).enqueue(new Callback<List<Ongkir>>() {
            @Override
            public void onResponse(Call<List<Ongkir>> call, Response<List<Ongkir>> response) {
                if(response.isSuccessful()) {
                    if (response.body().size() <= 0) {
                        recyclerView.setVisibility(View.GONE);
                        tx_nodata.setVisibility(View.VISIBLE);
                    } else {
                        // Cleared first so that a repeated call doesn't stack rows from an earlier
                        // response.
                        modelOngkirList.clear();
                        recyclerView.setVisibility(View.VISIBLE);
                        tx_nodata.setVisibility(View.GONE);
                        // Only the first element of the response is read, and each of its services
                        // contributes one row per cost entry, so 2 services with 1 cost each give
                        // 2 rows.
                        List<Ongkir.Costs> costsList = response.body().get(0).getCostsList();
                        for (Ongkir.Costs costs : costsList) {
                            List<Ongkir.Costs.Cost> costList = costs.getCostList();
                            for (Ongkir.Costs.Cost cost : costList) {
                                ModelOngkir modelOngkir = new ModelOngkir();
                                // Every row gets the courier code of that first element.
                                modelOngkir.setKurir(response.body().get(0).getCode());
                                modelOngkir.setService(costs.getService());
                                modelOngkir.setDeskripsi(costs.getDescription());
                                // The price goes from double through fmt and then formatCurrency,
                                // so 15000.0 becomes "15000" and then "15,000" with the default
                                // locale's separators.
                                modelOngkir.setTotalbiaya(formatCurrency(fmt(cost.getValue())));
                                modelOngkir.setLamakirim(cost.getEtd());
                                modelOngkirList.add(modelOngkir);
                            }
                        }
                        // The adapter copies this list, so the rows shown stay as they are until
                        // setGroupList runs again, even when this list is cleared.
                        listResultOngkirAdapter.setGroupList(modelOngkirList);
                    }
                }
                loading.dismiss();
            }

            @Override
            public void onFailure(Call<List<Ongkir>> call, Throwable t) {
                dialog("Error " + t.getMessage());
                loading.dismiss();
            }
        });
    }

    // Whole numbers are printed without a decimal part
    private String fmt(double d) {
        // The cast clamps large values: 3.0E9 becomes Integer.MAX_VALUE, which fails the equality
        // test, so it prints as "3.0E9", and formatCurrency can still parse that form. 12500.5
        // prints as "12500.5".
        int i = (int) d;
        if (d == i)
            return String.format("%d", i);
        else
            return String.format("%s", d);
    }

    public String formatCurrency(String value) {
        // Groups digits in threes and keeps up to three fraction digits, rounding half-even, so
        // 1234.5678 gives "1,234.568". Separators follow the default locale, and a non-numeric
        // value throws NumberFormatException.
        DecimalFormat formatter = new DecimalFormat("###,###.###");
        double amount = Double.parseDouble(value);
        return formatter.format(amount);
    }

}
