// Stand-in of the game for ModMenu, not its code.
package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, AbstractTexture> textures = new HashMap<>();

    /** Loads assets/NAMESPACE/PATH from the classpath once; null when there is no such image. */
    public AbstractTexture getTexture(ResourceLocation location) {
        // The game gives a placeholder texture instead of null.
        return textures.computeIfAbsent(location, key -> {
            try (InputStream in = getClass().getResourceAsStream("/assets/" + key.namespace() + "/" + key.path())) {
                return in == null || ImageIO.read(in) == null ? null : new AbstractTexture();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }
}
