/*
 * Robolectric test that seeds two news rows through SqliteDatabase, then drives MainActivity
 * through setup and checks both lists it builds. The paper grid must report eleven items, and each
 * tile laid out must show a logo with its new badge hidden. The news list must lay out exactly the
 * two rows, in insertion order.
 */
package com.alberio.newpunjabinewspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alberio.newpunjabinewspaper.database.SqliteDatabase;
import com.alberio.newpunjabinewspaper.models.News;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchShowsPaperTilesAndStoredNews() {
        // The rows are written and this helper closed before the activity starts, so
        // MainActivity's own helper has to read them back from storage.
        SqliteDatabase db = new SqliteDatabase(RuntimeEnvironment.getApplication());
        db.addNews(new News(0, "First", "http://news/1", "A"));
        db.addNews(new News(0, "Second", "http://news/2", "A"));
        db.close();

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        RecyclerView papers = activity.findViewById(R.id.rvNewsPapers);
        // The count comes from the adapter, while the loop below checks only tiles laid out as
        // child views, which may be fewer than eleven.
        assertEquals(11, papers.getAdapter().getItemCount());
        assertTrue(papers.getChildCount() > 0);
        for (int i = 0; i < papers.getChildCount(); i++) {
            View tile = papers.getChildAt(i);
            assertNotNull(((ImageView) tile.findViewById(R.id.imgNewsPaper)).getDrawable());
            assertEquals(View.GONE, tile.findViewById(R.id.imgIsNew).getVisibility());
        }

        RecyclerView news = activity.findViewById(R.id.rvNews);
        assertEquals(2, news.getChildCount());
        for (int i = 0; i < 2; i++) {
            View row = news.getChildAt(i);
            assertEquals(i == 0 ? "First" : "Second", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
            assertEquals("http://news/" + (i + 1), ((TextView) row.findViewById(R.id.tvUrl)).getText().toString());
        }
    }
}
