/*
 * Turns every AAR under TARGET/aar into the inputs the app build reads: unpacked folders, one
 * merged classes jar and two list files. main takes the AARs in sorted order, unzips each, reads
 * its manifest package, patches and records its res folder, and streams its jars into one
 * ZipOutputStream. The merge calls share one set of names already written, so the first jar
 * holding a path wins. The lists are written only after the jar is closed, and that order is what
 * the freshness check relies on.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Unpacks the AARs that maven-dependency-plugin copied to TARGET/aar: each one's res/ and manifest go to
 * TARGET/unpacked/NAME, with the rewrites Debian's aapt 1 needs; all classes.jar (and libs/*.jar) are merged into
 * TARGET/android-libs-classes.jar. TARGET/unpacked/packages.txt and resdirs.txt list the libraries' packages and
 * res folders for the app's aapt step.
 * Usage: java UnpackAars.java TARGET
 */
public class UnpackAars {
    public static void main(String[] args) throws IOException {
        Path target = Paths.get(args[0]);
        Path aarDir = target.resolve("aar");
        Path out = target.resolve("unpacked");
        Path jar = target.resolve("android-libs-classes.jar");
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        // Work is skipped only when both outputs exist and no AAR is newer than the jar. Example:
        // jar written at 1000 ms and an AAR touched at 1500 ms, so fresh becomes false and
        // everything is rebuilt.
        if (Files.exists(jar) && Files.exists(out.resolve("resdirs.txt"))) {
            long built = Files.getLastModifiedTime(jar).toMillis();
            boolean fresh = true;
            for (Path a : aars) if (Files.getLastModifiedTime(a).toMillis() > built) fresh = false;
            if (fresh) return;
        }
        List<String> packages = new ArrayList<>();
        List<String> resDirs = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        try (ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(Files.newOutputStream(jar)))) {
            for (Path aar : aars) {
                // For example, "core-1.2.aar" unpacks to unpacked/core-1.2.
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path dir = out.resolve(name);
                unzip(aar, dir);
                Path manifest = dir.resolve("AndroidManifest.xml");
                if (Files.exists(manifest)) {
                    // This is a text regex, not an XML parse: the first package attribute is
                    // taken, and a manifest without one adds nothing.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                    if (m.find()) packages.add(m.group(1));
                }
                Path res = dir.resolve("res");
                // A res tree that holds only empty folders is left out of resdirs.txt.
                if (Files.isDirectory(res) && hasFiles(res)) {
                    patchRes(res);
                    // The path is absolute so it stays valid from any working directory.
                    resDirs.add(res.toAbsolutePath().toString());
                }
                List<Path> jars = new ArrayList<>();
                // classes.jar goes before the sorted libs jars, so its entries win when names
                // clash.
                if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs"))) {
                    try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                        s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                    }
                }
                for (Path j : jars) merge(j, zos, seen);
            }
        }
        Files.write(out.resolve("packages.txt"), packages);
        Files.write(out.resolve("resdirs.txt"), resDirs);
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    /**
     * Entries whose normalized path would leave dir, such as "../x", are skipped. Existing files
     * are replaced, but files from an earlier unpack that the AAR no longer holds stay.
     */
    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream zis = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            ZipEntry e;
            while ((e = zis.getNextEntry()) != null) {
                Path p = dir.resolve(e.getName()).normalize();
                if (!p.startsWith(dir)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(p);
                } else {
                    // Parents are created here because an archive need not contain directory
                    // entries.
                    Files.createDirectories(p.getParent());
                    Files.copy(zis, p, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void merge(Path jar, ZipOutputStream zos, Set<String> seen) throws IOException {
        try (ZipInputStream zis = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
            ZipEntry e;
            while ((e = zis.getNextEntry()) != null) {
                String n = e.getName();
                // Each library's Kotlin module file keeps its own name, so that no library's top-level functions are lost
                if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module") && seen.contains(n)) {
                    // The copy is renamed with the current count of written names. Example: a
                    // second "META-INF/main.kotlin_module" arriving when 40 names are recorded
                    // becomes "META-INF/main_40.kotlin_module".
                    n = n.replace(".kotlin_module", "_" + seen.size() + ".kotlin_module");
                }
                // Directory entries, signature files and the source jars' MANIFEST.MF are never
                // copied, so the merged jar has none of them.
                if (e.isDirectory() || n.startsWith("META-INF/") && (n.endsWith(".SF") || n.endsWith(".RSA")
                        || n.endsWith(".DSA") || n.equals("META-INF/MANIFEST.MF"))) continue;
                // add returns false for a name already written, so a later jar's copy is dropped.
                if (!seen.add(n)) continue;
                zos.putNextEntry(new ZipEntry(n));
                // ZipInputStream ends at the end of the current entry, so only this entry's bytes
                // are copied.
                zis.transferTo(zos);
                zos.closeEntry();
            }
        }
    }

    /** The rewrites that aapt 1 needs in the libraries' resources. */
    static void patchRes(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String text = Files.readString(f, StandardCharsets.UTF_8);
            String t = text;
            // The qualifier is kept, so "values-v21" and "layout-land" also match.
            String folder = f.getParent().getFileName().toString();
            if (folder.startsWith("values")) {
                // <id name="x"/> -> <item type="id" name="x"/>
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // attributes of the android namespace are declared by the framework: no format again
                t = t.replaceAll("(<attr[^>]*name=\"android:[^\"]+\"[^>]*?)\\s+format=\"[^\"]*\"", "$1");
                // This handles format written before name, e.g. <attr format="color"
                // name="android:textColor"/> becomes <attr name="android:textColor"/>.
                t = t.replaceAll("(<attr)\\s+format=\"[^\"]*\"([^>]*name=\"android:[^\"]+\")", "$1$2");
                // android:lStar (API 31) is unknown to the API 29 framework: a local attr keeps the styleable's R field
                t = t.replace("<attr name=\"android:lStar\"/>", "<attr format=\"float\" name=\"android_lStar\"/>");
            }
            if (folder.startsWith("layout")) {
                // forward references to ids declared later in the same layout
                Set<String> declared = new HashSet<>();
                Matcher m = Pattern.compile("@\\+id/([A-Za-z0-9_]+)").matcher(t);
                while (m.find()) declared.add(m.group(1));
                // Every quoted "@id/x" that comes before the first "@+id/x" in the file is
                // rewritten to "@+id/x", but only its first occurrence, so each id is created
                // once.
                Matcher r = Pattern.compile("\"@id/([A-Za-z0-9_]+)\"").matcher(t);
                StringBuilder sb = new StringBuilder();
                Set<String> done = new HashSet<>();
                while (r.find()) {
                    String id = r.group(1);
                    // The closing quote is included so that id "x" does not match "@+id/x2".
                    int firstPlus = t.indexOf("@+id/" + id + "\"");
                    // done.add comes last, so an id is marked only when its reference really gets
                    // rewritten.
                    boolean forward = declared.contains(id) && firstPlus > r.start() && done.add(id);
                    // A non-forward reference is written back unchanged, quotes included.
                    // quoteReplacement keeps any $ or \ in the text from being read as group
                    // syntax.
                    r.appendReplacement(sb, Matcher.quoteReplacement(forward ? "\"@+id/" + id + "\"" : r.group()));
                }
                r.appendTail(sb);
                t = sb.toString();
            }
            // Only changed files are rewritten, so unchanged ones keep their timestamps.
            if (!t.equals(text)) Files.writeString(f, t, StandardCharsets.UTF_8);
        }
    }
}
