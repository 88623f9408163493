/*
 * Lays out a button and a loading view in an activity, then opens the help menu against the button
 * and closes it. It prints whether the window is showing each time, and asserts nothing.
 */
package com.zenlanor.sdk.widget;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's example: the help menu against a button, and a loading view with a text. */
@RunWith(RobolectricTestRunner.class)
public class WidgetExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        Button anchor = new Button(activity);
        anchor.setText("Menu");
        LoadingView loading = new LoadingView(activity);
        loading.setText("Loading...");
        root.addView(anchor);
        root.addView(loading);
        activity.setContentView(root);
        // Layout must run first, because show() reads the button's screen position, width and
        // height.
        shadowOf(Looper.getMainLooper()).idle();

        // The click listener only prints; nothing here clicks a row.
        HelpMenuPopupWindow menu = new HelpMenuPopupWindow(activity,
                new ArrayList<>(Arrays.asList("Help", "Recharge")),
                new ArrayList<>(Arrays.asList(android.R.drawable.ic_menu_help, android.R.drawable.ic_menu_add)),
                (parent, view, position, id) -> System.out.println("menu row " + position + " clicked"));
        menu.show(anchor);
        System.out.println("help menu shown: " + menu.mWindow.isShowing());
        // dismiss() goes straight to PopupWindow.dismiss, so the next print is expected to read
        // false.
        menu.dismiss();
        System.out.println("help menu shown after dismiss: " + menu.mWindow.isShowing());
    }
}
