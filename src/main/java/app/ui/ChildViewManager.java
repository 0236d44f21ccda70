package app.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a bit per attached child, set when that child is hidden, so positions that skip hidden
 * children can be mapped to real child offsets and back.
 */
public final class ChildViewManager {

  /**
   * Operations on the parent view group that this manager drives.
   */
  public interface Callback {
    RecyclerView.auX getChildViewHolder(View child);

    int indexOfChild(View child);

    void onEnteredHiddenState(View child);

    void onLeftHiddenState(View child);

    void removeViewAt(int index);

    View getChildAt(int offset);

    void removeAllViews();

    int getChildCount();

    void attachViewToParent(View child, int index, ViewGroup.LayoutParams layoutParams);

    void detachViewFromParent(int offset);

    void attachViewToParent(View child, int index);

  }

  public final Callback callback;
  public final Bits bits;
  /**
   * Views added with hidden set to true, in the order they were added.
   */
  public final List<View> hiddenViews;

  public ChildViewManager(RecyclerViewChildCallback callback) {
    this.callback = callback;
    this.bits = new Bits();
    this.hiddenViews = new ArrayList<>();
  }

  /**
   * A negative index appends after all children. The bit is inserted before the view is attached,
   * so the bits and the children line up again once the attach finishes.
   */
  public final void addView(View child, int index, boolean hidden) {
    final int offset;
    if (index < 0) {
      offset = callback.getChildCount();
    } else {
      offset = getOffset(index);
    }
    // Shifts the bits of later children up by one so each still matches its child.
    bits.insertBit(offset, hidden);
    if (hidden) {
      hiddenViews.add(child);
      callback.onEnteredHiddenState(child);
    }
    callback.attachViewToParent(child, offset);
  }

  /**
   * Maps an index that ignores hidden children to the offset among all children.
   */
  public final int getOffset(int index) {
    if (index < 0) {
      return -1;
    }
    final int limit = callback.getChildCount();
    int offset = index;
    while (offset < limit) {
      final int removedCount = bits.countBitsBefore(offset);
      // diff is how many visible positions offset is short of index. Jumping by diff cannot
      // overshoot, because hidden children only push the answer further right.
      final int diff = index - (offset - removedCount);
      if (diff == 0) {
        // Skips hidden children that sit at the matching position, so the result is always a
        // visible slot.
        while (bits.getBit(offset)) {
          offset++;
        }
        return offset;
      } else {
        offset += diff;
      }
    }
    // Also returned when index is at or past the number of visible children.
    return -1;
  }

  /**
   * Same as the other addView, but also passes layout params to the attach.
   */
  public final void addView(View child, int index, ViewGroup.LayoutParams layoutParams, boolean hidden) {
    final int offset;
    if (index < 0) {
      offset = callback.getChildCount();
    } else {
      offset = getOffset(index);
    }
    bits.insertBit(offset, hidden);
    if (hidden) {
      hiddenViews.add(child);
      callback.onEnteredHiddenState(child);
    }
    callback.attachViewToParent(child, offset, layoutParams);
  }

  /**
   * Remove the view from its parent. The provided index should be the view's position when ignoring
   * all the hidden views.
   *
   * @param index Index of the child from the position of the RecyclerView.
   */
  public final void removeViewAt(int index) {
    // The bit is dropped before the detach, so later children's bits shift down to match their new
    // offsets.
    final int offset = getOffset(index);
    bits.removeBit(offset);

    callback.detachViewFromParent(offset);
  }

  /**
   * Returns -1 for a view that is not a child or is hidden. Otherwise the result counts only the
   * visible children before it.
   */
  public final int indexOfView(View view) {
    final int index = callback.indexOfChild(view);
    if (index == -1) {
      return -1;
    }
    if (bits.getBit(index)) {
      return -1;
    }
    return index - bits.countBitsBefore(index);
  }

  @Override
  public final String toString() {
    return bits.toString() + ", hidden list:" + hiddenViews.size();
  }

  /**
   * Bit set holding one bit per child.
   */
  public static final class Bits {

    /**
     * lowest significant is smallest addressed child
     */
    public long bits;

    /**
     * Next object can hold the additional 64 bits.
     */
    public Bits next;

    // child的状态0正常显示。1隐藏
    Bits() {
      bits = 0;
    }

    public void setBit(int index) {
      if (index >= Long.SIZE) {
        if (next == null) {
          next = new Bits();
        }
        next.setBit(index - Long.SIZE);
      } else {
        bits |= (1L << index);
      }
    }

    public void clearBit(int index) {
      if (index >= Long.SIZE) {
        // With no next link, every bit at this index is already zero.
        if (next == null) {

          return;
        }
        next.clearBit(index - Long.SIZE);
      } else {
        bits &= ~(1L << index);
      }
    }

    /**
     * Asking past the end allocates empty links. Those links always read false.
     */
    public boolean getBit(int index) {
      if (index >= Long.SIZE) {
        if (next == null) {
          next = new Bits();
        }
        return next.getBit(index - Long.SIZE);
      } else {
        return (bits & (1L << index)) != 0;
      }
    }

    /**
     * Inserts value at index and shifts the following bits up by one.
     */
    void insertBit(int index, boolean value) {// offset处设为value
      if (index >= Long.SIZE) {
        if (next == null) {
          next = new Bits();
        }
        next.insertBit(index - Long.SIZE, value);
      } else {
        // Captured before the shift, since the shift drops bit 63 off this word.
        final boolean hiddenBitWillBePushedToTheRight = (bits & (1L << (Long.SIZE - 1))) != 0;

        // Example: index 3 gives 0b111. Bits 0 to 2 stay in place, and bit 3 and up move left by
        // one.
        final long bitsBeforeOffset = (1L << index) - 1;

        final long bitsBeforeIncludingOffset = ~bitsBeforeOffset;
        // Kept apart from the lower bits, so the bits below index never move.
        bits = (bits & bitsBeforeOffset) | ((bits & bitsBeforeIncludingOffset) << 1);

        if (value) {
          setBit(index);
        } else {
          clearBit(index);
        }
        // if the highest bit was pushed out of this {@link Bits} or if a next Bits object
        // already exists, pass that bit to the next object to be inserted at its 0th index
        if (hiddenBitWillBePushedToTheRight || next != null) {
          if (next == null) {
            next = new Bits();
          }
          next.insertBit(0, hiddenBitWillBePushedToTheRight);
        }
      }
    }

    public boolean removeBit(int index) {
      if (index >= Long.SIZE) {
        if (next == null) {
          next = new Bits();
        }
        return next.removeBit(index - Long.SIZE);
      } else {
        final long bitsBeforeOffset = (1L << index) - 1;
        final boolean value = (bits & (1L << index)) != 0;
        final long bitsBeforeIncludingOffset = ~bitsBeforeOffset;
        // delete the bit and shift the higher bits down
        bits &= ~(1L << index);
        bits = (bits & bitsBeforeOffset) | Long.rotateRight(bits & bitsBeforeIncludingOffset, 1);
        if (next != null) {
          if (next.getBit(0)) {
            setBit(Long.SIZE - 1);
          }
          // the lowest bit of next has been moved into this object, so remove it there
          next.removeBit(0);
        }
        return value;
      }
    }

    int countBitsBefore(int index) {
      if (next == null) {
        // Needed because Java shifts a long by only the low six bits of the count. 1L << 64 equals
        // 1L, which would give a wrong mask.
        if (index >= Long.SIZE) {
          return Long.bitCount(bits);
        }
        // we should adjust bits to include only the first `index` number of bits.
        return Long.bitCount(bits & ((1L << index) - 1));
      } else {
        if (index < Long.SIZE) {
          // we should adjust bits to include only the first `index` number of bits.
          return Long.bitCount(bits & ((1L << index) - 1));
        } else {
          // All 64 bits here lie before index, plus whatever the chain counts past them.
          return next.countBitsBefore(index - Long.SIZE) + Long.bitCount(bits);
        }
      }
    }

    @Override
    public String toString() {
      if (next == null) {
        return Long.toBinaryString(bits);
      } else {
        // Prints the higher links first, with "xx" between words. Leading zeros of each word are
        // dropped.
        return next.toString() + "xx" + Long.toBinaryString(bits);
      }
    }

  }
}
