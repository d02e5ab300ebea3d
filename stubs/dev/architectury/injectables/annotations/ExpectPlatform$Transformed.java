// Stand-in for the marker Architectury's transformer leaves on an ExpectPlatform method (not served
// here); a top-level type so that javac resolves Platform.java's import of this exact name.
package dev.architectury.injectables.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface ExpectPlatform$Transformed { }
