/*
 * Shows a searchable list of ListResi items, each with its resi text and an image, and reports a
 * tapped item's url and resi to an OnClickListener. Like the city and province lists, it displays
 * the caller's list in place and filters from a copy taken at construction. setGroupList and
 * addLast change only the displayed list, so a later filter call drops what they added. The image
 * folder depends on the Activity that created the adapter, and this is checked on every bind.
 */
package com.syrorio.resi.lengkap.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syrorio.resi.lengkap.Model.ListResi;
import com.syrorio.resi.lengkap.R;
import com.syrorio.resi.lengkap.Utils.ImageUtils;
import com.syrorio.resi.lengkap.form_cek_kurir;
import com.syrorio.resi.lengkap.form_cek_resi;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ListResiDialogAdapter extends RecyclerView.Adapter<ListResiDialogAdapter.ItemVH>{

    private Context context;
    /**
     * This is the caller's list object itself, so the clear and add calls in this adapter also
     * change it for the caller.
     */
    private List<ListResi> listAllResi;
    private OnClickListener onClickListener;
    /**
     * Snapshot copied once in the constructor; it is the only source filter rebuilds from.
     */
    private ArrayList<ListResi> arraylist;

    public ListResiDialogAdapter(Context context, List<ListResi> gotResi) {
        this.context = context;
        this.listAllResi = gotResi;
        arraylist = new ArrayList<ListResi>();
        arraylist.addAll(listAllResi);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ItemVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_list_resi_dialog, parent, false);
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

    public void setGroupList(List<ListResi> gotResi){
        listAllResi.clear();
        listAllResi.addAll(gotResi);
        notifyDataSetChanged();
    }

    public void addLast(ListResi gotResi){
        listAllResi.add(gotResi);
        notifyDataSetChanged();
    }

    // Filters the list by receipt text
    public void filter(String charText) {
        // Lowercasing both sides with the default locale makes this a case-insensitive substring
        // match on the resi text, so "ab" matches "XAB12". A null query throws here, before the
        // list is cleared.
        charText = charText.toLowerCase(Locale.getDefault());
        listAllResi.clear();
        if (charText.length() == 0) {
            // An empty query brings back every snapshot item in its original order.
            listAllResi.addAll(arraylist);
        }
        else
        {
            for (ListResi listResi : arraylist)
            {
                if (listResi.getResi().toLowerCase(Locale.getDefault()).contains(charText))
                {
                    listAllResi.add(listResi);
                }
            }
        }
        notifyDataSetChanged();
    }

    class ItemVH extends RecyclerView.ViewHolder {

        RelativeLayout relativeLayout;
        TextView tvName;
        ImageView imageView;

        ItemVH(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvTextName);
            relativeLayout = itemView.findViewById(R.id.rl_item);
            imageView = itemView.findViewById(R.id.ivPicture);
        }

        public void bind(ListResi listResi) {

            tvName.setText(listResi.getResi());

            // form_cek_kurir loads from the ongkir images folder and form_cek_resi from the plain
            // images folder, both as <url>.png with icon_no_image shown on failure. Any other
            // context loads nothing, so a recycled row keeps the image it last showed.
            if (context instanceof form_cek_kurir) {
                ImageUtils.displayImageFromUrlWithErrorDrawable(context, imageView, "https://app.example/assets/ongkir/images/"+listResi.getUrl()+".png", null, R.drawable.icon_no_image);
            } else if (context instanceof form_cek_resi) {
                ImageUtils.displayImageFromUrlWithErrorDrawable(context, imageView, "https://app.example/assets/images/"+listResi.getUrl()+".png", null, R.drawable.icon_no_image);
            }

            // Rebound each time so that a recycled row reports the item it shows now.
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
