/*
 * A ViewPager that cycles through image pages with titles and moves to the next page every 2
 * seconds. Its adapter reports virtualCount pages and maps each page to the real item at position
 * % realCount, loading the image from a resource id or a URI. startRoll posts ViewPagerTask after
 * 2000 ms; the task advances currentPosition and sends a message whose handler sets the page and
 * calls startRoll again, so the loop runs until stopRoll, a touch or detaching removes it. Titles
 * must be set before pages are created, and setUriList installs the adapter while setResImageIds
 * does not.
 */
package view.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telrotro.smartheatinguser.R;

import java.util.List;

import utils.CheckIsNull;
import utils.DisplayImgUtils;

import view.RoundImageView;

/**
 * 轮询控件
 */
public class LoopViewPager extends ViewPager {

    public List<String> uriList;
    public Context context;
    public boolean isResImage = false;//表示资源id的图片还是网络图片
    /**
     * Taken from the list or array length; an empty input leaves it 0, and position % realCount
     * then throws ArithmeticException.
     */
    public int realCount = 0;
    public long lastTouchTime = 0;
    public OnPagerClickCallback pagerClickCallback;
    public MyOnTouchListener touchListener;
    public ViewPagerTask viewPagerTask;
    /**
     * Virtual page index, advanced by ViewPagerTask and overwritten by onPageSelected.
     */
    public int currentPosition = 0;
    /**
     * Number of pages the adapter reports; with 3 real items, each item appears at about 66
     * positions.
     */
    public int virtualCount = 200;
    public int[] resImageIds;
    public List<String> titles;

    public LoopViewPager(Context context) {
        super(context);
        init(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        viewPagerTask = new ViewPagerTask();
        touchListener = new MyOnTouchListener();
    }

    public interface OnPagerClickCallback {
        public void onPagerClick(int position);
    }

    @Override
    public void onDetachedFromWindow() {
        // Removes the pending task and any sent message so the roll loop stops once the view
        // leaves the window.
        rollHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    /**
     * 设置pagerAdapter监听
     */

    public void setAutoAdapterListener() {
        this.addOnPageChangeListener(new PageChangeListener());
        this.setAdapter(new LoopPagerAdapter());//定义适配器
    }

    public void setOnPagerClickCallback(OnPagerClickCallback pagerClickCallback) {
        this.pagerClickCallback = pagerClickCallback;
    }

    public void setResImageIds(int[] resIds) {
        isResImage = true;
        if (resIds != null) {
            realCount = resIds.length;
        }
        this.resImageIds = resIds;
    }

    public void setTitle(List<String> titles) {
        this.titles = titles;
    }

    public void setUriList(List<String> list) {
        isResImage = false;
        if (list != null) {
            realCount = list.size();
        }
        this.uriList = list;
        // Each call adds one more page listener and a new adapter.
        setAutoAdapterListener();
    }


    /**
     * 开始轮询
     */
    public void startRoll() {
        // Each call queues its own task, so calling it twice without stopRoll in between leaves
        // two loops running.
        rollHandler.postDelayed(viewPagerTask, 2000);
    }


    /**
     * 结束轮询
     */
    public void stopRoll() {
        rollHandler.removeCallbacks(viewPagerTask);
    }


    //------------          handler和任务的定义            ------------------//
    public Handler rollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // After the task has moved past page 199, currentPosition is 200 and 200 % 200 gives
            // page 0.
            setCurrentItem(currentPosition % virtualCount);
            //再延时发送消息给主线程,就不断循环了
            startRoll();
        }
    };


    public class ViewPagerTask implements Runnable {

        @Override
        public void run() {
            // currentPosition becomes the next page; after the last page the handler's
            // currentPosition % virtualCount goes back to page 0.
            if (currentPosition == virtualCount) {
                currentPosition = 0;
            }
            currentPosition++;
            rollHandler.obtainMessage().sendToTarget();
        }

    }

    //页面改变监听器
    public class PageChangeListener implements OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the auto roll going from the page the user swiped to.
            currentPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }


    //---------------------------      轮询适配器的实现         -----------------------//
    public class LoopPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return virtualCount;
        }

        /**
         * 判断来自对象和视图是否同一个
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * 实例化条目，相当于以前的gedView,只是我们不用convertView了
         * 需自己进行复用
         * position就代表数据的位置
         * position%realCount
         */
        @Override
        public Object instantiateItem(View container, int position) {
            // A new view is inflated for every position; destroyItem removes it from the pager
            // when it leaves.
            View itemView = View.inflate(context, R.layout.bk_m_pager_item, null);
            ((ViewPager) container).addView(itemView);
            itemView.setOnTouchListener(touchListener);
            final RoundImageView imageView = itemView.findViewById(R.id.bk_m_pager_item_image);
            TextView title = itemView.findViewById(R.id.bk_m_pager_item_status);
            if (isResImage) {
                // With 3 images, position 7 shows image 7 % 3 = 1.
                imageView.setImageResource(resImageIds[position % realCount]);
            } else {
                DisplayImgUtils.displayImageLoader(imageView, uriList.get(position % realCount), 1);
            }
            // titles must hold at least realCount entries, because every page reads its title from
            // it.
            title.setText(CheckIsNull.checkString(titles.get(position % realCount)));
            return itemView;
        }

        @Override
        public void destroyItem(View view, int position, Object object) {
            ((ViewPager) view).removeView((View) object);
        }

    }

    //------------------------     触摸监听         -----------------------------//
    public class MyOnTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastTouchTime = System.currentTimeMillis();
                    // Clears both the queued task and any message already sent, so the page cannot
                    // change while the finger is down.
                    rollHandler.removeCallbacksAndMessages(null);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only the queued task is removed here; the down has already cleared
                    // everything else.
                    rollHandler.removeCallbacks(viewPagerTask);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    startRoll();
                    break;
                case MotionEvent.ACTION_UP:
                    long currentTimeMillis = System.currentTimeMillis();
                    // An up within 400 ms of the down counts as a tap and reports the real index;
                    // virtual page 5 with 3 items reports 2.
                    if (currentTimeMillis - lastTouchTime <= 400) {
                        if (pagerClickCallback != null) {
                            pagerClickCallback.onPagerClick(currentPosition % realCount);
                        }
                    }
                    // Rolling restarts after every up, whether or not it was a tap.
                    startRoll();
                    break;
                default:
                    break;
            }
            // Returning true keeps the page view receiving the rest of the gesture, including the
            // up that resumes rolling.
            return true;
        }

    }
}
