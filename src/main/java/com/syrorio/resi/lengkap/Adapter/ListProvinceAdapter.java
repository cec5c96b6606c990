/*
 * Shows a list of ProvinceModel provinces that a text query can narrow, and passes the tapped
 * province's id and name to an OnClickListener. The list handed to the constructor is the one
 * displayed, and it is edited in place. A snapshot copied at construction feeds every filter call,
 * so a query can be shortened or cleared to bring items back. Only the displayed list is touched
 * by setGroupList and addLast, so the items they add vanish the next time filter runs.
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

import com.syrorio.resi.lengkap.Model.ProvinceModel;
import com.syrorio.resi.lengkap.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListProvinceAdapter extends RecyclerView.Adapter<ListProvinceAdapter.ItemVH> {

    private Context context;
    /**
     * The same list object the caller passed in, not a copy, so clearing or adding here also
     * changes the caller's list.
     */
    private List<ProvinceModel> listProvinceModel;
    private OnClickListener onClickListener;
    /**
     * Filled once in the constructor and read only by filter; later setGroupList or addLast calls
     * don't reach it.
     */
    private ArrayList<ProvinceModel> arraylist;

    public ListProvinceAdapter(Context context, List<ProvinceModel> listProvinceModels) {
        this.context = context;
        this.listProvinceModel = listProvinceModels;
        arraylist = new ArrayList<ProvinceModel>();
        arraylist.addAll(listProvinceModel);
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
        holder.bind(listProvinceModel.get(position));
    }

    @Override
    public int getItemCount() {
        return listProvinceModel.size();
    }

    public void setGroupList(List<ProvinceModel> listProvinceModels){
        listProvinceModel.clear();
        listProvinceModel.addAll(listProvinceModels);
        notifyDataSetChanged();
    }

    public void addLast(ProvinceModel provinceModel){
        listProvinceModel.add(provinceModel);
        notifyDataSetChanged();
    }

    // Filters the list by province name
    public void filter(String charText) {
        // Lowercasing both the query and each province name with the default locale turns this
        // into a case-insensitive substring match, so "jawa" matches "Jawa Barat". A null query
        // throws here, before anything is cleared.
        charText = charText.toLowerCase(Locale.getDefault());
        listProvinceModel.clear();
        if (charText.length() == 0) {
            listProvinceModel.addAll(arraylist);
        }
        else
        {
            // Matches are added in snapshot order; if nothing matches, the list ends empty and the
            // RecyclerView shows no rows.
            for (ProvinceModel provinceModel : arraylist)
            {
                if (provinceModel.getProvinceName().toLowerCase(Locale.getDefault()).contains(charText))
                {
                    listProvinceModel.add(provinceModel);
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

        public void bind(ProvinceModel provinceModel) {

            tvName.setText(provinceModel.getProvinceName());

            // Reattached on every bind so that a recycled row reports the province it currently
            // shows.
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        // The province id goes in the first argument and the province name in the
                        // second.
                        onClickListener.OnClickResi(provinceModel.getProvinceId(), provinceModel.getProvinceName());
                    }
                }
            });

        }

    }

    public interface OnClickListener {
        void OnClickResi(String id, String name);
    }
}
