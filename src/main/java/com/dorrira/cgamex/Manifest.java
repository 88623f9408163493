/*
 * Holds the name string of the app's C2D_MESSAGE permission.
 */
package com.dorrira.cgamex;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "net.playone.app.permission.C2D_MESSAGE";
    }
}
