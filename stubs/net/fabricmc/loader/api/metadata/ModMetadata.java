// Stand-in for Fabric's ModMetadata (Fabric is not served here): the fields of a fabric.mod.json
// that Gson fills in.
package net.fabricmc.loader.api.metadata;

import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.Version;

public final class ModMetadata {

    private String id;
    private String name;
    private String version;
    private Map<String, List<String>> entrypoints = Map.of();

    public String getId() { return id; }
    public String getName() { return name; }
    public Version getVersion() { return () -> version; }

    public List<String> getEntrypoints(String key) {
        return entrypoints.getOrDefault(key, List.of());
    }
}
