package com.lansarix.word.cn.commons.generator;

import android.util.Log;

import com.lansarix.word.cn.commons.Direction;
import com.lansarix.word.cn.commons.Util;
import com.lansarix.word.cn.domain.model.SuggestWordBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StringListGridGenerator extends GridGenerator<List<String>, List<String>> {

    private static final int MIN_GRID_ITERATION_ATTEMPT = 1;

    private List<SuggestWordBean> suggestWordBeanList;

    public List<SuggestWordBean> getSuggestWordBeanList() {
        return suggestWordBeanList;
    }

    @Override
    public List<String> setGrid(List<String> levelText, char[][] grid,int wordnum,int size) {

        List<String> usedStrings = new ArrayList<>();
        suggestWordBeanList = new ArrayList<>();

        for(int i = 0; i < MIN_GRID_ITERATION_ATTEMPT; i ++) {

            int usedCount = 0;
            usedStrings.clear();

            resetGrid(grid);

            for(int j = 0; j < levelText.size() && usedCount < wordnum; j ++, j ++) {

                if(tryPlaceWord(levelText.get(j), grid,wordnum,size)) {
                    usedStrings.add(levelText.get(j));
                    usedCount ++;
                }
            }

            if(usedCount >= levelText.size()) {
                break;
            }
        }
        Log.e("letter","数据处理完毕："+ Arrays.toString(grid));

        return usedStrings;
    }

    // NONE isn't a direction, so skip it.
    private Direction getRandomDirection() {

        Direction dir;

        do {
            dir = Direction.values()[Util.getRandomInt() % Direction.values().length];
        } while(dir == Direction.NONE);

        return dir;
    }

    private boolean tryPlaceWord(String w, char[][] gridArr,int wordnum,int size) {

        Direction startDir = getRandomDirection();
        Direction currDir = startDir;

        do {

            int startRow = Util.getRandomInt() % gridArr.length;
            int row = startRow;

            do {
                int startCol = Util.getRandomInt() % gridArr.length;
                int col = startCol;

                do {
                    if(isValidPlacement(row, col, currDir, gridArr,w) &&w.length()<size) {

                        SuggestWordBean suggestWordBean = new SuggestWordBean();
                        suggestWordBean.setCol(col);
                        suggestWordBean.setRow(row);
                        suggestWordBean.setWord(w);
                        suggestWordBeanList.add(suggestWordBean);
                        placeWordAt(row, col, currDir, gridArr, w);

                        return true;
                    }
                    col ++;
                    col %= gridArr.length;

                } while(col != startCol);

                row ++;
                row %= gridArr.length;

            } while(row != startRow);
            currDir = currDir.nextDirection();

        } while(currDir != startDir);
        return false;
    }


    private boolean isValidPlacement(int row, int col, Direction dir, char[][] gridArr, String w) {

        int wLen = w.length();

        int repeateCount = 0;

        // validate each slot:
        if (!((dir == Direction.EAST && col + wLen >= gridArr[0].length)
                || (dir == Direction.WEST && col - wLen < 0)
                || (dir == Direction.NORTH && row - wLen < 0)
                || (dir == Direction.SOUTH && row + wLen >= gridArr.length)
                || (dir == Direction.SOUTH_EAST && (col + wLen >= gridArr[0].length || row + wLen >= gridArr.length))
                || (dir == Direction.NORTH_WEST && (row - wLen < 0 || col - wLen < 0))
                || (dir == Direction.SOUTH_WEST && (row + wLen >= gridArr.length || col - wLen < 0))
                || (dir == Direction.NORTH_EAST && (row - wLen < 0 || col + wLen >= gridArr[0].length))

        )) {

            for (int i = 0; i < wLen; i++) {

                if (gridArr[row][col] == '\u0000' || gridArr[row][col] == (w.charAt(i))) {
                } else {
                    return false;
                }

                //判断相同字母是否太多
                if (gridArr[row][col] != '\u0000' && gridArr[row][col] == (w.charAt(i))) {
                    repeateCount++;
                }
                if(repeateCount>1){
                    return false;
                }

                col += dir.xOff;
                row += dir.yOff;
            }

            return true;
        }

        return false;
    }


    private void placeWordAt(int row, int col, Direction dir, char[][] gridArr, String word) {
        Log.e("letter", "填入的单词" + word + "row=" + row + "col" + col);

        for (int i = 0; i < word.length(); i++) {
            gridArr[row][col] = word.charAt(i);
            col += dir.xOff;
            row += dir.yOff;
        }
    }
}
