/*
 * Acts as a pull-to-refresh header for PtrFrameLayout, holding an arrow, a progress bar, a title
 * and a last-update label. It swaps their visibility and text as the frame reports reset, prepare,
 * position changes, begin and completion. When lastUpdateKey is set, completion saves the current
 * time in SharedPreferences under that key. While the user pulls, UpdateTimer redraws the
 * elapsed-time label every second until the refresh begins or the view detaches. The arrow flips
 * through two 180-degree rotations whose duration comes from a styled attribute or from
 * setRotateAniTime.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selrania.zhaozhaolicai.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class ClassicRefreshHeader extends FrameLayout implements PtrUIHandler {
    /**
     * Used only when the last update is more than 24 hours old.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private RotateAnimation rotateDownAnimation;
    /**
     * Defaults to 150 ms and can be replaced by index 0 of the styled attributes or by
     * setRotateAniTime.
     */
    private int rotateAniDuration = 150;
    private View rotateView;
    private RotateAnimation rotateUpAnimation;
    private View progressBar;
    private TextView titleView;
    private TextView lastUpdateView;
    /**
     * -1 means not loaded yet, and buildLastUpdateText then reads the stored value for
     * lastUpdateKey.
     */
    private long lastUpdateTime = -1;
    private String lastUpdateKey;
    /**
     * True after reset or prepare and false once a refresh begins. refreshLastUpdateText hides the
     * label whenever this is false.
     */
    private boolean isDefaultState;
    private UpdateTimer updateTimer = new UpdateTimer();

    public ClassicRefreshHeader(Context context) {
        super(context);
        initViews(null);
    }

    public ClassicRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    public ClassicRefreshHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(attrs);
    }

    private void initViews(AttributeSet attrs) {
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.PtrClassicHeader, 0, 0);
        if (arr != null) {
            this.rotateAniDuration = arr.getInt(0, this.rotateAniDuration);
            arr.recycle();
        }
        // Animations are built before inflation, so both exist before any position change can
        // start them.
        initAnimations();
        View header = LayoutInflater.from(getContext()).inflate(R.layout.cube_ptr_classic_default_header, this);
        this.rotateView = header.findViewById(R.id.ptr_classic_header_rotate_view);
        this.titleView = (TextView) header.findViewById(R.id.ptr_classic_header_rotate_view_header_title);
        this.lastUpdateView = (TextView) header.findViewById(R.id.ptr_classic_header_rotate_view_header_last_update);
        this.progressBar = header.findViewById(R.id.ptr_classic_header_rotate_view_progressbar);
        this.rotateView.clearAnimation();
        // Visibility 4 is View.INVISIBLE: the arrow and progress bar keep their space but stay
        // hidden until prepare or begin shows one of them.
        this.rotateView.setVisibility(4);
        this.progressBar.setVisibility(4);
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing running stops run from reposting, and removeCallbacks drops a post that is
        // already queued.
        if (this.updateTimer != null) {
            UpdateTimer timer = this.updateTimer;
            timer.running = false;
            ClassicRefreshHeader.this.removeCallbacks(timer);
        }
    }

    public final void setRotateAniTime(int time) {
        // Zero or the current value is ignored. Any other value rebuilds both animations, because
        // a duration is fixed when an animation is created.
        if (time != this.rotateAniDuration && 0 != time) {
            this.rotateAniDuration = time;
            initAnimations();
        }
    }

    public final void setLastUpdateTimeKey(String key) {
        // A null or empty key is ignored, so any earlier key stays in effect.
        if (!TextUtils.isEmpty(key)) {
            this.lastUpdateKey = key;
        }
    }

    public final void setLastUpdateTimeRelateObject(Object object) {
        // The key is the object's class name, so every instance of that class shares one stored
        // time.
        setLastUpdateTimeKey(object.getClass().getName());
    }

    private void initAnimations() {
        // Pivot type 1 with 0.5 is Animation.RELATIVE_TO_SELF, so the arrow turns about its own
        // centre. setFillAfter keeps it at the end angle.
        this.rotateUpAnimation = new RotateAnimation(0.0f, -180.0f, 1, 0.5f, 1, 0.5f);
        this.rotateUpAnimation.setInterpolator(new LinearInterpolator());
        this.rotateUpAnimation.setDuration((long) this.rotateAniDuration);
        this.rotateUpAnimation.setFillAfter(true);
        this.rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f, 1, 0.5f, 1, 0.5f);
        this.rotateDownAnimation.setInterpolator(new LinearInterpolator());
        this.rotateDownAnimation.setDuration((long) this.rotateAniDuration);
        this.rotateDownAnimation.setFillAfter(true);
    }

    @Override
    public final void onUIReset(PtrFrameLayout frame) {
        this.rotateView.clearAnimation();
        this.rotateView.setVisibility(4);
        this.progressBar.setVisibility(4);
        this.isDefaultState = true;
        refreshLastUpdateText();
    }

    @Override
    public final void onUIRefreshPrepare(PtrFrameLayout frame) {
        this.isDefaultState = true;
        refreshLastUpdateText();
        UpdateTimer timer = this.updateTimer;
        // The timer starts only with a key. run draws the label at once and then reposts itself
        // every 1000 ms.
        if (!TextUtils.isEmpty(this.lastUpdateKey)) {
            timer.running = true;
            timer.run();
        }
        this.progressBar.setVisibility(4);
        this.rotateView.setVisibility(0);
        this.titleView.setVisibility(0);
        if (frame.isPullToRefresh()) {
            TextView textView = this.titleView;
            getResources();
            textView.setText("下拉刷新");
            return;
        }
        TextView textView2 = this.titleView;
        getResources();
        textView2.setText("下拉刷新");
    }

    @Override
    public final void onUIRefreshBegin(PtrFrameLayout frame) {
        // Clearing the default state makes the next refreshLastUpdateText call hide the label.
        this.isDefaultState = false;
        this.rotateView.clearAnimation();
        this.rotateView.setVisibility(4);
        this.progressBar.setVisibility(0);
        this.titleView.setVisibility(0);
        this.titleView.setText("正在刷新...");
        refreshLastUpdateText();
        UpdateTimer timer = this.updateTimer;
        // Stops the per-second label refresh for as long as the refresh runs.
        timer.running = false;
        ClassicRefreshHeader.this.removeCallbacks(timer);
    }

    @Override
    public final void onUIRefreshComplete(PtrFrameLayout frame) {
        this.rotateView.clearAnimation();
        this.rotateView.setVisibility(4);
        this.progressBar.setVisibility(4);
        this.titleView.setVisibility(0);
        TextView textView = this.titleView;
        getResources();
        textView.setText("更新完成");
        // Same preferences file and mode 0 that buildLastUpdateText reads. commit writes
        // synchronously.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("cube_ptr_classic_last_update", 0);
        if (!TextUtils.isEmpty(this.lastUpdateKey)) {
            // Also updates the in-memory time, so the next label is built without rereading
            // preferences.
            this.lastUpdateTime = new Date().getTime();
            sharedPreferences.edit().putLong(this.lastUpdateKey, this.lastUpdateTime).commit();
        }
    }

    private void refreshLastUpdateText() {
        // The label is shown only when a key is set, the header is in its default state and a
        // non-empty text can be built. Otherwise it is set GONE (8).
        if (!TextUtils.isEmpty(this.lastUpdateKey) && this.isDefaultState) {
            String updateText = buildLastUpdateText();
            if (TextUtils.isEmpty(updateText)) {
                this.lastUpdateView.setVisibility(8);
                return;
            }
            this.lastUpdateView.setVisibility(0);
            this.lastUpdateView.setText(updateText);
            return;
        }
        this.lastUpdateView.setVisibility(8);
    }

    private String buildLastUpdateText() {
        if (this.lastUpdateTime == -1 && !TextUtils.isEmpty(this.lastUpdateKey)) {
            this.lastUpdateTime = getContext().getSharedPreferences("cube_ptr_classic_last_update", 0).getLong(this.lastUpdateKey, -1);
        }
        if (this.lastUpdateTime == -1) {
            return null;
        }
        // Traced through the steps below: 4,000 ms gives 4 seconds ago, and 150,000 ms gives 150
        // s, or 2 minutes ago. Exactly 3,600 s stays at 60 minutes, because hours are used only
        // above 60 minutes. 7,200,000 ms gives 2 hours ago. Anything above 24 hours prints the
        // full date.
        long diffTime = new Date().getTime() - this.lastUpdateTime;
        int seconds = (int) (diffTime / 1000);
        // A negative difference, as when the clock is behind the stored time, and anything under
        // one second both yield null. null hides the label.
        if (diffTime < 0) {
            return null;
        }
        if (seconds <= 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        getContext();
        sb.append("上次更新:\u00a0");
        if (seconds < 60) {
            getContext();
            sb.append(seconds + "\u00a0秒之前");
        } else {
            int minutes = seconds / 60;
            if (minutes > 60) {
                int hours = minutes / 60;
                if (hours > 24) {
                    Date d = new Date(this.lastUpdateTime);
                    sb.append(dateFormat.format(d));
                } else {
                    getContext();
                    sb.append(hours + "\u00a0小时之前");
                }
            } else {
                getContext();
                sb.append(minutes + "\u00a0分钟之前");
            }
        }
        return sb.toString();
    }

    @Override
    public final void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        int mOffsetToRefresh = frame.getOffsetToRefresh();
        int currentPosY = ptrIndicator.getCurrentPosY();
        int lastPosY = ptrIndicator.getLastPosY();
        // The arrow reacts only when the offset crosses getOffsetToRefresh while touched and
        // status is 2. For example, with an offset of 100, a last position of 105 and a current
        // position of 95, the pull falls back across the line: the pull prompt returns and the
        // arrow rotates down.
        if (currentPosY < mOffsetToRefresh && lastPosY >= mOffsetToRefresh) {
            if (isUnderTouch && status == 2) {
                this.titleView.setVisibility(0);
                if (frame.isPullToRefresh()) {
                    TextView textView = this.titleView;
                    getResources();
                    textView.setText("下拉刷新");
                } else {
                    TextView textView2 = this.titleView;
                    getResources();
                    textView2.setText("下拉刷新");
                }
                if (this.rotateView != null) {
                    this.rotateView.clearAnimation();
                    this.rotateView.startAnimation(this.rotateDownAnimation);
                }
            }
        } else if (currentPosY > mOffsetToRefresh && lastPosY <= mOffsetToRefresh && isUnderTouch && status == 2) {
            if (!frame.isPullToRefresh()) {
                this.titleView.setVisibility(0);
                this.titleView.setText("释放刷新");
            }
            if (this.rotateView != null) {
                this.rotateView.clearAnimation();
                this.rotateView.startAnimation(this.rotateUpAnimation);
            }
        }
    }

    final class UpdateTimer implements Runnable {
        boolean running = false;

        UpdateTimer() {
        }

        @Override
        public final void run() {
            // Each run redraws the label and, while running is true, reposts itself through the
            // header's postDelayed. The chain therefore stops after the next run once running is
            // cleared.
            ClassicRefreshHeader.this.refreshLastUpdateText();
            if (this.running) {
                ClassicRefreshHeader.this.postDelayed(this, 1000);
            }
        }
    }
}
