// Stand-in for Minecraft 1.17.1 / Forge 37 (not the real game): only what the watchdog mod calls, plus what the host needs to run it.
package net.minecraftforge.common;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

/** Values defined with their defaults and comments, kept in a TOML file by night-config. */
public class ForgeConfigSpec {

    private final List<ConfigValue<?>> values;
    private CommentedFileConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Reads the file (made when missing); a missing value or one of the wrong type gets its default, an unknown one goes; saves it with the comments. */
    public void load(Path file) {
        file.getParent().toFile().mkdirs();
        CommentedFileConfig read = CommentedFileConfig.of(file);
        read.load();
        List<Object> loaded = values.stream().map(value -> read.get(value.path)).toList();
        read.close();
        config = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build(); // written again in the order of the spec
        for (ConfigValue<?> value : values) {
            Object current = loaded.get(values.indexOf(value));
            config.set(value.path, value.defaultValue.getClass().isInstance(current) ? current : value.defaultValue);
            if (value.comment != null) config.setComment(value.path, value.comment);
        }
        config.save();
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String path) {
            currentPath.add(path);
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        /** The comment of the next value defined. */
        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            List<String> path = new ArrayList<>(currentPath);
            path.add(name);
            ConfigValue<T> value = new ConfigValue<>(path, defaultValue, comment);
            comment = null;
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(new ArrayList<>(values));
            values.forEach(value -> value.spec = spec);
            return spec;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private ForgeConfigSpec spec;

        private ConfigValue(List<String> path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        public T get() {
            return spec.config.get(path);
        }

        /** Sets the value and saves the file. */
        public void set(T value) {
            spec.config.set(path, value);
            spec.config.save();
        }
    }
}
