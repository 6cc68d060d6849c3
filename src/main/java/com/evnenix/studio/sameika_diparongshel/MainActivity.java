/*
 * Builds the main screen: a toolbar with a navigation drawer, and a list of thirteen rows made
 * from parallel title and icon arrays. The rows are held in arrayList, which is handed to
 * ListViewAdapter. That adapter then owns changes to the list, because its filter method clears
 * and refills the same list object whenever the search text changes. The drawer menu starts a new
 * copy of this screen, opens store and web pages, or shares a store link. The back button needs
 * two presses within two seconds to leave.
 */
package com.evnenix.studio.sameika_diparongshel;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Toast;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    ListView listView;
    String[] title;
    int[] icon;
    ListViewAdapter adapter;

    @SuppressWarnings("FieldCanBeLocal")
    private AdView adView;
    private InterstitialAd interstitialAd;
    private static final String TAG = "MainActivity";

    private long backPressedTime;
    private Toast backToast;

    private ShareActionProvider mShareActionProvider;


    /**
     * The same list object the adapter keeps as its visible list, so its contents change each time
     * the adapter filters.
     */
    ArrayList<Model> arrayList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
        // getSupportActionBar is called only after setSupportActionBar has installed the toolbar.
        getSupportActionBar().setTitle("\u1798\u17b6\u178f\u17b7\u1780\u17b6");

        // Row titles, in display order. The click handling in ListViewAdapter compares against
        // these exact strings, so a change here has to be copied there as well.
        title = new String[]{"\u17a2\u17b6\u179a\u1798\u17d2\u1797\u1780\u1790\u17b6",
                "\u1793\u17b7\u1799\u1798\u1793\u17d0\u1799",
                "\u179f\u1798\u17b8\u1780\u17b6\u179a\u178c\u17b8\u1795\u17c1\u179a\u17c9\u1784\u17cb\u179f\u17d2\u1799\u17c2\u179b\u179b\u17c6\u178a\u17b6\u1794\u17cb\u17e1\u1798\u17b6\u1793\u1798\u17c1\u1782\u17bb\u178e\u1790\u17c1\u179a",
                "\u179f\u1798\u17b8\u1780\u17b6\u179a\u178c\u17b8\u1795\u17c1\u179a\u17c9\u1784\u17cb\u179f\u17d2\u1799\u17c2\u179b\u179b\u17c6\u178a\u17b6\u1794\u17cb\u17e2\u1798\u17b6\u1793\u1798\u17c1\u1782\u17bb\u178e\u1790\u17c1\u179a",
                "\u179f\u1798\u17b8\u1780\u17b6\u179a\u178c\u17b8\u1795\u17c1\u179a\u17c9\u1784\u17cb\u179f\u17d2\u1799\u17c2\u179b\u179b\u17c6\u178a\u17b6\u1794\u17cb\u1791\u17bc\u1791\u17c5\u1798\u17b6\u1793\u1798\u17c1\u1782\u17bb\u178e\u1790\u17c1\u179a",
                "\u178a\u17c6\u178e\u17c4\u17c7\u179f\u17d2\u179a\u17b6\u1799\u179f\u1798\u17b8\u1780\u17b6\u179a\u178c\u17b8\u1795\u17c1\u179a\u17c9\u1784\u17cb\u179f\u17d2\u1799\u17c2\u179b\u1791\u17c6\u179a\u1784\u17cb\u1795\u17d2\u179f\u17c1\u1784\u17d7",
                "\u178a\u17c6\u178e\u17c4\u17c7\u179f\u17d2\u179a\u17b6\u1799\u179f\u1798\u17b8\u1780\u17b6\u179a\u178c\u17b8\u1795\u17c1\u179a\u17c9\u1784\u17cb\u179f\u17d2\u1799\u17c2\u179b\u1794\u17d2\u179a\u17b6\u1780\u178a\u1793\u17b7\u1784\u1798\u17b7\u1793\u1794\u17d2\u179a\u17b6\u1780\u178a",
                "\u178a\u17c6\u178e\u17c4\u17c7\u179f\u17d2\u179a\u17b6\u1799\u179f\u1798\u17b8\u1780\u17b6\u179a\u178c\u17b8\u1795\u17c1\u179a\u17c9\u1784\u17cb\u179f\u17d2\u1799\u17c2\u179b\u179b\u17c6\u178a\u17b6\u1794\u17cb\u1791\u17bc\u1791\u17c5...",
                "\u179f\u1798\u17b8\u1780\u17b6\u179aBernoulli",
                "\u1795\u17d2\u1793\u17c2\u1780\u179b\u17c6\u17a0\u17b6\u178f\u17cb",
                "\u1795\u17d2\u1793\u17c2\u1780\u178a\u17c6\u178e\u17c4\u17c7\u179f\u17d2\u179a\u17b6\u1799",
                "\u1795\u17d2\u1793\u17c2\u1780\u179b\u17c6\u17a0\u17b6\u178f\u17cb\u17a2\u1793\u17bb\u179c\u178f\u17d2\u178f\u1793\u17cd",
                "\u179a\u17bc\u1794\u1798\u1793\u17d2\u178f"
        };

        // Icons parallel to title: icon[i] belongs to title[i].
        icon = new int[]{
                R.drawable.number_1,
                R.drawable.number_2,
                R.drawable.number_3,
                R.drawable.number_4,
                R.drawable.number_5,
                R.drawable.number_6,
                R.drawable.number_7,
                R.drawable.number_8,
                R.drawable.number_9,
                R.drawable.number_10,
                R.drawable.number_11,
                R.drawable.number_12,
                R.drawable.number_13
        };

        // locate the listview from activity_main.xml
        listView = findViewById(R.id.listView);

        // The loop runs to title.length and reads icon[i], so icon needs at least as many entries
        // as title. Both have 13, and a longer title array would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < title.length; i++) {
            Model model = new Model(title[i], icon[i]);

            arrayList.add(model);
        }

        // send result to adapter
        adapter = new ListViewAdapter(this, arrayList);

        // Once the adapter is set, clicks on rows are handled by the listener ListViewAdapter
        // attaches to each row, not by the ListView.
        listView.setAdapter(adapter);

    }


    @Override
    public void onBackPressed() {
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // a second back press within two seconds exits
        if (backPressedTime + 2000 > System.currentTimeMillis()) {
            // This branch is reached only after an earlier press took the else path, which assigns
            // backToast, so the toast is never null here. On the first press backPressedTime is 0,
            // so the test is false. For example, a press at time t and a second press at t + 1500
            // gives t + 2000 > t + 1500, so the app leaves. A second press at t + 2500 shows the
            // toast again instead.
            backToast.cancel();
            super.onBackPressed();
            return;
        } else {
            // Kept in a field so that a second press can cancel the visible toast before leaving.
            backToast = Toast.makeText(getBaseContext(), "\u1785\u17bb\u1785\u178f\u17d2\u179a\u17a1\u1794\u17cb\u1780\u17d2\u179a\u17c4\u1799\u1798\u17d2\u178a\u1784\u1791\u17c0\u178f\u178a\u17be\u1798\u17d2\u1794\u17b8\u1785\u17b6\u1780\u1785\u17c1\u1789!", Toast.LENGTH_SHORT);
            backToast.show();
        }
        // Only first presses reach this line, because the exit path returns. Each first press
        // restarts the two-second window.
        backPressedTime = System.currentTimeMillis();

        // This runs after the toast logic, so a press while the drawer is open both closes the
        // drawer and counts as the first of the two presses.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Every change in the search text, including clearing it, re-filters the list at once, so
        // no submit step is needed.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.filter(newText);
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here with no further action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    //navigation
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        int id = item.getItemId();

        switch (id) {
            case R.id.nav_home: {
                // This starts a new instance of this activity on top of the current one, with a
                // fresh, unfiltered list, rather than returning to an existing one.
                startActivity(new Intent(this, MainActivity.class));
                break;
            }
            case R.id.nav_rate_star: {
                try {
                    // The market scheme opens the store app. If no app handles it, startActivity
                    // throws ActivityNotFoundException and the catch opens the web store page for
                    // the same package instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.evnenix.studio.sameika_diparongshel")));
                } catch (ActivityNotFoundException a) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
                }
                break;
            }
            case R.id.nav_facebook_page: {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleDeveloper/")));
                break;
            }
            case R.id.nav_otherapp: {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                break;
            }
            case R.id.nav_share: {
                // Sends the store link as plain text through the system chooser, so the user picks
                // the receiving app.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = " https://play.google.com/store/details?id=com.evnenix.studio.sameika_diparongshel";
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share Via"));
                break;
            }

        }
        // The drawer is closed after every item, including ids that no case handles. Returning
        // true marks the item as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
