// Stand-in for the host, for running here: plays Fabric Loader's, Minecraft's and Mod Menu's part.
package example;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.World;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1429;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_286;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_3966;
import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_437;

import org.joml.Vector3f;

/**
 * Builds a scene, fires the host's events and clicks where a player would; all it prints comes
 * from the mod through the stand-in. The tests drive the mod through the same helpers.
 */
public class ExampleHost {
    public static final class_310 CLIENT = class_310.method_1551();
    
    public static void main(String[] args) throws Exception {
        // A fresh game folder each run, so the first-run settings are written again.
        Files.deleteIfExists(Path.of("run", "config", "briveza.json"));
        start(Path.of("run"));
        
        World world = newWorld();
        class_1588 zombie = spawn(new class_1588(), "Zombie", 3, 6);
        class_1429 cow = spawn(new class_1429(), "Cow", -3, 7);
        spawn(new class_1308(), "Golem", 0, 4);
        // Nearer than the rest, but behind a wall.
        spawn(new class_1588(), "Skeleton", 0, -3);
        world.solidBoxes.add(new class_238(-5, -1, -1.5, 5, 5, -1));
        
        // A full fade-in at the default speed: 20 steps of 0.05 after the tick that adds the target.
        int fadeTicks = 21;
        CLIENT.field_1765 = new class_3966(zombie);
        tick(fadeTicks);
        CLIENT.field_1765 = new class_3966(cow);
        tick(fadeTicks);
        CLIENT.field_1765 = new class_239(class_239.class_240.field_1333);
        zombie.health = 4;
        tick(fadeTicks);
        render();
        printDrawn();
        
        class_437 parent = new class_437(class_2561.method_43470("Mods")) {
        };
        class_437 screen = openSettings(parent);
        class_286.DRAWN.clear();
        screen.method_25394(new class_332(), 0, 0, 0);
        System.out.println("Settings screen drew " + class_286.DRAWN.size() + " things, texts:");
        class_286.DRAWN.stream().filter(drawn -> drawn.text() != null).forEach(drawn -> System.out.print(" [" + drawn.text() + "]"));
        System.out.println();
        click(screen, "Show for Hostile Mobs", 0.5);
        class_339 slider = click(screen, "R:", 0.25);
        System.out.println("Slider now reads " + slider.method_25369().getString());
        click(screen, "Save & Close", 0.5);
        System.out.println("Saved file:\n" + Files.readString(FabricLoader.getInstance().getConfigDir().resolve("briveza.json")));
        System.out.println("Back on the parent screen: " + (CLIENT.currentScreen == parent));
        
        tick(1);
        render();
        System.out.println("After saving, with hostile mobs hidden and the new healthy red:");
        printDrawn();
    }
    
    /**
     * Fabric Loader's part: the game folder, then the "client" entry point created and started.
     */
    public static void start(Path gameDir) throws Exception {
        System.setProperty("gameDir", gameDir.toString());
        ClientTickEvents.END_CLIENT_TICK.clear();
        WorldRenderEvents.AFTER_ENTITIES.clear();
        ((ClientModInitializer) entrypoint("client")).onInitializeClient();
    }
    
    /**
     * Creates the class that fabric.mod.json names for an entry point.
     */
    public static Object entrypoint(String name) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(
                ExampleHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
            // Only the first class listed is made; Fabric Loader runs every entry listed under the
            // name.
            String className = mod.getAsJsonObject("entrypoints").getAsJsonArray(name).get(0).getAsString();
            return Class.forName(className).getDeclaredConstructor().newInstance();
        }
    }
    
    /**
     * A world with a player at the origin and nothing under the crosshair.
     */
    public static World newWorld() {
        CLIENT.field_1687 = new World();
        CLIENT.field_1724 = new class_1657();
        CLIENT.field_1724.name = "Player";
        CLIENT.field_1765 = new class_239(class_239.class_240.field_1333);
        return CLIENT.field_1687;
    }
    
    public static <T extends class_1309> T spawn(T mob, String name, double x, double z) {
        mob.name = name;
        mob.pos = new class_243(x, 0, z);
        CLIENT.field_1687.entities.add(mob);
        return mob;
    }
    
    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(CLIENT);
        }
    }
    
    /**
     * One frame after the entities, with the camera at the player's eyes looking straight ahead.
     */
    public static void render() {
        render(0);
    }
    
    public static void render(float cameraYaw) {
        class_286.DRAWN.clear();
        class_4184 camera = new class_4184();
        camera.pos = CLIENT.field_1724.method_33571();
        camera.yaw = cameraYaw;
        WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(new WorldRenderContext(CLIENT.field_1687, new class_4587(), camera));
    }
    
    /**
     * Mod Menu's part: the "modmenu" entry point's factory makes the settings screen over the
     * parent, and it is set on the client.
     */
    public static class_437 openSettings(class_437 parent) throws Exception {
        CLIENT.method_1507(parent);
        CLIENT.method_1507(((ModMenuApi) entrypoint("modmenu")).getModConfigScreenFactory().create(parent));
        return CLIENT.currentScreen;
    }
    
    /**
     * Clicks the first widget whose label starts with the given text, at that fraction of its
     * width.
     */
    public static class_339 click(class_437 screen, String label, double across) {
        class_339 widget = screen.children().stream()
            .filter(child -> child.method_25369().getString().startsWith(label)).findFirst().orElseThrow();
        click(screen, widget, across);
        return widget;
    }
    
    public static void click(class_437 screen, class_339 widget, double across) {
        double[] point = widget.pointAt(across);
        screen.mouseClicked(point[0], point[1]);
    }
    
    private static void printDrawn() {
        System.out.println("Drawn after the entities (x y z of the first corner, in blocks from the camera):");
        for (class_286.Drawn drawn : class_286.DRAWN) {
            String colour = String.format(Locale.ROOT, "rgba %.2f %.2f %.2f %.2f", drawn.r(), drawn.g(), drawn.b(), drawn.a());
            // A bar's width is in blocks, after the mod's scaling.
            if (drawn.text() != null) {
                System.out.println("  name \"" + drawn.text() + "\" at " + format(drawn.corners().get(0)) + " " + colour);
            } else {
                float width = drawn.corners().get(0).distance(drawn.corners().get(3));
                System.out.println("  quad at " + format(drawn.corners().get(0)) + " width " + String.format(Locale.ROOT, "%.3f", width) + " " + colour);
            }
        }
    }
    
    private static String format(Vector3f point) {
        return String.format(Locale.ROOT, "%.3f %.3f %.3f", point.x, point.y, point.z);
    }
}
