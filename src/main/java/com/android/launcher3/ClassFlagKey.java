package com.android.launcher3;

/**
 * Key for an entry with class and a boolean flag.
 */
public class ClassFlagKey {

  /**
   * The target class.
   */
  public final Class<?> clazz;

  /**
   * The flag paired with the class.
   */
  public final boolean flag;

  /**
   * keyMarker is ignored. Only clazz and flag decide equality and hashing.
   */
  public ClassFlagKey(Class<?> clazz, boolean flag, KeyMarker keyMarker) {
    this.clazz = clazz;
    this.flag = flag;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof ClassFlagKey) {
      ClassFlagKey other = (ClassFlagKey) object;
      // The other key's clazz must be non-null, or this throws.
      return other.clazz.equals(this.clazz) && other.flag == this.flag;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Both fields are mixed, so keys that are equal hash equally. A null clazz throws here.
    return (this.clazz.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(this.flag).hashCode();
  }
}
