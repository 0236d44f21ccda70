/*
 * Holds one announcement parsed from a JSON object, and also offers a static helper that animates
 * a colored panel into view. The JSON constructor copies id, activetime, content, invalidtime,
 * status and url only when each key is present and not null, so missing keys keep Java defaults.
 * The reveal helper grows a circle from the horizontal centre of a row view on API 21 and later,
 * or fades the panel in on older versions, then hands cleanup to BackgroundFadeListener.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.view.ViewAnimationUtils;
import android.widget.FrameLayout;

import org.json.JSONObject;

public final class AnnouncementInfo {
    public long activeTime;
    public String content;
    public long invalidTime;
    public String noticeId;
    private String status;
    public String url;

    AnnouncementInfo() {
    }

    public static void startCircularReveal(ExpandableRowView targetView, FrameLayout hiddenView, FrameLayout expandView, int primaryColor, int expandDuration) {
        Animator animator;
        // cx adds getX(), so it is in the parent's coordinates, while cy is half the height with
        // no Y offset; a row at x=100 and 200 wide gives cx=200.
        int cx = (int) (targetView.getX() + (targetView.getMeasuredWidth() / 2));
        int cy = targetView.getMeasuredHeight() / 2;
        float startRadius = 0.0f;
        // The circle stops at the hidden view's width, so the reveal covers at least that many
        // pixels from the centre.
        float endRadius = hiddenView.getWidth();
        hiddenView.clearAnimation();
        expandView.clearAnimation();
        // ViewAnimationUtils.createCircularReveal only exists from API 21, so older devices get an
        // alpha fade from 0 to 1 instead.
        if (Build.VERSION.SDK_INT >= 21) {
            animator = ViewAnimationUtils.createCircularReveal(expandView, cx, cy, startRadius, endRadius);
        } else {
            expandView.setAlpha(0.0f);
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(expandView, "alpha", 0.0f, 1.0f);
            animator = objectAnimator;
        }
        animator.setDuration(expandDuration);
        animator.addListener(new BackgroundFadeListener(hiddenView, primaryColor, expandView));
        // The color and visibility are set before start(), so the panel is drawn from the first
        // frame; 0 is View.VISIBLE.
        expandView.setBackgroundColor(primaryColor);
        expandView.setVisibility(0);
        animator.start();
    }

    public AnnouncementInfo(JSONObject jsonObject) {
        // Any parse exception is swallowed, so fields read before the failing key stay set and the
        // rest keep their defaults.
        try {
            if (!jsonObject.isNull("id")) {
                this.noticeId = jsonObject.getString("id");
            }
            if (!jsonObject.isNull("activetime")) {
                this.activeTime = jsonObject.getLong("activetime");
            }
            if (!jsonObject.isNull("content")) {
                this.content = jsonObject.getString("content");
            }
            if (!jsonObject.isNull("invalidtime")) {
                this.invalidTime = jsonObject.getLong("invalidtime");
            }
            if (!jsonObject.isNull("status")) {
                this.status = jsonObject.getString("status");
            }
            if (!jsonObject.isNull("url")) {
                this.url = jsonObject.getString("url");
            }
        } catch (Exception e) {
        }
    }
}
