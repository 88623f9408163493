/*
 * Shows the help menu against an anchor inside a real activity, then checks its rows, its place on
 * screen, its click callback and its dismissal. The anchor is 300 by 100 px and pinned to the
 * frame's end. The test runs at xhdpi so that dp sizes become known pixel counts. Positions are
 * compared in screen coordinates, after the main looper has run layout.
 */
package com.zenlanor.sdk.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrira.cgamex.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class HelpMenuPopupWindowTest {

    @Test
    @Config(qualifiers = "xhdpi")
    public void showsRowsBelowAnchorRightAlignedAndReportsClickedRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        root.addView(anchor, new FrameLayout.LayoutParams(300, 100, Gravity.END));
        activity.setContentView(root);
        // Runs layout so the anchor has its size and screen position before show() reads them.
        shadowOf(Looper.getMainLooper()).idle();
        // A one-element array lets the lambda store the clicked position.
        int[] clicked = {-1};
        HelpMenuPopupWindow popup = new HelpMenuPopupWindow(activity,
                new ArrayList<>(Arrays.asList("Help", "Recharge")),
                new ArrayList<>(Arrays.asList(android.R.drawable.ic_menu_help, android.R.drawable.ic_menu_add)),
                (parent, view, position, id) -> clicked[0] = position);

        popup.show(anchor);
        shadowOf(Looper.getMainLooper()).idle();

        // mWindow is protected, so this same-package test can reach the popup's content view.
        ListView list = popup.mWindow.getContentView().findViewById(R.id.cy_lv_helpmenu);
        assertEquals(2, list.getAdapter().getCount());
        // Builds the second row straight from the adapter, so its label and icon can be checked
        // without scrolling.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Recharge", ((TextView) row.findViewById(R.id.cy_tv_menuname)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.cy_iv_helpmenu_icon)).getBackground());

        int[] anchorOnScreen = new int[2];
        int[] listOnScreen = new int[2];
        anchor.getLocationOnScreen(anchorOnScreen);
        list.getLocationOnScreen(listOnScreen);
        // The list's right edge is expected to line up with the anchor's right edge, which sits
        // 300 px past the anchor's left.
        assertEquals(anchorOnScreen[0] + 300, listOnScreen[0] + list.getWidth());
        assertEquals(anchorOnScreen[1] + 100 - 10, listOnScreen[1]); // 5 dp at xhdpi

        // The listener is expected to receive the position passed here, 1, the "Recharge" row.
        list.performItemClick(row, 1, 1);
        assertEquals(1, clicked[0]);

        popup.dismiss();
        assertFalse(popup.mWindow.isShowing());
    }
}
