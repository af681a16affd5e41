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
  public ClassFlagKey(Class clazz2, boolean b, KeyMarker keyMarker) {
    this.clazz = clazz2;
    this.flag = b;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof ClassFlagKey) {
      ClassFlagKey setDataHelper = (ClassFlagKey)object;
      // The other key's clazz must be non-null, or this throws.
      return setDataHelper.clazz.equals(this.clazz) && setDataHelper.flag == this.flag;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Both fields are mixed, so keys that are equal hash equally. A null clazz throws here.
    return (this.clazz.hashCode() ^ 0xF4243) * 1000003 ^ Boolean.valueOf(this.flag).hashCode();
  }
}
