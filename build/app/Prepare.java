/*
 * Prepares sources and resources before compiling the app. main first mirrors the Kotlin and Java
 * sources into java-src, dropping excluded paths and any stale copies, then runs aapt once over
 * the app's and the libraries' resources. It reads the packages.txt and resdirs.txt that the AAR
 * unpacking step wrote, so that step must run first. After aapt exits successfully, it writes the
 * Robolectric config, pointing at the manifest, at the resource APK and at the manifest's package.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * The app's generate-sources step.
 * 1. Mirrors src/main/java into TARGET/java-src, less the files and folders named in the exclusion list.
 * 2. Links src/main/res with the libraries' res/ by Debian's aapt: R.java for the app's package and every extra
 *    package into TARGET/generated-sources/r, the resource APK into TARGET/resources.ap_, and the file through which
 *    Robolectric finds them (TARGET/classes/com/android/tools/test_config.properties).
 * Usage: java Prepare.java ROOT TARGET EXCLUSIONS LIBS_UNPACKED
 */
public class Prepare {
    /**
     * Passed to aapt with -I, so framework resources can be referenced without being packaged.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Added to --extra-packages, so aapt writes an R class for each of these packages too.
     */
    static final String[] EXTRA = {"di", "butterknife", "com.evrinex.core", "app.resources", "resources", "app", "torvefen"};

    public static void main(String[] args) throws Exception {
        Path root = Paths.get(args[0]).toAbsolutePath().normalize();
        Path target = Paths.get(args[1]).toAbsolutePath().normalize();
        Path exclusions = Paths.get(args[2]);
        Path libs = Paths.get(args[3]).toAbsolutePath().normalize();
        mirrorSources(root.resolve("src/main/java"), target.resolve("java-src"), readExclusions(exclusions));
        link(root, target, libs);
    }

    static List<String> readExclusions(Path file) throws IOException {
        // Lines are trimmed, and blank lines and lines starting with "#" are ignored.
        return Files.readAllLines(file).stream().map(String::trim)
                .filter(l -> !l.isEmpty() && !l.startsWith("#")).collect(Collectors.toList());
    }

    static boolean excluded(String rel, List<String> exclusions) {
        for (String e : exclusions) {
            // An entry ending in "/" excludes a whole folder, so "foo/" excludes "foo/A.kt" and
            // "foo/bar/B.java". Any other entry must equal the relative path exactly.
            if (e.endsWith("/") ? rel.startsWith(e) : rel.equals(e)) return true;
        }
        return false;
    }

    static void mirrorSources(Path src, Path out, List<String> exclusions) throws IOException {
        Set<Path> wanted = new HashSet<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                // Backslashes become "/" so exclusion entries match on every platform.
                String rel = src.relativize(p).toString().replace('\\', '/');
                if (!(rel.endsWith(".kt") || rel.endsWith(".java")) || excluded(rel, exclusions)) continue;
                Path dest = out.resolve(rel);
                wanted.add(dest);
                // A copy is skipped when its timestamp and size match the source. COPY_ATTRIBUTES
                // keeps the source timestamp, which lets the next run see them as equal.
                if (Files.exists(dest) && Files.getLastModifiedTime(dest).equals(Files.getLastModifiedTime(p))
                        && Files.size(dest) == Files.size(p)) continue;
                Files.createDirectories(dest.getParent());
                Files.copy(p, dest, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        // Any file in the mirror that this run did not want, because its source was deleted or
        // newly excluded, is removed. Empty folders are left behind.
        if (Files.isDirectory(out)) {
            try (Stream<Path> s = Files.walk(out)) {
                for (Path p : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    if (!wanted.contains(p)) Files.delete(p);
                }
            }
        }
    }

    static void link(Path root, Path target, Path libs) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        if (Files.isDirectory(gen)) {
            try (Stream<Path> s = Files.walk(gen)) {
                // Reverse order deletes children before their parent folders.
                s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        Files.createDirectories(gen);
        List<String> packages = new ArrayList<>(Files.readAllLines(libs.resolve("packages.txt")));
        packages.addAll(Arrays.asList(EXTRA));
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", root.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK));
        Path res = root.resolve("src/main/res");
        if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
        for (String dir : Files.readAllLines(libs.resolve("resdirs.txt"))) cmd.addAll(List.of("-S", dir));
        Path assets = root.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        Path apk = target.resolve("resources.ap_");
        cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString(),
                "--extra-packages", String.join(":", packages)));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        List<String> output;
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            // The output is read to the end before waitFor, so a full pipe cannot stall aapt. The
            // two filtered messages are dropped.
            output = r.lines().filter(l -> !l.contains("nothing matches overlay file")
                    && !l.contains("Replacing additional resource")).collect(Collectors.toList());
        }
        int rc = p.waitFor();
        output.forEach(System.out::println);
        // The output is printed before the throw, so aapt's errors stay visible.
        if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc);

        String manifest = Files.readString(root.resolve("src/main/AndroidManifest.xml"));
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        // When the manifest has no package, the property is written empty.
        String appPackage = m.find() ? m.group(1) : "";
        Path config = target.resolve("classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config,
                "android_merged_manifest=" + root.resolve("src/main/AndroidManifest.xml") + "\n"
                        + "android_resource_apk=" + apk + "\n"
                        + "android_custom_package=" + appPackage + "\n");
    }
}
