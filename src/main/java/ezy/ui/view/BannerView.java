/*
 * Shows a list of items as swipeable pages and can turn them on a timer. setDataList and
 * setViewFactory replace the content and refresh the adapter. The adapter reports no pages until a
 * factory is set, and it rebuilds every page on each refresh. start posts a repeating runnable
 * that wraps back to the first page. Detaching cancels the runnable but keeps the playing flag, so
 * attaching again resumes it.
 */
package ezy.ui.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import ezy.ui.widget.FixedViewPager;

/**
 * A pager of banner pages made by a {@link ViewFactory} from a data list; {@link #start()} turns
 * the pages every few seconds, going back to the first after the last.
 */
public class BannerView extends FrameLayout {
    /** Makes the page view for one item. */
    public interface ViewFactory<T> {
        View create(T item, int position, ViewGroup container);
    }

    private static final long INTERVAL = 3000;

    private final ViewPager pager;
    private final List<Object> data = new ArrayList<>();
    private ViewFactory<Object> viewFactory;
    private boolean playing;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = data.size();
            // With zero or one page nothing turns, but the runnable still posts itself again, so
            // pages added later do start turning. For example, with 3 pages, item 2 is followed by
            // (2+1)%3 = 0.
            if (count > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
            postDelayed(this, INTERVAL);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new FixedViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Without a factory the pager has no pages, since instantiateItem could not build
                // their views.
                return viewFactory == null ? 0 : data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = viewFactory.create(data.get(position), position, container);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, so new
                // data or a new factory shows at once.
                return POSITION_NONE;
            }
        });
    }

    public ViewFactory<Object> getViewFactory() {
        return viewFactory;
    }

    public void setViewFactory(ViewFactory<Object> factory) {
        viewFactory = factory;
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setDataList(List<?> list) {
        data.clear();
        data.addAll(list);
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Only one listener is kept, and any earlier one is removed.
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(listener);
    }

    /** Starts turning the pages. */
    public void start() {
        // Stopping first removes any pending turn, so repeated start calls never stack two timers.
        stop();
        playing = true;
        postDelayed(turn, INTERVAL);
    }

    private void stop() {
        playing = false;
        removeCallbacks(turn);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending turn is removed and playing stays true, so onAttachedToWindow restarts
        // the timer.
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
