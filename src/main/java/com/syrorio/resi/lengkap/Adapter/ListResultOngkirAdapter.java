/*
 * Shows shipping-cost results, one row per ModelOngkir, with courier, service, description, price
 * and delivery time. The adapter owns its list, which starts empty. setGroupList replaces the
 * contents with a copy of the given items and addLast appends one, and both are followed by a full
 * redraw. Each row only shows text taken from its model object.
 */
package com.syrorio.resi.lengkap.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrorio.resi.lengkap.Model.ModelOngkir;
import com.syrorio.resi.lengkap.R;

import java.util.ArrayList;
import java.util.List;

public class ListResultOngkirAdapter extends RecyclerView.Adapter<ListResultOngkirAdapter.ItemVH> {

    private Context context;
    /**
     * Owned here; because setGroupList copies into it, the caller can clear and reuse its own list
     * without changing what is shown.
     */
    private List<ModelOngkir> listResultOngkir;
    private OnClickListener onClickListener;

    public ListResultOngkirAdapter(Context context) {
        this.context = context;
        listResultOngkir = new ArrayList<>();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.list_result_ongkir, parent, false);
        return new ItemVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemVH holder, int position) {
        holder.bind(listResultOngkir.get(position));
    }

    @Override
    public int getItemCount() {
        return listResultOngkir.size();
    }

    public void setGroupList(List<ModelOngkir> listModelOngkir){
        listResultOngkir.clear();
        listResultOngkir.addAll(listModelOngkir);
        notifyDataSetChanged();
    }

    public void addLast(ModelOngkir modelOngkir){
        listResultOngkir.add(modelOngkir);
        notifyDataSetChanged();
    }

    class ItemVH extends RecyclerView.ViewHolder {

        TextView tvKurir, tvService, tvDeskripsi, tvEtd, tvHarga;

        ItemVH(@NonNull View itemView) {
            super(itemView);

            tvKurir = itemView.findViewById(R.id.labelKurir);
            tvService = itemView.findViewById(R.id.labelServic);
            tvDeskripsi = itemView.findViewById(R.id.labelDeskripsi);
            tvEtd = itemView.findViewById(R.id.labelEtd);
            tvHarga = itemView.findViewById(R.id.labelHarga);

        }

        public void bind(ModelOngkir modelOngkir) {
            // The courier code is shown upper-cased; a null courier would throw here.
            tvKurir.setText(modelOngkir.getKurir().toUpperCase());
            tvService.setText(modelOngkir.getService());
            tvDeskripsi.setText(modelOngkir.getDeskripsi());
            // Totalbiaya is expected to be already-formatted text, and "Rp" is prefixed with no
            // space, so "15,000" shows as "Rp15,000".
            tvHarga.setText("Rp"+modelOngkir.getTotalbiaya());
            tvEtd.setText(modelOngkir.getLamakirim());

        }

    }

    public interface OnClickListener {
        void OnClickResi(String Judulberita, String hurlfoto);
    }
}
