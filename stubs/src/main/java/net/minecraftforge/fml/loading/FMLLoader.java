// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): only what the watchdog mod calls, plus what the host needs to run it.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.fml.loading.moddiscovery.ModInfo;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FMLLoader {

    private static final Logger LOGGER = LogManager.getLogger();
    private static LoadingModList loadingModList;

    public static LoadingModList getLoadingModList() {
        return loadingModList;
    }

    /**
     * Finds each META-INF/mods.toml on the class path and in GAMEDIR/mods/*.jar, constructs each @Mod class
     * and registers each @Mod.EventBusSubscriber class on the event bus.
     */
    public static void loadMods() throws IOException, ReflectiveOperationException, URISyntaxException {
        ClassLoader parent = FMLLoader.class.getClassLoader();
        List<Path> modFiles = new ArrayList<>();
        for (URL toml : Collections.list(parent.getResources("META-INF/mods.toml"))) {
            String location = toml.toString();
            modFiles.add(root(new URL(location.substring(location.startsWith("jar:") ? 4 : 0, location.lastIndexOf("META-INF/mods.toml")).replaceFirst("!/$", ""))));
        }
        List<Path> jars;
        try (Stream<Path> files = Files.list(FMLPaths.GAMEDIR.get().resolve("mods"))) {
            jars = files.filter(file -> file.toString().endsWith(".jar")).sorted().collect(Collectors.toList());
        }
        modFiles.addAll(jars);
        List<URL> jarUrls = new ArrayList<>();
        for (Path jar : jars) jarUrls.add(jar.toUri().toURL());
        ClassLoader loader = new URLClassLoader(jarUrls.toArray(new URL[0]), parent);

        ModFileInfo game = new ModFileInfo(new ModFile(root(FMLLoader.class.getProtectionDomain().getCodeSource().getLocation())));
        List<ModInfo> mods = new ArrayList<>(List.of(new ModInfo("minecraft", game), new ModInfo("forge", game)));
        List<Class<?>> classes = new ArrayList<>();
        for (Path modFile : modFiles) {
            try (FileSystem jar = Files.isDirectory(modFile) ? null : FileSystems.newFileSystem(modFile)) {
                Path root = jar == null ? modFile : jar.getPath("/");
                Config toml = new TomlParser().parse(Files.readString(root.resolve("META-INF/mods.toml")));
                ModFileInfo owningFile = new ModFileInfo(new ModFile(modFile));
                for (Config mod : toml.<List<Config>>get("mods")) mods.add(new ModInfo(mod.get("modId"), owningFile));
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path file : files.filter(file -> file.toString().endsWith(".class")).sorted().collect(Collectors.toList())) {
                        String name = root.relativize(file).toString().replace('\\', '/').replace('/', '.');
                        try {
                            classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                        } catch (ClassNotFoundException | LinkageError e) {
                            LOGGER.debug("Skipped {}: {}", name, e.toString());
                        }
                    }
                }
            }
        }
        loadingModList = new LoadingModList(mods);
        LOGGER.info("Found {} mods: {}", mods.size(), mods.stream().map(ModInfo::getModId).collect(Collectors.joining(", ")));

        for (Class<?> modClass : classes) {
            Mod mod = modClass.getAnnotation(Mod.class);
            if (mod != null) {
                ModLoadingContext.get().setActiveModId(mod.value());
                try {
                    modClass.getConstructor().newInstance();
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException("Could not construct mod " + mod.value(), e.getCause());
                }
            }
        }
        for (Class<?> subscriber : classes) {
            // Registers every annotated class whatever its Dist list and modid say, unlike Forge,
            // which registers a subscriber only on the listed sides and for the matching mod.
            if (subscriber.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(subscriber);
        }
    }

    private static Path root(URL location) throws URISyntaxException {
        return Path.of(location.toURI());
    }
}
