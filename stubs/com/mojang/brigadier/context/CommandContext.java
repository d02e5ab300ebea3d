// Stand-in for Brigadier's CommandContext (not served by any registry here): the source and the
// arguments parsed from a typed line.
package com.mojang.brigadier.context;

import java.util.HashMap;
import java.util.Map;

public class CommandContext<S> {

    private final S source;
    private final Map<String, Object> arguments = new HashMap<>();

    public CommandContext(S source) {
        this.source = source;
    }

    public S getSource() { return source; }
    public Object getArgument(String name) { return arguments.get(name); }
    public void putArgument(String name, Object value) { arguments.put(name, value); }
}
