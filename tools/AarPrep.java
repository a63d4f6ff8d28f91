/*
 * Turns a folder of AAR archives into class files and resource inputs for a later build step. main
 * takes the AARs in sorted name order and unpacks each whole into its own folder. It then unpacks
 * their embedded jars into one shared classes folder, so a later jar's entry overwrites an earlier
 * one at the same path. While looping it gathers resource folders and manifest packages, and
 * writes them out only when a fourth argument is given.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build helper (run by maven-antrun's java task in single-file source mode).
 * Usage: java AarPrep.java <dir with *.aar> <explode dir> <classes output dir> [<aapt properties file>]
 * Explodes each AAR into <explode dir>/<name>/, unzips its classes.jar and libs/*.jar into the class
 * output dir (skipping META-INF), and, if asked, writes aapt.res.args (-S dir ...) and
 * aapt.extra.packages (packages of AARs whose R.txt is not empty) as a properties file.
 */
public class AarPrep {
    public static void main(String[] args) throws IOException {
        Path aarDir = Paths.get(args[0]);
        Path explodeRoot = Paths.get(args[1]);
        Path classesOut = Paths.get(args[2]);
        Files.createDirectories(classesOut);
        List<Path> aars;
        try (Stream<Path> s = Files.list(aarDir)) {
            // Sorting keeps the overwrite order and the order of -S arguments the same from run to
            // run.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        StringBuilder resArgs = new StringBuilder();
        List<String> packages = new ArrayList<>();
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        for (Path aar : aars) {
            // The anchored pattern removes only a trailing suffix, so "foo-1.2.aar" gives the
            // folder "foo-1.2".
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dest = explodeRoot.resolve(name);
            unzip(aar, dest, false);
            Path classesJar = dest.resolve("classes.jar");
            // META-INF entries are left out for the embedded jars, while the AAR itself was
            // unpacked whole.
            if (Files.exists(classesJar)) unzip(classesJar, classesOut, true);
            Path libs = dest.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    for (Path j : s.filter(p -> p.toString().endsWith(".jar")).sorted().collect(Collectors.toList())) {
                        unzip(j, classesOut, true);
                    }
                }
            }
            Path res = dest.resolve("res");
            // Absolute paths let aapt find the folders from any working directory; the leading
            // space is trimmed when stored, giving e.g. "-S /x/a/res -S /x/b/res".
            if (Files.isDirectory(res)) resArgs.append(" -S ").append(res.toAbsolutePath());
            Path rtxt = dest.resolve("R.txt");
            Path manifest = dest.resolve("AndroidManifest.xml");
            // An empty R.txt leaves the package out; the first package="..." match in the manifest
            // text is taken, and a repeated package is kept once.
            if (Files.exists(rtxt) && Files.size(rtxt) > 0 && Files.exists(manifest)) {
                Matcher m = pkg.matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
                if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
            }
        }
        if (args.length > 3) {
            Properties p = new Properties();
            p.setProperty("aapt.res.args", resArgs.toString().trim());
            // Packages are joined with colons, e.g. "com.a:com.b", or the empty string when none
            // qualify.
            p.setProperty("aapt.extra.packages", String.join(":", packages));
            try (Writer w = Files.newBufferedWriter(Paths.get(args[3]), StandardCharsets.UTF_8)) {
                p.store(w, "written by tools/AarPrep.java");
            }
        }
        System.out.println("AarPrep: " + aars.size() + " AARs from " + aarDir + " -> " + classesOut);
    }

    static void unzip(Path zip, Path dest, boolean skipMetaInf) throws IOException {
        Path root = dest.toAbsolutePath().normalize();
        try (InputStream in = Files.newInputStream(zip); ZipInputStream z = new ZipInputStream(in)) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (skipMetaInf && e.getName().startsWith("META-INF/")) continue;
                Path out = root.resolve(e.getName()).normalize();
                // The check compares path components after normalizing, so an entry "../x" under
                // /out resolves to /x and aborts the whole unzip; entries already written stay on
                // disk.
                if (!out.startsWith(root)) throw new IOException("bad entry " + e.getName() + " in " + zip);
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parent folders are created here because an archive need not list directory
                    // entries.
                    Files.createDirectories(out.getParent());
                    // Files.copy stops at the end of the current entry, since ZipInputStream
                    // reports that as end of stream.
                    Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
