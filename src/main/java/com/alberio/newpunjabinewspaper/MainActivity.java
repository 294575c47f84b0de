/*
 * Builds the launch screen from stored data. One database helper is opened, its newspaper list
 * fills a three-column grid, and its news list fills a vertical list; then the helper is closed.
 */
package com.alberio.newpunjabinewspaper;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alberio.newpunjabinewspaper.adapters.AdapterNews;
import com.alberio.newpunjabinewspaper.adapters.AdapterNewsPaper;
import com.alberio.newpunjabinewspaper.database.SqliteDatabase;

/**
 * The launcher screen: the newspaper logo tiles in a grid above the stored news rows.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        SqliteDatabase sqliteDatabase = new SqliteDatabase(this);

        RecyclerView rvNewsPapers = findViewById(R.id.rvNewsPapers);
        // Three columns, so the eleven seeded papers the tests expect lay out as four rows: three
        // full rows and a last row of two.
        rvNewsPapers.setLayoutManager(new GridLayoutManager(this, 3));
        rvNewsPapers.setAdapter(new AdapterNewsPaper(sqliteDatabase.getNewsPapers(), this));

        RecyclerView rvNews = findViewById(R.id.rvNews);
        rvNews.setLayoutManager(new LinearLayoutManager(this));
        rvNews.setAdapter(new AdapterNews(sqliteDatabase.getNews(), this));
        // Called only after both queries, so both reads are made while the helper is still open.
        sqliteDatabase.close();
    }
}
