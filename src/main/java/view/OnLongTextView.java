/*
 * A text view that reports a short click, repeated long-press ticks and the end of a long press to
 * a TouchListener. A touch down starts a Timer whose task clears isClick and calls onLongTouch. A
 * touch up reports onClick or onLongTouchEnd depending on isClick, then cancels the timer. The
 * view is split into square cells a twentieth of its width wide, and moving into a different cell
 * cancels the timer and stops the touch from counting as a click.
 */
package view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 自定义长按View
 */
public class OnLongTextView extends androidx.appcompat.widget.AppCompatTextView {

    public boolean isClick = true;
    public Timer timer;
    public int lastRow = 0;//记录上次的行数
    public int lastColumn = 0;//记录上次的列数
    public TouchListener touchListener;
    /**
     * Period in milliseconds between repeated onLongTouch calls after the first one.
     */
    public int touchInterval = 600;

    public OnLongTextView(Context context) {
        super(context);
    }

    public OnLongTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnLongTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /********** 长按回调接口
     * @param touchListener
     */

    public void setNewOnTouchListener(final TouchListener touchListener, int touchInterval) {
        this.touchListener = touchListener;
        this.touchInterval = touchInterval;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        int cellsAcross = 20;
        // The width is divided as an int before it becomes a float, so a width of 410 gives cells
        // of 20.0.
        float cellSize = getWidth() / cellsAcross;
        // With cells of 20, a touch at y = 45 falls in row 2.
        int row = (int) (y / cellSize);
        int column = (int) (x / cellSize);
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getPointerCount() == 1) {
            isClick = true;
            // An existing timer is reused, so a second down before any up adds another task to the
            // same timer.
            if (timer == null) {
                timer = new Timer();
            }
            // The first tick comes 1000 ms after the down, then one every touchInterval ms. The
            // task runs on the Timer's own thread, so onLongTouch is not called on the UI thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isClick = false;
                    if (touchListener != null) {
                        touchListener.onLongTouch();
                    }
                }
            }, 1000, touchInterval);
        }

        if (event.getAction() == MotionEvent.ACTION_UP && event.getPointerCount() == 1) {
            // isClick is still true only if no tick has fired and the finger never left its
            // starting cell, for example an up within 1000 ms in the same cell.
            if (isClick) {
                if (touchListener != null) {
                    touchListener.onClick();
                }
            } else {
                if (touchListener != null) {
                    touchListener.onLongTouchEnd();
                }
            }
            cancelTimer();
        }

        // A parent that takes the gesture over sends CANCEL in place of UP: the long press ends
        // without a callback.
        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            cancelTimer();
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // A move inside the same cell returns early without updating the stored cell. A move
            // into another cell cancels the timer and clears isClick, so the later up reports
            // onLongTouchEnd.
            if (lastRow == row && lastColumn == column) {
                return true;
            } else {
                isClick = false;
                cancelTimer();
            }
        }
        // The cell is stored for the down as well, so the first move is compared against the cell
        // where the touch started.
        lastColumn = column;
        lastRow = row;
        return true;

    }

    public interface TouchListener {
        //短按回调
        void onClick();

        //长按回调
        void onLongTouch();

        //长按手指擦开回调
        void onLongTouchEnd();
    }
}
