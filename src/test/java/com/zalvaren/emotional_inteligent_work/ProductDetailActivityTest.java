/*
 * Robolectric tests of the topic detail screen, each opening it with a fixed list of three topics
 * and an index, as the list screen does. They cover the font size read from preferences and
 * changed through a dialog, the previous and next arrows, the favourite toggle across reopens,
 * sharing, the copy screen, the banner height and the interstitial shown on back. Stored state
 * such as preferences carries from one open to the next within a test.
 */
package com.zalvaren.emotional_inteligent_work;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.zalvaren.emotional_inteligent_work.utills.DataModel;
import com.zalvaren.emotional_inteligent_work.utills.Utills;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {
    private final ArrayList<DataModel> topics = new ArrayList<>(Arrays.asList(
            new DataModel(1, "A", "a"), new DataModel(2, "B", "b"), new DataModel(3, "C", "")));
    private ProductDetailActivity activity;

    private void open(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("myDataList", topics).putExtra("myIndex", index);
        activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private float textSize() {
        return ((TextView) activity.findViewById(R.id.description)).getTextSize();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private int favIcon() {
        return shadowOf(((ImageView) activity.findViewById(R.id.imageFav)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsTopicAtSavedFontSize() {
        // Written under the key the screen reads before it opens, so the text must start at 26.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", 0).edit().putInt(Utills.APPFONT, 26).commit();
        open(1);
        assertEquals("B", text(R.id.title));
        assertEquals("b", text(R.id.description));
        assertEquals(26, textSize(), 0);
    }

    @Test
    public void previousAndNextHideTheirArrowAtTheEnds() {
        open(0);
        // Index 0 is the first topic, so the previous arrow starts hidden.
        assertEquals(View.GONE, visibility(R.id.imgprevious));
        click(R.id.imgNext);
        // Two steps from index 0 reach the last topic, C, where the next arrow hides; one step
        // back shows it again.
        click(R.id.imgNext);
        assertEquals("C", text(R.id.title));
        assertEquals(View.GONE, visibility(R.id.imgNext));
        click(R.id.imgprevious);
        assertEquals("B", text(R.id.title));
        assertEquals(View.VISIBLE, visibility(R.id.imgNext));
    }

    @Test
    public void favouriteIsToggledAndSeenWhenReopened() {
        open(1);
        click(R.id.btnFavorite);
        assertEquals(R.drawable.ic_favorite_fill, favIcon());
        // Another topic shows the empty icon, so the favourite is stored per topic; reopening
        // index 1 shows it still set, and a second click clears it for later opens.
        open(0);
        assertEquals(R.drawable.ic_favorite, favIcon());
        open(1);
        assertEquals(R.drawable.ic_favorite_fill, favIcon());
        click(R.id.btnFavorite);
        assertEquals(R.drawable.ic_favorite, favIcon());
        open(1);
        assertEquals(R.drawable.ic_favorite, favIcon());
    }

    @Test
    public void fontDialogSavesSizeResizesTextAndCloses() {
        open(0);
        click(R.id.btnChangeFont);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picking the fourth option must resize the open text to extra large, show a toast and
        // dismiss the dialog; the reopen checks the size was saved.
        dialog.findViewById(R.id.rbFont4).performClick();
        assertEquals(Utills.ELARGE_FONT, textSize(), 0);
        assertEquals("font size changed : Extra Large", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        open(0);
        assertEquals(Utills.ELARGE_FONT, textSize(), 0);
    }

    @Test
    public void shareSendsTitleAndTextUnlessTextIsEmpty() {
        open(0);
        click(R.id.share);
        // The share click starts a chooser, and the actual send intent is carried in its
        // EXTRA_INTENT extra.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Title and body joined by " \n \n ", so "A" and "a" give "A \n \n a".
        assertEquals("A \n \n a", send.getStringExtra(Intent.EXTRA_TEXT));
        open(2);
        click(R.id.share);
        // Topic C has empty text, so no activity is started at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void copyScreenPutsTheTopicTextOnTheClipboard() {
        open(1);
        click(R.id.btnCopy);
        // The copy button starts a screen whose recorded intent carries the topic text; the test
        // builds that screen from it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        CopyTextActivity copy = Robolectric.buildActivity(CopyTextActivity.class, intent).setup().get();
        copy.findViewById(R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) copy.getSystemService(ClipboardManager.class);
        // The clipboard must hold topic B's body, "b".
        assertEquals("b", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void bannerHeightFromDimensAndInterstitialShownOnBack() {
        open(0);
        assertEquals(50, activity.findViewById(R.id.layout_banner).getMinimumHeight());
        // App loads the interstitial at startup; it is then replaced by a subclass that reports
        // loaded and records show, so the back press can be checked without a real ad.
        assertTrue(App.interstitial.isLoaded());
        // One-element array so the anonymous class can set a flag the test reads afterwards.
        final boolean[] shown = {false};
        App.interstitial = new InterstitialAd(activity) {
            @Override
            public boolean isLoaded() {
                return true;
            }

            @Override
            public void show() {
                shown[0] = true;
            }
        };
        activity.onBackPressed();
        assertTrue(shown[0]);
    }
}
