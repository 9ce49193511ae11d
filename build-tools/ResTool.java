/*
 * Copies, stages and compiles Android build inputs with aapt2, in the mode named by the first
 * argument. The libs mode reads a dependency listing and merges every aar's jars into one classes
 * folder. It then compiles each aar's staged resources in parallel and records the results in
 * flats.txt and packages.txt, beside a stamp that lets an unchanged run stop early. The app mode
 * reads those two files, so it runs after libs: it mirrors the sources, links the app's resources
 * over the library flats and rewrites the generated R classes. All settings come from key=value
 * arguments held in the shared opts map.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by the JDK source launcher (java ResTool.java MODE key=value...).
 *
 * libs: unpacks the classes of every aar (classes.jar and libs/*.jar) into the android-libs classes folder,
 *       prepares each aar's res/ for Debian's aapt2 (drops -vNN folders above maxApi, expands material's
 *       macros), compiles them, and builds the tiny "android" package that declares android:attr/lStar.
 * app:  compiles the app's res/, links everything (libraries as overlays in declaration order, the app
 *       last), writes R for the app and for every library package, and Robolectric's test_config.properties.
 */
public class ResTool {
    /**
     * Filled once by main before either mode runs; opt reads it and throws for any key that was
     * not given.
     */
    static Map<String, String> opts = new HashMap<>();

    public static void main(String[] args) throws Exception {
        // Every argument after the first must contain '='; one without makes indexOf return -1 and
        // substring throw. A repeated key keeps its last value.
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            opts.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        // Any first argument other than "libs" runs app mode.
        if (args[0].equals("libs")) libs(); else app();
    }

    static String opt(String key) {
        String value = opts.get(key);
        if (value == null) throw new IllegalArgumentException("missing " + key + "=");
        return value;
    }

    /**
     * Merges stderr into stdout and reads the whole output before waitFor, so a full pipe cannot
     * stall the child. A nonzero exit throws with the command line and its output; otherwise any
     * non-blank output is echoed.
     */
    static void run(List<String> cmd) throws Exception {
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IllegalStateException(String.join(" ", cmd) + "\n" + out);
        }
        if (!out.isBlank()) System.out.print(out);
    }

    // ---------------------------------------------------------------- libs

    static void libs() throws Exception {
        Path work = Paths.get(opt("work"));
        Path classes = Paths.get(opt("classes"));
        int maxApi = Integer.parseInt(opt("maxApi"));
        String aapt2 = opt("aapt2");
        List<String> aars = new ArrayList<>();
        // Each line is cut at " -- " and must end in .aar. It is then split on ':' into at most
        // six fields, so the path in the last field may itself hold colons; for example
        // "g:core:aar:1.9.0:compile:/m/core.aar" becomes "core-1.9.0", a tab and "/m/core.aar".
        for (String line : Files.readAllLines(Paths.get(opt("aarList")))) {
            line = line.trim();
            int module = line.indexOf(" -- ");
            if (module >= 0) line = line.substring(0, module).trim();
            if (!line.endsWith(".aar")) continue;
            String[] parts = line.split(":", 6);
            aars.add(parts[1] + "-" + parts[3] + "\t" + parts[5]);
        }
        // The stamp holds the aar list and maxApi, so a changed dependency or API level reruns
        // everything; the androidx check also reruns when the classes folder has been emptied.
        String signature = String.join("\n", aars) + "\nmaxApi=" + maxApi;
        Path stamp = work.resolve("libs.stamp");
        if (Files.exists(stamp) && Files.readString(stamp).equals(signature) && Files.isDirectory(classes.resolve("androidx"))) {
            System.out.println("ResTool libs: up to date");
            return;
        }
        // Staged res folders and flat archives are cleared so resources of aars no longer listed
        // do not survive into the link.
        deleteTree(work.resolve("res"));
        deleteTree(work.resolve("flat"));
        Files.createDirectories(work.resolve("flat"));
        Files.createDirectories(classes);
        // META-INF/services files are merged across all jars here, keyed by path in sorted order,
        // and written once after every aar has been read.
        Map<String, ByteArrayOutputStream> services = new TreeMap<>();
        List<String> packages = new ArrayList<>();
        List<String> flats = new ArrayList<>();
        List<Callable<Void>> compiles = new ArrayList<>();
        int index = 0;
        for (String entry : aars) {
            // The zero-padded index, as in "003-core-1.9.0", keeps each aar's staging folder and
            // archive unique and in list order even when two aars share a name.
            String name = String.format("%03d-%s", index++, entry.split("\t")[0]);
            Path aar = Paths.get(entry.split("\t")[1]);
            Path resDir = work.resolve("res").resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String path = e.getName();
                    if (e.isDirectory()) continue;
                    // Classes from all jars land in one shared folder with REPLACE_EXISTING, so a
                    // class present in several jars keeps the copy from the last aar in list
                    // order.
                    if (path.equals("classes.jar") || (path.startsWith("libs/") && path.endsWith(".jar"))) {
                        unpackJar(zip.getInputStream(e), classes, services);
                    } else if (path.equals("AndroidManifest.xml")) {
                        String manifest = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        // The first package attribute in the manifest is taken; duplicates across
                        // aars are removed only when packages.txt is written.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                        if (m.find()) packages.add(m.group(1));
                    } else if (path.startsWith("res/")) {
                        String folder = path.split("/")[1];
                        // A folder such as values-v31 with maxApi 30 matches with 31 and is
                        // skipped. The version must end the folder name or be followed by another
                        // qualifier.
                        Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(folder);
                        if (v.find() && Integer.parseInt(v.group(1)) > maxApi) continue;
                        // substring(4) drops the leading "res/", so the aar's res tree is rebuilt
                        // under its own staging folder.
                        Path target = resDir.resolve(path.substring(4));
                        Files.createDirectories(target.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
            }
            // Only an aar that yielded at least one resource file gets a flat archive and a
            // compile job. The job is queued rather than run, so all compiles share the pool
            // below.
            if (Files.isDirectory(resDir)) {
                expandMacros(resDir);
                Path flat = work.resolve("flat").resolve(name + ".zip");
                flats.add(flat.toString());
                compiles.add(() -> {
                    run(List.of(aapt2, "compile", "--dir", resDir.toString(), "-o", flat.toString()));
                    return null;
                });
            }
        }
        for (Map.Entry<String, ByteArrayOutputStream> service : services.entrySet()) {
            Path target = classes.resolve(service.getKey());
            Files.createDirectories(target.getParent());
            Files.write(target, service.getValue().toByteArray());
        }
        ExecutorService pool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
        // invokeAll waits for every compile; get then rethrows the first failure in list order as
        // an ExecutionException, which ends the run before the stamp is written.
        for (Future<Void> f : pool.invokeAll(compiles)) f.get();
        pool.shutdown();

        // The "android" package with android:attr/lStar, which core's ColorStateListItem declares.
        Path stub = work.resolve("stub");
        Files.createDirectories(stub.resolve("res/values"));
        Files.writeString(stub.resolve("res/values/values.xml"), "<resources>\n"
                + "  <attr name=\"lStar\" format=\"float\"/>\n"
                + "  <public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/>\n</resources>\n");
        Files.writeString(stub.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // The -x flag makes aapt2 give the stub the package id 0x01, the package part of the
        // public id declared above. Libraries that reference android:attr/lStar then resolve
        // against it when app mode includes the stub with -I.
        run(List.of(aapt2, "compile", "--dir", stub.resolve("res").toString(), "-o", stub.resolve("res.zip").toString()));
        run(List.of(aapt2, "link", "-x", "--manifest", stub.resolve("AndroidManifest.xml").toString(),
                "-o", work.resolve("android-stub.apk").toString(), stub.resolve("res.zip").toString()));

        // flats.txt keeps aar order, which app mode uses as overlay order; packages.txt keeps the
        // first occurrence of each package.
        Files.write(work.resolve("flats.txt"), flats);
        Files.write(work.resolve("packages.txt"), packages.stream().distinct().collect(Collectors.toList()));
        // The stamp is written last, so a run that fails anywhere above does not record its
        // signature.
        Files.writeString(stamp, signature);
        System.out.println("ResTool libs: " + aars.size() + " aars, " + flats.size() + " with resources");
    }

    /**
     * Copies one jar's entries into the classes folder, skipping the manifest and signature files.
     * Each service file is appended to the shared buffer with a trailing newline, so entries from
     * two jars never join on one line.
     */
    static void unpackJar(InputStream raw, Path classes, Map<String, ByteArrayOutputStream> services) throws IOException {
        ZipInputStream jar = new ZipInputStream(raw);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String path = e.getName();
            if (e.isDirectory()) continue;
            String upper = path.toUpperCase(Locale.ROOT);
            if (upper.equals("META-INF/MANIFEST.MF") || upper.endsWith(".SF") || upper.endsWith(".RSA") || upper.endsWith(".DSA")) continue;
            if (path.startsWith("META-INF/services/")) {
                ByteArrayOutputStream buffer = services.computeIfAbsent(path, k -> new ByteArrayOutputStream());
                buffer.write(jar.readAllBytes());
                buffer.write('\n');
                continue;
            }
            Path target = classes.resolve(path);
            Files.createDirectories(target.getParent());
            // Files.copy reads the stream only to the end of the current entry, so the loop can go
            // on to the next one.
            Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Material ships {@code <macro>} elements that Debian's aapt2 does not know: inline their values. */
    static void expandMacros(Path resDir) throws IOException {
        // Makes two passes over the aar's XML files so that a macro used in one file can be
        // defined in another. The first pass collects every definition and deletes it; the second
        // substitutes the uses.
        List<Path> xmls;
        try (Stream<Path> walk = Files.walk(resDir)) {
            xmls = walk.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        // The leading \s* removes the definition's indentation and line break along with it. Only
        // values without '<' match, and a later definition of the same name replaces an earlier
        // one.
        Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path xml : xmls) {
            String text = Files.readString(xml);
            if (!text.contains("<macro ")) continue;
            Matcher m = macro.matcher(text);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            Files.writeString(xml, m.replaceAll(""));
        }
        // Without definitions there is nothing to substitute, so the second pass is skipped.
        if (macros.isEmpty()) return;
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path xml : xmls) {
            String text = Files.readString(xml);
            if (!text.contains("@macro/")) continue;
            // quoteReplacement keeps '$' and '\' in a value literal; for example, a macro m
            // defined as @color/red turns "@macro/m" into "@color/red".
            Files.writeString(xml, use.matcher(text).replaceAll(r -> Matcher.quoteReplacement(macros.get(r.group(1)))));
        }
    }

    // ---------------------------------------------------------------- app

    static void app() throws Exception {
        // The sources are mirrored first; the resource steps below do not depend on it.
        mirrorSources();
        String aapt2 = opt("aapt2");
        Path libsWork = Paths.get(opt("libsWork"));
        Path out = Paths.get(opt("out"));
        Path gen = Paths.get(opt("gen"));
        Path manifest = Paths.get(opt("manifest"));
        Path res = Paths.get(opt("res"));
        Path assets = Paths.get(opt("assets"));
        Files.createDirectories(out);
        // gen is emptied so that R files of packages no longer listed do not survive, and the old
        // app archive is deleted before compiling.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path appRes = out.resolve("app-res.zip");
        Files.deleteIfExists(appRes);
        run(List.of(aapt2, "compile", "--dir", res.toString(), "-o", appRes.toString()));

        // The framework and the libs stub are both -I includes, so their resources can be
        // referenced but are not packaged. --stable-ids keeps the ids listed in that file
        // unchanged across builds, and --emit-ids writes the ids this link assigned.
        List<String> link = new ArrayList<>(List.of(aapt2, "link",
                "-I", opt("framework"), "-I", libsWork.resolve("android-stub.apk").toString(),
                "--manifest", manifest.toString(), "-o", out.resolve("resources.ap_").toString(),
                "--java", gen.toString(), "--auto-add-overlay",
                "--output-text-symbols", out.resolve("R.txt").toString(),
                "--emit-ids", out.resolve("emitted-ids.txt").toString(),
                "--stable-ids", opt("stableIds")));
        if (Files.isDirectory(assets)) link.addAll(List.of("-A", assets.toString()));
        // Library flats are added in flats.txt order and the app's archive last. For a resource
        // defined in several places the later overlay wins, so the app overrides every library;
        // --auto-add-overlay lets overlays add resources not defined before.
        for (String flat : Files.readAllLines(libsWork.resolve("flats.txt"))) link.addAll(List.of("-R", flat));
        link.addAll(List.of("-R", appRes.toString()));
        // The full command is saved beside the outputs so the link can be rerun by hand.
        Files.writeString(out.resolve("aapt2-link.cmd"), String.join(" ", link) + "\n");
        run(link);

        String manifestText = Files.readString(manifest);
        Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(manifestText);
        if (!pm.find()) throw new IllegalStateException("no package in " + manifest);
        String appPackage = pm.group(1);
        // aapt2 writes R under the manifest package's folder, so that package is read back from
        // the manifest to find the file.
        Path rJava = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        // Dropping final from the nested classes lets the library R classes below extend them. The
        // next regex relies on this exact replaced text to list the types.
        String r = Files.readString(rJava).replace("public static final class ", "public static class ");
        Files.writeString(rJava, r);
        List<String> types = new ArrayList<>();
        Matcher tm = Pattern.compile("public static class (\\w+)").matcher(r);
        while (tm.find()) types.add(tm.group(1));

        // Each library package gets an R whose nested classes extend the app's, so
        // pkg.R.string.name resolves to the inherited field of the app's R.string. The app's own
        // package is skipped because aapt2 already wrote its R.
        for (String pkg : Files.readAllLines(libsWork.resolve("packages.txt"))) {
            if (pkg.isBlank() || pkg.equals(appPackage)) continue;
            StringBuilder sb = new StringBuilder("package " + pkg + ";\npublic final class R { private R() {}\n");
            for (String type : types) {
                sb.append("  public static final class ").append(type).append(" extends ").append(appPackage)
                        .append(".R.").append(type).append(" { private ").append(type).append("() {} }\n");
            }
            sb.append("}\n");
            Path target = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(target.getParent());
            Files.writeString(target, sb.toString());
        }

        Path config = Paths.get(opt("testConfigDir")).resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Absolute paths make the manifest and resource archive findable whatever the working
        // folder of the test run.
        Files.writeString(config, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
                + "android_resource_apk=" + out.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=" + appPackage + "\n");
    }

    /** Copies the app's sources into the folder that both compilers read, less those kept out of the build. */
    static void mirrorSources() throws IOException {
        Path sources = Paths.get(opt("sources"));
        Path target = Paths.get(opt("sourcesOut"));
        // exclude is a comma list of paths relative to the sources root; blanks left by stray
        // commas are dropped.
        List<String> excluded = Arrays.stream(opt("exclude").split(","))
                .map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toList());
        // The target is emptied first, so files deleted or newly excluded at the source leave the
        // mirror too, and the plain Files.copy below never meets an existing file.
        deleteTree(target);
        List<Path> files;
        try (Stream<Path> walk = Files.walk(sources)) {
            files = walk.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path file : files) {
            // Separators are normalised to '/' so exclude entries match the same way on every
            // platform.
            String relative = sources.relativize(file).toString().replace(File.separatorChar, '/');
            // An entry ending in '/' excludes a whole folder by prefix, as "debug/" excludes
            // "debug/A.java"; any other entry excludes only that exact file.
            if (excluded.stream().anyMatch(e -> e.endsWith("/") ? relative.startsWith(e) : relative.equals(e))) continue;
            Path copy = target.resolve(relative);
            Files.createDirectories(copy.getParent());
            Files.copy(file, copy);
        }
    }

    /**
     * Deletes a tree bottom-up: reverse path order puts every child before its parent, so each
     * folder is empty when it is deleted. A missing folder is a no-op.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> walk = Files.walk(dir)) {
            for (Path p : walk.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
