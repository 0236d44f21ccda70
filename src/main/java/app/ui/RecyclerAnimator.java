/*
 * Item animator base that maps the RecyclerView's pre- and post-layout holder info onto four
 * abstract hooks for subclasses. Three overrides compare the two coordinates of the old and new
 * info and call animateMove with the old values, then the new ones, when they differ. A holder
 * flag can block this in one of them. The two-holder override always passes both holders to
 * animateChange.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RecyclerAnimator extends RecyclerView.ItemAnimator
{

    /**
     * Set to true in the constructor; while it stays true, the single-holder check depends only on
     * the holder flag.
     */
    private boolean enabled;

    public abstract boolean animateNoMove(RecyclerView.ViewHolder holder);

    public abstract boolean animateMove(RecyclerView.ViewHolder holder, int i, int j, int k, int l);

    public abstract boolean animateChange(RecyclerView.ViewHolder holder, RecyclerView.ViewHolder newHolder, int i, int j, int k, int l);

    public abstract boolean animateNoChange(RecyclerView.ViewHolder holder);


    public RecyclerAnimator()
    {
        enabled = true;
    }

    @Override
    public final boolean ॱ(RecyclerView.ViewHolder holder)
    {
        // reusable when disabled or when flag 4 is set on the holder
        return !enabled || (holder.ʽ & 4) != 0;
    }

    @Override
    public final boolean ˊ(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo)
    {
        int i = preInfo.ˋ;
        int j = preInfo.ˊ;
        View view = holder.ॱ;
        int k;
        int l;
        // A null postInfo falls back to the view's current left and top as the target pair.
        if (postInfo == null)
        {
            k = view.getLeft();
        } else
        {
            k = postInfo.ˋ;
        }
        if (postInfo == null)
        {
            l = view.getTop();
        } else
        {
            l = postInfo.ˊ;
        }
        // no move when flag 8 is set or the position is unchanged
        if ((8 & holder.ʽ) != 0 || i == k && j == l)
        {
            return animateNoMove(holder);
        } else
        {
            // The view is laid out at the target while keeping its size, before the move is
            // animated. For example, a target of (0,120) for a view 300 wide and 200 tall gives
            // layout(0,120,300,320).
            view.layout(k, l, k + view.getWidth(), l + view.getHeight());
            return animateMove(holder, i, j, k, l);
        }
    }

    @Override
    public final boolean ˏ(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo)
    {
        // A null preInfo counts as no change and skips the comparison, so postInfo is read only
        // when preInfo is non-null.
        if (preInfo == null || preInfo.ˋ == postInfo.ˋ && preInfo.ˊ == postInfo.ˊ)
        {
            return animateNoChange(holder);
        } else
        {
            return animateMove(holder, preInfo.ˋ, preInfo.ˊ, postInfo.ˋ, postInfo.ˊ);
        }
    }

    @Override
    public final boolean ˎ(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo)
    {
        // With equal coordinates no hook runs. The inherited field ʽ, when set, gets the holder
        // through ˋ, and the method returns false.
        if (preInfo.ˋ == postInfo.ˋ && preInfo.ˊ == postInfo.ˊ)
        {
            if (ʽ != null)
            {
                ʽ.ˋ(holder);
            }
            return false;
        } else
        {
            return animateMove(holder, preInfo.ˋ, preInfo.ˊ, postInfo.ˋ, postInfo.ˊ);
        }
    }

    @Override
    public final boolean ॱ(RecyclerView.ViewHolder holder, RecyclerView.ViewHolder newHolder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo)
    {
        int i;
        int j;
        int k;
        int l;
        i = preInfo.ˋ;
        j = preInfo.ˊ;
        // with flag 128 on the new holder the target stays at the old position
        if ((128 & newHolder.ʽ) == 0)
        {
            k = postInfo.ˋ;
            l = postInfo.ˊ;
        } else
        {
            k = i;
            l = j;
        }
        // For old (10,20) and new (10,80), animateChange gets 10,20,10,80 without the flag and
        // 10,20,10,20 with it.
        return animateChange(holder, newHolder, i, j, k, l);
    }


}
