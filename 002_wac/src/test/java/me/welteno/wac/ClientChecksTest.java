/*
 * Drives the started client and server through TestHost to check the gamma and auto-click checkers
 * and the server's repeated mod-list request. TestHost.reset leaves both checkers off and
 * whitelists the client's whole mod list, and each test turns on only what it checks. A kick is
 * detected through connected(), the printed disconnect text, the cheating log and, where a
 * listener is started, the webhook bodies.
 */
package me.welteno.wac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import me.welteno.wac.common.config.WAServerConfig;
import me.welteno.wac.server.ACCNetwork;
import me.welteno.wac.server.packets.CheckGammaPacket;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientChecksTest {

    @BeforeEach
    void reset() throws Exception {
        TestHost.reset();
    }

    @Test
    void aHighGammaGetsThePlayerKicked() throws Exception {
        // The listener is started before the join, so the webhook link already points at it when
        // the report is sent.
        List<String> posts = TestHost.listenForWebhooks();
        WAServerConfig.ENABLE_DISCORD_WEBHOOK.set(true);
        WAServerConfig.ENABLE_GAMMA_CHECKER.set(true);
        // The reset maximum is 1.0, so a gamma of 5.0 is reported with both values in the
        // disconnect text.
        Main.minecraft.f_91066_.f_92071_ = 5.0;

        String output = TestHost.run("join Steve", "tick 5");

        assertFalse(TestHost.connected());
        assertTrue(output.contains("High value gamma option:\n\u00a77Your value: \u00a7c5.0\u00a77 Max Value: \u00a7c1.0"), output);
        assertTrue(output.contains("\u00a7d\u00a7lHigh Gamma Value:\n"), output);
        assertTrue(TestHost.cheatingLog().contains("Steve kicked due to having a high gamma value of: 5.0"));
        assertEquals(1, posts.size());
        assertTrue(posts.get(0).contains("Gamma Checker \\u003e Their value: 5.0"), posts.get(0));

        TestHost.run("join Steve");
        // The gamma packet is sent straight from the client, skipping the client's own check,
        // which shows the server judges the value it receives.
        ACCNetwork.CHANNEL.sendToServer(new CheckGammaPacket(5.0));
        Main.server.tick(); // the server kicks by itself, whatever the client does with the screen it is sent
        assertFalse(TestHost.connected());
    }

    @Test
    void tooManyClicksInASecondGetThePlayerKicked() throws Exception {
        WAServerConfig.ENABLE_AUTO_CLICK_CHECKER.set(true);

        // 30 left clicks against the reset maximum of 10 clicks per second.
        String output = TestHost.run("join Steve", "tick 5", "click left 30", "tick 20");

        assertFalse(TestHost.connected());
        assertTrue(output.contains("High Auto Click value:\n\u00a77Your clicks: \u00a7c30\u00a77 Max clicks: \u00a7c10"), output);
        assertTrue(output.contains("\u00a7d\u00a7lAuto Click Value (Per Second):\n"), output);
        assertTrue(TestHost.cheatingLog().contains("Steve kicked due to having a auto clicker value of: 30"));

        // The single tick after the kick lets the client notice it is in no world before joining
        // again. Right clicks are counted as well, and 11 is one over the maximum.
        TestHost.run("tick", "join Steve", "tick 5", "click right 11", "tick 20");
        assertFalse(TestHost.connected());
        assertTrue(TestHost.cheatingLog().contains("Steve kicked due to having a auto clicker value of: 11"));
    }

    @Test
    void valuesAtTheMaxOrChecksOffLetThePlayerStayAndTheWebhookSwitchIsObeyed() throws Exception {
        List<String> posts = TestHost.listenForWebhooks();
        WAServerConfig.ENABLE_GAMMA_CHECKER.set(true);
        WAServerConfig.ENABLE_AUTO_CLICK_CHECKER.set(true);
        // A value equal to the maximum is allowed: the test expects gamma 1.0 and 10 clicks on
        // each button to stay within the limit of 10.
        Main.minecraft.f_91066_.f_92071_ = 1.0;
        TestHost.run("join Steve", "tick 5", "click left 10", "click right 10", "tick 20");
        assertTrue(TestHost.connected(), "at the max");
        TestHost.reset();

        // After reset both checkers are off again, so the same high values pass.
        Main.minecraft.f_91066_.f_92071_ = 5.0;
        TestHost.run("join Steve", "tick 5", "click left 30", "tick 20");
        assertTrue(TestHost.connected(), "checkers off");
        TestHost.reset();

        WAServerConfig.ENABLE_GAMMA_CHECKER.set(true);
        Main.minecraft.f_91066_.f_92071_ = 5.0;
        TestHost.run("join Steve", "tick 5");
        assertFalse(TestHost.connected());
        // reset left the webhook switch off, so the kick posts nothing even though a listener is
        // running.
        assertEquals(List.of(), posts, "webhook off");
    }

    @Test
    void theServersPerTickModListRequestIsAnswered() throws Exception {
        // With the full list whitelisted, 200 ticks of requests and answers pass without a kick.
        TestHost.run("join Steve", "tick 200");
        assertTrue(TestHost.connected());

        // The client sends its list once by itself; from now on only the server's requests bring it.
        WAServerConfig.WHITELISTED_MODS.set(TestHost.modEntry("minecraft") + "," + TestHost.modEntry("watchdog"));
        // The next request brings a list in which xray is now extra, and five ticks are enough for
        // that to happen.
        String output = TestHost.run("tick 5");
        assertFalse(TestHost.connected());
        assertTrue(output.contains("Extra mods:\n\u00a77" + TestHost.modEntry("xray")), output);

        // A client that never answers is kicked 5 seconds after the first request, on the server's thread.
        TestHost.reset();
        TestHost.run("join Steve");
        // Waiting longer than the 5 seconds is not enough by itself: the player stays connected
        // until the next server tick runs the kick.
        Main.server.tick(); // the client does not tick, so it never answers
        Thread.sleep(6000);
        assertTrue(TestHost.connected());
        assertTrue(TestHost.run("tick").contains("[DISCONNECTED] \u00a79WAC : \u00a7cKicked due to modified packet."));
    }
}
