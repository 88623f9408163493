package com.zenlanor.sdk.g;

import android.content.Context;

public final class b
{
    /**
     * Converts dp to pixels by the display's density, rounded to the nearest pixel.
     */
    public static int a(Context context, float dp)
    {
        // E.g. 3 dp at density 1.5 gives 4.5, and adding 0.5 then truncating gives 5.
        return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
