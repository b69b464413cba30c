/*
 * Stand-in for the back-key SDK com.wyace.wy, which no registry serves. It holds nothing, so it
 * never takes the back key: inspect() and onBackPress() are always false.
 */
package com.wyace.wy;

public class WYAManager {

    public static boolean inspect() {
        return false;
    }

    public static boolean onBackPress() {
        return false;
    }
}
