/*
 * Shows an image with a text label and animates the image only while the view is visible.
 */
package com.zenlanor.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlanor.sdk.g.k;

public class LoadingView extends LinearLayout
{
    
    private ImageView mImage;
    private TextView mText;
    
    public LoadingView(Context context)
    {
        // Views created in code share the XML constructor's setup, with null attributes.
        this(context, null);
    }
    
    public LoadingView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        
        // Inflating with this as the root attaches the content as children of this layout, so the
        // lookups search it.
        View root = LayoutInflater.from(context).inflate(k.e.ag, this);
        mImage = root.findViewById(k.d.bB);
        mText = root.findViewById(k.d.bC);
    }
    
    @Override
    public void setVisibility(int visibility)
    {
        super.setVisibility(visibility);
        
        // Any other state, INVISIBLE or GONE, stops the animation; becoming visible again loads
        // and starts a fresh one.
        if(visibility == View.VISIBLE)
        {
            int anim = k.a.e;
            // A 0 id is not a valid resource, so no animation is loaded.
            if(anim != 0)
            {
                Animation animation = AnimationUtils.loadAnimation(getContext(), anim);
                mImage.startAnimation(animation);
            }
            
        }
        else
        {
            mImage.clearAnimation();
        }
    }
    
    public void setText(String text)
    {
        mText.setText(text);
    }
}
