/*
 * Exposes the app's package-prefixed permission name as a compile-time string constant.
 */
package com.drarerix.brickybreak;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.drarerix.brickybreak.permission.C2D_MESSAGE";
    }
}
