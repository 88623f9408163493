package com.zenlanor.sdk.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import java.util.ArrayList;

/**
 * A popup window shown against an anchor view; the subclass lays it out through the hooks and
 * sets where it goes with setWidgetSpecs and setWidgetSpecsX.
 */
public abstract class AbsPopupWindow
{
    protected final PopupWindow mWindow;
    private final ArrayList<ActionItem> mActionItems = new ArrayList<ActionItem>();
    /**
     * These are the screen coordinates for showAtLocation. They stay 0 unless the subclass sets
     * them during onMeasureAndLayout.
     */
    private int mX;
    private int mY;
    
    public AbsPopupWindow(Context context)
    {
        mWindow = new PopupWindow(context);
        // Every dismissal of the window reaches the subclass's onDismiss, not only a call to
        // dismiss().
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                AbsPopupWindow.this.onDismiss();
            }
        });
    }
    
    public void setContentView(View contentView)
    {
        mWindow.setContentView(contentView);
    }
    
    /**
     * Sets the window's top; onTop tells whether the window stands above the anchor, for an arrow
     * that this base does not draw.
     */
    protected void setWidgetSpecs(int y, boolean onTop)
    {
        mY = y;
    }
    
    protected void setWidgetSpecsX(int x)
    {
        mX = x;
    }
    
    public void show(View anchor)
    {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // This is the anchor's bounds in screen coordinates, the same space that showAtLocation
        // reads x and y in under NO_GRAVITY.
        Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(),
                        location[1] + anchor.getHeight());
        
        // The order matters here. Items and the animation style are set before layout, and layout
        // must set mX and mY before showAtLocation reads them.
        populateActionItems(mActionItems);
        prepareAnimationStyle();
        onMeasureAndLayout(anchorRect, mWindow.getContentView());
        showArrow();
        mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, mX, mY);
        onShow();
    }
    
    public void dismiss()
    {
        mWindow.dismiss();
    }
    
    protected abstract void onMeasureAndLayout(Rect anchorRect, View contentView);
    
    protected abstract void populateActionItems(ArrayList<ActionItem> actionItems);
    
    protected abstract void showArrow();
    
    protected abstract void prepareAnimationStyle();
    
    protected abstract void onShow();
    
    protected abstract void onDismiss();
}
