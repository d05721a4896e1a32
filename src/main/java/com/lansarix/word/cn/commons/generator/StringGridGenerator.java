/*
 * Fills a character grid from text in which each comma starts a new row. Every other character is
 * written at the current cell, moving left to right, so "ABC,DEF" puts ABC in row 0 and DEF in row
 * 1. Cells the text doesn't reach keep whatever they held before. Null text or a null grid returns
 * false at once.
 */
package com.lansarix.word.cn.commons.generator;

import android.util.Log;

public class StringGridGenerator extends GridGenerator<String, Boolean> {

    @Override
    public Boolean setGrid(String levelText, char[][] grid,int wordnum,int size) { // 11,ABCDEFGHIJ,KLMNOPQRST


        if(levelText == null || grid == null) {

            return false;

        } else {
            int row = 0;
            int col = 0;
            for(int i = 0; i < levelText.length(); i ++) {
                char c = levelText.charAt(i);

                Log.e("letter","StringGridGenrator设置时取出的char："+c);
                if(c == ',') {
                    row ++;
                    col = 0;
                } else {
                    // The width check uses row 0's length for every row. Text wider or taller than
                    // the grid calls resetGrid and returns false: "ABC" in a 2-column grid fails
                    // at C.
                    if(row >= grid.length || col >= grid[0].length) {
                        resetGrid(grid);
                        return false;
                    }

                    grid[row][col] = c;
                    col ++;
                }
            }

            for (int i = 0; i < grid.length; i++) {
                for (int j = 0; j < grid[i].length; j++) {
                    Log.e("letter","StringGridGenrator设置完以后："+grid[i][j]);
                }
            }
            return true;
        }
    }
}
