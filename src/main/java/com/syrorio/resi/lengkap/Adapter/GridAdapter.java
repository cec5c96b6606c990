/*
 * Displays ListResi items as grid cells, each showing the item's resi text and a PNG image whose
 * URL is built from the item's url field, and reports a tapped cell's url and resi to an
 * OnClickListener. The adapter owns its list, which the constructor creates empty. setGroupList
 * replaces the contents with a copy of the given items and addLast appends one, and both then
 * redraw every cell. The listener is read at tap time, so it can be set before or after data
 * arrives.
 */
package com.syrorio.resi.lengkap.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrorio.resi.lengkap.Model.ListResi;
import com.syrorio.resi.lengkap.R;
import com.syrorio.resi.lengkap.Utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.ItemVH>{

    private Context context;
    /**
     * Owned by the adapter and never swapped out; data only enters through setGroupList or
     * addLast, so later changes to the caller's list don't show here.
     */
    private List<ListResi> listAllResi;
    private Integer type;
    private OnClickListener onClickListener;

    public GridAdapter(Context context) {
        this.context = context;
        listAllResi = new ArrayList<>();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_list_row_grid, parent, false);
        return new ItemVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemVH holder, int position) {
        holder.bind(listAllResi.get(position));
    }

    @Override
    public int getItemCount() {
        return listAllResi.size();
    }

    public void setGroupList(List<ListResi> listResi){
        listAllResi.clear();
        listAllResi.addAll(listResi);
        notifyDataSetChanged();
    }

    public void addLast(ListResi listResi){
        listAllResi.add(listResi);
        notifyDataSetChanged();
    }

    class ItemVH extends RecyclerView.ViewHolder {

        TextView tvName;
        ImageView imageView;
        LinearLayout lyLayoutInside;

        ItemVH(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvTitle);
            lyLayoutInside = itemView.findViewById(R.id.lyLayoutInside);
            imageView = itemView.findViewById(R.id.ivImage);
        }

        public void bind(ListResi listResi) {

            tvName.setText(listResi.getResi());

            // The item's url is used as a file name, so a url of "abc" loads
            // ".../assets/images/abc.png", and icon_no_image is shown if loading fails.
            ImageUtils.displayImageFromUrlWithErrorDrawable(context, imageView, "https://app.example/assets/images/"+listResi.getUrl()+".png", null, R.drawable.icon_no_image);

            // A fresh listener is attached on every bind so that a recycled cell reports the item
            // it shows now, not the one it showed before.
            lyLayoutInside.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps that happen before setOnClickListener is called are ignored.
                    if (onClickListener != null) {
                        onClickListener.OnClickResi(listResi.getUrl(), listResi.getResi());
                    }
                }
            });
        }

    }

    public interface OnClickGridListener {
        void clickGrid(String namaUrl, String name);
    }

    public interface OnClickListener {
        void OnClickResi(String url, String tvName);
    }
}
