// Stand-in for Brigadier's Suggestions (not served by any registry here): the offered completions.
package com.mojang.brigadier.suggestion;

import java.util.List;

public record Suggestions(List<String> list) { }
