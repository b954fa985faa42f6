import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper, run by the pom with the JDK's source launcher (java AarPrep.java ...), no dependencies.
 *
 *  1. explodes every AAR that maven-dependency-plugin:copy-dependencies copied (Maven has no unarchiver for 'aar');
 *  2. puts the classes of each AAR's classes.jar and libs/*.jar into target/classes (compile/runtime AARs)
 *     or target/test-classes (test-only AARs), which is how they reach the compile and test class paths;
 *  3. copies each AAR's res/ and rewrites what Debian's aapt (v1, API 29) can't take:
 *       <id name="x"/>                  -> <item type="id" name="x"/>
 *       <attr name="android:lStar"/>    -> a local attr android_lStar (so R.styleable.*_android_lStar still exists)
 *       an attr defined (format or enum/flag values) in more than one library -> later ones become references
 *       an attr listed twice in one styleable -> once;  "@id/x" in a layout -> "@+id/x" (aapt v1 needs the id declared)
 *  4. runs aapt: R.java for the app package and, via --extra-packages, every AAR's package; a resources apk;
 *  5. writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
 *
 * Arguments (key=value): aarDir= classes= testClasses= manifest= res= assets= framework= rDir= apk= testConfig=
 *   extraInputs= (comma-separated files whose change forces a rerun of aapt, e.g. the pom and this file)
 *   extraPackages= (comma-separated packages that get an R too, beside each AAR's)
 *   skipClasses= (comma-separated class files left out of target/classes, so a jar's class of that name wins)
 */
public class AarPrep {
    /** Framework attrs newer than API 29 that AARs reference, with the format to declare them locally. */
    static final Map<String, String> NEW_FRAMEWORK_ATTRS = Map.of("lStar", "float");

    static Map<String, String> options = new HashMap<>();

    public static void main(String[] args) throws Exception {
        for (String s : args) { int i = s.indexOf('='); options.put(s.substring(0, i), s.substring(i + 1)); }
        Path aarDir = Paths.get(options.get("aarDir"));
        List<Path> mainAars = explode(aarDir.resolve("files/main"), aarDir.resolve("main"), Paths.get(options.get("classes")));
        explode(aarDir.resolve("files/test"), aarDir.resolve("test"), Paths.get(options.get("testClasses")));

        Path rDir = Paths.get(options.get("rDir")), apk = Paths.get(options.get("apk"));
        Path cfg = Paths.get(options.get("testConfig"));
        long newestInput = Math.max(newest(Paths.get(options.get("res"))), Math.max(newest(Paths.get(options.get("assets"))),
                Math.max(newest(Paths.get(options.get("manifest"))), newest(aarDir.resolve("files/main")))));
        for (String extra : options.getOrDefault("extraInputs", "").split(",")) {
            if (!extra.isBlank()) newestInput = Math.max(newestInput, newest(Paths.get(extra)));
        }
        if (Files.exists(apk) && Files.exists(cfg) && Files.getLastModifiedTime(apk).toMillis() > newestInput) {
            System.out.println("AarPrep: resources up to date");
            return;
        }

        // resource precedence: app, then AndroidX and others, then the old support library
        mainAars.sort(Comparator.comparing((Path p) -> isOldSupport(p) ? 1 : 0).thenComparing(Path::toString));
        Path resOut = aarDir.resolve("res");
        deleteTree(resOut);
        Set<String> definedAttrs = new HashSet<>();
        collectDefinitions(Paths.get(options.get("res")), definedAttrs);
        List<String> resArgs = new ArrayList<>();
        resArgs.add("-S"); resArgs.add(options.get("res"));
        LinkedHashSet<String> packages = new LinkedHashSet<>();
        for (Path aar : mainAars) {
            Path manifest = aar.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = Pattern.compile("\\spackage=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find()) packages.add(m.group(1));
            }
            Path res = aar.resolve("res");
            if (!Files.isDirectory(res)) continue;
            Path out = resOut.resolve(aar.getFileName());
            if (!copyRes(res, out, definedAttrs)) continue;     // an empty res/
            resArgs.add("-S"); resArgs.add(out.toString());
        }

        Files.createDirectories(rDir); Files.createDirectories(apk.getParent());
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", options.get("manifest"), "-I", options.get("framework"),
                "-J", rDir.toString(), "-F", apk.toString()));
        cmd.addAll(resArgs);
        if (Files.isDirectory(Paths.get(options.get("assets")))) { cmd.add("-A"); cmd.add(options.get("assets")); }
        for (String extra : options.getOrDefault("extraPackages", "").split(",")) if (!extra.isBlank()) packages.add(extra);
        packages.remove(readPackage(Paths.get(options.get("manifest"))));
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        // the project's Manifest class is checked in: aapt's, written for a declared permission, would clash
        Files.deleteIfExists(rDir.resolve(readPackage(Paths.get(options.get("manifest"))).replace('.', '/') + "/Manifest.java"));

        Files.createDirectories(cfg.getParent());
        // the three keys Robolectric 4.18.1 reads (binary resources mode; assets go into the apk with -A)
        Files.writeString(cfg, "android_merged_manifest=" + options.get("manifest") + "\n"
                + "android_resource_apk=" + apk + "\n"
                + "android_custom_package=" + readPackage(Paths.get(options.get("manifest"))) + "\n");
        System.out.println("AarPrep: " + mainAars.size() + " AARs, R for " + (packages.size() + 1) + " packages");
    }

    static long newest(Path p) throws IOException {
        if (!Files.exists(p)) return 0;
        try (Stream<Path> s = Files.walk(p)) {
            return s.mapToLong(f -> f.toFile().lastModified()).max().orElse(0);
        }
    }

    static boolean isOldSupport(Path p) {
        String n = p.getFileName().toString();
        return n.startsWith("com.android.support.") || n.startsWith("android.arch.");
    }

    static String readPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("\\spackage=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    /** Explode each *.aar of from/ into to/NAME/ (once per AAR version) and its classes into classesDir. */
    static List<Path> explode(Path from, Path to, Path classesDir) throws IOException {
        List<Path> result = new ArrayList<>();
        if (!Files.isDirectory(from)) return result;
        List<Path> aars;
        try (Stream<Path> s = Files.list(from)) { aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = to.resolve(name);
            Path marker = dir.resolve(".exploded");
            Path classesMarker = classesDir.resolve("META-INF/aar/" + name);
            if (!Files.exists(marker)) {
                deleteTree(dir);
                unzip(aar, dir, e -> true);
                Files.createFile(marker);
            }
            if (!Files.exists(classesMarker)) {
                List<Path> jars = new ArrayList<>();
                if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                Path libs = dir.resolve("libs");
                if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) { s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add); }
                Set<String> skip = Set.of(options.getOrDefault("skipClasses", "").split(","));
                for (Path jar : jars) unzip(jar, classesDir, e -> !e.startsWith("META-INF/") && !skip.contains(e));
                Files.createDirectories(classesMarker.getParent());
                Files.createFile(classesMarker);
            }
            result.add(dir);
        }
        return result;
    }

    static void unzip(Path zip, Path dest, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (!keep.test(e.getName())) continue;
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest)) throw new IOException("bad entry " + e.getName());
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // <!-- comment -->  |  <declare-styleable ...>...</declare-styleable>  |  <attr .../> or <attr ...>...</attr>
    static final Pattern TOKENS = Pattern.compile(
            "<!--.*?-->|<declare-styleable\\b[^>]*?(?:/>|>(.*?)</declare-styleable>)|<attr\\b([^>]*?)(?:/>|>(.*?)</attr>)",
            Pattern.DOTALL);
    static final Pattern ATTR = Pattern.compile("<attr\\b([^>]*?)(?:/>|>(.*?)</attr>)", Pattern.DOTALL);
    static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");
    static final Pattern ID = Pattern.compile("<id\\s+name=(\"[^\"]+\")\\s*/>");

    static void collectDefinitions(Path res, Set<String> defined) throws IOException {
        if (!Files.isDirectory(res)) return;
        for (Path f : valuesFiles(res)) rewriteValues(Files.readString(f), defined);
    }

    static List<Path> valuesFiles(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(f -> f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml"))
                    .sorted().collect(Collectors.toList());
        }
    }

    static boolean copyRes(Path res, Path out, Set<String> defined) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
        if (files.isEmpty()) return false;
        for (Path f : files) {
            Path target = out.resolve(res.relativize(f).toString());
            Files.createDirectories(target.getParent());
            if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                Files.writeString(target, rewriteValues(Files.readString(f), defined));
            } else if (f.getParent().getFileName().toString().startsWith("layout") && f.toString().endsWith(".xml")) {
                Files.writeString(target, Files.readString(f).replace("\"@id/", "\"@+id/"));
            } else {
                Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return true;
    }

    static String rewriteValues(String xml, Set<String> defined) {
        xml = ID.matcher(xml).replaceAll("<item type=\"id\" name=$1/>");
        Matcher m = TOKENS.matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String tok = m.group();
            String rep;
            if (tok.startsWith("<!--")) rep = tok;
            else if (tok.startsWith("<declare-styleable")) {
                rep = tok.endsWith("/>") ? tok : rewriteStyleable(tok, defined);
            } else {
                rep = rewriteAttr(tok, m.group(2), m.group(3), defined, false);
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static String rewriteStyleable(String block, Set<String> defined) {
        int open = block.indexOf('>') + 1, close = block.lastIndexOf("</declare-styleable>");
        String body = block.substring(open, close);
        Matcher m = Pattern.compile("<!--.*?-->|" + ATTR.pattern(), Pattern.DOTALL).matcher(body);
        StringBuilder sb = new StringBuilder();
        Set<String> listed = new HashSet<>();
        while (m.find()) {
            String tok = m.group();
            Matcher n = tok.startsWith("<!--") ? null : NAME.matcher(m.group(1));
            String rep = tok.startsWith("<!--") ? tok : n.find() && !listed.add(n.group(1)) ? "" : rewriteAttr(tok, m.group(1), m.group(2), defined, true);
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        return block.substring(0, open) + sb + block.substring(close);
    }

    static String rewriteAttr(String tok, String attrs, String children, Set<String> defined, boolean inStyleable) {
        Matcher n = NAME.matcher(attrs);
        if (!n.find()) return tok;
        String name = n.group(1);
        if (name.startsWith("android:")) {
            String fmt = NEW_FRAMEWORK_ATTRS.get(name.substring(8));
            if (fmt == null) return attrs.contains("format") ? "<attr name=\"" + name + "\"/>" : tok;   // a framework attr is not redefined
            name = "android_" + name.substring(8);
            tok = "<attr name=\"" + name + "\" format=\"" + fmt + "\"/>";
            attrs = " format";
            children = null;
        }
        boolean isDefinition = attrs.contains("format") || (children != null && children.contains("<"));
        if (!isDefinition) return tok;
        if (defined.add(name)) return tok;           // first definition wins
        return inStyleable ? "<attr name=\"" + name + "\"/>" : "";   // later ones: a reference / dropped
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
