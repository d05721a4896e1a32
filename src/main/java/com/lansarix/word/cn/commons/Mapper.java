/*
 * Base for two-way converters. Subclasses supply the single-item map and revMap, and the list
 * overloads apply them to each element in order, collecting the results in a new ArrayList. A null
 * list gives null and an empty list gives an empty one.
 */
package com.lansarix.word.cn.commons;

import java.util.ArrayList;
import java.util.List;

public abstract class Mapper<From, To> {

    abstract public To map(From from);

    abstract public From revMap(To to);


    public List<To> map(List<From> list) {

        if (list == null){
            return null;
        }
        List<To> returnList = new ArrayList<>();

        for (From from : list) {
            returnList.add(map(from));
        }

        return returnList;

    }

    public List<From> revMap(List<To> list) {
        if (list == null){
            return null;
        }

        List<From> returnList = new ArrayList<>();

        for (To to : list) {
            returnList.add(revMap(to));
        }

        return returnList;
    }

}
