/*
 * Returns a new list with the input's elements in random order and leaves the input unchanged. It
 * draws each element from a linked copy at a random index until the copy is empty, and an empty
 * input yields an empty list.
 */
package com.veldeno.desafioenade.logic.utils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Random;

public class ArrayListScramblerUtil {
    public static <T> ArrayList<T> scramble(ArrayList<T> anArrayList){
        if(anArrayList.size() <= 0)
            return new ArrayList<>();

        ArrayList<T> returnList = new ArrayList<>();
        LinkedList<T> tmpList = new LinkedList<>(anArrayList);

        Random randomizer = new Random(System.nanoTime());
        while(!tmpList.isEmpty())
            returnList.add(tmpList.remove(randomizer.nextInt(tmpList.size())));

        return returnList;
    }
}
