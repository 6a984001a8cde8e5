/*
 * A named option with a default value and an encoder that writes it into a digest. Only the key
 * decides identity: equals and hashCode ignore the value and the encoder, so two options with key
 * "k" but defaults 1 and 2 are equal. Options uses these options as map keys and hashes them
 * through their encoders.
 */
package app.option;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Objects;

@SuppressWarnings("WeakerAccess")
public final class Option<T> {

  public final T value;
  public final String key;
  public final Encoder<T> encoder;
  // Filled lazily with the key's bytes when the option is hashed.
  public volatile byte[] cachedKeyBytes;

  /**
   * Options made with of() use this encoder, so neither their key nor their value adds anything to
   * a disk cache key.
   */
  public static final Encoder<Object> NO_OP_ENCODER = new Encoder<Object>() {
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
      // Do nothing.
    }
  };

  @SuppressWarnings("unchecked")
  public static <T> Option<T> of(String key, T value) {
    // One shared encoder instance serves every T because it never reads its arguments.
    return new Option<>(key, value, (Encoder<T>) (Encoder<?>) NO_OP_ENCODER);
  }

  public Option(String key, T value, Encoder<T> encoder) {
    // TextUtils.isEmpty is true for both null and "", so both are rejected.
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.value = value;
    this.encoder = Objects.requireNonNull(encoder, "Argument must not be null");
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }

  public interface Encoder<T> {

    void update(byte[] keyBytes, T value, MessageDigest messageDigest);
  }
}
