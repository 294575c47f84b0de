/*
 * Shows newspapers in a RecyclerView as image tiles. Each row inflates item_newspaper, shows the
 * logo whose drawable name is stored in the NewsPaper, and shows a second badge image only when
 * the item's is_new flag is Y. Holders are reused across positions, so every bind sets the badge's
 * visibility explicitly.
 */
package com.alberio.newpunjabinewspaper.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alberio.newpunjabinewspaper.R;
import com.alberio.newpunjabinewspaper.models.NewsPaper;

import java.util.List;

public class AdapterNewsPaper extends RecyclerView.Adapter<AdapterNewsPaper.MyViewHolder> {
    List<NewsPaper> newsPaperList;
    Context context;

    public AdapterNewsPaper(List<NewsPaper> newsPaperList, Context context) {
        this.newsPaperList = newsPaperList;
        this.context = context;

    }

    @Override
    public AdapterNewsPaper.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newspaper, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterNewsPaper.MyViewHolder holder, int position) {
        // The stored image value is a drawable resource name, resolved at bind time with
        // getIdentifier in this app's package; a name with no matching drawable resolves to 0.
        String image = newsPaperList.get(position).getImage();
        Log.d("image", image + "");
        holder.imgNewsPaper.setImageResource(context.getResources().getIdentifier(image, "drawable", context.getPackageName()));
        // A null flag and any value other than Y or y both hide the badge; the GONE branches
        // matter because a recycled holder may still show the badge from an earlier row.
        if (newsPaperList.get(position).getIs_new() != null) {
            if (newsPaperList.get(position).getIs_new().equalsIgnoreCase("Y")) {
                holder.imgIsNew.setVisibility(View.VISIBLE);
            } else {
                holder.imgIsNew.setVisibility(View.GONE);
            }
        } else {
            holder.imgIsNew.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return newsPaperList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {


        public ImageView imgNewsPaper, imgIsNew;

        public MyViewHolder(View view) {
            super(view);

            imgNewsPaper = view.findViewById(R.id.imgNewsPaper);
            imgIsNew = view.findViewById(R.id.imgIsNew);
        }

    }
}
