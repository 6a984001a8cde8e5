package app.sequences;

import utils.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SequenceListsKt extends SequenceListsBase {

    /**
     * responsible for converting a Sequence into a MutableList by collecting the elements of the sequence into a list,
     * @param sequence the sequence to collect
     * @return MutableList
     * @param <T>
     */
    public static final <T> List<T> toMutableList(Sequence<? extends T> sequence) {
        // Consumes the whole sequence eagerly, so an infinite sequence never returns. An empty
        // sequence gives an empty list, never null.
        ArrayList<T> destination = new ArrayList<T>();
        Iterator<? extends T> iterator = sequence.iterator();
        while(iterator.hasNext()){
            T element = iterator.next();
            destination.add(element);
        }
        return (List<T>)destination;
    }

    public static final <T> List<T> toList(Sequence<? extends T> sequence) {
        // Collects into a fresh list first, then passes it to AppUtils.normalizeList.
        return (List<T>) AppUtils.normalizeList((List<T>) toMutableList(sequence));
    }
}
