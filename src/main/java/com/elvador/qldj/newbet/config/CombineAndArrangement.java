/*
 * Enumerates three things for an Object array by recursive backtracking: k-element combinations,
 * ordered arrangements without repeats, and arrangements with repeats. All three methods build the
 * current selection in the one static list tmpArr. Each adds an element before recursing and
 * removes it afterwards, so the list is back to its prior state when a call ends. combine collects
 * each finished selection as a string in a list the caller supplies, while the two arrangement
 * methods print theirs to standard output.
 */
package com.elvador.qldj.newbet.config;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 自实现全排列和组合算法
 */
public class CombineAndArrangement {
    /**
     * Shared working selection. It must be empty at the start of a top-level call, or its leftover
     * elements prefix every result. Two calls running at once would mix their selections.
     */
    private static ArrayList<Object> tmpArr = new ArrayList<>();

    public static void main(String[] args) {
        // Sample input: a JSON array of four odds objects.
        String ss = "[{\"oddsName\":\"S04\",\"oddsBetTitle\":\"获得比赛胜利\",\"oddsId\":14309,\"teamA\":\"S04\",\"odds\":\"1.37\",\"teamB\":\"Rogue\"},{\"oddsName\":\"Rogue\",\"oddsBetTitle\":\"获得比赛胜利\",\"oddsId\":14310,\"teamA\":\"S04\",\"odds\":\"2.85\",\"teamB\":\"Rogue\"},{\"oddsName\":\"Mammoth\",\"oddsBetTitle\":\"获得比赛胜利\",\"oddsId\":13462,\"teamA\":\"Mammoth\",\"odds\":\"2.17\",\"teamB\":\"Chiefs\"},{\"oddsName\":\"Chiefs\",\"oddsBetTitle\":\"获得比赛胜利\",\"oddsId\":13463,\"teamA\":\"Mammoth\",\"odds\":\"1.62\",\"teamB\":\"Chiefs\"}]";

        JSONArray jsonArray = JSONArray.parseArray(ss);
        // 自由组合的方法

        ArrayList<Object> resultArr = new ArrayList<>();

        // Picks 2 of the 4 parsed objects, giving C(4,2) = 6 strings in resultArr.
        CombineAndArrangement.combine(0, 2, jsonArray.toArray(), resultArr);
        System.out.println("组合结果1：" + resultArr);


    }

    /**
     * 自由组合方法
     *
     * @param index     刚开始传入0，被选取的起点
     * @param k         传入一个正整数
     * @param arr
     * @param resultArr ArrayList<Object>
     */
    public static void combine(int index, int k, Object[] arr, ArrayList<Object> resultArr) {
        // A k below 1 adds nothing. A k larger than the elements left from index also adds
        // nothing, because the loop bound then falls below index.
        if (k == 1) {
            // 集合中只剩下1个待选数的时候，把已选好的元素和剩下待选的元素逐一占位，拿出去形成组合子集
            for (int i = index; i < arr.length; i++) {
                tmpArr.add(arr[i]);
                // Stores the text form of the selection, not a list, so resultArr ends up holding
                // strings.
                resultArr.add(tmpArr.toString());
                tmpArr.remove(arr[i]);
            }
        } else if (k > 1) {
            // 从当前集合中选取一个数，再在剩下集合中获取剩下的k-1个数
            for (int i = index; i <= arr.length - k; i++) {
                // 向已选数集合中加入一个数
                tmpArr.add(arr[i]);
                // The bound arr.length - k leaves room for the picks still needed. With 4 elements
                // and k=2, i runs from 0 to 2. i=0 yields [a0,a1], [a0,a2] and [a0,a3], i=1 yields
                // two more and i=2 yields one, six in all.
                combine(i + 1, k - 1, arr , resultArr);
                // 选取结束后，要把刚才加入已选集合的数给移出去
                tmpArr.remove(arr[i]);
            }
        }
    }

    /**
     * 自由排列方法
     *
     * @param k   传入一个正整数
     * @param arr
     */
    public static void arrangement(int k, Object[] arr) {
        // Each level picks only from what remains after removing the current selection, so no
        // element repeats. For 3 elements and k=2 this prints 3 × 2 = 6 arrangements.
        if (k == 1) {
            for (int i = 0; i < arr.length; i++) {
                tmpArr.add(arr[i]);
                System.out.print(tmpArr.toString() + ",");
                tmpArr.remove(arr[i]);
            }

        } else if (k > 1) {
            for (int i = 0; i < arr.length; i++) {
                tmpArr.add(arr[i]);
                // Passes the whole current selection as the elements to drop. removeArrayElements
                // compares by reference.
                arrangement(k - 1, removeArrayElements(arr, tmpArr.toArray(new Object[1])));
                tmpArr.remove(arr[i]);
            }
        }
    }

    /**
     * 可重复自由排列方法
     *
     * @param k   传入一个正整数
     * @param arr
     */
    public static void repeatableArrangement(int k, Object[] arr) {
        // Every level picks from the full array, so n elements and length k print n^k results; for
        // example, 2 elements with k=3 print 8.
        if (k == 1) {
            for (int i = 0; i < arr.length; i++) {
                tmpArr.add(arr[i]);
                System.out.print(tmpArr.toString() + ",");
                // tmpArr.size() - 1 is an int, so this calls remove(int) and drops the last slot,
                // the element just added, even when the selection holds equal elements.
                tmpArr.remove(tmpArr.size() - 1);
            }
        } else if (k > 1) {
            for (int i = 0; i < arr.length; i++) {
                tmpArr.add(arr[i]);
                repeatableArrangement(k - 1, arr);
                tmpArr.remove(tmpArr.size() - 1);
            }
        }
    }


    /* 移除数组中的多个元素 */
    public static Object[] removeArrayElements(Object[] arr, Object... elements) {
        List<Object> remainList = new ArrayList<>(arr.length);
        for (int i = 0; i < arr.length; i++) {
            boolean find = false;
            for (int j = 0; j < elements.length; j++) {
                // == matches only the very same object, not merely equal ones.
                if (arr[i] == elements[j]) {
                    find = true;
                    break;
                }
            }
            if (!find) {// 如果不是要删除的元素
                remainList.add(arr[i]);
            }
        }
        // The kept elements stay in their original order. With no elements to drop, the result is
        // a plain copy of arr.
        Object[] remainArray = new Object[remainList.size()];
        for (int i = 0; i < remainList.size(); i++) {
            remainArray[i] = remainList.get(i);
        }
        return remainArray;
    }

}
