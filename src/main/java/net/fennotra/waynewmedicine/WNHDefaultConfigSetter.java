/*
 * Seeds WNHealth/common.toml in the game's config directory from a template bundled on the
 * classpath, and only when that file does not exist yet, so an existing file is never overwritten.
 * Every failure is printed to standard output and swallowed.
 */
package net.fennotra.waynewmedicine;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;

public class WNHDefaultConfigSetter {

    private static final String TARGET_FILE = "WNHealth/common.toml";
    private static final String TEMPLATE_RESOURCE = "/default_configs/WNHealth/common.toml";

    public static void seed() {
        Path configDir = FMLPaths.CONFIGDIR.get();
        Path target = configDir.resolve(TARGET_FILE);

        // An existing file is left untouched, whatever it contains.
        if (Files.exists(target)) {
            System.out.println("[WNHDefaultConfigSetter] target already exists, skipping: " + target);
            return;
        }

        try (InputStream in = WNHDefaultConfigSetter.class.getResourceAsStream(TEMPLATE_RESOURCE)) {
            if (in == null) {
                System.out.println("[WNHDefaultConfigSetter] TEMPLATE RESOURCE NOT FOUND: " + TEMPLATE_RESOURCE);
                return;
            }
            // Files.copy does not create parent folders, so the WNHealth folder has to exist
            // first. If a file appears between the existence check and the copy, Files.copy
            // throws, and the catch below only logs it.
            Files.createDirectories(target.getParent());
            Files.copy(in, target);
        } catch (IOException e) {
            System.out.println("[WNHDefaultConfigSetter] IO ERROR: " + e.getMessage());
        }
    }
}
