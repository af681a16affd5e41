/*
 * Provides a stateless Values.Value whose instances all compare equal and hash alike, plus a
 * shared EMPTY instance.
 */
package com.android.launcher3;

import androidx.annotation.RecentlyNonNull;

import java.util.Arrays;
import java.util.Objects;

public final class EmptyValue implements Values.Value {

    @RecentlyNonNull
    public static final EmptyValue EMPTY = new EmptyValue();

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EmptyValue)) {
            return false;
        }
        // Every operand compares null with null, so any EmptyValue that passes the type check is
        // equal.
        return Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null) && Objects.equals(null, null);
    }

    @Override
    public final int hashCode() {
        // The array contents never change, so every instance yields one hash, matching equals.
        Object[] os = new Object[9];
        Boolean b = Boolean.FALSE;
        os[0] = b;
        os[1] = b;
        os[2] = null;
        os[3] = b;
        os[4] = b;
        os[5] = null;
        os[6] = null;
        os[7] = null;
        os[8] = null;
        return Arrays.hashCode(os);
    }

}
