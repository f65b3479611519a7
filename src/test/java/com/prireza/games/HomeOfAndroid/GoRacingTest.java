/*
 * Robolectric tests of the pigeon race activity, driven by touches at points computed from its
 * fields. Its draw thread runs alongside each test, so the tests poll the fields it updates
 * through Phone.waitFor, which retries every 10 ms for up to 30 s. Every test pauses the activity
 * before it ends.
 */
package com.prireza.games.HomeOfAndroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class GoRacingTest {

    ActivityController<GoRacing> controller;
    GoRacing race;

    @Before
    public void setUp() throws InterruptedException {
        Phone.knowsTheSounds();
        controller = Robolectric.buildActivity(GoRacing.class).setup();
        race = controller.get();
        Phone.waitFor(() -> race.screenHeight > 0);
    }

    void touchPigeon(int row) {
        // Touches the middle of a row, half an image plus 10 px in from the left; with imageSize
        // 100, row 3 is touched at (60, 350).
        Phone.touch(race, 10 + race.imageSize / 2, row * race.imageSize + race.imageSize / 2);
    }

    @Test
    public void betsTakeGoldOnlyWhileTheyAreOpen() throws InterruptedException {
        touchPigeon(3);
        assertEquals("Pigeon 3", race.betText);
        assertEquals(90, race.gold);
        assertTrue(race.bets.isPlaying());

        // Below 200 the count-down has closed betting, so this second bet must change neither the
        // text nor the gold.
        Phone.waitFor(() -> race.countDown < 200);
        touchPigeon(4);
        assertEquals("Pigeon 3", race.betText);
        assertEquals(90, race.gold);
        controller.pause();
    }

    @Test
    public void raceFindsAWinnerThatPaysABetOnItAndTheGoldIsKept() throws InterruptedException {
        touchPigeon(1);
        Phone.waitFor(() -> race.raceStarted);
        assertTrue(race.start.isPlaying());
        Phone.waitFor(() -> !race.raceStarted && race.bettingAllowed);

        // The winner is random, so the expected gold follows it: 90 after the bet on a loss, 200
        // more (290) when pigeon 1 wins.
        boolean won = race.winningPigeon.equals("Pigeon 1");
        assertTrue(race.winningPigeon.matches("Pigeon [1-6]"));
        assertEquals(won ? 290 : 90, race.gold);
        assertTrue((won ? race.clap : race.boo).isPlaying());
        assertEquals("", race.betText);
        controller.pause();

        // A fresh instance must show the same gold.
        ActivityController<GoRacing> again = Robolectric.buildActivity(GoRacing.class).setup();
        assertEquals(won ? 290 : 90, again.get().gold);
        again.pause();
    }

    @Test
    public void touchedPlaneFliesFastWhileItsSoundPlays() throws InterruptedException {
        // The touch at planeX+32, planeY+32 must land on the plane and still be on screen, hence
        // these bounds.
        Phone.waitFor(() -> race.planeY == 150 && race.planeX >= 80 && race.planeX <= race.screenWidth - 64);
        Phone.touch(race, race.planeX + 32, race.planeY + 32);
        assertEquals(10, race.planeSpeed);
        assertTrue(race.planeSound.isPlaying());

        // Advances the main looper past the 1000 ms sound length from Phone.knowsTheSounds so the
        // sound ends and the plane slows back to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Phone.SOUND_MILLIS + 1));
        Phone.waitFor(() -> race.planeSpeed == 1);
        controller.pause();
    }

    @Test
    public void musicStopsWhileAwayAndPlaysAgainOnReturn() throws InterruptedException {
        Phone.waitFor(() -> race.backGroundMusic.isPlaying());
        controller.pause();
        assertFalse(race.backGroundMusic.isPlaying());

        // as on a phone, start() after stop() without prepare() leaves the player silent
        shadowOf(race.backGroundMusic).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Pause stopped the player, so music returns only if resume prepares it again.
        controller.resume();
        Phone.waitFor(() -> race.backGroundMusic.isPlaying());
        controller.pause();
    }

    @Test
    public void downArrowGoesBackToTheOffice() {
        Phone.touch(race, 75, race.screenHeight - 25);
        controller.pause();
        assertEquals(Office.class.getName(), shadowOf(race).getNextStartedActivity().getComponent().getClassName());
        assertTrue(race.isFinishing());
        assertFalse(race.backGroundMusic.isPlaying());
    }
}
