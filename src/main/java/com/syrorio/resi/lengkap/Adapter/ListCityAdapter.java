/*
 * Shows a list of AsalOngkir cities that can be narrowed by a text query, and reports the tapped
 * city's id and name to an OnClickListener. The list passed to the constructor is displayed and
 * changed in place. A copy taken at construction is the source that every filter call rebuilds
 * from, so both narrowing and widening a query work. setGroupList and addLast change only the
 * displayed list, so the items they add drop out on the next filter call.
 */
package com.syrorio.resi.lengkap.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrorio.resi.lengkap.Model.AsalOngkir;
import com.syrorio.resi.lengkap.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListCityAdapter extends RecyclerView.Adapter<ListCityAdapter.ItemVH> {
    private Context context;
    /**
     * This is the caller's own list object, not a copy, so clear and add here change the caller's
     * list too.
     */
    private List<AsalOngkir> listAsalOngkir;
    private OnClickListener onClickListener;
    /**
     * Snapshot filled once in the constructor; filter reads from it and nothing else updates it.
     */
    private ArrayList<AsalOngkir> arraylist;

    public ListCityAdapter(Context context, List<AsalOngkir> listAsalOngkirs) {
        this.context = context;
        this.listAsalOngkir = listAsalOngkirs;
        arraylist = new ArrayList<AsalOngkir>();
        arraylist.addAll(listAsalOngkir);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_list_province, parent, false);
        return new ItemVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemVH holder, int position) {
        holder.bind(listAsalOngkir.get(position));
    }

    @Override
    public int getItemCount() {
        return listAsalOngkir.size();
    }

    public void setGroupList(List<AsalOngkir> listAsalOngkirs){
        listAsalOngkir.clear();
        listAsalOngkir.addAll(listAsalOngkirs);
        notifyDataSetChanged();
    }

    public void addLast(AsalOngkir asalOngkir){
        listAsalOngkir.add(asalOngkir);
        notifyDataSetChanged();
    }

    // Filters the list by city name
    public void filter(String charText) {
        // Query and city name are both lowercased with the default locale, which makes the match a
        // case-insensitive substring test: "bandung" matches "Kota Bandung". A null query throws
        // here, before the list is cleared.
        charText = charText.toLowerCase(Locale.getDefault());
        listAsalOngkir.clear();
        if (charText.length() == 0) {
            // An empty query restores every snapshot item in its original order.
            listAsalOngkir.addAll(arraylist);
        }
        else
        {
            for (AsalOngkir asalOngkir : arraylist)
            {
                if (asalOngkir.getCityName().toLowerCase(Locale.getDefault()).contains(charText))
                {
                    listAsalOngkir.add(asalOngkir);
                }
            }
        }
        notifyDataSetChanged();
    }

    class ItemVH extends RecyclerView.ViewHolder {

        RelativeLayout relativeLayout;
        TextView tvName;

        ItemVH(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvTextName);
            relativeLayout = itemView.findViewById(R.id.rl_item);
        }

        public void bind(AsalOngkir asalOngkir) {

            tvName.setText(asalOngkir.getCityName());

            // Set on every bind so that a recycled row reports the city it shows now.
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        // The city id goes in the first argument and the city name in the second.
                        onClickListener.OnClickResi(asalOngkir.getCityId(), asalOngkir.getCityName());
                    }
                }
            });

        }

    }

    public interface OnClickListener {
        void OnClickResi(String id, String name);
    }
}
