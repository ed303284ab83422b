/*
 * Shows one recipe chapter chosen by an integer intent extra. The screen also has a banner ad, two
 * share buttons, and buttons that step the body text size up or down. onCreate does all setup in
 * order: it initializes Mobile Ads, loads the banner, wires the share and size listeners, styles
 * both text views, and then picks the title and body strings for the chapter index. For odd
 * indexes it also builds an interstitial from the same AdRequest, and that ad's load listener
 * calls displayInterstitial so the ad shows as soon as it arrives.
 */
package com.cynetra.djelloul.chocolate_relatedrecipes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class ListeChapitres extends Activity {

    /**
     * Assigned only for odd chapter indexes and stays null otherwise; displayInterstitial is
     * reached only through the listener set on it.
     */
    private InterstitialAd interstitial ;

    /**
     * Current body text size in sp. It starts equal to the 22 applied in onCreate, so the first
     * plus tap gives 23 and the first minus tap gives 21.
     */
    int size=22;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contenu_chapitre);
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000/0000000000");

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        final TextView titre = findViewById(R.id.titreChapitre);
        final TextView contenu = findViewById(R.id.contenuChapitre);
        Button plus = findViewById(R.id.aPlus);
        Button moins = findViewById(R.id.aMoins);
        Button partager = findViewById(R.id.partagerBouton);
        Button partager2 = findViewById(R.id.partagerBouton2);

        // Both share buttons send the same plain-text ACTION_SEND intent, letting the user pick a
        // receiving app.
        partager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "Chocolate-Related Recipes https://play.google.com/store/apps/details?id=com.example.chocolate_relatedrecipes ");
                intent.setType("text/plain");
                startActivity(intent);
            }
        });
        partager2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "Chocolate-Related Recipes https://play.google.com/store/apps/details?id=com.example.chocolate_relatedrecipes ");
                intent.setType("text/plain");
                startActivity(intent);
            }
        });

        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter is changed before it is applied, so it stays in step with what
                // contenu shows; plus and minus both change this one field.
                size++;
                contenu.setTextSize(size);
            }
        });

        moins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                size--;
                contenu.setTextSize(size);
            }
        });

        titre.setTextColor(Color.BLACK);
        titre.setTextSize(22);
        titre.setTypeface(Typeface.createFromAsset(getAssets(), "calibrib.ttf"));
        contenu.setTextColor(Color.BLACK);
        contenu.setTextSize(22);
        contenu.setTypeface(Typeface.createFromAsset(getAssets(), "calibri.ttf"));

        // The index defaults to 0, the first chapter, when the extra is absent; any value outside
        // 0 to 9 matches no case and leaves the layout's own text in place.
        final int numeroChapitre = getIntent().getIntExtra("chapitre", 0);

        // Index n maps to titre(n+1) and contenu(n+1); for example, 3 shows titre4 and contenu4.
        switch (numeroChapitre) {
            case 0:
                titre.setText(R.string.titre1);
                contenu.setText(R.string.contenu1);
                break;
            case 1:
                titre.setText(R.string.titre2);
                contenu.setText(R.string.contenu2);
                break;
            case 2:
                titre.setText(R.string.titre3);
                contenu.setText(R.string.contenu3);
                break;
            case 3:
                titre.setText(R.string.titre4);
                contenu.setText(R.string.contenu4);
                break;
            case 4:
                titre.setText(R.string.titre5);
                contenu.setText(R.string.contenu5);
                break;
            case 5:
                titre.setText(R.string.titre6);
                contenu.setText(R.string.contenu6);
                break;
            case 6:
                titre.setText(R.string.titre7);
                contenu.setText(R.string.contenu7);
                break;
            case 7:
                titre.setText(R.string.titre8);
                contenu.setText(R.string.contenu8);
                break;
            case 8:
                titre.setText(R.string.titre9);
                contenu.setText(R.string.contenu9);
                break;
            case 9:
                titre.setText(R.string.titre10);
                contenu.setText(R.string.contenu10);
                break;
        }

        // Odd-numbered chapters show an interstitial ad
        if (numeroChapitre%2 == 1) {

            // Prepare the Interstitial Ad
            interstitial = new InterstitialAd(ListeChapitres.this);
            // Insert the Ad Unit ID
            interstitial.setAdUnitId(getString(R.string.admob_interstitial_id));

            // Reuses the banner's AdRequest. With index 3, 3 % 2 is 1, so this load runs, while a
            // negative index such as -3 gives -1 and skips it.
            interstitial.loadAd(adRequest);
            // Prepare an Interstitial Ad Listener
            interstitial.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    // Call displayInterstitial() function
                    displayInterstitial();
                }
            });

        }
    }

    /**
     * Shows the interstitial only if it reports itself loaded; since it is called from onAdLoaded,
     * that check normally passes.
     */
    public void displayInterstitial() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

}
