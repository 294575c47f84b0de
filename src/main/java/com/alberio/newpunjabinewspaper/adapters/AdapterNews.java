/*
 * Shows a list of News items in a RecyclerView, one row per item, inflating item_news for each row
 * and writing each item's title and URL into two text views. The adapter reads straight from the
 * list it was given, so the row count always follows that list's current size.
 */
package com.alberio.newpunjabinewspaper.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alberio.newpunjabinewspaper.R;
import com.alberio.newpunjabinewspaper.models.News;

import java.util.List;

public class AdapterNews extends RecyclerView.Adapter<AdapterNews.MyViewHolder> {
    List<News> newsList;
    Context context;

    /**
     * Keeps the caller's list object itself, not a copy, so later edits to it appear only after
     * the RecyclerView is told that the data changed.
     */
    public AdapterNews(List<News> newsList, Context context) {
        this.newsList = newsList;
        this.context = context;

    }

    @Override
    public AdapterNews.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        return new AdapterNews.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterNews.MyViewHolder holder, int position) {
        holder.tvTitle.setText(newsList.get(position).getTitle());
        holder.tvUrl.setText(newsList.get(position).getUrl());


    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder  {


        public TextView tvTitle,tvUrl;

        public MyViewHolder(View view) {
            super(view);

            tvTitle = view.findViewById(R.id.tvTitle);
            tvUrl = view.findViewById(R.id.tvUrl);

        }


    }
}
