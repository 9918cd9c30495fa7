/*
 * Robolectric tests of the topic list. Each starts the app through its launch intent, keeps the
 * resulting RecyclerView and reads row text through the row helper. They check that the bundled
 * data yields five rows with a known last topic, that tapping a row starts a detail screen for
 * that topic, and that updateList swaps the rows.
 */
package com.zalvaren.emotional_inteligent_work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvaren.emotional_inteligent_work.adapter.MainCategoryAdapter;
import com.zalvaren.emotional_inteligent_work.utills.DataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private RecyclerView list;

    // starts the app as Android's launcher does: the package's launch intent, resolved from the manifest
    private void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zalvaren.emotional_inteligent_work");
        // The class is looked up by name from the resolved intent, so the test follows whichever
        // activity the manifest marks as launcher.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        list = Robolectric.buildActivity(launcher, intent).setup().get().findViewById(R.id.recyclerView);
    }

    private String row(int position, int id) {
        // Position is the index among attached children, so this only reaches rows currently laid
        // out.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void launcherListsEveryTopic() throws Exception {
        launch();
        assertEquals(5, list.getChildCount());
        for (int i = 0; i < 5; i++) {
            System.out.println(row(i, R.id.title) + ": " + row(i, R.id.description));
        }
        assertEquals("Social skills", row(4, R.id.title));
        // Only the first 13 characters are compared, so the rest of the description can change
        // without breaking the test.
        assertEquals("Build rapport", row(4, R.id.description).substring(0, 13));
    }

    @Test
    public void tappingARowOpensThatTopic() throws Exception {
        launch();
        // Index 2 is the third topic, expected to be Motivation in the bundled data.
        list.getChildAt(2).performClick();
        // The click only records the started intent; the test takes it and builds the detail
        // screen itself.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        assertEquals("Motivation", ((TextView) detail.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void updateListReplacesTheRows() throws Exception {
        launch();
        ((MainCategoryAdapter) list.getAdapter()).updateList(Collections.singletonList(new DataModel(9, "New", "text")));
        // Idles the main looper so the adapter change is laid out before children are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        assertEquals("New", row(0, R.id.title));
    }
}
