/*
 * Holds the name string of the app's C2D_MESSAGE permission as a constant.
 */
package maxplay.maxvplayer.com.controls;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE=
                "maxplay.maxvplayer.com.avk.permission.C2D_MESSAGE";
    }
}
