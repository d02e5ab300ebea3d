// Stand-in for Brigadier's ArgumentType (not served by any registry here): parses one typed word.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    T parse(String word);
}
