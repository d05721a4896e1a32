/*
 * Custom view that draws a letter grid with square cells and turns touch drags into straight
 * selections. A drag starts on a cell at ACTION_DOWN, is snapped on every move to the nearest of
 * eight directions, and is reported on release. The released line then stays in mSelLine until
 * confirmLine keeps it or drops it. Found lines live in mLines, which setAnswerLines replaces and
 * confirmLine grows, and they are drawn beneath the selection, the hint and the letters.
 */
package com.lansarix.word.cn.presentation.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lansarix.word.cn.commons.Direction;
import com.lansarix.word.cn.domain.model.GameRound;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter grid. Draws the letters (upper case), the lines of found words, the line being
 * dragged and the hint mark. A drag from a cell follows one of the eight directions; on release
 * the letters (as the grid holds them) and the line go to the listener. The released line stays
 * drawn until confirmLine says whether it is kept.
 */
public class LetterBoard extends View {

    public interface OnSelectionListener {
        /**
         * The letters of the selection while a drag lasts; null when it is dropped.
         */
        void onSelectionChanged(String letters);

        void onSelectionEnd(String letters, GameRound.AnswerLine line);
    }

    /**
     * Indexed row first; the column count is always taken from row 0.
     */
    private char[][] mGrid;
    private final List<GameRound.AnswerLine> mLines = new ArrayList<>();
    /**
     * The selection being dragged, or the released one awaiting confirmLine; null otherwise. Its
     * start is always the cell touched at ACTION_DOWN.
     */
    private GameRound.AnswerLine mSelLine;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; while it is set, confirmLine leaves
     * mSelLine alone.
     */
    private boolean mDragging;
    /**
     * -1 means no hint; onDraw checks only the row.
     */
    private int mHintRow = -1;
    private int mHintCol = -1;
    private OnSelectionListener mListener;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterBoard(Context context) {
        this(context, null);
    }

    public LetterBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0x8000A651);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mSelPaint.setColor(0x802979FF);
        mSelPaint.setStrokeCap(Paint.Cap.ROUND);
        mHintPaint.setColor(0x80FFB300);
    }

    public void setOnSelectionListener(OnSelectionListener listener) {
        mListener = listener;
    }

    public void setGrid(char[][] grid) {
        mGrid = grid;
        requestLayout();
        invalidate();
    }

    public void setAnswerLines(List<GameRound.AnswerLine> lines) {
        mLines.clear();
        mLines.addAll(lines);
        invalidate();
    }

    /**
     * Keeps the last released line among the found lines, or removes it.
     */
    public void confirmLine(boolean keep) {
        // Ignored during a new drag, so a late answer cannot store or clear the line being drawn
        // now. A second call finds mSelLine null and adds nothing.
        if (keep && mSelLine != null && !mDragging) {
            mLines.add(mSelLine);
        }
        if (!mDragging) {
            mSelLine = null;
        }
        invalidate();
    }

    /**
     * Marks one cell; a negative row clears the mark.
     */
    public void setHint(int row, int col) {
        mHintRow = row;
        mHintCol = col;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Keeps the cells square. For example, width 900 with 12 rows of 10 columns asks for 900 *
        // 12 / 10 = 1080 pixels, which the parent's spec may still limit.
        int height = mGrid == null ? width : width * mGrid.length / mGrid[0].length;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    private float cellSize() {
        // Takes the smaller of the two ratios, so the grid fits both ways when the given height
        // differs from what onMeasure asked for; cells start at the top-left corner.
        return Math.min(getWidth() / (float) mGrid[0].length, getHeight() / (float) mGrid.length);
    }

    private boolean inGrid(int row, int col) {
        return row >= 0 && col >= 0 && row < mGrid.length && col < mGrid[0].length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mGrid == null) {
            return;
        }
        float cell = cellSize();
        mLinePaint.setStrokeWidth(cell * 0.8f);
        mSelPaint.setStrokeWidth(cell * 0.8f);
        mTextPaint.setTextSize(cell * 0.6f);
        // Drawn in order: found lines, then the live selection, then the hint, then the letters
        // last so they sit on top of the translucent marks.
        for (GameRound.AnswerLine line : mLines) {
            drawLine(canvas, line, mLinePaint, cell);
        }
        if (mSelLine != null) {
            drawLine(canvas, mSelLine, mSelPaint, cell);
        }
        if (mHintRow >= 0) {
            canvas.drawCircle((mHintCol + 0.5f) * cell, (mHintRow + 0.5f) * cell, cell * 0.45f, mHintPaint);
        }
        // ascent is negative, so subtracting the mean of ascent and descent moves the baseline
        // down and centres each glyph on its cell's middle.
        float textOffset = (mTextPaint.ascent() + mTextPaint.descent()) / 2;
        for (int row = 0; row < mGrid.length; row++) {
            for (int col = 0; col < mGrid[row].length; col++) {
                canvas.drawText(String.valueOf(mGrid[row][col]).toUpperCase(),
                        (col + 0.5f) * cell, (row + 0.5f) * cell - textOffset, mTextPaint);
            }
        }
    }

    private void drawLine(Canvas canvas, GameRound.AnswerLine line, Paint paint, float cell) {
        canvas.drawLine((line.getStartCol() + 0.5f) * cell, (line.getStartRow() + 0.5f) * cell,
                (line.getEndCol() + 0.5f) * cell, (line.getEndRow() + 0.5f) * cell, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mGrid == null || !isEnabled()) {
            return false;
        }
        float cell = cellSize();
        // floor rather than a cast, so a touch just left of or above the grid gives -1 and fails
        // inGrid instead of landing in cell 0.
        int row = (int) Math.floor(event.getY() / cell);
        int col = (int) Math.floor(event.getX() / cell);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false for a down outside the grid refuses the gesture, so none of that
                // gesture's later events reach this view.
                if (!inGrid(row, col)) {
                    return false;
                }
                mDragging = true;
                // Starts as a one-cell line that snap then reshapes, always from this cell. The
                // listener is called without a null check, so setOnSelectionListener must come
                // before the first touch.
                mSelLine = new GameRound.AnswerLine(row, col, row, col);
                mListener.onSelectionChanged(letters(mSelLine));
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // A move or up with no drag in progress, for example after a cancel, is refused.
                if (!mDragging) {
                    return false;
                }
                // A finger outside the grid still gets a line, because snap trims its length to
                // the edge.
                mSelLine = snap(row, col);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    mDragging = false;
                    // mDragging is cleared before the callback, so a confirmLine made from inside
                    // onSelectionEnd already acts on this line.
                    mListener.onSelectionEnd(letters(mSelLine), mSelLine);
                } else {
                    mListener.onSelectionChanged(letters(mSelLine));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel drops the selection without calling onSelectionEnd; the listener gets
                // null instead.
                mDragging = false;
                mSelLine = null;
                mListener.onSelectionChanged(null);
                break;
        }
        invalidate();
        return true;
    }

    /**
     * The line from the drag's start cell toward (row, col), in the nearest of the eight
     * directions, as long as the larger offset and cut at the grid's edge.
     */
    private GameRound.AnswerLine snap(int row, int col) {
        int startRow = mSelLine.getStartRow();
        int startCol = mSelLine.getStartCol();
        // Offsets in cells from the start; rows grow downward, so a positive dr means below the
        // start.
        int dr = row - startRow;
        int dc = col - startCol;
        if (dr == 0 && dc == 0) {
            return new GameRound.AnswerLine(startRow, startCol, startRow, startCol);
        }
        // atan2 gives -pi..pi, so the octant is -4..4. For example, dr 2 and dc 1 give atan2 about
        // 1.107, divided by 0.785 about 1.41, which rounds to 1.
        int octant = (int) Math.round(Math.atan2(dr, dc) / (Math.PI / 4));
        // (octant + 8) % 8 folds -4..4 into 0..7, so -4 and 4 pick the same constant. The + 1
        // means the first Direction constant is never chosen; octant 1 picks index 2. yOff is used
        // as the row step and xOff as the column step.
        Direction dir = Direction.values()[1 + (octant + 8) % 8];
        // The length is the larger offset, so the line reaches the finger's row or column; for dr
        // 2 and dc 1 it is 2 cells.
        int n = Math.max(Math.abs(dr), Math.abs(dc));
        // Shortens the line until its end cell is on the grid. At n = 0 the end is the start cell,
        // which ACTION_DOWN already checked, so the loop always stops.
        while (!inGrid(startRow + dir.yOff * n, startCol + dir.xOff * n)) {
            n--;
        }
        return new GameRound.AnswerLine(startRow, startCol, startRow + dir.yOff * n, startCol + dir.xOff * n);
    }

    private String letters(GameRound.AnswerLine line) {
        // signum gives a step of -1, 0 or 1 on each axis. This walk reaches the end only because
        // snap keeps the line straight or exactly diagonal; for example, (0,0) to (2,2) reads
        // [0][0], [1][1], [2][2]. The chars are returned raw, not upper-cased as drawn.
        int stepRow = Integer.signum(line.getEndRow() - line.getStartRow());
        int stepCol = Integer.signum(line.getEndCol() - line.getStartCol());
        StringBuilder sb = new StringBuilder();
        int row = line.getStartRow();
        int col = line.getStartCol();
        sb.append(mGrid[row][col]);
        while (row != line.getEndRow() || col != line.getEndCol()) {
            row += stepRow;
            col += stepCol;
            sb.append(mGrid[row][col]);
        }
        return sb.toString();
    }
}
