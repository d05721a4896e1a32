/*
 * Lists the grid directions as column and row steps, and steps clockwise through the eight real
 * ones.
 */
package com.lansarix.word.cn.commons;

/**
 * The eight compass directions a word can run in, plus NONE. xOff/yOff are the column/row step:
 * EAST moves one column right, SOUTH one row down.
 */
public enum Direction {
    NONE(0, 0),
    EAST(1, 0),
    SOUTH_EAST(1, 1),
    SOUTH(0, 1),
    SOUTH_WEST(-1, 1),
    WEST(-1, 0),
    NORTH_WEST(-1, -1),
    NORTH(0, -1),
    NORTH_EAST(1, -1);

    public final int xOff;
    public final int yOff;

    Direction(int xOff, int yOff) {
        this.xOff = xOff;
        this.yOff = yOff;
    }

    /**
     * The next real direction, clockwise; after NORTH_EAST comes EAST again. NONE leads to EAST.
     */
    public Direction nextDirection() {
        Direction[] values = values();
        // Skips NONE at ordinal 0: NORTH_EAST is 8, and 8 % 8 + 1 = 1 gives EAST; EAST is 1, and 1
        // % 8 + 1 = 2 gives SOUTH_EAST.
        return values[ordinal() % (values.length - 1) + 1];
    }
}
