/*
 * Declares a custom permission name string constant, grouped under a nested permission class.
 */
package com.cynetra.djelloul.chocolate_relatedrecipes;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.example.chocolate_relatedrecipes.permission.C2D_MESSAGE";
    }
}
