// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): only what the watchdog mod calls, plus what the host needs to run it.
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

/** options.txt: only the gamma line. */
public class Options {

    public double f_92071_; // gamma

    public Options(File gameDirectory) {
        File file = new File(gameDirectory, "options.txt");
        try {
            if (!file.exists()) Files.writeString(file.toPath(), "gamma:0.0\n");
            for (String line : Files.readAllLines(file.toPath())) {
                if (line.startsWith("gamma:")) f_92071_ = Double.parseDouble(line.substring(6).trim());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
