package me.welteno.wac;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import com.sun.net.httpserver.HttpServer;

import me.welteno.wac.client.config.WAClientConfig;
import me.welteno.wac.common.commands.ChatMsgCommand;
import me.welteno.wac.common.config.WAServerConfig;
import me.welteno.wac.common.handlers.AntiCheatHandler;
import me.welteno.wac.common.handlers.ServerEvents;

import net.minecraft.client.main.Main;

/**
 * Starts the mod once per test JVM through the stand-in host, as stubs/run does, on a fresh game folder
 * whose mods/ holds one more mod, "xray".
 */
public final class TestHost {

    public static final Path GAME_DIR;
    public static final String START_OUTPUT;
    private static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();

    static {
        try {
            GAME_DIR = Files.createTempDirectory("watchdog-game");
            Files.createDirectories(GAME_DIR.resolve("mods"));
            try (JarOutputStream jar = new JarOutputStream(Files.newOutputStream(GAME_DIR.resolve("mods/xray.jar")))) {
                jar.putNextEntry(new JarEntry("META-INF/mods.toml"));
                jar.write("modLoader=\"javafml\"\nloaderVersion=\"[37,)\"\nlicense=\"none\"\n[[mods]]\nmodId=\"xray\"\n".getBytes(StandardCharsets.UTF_8));
            }
            Main.out = new PrintStream(OUTPUT, true, StandardCharsets.UTF_8);
            Main.start(GAME_DIR);
            START_OUTPUT = OUTPUT.toString(StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Runs the actions as typed at stubs/run and returns what they printed. */
    public static String run(String... actions) {
        OUTPUT.reset();
        for (String action : actions) Main.act(action);
        return OUTPUT.toString(StandardCharsets.UTF_8);
    }

    /** No player in the world, the server config's defaults but the client's whole mod list whitelisted, no texture packs, no logs. */
    public static void reset() throws IOException {
        if (Main.minecraft.getServerPlayer() != null) run("leave");
        run("tick"); // the client notices it is in no world
        ServerEvents.playerExtraMods.clear();
        ServerEvents.playerExtraTexturePacks.clear();
        ChatMsgCommand.chatMsg = true;
        WAClientConfig.DEBUG_CLIENT.set(false);
        WAServerConfig.ENABLE_ANTI_CHEAT.set(true);
        WAServerConfig.ENABLE_MOD_WHITELIST.set(true);
        WAServerConfig.ENABLE_TEXTURE_PACK_WHITELIST.set(true);
        WAServerConfig.ENABLE_GAMMA_CHECKER.set(false);
        WAServerConfig.ENABLE_AUTO_CLICK_CHECKER.set(false);
        WAServerConfig.ENABLE_DISCORD_WEBHOOK.set(false);
        WAServerConfig.MAX_VALUE_GAMMA.set(1D);
        WAServerConfig.MAX_CLICKS_PER_SECOND.set(10);
        WAServerConfig.WHITELISTED_PLAYERS.set("ExamplePlayer,TestUser");
        WAServerConfig.WHITELISTED_TEXTUREPACKS.set("");
        WAServerConfig.DISCORD_LINK.set("https://discord.gg/ExampleInvite");
        Main.minecraft.f_91066_.f_92071_ = 0.5;
        deleteAll(GAME_DIR.resolve("resourcepacks"), false);
        deleteAll(GAME_DIR.resolve("config/WatchDogAC"), true);
        WAServerConfig.WHITELISTED_MODS.set(AntiCheatHandler.getModMD5s());
    }

    /** The client's own entry for a mod, as it reports it. */
    public static String modEntry(String modId) {
        return Stream.of(AntiCheatHandler.getModMD5s().split(",")).filter(entry -> entry.endsWith("-" + modId)).findFirst().orElseThrow();
    }

    public static boolean connected() {
        return Main.minecraft.getServerPlayer() != null;
    }

    public static String cheatingLog() throws IOException {
        Path log = GAME_DIR.resolve("config/WatchDogAC/player_cheating_log.txt");
        return Files.exists(log) ? Files.readString(log) : "";
    }

    /** A listener on this machine that keeps the body of each POST; the webhook is pointed at it. */
    public static List<String> listenForWebhooks() throws IOException {
        List<String> bodies = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        WAServerConfig.DISCORD_WEBHOOK_LINK.set("http://localhost:" + server.getAddress().getPort() + "/webhook");
        return bodies;
    }

    private static void deleteAll(Path folder, boolean withFolder) throws IOException {
        if (!Files.exists(folder)) return;
        try (Stream<Path> files = Files.list(folder)) {
            for (Path file : files.toList()) Files.delete(file);
        }
        if (withFolder) Files.delete(folder);
    }
}
