package com.renralia.g.koyoi;

public final class Manifest {
    public static final class permission {
        /**
         * Follows the package-prefixed C2D_MESSAGE form GCM uses to limit delivery to this app.
         */
        public static final String C2D_MESSAGE="com.renralia.g.koyoi.permission.C2D_MESSAGE";
    }
}
