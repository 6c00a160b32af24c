/*
 * Lets tests observe System.exit: once this manager is installed, every permission check passes
 * and only an exit throws, with a message naming the exit status.
 */
package com.valrevia.game;

import org.robolectric.annotation.internal.DoNotInstrument;

import java.security.Permission;

/**
 * Turns System.exit into a SecurityException, so that the JVM hosting the app lives on. Left out
 * of Robolectric's instrumentation, which would otherwise call back into it without end.
 */
@DoNotInstrument
class ExitTrap extends SecurityManager {
    /**
     * Empty, so installing this manager refuses nothing else.
     */
    @Override
    public void checkPermission(Permission perm) {
    }

    @Override
    public void checkExit(int status) {
        throw new SecurityException("System.exit(" + status + ")");
    }
}
