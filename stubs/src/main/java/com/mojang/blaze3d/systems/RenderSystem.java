// Stand-in for Minecraft 1.20.1's RenderSystem (stubs/): no renderer, only the scissor state is kept.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private static int scissorDepth;
    private static int[] scissorBox;

    public static void enableScissor(int x, int y, int width, int height) {
        scissorDepth++;
        scissorBox = new int[] {x, y, width, height};
    }

    public static void disableScissor() {
        // Nested enables are counted here; Minecraft's disableScissor turns scissoring off at
        // once.
        if (scissorDepth > 0 && --scissorDepth == 0) scissorBox = null;
    }

    public static boolean isScissorEnabled() { return scissorDepth > 0; }
    public static int[] scissorBox() { return scissorBox; }
}
