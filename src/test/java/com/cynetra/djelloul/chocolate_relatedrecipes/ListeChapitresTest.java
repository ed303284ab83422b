/*
 * Runs the ListeChapitres activity under Robolectric and checks four things: which chapter text
 * the "chapitre" extra selects, the text-size buttons, the share intents and the ad calls. The ad
 * stubs write every ad call to the "Ads" log tag, so the ad tests count log lines instead of
 * inspecting ads. The interstitial load is posted to the main looper, so its effect shows only
 * after that looper is idled.
 */
package com.cynetra.djelloul.chocolate_relatedrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ListeChapitresTest {

    private ListeChapitres start(Intent intent) {
        // setup() takes the activity through create, start and resume, so views and click
        // listeners exist before any assertion.
        return Robolectric.buildActivity(ListeChapitres.class, intent).setup().get();
    }

    private ListeChapitres start(int chapitre) {
        return start(new Intent().putExtra("chapitre", chapitre));
    }

    private String text(ListeChapitres activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private long logs(String message) {
        // Matches the whole message exactly; the log builds up within a test, so counts include
        // every activity started so far.
        return ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.equals(message)).count();
    }

    @Test
    public void showsTheChosenChapter() {
        // The extra is zero-based: 9 selects the tenth title and body.
        ListeChapitres activity = start(9);
        TextView contenu = activity.findViewById(R.id.contenuChapitre);
        assertEquals(activity.getString(R.string.titre10), text(activity, R.id.titreChapitre));
        assertEquals(activity.getString(R.string.contenu10), contenu.getText().toString());
        assertEquals(Color.BLACK, contenu.getCurrentTextColor());
        assertEquals(22f, contenu.getTextSize(), 0f);
        // With no extra, the first chapter is shown.
        activity = start(new Intent());
        assertEquals(activity.getString(R.string.titre1), text(activity, R.id.titreChapitre));
        // Index 10 is past the last chapter and falls back to the app name.
        activity = start(10);
        assertEquals(activity.getString(R.string.app_name), text(activity, R.id.titreChapitre));
    }

    @Test
    public void sizeButtonsMoveTheBodyTextOnly() {
        ListeChapitres activity = start(0);
        activity.findViewById(R.id.aPlus).performClick();
        activity.findViewById(R.id.aPlus).performClick();
        activity.findViewById(R.id.aMoins).performClick();
        // Each press moves the size by one: 22 + 1 + 1 - 1 = 23.
        assertEquals(23f, ((TextView) activity.findViewById(R.id.contenuChapitre)).getTextSize(), 0f);
        assertEquals(22f, ((TextView) activity.findViewById(R.id.titreChapitre)).getTextSize(), 0f);
    }

    @Test
    public void bothShareButtonsSendTheStoreLink() {
        ListeChapitres activity = start(0);
        for (int id : new int[] {R.id.partagerBouton, R.id.partagerBouton2}) {
            activity.findViewById(id).performClick();
            // Each call takes one started intent from the queue, so every button's intent is
            // checked on its own.
            Intent sent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals("text/plain", sent.getType());
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store"));
        }
    }

    @Test
    public void theBannerIsGivenItsRequest() {
        start(4);
        assertEquals(1, logs("banner loadAd"));
    }

    @Test
    public void oddChaptersShowTheInterstitialOnceLoadedEvenOnesNone() {
        start(2);
        // The chapter-2 activity's posted load must run before a show could be logged.
        ShadowLooper.idleMainLooper();
        assertEquals(0, logs("interstitial show"));
        start(3);
        ShadowLooper.idleMainLooper();
        // The count is cumulative, so its single show comes from chapter 3.
        assertEquals(1, logs("interstitial show"));
    }
}
