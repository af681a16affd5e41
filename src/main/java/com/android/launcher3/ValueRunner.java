package com.android.launcher3;

public interface ValueRunner {

  /**
   * Returns a value for the given producer.
   */
  <T> T execute(Producer<T> producer);

  interface Producer<T> {

    T produce();
  }
}
