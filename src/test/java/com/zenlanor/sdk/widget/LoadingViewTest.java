/*
 * Checks that LoadingView puts its text into its text view and gives its image a drawable. It also
 * checks that the image carries an animation only while the whole view is visible.
 */
package com.zenlanor.sdk.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrira.cgamex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadingViewTest {

    @Test
    public void showsTextAndSpinsOnlyWhileVisible() {
        LoadingView loading = new LoadingView(RuntimeEnvironment.getApplication());
        ImageView image = loading.findViewById(R.id.cy_loading_view_img);
        loading.setText("Loading");

        assertEquals("Loading", ((TextView) loading.findViewById(R.id.cy_loading_view_tv)).getText().toString());
        assertNotNull(image.getDrawable());

        loading.setVisibility(View.VISIBLE);
        assertNotNull(image.getAnimation());
        // GONE must clear the animation that VISIBLE started.
        loading.setVisibility(View.GONE);
        assertNull(image.getAnimation());
        loading.setVisibility(View.VISIBLE);
        // INVISIBLE is expected to clear it too, right after another switch to VISIBLE.
        loading.setVisibility(View.INVISIBLE);
        assertNull(image.getAnimation());
    }
}
