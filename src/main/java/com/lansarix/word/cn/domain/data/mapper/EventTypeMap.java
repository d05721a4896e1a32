/*
 * Holds static lookup tables from string codes to display labels, filled once when the class
 * initializes.
 */
package com.lansarix.word.cn.domain.data.mapper;

import java.util.HashMap;
import java.util.Map;

public class EventTypeMap {
    public static final Map<String,String> processTypeMap = new HashMap<>();
    public static final Map<String,String> casualTypeMap = new HashMap<>();
    static{
        // Keys are the strings "1" to "9", not ints. get with any other key, such as "10" or 1,
        // returns null.
        processTypeMap.put("1","小学词汇");
        processTypeMap.put("2","初中词汇");
        processTypeMap.put("3","高中词汇");
        processTypeMap.put("4","四级词汇");
        processTypeMap.put("5","六级词汇");
        processTypeMap.put("6","考研词汇");
        processTypeMap.put("7","雅思词汇");
        processTypeMap.put("8","托福词汇");
        processTypeMap.put("9","gre词汇");
    }
}
