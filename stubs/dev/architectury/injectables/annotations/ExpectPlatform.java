// Stand-in for Architectury's ExpectPlatform (not served here): marks a method that a loader's
// PlatformImpl provides.
package dev.architectury.injectables.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface ExpectPlatform { }
