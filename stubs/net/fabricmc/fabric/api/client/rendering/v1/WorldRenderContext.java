// Stand-in for Fabric API, for building and running here.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.World;
import net.minecraft.class_4184;
import net.minecraft.class_4587;

/**
 * What the host hands the render callbacks for one frame.
 */
public record WorldRenderContext(World world, class_4587 matrixStack, class_4184 camera) {
}
