/*
 * Prepares Android resources for a plain JVM build, in a fixed order. It unpacks each library
 * archive, builds a small framework overlay for one missing attribute, and runs aapt once over the
 * app's and the libraries' resources. It then derives a per-library R class from the app's symbol
 * table. Last, it writes the properties file Robolectric reads. The static fields base and target
 * are set first in main, and main resolves every path against them; any failing aapt run aborts
 * the whole build through run's exception.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The Android part of the Maven build, run in generate-sources:
 * unpacks the AARs that maven-dependency-plugin copied (classes onto the class path, resources
 * rewritten for aapt 1), runs Debian's aapt over the app's and the libraries' resources, writes
 * the libraries' R classes from the app's symbols, and tells Robolectric where the result is.
 *
 * Usage: java tools/AndroidBuild.java <project dir> <framework-res.apk>
 */
public class AndroidBuild {
    /**
     * Set at the start of main, from the first argument and its target subdirectory.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Path.of(args[0]).toAbsolutePath();
        target = base.resolve("target");
        Path framework = Path.of(args[1]);
        Path gen = target.resolve("generated-sources/r");
        Path libs = target.resolve("aar");
        Files.createDirectories(gen);

        // Libraries: classes onto the class paths, resources into target/aar/<name>/res.
        Map<String, Path> libDirs = new LinkedHashMap<>();
        // Only archives in target/aars contribute resources and R classes; those in test-aars only
        // add classes to test-classes.
        for (Path aar : list(target.resolve("aars"))) {
            Path dir = libs.resolve(aar.getFileName().toString().replace(".aar", ""));
            unpackAar(aar, dir, target.resolve("classes"));
            libDirs.put(dir.getFileName().toString(), dir);
        }
        for (Path aar : list(target.resolve("test-aars"))) {
            unpackAar(aar, libs.resolve(aar.getFileName().toString().replace(".aar", "")),
                    target.resolve("test-classes"));
        }

        // core's ColorStateListItem names android:lStar (API 31), which the API 29 framework
        // lacks: a tiny "android" package declares it with its id in android-all.
        Path lStar = target.resolve("lstar");
        write(lStar.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        write(lStar.resolve("res/values/values.xml"), "<resources>\n"
                + "  <attr name=\"lStar\" format=\"float\"/>\n"
                + "  <public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/>\n</resources>\n");
        // With -x, aapt gives this package the framework's ids instead of app ids, so the result
        // can be passed with -I beside the framework apk.
        run("aapt", "package", "-f", "-x", "-M", lStar.resolve("AndroidManifest.xml").toString(),
                "-S", lStar.resolve("res").toString(), "-I", framework.toString(),
                "-F", target.resolve("lstar.apk").toString());

        // The app's resources first: the first -S wins.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", framework.toString(), "-I", target.resolve("lstar.apk").toString(),
                "-S", base.resolve("src/main/res").toString()));
        // --auto-add-overlay lets these later directories add resources the app lacks, instead of
        // only overriding ones it has; an archive unpacked with no res directory adds nothing.
        for (Path dir : libDirs.values()) {
            if (Files.isDirectory(dir.resolve("res"))) {
                cmd.addAll(List.of("-S", dir.resolve("res").toString()));
            }
        }
        // -J writes the app's R.java under generated-sources/r, with -m placing it in its package
        // directories; --output-text-symbols drops the R.txt that the next step reads into target.
        cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString(), "-J", gen.toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", target.toString()));
        run(cmd.toArray(new String[0]));

        // Each library's R class: its own names, the app's values.
        Map<String, String> symbols = new HashMap<>();
        // R.txt lines read type, class, name, value, e.g. "int string app_name 0x7f0b0001" is
        // stored as key "string app_name" with value "0x7f0b0001"; the split limit of 4 keeps a
        // styleable array value such as "{ 0x7f010001, 0x7f010002 }" in one piece.
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            symbols.put(p[1] + " " + p[2], p[3]);
        }
        for (Path dir : libDirs.values()) {
            writeLibraryR(dir, symbols, gen);
        }

        // Written into test-classes so the test run finds it on its class path; it points at the
        // resources.ap_, manifest and assets used above.
        write(target.resolve("test-classes/com/android/tools/test_config.properties"),
                "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                        + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                        + "android_merged_assets=" + base.resolve("src/main/assets") + "\n"
                        + "android_custom_package=com.oblatra\n");
    }

    /**
     * A missing directory yields an empty list, so a build with no archives of a kind skips that
     * loop; sorting makes archive order, and with it the -S order, independent of the file system.
     */
    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.sorted().toList();
        }
    }

    static void write(Path file, String text) throws IOException {
        Files.createDirectories(file.getParent());
        Files.writeString(file, text);
    }

    /**
     * inheritIO shows aapt's output in the build log; any non-zero exit stops the build with the
     * full command in the message.
     */
    static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }

    /**
     * The archive's jars go straight into the class directory, R.txt and the manifest into dir for
     * writeLibraryR, and res files into dir/res, with XML rewritten on the way; other entries are
     * ignored.
     */
    static void unpackAar(Path aar, Path dir, Path classes) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String name = e.getName();
                if (e.isDirectory()) continue;
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    unpackJar(zip, classes);
                } else if (name.equals("R.txt") || name.equals("AndroidManifest.xml")) {
                    Files.createDirectories(dir);
                    // Files.copy reads only to the end of the current zip entry, so the loop can
                    // go on to the next one.
                    Files.copy(zip, dir.resolve(name), StandardCopyOption.REPLACE_EXISTING);
                } else if (name.startsWith("res/") && keepResDir(name.split("/")[1])) {
                    Path out = dir.resolve(name);
                    Files.createDirectories(out.getParent());
                    if (name.endsWith(".xml")) {
                        Files.writeString(out, forAapt1(new String(zip.readAllBytes(), StandardCharsets.UTF_8)));
                    } else {
                        Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
        // Macros are inlined only after the whole res tree is written, since a definition and its
        // uses can sit in different files.
        inlineMacros(dir.resolve("res"));
    }

    /**
     * The jar is read as a nested stream over the outer archive's entry and is not closed here,
     * because closing a ZipInputStream closes the stream beneath it too.
     */
    static void unpackJar(InputStream jar, Path classes) throws IOException {
        ZipInputStream zip = new ZipInputStream(jar);
        for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
            String name = e.getName();
            // Signature files are skipped; every other entry is copied, and a later archive's file
            // overwrites an earlier one's at the same path.
            if (e.isDirectory() || name.matches("META-INF/.*\\.(SF|RSA|DSA|EC)")) continue;
            Path out = classes.resolve(name);
            Files.createDirectories(out.getParent());
            Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Directories qualified above -v29 name framework resources that API 29 lacks. */
    static boolean keepResDir(String dir) {
        // "values-v31" yields 31 and is dropped, while "values-v21" and an unqualified "layout"
        // are kept; the $ anchor means only a trailing version qualifier counts.
        Matcher m = Pattern.compile("-v(\\d+)$").matcher(dir);
        return !m.find() || Integer.parseInt(m.group(1)) <= 29;
    }

    /** Rewrites what aapt2 accepts and aapt 1 does not. */
    static String forAapt1(String xml) {
        // E.g. <id name="tag"/> becomes <item type="id" name="tag"/>.
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // In any <attr> tag whose name is in the android: namespace, every format attribute is
        // removed, e.g. <attr name="android:textSize" format="dimension"/> becomes <attr
        // name="android:textSize"/>; quoteReplacement keeps $ and backslashes in the tag literal.
        xml = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(xml)
                .replaceAll(m -> Matcher.quoteReplacement(m.group().replaceAll("\\s*format=\"[^\"]*\"", "")));
        // Every quoted @id/ reference becomes @+id/, which has aapt create the id where it is used
        // if no file declares it.
        xml = xml.replace("\"@id/", "\"@+id/");
        // Only dimens whose value ends in %, e.g. <dimen name="w">50%</dimen>, become generic
        // items; other dimens stay as they are.
        xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
        return xml;
    }

    /** Replaces each <macro> definition by inlining its value where @macro/name is used. */
    static void inlineMacros(Path res) throws IOException {
        // Runs on one archive's res tree, so a macro is only visible inside the archive that
        // defines it.
        if (!Files.isDirectory(res)) return;
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(f -> f.toString().endsWith(".xml")).toList();
        }
        Map<String, String> macros = new HashMap<>();
        Pattern def = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files) {
            String xml = Files.readString(f);
            Matcher m = def.matcher(xml);
            if (!m.find()) continue;
            // The find above consumed the first match; reset lets the loop collect it too, and
            // then each definition, with its leading whitespace, is cut from the file.
            m.reset();
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            Files.writeString(f, m.replaceAll(""));
        }
        if (macros.isEmpty()) return;
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path f : files) {
            String xml = Files.readString(f);
            String out = xml;
            // Repeats until no use is left, so a macro whose value names another is resolved too:
            // @macro/a to @macro/b to 8dp takes two passes. A use of an undefined name gives
            // quoteReplacement a null, which throws and stops the build.
            while (use.matcher(out).find()) {
                out = use.matcher(out).replaceAll(r -> Matcher.quoteReplacement(macros.get(r.group(1))));
            }
            if (!out.equals(xml)) Files.writeString(f, out);
        }
    }

    static void writeLibraryR(Path dir, Map<String, String> symbols, Path gen) throws IOException {
        Path rTxt = dir.resolve("R.txt");
        // An archive with no R.txt, or an empty one, gets no R class, and so does one whose
        // manifest has no package attribute.
        if (!Files.exists(rTxt) || Files.size(rTxt) == 0) return;
        Matcher pkg = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
        if (!pkg.find()) return;
        Map<String, StringBuilder> classes = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] p = line.split(" ", 4);
            if (p.length < 3) continue;
            String value = symbols.get(p[1] + " " + p[2]);
            // Names the app's R.txt lacks, e.g. a resource defined only in a dropped -v31
            // directory, are left out of the class.
            if (value == null) continue;
            // Fields are grouped by resource class in first-seen order and are not final; "int[]
            // styleable Foo" becomes "public static int[] Foo = {...};" inside class styleable,
            // holding the app's array.
            classes.computeIfAbsent(p[1], k -> new StringBuilder()).append("    public static ")
                    .append(p[0]).append(' ').append(p[2]).append(" = ").append(value).append(";\n");
        }
        StringBuilder java = new StringBuilder("package " + pkg.group(1) + ";\n\npublic final class R {\n");
        classes.forEach((type, body) -> java.append("  public static final class ").append(type)
                .append(" {\n").append(body).append("  }\n"));
        // The class lands under generated-sources/r in the library package's directory path,
        // beside the app's R.java.
        write(gen.resolve(pkg.group(1).replace('.', '/')).resolve("R.java"), java.append("}\n").toString());
    }
}
