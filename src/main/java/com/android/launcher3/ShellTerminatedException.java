/*
 * An IOException whose fixed message reports that a shell terminated unexpectedly.
 */
package com.android.launcher3;

import java.io.IOException;

public class ShellTerminatedException extends IOException {
    public ShellTerminatedException() {
        super("Shell terminated unexpectedly");
    }
}
