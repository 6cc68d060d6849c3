/*
 * Drives MainActivity under Robolectric to check the lesson list. Tapping a row must start
 * NewActivity with that row's title under "actionBarTitle", and NewActivity must show that title
 * and copy the title-named PDF asset into its cache. Every title must have an asset that starts
 * with the PDF header. The toolbar search must filter rows without regard to case and restore the
 * full list in order when cleared. Each test gets a fresh activity from launch, and the helpers
 * tapRow, search and rows share its listView.
 */
package com.evnenix.studio.sameika_diparongshel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LessonTest {

    /**
     * The expected only match for the lower-case query "bernoulli"; its Latin part is capitalised,
     * so matching it shows case is ignored.
     */
    private static final String BERNOULLI = "\u179f\u1798\u17b8\u1780\u17b6\u179aBernoulli";

    private MainActivity activity;
    private ListView listView;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs queued main-looper work so list rows exist as children before tests click them.
        shadowOf(Looper.getMainLooper()).idle();
        listView = activity.findViewById(R.id.listView);
    }

    /**
     * Position is a child-view index, so it only matches the adapter position while the list sits
     * at its top.
     */
    private Intent tapRow(int position) {
        assertTrue(listView.getChildAt(position).performClick());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private void search(String query) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Passing false changes the query text without submitting it, so filtering comes from text
        // changes; the idle lets posted work reach the adapter.
        searchView.setQuery(query, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> rows() {
        List<String> titles = new ArrayList<>();
        // Reads items from the adapter rather than from child views, so every filtered row counts,
        // not just laid-out ones.
        for (int i = 0; i < listView.getAdapter().getCount(); i++) {
            titles.add(((Model) listView.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    @Test
    public void tappedLessonOpensWithItsTitleAndLoadsItsPdf() throws Exception {
        Intent intent = tapRow(1);
        // The expected title is read from the title array, so that array's order must match the
        // adapter's.
        String title = activity.title[1];
        assertEquals(title, intent.getStringExtra("actionBarTitle"));

        NewActivity lesson = Robolectric.buildActivity(NewActivity.class, intent).setup().get();
        assertEquals(title, lesson.getSupportActionBar().getTitle());
        // PDFView copies the asset it is given into the cache before handing it to the renderer.
        File copy = new File(lesson.getCacheDir(), title + ".pdf-pdfview.pdf");
        // Gives the copy up to about 5 seconds (50 polls of 100 ms) to appear before failing.
        for (int i = 0; i < 50 && !copy.exists(); i++) {
            Thread.sleep(100);
        }
        assertTrue(copy.exists());
    }

    @Test
    public void everyLessonHasItsPdfAsset() throws Exception {
        for (String title : activity.title) {
            try (InputStream in = activity.getAssets().open(title + ".pdf")) {
                // Reads the first 5 bytes, which must be the ASCII "%PDF-"; an asset shorter than
                // 5 bytes also fails here.
                byte[] head = new byte[5];
                assertEquals(5, in.read(head));
                assertEquals("%PDF-", new String(head, "US-ASCII"));
            }
        }
    }

    @Test
    public void searchIgnoresCaseAndATappedResultOpensItsOwnLesson() {
        search("bernoulli");
        assertEquals(Arrays.asList(BERNOULLI), rows());
        assertEquals(BERNOULLI, ((TextView) listView.getChildAt(0).findViewById(R.id.mainTitle)).getText().toString());
        // Tapping position 0 of the filtered list must send the match's title, not title[0] of the
        // full list.
        assertEquals(BERNOULLI, tapRow(0).getStringExtra("actionBarTitle"));
    }

    @Test
    public void searchWithNoMatchLeavesNoRowsAndClearingRestoresAllInOrder() {
        search("xyz");
        assertEquals(0, listView.getAdapter().getCount());
        // An empty query must bring back every title in its original order, not just the count.
        search("");
        assertEquals(Arrays.asList(activity.title), rows());
    }
}
