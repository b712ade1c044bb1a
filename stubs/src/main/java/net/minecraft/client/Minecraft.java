// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): only what the watchdog mod calls, plus what the host needs to run it.
package net.minecraft.client;

import java.io.File;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

/** The one client, which joins the dedicated server of the same JVM. */
public class Minecraft {

    private static Minecraft instance;

    public final Options f_91066_; // options
    public ClientLevel f_91073_; // level
    public Screen f_91080_; // screen
    private final File gameDirectory;
    private Connection connection;
    private ServerPlayer serverPlayer;

    public Minecraft(File gameDirectory) {
        instance = this;
        this.gameDirectory = gameDirectory;
        this.f_91066_ = new Options(gameDirectory);
        this.m_91101_().mkdirs();
    }

    /** getInstance */
    public static Minecraft m_91087_() {
        return instance;
    }

    /** getSingleplayerServer: none, this client only joins the dedicated server. */
    public MinecraftServer m_91092_() {
        return null;
    }

    /** isLocalServer */
    public boolean m_91091_() {
        return false;
    }

    /** getResourcePackDirectory */
    public File m_91101_() {
        return new File(gameDirectory, "resourcepacks");
    }

    /** setScreen: the screen is set up, a GuiScreenEvent is posted, and the screen is drawn if it is still the one shown. */
    public void m_91152_(Screen screen) {
        this.f_91080_ = screen;
        if (screen != null) {
            screen.m_6575_(this, 427, 240);
            MinecraftForge.EVENT_BUS.post(new GuiScreenEvent(screen));
            if (this.f_91080_ == screen) screen.m_6305_(new PoseStack(), 0, 0, 0);
        }
    }

    public Connection getConnection() {
        return connection;
    }

    public ServerPlayer getServerPlayer() {
        return serverPlayer;
    }

    public void join(MinecraftServer server, String name) {
        Connection client = new Connection();
        Connection serverEnd = new Connection();
        Connection.connect(client, serverEnd);
        this.connection = client;
        this.serverPlayer = server.m_6846_().placeNewPlayer(serverEnd, name);
        this.f_91073_ = new ClientLevel();
        this.m_91152_(null);
        Main.out.println(name + " joined the game");
    }

    public void leave(MinecraftServer server) {
        connection.close();
        server.m_6846_().remove(serverPlayer);
        disconnect(new TitleScreen());
    }

    /** The client leaves its world and shows the given screen. */
    public void disconnect(Screen next) {
        this.connection = null;
        this.serverPlayer = null;
        this.f_91073_ = null;
        this.m_91152_(next);
    }

    /** One tick: what the server sent is handled, then the client and its world tick. */
    public void tick() {
        if (connection != null) connection.handleReceived(null);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91073_ != null) f_91073_.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** A mouse button pressed, then released. */
    public void click(int button) {
        MinecraftForge.EVENT_BUS.post(new InputEvent.MouseInputEvent(button));
        MinecraftForge.EVENT_BUS.post(new InputEvent.MouseInputEvent(button));
    }
}
