/*
 * Presents a map entry whose stored value is a LazyValue as an entry of plain objects. Keys pass
 * straight through, and setValue swaps the message held inside the LazyValue.
 */
package app.settings;

import app.compat.ActivityIntentKt;

import java.util.Map;

public final class LazyFieldEntry<K> implements Map.Entry<K, Object> {
    public Map.Entry<K, LazyValue> entry;

	public LazyFieldEntry(Map.Entry up, ActivityIntentKt unused) {
        this.entry = up;
    }

    // ערך עצל שמור אינו נתמך כאן
    @Override
    public final Object getValue() {
    	
    	LazyValue field = this.entry.getValue();
		if(field==null) return null;
		int marker = LazyValue.marker;
		throw new NoSuchMethodError();
    }

    @Override
    public final Object setValue(final Object value) {
        // Only LiteMessage values are accepted. The new message replaces the old one, the cache is
        // cleared so that it cannot be read stale, and the previous message is returned.
        if (!(value instanceof LiteMessage)) {
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        }
        LazyValue field = this.entry.getValue();
        LiteMessage message = (LiteMessage) value;
        LiteMessage previous = field.value;
        field.cache = null;
        field.value = message;
        return previous;
    }

    @Override
    public final K getKey() {
        return this.entry.getKey();
    }
}
