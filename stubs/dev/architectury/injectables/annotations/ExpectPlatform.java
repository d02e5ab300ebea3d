// Stand-in for Architectury's ExpectPlatform (not served here): marks a method that a loader's
// PlatformImpl provides; Transformed marks one whose body already calls it.
package dev.architectury.injectables.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface ExpectPlatform {

    @Target(ElementType.METHOD)
    @interface Transformed { }
}
