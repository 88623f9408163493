/*
 * Shows a popup list of titled rows with icons, placed at an anchor rectangle's bottom edge and
 * right-aligned to it. The constructor keeps the titles, icons and click listener, inflates the
 * content view, and only then attaches the adapter and listener to the list. MyAdapter builds each
 * row from the same position in both lists and reuses rows through Holder. Row clicks go straight
 * to the listener passed in.
 */
package com.zenlanor.sdk.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlanor.sdk.g.b;
import com.zenlanor.sdk.g.k;

import java.util.ArrayList;

public class HelpMenuPopupWindow extends AbsPopupWindow
{

    private Context mContext;
    private ArrayList<String> mTitles;
    /**
     * Must hold at least as many entries as mTitles, because getView reads mIcons at the same
     * position.
     */
    private ArrayList<Integer> mIcons;
    private ListView mListView;
    private AdapterView.OnItemClickListener mListener;

    class MyAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            return mTitles.size();
        }
        
        @Override
        public String getItem(int position)
        {
            return mTitles.get(position);
        }
        
        @Override
        public long getItemId(int position)
        {
            return position;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            Holder holder;
            // Views are looked up only when a row is first inflated; a recycled row brings its
            // Holder back through its tag.
            if(convertView == null)
            {   
                holder = new Holder();
                convertView = LayoutInflater.from(mContext).inflate(k.e.S, null);
                holder.name = convertView.findViewById(k.d.cP);
                holder.icon = convertView.findViewById(k.d.aX);
                convertView.setTag(holder);
            }
            else
            {
                holder = (Holder)convertView.getTag();
            }
            holder.name.setText(mTitles.get(position));
            // Each value is used as a resource id for the icon's background.
            holder.icon.setBackgroundResource(mIcons.get(position));
            return convertView;
        }
    }
    
    class Holder
    {
        ImageView icon;
        TextView name;
    }
    
    public HelpMenuPopupWindow(Context context, ArrayList<String> titles, ArrayList<Integer> icons,
                    AdapterView.OnItemClickListener listener)
    {
        super(context);
        mContext = context;
        mTitles = titles;
        mIcons = icons;
        mListener = listener;
        
        // initView must run first, because onViewFinded uses mListView, which initView sets.
        initView();
        
        onViewFinded();
    }
    
    private void initView()
    {
        View root = LayoutInflater.from(mContext).inflate(k.e.T, null);
        mListView = root.findViewById(k.d.bI);
        
        setContentView(root);
    }
    
    private void onViewFinded()
    {
        mListView.setAdapter(new MyAdapter());
        mListView.setOnItemClickListener(mListener);
    }

    @Override
    protected void onMeasureAndLayout(Rect anchorRect, View contentView)
    {
        // The vertical spec is the anchor's bottom edge minus the offset b.a returns for 5.0F.
        setWidgetSpecs(anchorRect.bottom - b.a(mContext, 5.0F), false);
        
        // Measuring with UNSPECIFIED lets the list report its full content width.
        mListView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int measuredWidth = mListView.getMeasuredWidth();

        // Right-aligns the list with the anchor: with right = 1000 and a measured width of 300, x
        // is 700.
        setWidgetSpecsX(anchorRect.right - measuredWidth);
    }
    
    /**
     * These hooks stay empty because rows come from the adapter, and no arrow, animation style or
     * show and dismiss handling is added.
     */
    @Override
    protected void populateActionItems(ArrayList<ActionItem> actionItems)
    {
    }
    
    @Override
    protected void showArrow()
    {
    }

    @Override
    protected void prepareAnimationStyle()
    {
    }

    @Override
    protected void onShow()
    {
    }

    @Override
    protected void onDismiss()
    {
    }
}
