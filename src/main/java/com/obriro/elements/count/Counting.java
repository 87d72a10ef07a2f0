/*
 * Defines a resettable counter contract plus static helpers that apply it to arbitrary objects,
 * silently ignoring any object that does not implement it.
 */
package com.obriro.elements.count;

import java.util.Collection;

public interface Counting {

    int getCountingResult();

    void resetCountingResult();

    void incrementCounter();

    /**
     * Rebuilds the value by resetting and then calling incrementCounter value times. For example,
     * 3 means three increments, while zero or a negative value leaves just the reset.
     */
    default void setCountingResult(int value) {
        resetCountingResult();
        for (int i = 0; i < value; i++)
            incrementCounter();
    }

    static void resetCounting(Object ob) {
        if (ob instanceof Counting) {
            Counting c = (Counting) ob;
            c.resetCountingResult();
        }
    }

    static void resetCounting(Collection obc) {
        for (Object ob : obc)
            resetCounting(ob);
    }

    static void incrementCounter(Object ob) {
        if (ob instanceof Counting) {
            Counting c = (Counting) ob;
            c.incrementCounter();
        }
    }

    static void setCountingResult(Object ob, int value) {
        if (ob instanceof Counting) {
            Counting c = (Counting) ob;
            c.setCountingResult(value);
        }
    }


    /**
     * Objects that are not Counting, including null, count as 0.
     */
    static int getCountingResult(Object ob) {
        if (ob instanceof Counting) {
            Counting c = (Counting) ob;
            return c.getCountingResult();
        }
        return 0;
    }

}
