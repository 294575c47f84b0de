/*
 * Robolectric tests of SqliteDatabase: seeded newspapers, blank-URL filtering, favourites, e-paper
 * URLs, new flags, stored news and upgrade. Some tests also drive the two adapters to check how
 * stored values reach views. JUnit builds a new instance per test, so each test gets a fresh
 * helper from the field initialisers, and close runs after every test. The find helper looks
 * papers up by name, because the tests add or filter rows and cannot rely on positions.
 */
package com.alberio.newpunjabinewspaper.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.alberio.newpunjabinewspaper.adapters.AdapterNews;
import com.alberio.newpunjabinewspaper.adapters.AdapterNewsPaper;
import com.alberio.newpunjabinewspaper.models.News;
import com.alberio.newpunjabinewspaper.models.NewsPaper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SqliteDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SqliteDatabase db = new SqliteDatabase(context);

    @After
    public void close() {
        db.close();
    }

    /**
     * Linear search by exact name that returns null when absent; tests use that null to assert a
     * row was skipped or filtered out.
     */
    private NewsPaper find(List<NewsPaper> papers, String name) {
        for (NewsPaper paper : papers) {
            if (paper.getName().equals(name)) {
                return paper;
            }
        }
        return null;
    }

    @Test
    public void seedsElevenPapersAndSkipsBlankUrls() {
        // A whitespace-only URL: the assertions expect this row to stay out of getNewsPapers, so
        // the count remains the seeded eleven.
        db.addNewsPaper(db.getWritableDatabase(), new NewsPaper("Blank", "  ", "N", "paper1", "http://e/", "A"));

        List<NewsPaper> papers = db.getNewsPapers();
        assertEquals(11, papers.size());
        assertEquals("Ajitjalandhar", papers.get(0).getName());
        // The last of eleven rows, index 10, is expected to carry image paper14.
        assertEquals("paper14", papers.get(10).getImage());
        assertNull(find(papers, "Blank"));
    }

    @Test
    public void favouritesAreAddedAndRemoved() {
        // Takes the third paper in list order; its id, not its position, goes to the favourite
        // calls.
        int id = db.getNewsPapers().get(2).getId();

        db.addFavourite(id);
        List<NewsPaper> favourites = db.getNewsPapersFavourites();
        assertEquals(1, favourites.size());
        assertEquals("Punjabkesari", favourites.get(0).getName());

        // Removing the only favourite must leave the favourites query empty.
        db.removeFavourite(id);
        assertTrue(db.getNewsPapersFavourites().isEmpty());
    }

    @Test
    public void ePapersUseTheEPaperUrlAndSkipEmptyOnes() {
        List<NewsPaper> ePapers = db.getEPapers();

        // Ten of eleven seeded papers: Charhdikala is expected to be dropped for having no e-paper
        // URL.
        assertEquals(10, ePapers.size());
        assertNull(find(ePapers, "Charhdikala"));
        NewsPaper ajit = find(ePapers, "Ajitjalandhar");
        // For this query getUrl is expected to return the e-paper address.
        assertEquals("http://epaper.ajitjalandhar.com/", ajit.getUrl());
    }

    @Test
    public void newFlagBySlugShowsAndHidesTheBadge() {
        // Built with slug fresh and a null new flag.
        db.addNewsPaper(db.getWritableDatabase(),
                new NewsPaper("Fresh", "http://fresh/", "N", "paper1", "", "A", "fresh", null));
        List<NewsPaper> tiles = new ArrayList<>();
        tiles.add(find(db.getNewsPapers(), "Fresh"));
        AdapterNewsPaper adapter = new AdapterNewsPaper(tiles, context);
        // Before any bind the badge is visible, so the hiding below comes from binding.
        AdapterNewsPaper.MyViewHolder holder = adapter.createViewHolder(new FrameLayout(context), 0);
        assertEquals(View.VISIBLE, holder.imgIsNew.getVisibility());

        // Binding a null flag hides the badge and leaves the model's null unchanged.
        adapter.bindViewHolder(holder, 0);
        assertNull(tiles.get(0).getIs_new());
        assertEquals(View.GONE, holder.imgIsNew.getVisibility());

        // Flags are set by slug, so the paper is re-read after each change rather than reusing the
        // earlier object.
        db.setNewFlag("fresh");
        tiles.set(0, find(db.getNewsPapers(), "Fresh"));
        assertEquals("Y", tiles.get(0).getIs_new());
        // The same holder is rebound each time, showing that binding sets visibility in both
        // directions: Y shows the badge, N hides it.
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.VISIBLE, holder.imgIsNew.getVisibility());

        db.setRemoveNewFlag("fresh");
        tiles.set(0, find(db.getNewsPapers(), "Fresh"));
        assertEquals("N", tiles.get(0).getIs_new());
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.imgIsNew.getVisibility());
    }

    @Test
    public void storedNewsIsReadBackAndBoundInOrder() {
        db.addNews(new News(0, "First", "http://news/1", "A"));
        db.addNews(new News(0, "Second", "http://news/2", "A"));

        List<News> news = db.getNews();
        assertEquals(2, news.size());
        AdapterNews adapter = new AdapterNews(news, context);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder per position, whose texts are read right after its bind.
            AdapterNews.MyViewHolder holder = adapter.createViewHolder(new FrameLayout(context), 0);
            adapter.bindViewHolder(holder, i);
            shown.add(holder.tvTitle.getText() + " " + holder.tvUrl.getText());
        }
        assertEquals(Arrays.asList("First http://news/1", "Second http://news/2"), shown);
    }

    @Test
    public void upgradeDropsFavouritesAndNewsAndReseeds() {
        // One favourite by raw id 1 and one news row give the upgrade something to discard.
        db.addFavourite(1);
        db.addNews(new News(0, "First", "http://news/1", "A"));

        // Calls onUpgrade directly from version 2 to 3. Favourites and news must end up empty,
        // while the papers come back as exactly eleven, not doubled.
        db.onUpgrade(db.getWritableDatabase(), 2, 3);

        assertTrue(db.getNewsPapersFavourites().isEmpty());
        assertTrue(db.getNews().isEmpty());
        assertEquals(11, db.getNewsPapers().size());
    }
}
