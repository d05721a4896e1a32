/*
 * Base for generators that fill a char grid; resetGrid sets every cell back to '\0', the value a
 * fresh char array holds.
 */
package com.lansarix.word.cn.commons.generator;

/**
 * Fills a letter grid from some input and returns what it placed.
 */
public abstract class GridGenerator<In, Out> {

    public abstract Out setGrid(In dataInput, char[][] grid, int wordnum, int size);

    public void resetGrid(char[][] grid) {
        for (char[] row : grid) {
            for (int j = 0; j < row.length; j++) {
                row[j] = '\0';
            }
        }
    }
}
