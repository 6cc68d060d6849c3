/*
 * Checks MainActivity's shell under Robolectric. It covers the toolbar title, the 13 lesson rows
 * with their titles and icons, and the intent each navigation drawer item starts. It also covers
 * the rate link's fallback to a web address, a two-step back press, and the settings item. launch
 * builds a fresh activity for each test and keeps its DrawerLayout. select opens that drawer
 * without animation, fires one menu item, lets the close finish, and returns the next started
 * intent, which the tests then inspect.
 */
package com.evnenix.studio.sameika_diparongshel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private DrawerLayout drawer;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    @Test
    public void startShowsTheTitleAndThirteenLessonsWithTheirIcons() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("\u1798\u17b6\u178f\u17b7\u1780\u17b6", toolbar.getTitle());
        ListView listView = activity.findViewById(R.id.listView);
        ListAdapter adapter = listView.getAdapter();
        // The loop reads title[i] and icon[i] up to 12, so both arrays need at least 13 entries in
        // adapter order.
        assertEquals(13, adapter.getCount());
        for (int i = 0; i < 13; i++) {
            // A null convertView makes the adapter inflate a fresh row for each position, so rows
            // beyond the screen are checked too.
            View row = adapter.getView(i, null, listView);
            assertEquals(activity.title[i], ((TextView) row.findViewById(R.id.mainTitle)).getText().toString());
            ImageView icon = row.findViewById(R.id.mainIcon);
            // The icon is matched by the resource ID its drawable was created from, which must
            // equal icon[i].
            assertEquals(activity.icon[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    /** Robolectric draws no frames, so the drawer's slide is settled here as a frame would. */
    private void assertDrawerClosed() {
        // Advancing the clock one second lets the close animation run out; computeScroll then
        // applies the settled position, and the last idle runs whatever that posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    private Intent select(int itemId) {
        // Passing false opens the drawer at once, so the item is selected from a fully open
        // drawer.
        drawer.openDrawer(GravityCompat.START, false);
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        // Fires the item through the menu's selection callback; true means a listener handled it.
        assertTrue(navigationView.getMenu().performIdentifierAction(itemId, 0));
        assertDrawerClosed();
        // Null when the item started no activity, so callers that read it fail at once.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerItemsStartTheirLinksAndCloseTheDrawer() {
        // Home starts MainActivity itself rather than leaving the user in place.
        assertEquals(MainActivity.class.getName(), select(R.id.nav_home).getComponent().getClassName());
        Intent rate = select(R.id.nav_rate_star);
        // By default nothing here is checked for a handler, so the first rate intent, the market
        // link, is what comes back.
        assertEquals(Uri.parse("market://details?id=com.evnenix.studio.sameika_diparongshel"), rate.getData());
        assertEquals(Uri.parse("https://www.facebook.com/ExampleDeveloper/"), select(R.id.nav_facebook_page).getData());
        Intent other = select(R.id.nav_otherapp);
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"), other.getData());

        Intent chooser = select(R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text sits inside the chooser as its EXTRA_INTENT, not on the chooser itself.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/details?id=com.evnenix.studio.sameika_diparongshel"));
    }

    @Test
    public void rateFallsBackToTheWebStoreWhenNoStoreAppAnswers() {
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.evnenix.studio.sameika_diparongshel"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        // Package and class are arbitrary labels; only the intent match below matters.
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With activity checks on, intents that nothing resolves are refused; only the web link
        // resolves, so the activity must retry with it.
        shadowOf(activity.getApplication()).checkActivities(true);

        assertEquals(web.getData(), select(R.id.nav_rate_star).getData());
    }

    @Test
    public void firstBackShowsTheHintAndClosesTheDrawerSecondBackLeaves() {
        drawer.openDrawer(GravityCompat.START, false);
        // The first back press with the drawer open must close it and show the hint toast while
        // the activity stays open.
        activity.onBackPressed();
        assertDrawerClosed();
        assertEquals("\u1785\u17bb\u1785\u178f\u17d2\u179a\u17a1\u1794\u17cb\u1780\u17d2\u179a\u17c4\u1799\u1798\u17d2\u178a\u1784\u1791\u17c0\u178f\u178a\u17be\u1798\u17d2\u1794\u17b8\u1785\u17b6\u1780\u1785\u17c1\u1789!",
                ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A second back press straight after the first finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsIsTakenAndStartsNothing() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The settings item counts as handled (true) yet starts no activity.
        assertTrue(activity.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_settings)));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
