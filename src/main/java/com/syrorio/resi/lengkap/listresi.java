/*
 * Lists the tracking couriers in a three-column grid, built from the same name and code arrays as
 * the courier picker. A click starts form_cek_resi with the courier's name in KURIR and finishes
 * this screen, so going back does not return to the grid.
 */
package com.syrorio.resi.lengkap;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.syrorio.resi.lengkap.Adapter.GridAdapter;

/**
 * Courier grid, the dashboard tab. A click opens form_cek_resi with that courier.
 */
public class listresi extends BaseActivity {

    private GridAdapter gridAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listresi);

        initiateNavigation(R.id.navigation_dashboard);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        gridAdapter = new GridAdapter(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(gridAdapter);
        // The names and codes arrays must line up index by index, since daftarKurir pairs them by
        // position.
        gridAdapter.setGroupList(daftarKurir(R.array.resi_nama, R.array.resi_kode));
        gridAdapter.setOnClickListener(new GridAdapter.OnClickListener() {
            @Override
            public void OnClickResi(String url, String tvName) {
                Intent i = new Intent(listresi.this, form_cek_resi.class);
                // Only the name is passed; the courier's code is dropped here.
                i.putExtra(form_cek_resi.KURIR, tvName);
                startActivity(i);
                finish();
            }
        });
    }
}
