/*
 * Robolectric tests of the monkey-hitting activity on its 5 by 5 grid of image buttons, checking
 * the food score, its coloured +/- label, sounds, the monkey's picture and wait time, and the
 * warehouse total. Tests click views directly and then read the activity's views and fields.
 */
package com.prireza.games.HomeOfAndroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MonkeyTest {

    ActivityController<Monkey> controller;
    Monkey monkey;

    @Before
    public void setUp() {
        Phone.knowsTheSounds();
        controller = Robolectric.buildActivity(Monkey.class).setup();
        monkey = controller.get();
    }

    String text(int id) {
        return ((TextView) monkey.findViewById(id)).getText().toString();
    }

    /**
     * Gives the drawable resource id the button's picture was created from, so it can be compared
     * with R.drawable ids.
     */
    int picture(ImageButton square) {
        return shadowOf(square.getDrawable()).getCreatedFromResId();
    }

    /**
     * Maps a square 0 to 24 to the id image_ followed by its column and then its row; square 12
     * gives image_22 and square 7 gives image_21.
     */
    void tap(int square) {
        monkey.findViewById(monkey.getResources().getIdentifier("image_" + square % 5 + square / 5, "id", monkey.getPackageName())).performClick();
    }

    @Test
    public void hitAddsTheBonusAndShowsTheMonkeyElsewhereUntilTheWaitIsOver() throws Exception {
        assertFalse(monkey.findViewById(R.id.collectButton).isEnabled());
        // Each test's opening tap scores +1, here on square 12 and in the others on square 0.
        tap(12);
        assertEquals("Food = 1", text(R.id.Score));
        assertEquals("+1", text(R.id.ScoreToAdd));
        assertEquals(Color.YELLOW, ((TextView) monkey.findViewById(R.id.ScoreToAdd)).getCurrentTextColor());
        assertTrue(monkey.findViewById(R.id.collectButton).isEnabled());
        assertTrue(monkey.fartNoise.isPlaying());

        ImageButton shown = monkey.theButtons.get(monkey.currentImageLocation);
        assertTrue(picture(shown) >= R.drawable.monkey1 && picture(shown) <= R.drawable.monkey6);
        // Blocks until the background display task completes, then runs what it posted to the main
        // looper, which blanks the monkey's square.
        monkey.displayImage.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.blank, picture(shown));

        // The monkey's square still counts as a hit while blank; this second hit cuts
        // monkeyWaitTime to 490, whereas after a miss it stays at 500.
        tap(monkey.currentImageLocation);
        assertEquals("Food = 2", text(R.id.Score));
        assertEquals(490, monkey.monkeyWaitTime);
    }

    @Test
    public void missTakesAHundredAndShowsTheMonkeyAgain() throws Exception {
        tap(0);
        monkey.displayImage.get();
        shadowOf(Looper.getMainLooper()).idle();
        // The next square, wrapping 24 to 0, is never the monkey's, so this tap misses: 1 - 100
        // gives -99.
        int elsewhere = (monkey.currentImageLocation + 1) % 25;
        tap(elsewhere);
        assertEquals("Food = -99", text(R.id.Score));
        assertEquals("-100", text(R.id.ScoreToAdd));
        assertEquals(Color.RED, ((TextView) monkey.findViewById(R.id.ScoreToAdd)).getCurrentTextColor());
        assertTrue(monkey.errorNoise.isPlaying());
        assertEquals(500, monkey.monkeyWaitTime);
        ImageButton shown = monkey.theButtons.get(monkey.currentImageLocation);
        assertTrue(picture(shown) >= R.drawable.monkey1 && picture(shown) <= R.drawable.monkey6);
    }

    @Test
    public void collectKeepsOnlyFoodAboveZeroInTheWarehouseAcrossVisits() {
        tap(0);
        monkey.findViewById(R.id.collectButton).performClick();
        assertEquals("Warehouse = 1", text(R.id.HighScore));
        assertEquals("Food = 0", text(R.id.Score));

        // Collecting at 0 and then missing leaves food at -100; the last collect must discard it,
        // keeping the warehouse at 1 and resetting food to 0.
        monkey.findViewById(R.id.collectButton).performClick();
        tap((monkey.currentImageLocation + 1) % 25);
        monkey.findViewById(R.id.collectButton).performClick();
        assertEquals(1, monkey.highScore);
        assertEquals("Food = 0", text(R.id.Score));

        controller.pause();
        // A new activity must still show the warehouse, so the total outlives one instance.
        monkey = Robolectric.buildActivity(Monkey.class).setup().get();
        assertEquals("Warehouse = 1", text(R.id.HighScore));
    }

    @Test
    public void officeButtonGoesBackToTheOffice() {
        monkey.findViewById(R.id.restartButton).performClick();
        assertEquals(Office.class.getName(), shadowOf(monkey).getNextStartedActivity().getComponent().getClassName());
        assertTrue(monkey.isFinishing());
    }
}
