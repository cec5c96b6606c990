/*
 * Shows the courier field and lets the user pick a courier from the tracking courier arrays. When
 * listresi opens this screen, the field is prefilled from the KURIR extra.
 */
package com.syrorio.resi.lengkap;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

/**
 * Courier form, the home tab and the launcher. listresi opens it with a courier in KURIR.
 */
public class form_cek_resi extends BaseActivity {

    /**
     * The intent extra key shared with listresi.
     */
    public static String KURIR = "KURIR";

    TextView tvKurir;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_cek_resi);

        initiateNavigation(R.id.navigation_home);

        tvKurir = findViewById(R.id.tvKurir);
        // Without the extra, the text is set to null, which leaves the field empty.
        tvKurir.setText(getIntent().getStringExtra(KURIR));
        tvKurir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pilihKurir(tvKurir, R.array.resi_nama, R.array.resi_kode);
            }
        });
    }
}
