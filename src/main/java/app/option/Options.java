/*
 * Holds values set against options and feeds them into a disk cache key. get falls back to the
 * option's own default when values.f gives a negative result. updateDiskCacheKey goes over the
 * entries, encoding each key in Key.CHARSET once and passing the key bytes and the value to the
 * option's encoder.
 */
package app.option;

import java.security.MessageDigest;

public final class Options implements Key {

  public final m0.a_2<Option<?>, Object> values = new y4.b_2<>();

  /**
   * 读
   */
  @SuppressWarnings("unchecked")
  public <T> T get(Option<T> option) {
    // Since Option equality uses only the key, any option with the same key finds the stored
    // value.
    return values.f(option) >= 0 ? (T) values.getOrDefault(option, null) : option.value;
  }

  /**
   * 写
   */
  public void putAll(Options options) {
      values.j(options.values);
  }

  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    for (int i = 0; i < values.p; i++) {
      Option<?> option = (Option<?>) values.i(i);
      Object value = values.m(i);
      Option.Encoder encoder = option.encoder;
      // The bytes are worked out once per Option and then reused; the volatile field makes the
      // cached array visible to other threads.
      if (option.cachedKeyBytes == null) {
        option.cachedKeyBytes = option.key.getBytes(Key.CHARSET);
      }
      encoder.update(option.cachedKeyBytes, value, messageDigest);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      // Two Options are equal when their value maps are equal, which compares options by key only.
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }
}
