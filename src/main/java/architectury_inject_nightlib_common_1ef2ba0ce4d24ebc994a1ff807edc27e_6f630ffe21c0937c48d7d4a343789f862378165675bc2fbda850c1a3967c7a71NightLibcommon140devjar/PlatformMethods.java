/*
 * Reports the loader target as the constant string "fabric"; the class holds no state and declares
 * nothing else.
 */
package architectury_inject_nightlib_common_1ef2ba0ce4d24ebc994a1ff807edc27e_6f630ffe21c0937c48d7d4a343789f862378165675bc2fbda850c1a3967c7a71NightLibcommon140devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
