/*
 * Keeps a two-way table between Priority values and small integer codes. The static block fills
 * the Priority-to-code map b first and then builds the reverse sparse array a from it, so both
 * directions hold the same pairs. Each lookup throws when its key is absent rather than returning
 * null.
 */
package app.priority;

import android.util.SparseArray;

import androidx.appcompat.widget.u0;

import java.util.HashMap;

import transport.Priority;

public final class PriorityMapping {
    public static SparseArray<Priority> a = new SparseArray<>();
    public static HashMap<Priority, Integer> b;

    static {
        HashMap<Priority, Integer> hashMap = new HashMap<>();
        b = hashMap;
        hashMap.put(Priority.DEFAULT, Integer.valueOf(0));
        b.put(Priority.VERY_LOW, Integer.valueOf(1));
        b.put(Priority.HIGHEST, Integer.valueOf(2));
        // HashMap key order is unspecified, so the codes can reach append out of order;
        // SparseArray falls back to a sorted insert in that case.
        for (Priority key : b.keySet()) {
            a.append(b.get(key).intValue(), key);
        }
    }

    /**
     * Returns the code for a priority, e.g. HIGHEST gives 2. Any value not put into b, null
     * included, throws.
     */
    public static int a(Priority priority) {
        Integer num = b.get(priority);
        if (num != null) {
            return num.intValue();
        }
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    /**
     * Inverse of the lookup above, e.g. 1 gives VERY_LOW; any code outside 0 to 2 throws.
     */
    public static Priority b(int i) {
        Priority priority = a.get(i);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException(u0.a("Unknown Priority for value ", i));
    }
}
