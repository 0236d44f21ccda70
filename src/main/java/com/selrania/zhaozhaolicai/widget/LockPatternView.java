/*
 * Turns touches on a 3 by 3 grid into an ordered list of cells. Each touch point is tested against
 * a circle around the nearest dot, and a dot not yet used is appended to patternCells and flagged
 * in drawn. The listener hears the start, each added cell and, on lift, either the whole pattern
 * or that nothing was joined; it is handed patternCells itself. setPattern shows a given pattern,
 * and SavedState keeps the digits, mode and input flag across instance-state saves.
 */
package com.selrania.zhaozhaolicai.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import app.ui.LockPatternSavedStateCreator;

/**
 * The 3 x 3 gesture pattern grid: the user joins dots by dragging, and the listener receives the
 * joined cells. With inputEnabled off it only shows a pattern (the small guide above the grid).
 */
public class LockPatternView extends View {

    /**
     * onDraw only tells Wrong, drawn red, from the rest; Animate draws in the same blue as
     * Correct.
     */
    public enum DisplayMode { Correct, Animate, Wrong }

    public interface OnPatternListener {
        void onPatternStarted();

        void onPatternCleared();

        void onPatternCellAdded(ArrayList<Cell> pattern);

        void onPatternDetected(ArrayList<Cell> pattern);
    }

    /** One dot of the grid; the nine instances are shared, so equal cells are the same object. */
    public static final class Cell {
        private static final Cell[][] CELLS = new Cell[3][3];
        public final int row;
        public final int column;

        static {
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    CELLS[i][j] = new Cell(i, j);
                }
            }
        }

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * Returns the shared instance, so cells compare with ==; a row or column outside 0 to 2
         * throws ArrayIndexOutOfBoundsException.
         */
        public static Cell of(int row, int column) {
            return CELLS[row][column];
        }

        @Override
        public String toString() {
            return "(row=" + row + ",clmn=" + column + ")";
        }
    }

    public DisplayMode displayMode = DisplayMode.Correct;
    public boolean inputEnabled = true;
    /**
     * Touch input adds a cell at most once, so it holds at most nine cells; setPattern copies its
     * list as given.
     */
    public final ArrayList<Cell> patternCells = new ArrayList<>(9);
    /**
     * drawn[row][column] is true for each cell in patternCells; it decides whether a touched dot
     * is new and whether onDraw fills it.
     */
    private final boolean[][] drawn = new boolean[3][3];
    private OnPatternListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setDisplayMode(DisplayMode mode) {
        this.displayMode = mode;
        invalidate();
    }

    public void setPattern(DisplayMode mode, List<Cell> pattern) {
        patternCells.clear();
        clearCellStates();
        for (Cell cell : pattern) {
            patternCells.add(cell);
            drawn[cell.row][cell.column] = true;
        }
        setDisplayMode(mode);
    }

    /**
     * Resets only the flags and leaves patternCells as it is, so starting over needs both cleared,
     * as setPattern and ACTION_DOWN do.
     */
    public void clearCellStates() {
        for (boolean[] row : drawn) {
            java.util.Arrays.fill(row, false);
        }
    }

    /** Each cell as one digit, row * 3 + column, in the order drawn. */
    public static String patternToString(List<Cell> pattern) {
        StringBuilder sb = new StringBuilder();
        for (Cell cell : pattern) {
            // For (0,0), (0,1), (0,2), (1,2) this appends 0, 1, 2 and 5, giving "0125".
            sb.append(cell.row * 3 + cell.column);
        }
        return sb.toString();
    }

    /**
     * Digests the UTF-8 bytes of the patternToString digits with SHA-1, giving 20 bytes; any
     * exception returns null, so callers must check for null.
     */
    public static byte[] patternToHash(List<Cell> pattern) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(patternToString(pattern).getBytes("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    public static String hashToString(byte[] hash) {
        StringBuilder sb = new StringBuilder();
        for (byte b : hash) {
            // b & 0xff makes a negative byte such as -1 print as "ff"; a 20-byte digest gives 40
            // characters, and a null array throws NullPointerException.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private Cell hit(float x, float y) {
        float w = getWidth() / 3f, h = getHeight() / 3f;
        int column = (int) (x / w), row = (int) (y / h);
        if (row < 0 || row > 2 || column < 0 || column > 2) {
            return null;
        }
        // The hit radius is 0.35 of the smaller cell side, a little wider than the drawn 0.3. On a
        // 300 by 300 view, a touch at (180, 50) falls in row 0, column 1, whose centre is (150,
        // 50). With r of 35 that touch is 30 away and hits, while (190, 50) is 40 away and misses.
        float dx = x - (column + 0.5f) * w, dy = y - (row + 0.5f) * h, r = Math.min(w, h) * 0.35f;
        return dx * dx + dy * dy <= r * r ? Cell.of(row, column) : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                patternCells.clear();
                clearCellStates();
                displayMode = DisplayMode.Correct;
                if (listener != null) {
                    listener.onPatternStarted();
                }
                addCell(hit(event.getX(), event.getY()));
                return true;
            case MotionEvent.ACTION_MOVE:
                // Batched move samples are tested one by one, so a quick drag over a dot between
                // two events still adds it.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addCell(hit(event.getHistoricalX(i), event.getHistoricalY(i)));
                }
                addCell(hit(event.getX(), event.getY()));
                return true;
            case MotionEvent.ACTION_UP:
                addCell(hit(event.getX(), event.getY()));
                if (listener != null) {
                    if (patternCells.isEmpty()) {
                        listener.onPatternCleared();
                    } else {
                        listener.onPatternDetected(patternCells);
                    }
                }
                invalidate();
                return true;
            // ACTION_CANCEL and other actions are not handled: the pattern stays and the listener
            // hears nothing.
            default:
                return false;
        }
    }

    private void addCell(Cell cell) {
        // A miss returns null and a used dot is flagged, so both are ignored; a dot the drag
        // passes between two joined dots is not filled in unless a sampled point lands inside it.
        if (cell != null && !drawn[cell.row][cell.column]) {
            drawn[cell.row][cell.column] = true;
            patternCells.add(cell);
            if (listener != null) {
                listener.onPatternCellAdded(patternCells);
            }
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // On a 300 by 300 view w and h are 100, dots have radius 30 and lines are 5 wide.
        float w = getWidth() / 3f, h = getHeight() / 3f, r = Math.min(w, h) * 0.3f;
        int on = displayMode == DisplayMode.Wrong ? Color.rgb(235, 106, 119) : Color.rgb(58, 130, 230);
        paint.setStrokeWidth(r / 6);
        paint.setColor(on);
        // Lines join the centres of consecutive cells and are drawn before the dots, which
        // therefore cover their ends.
        for (int i = 1; i < patternCells.size(); i++) {
            Cell a = patternCells.get(i - 1), b = patternCells.get(i);
            canvas.drawLine((a.column + 0.5f) * w, (a.row + 0.5f) * h, (b.column + 0.5f) * w, (b.row + 0.5f) * h, paint);
        }
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                paint.setStyle(drawn[i][j] ? Paint.Style.FILL : Paint.Style.STROKE);
                paint.setColor(drawn[i][j] ? on : Color.GRAY);
                canvas.drawCircle((j + 0.5f) * w, (i + 0.5f) * h, r, paint);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The mode is saved by ordinal, so changing the order of DisplayMode changes what a saved
        // state restores to.
        return new SavedState(super.onSaveInstanceState(), patternToString(patternCells), displayMode.ordinal(), inputEnabled);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        ArrayList<Cell> cells = new ArrayList<>();
        for (char c : ss.pattern.toCharArray()) {
            // Each digit maps back to row digit / 3 and column digit % 3, so '5' gives (1,2); this
            // undoes patternToString.
            cells.add(Cell.of((c - '0') / 3, (c - '0') % 3));
        }
        setPattern(DisplayMode.values()[ss.mode], cells);
        // The input flag comes back as saved, so a view restored in display-only mode still
        // ignores touches.
        inputEnabled = ss.inputEnabled;
    }

    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator CREATOR = new LockPatternSavedStateCreator();
        final String pattern;
        final int mode;
        final boolean inputEnabled;

        SavedState(Parcelable superState, String pattern, int mode, boolean inputEnabled) {
            super(superState);
            this.pattern = pattern;
            this.mode = mode;
            this.inputEnabled = inputEnabled;
        }

        /**
         * Reads the string and two ints in the same order writeToParcel writes them; the last int
         * is the input flag, non-zero meaning true.
         */
        public SavedState(Parcel in, byte unused) {
            super(in);
            this.pattern = in.readString();
            this.mode = in.readInt();
            this.inputEnabled = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(pattern);
            dest.writeInt(mode);
            dest.writeInt(inputEnabled ? 1 : 0);
        }
    }
}
