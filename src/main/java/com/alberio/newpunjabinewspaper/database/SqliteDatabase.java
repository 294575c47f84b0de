/*
 * Keeps the app's newspaper list and saved news items in a local SQLite database and turns rows
 * into NewsPaper and News objects. When the database is first created it builds both tables and
 * seeds eleven newspapers; a version upgrade drops both tables and reseeds them. Readers run
 * select * and read columns by position, so they depend on the column order in the CREATE TABLE
 * statements. Favourites live in the status column (F set, empty cleared) and the badge flag in
 * is_new (Y or N), keyed by id and slug respectively.
 */
package com.alberio.newpunjabinewspaper.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.alberio.newpunjabinewspaper.models.News;
import com.alberio.newpunjabinewspaper.models.NewsPaper;

import java.util.ArrayList;
import java.util.List;

public class SqliteDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "Punjabi";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, which here wipes
     * and reseeds both tables.
     */
    private static final int DATABASE_VERSION = 2;

    private static final String TABLE_NEWSPAPERS = "newspapers";
    private static final String TABLE_NEWS = "news";

    /**
     * _id is declared INTEGER PRIMARY KEY and never written on insert, so SQLite assigns it; in a
     * fresh table the seed rows get 1 through 11 in call order.
     */
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_URL = "url";
    private static final String COLUMN_STATUS = "status";
    private static final String COLUMN_IMAGE = "image";
    private static final String COLUMN_EPAPER_URL = "epaperurl";
    private static final String COLUMN_EPAPER_STATUS = "epaperstatus";
    private static final String COLUMN_SLUG = "slug";
    private static final String COLUMN_ISNEW = "is_new";


    private static final String NEWS_COLUMN_ID = "_id";
    private static final String NEWS_COLUMN_TITLE = "title";
    private static final String NEWS_COLUMN_URL = "url";
    private static final String NEWS_COLUMN_STATUS = "status";

    public SqliteDatabase(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    /**
     * Runs when the database file does not yet exist. The column order here fixes the cursor
     * indexes used by every reader below, so adding or moving a column means updating those
     * indexes too.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        String query = "CREATE TABLE " + TABLE_NEWSPAPERS + "(" + COLUMN_ID + " INTEGER PRIMARY KEY," + COLUMN_NAME + " TEXT,"
                + COLUMN_URL + " TEXT," + COLUMN_STATUS + " TEXT," + COLUMN_IMAGE + " TEXT," + COLUMN_EPAPER_URL + " TEXT,"
                + COLUMN_EPAPER_STATUS + " TEXT," + COLUMN_SLUG + " TEXT," + COLUMN_ISNEW + " TEXT" + ")";
        sqLiteDatabase.execSQL(query);
        query = "CREATE TABLE " + TABLE_NEWS + "(" + NEWS_COLUMN_ID + " INTEGER PRIMARY KEY," + NEWS_COLUMN_TITLE + " TEXT,"
                + NEWS_COLUMN_URL + " TEXT," + NEWS_COLUMN_STATUS + " TEXT" + ")";
        sqLiteDatabase.execSQL(query);

        // Seeding uses the sqLiteDatabase handed to onCreate rather than getWritableDatabase,
        // which may not be called while the helper is still opening the database. Every seed row
        // starts with status N, so none is a favourite.
        addNewsPaper(sqLiteDatabase, new NewsPaper("Ajitjalandhar", "http://beta.ajitjalandhar.com/", "N", "paper1", "http://epaper.ajitjalandhar.com/", "A"));
        addNewsPaper(sqLiteDatabase, new NewsPaper("Rozanaspokesman", "https://punjabi.rozanaspokesman.in/", "N", "paper2", "http://rozanaspokesman.com/epaper", "A"));
        addNewsPaper(sqLiteDatabase, new NewsPaper("Punjabkesari", "http://m.jagbani.punjabkesari.in/", "N", "paper4", "http://jagbani.epapr.in/", "A"));
        addNewsPaper(sqLiteDatabase, new NewsPaper("Punjabitribuneonline", "http://punjabitribuneonline.com/", "N", "paper5", "http://epaper.punjabitribuneonline.com/", "A"));
        addNewsPaper(sqLiteDatabase, new NewsPaper("Charhdikala", "http://charhdikala.com/", "N", "paper6", "", "A"));
        addNewsPaper(sqLiteDatabase, new NewsPaper("Nawanzamana", "http://nawanzamana.in/", "N", "paper7", "http://nawanzamana.in/e_paper_day.html", "A"));
        addNewsPaper(sqLiteDatabase, new NewsPaper("Dailypehredar", "http://dailypehredar.com/UserEnd/Home", "N", "paper8", "http://epaper.dailypehredar.com/", "A"));
        addNewsPaper(sqLiteDatabase, new NewsPaper("Ajdiawaaz", "http://ajdiawaaz.in/", "N", "paper9", "http://epaper.ajdiawaaz.com/", "A"));
        addNewsPaper(sqLiteDatabase, new NewsPaper("Dailypunjabtimes", "https://www.dailypunjabtimes.com/main/", "N", "paper12", "http://epaper.dailypunjabtimes.com/", "A"));
        addNewsPaper(sqLiteDatabase, new NewsPaper("Tribuneindia", "http://www.tribuneindia.com/mobi/", "N", "paper13", "http://epaper.tribuneindia.com/", "A"));
        addNewsPaper(sqLiteDatabase, new NewsPaper(" Dailyaashiana", "https://dailyaashiana.com/", "N", "paper14", "https://dailyaashiana.com/epaper/", "A"));

    }

    /**
     * Drops both tables and calls onCreate, so favourites, badge flags and saved news rows are
     * discarded and the seed list comes back.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        Log.d("onUpgrade", "On Upgrade Called. New version : " + newVersion);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWSPAPERS);
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWS);
        onCreate(sqLiteDatabase);
    }

    /**
     * Returns every newspaper row whose url is not blank after trimming; with fresh seed data all
     * 11 rows qualify.
     */
    public List<NewsPaper> getNewsPapers() {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        List<NewsPaper> newsPaperList = new ArrayList<>();
        String query = "select * from " + TABLE_NEWSPAPERS;
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                // Columns by position: 0 id, stored as an integer but read as text and parsed, 1
                // name, 2 url, 3 status, 4 image, 5 epaperurl, 7 slug, 8 is_new; index 6,
                // epaperstatus, is not read.
                int id = Integer.parseInt(cursor.getString(0));
                String name = cursor.getString(1);
                String url = cursor.getString(2);
                String status = cursor.getString(3);
                String image = cursor.getString(4);
                String epaperurl = cursor.getString(5);
                String slug = cursor.getString(7);
                String isnew = cursor.getString(8);
                Log.d("getData", id + ", " + name + ", " + url + ", " + status + ", " + image + ", " + epaperurl + ", slug : " + slug + ", isNew : " + isnew);
                if (url.trim().length() > 0) {
                    NewsPaper newsPaper = new NewsPaper(id, name, url, status, image, epaperurl, slug, isnew);
                    newsPaperList.add(newsPaper);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return newsPaperList;
    }


    /**
     * Same mapping as getNewsPapers, narrowed in SQL to rows whose status is exactly F, which
     * addFavourite sets and removeFavourite clears; the blank-url filter still applies.
     */
    public List<NewsPaper> getNewsPapersFavourites() {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        List<NewsPaper> newsPaperList = new ArrayList<>();
        String query = "select * from " + TABLE_NEWSPAPERS + " WHERE " + COLUMN_STATUS + " = 'F'";
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                int id = Integer.parseInt(cursor.getString(0));
                String name = cursor.getString(1);
                String url = cursor.getString(2);
                String status = cursor.getString(3);
                String image = cursor.getString(4);
                String epaperurl = cursor.getString(5);
                String slug = cursor.getString(7);
                String isnew = cursor.getString(8);

                if (url.trim().length() > 0) {
                    NewsPaper newsPaper = new NewsPaper(id, name, url, status, image, epaperurl, slug, isnew);
                    newsPaperList.add(newsPaper);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return newsPaperList;
    }

    /**
     * Lists newspapers that have an e-paper address, putting epaperurl into both the url and
     * epaperurl slots so getUrl on each result gives the e-paper address. Rows with a blank
     * epaperurl are skipped: one fresh seed row has an empty one, so 10 of 11 come back.
     */
    public List<NewsPaper> getEPapers() {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        List<NewsPaper> newsPaperList = new ArrayList<>();
        String query = "select * from " + TABLE_NEWSPAPERS;
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                int id = Integer.parseInt(cursor.getString(0));
                String name = cursor.getString(1);
                String url = cursor.getString(2);
                String status = cursor.getString(3);
                String image = cursor.getString(4);
                String epaperurl = cursor.getString(5);
                String slug = cursor.getString(7);
                String isnew = cursor.getString(8);
                if (epaperurl.trim().length() > 0) {
                    NewsPaper newsPaper = new NewsPaper(id, name, epaperurl, status, image, epaperurl, slug, isnew);
                    newsPaperList.add(newsPaper);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        return newsPaperList;
    }

    /**
     * Inserts one newspaper without an id so SQLite assigns it; the database is a parameter so
     * that onCreate can pass its own handle.
     */
    public void addNewsPaper(SQLiteDatabase sqLiteDatabase, NewsPaper newsPaper) {
        ContentValues contentValues = new ContentValues();

        contentValues.put(COLUMN_NAME, newsPaper.getName());
        contentValues.put(COLUMN_URL, newsPaper.getUrl());
        contentValues.put(COLUMN_STATUS, newsPaper.getStatus());
        contentValues.put(COLUMN_IMAGE, newsPaper.getImage());
        contentValues.put(COLUMN_EPAPER_URL, newsPaper.getEpaperurl());
        contentValues.put(COLUMN_EPAPER_STATUS, newsPaper.getEpaperstatus());
        contentValues.put(COLUMN_SLUG, newsPaper.getSlug());
        contentValues.put(COLUMN_ISNEW, newsPaper.getIs_new());


        sqLiteDatabase.insert(TABLE_NEWSPAPERS, null, contentValues);
    }


    /**
     * Returns all saved news rows unfiltered, mapping columns 0 to 3 by position; an empty table
     * gives an empty list because moveToFirst returns false.
     */
    public List<News> getNews() {
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        List<News> newsList = new ArrayList<>();
        String query = "select * from " + TABLE_NEWS;
        Cursor cursor = sqLiteDatabase.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                int id = Integer.parseInt(cursor.getString(0));
                String title = cursor.getString(1);
                String url = cursor.getString(2);
                String status = cursor.getString(3);
                News news = new News(id, title, url, status);
                newsList.add(news);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return newsList;
    }

    /**
     * Appends a row on each call; nothing checks for an existing row with the same url, so two
     * calls store two rows with different ids.
     */
    public void addNews(News news) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(NEWS_COLUMN_TITLE, news.getTitle());
        contentValues.put(NEWS_COLUMN_URL, news.getUrl());
        contentValues.put(NEWS_COLUMN_STATUS, news.getStatus());
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.insert(TABLE_NEWS, null, contentValues);
    }


    /**
     * Sets status to F on the row with this _id; an id with no matching row updates nothing.
     */
    public void addFavourite(int id) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_STATUS, "F");
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.update(TABLE_NEWSPAPERS, contentValues, COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Writes an empty status rather than N, which takes the row out of the status = 'F' query in
     * getNewsPapersFavourites.
     */
    public void removeFavourite(int id) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_STATUS, "");
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.update(TABLE_NEWSPAPERS, contentValues, COLUMN_ID + " = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Sets is_new to Y on every row whose slug equals the argument, which makes AdapterNewsPaper
     * show the badge; an unknown slug changes no row.
     */
    public void setNewFlag(String slug) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_ISNEW, "Y");
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.update(TABLE_NEWSPAPERS, contentValues, COLUMN_SLUG + " = ?", new String[]{slug});
    }

    /**
     * Writes N for rows with this slug; the adapter hides the badge for N just as it does for a
     * null value.
     */
    public void setRemoveNewFlag(String slug) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_ISNEW, "N");
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        sqLiteDatabase.update(TABLE_NEWSPAPERS, contentValues, COLUMN_SLUG + " = ?", new String[]{slug});
    }
}
