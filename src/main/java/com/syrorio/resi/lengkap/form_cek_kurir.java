/*
 * Collects what a shipping cost lookup needs and starts result_ongkir with it. Tapping origin or
 * destination opens a province dialog filled from the API. Picking a province requests its cities
 * into a second dialog, and picking a city writes its name as the field's text and its id as the
 * field's tag. The courier field uses the shared courier picker with the shipping cost arrays. The
 * button reads the three tags and the typed weight, so the ids exist only after the dialogs have
 * run.
 */
package com.syrorio.resi.lengkap;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.syrorio.resi.lengkap.Adapter.ListCityAdapter;
import com.syrorio.resi.lengkap.Adapter.ListProvinceAdapter;
import com.syrorio.resi.lengkap.Model.AsalOngkir;
import com.syrorio.resi.lengkap.Model.ProvinceModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shipping cost form, the notifications tab. Origin and destination keep the chosen city's id,
 * the courier field its code, as their tags; the button hands them with the weight to
 * result_ongkir.
 */
public class form_cek_kurir extends BaseActivity {

    /**
     * The visible text is for the user; the tag holds the value that is sent on.
     */
    TextView tvAsal, tvTujuan, tvKurir;
    EditText etBerat;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.form_cek_kurir);

        // Must run before any click, since both dialog chains call through endPointCekApa.
        initiateApiData();
        initiateNavigation(R.id.navigation_notifications);

        tvAsal = findViewById(R.id.tvAsal);
        tvTujuan = findViewById(R.id.tvTujuan);
        tvKurir = findViewById(R.id.tvKurir);
        etBerat = findViewById(R.id.etBerat);

        // One listener serves all four views and tells them apart by id.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tvAsal:
                    // Origin and destination share the same chain. The clicked view itself is
                    // passed on, so the chosen city lands in the field that was tapped.
                    case R.id.tvTujuan:
                        pilihProvinsi((TextView) view);
                        break;
                    case R.id.tvKurir:
                        pilihKurir(tvKurir, R.array.ongkir_nama, R.array.ongkir_kode);
                        break;
                    case R.id.btnCekOngkir:
                        Intent i = new Intent(form_cek_kurir.this, result_ongkir.class);
                        // A field that was never picked has a null tag, so this extra is null.
                        i.putExtra(result_ongkir.ASALID, (String) tvAsal.getTag());
                        i.putExtra(result_ongkir.TUJUANID, (String) tvTujuan.getTag());
                        i.putExtra(result_ongkir.KURIRID, (String) tvKurir.getTag());
                        // The weight is passed as typed text, with no check that it is a number.
                        i.putExtra(result_ongkir.WEIGHT, etBerat.getText().toString());
                        startActivity(i);
                        break;
                }
            }
        };
        tvAsal.setOnClickListener(onClickListener);
        tvTujuan.setOnClickListener(onClickListener);
        tvKurir.setOnClickListener(onClickListener);
        findViewById(R.id.btnCekOngkir).setOnClickListener(onClickListener);
    }

    // Province dialog; a click on a province opens its cities
    private void pilihProvinsi(final TextView field) {
        // The call is asynchronous, so the dialog opens only when the answer arrives.
        endPointCekApa.getProvince().enqueue(new Callback<List<ProvinceModel>>() {
            @Override
            public void onResponse(Call<List<ProvinceModel>> call, Response<List<ProvinceModel>> response) {
                // An unsuccessful HTTP status opens no dialog and shows no message.
                if (response.isSuccessful()) {
                    final ListProvinceAdapter adapter = new ListProvinceAdapter(form_cek_kurir.this, response.body());
                    final AlertDialog alertDialog = dialogList(adapter, new OnCariListener() {
                        @Override
                        public void filter(String charText) {
                            adapter.filter(charText);
                        }
                    });
                    // The listener is set after the dialog is built, because the click handler
                    // must dismiss that dialog.
                    adapter.setOnClickListener(new ListProvinceAdapter.OnClickListener() {
                        @Override
                        public void OnClickResi(String id, String name) {
                            alertDialog.dismiss();
                            // The province id starts the city request, and the field is carried
                            // through so the chosen city fills it.
                            pilihKota(field, id);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<List<ProvinceModel>> call, Throwable t) {
                // This runs when the request itself fails, not on an error status; the message is
                // prefixed with Error.
                dialog("Error " + t.getMessage());
            }
        });
    }

    // City dialog; a click shows the city's name in the field and keeps its id
    private void pilihKota(final TextView field, String provinceId) {
        endPointCekApa.getCity(provinceId).enqueue(new Callback<List<AsalOngkir>>() {
            @Override
            public void onResponse(Call<List<AsalOngkir>> call, Response<List<AsalOngkir>> response) {
                if (response.isSuccessful()) {
                    final ListCityAdapter adapter = new ListCityAdapter(form_cek_kurir.this, response.body());
                    final AlertDialog alertDialog = dialogList(adapter, new OnCariListener() {
                        @Override
                        public void filter(String charText) {
                            adapter.filter(charText);
                        }
                    });
                    adapter.setOnClickListener(new ListCityAdapter.OnClickListener() {
                        @Override
                        public void OnClickResi(String id, String name) {
                            alertDialog.dismiss();
                            field.setText(name);
                            // This id is what the button sends as ASALID or TUJUANID.
                            field.setTag(id);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<List<AsalOngkir>> call, Throwable t) {
                dialog("Error " + t.getMessage());
            }
        });
    }
}
