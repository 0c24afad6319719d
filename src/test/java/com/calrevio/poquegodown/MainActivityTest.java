/*
 * Robolectric tests that drive MainActivity on the JVM. They cover its launcher entry and action
 * bar, a button that walks through four text steps, then opens a Play Store link and starts over,
 * and a rating dialog that appears after a delay on the main looper. JUnit makes a new test
 * instance per test method, so each test gets its own fully set-up activity. Started activities
 * sit in a shadow queue that assertStore reads from, and idleFor moves the paused main looper
 * clock so delayed posts run.
 */
package com.calrevio.poquegodown;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private void assertStore(String id) {
        // getNextStartedActivity takes the intent out of the queue, so each started activity can
        // be asserted only once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + id, intent.getDataString());
    }

    private void idleFor(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void startsAsLauncherWithActionBar() {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void pressesShowFourStepsThenOpenStoreThenStartAgain() {
        TextView text = (TextView) activity.findViewById(R.id.textView);
        TextView button = (TextView) activity.findViewById(R.id.button);
        // Four presses show the four steps in order. After the fourth, the button reads the
        // download text, the fifth press opens the store and the sixth starts again at step one.
        for (int step : new int[] {R.string.step1, R.string.step2, R.string.step3, R.string.step4}) {
            button.performClick();
            assertEquals(activity.getString(step), text.getText().toString());
        }
        assertEquals(activity.getString(R.string.download), button.getText().toString());
        button.performClick();
        assertStore("com.nianticlabs.pokemongo");
        button.performClick();
        assertEquals(activity.getString(R.string.step1), text.getText().toString());
    }

    @Test
    public void asksForRatingAfterFourSeconds() {
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        // 3900 ms is just short of the delay, and the next 100 ms brings the total to 4000 ms.
        idleFor(3900);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        idleFor(100);
        // Two activities were set up, so a count of one expects the destroyed one to add no
        // dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please, vote app.", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling for zero ms runs tasks the click posted without moving the clock.
        idleFor(0);
        assertStore("com.calrevio.poquegodown");
        activity.llamar_url();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleFor(0);
        assertFalse(dialog.isShowing());
        // The positive click's intent was already read by assertStore, so null means the negative
        // button started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
