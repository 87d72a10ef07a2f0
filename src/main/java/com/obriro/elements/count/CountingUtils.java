/*
 * Aggregates Counting results over collections. countAll sums them. The group methods key each
 * object by the string returned from its ConfigGroup-annotated method and sum per group; they then
 * sort descending and optionally truncate or drop non-positive groups. All group lookups go
 * through reflection in getGroup.
 */
package com.obriro.elements.count;

import com.obriro.elements.service.config.ConfigGroup;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CountingUtils {

    private CountingUtils() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * Non-Counting elements add nothing; a very large total wraps around int without error.
     */
    public static int countAll(Collection<?> objects) {
        int count = 0;
        for (Object object : objects) {
            if (object instanceof Counting) {
                count += ((Counting) object).getCountingResult();
            }
        }
        return count;
    }

    /**
     * Objects without a group are skipped, and grouped objects that are not Counting add no entry.
     * For example, counts 2 and 3 in group x and 0 in group y give x=5, y=0.
     */
    public static Map<String, Integer> getGroupCounting(Collection<?> objects) {
        Map<String, Integer> data = new HashMap<>();
        for (Object object : objects) {
            String group = getGroup(object);
            if (group != null) {
                Integer value = data.get(group);
                if (value == null) {
                    value = 0;
                }
                if (object instanceof Counting) {
                    value += ((Counting) object).getCountingResult();
                    data.put(group, value);
                }
            }
        }
        return data;
    }

    public static List<Map.Entry<String, Integer>> getSortedGroupCounting(Collection<?> objects) {
        Map<String, Integer> mg = CountingUtils.getGroupCounting(objects);
        Set<Map.Entry<String, Integer>> mgs = mg.entrySet();
        List<Map.Entry<String, Integer>> mgsl = new ArrayList<>();
        mgsl.addAll(mgs);
        // Sorts by value, highest first; groups with equal totals keep the HashMap iteration
        // order, which is not fixed.
        Collections.sort(mgsl, new Comparator<Map.Entry<String, Integer>>() {
            @Override
            public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {
                if (o2.getValue() > o1.getValue()) {
                    return 1;
                }
                if (o1.getValue() > o2.getValue()) {
                    return -1;
                }
                return 0;
            }
        });
        return mgsl;
    }

    /**
     * Keeps at most cut leading entries; a cut of zero or less returns an empty list.
     */
    public static List<Map.Entry<String, Integer>> getSortedGroupCounting(Collection<?> objects, int cut) {
        List<Map.Entry<String, Integer>> sc = getSortedGroupCounting(objects);
        List<Map.Entry<String, Integer>> mgsl = new ArrayList<>();
        for (int ind = 0; ind < cut && ind < sc.size(); ind++) {
            mgsl.add(sc.get(ind));
        }
        return mgsl;
    }

    public static List<Map.Entry<String, Integer>> getSortedNotEmptyGroupCounting(Collection<?> objects) {
        List<Map.Entry<String, Integer>> sc = getSortedGroupCounting(objects);
        List<Map.Entry<String, Integer>> mgsl = new ArrayList<>();
        Iterator<Map.Entry<String, Integer>> sci = sc.iterator();
        // Because the list is descending, the first total of zero or less ends the scan; for
        // example, [x=5, y=0, z=-1] yields [x=5].
        while (sci.hasNext()) {
            Map.Entry<String, Integer> s = sci.next();
            if (s.getValue() <= 0) {
                return mgsl;
            }
            mgsl.add(s);
        }
        return mgsl;
    }

    /**
     * Only methods declared on the object's own class are searched, not inherited ones, and the
     * first annotated method in reflection order wins; it is called with no arguments. A failing
     * call, including one that returns null, is printed and the search moves on; the result is
     * null if no call succeeds.
     */
    private static String getGroup(Object object) {
        Method[] methods = object.getClass().getDeclaredMethods();
        for (Method method : methods) {
            if (method.isAnnotationPresent(ConfigGroup.class)) {
                try {
                    return method.invoke(object).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

}
