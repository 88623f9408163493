/*
 * Maps short nested field names onto the app's generated R ids for one animation, five views and
 * three layouts, so widget code reaches its resources through k.a, k.d and k.e instead of naming R
 * directly.
 */
package com.zenlanor.sdk.g;

import com.dorrira.cgamex.R;

/**
 * The widgets' resources, under the short names that the widgets use.
 */
public final class k
{
    public static final class a
    {
        public static final int e = R.anim.cy_loading_small;
    }
    
    public static final class d
    {
        public static final int cP = R.id.cy_tv_menuname;
        public static final int aX = R.id.cy_iv_helpmenu_icon;
        public static final int bI = R.id.cy_lv_helpmenu;
        public static final int bB = R.id.cy_loading_view_img;
        public static final int bC = R.id.cy_loading_view_tv;
    }
    
    public static final class e
    {
        public static final int S = R.layout.cy_helpmenu_item;
        public static final int T = R.layout.cy_helpmenu_popupwindow;
        public static final int ag = R.layout.cy_loading_view;
    }
}
