/*
 * Build-time step run by exec-maven-plugin (single-file Java program, JDK only): puts the AARs' classes on the class path,
 * prepares their resources for Debian's aapt (v1, API 29 framework), merges the manifests, runs aapt, writes an R class
 * for the app and one per library package, and the test config Robolectric reads.
 * It first stages the files of src/main/java that are in the build: every file matched by a glob line of tools/staged/*.txt
 * (one pattern a line; a line starting with ! leaves out what that same list's lines take in) is copied to target/staged/java.
 * Usage: java tools/AndroidPrep.java <basedir> <appPackage> <minSdk> <targetSdk>
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Turns AAR dependencies and the app's resources into what a JVM test run needs: staged sources,
 * unpacked library classes, rewritten library resources, a merged manifest, an aapt resource
 * package, compiled R classes and a properties file pointing at them. main calls every step in a
 * fixed order, and after staging it stops early when the input stamp matches the last run and the
 * app's R.class still exists. The static fields base, target, work, appPackage and frameworkAttrs
 * are shared state that main and loadFrameworkAttrs fill before the helpers read them. Library
 * resources are edited in place under work before aapt reads them. aapt's R.txt is then read back
 * to give each library package its own R with the final ids.
 */
public class AndroidPrep {
    /**
     * Serves both as aapt's -I include and as the source of frameworkAttrs, so the attributes kept
     * in library XML are the ones this same apk defines.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /** Module R classes the app's code imports besides the app's own. */
    static final String EXTRA_PACKAGES = "strings:uk.co.ralvavio.nbrownapp.credit.feature:uk.co.ralvavio.nbrownapp.product.feature"
            + ":uk.co.ralvavio.nbrownapp.ui.components:uk.co.ralvavio.nbrownapp.ui.theming";
    /**
     * Set once in main. work is target/android and is deleted at the start of every rebuild, so
     * everything under it is regenerated.
     */
    static Path base, target, work;
    static String appPackage;
    /**
     * Holds the names of android:attr entries found in FRAMEWORK. dropNewFrameworkAttrs keeps only
     * names in this set, so it must be filled before any AAR is unpacked.
     */
    static Set<String> frameworkAttrs = new HashSet<>();

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        appPackage = args[1];
        String minSdk = args[2], targetSdk = args[3];
        target = base.resolve("target");
        work = target.resolve("android");
        // Staging runs before the up-to-date check, so the staged sources are refreshed even on
        // runs that skip the Android steps.
        stage();
        Path appRes = base.resolve("src/main/res"), appManifest = base.resolve("src/main/AndroidManifest.xml");
        List<Path> mainAars = list(target.resolve("aars/main")), testAars = list(target.resolve("aars/test"));
        String stamp = stamp(mainAars, testAars, appRes, appManifest);
        Path stampFile = work.resolve("stamp");
        // Both the stamp and the app's compiled R class must be present. A cleaned classes
        // directory with target/android left behind therefore still triggers a full rebuild.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(target.resolve("classes/" + appPackage.replace('.', '/') + "/R.class"))) {
            System.out.println("[android-prep] up to date");
            return;
        }
        // Clears unpacked AARs, extracted inline drawables and generated R sources left by an
        // earlier run.
        deleteTree(work);
        Files.createDirectories(work);
        // Must precede unpack, because fixRes filters library attributes against frameworkAttrs.
        loadFrameworkAttrs();
        List<Lib> libs = new ArrayList<>();
        // Main AAR classes go to classes and test AAR classes to test-classes. Resources from both
        // kinds still feed the one aapt run.
        for (Path aar : mainAars) libs.add(unpack(aar, target.resolve("classes")));
        for (Path aar : testAars) libs.add(unpack(aar, target.resolve("test-classes")));
        // resources: app first (highest priority), then libraries, then the forward-declared ids
        List<Path> resDirs = new ArrayList<>();
        if (Files.isDirectory(appRes)) resDirs.add(appRes);
        for (Lib l : libs) if (l.res != null) resDirs.add(l.res);
        // Scans resDirs before the ids directory is appended, so the generated ids.xml is never
        // read back into itself.
        writeIds(resDirs);
        resDirs.add(work.resolve("ids"));
        mergeManifest(appManifest, libs, work.resolve("AndroidManifest.xml"));
        Path gen = work.resolve("gen");
        Files.createDirectories(gen);
        // -m and -J write R.java under package directories in gen. --auto-add-overlay lets later
        // -S directories add resources that earlier ones lack. --extra-packages emits the same R
        // into each listed package. --output-text-symbols writes the R.txt that writeLibraryR
        // reads.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "--min-sdk-version", minSdk, "--target-sdk-version", targetSdk, "-M", work.resolve("AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "--extra-packages", EXTRA_PACKAGES, "--output-text-symbols", work.toString(), "-F", work.resolve("resources.ap_").toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // aapt gives earlier -S directories precedence, so the order built above decides which
        // definition wins: app first, then libraries in sorted file order.
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // Failing here leaves the stamp unwritten, so the next run rebuilds.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Library R sources land in gen beside aapt's output, so compile builds them all in one
        // pass.
        writeLibraryR(libs, gen);
        compile(gen, target.resolve("classes"));
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // Uses absolute paths under work, so the properties file is valid only while
        // target/android stays in place.
        Files.writeString(cfg, "android_merged_manifest=" + work.resolve("AndroidManifest.xml") + "\nandroid_resource_apk="
                + work.resolve("resources.ap_") + "\nandroid_custom_package=" + appPackage + "\n");
        // Written last, so a failure at any earlier step leaves the old stamp or none, and the
        // next run does the full work again.
        Files.writeString(stampFile, stamp);
        System.out.println("[android-prep] " + libs.size() + " AARs, resources and R ready");
    }

    static void stage() throws IOException {
        // per list: [includes, excludes]; a list's "!" lines only leave out what that same list takes in
        List<List<List<PathMatcher>>> lists = new ArrayList<>();
        FileSystem fs = FileSystems.getDefault();
        // List files are read in name order. The order does not change the result, since a single
        // list taking a file in is enough.
        try (Stream<Path> files = Files.list(base.resolve("tools/staged"))) {
            for (Path l : files.filter(f -> f.toString().endsWith(".txt")).sorted().collect(Collectors.toList())) {
                List<PathMatcher> in = new ArrayList<>(), out = new ArrayList<>();
                for (String line : Files.readAllLines(l)) {
                    line = line.trim();
                    // Blank lines and lines starting with # are ignored.
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    // The ! is stripped, and the rest is a glob matched against the path relative
                    // to src/main/java.
                    if (line.startsWith("!")) out.add(fs.getPathMatcher("glob:" + line.substring(1)));
                    else in.add(fs.getPathMatcher("glob:" + line));
                }
                lists.add(List.of(in, out));
            }
        }
        Path src = base.resolve("src/main/java"), staged = target.resolve("staged/java");
        // Cleared on every run, so files that are deleted or dropped from the lists do not stay
        // staged.
        deleteTree(staged);
        int n = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = src.relativize(f);
                // Skips the file unless at least one [includes, excludes] pair takes it in and
                // leaves it in.
                if (lists.stream().noneMatch(l -> l.get(0).stream().anyMatch(m -> m.matches(rel)) && l.get(1).stream().noneMatch(m -> m.matches(rel)))) continue;
                Path to = staged.resolve(rel);
                Files.createDirectories(to.getParent());
                Files.copy(f, to);
                n++;
            }
        }
        // Ensures the output directory exists even when no file matched.
        Files.createDirectories(staged);
        System.out.println("[android-prep] staged " + n + " source files");
    }

    /**
     * pkg comes from the library manifest's package attribute and may be null. res and rtxt stay
     * null when the AAR has no res directory or R.txt. manifest is always set, even when the file
     * is absent.
     */
    static class Lib { String name, pkg; Path res, rtxt, manifest; }

    static List<Path> list(Path dir) throws IOException {
        // A missing directory yields no AARs instead of an error.
        if (!Files.isDirectory(dir)) return List.of();
        // Sorting by path keeps library order stable, and that order sets resource precedence and
        // manifest merge order.
        try (Stream<Path> s = Files.list(dir)) { return s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    }

    /**
     * AARs count by file name and size. Files under res, the manifest, assets and this script
     * count by path, size and modification time, so editing this script forces a rebuild.
     */
    static String stamp(List<Path> a, List<Path> b, Path res, Path manifest) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Path p : a) sb.append(p.getFileName()).append(Files.size(p)).append('\n');
        for (Path p : b) sb.append(p.getFileName()).append(Files.size(p)).append('\n');
        for (Path root : List.of(res, manifest, base.resolve("src/main/assets"), base.resolve("tools/AndroidPrep.java"))) {
            if (!Files.exists(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()))
                    sb.append(f).append(Files.size(f)).append(Files.getLastModifiedTime(f).toMillis()).append('\n');
            }
        }
        // Reduces the listing to its string hash in hex plus its length, for example 1a2b3c:5120,
        // so the stamp file stays short.
        return Integer.toHexString(sb.toString().hashCode()) + ":" + sb.length();
    }

    static void loadFrameworkAttrs() throws Exception {
        // stderr is merged into stdout and read fully before waitFor, so the pipe cannot fill and
        // block the child process.
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        // Takes only spec lines naming android:attr/ whose id starts with 0x0101 and keeps the
        // bare attribute name.
        Matcher m = Pattern.compile("spec resource 0x0101[0-9a-f]{4} android:attr/(\\w+)").matcher(new String(p.getInputStream().readAllBytes()));
        while (m.find()) frameworkAttrs.add(m.group(1));
        p.waitFor();
    }

    // ---- AARs -------------------------------------------------------------------------------------------------------
    static Lib unpack(Path aar, Path classesOut) throws Exception {
        Lib lib = new Lib();
        // Strips only a trailing .aar, e.g. core-1.9.0.aar gives core-1.9.0, which names the
        // unpack directory under work/aar.
        lib.name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = work.resolve("aar/" + lib.name);
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (Enumeration<? extends ZipEntry> e = z.entries(); e.hasMoreElements(); ) {
                ZipEntry en = e.nextElement();
                if (en.isDirectory()) continue;
                String n = en.getName();
                // classes.jar and any jar under libs/ are unpacked straight into the class output.
                // A class present in several AARs ends up as the copy from the last one read.
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = z.getInputStream(en)) { unzipJar(in, classesOut); }
                } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                    // A $ in resource file names becomes _, which matches the @drawable/$ to
                    // @drawable/_ reference rewrite in fixRes.
                    Path out = dir.resolve(n.replace('$', '_'));
                    Files.createDirectories(out.getParent());
                    try (InputStream in = z.getInputStream(en)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
        }
        lib.manifest = dir.resolve("AndroidManifest.xml");
        if (Files.exists(lib.manifest)) {
            // Takes the first package="..." in the raw text and leaves pkg null if none is found.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(lib.manifest));
            if (m.find()) lib.pkg = m.group(1);
        }
        if (Files.exists(dir.resolve("R.txt"))) lib.rtxt = dir.resolve("R.txt");
        // Resources are rewritten only for libraries that ship a res directory.
        if (Files.isDirectory(dir.resolve("res"))) { lib.res = dir.resolve("res"); fixRes(lib.res); }
        return lib;
    }

    static void unzipJar(InputStream in, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            // && binds tighter than ||, so this skips directories and META-INF entries, except
            // those under META-INF/services/ and those ending in .kotlin_module.
            if (e.isDirectory() || e.getName().startsWith("META-INF/") && !e.getName().startsWith("META-INF/services/") && !e.getName().endsWith(".kotlin_module")) continue;
            Path f = out.resolve(e.getName());
            Files.createDirectories(f.getParent());
            Files.copy(zin, f, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ---- library resources rewritten for aapt v1 ---------------------------------------------------------------------
    static final Pattern QUALIFIER_V = Pattern.compile("-v(\\d+)(?:-|$)");

    /**
     * Deletes resource directories for API levels above 29, then rewrites every XML file under
     * res. It inlines macros, strips public and overlayable declarations, converts id and percent
     * dimen forms, removes unknown framework attributes and moves inline aapt:attr children into
     * files of their own.
     */
    static void fixRes(Path res) throws Exception {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.collect(Collectors.toList()); }
        for (Path d : dirs) {
            Matcher m = QUALIFIER_V.matcher(d.getFileName().toString());
            // values-v31 is deleted and values-v21 is kept. Only the first -v qualifier in a name
            // is checked.
            if (m.find() && Integer.parseInt(m.group(1)) > 29) deleteTree(d);
        }
        // Macros from every values* file are collected first, so a file can use a macro defined in
        // another file of the same library.
        Map<String, String> macros = new HashMap<>();
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) { xmls = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
        for (Path f : xmls) {
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            Matcher mm = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>").matcher(Files.readString(f));
            while (mm.find()) macros.put(mm.group(1), mm.group(2).trim());
        }
        for (Path f : xmls) {
            String s = Files.readString(f), o = s;
            // Replaces @macro/name only before a closing quote or a '<', that is in attribute
            // values and element text. For example, a macro foo with value 4dp turns @macro/foo"
            // into 4dp".
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
            s = s.replaceAll("(?s)<macro name=\"[^\"]+\">[^<]*</macro>", "");
            // Removes public, public-group and staging-public-group declarations in both block and
            // self-closing form, along with overlayable blocks.
            s = s.replaceAll("(?s)<(public-group|staging-public-group|overlayable)\\b.*?</\\1>", "").replaceAll("<(public|public-group|staging-public-group)\\b[^>]*/>", "");
            // <id name="x"/> becomes <item type="id" name="x"/>.
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            // A percent dimen such as <dimen name="w">50%</dimen> becomes a fraction item with the
            // same name and value.
            s = s.replaceAll("<dimen name=\"([^\"]+)\">([-0-9.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            s = s.replace("@drawable/$", "@drawable/_").replace("@anim/$", "@anim/_").replace("@animator/$", "@animator/_").replace("@interpolator/$", "@interpolator/_");
            s = dropNewFrameworkAttrs(s);
            // Applies only to files with a declare-styleable. Every android: attr entry there,
            // with or without a body or format, becomes a bare <attr name="android:x"/> reference.
            if (s.contains("declare-styleable")) s = s.replaceAll("<attr\\b[^>]*?name=\"(android:\\w+)\"[^>]*?(/>|>(?s:.*?)</attr>)", "<attr name=\"$1\"/>");
            // Unchanged files are not rewritten, so their bytes and timestamps stay as unpacked.
            if (!s.equals(o)) Files.writeString(f, s);
            // extractInline parses the file from disk, so it sees the text rewritten above.
            if (s.contains("aapt:attr")) extractInline(f);
        }
    }

    /**
     * Runs three passes, each keeping a match only if its android attribute name is in
     * frameworkAttrs. Pass one handles android:x="..." attributes together with their leading
     * whitespace. Pass two handles items and bare attr references named android:x. Pass three
     * handles items whose value is ?android:attr/x. For example, android:foo="1" disappears if foo
     * is not in the set.
     */
    static String dropNewFrameworkAttrs(String s) {
        Matcher m = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(sb);
        s = sb.toString();
        m = Pattern.compile("<item name=\"android:(\\w+)\"[^>]*>[^<]*</item>|<attr name=\"android:(\\w+)\"\\s*/>").matcher(s);
        sb = new StringBuilder();
        while (m.find()) {
            // Exactly one group is set, depending on whether the item or the attr alternative
            // matched.
            String n = m.group(1) != null ? m.group(1) : m.group(2);
            m.appendReplacement(sb, frameworkAttrs.contains(n) ? Matcher.quoteReplacement(m.group()) : "");
        }
        m.appendTail(sb);
        s = sb.toString();
        m = Pattern.compile("<item name=\"[^\"]+\"[^>]*>\\?android:attr/(\\w+)</item>").matcher(s);
        sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * Shared across all files and libraries in one run, so extracted names never collide. Example:
     * avd_a.xml yields avd_a_inline_0 and a later file continues at 1.
     */
    static int inlineCount = 0;

    /**
     * Moves the first element child of each aapt:attr into its own file in a sibling animator,
     * interpolator or drawable directory. The parent then gets an attribute, named by the
     * aapt:attr's name, that references the new file. The list is queried again after each
     * removal. Taking the last match in document order means a nested aapt:attr is extracted
     * before the one that encloses it, so the enclosing copy already carries the reference.
     */
    static void extractInline(Path f) throws Exception {
        Document doc = parse(f);
        NodeList list = doc.getElementsByTagNameNS("http://schemas.android.com/aapt", "attr");
        while (list.getLength() > 0) {
            Element a = (Element) list.item(list.getLength() - 1);
            Element parent = (Element) a.getParentNode();
            Element child = null;
            for (Node n = a.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) { child = (Element) n; break; }
            String tag = child.getTagName();
            // objectAnimator, animator, set and propertyValuesHolder go to animator, tags ending
            // in Interpolator go to interpolator, and anything else goes to drawable.
            String type = Set.of("objectAnimator", "animator", "set", "propertyValuesHolder").contains(tag) ? "animator"
                    : tag.endsWith("Interpolator") ? "interpolator" : "drawable";
            String name = f.getFileName().toString().replace(".xml", "") + "_inline_" + (inlineCount++);
            Document nd = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element copy = (Element) nd.importNode(child, true);
            // The new root has no ancestor to inherit the android namespace from, so it is
            // declared on the copy.
            copy.setAttribute("xmlns:android", ANDROID_NS);
            nd.appendChild(copy);
            Path out = f.getParent().getParent().resolve(type).resolve(name + ".xml");
            Files.createDirectories(out.getParent());
            write(nd, out);
            String attr = a.getAttribute("name");
            // With a name of android:drawable, the parent gains
            // android:drawable="@drawable/avd_a_inline_0" in place of the removed element.
            parent.setAttribute(attr, "@" + type + "/" + name);
            parent.removeChild(a);
            list = doc.getElementsByTagNameNS("http://schemas.android.com/aapt", "attr");
        }
        write(doc, f);
    }

    static Document parse(Path f) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Needed for getElementsByTagNameNS and getAttributeNS to match by namespace.
        dbf.setNamespaceAware(true);
        return dbf.newDocumentBuilder().parse(f.toFile());
    }

    static void write(Document d, Path f) throws Exception {
        // The default identity transformer writes the DOM back without added indentation.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.transform(new DOMSource(d), new StreamResult(f.toFile()));
    }

    /**
     * Collects every @+id/name in every XML file of resDirs and declares each once in
     * work/ids/values/ids.xml. The TreeSet merges duplicates across libraries and writes the ids
     * sorted.
     */
    static void writeIds(List<Path> resDirs) throws IOException {
        Set<String> ids = new TreeSet<>();
        Pattern p = Pattern.compile("@\\+id/(\\w+)");
        for (Path r : resDirs) {
            try (Stream<Path> s = Files.walk(r)) {
                for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    Matcher m = p.matcher(Files.readString(f));
                    while (m.find()) ids.add(m.group(1));
                }
            }
        }
        Path out = work.resolve("ids/values/ids.xml");
        Files.createDirectories(out.getParent());
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(out, sb.append("</resources>\n").toString());
    }

    // ---- manifest ---------------------------------------------------------------------------------------------------
    static void mergeManifest(Path appManifest, List<Lib> libs, Path out) throws Exception {
        Document doc = parse(appManifest);
        Element root = doc.getDocumentElement();
        Element app = (Element) root.getElementsByTagName("application").item(0);
        Set<String> seen = new HashSet<>();
        // Existing top-level and application entries are recorded first, so the app's own
        // declarations take priority over any library copy.
        for (Element e : children(root)) seen.add(e.getTagName() + "|" + e.getAttributeNS(ANDROID_NS, "name"));
        for (Element e : children(app)) seen.add(e.getTagName() + "|" + e.getAttributeNS(ANDROID_NS, "name"));
        for (Lib l : libs) {
            if (!Files.exists(l.manifest)) continue;
            Document ld = parse(l.manifest);
            String text = Files.readString(l.manifest);
            // Both placeholders become the app package, and the substituted text is saved to the
            // unpacked manifest before reparsing, so the merged copy carries concrete values.
            if (text.contains("${")) {
                Files.writeString(l.manifest, text.replace("${applicationId}", appPackage).replace("${appAuthRedirectScheme}", appPackage));
                ld = parse(l.manifest);
            }
            for (Element e : children(ld.getDocumentElement())) {
                if (!Set.of("uses-permission", "permission").contains(e.getTagName())) continue;
                // seen.add runs before the tools:node check, so a permission marked remove still
                // claims its key and the same permission from a later library is skipped.
                if (seen.add(e.getTagName() + "|" + e.getAttributeNS(ANDROID_NS, "name")) && !"remove".equals(e.getAttribute("tools:node")))
                    root.insertBefore(doc.importNode(e, true), app);
            }
            NodeList la = ld.getElementsByTagName("application");
            if (la.getLength() == 0) continue;
            for (Element e : children((Element) la.item(0))) {
                String name = e.getAttributeNS(ANDROID_NS, "name");
                // A relative name is made absolute with the library package: .Foo in package a.b
                // becomes a.b.Foo before the duplicate check.
                if (name.startsWith(".")) e.setAttributeNS(ANDROID_NS, "android:name", l.pkg + name);
                // For application children the remove check comes before seen.add, so a removed
                // entry does not claim its key.
                if ("remove".equals(e.getAttribute("tools:node"))) continue;
                if (seen.add(e.getTagName() + "|" + e.getAttributeNS(ANDROID_NS, "name"))) app.appendChild(doc.importNode(e, true));
                else for (Element same : children(app))  // a component several libraries declare (Firebase's discovery service) gets all their meta-data
                    if (same.getTagName().equals(e.getTagName()) && same.getAttributeNS(ANDROID_NS, "name").equals(e.getAttributeNS(ANDROID_NS, "name")))
                        for (Element m : children(e)) if (m.getTagName().equals("meta-data")) same.appendChild(doc.importNode(m, true));
            }
        }
        write(doc, out);
    }

    /**
     * Returns only direct element children in document order, skipping text and comment nodes.
     */
    static List<Element> children(Element e) {
        List<Element> r = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) r.add((Element) n);
        return r;
    }

    // ---- R classes --------------------------------------------------------------------------------------------------
    static void writeLibraryR(List<Lib> libs, Path gen) throws IOException {
        Map<String, String> finalIds = new HashMap<>(); // "type name" -> hex id
        for (String line : Files.readAllLines(work.resolve("R.txt"))) {
            String[] t = line.split(" ", 4);
            // styleable ints are indexes rather than resource ids, so they stay out of the lookup
            // table.
            if (t[0].equals("int") && !t[1].equals("styleable")) finalIds.put(t[1] + " " + t[2], t[3]);
        }
        Map<String, Map<String, StringBuilder>> byPkg = new TreeMap<>();
        Set<String> done = new HashSet<>();
        for (Lib l : libs) {
            if (l.pkg == null || l.rtxt == null || l.pkg.equals(appPackage)) continue;
            Map<String, StringBuilder> types = byPkg.computeIfAbsent(l.pkg, k -> new TreeMap<>());
            List<String> lines = Files.readAllLines(l.rtxt);
            for (int i = 0; i < lines.size(); i++) {
                String[] t = lines.get(i).split(" ", 4);
                // Lines with fewer than four fields are skipped.
                if (t.length < 4) continue;
                if (t[0].equals("int") && !t[1].equals("styleable")) {
                    String v = finalIds.get(t[1] + " " + t[2]);
                    // A symbol is written only if aapt's table has it. done keeps the first
                    // library to declare a package's symbol, so libraries sharing a package
                    // produce no duplicate fields.
                    if (v != null && done.add(l.pkg + " " + t[1] + " " + t[2]))
                        types.computeIfAbsent(t[1], k -> new StringBuilder()).append("    public static final int ").append(t[2]).append(" = ").append(v).append(";\n");
                } else if (t[0].equals("int[]")) {
                    String name = t[2];
                    // An empty brace pair gives an empty array, and the entries otherwise keep
                    // their hex form.
                    String[] local = t[3].replaceAll("[{}\\s]", "").isEmpty() ? new String[0] : t[3].replaceAll("[{}\\s]", "").split(",");
                    List<String[]> kids = new ArrayList<>(); // [attrName, id]
                    int j = i + 1;
                    for (; j < lines.size(); j++) {
                        String[] k = lines.get(j).split(" ", 4);
                        // The int styleable lines right after the array whose names start with the
                        // array name plus _ belong to it. The first line that does not fit ends
                        // the group.
                        if (!(k[0].equals("int") && k[1].equals("styleable") && k[2].startsWith(name + "_"))) break;
                        int idx = Integer.parseInt(k[3].trim());
                        String attr = k[2].substring(name.length() + 1);
                        // Example: local {0x7f010003, 0x01010034}. Foo_android_text at index 1 has
                        // top byte 1 and keeps 0x01010034. Foo_bar at index 0 has top byte 0x7f
                        // and is looked up as attr bar. An attr with no id is dropped.
                        String id = idx < local.length && Long.decode(local[idx]) >>> 24 == 1 ? local[idx] : finalIds.get("attr " + attr);
                        if (id != null) kids.add(new String[]{k[2], id});
                    }
                    // Skips the child lines just consumed, so the outer loop resumes at the first
                    // line after the group.
                    i = j - 1;
                    if (!done.add(l.pkg + " styleable " + name)) continue;
                    // Ids are sorted ascending, and each index constant is its position after
                    // sorting. With ids 0x7f010003 and 0x01010034, the second comes first and gets
                    // index 0.
                    kids.sort(Comparator.comparingLong(a -> Long.decode(a[1])));
                    StringBuilder sb = types.computeIfAbsent("styleable", k -> new StringBuilder());
                    sb.append("    public static final int[] ").append(name).append(" = { ")
                      .append(kids.stream().map(a -> a[1]).collect(Collectors.joining(", "))).append(" };\n");
                    for (int x = 0; x < kids.size(); x++) sb.append("    public static final int ").append(kids.get(x)[0]).append(" = ").append(x).append(";\n");
                }
            }
        }
        // One R per library package, with type classes in name order, written under gen by package
        // path.
        for (Map.Entry<String, Map<String, StringBuilder>> e : byPkg.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : e.getValue().entrySet())
                sb.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            Path f = gen.resolve(e.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.append("}\n").toString());
        }
    }

    static void compile(Path gen, Path out) throws IOException {
        List<File> files;
        try (Stream<Path> s = Files.walk(gen)) { files = s.filter(f -> f.toString().endsWith(".java")).map(Path::toFile).collect(Collectors.toList()); }
        JavaCompiler jc = ToolProvider.getSystemJavaCompiler();
        // Needs a JDK, because the system compiler is null on a bare runtime.
        try (StandardJavaFileManager fm = jc.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            // All R sources are compiled together at release 17 with annotation processing off,
            // straight into the main classes output.
            boolean ok = jc.getTask(null, fm, null, List.of("-nowarn", "-proc:none", "-d", out.toString(), "--release", "17"), null,
                    fm.getJavaFileObjectsFromFiles(files)).call();
            if (!ok) throw new IllegalStateException("R compile failed");
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Paths are sorted in reverse so children are deleted before their parent directories. A
        // missing path returns without doing anything.
        try (Stream<Path> s = Files.walk(p)) { for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f); }
    }
}
