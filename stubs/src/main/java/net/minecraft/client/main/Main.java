// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): the host that starts the client and the dedicated server and reads actions.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.loading.FMLLoader;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Starts the game on a game folder: loads the mods, starts the dedicated server, opens the client's title screen,
 * then runs one action a line: join [NAME], op, tick [N], click left|right [N], chat TEXT, button LABEL, leave, quit.
 */
public class Main {

    public static PrintStream out = System.out;
    public static MinecraftServer server;
    public static Minecraft minecraft;

    public static void main(String[] args) throws Exception {
        // The game's Main reads named options, with --gameDir defaulting to the current folder;
        // this stub takes its first argument as the folder and uses "run" when there is none.
        start(Path.of(args.length > 0 ? args[0] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            act(line.trim());
        }
        System.exit(0);
    }

    public static void start(Path gameDir) throws Exception {
        gameDir = gameDir.toAbsolutePath();
        gameDir.resolve("mods").toFile().mkdirs();
        FMLPaths.GAMEDIR.set(gameDir);
        minecraft = new Minecraft(gameDir.toFile());
        FMLLoader.loadMods();
        server = new MinecraftServer();
        server.start();
        minecraft.m_91152_(new TitleScreen());
        tick(1); // the game ticks as soon as it has started
    }

    public static void act(String line) {
        String[] words = line.split("\\s+", 2);
        String rest = words.length > 1 ? words[1].trim() : "";
        synchronized (server) {
            ServerPlayer player = minecraft.getServerPlayer();
            switch (words[0]) {
                case "" -> { }
                case "join" -> {
                    if (player == null) minecraft.join(server, rest.isEmpty() ? "Player" : rest);
                    else out.println("Already joined as " + player.m_7755_().getString());
                }
                case "tick" -> tick(rest.isEmpty() ? 1 : Integer.parseInt(rest));
                case "click" -> {
                    String[] args = (rest + " 1").split("\\s+");
                    for (int i = 0; i < Integer.parseInt(args[1]); i++) minecraft.click(args[0].equals("right") ? 1 : 0);
                }
                case "button" -> {
                    Button button = minecraft.f_91080_ == null ? null : minecraft.f_91080_.renderables.stream()
                            .filter(b -> b.getMessage().getString().equalsIgnoreCase(rest)).findFirst().orElse(null);
                    if (button != null) button.onPress();
                    else out.println("No button \"" + rest + "\" on this screen");
                }
                case "op", "chat", "leave" -> {
                    if (player == null) out.println("Join first");
                    else if (words[0].equals("leave")) minecraft.leave(server);
                    else if (words[0].equals("op")) {
                        server.m_6846_().op(player);
                        out.println("Made " + player.m_7755_().getString() + " a server operator");
                    } else if (rest.startsWith("/")) server.runCommand(player, rest.substring(1));
                    else for (ServerPlayer to : server.m_6846_().m_11314_()) {
                        to.m_6352_(new TextComponent("<" + player.m_7755_().getString() + "> " + rest), player.m_142081_());
                    }
                }
                default -> out.println("Actions: join [NAME], op, tick [N], click left|right [N], chat TEXT, button LABEL, leave, quit");
            }
        }
    }

    public static void tick(int count) {
        for (int i = 0; i < count; i++) {
            minecraft.tick();
            // The game's server ticks on its own thread; here client and server take turns on the
            // caller's thread, the client first in each round.
            server.tick();
        }
    }
}
