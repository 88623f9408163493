package com.dorrira.cgamex;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game: the launcher activity, AppActivity, brought up to RESUMED under Robolectric
 * with its log on the console. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // Sends Robolectric's log to standard output, so the game's log shows on the console.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();
    }
}
