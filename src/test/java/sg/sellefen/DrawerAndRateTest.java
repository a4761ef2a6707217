/*
 * Checks the home button's drawer toggle and the rate prompt. The prompt's state lives in the
 * apprater preferences as a launch count, the first launch time and a stop flag, which the tests
 * set before each start.
 */
package sg.sellefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DrawerAndRateTest extends AppTestBase {
    @Test
    public void homeButtonOpensAndClosesTheDrawerAndHidesTheActions() {
        start();
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertTrue(menu.findItem(R.id.action_save).isVisible());

        // Opening the drawer hides the bill actions, and closing it shows them again.
        menu(android.R.id.home);
        assertEquals(View.VISIBLE, view(R.id.billDrawer).getVisibility());
        assertFalse(menu.findItem(R.id.action_save).isVisible());
        assertFalse(menu.findItem(R.id.action_remove).isVisible());

        menu(android.R.id.home);
        assertEquals(View.GONE, view(R.id.billDrawer).getVisibility());
        assertTrue(menu.findItem(R.id.action_share).isVisible());
    }

    private SharedPreferences rater() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
    }

    private Button button(Dialog dialog, int index) {
        // The dialog's content holds a group whose child 0 is skipped, so button 0 is that group's
        // second child.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        return (Button) buttons.getChildAt(index + 1);
    }

    @Test
    public void ratePromptWaitsForThreeLaunchesAndTwoDays() {
        long now = System.currentTimeMillis();
        // Each start counts a launch, so 1 becomes 2 here. Three days have passed, but there are
        // too few launches.
        rater().edit().putLong("launch_count", 1).putLong("date_firstlaunch", now - 3 * 86400000L).commit();
        start();
        assertNull(ShadowDialog.getLatestDialog());

        // There are three launches now, but the first launch is only one day back, so still no
        // prompt.
        rater().edit().putLong("date_firstlaunch", now - 86400000L).commit();
        start();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(3, rater().getLong("launch_count", 0));

        // The fourth launch, with three days passed, shows the prompt.
        rater().edit().putLong("date_firstlaunch", now - 3 * 86400000L).commit();
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Button 1 closes the prompt without setting the stop flag, so it returns on the next
        // launch.
        button(dialog, 1).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(rater().getBoolean("dontshowagain", false));

        start();
        dialog = ShadowDialog.getLatestDialog();
        // Button 0 starts the app's market details link and sets the stop flag.
        button(dialog, 0).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=sg.sellefen", market.getDataString());
        assertTrue(rater().getBoolean("dontshowagain", false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noThanksStopsThePrompt() {
        // A first launch far in the past and many launches, so the first start prompts.
        rater().edit().putLong("launch_count", 5).putLong("date_firstlaunch", 1).commit();
        start();
        button(ShadowDialog.getLatestDialog(), 2).performClick();
        assertTrue(rater().getBoolean("dontshowagain", false));
        // Clearing the recorded dialogs lets the next check see only what the second start shows.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
        // The count stays at 6: once the flag is set, a launch is no longer counted.
        assertEquals(6, rater().getLong("launch_count", 0));
    }
}
