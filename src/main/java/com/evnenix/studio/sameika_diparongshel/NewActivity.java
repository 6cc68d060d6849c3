/*
 * Shows a PDF bundled in the app's assets beside a banner ad, picking the file by the launching
 * intent's "actionBarTitle" extra and using that same extra as the action bar title.
 */
package com.evnenix.studio.sameika_diparongshel;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ShareActionProvider;
import android.util.Log;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class NewActivity extends AppCompatActivity {


    private InterstitialAd mInterstitialAd;
    private Context mContext;
    private  Bundle extras;
    private PDFView pdfView;
    private ShareActionProvider mShareActionProvider;
    private static final String TAG = "NewActivity";
    private AdView mAdView;
    private AdView adView;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new);


        // The ads SDK is initialized before the banner request is built and loaded into the
        // layout's ad view.
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ActionBar actionBar = getSupportActionBar();
        pdfView = findViewById(R.id.pdfView);
        mContext = this;

        extras = getIntent().getExtras();




        if (extras != null) {
            String selectedTitle = extras.getString("actionBarTitle");
            Log.d(TAG, "onCreate: The coming data is"+selectedTitle);
            // The asset name is the title plus the extension, so a title of Chapter1 opens the
            // asset Chapter1.pdf.
            selectedTitle +=".pdf";
            pdfView.fromAsset(selectedTitle).load();
        }
        String selectedTitle = extras.getString("actionBarTitle");
        Log.d(TAG, "onCreate: The coming data is"+selectedTitle);
        // The title is read again from the extra here, so the bar shows it without the .pdf
        // suffix.
        actionBar.setTitle(selectedTitle);




    }


}
