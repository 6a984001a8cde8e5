/*
 * Keeps a single untyped value whose meaning depends on the constructor used. It can be a map
 * grouping items by key, an insertion-ordered listener set, the result of f1.g_2.a for the main
 * looper, or an x6.o_2 holder. Each method casts value to the type it needs, so calling a method
 * on an instance built for another purpose throws ClassCastException. The three connection
 * callbacks a, b and c lock the holder's l, update its fields, and pass control to the holder's
 * static k or l helper, unlocking in finally.
 */
package app.camera.capability;

import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ud.b0_2;

public class ApiClientCallbacks implements x6.b1_2, m6.b_2, f8.a_2 {

    public Object value;


    // Groups the items by their key; a key seen more than once maps to a list.
    public ApiClientCallbacks(Collection collection) {
        value = new HashMap();
        for (pe.m_2 key : (Collection<pe.m_2>) collection) {
            // A null lookup means the key is new, so the item is stored bare. For example, items
            // A, B and C sharing key k leave k→A, then k→[A, B], then k→[A, B, C].
            if (((Map) value).get(key.a) == null) {
                ((Map) value).put(key.a, key);
            } else {
                Object obj = ((Map) value).get(key.a);
                // The second item for a key swaps the bare value for an ArrayList holding both in
                // arrival order, and later items are appended to that list.
                if (obj instanceof List) {
                    ((List) obj).add(key);
                } else {
                    List arrayList = new ArrayList();
                    arrayList.add(obj);
                    arrayList.add(key);
                    ((Map) value).put(key.a, arrayList);
                }
            }
        }
    }

    public ApiClientCallbacks(int type) {
        // Type 5 gives an empty LinkedHashSet, the Set shape that removeListener and then rely on.
        // Every other type value stores the main-looper result instead.
        switch (type) {
            default:
                value = f1.g_2.a(Looper.getMainLooper());
                return;
            case 5:
                value = new LinkedHashSet();
                return;
        }
    }

    public ApiClientCallbacks(Object obj) {
        value = obj;
    }

    /**
     * Synchronized on this instance, and value must be a Set, as the type-5 constructor makes it.
     */
    public synchronized void removeListener(b0_2 apiListener) {
        ((Set) value).remove(apiListener);
    }

    /**
     * Undoes the grouping: list entries are expanded in order and bare items are added as they
     * are. For example, {k→[A, B], j→C} yields A, B and C, with key order set by HashMap
     * iteration.
     */
    public Collection collectValues() {
        // The key count is only a starting capacity; grouped lists can make the result longer.
        ArrayList arrayList = new ArrayList(((Map) value).size());
        for (Object obj : ((Map) value).values()) {
            if (obj instanceof List) {
                ((ArrayList)arrayList).addAll((List) obj);
            } else {
                ((ArrayList)arrayList).add(obj);
            }
        }
        return arrayList;
    }

    /**
     * The task argument is ignored. The elements of value are copied into a new list, so later
     * changes to the set do not appear in what is handed to f8.l_2.e.
     */
    @Override
    public Object then(f8.i_2 task) {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll((Collection) value);
        return f8.l_2.e(arrayList);
    }
    @Override
    public void a(Bundle bundle) {
        ((x6.o_2) value).l.lock();
        try {
            // The first bundle received becomes the holder's h, and later non-null bundles are
            // merged into it. A null bundle leaves an existing h untouched.
            if (((x6.o_2) value).h == null) {
                ((x6.o_2) value).h = bundle;
            } else if (bundle != null) {
                ((x6.o_2) value).h.putAll(bundle);
            }
            ((x6.o_2) value).i = v6.b_2.r;
            // Runs only after h and i are set, and while l is still held.
            x6.o_2.l((x6.o_2) value);
        } finally {
            ((x6.o_2) value).l.unlock();
        }
    }

    /**
     * Stores the given result as the holder's i, then runs the same static l helper under the
     * lock.
     */
    @Override
    public void b(v6.b_2 connectionResult) {
        ((x6.o_2) value).l.lock();
        try {
            ((x6.o_2) value).i = connectionResult;
            x6.o_2.l((x6.o_2) value);
        } finally {
            ((x6.o_2) value).l.unlock();
        }

    }

    @Override
    public void c(int cause, boolean flag) {
        ((x6.o_2) value).l.lock();
        try {
            // If k is already set, j is null, or j.R0() is false, k is cleared and the holder's k
            // helper handles cause and flag. Otherwise k is set and only d hears of the
            // suspension, so a second call in a row takes the first branch.
            if (((x6.o_2) value).k || ((x6.o_2) value).j == null || !((x6.o_2) value).j.R0()) {
                ((x6.o_2) value).k = false;
                x6.o_2.k((x6.o_2) value, cause, flag);
            } else {
                ((x6.o_2) value).k = true;
                ((x6.o_2) value).d.onConnectionSuspended(cause);
            }
        } finally {
            ((x6.o_2) value).l.unlock();
        }
    }

}
