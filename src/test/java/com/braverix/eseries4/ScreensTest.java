/*
 * Drives the intro and category screens under Robolectric: tap builds a screen, clicks one button
 * and reads the next started intent from the activity's shadow. The tests check that next leads
 * from otherActivity1 through otherActivity3 to the category screen and saves isIntroFinished,
 * that both up and back finish the category screen, and that each section button opens its own
 * screen. CategoryActivity without a package here means com.braverix.eseries4.CategoryActivity.
 */
package com.braverix.eseries4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.ActionBar;

import com.braverix.eseries4.OtherActivity.otherActivity1;
import com.braverix.eseries4.OtherActivity.otherActivity2;
import com.braverix.eseries4.OtherActivity.otherActivity3;
import com.braverix.eseries4.Utils.AppPreference;
import com.braverix.eseries4.Videoplayer.OptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Opens the screen, taps the button and returns the screen that it opens. */
    private static Intent tap(Class<? extends Activity> screen, Intent intent, int button) {
        // setup runs create, start, resume and visible, so the layout is inflated and findViewById
        // finds the button.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        activity.findViewById(button).performClick();
        // Returns the oldest intent the activity started and removes it from the queue, or null if
        // the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void nextLeadsThroughTheIntroAndSavesItsEnd() {
        Intent second = tap(otherActivity1.class, null, R.id.nextbtn);
        assertEquals(otherActivity2.class.getName(), second.getComponent().getClassName());
        // Each started intent is given to the next screen, so any extras it carries travel on as
        // they would on a device.
        Intent third = tap(otherActivity2.class, second, R.id.nextbtn);
        assertEquals(otherActivity3.class.getName(), third.getComponent().getClassName());
        assertEquals(CategoryActivity.class.getName(), tap(otherActivity3.class, third, R.id.nextbtn).getComponent().getClassName());
        // A new AppPreference sees the flag because putBoolean commits synchronously.
        assertTrue(new AppPreference(RuntimeEnvironment.getApplication()).getBoolean("isIntroFinished", false));
    }

    @Test
    public void upAndBackCloseTheCategoryScreen() {
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        // DISPLAY_HOME_AS_UP is one bit of the display options, so it is masked out rather than
        // compared.
        assertTrue((category.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // Sends android.R.id.home to the activity's options-item handling, as a tap on the up
        // arrow would.
        shadowOf(category).clickMenuItem(android.R.id.home);
        assertTrue(category.isFinishing());

        // A new instance, because the first one is already finishing.
        category = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        category.onBackPressed();
        assertTrue(category.isFinishing());
    }

    @Test
    public void sectionButtonsOpenTheirScreens() {
        int[] buttons = {R.id.c_rest_2, R.id.c_rest_3, R.id.c_rest_4};
        // The game screen is named in full because CategoryActivity alone means the screen whose
        // buttons are tapped.
        Class<?>[] screens = {OptionActivity.class, MainActivity.class, com.braverix.eseries4.game.CategoryActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            assertEquals(screens[i].getName(), tap(CategoryActivity.class, null, buttons[i]).getComponent().getClassName());
        }
    }
}
