/*
 * Reports the loader target as a fixed string: getCurrentTarget always returns "neoforge".
 */
package architectury_inject_nightlib_common_1ef2ba0ce4d24ebc994a1ff807edc27e_a19b2bc57ca962d9e9a62b3f9585588cbcd3a2aef887bea61ebfa9e507ff39ccNightLibcommon130devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
