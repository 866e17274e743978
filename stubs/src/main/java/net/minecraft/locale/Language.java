// Stand-in for Minecraft 1.20.1's Language (stubs/): the en_us.json of every assets/<ns>/lang folder on the class path.
package net.minecraft.locale;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public class Language {
    private static Language instance;
    private final Map<String, String> entries;

    public Language(Map<String, String> entries) {
        this.entries = Map.copyOf(entries);
    }

    public static synchronized Language m_128107_() {
        if (instance == null) instance = new Language(loadFromClassPath());
        return instance;
    }

    public static synchronized void inject(Language language) {
        instance = language;
    }

    public String m_6834_(String key) {
        return entries.getOrDefault(key, key);
    }

    private static Map<String, String> loadFromClassPath() {
        Map<String, String> out = new HashMap<>();
        try {
            for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                if ("jar".equals(url.getProtocol())) {
                    String jar = url.toString().substring(4, url.toString().indexOf("!/"));
                    try (FileSystem fs = FileSystems.newFileSystem(Path.of(URI.create(jar)))) {
                        read(fs.getPath("/assets"), out);
                    }
                } else {
                    read(Path.of(url.toURI()), out);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the language files on the class path", e);
        }
        return out;
    }

    private static void read(Path assets, Map<String, String> out) throws IOException {
        try (DirectoryStream<Path> namespaces = Files.newDirectoryStream(assets)) {
            for (Path ns : namespaces) {
                Path file = ns.resolve("lang/en_us.json");
                if (!Files.isRegularFile(file)) continue;
                try (Reader r = Files.newBufferedReader(file)) {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(r).getAsJsonObject().entrySet()) {
                        // Skips an object or array value, where Minecraft's loader throws on any
                        // value that is not a JSON primitive.
                        if (e.getValue().isJsonPrimitive()) out.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            }
        }
    }
}
