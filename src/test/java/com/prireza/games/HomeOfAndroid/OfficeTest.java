/*
 * Robolectric tests of the office screen, the launcher's activity, which draws an arcade machine
 * and arrows on its surface and opens the other games on touch. openOffice builds the activity and
 * waits for the draw thread to place the machine. After a touch through Phone.touch, each test
 * pauses before checking which activity was started and whether the office is finishing.
 */
package com.prireza.games.HomeOfAndroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class OfficeTest {

    ActivityController<Office> controller;
    Office office;

    @Before
    public void setUp() {
        Phone.knowsTheSounds();
    }

    void openOffice() throws InterruptedException {
        controller = Robolectric.buildActivity(Office.class).setup();
        office = controller.get();
        Phone.waitFor(() -> office.machineYpos > 0);
    }

    @Test
    public void launcherStartsOfficeWhichDrawsTheScreen() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent must name Office.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Office.class.getName(), launch.getComponent().getClassName());

        controller = Robolectric.buildActivity(Office.class, launch).setup();
        office = controller.get();
        Phone.waitFor(() -> office.machineYpos > 0 && office.backGroundMusic.isPlaying());
        View screen = office.officeSurface;
        // The machine sits at half the width rounded up and about a third of the height; a 320 by
        // 480 screen gives machineXpos 160 and machineYpos 480 - 320 = 160.
        assertEquals(screen.getWidth() - screen.getWidth() / 2, office.machineXpos);
        assertEquals(screen.getHeight() - Math.round(screen.getHeight() / 1.5), office.machineYpos);
        assertEquals(screen.getHeight(), office.screenHeight);

        controller.pause();
        // Pausing must stop the surface's draw thread as well as the music.
        assertFalse(office.officeSurface.thread.isAlive());
        assertFalse(office.backGroundMusic.isPlaying());

        // as on a phone, start() after stop() without prepare() leaves the player silent
        shadowOf(office.backGroundMusic).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        controller.resume();
        Phone.waitFor(() -> office.backGroundMusic.isPlaying());
        controller.pause();
    }

    @Test
    public void touchOnTheArcadeMachineOpensTheMonkeyGame() throws InterruptedException {
        openOffice();
        // A point 10 px inside the machine's top-left corner.
        Phone.touch(office, office.machineXpos + 10, office.machineYpos + 10);
        controller.pause();

        assertEquals(Monkey.class.getName(), shadowOf(office).getNextStartedActivity().getComponent().getClassName());
        assertTrue(office.isFinishing());
    }

    @Test
    public void touchOnTheUpArrowGoesToThePigeonRaceAndElsewhereDoesNothing() throws InterruptedException {
        openOffice();
        // The top-left corner hits nothing, so no activity starts and the office stays open.
        Phone.touch(office, 5, 5);
        assertNull(shadowOf(office).getNextStartedActivity());
        assertFalse(office.isFinishing());

        // The up arrow is at x 75, 125 px above the bottom.
        Phone.touch(office, 75, office.screenHeight - 125);
        controller.pause();

        assertEquals(GoRacing.class.getName(), shadowOf(office).getNextStartedActivity().getComponent().getClassName());
        assertTrue(office.isFinishing());
    }
}
