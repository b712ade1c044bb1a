package me.welteno.wac.utils;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

public class HashUtil {

    private static final Map<String, String> hashes = new ConcurrentHashMap<>();

    /**
     * The content is read again only when the file's size or time changes: the lists are asked for every tick.
     * @return the MD5 hash of the file's content (of a folder: each file's path and content in turn) as 32 upper-case
     * hex digits
     */
    public static String getMD5Hash(File file) {
        return hashes.computeIfAbsent(file.getAbsolutePath() + "|" + file.length() + "|" + file.lastModified(), key -> {
            try (Stream<Path> paths = Files.walk(file.toPath())) {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                for (Path path : paths.filter(Files::isRegularFile).sorted().toList()) {
                    digest.update(file.toPath().relativize(path).toString().replace(File.separatorChar, '/').getBytes(StandardCharsets.UTF_8));
                    digest.update(Files.readAllBytes(path));
                }
                return String.format("%032X", new BigInteger(1, digest.digest()));
            } catch (IOException | NoSuchAlgorithmException e) {
                throw new RuntimeException(e);
            }
        });
    }
}
