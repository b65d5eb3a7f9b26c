// Stand-in for LoopingViewPager's LoopingPagerAdapter (com.asksira:loopingviewpager), which the registry doesn't
// serve: a PagerAdapter over a list whose subclasses inflate and bind each page; when infinite, the list is shown
// with a copy of its last item before the first and of its first after the last, so that paging can wrap around.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;
import java.util.List;

public abstract class LoopingPagerAdapter<T> extends PagerAdapter {
    protected Context context;
    protected List<T> itemList;
    protected boolean isInfinite;

    public LoopingPagerAdapter(Context context, List<T> itemList, boolean isInfinite) {
        this.context = context;
        this.itemList = itemList;
        this.isInfinite = isInfinite;
    }

    protected abstract View inflateView(int viewType, ViewGroup container, int listPosition);

    protected abstract void bindView(View convertView, int listPosition, int viewType);

    public int getListCount() {
        return itemList == null ? 0 : itemList.size();
    }

    /** The position in the list of the page at the given adapter position. */
    public int getListPosition(int position) {
        int count = getListCount();
        if (!isInfinite || count < 2) return position;
        if (position == 0) return count - 1;
        if (position == count + 1) return 0;
        return position - 1;
    }

    @Override
    public int getCount() {
        int count = getListCount();
        return isInfinite && count > 1 ? count + 2 : count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int listPosition = getListPosition(position);
        View view = inflateView(0, container, listPosition);
        bindView(view, listPosition, 0);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
