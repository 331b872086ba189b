#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): the source tree, the AAR classes and the resources.

1. target/build-src and target/build-test: hard links of src/main/java and src/test/java, less
   the files named in left-out.txt (with the argument "all", every file).
2. Each AAR of target/aars.txt (and target/test-aars.txt): classes.jar and libs/*.jar unpacked into
   target/classes (target/test-classes), its res/ copied into target/aars/<name>/res with the
   spellings that Debian's aapt 1 rejects rewritten.
3. aapt: R.java for the app package and tools/r-packages.txt into target/generated-sources/r,
   target/resources.ap_ and target/R.txt for Robolectric; each AAR's own R class from its R.txt
   with the app's final ids.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def left_out():
    names = set()
    with open(os.path.join(BASE, "left-out.txt"), encoding="utf-8") as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                names.add(line.split()[0])
    return names


def link_sources(mode):
    skip = set() if mode == "all" else left_out()
    for tree, name in (("main", "build-src"), ("test", "build-test")):
        dest = os.path.join(TARGET, name)
        shutil.rmtree(dest, ignore_errors=True)
        os.makedirs(dest)
        root = os.path.join(BASE, "src", tree, "java")
        for d, _, files in os.walk(root):
            for fname in files:
                src = os.path.join(d, fname)
                if os.path.relpath(src, BASE) in skip:
                    continue
                out = os.path.join(dest, os.path.relpath(src, root))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                os.link(src, out)


def aar_paths(name):
    path = os.path.join(TARGET, name)
    if not os.path.exists(path):
        return []
    text = open(path, encoding="utf-8").read().strip()
    return [p for p in text.split(os.pathsep) if p]


def fix_xml(text, macros):
    """aapt 1 spellings with the same compiled result, and no API 31+ framework attributes."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", text)
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    for _ in range(3):
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def api_level(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0


def unpack_aar(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    home = os.path.join(TARGET, "aars", name)
    stamp = os.path.join(home, ".done")
    if not os.path.exists(stamp):
        shutil.rmtree(home, ignore_errors=True)
        os.makedirs(home)
        with zipfile.ZipFile(aar) as z:
            z.extractall(os.path.join(home, "aar"))
        res = os.path.join(home, "aar", "res")
        if os.path.isdir(res):
            folders = [f for f in sorted(os.listdir(res)) if api_level(f) <= 29]
            macros, ids = {}, set()
            for folder in folders:
                for fname in os.listdir(os.path.join(res, folder)):
                    if fname.endswith(".xml"):
                        text = open(os.path.join(res, folder, fname), encoding="utf-8").read()
                        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
                        ids.update(re.findall(r'"@id/([\w.]+)"', text))
            for folder in folders:
                for fname in os.listdir(os.path.join(res, folder)):
                    src = os.path.join(res, folder, fname)
                    out = os.path.join(home, "res", folder, fname)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    if fname.endswith(".xml"):
                        with open(src, encoding="utf-8") as f:
                            text = fix_xml(f.read(), macros)
                        with open(out, "w", encoding="utf-8") as f:
                            f.write(text)
                    else:
                        shutil.copy(src, out)
            if ids:
                os.makedirs(os.path.join(home, "res", "values"), exist_ok=True)
                with open(os.path.join(home, "res", "values", "aapt1-ids.xml"), "w", encoding="utf-8") as f:
                    f.write("<resources>\n%s</resources>\n" % "".join(
                        '  <item type="id" name="%s"/>\n' % i for i in sorted(ids)))
        open(stamp, "w").close()
    jars = [os.path.join(home, "aar", "classes.jar")]
    libs = os.path.join(home, "aar", "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    # Kotlin finds an AAR's top-level functions through its META-INF/*.kotlin_module
                    if (entry.endswith(".class") and not entry.startswith("META-INF/versions/")) \
                            or entry.endswith(".kotlin_module"):
                        z.extract(entry, classes_dir)
    return home


def manifest_package(path):
    m = re.search(r'package="([^"]+)"', open(path, encoding="utf-8").read())
    return m.group(1) if m else None


def read_symbols(path):
    """R.txt: {(type, name): (java type, value)} in file order."""
    symbols = {}
    with open(path, encoding="utf-8") as f:
        for line in f:
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) == 4:
                symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    return symbols


def write_r(package, body, out_root):
    out = os.path.join(out_root, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w", encoding="utf-8") as f:
        f.write("package %s;\n\npublic final class R {\n%s}\n" % (package, body))


# API 31+ framework attributes that fix_xml strips for aapt 1 (Debian's framework-res.apk lacks them);
# the libraries' classes still read their styleable indices, so they go back into the R tables.
NEWER_FRAMEWORK_ATTRS = {"lStar": 0x01010647}


def add_newer_framework_attrs(values):
    """Each styleable that declares one of NEWER_FRAMEWORK_ATTRS: the id in its sorted array, the indices."""
    declared = {name for (rtype, name) in values if rtype == "styleable"}
    for (rtype, name), (jtype, value) in list(values.items()):
        if rtype != "styleable" or jtype != "int[]":
            continue
        for attr, attr_id in NEWER_FRAMEWORK_ATTRS.items():
            if "%s_%s" % (name, attr) not in declared or "%s_android_%s" % (name, attr) in declared:
                continue
            ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", value)]
            index = sum(1 for i in ids if i < attr_id)
            ids.insert(index, attr_id)
            values[(rtype, name)] = (jtype, "{ %s }" % ", ".join("0x%08x" % i for i in ids))
            for (t, n), (jt, v) in list(values.items()):
                if t == "styleable" and jt == "int" and n.startswith(name + "_") and int(v) >= index:
                    values[(t, n)] = (jt, str(int(v) + 1))
            values[(rtype, "%s_android_%s" % (name, attr))] = ("int", str(index))


def app_r_body(values):
    """The app's R: every resource, its nested classes open to the packages' R classes below."""
    by_type = {}
    for (rtype, name), (jtype, value) in values.items():
        by_type.setdefault(rtype, []).append("    public static final %s %s = %s;\n" % (jtype, name, value))
    return "".join("  public static class %s {\n%s  }\n" % (t, "".join(by_type[t])) for t in sorted(by_type))


def package_r_body(app_package, types):
    """Another package's R: each nested class inherits the app's ids, as one merged R table."""
    return "".join("  public static final class %s extends %s.R.%s {\n  }\n" % (t, app_package, t)
                   for t in sorted(types))


def resources(homes):
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols_dir = os.path.join(TARGET, "r-symbols")
    os.makedirs(symbols_dir, exist_ok=True)
    assets = os.path.join(TARGET, "merged-assets")
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    res_dirs = [os.path.join(BASE, "src", "main", "res")]
    for home in homes:
        res = os.path.join(home, "res")
        if os.path.isdir(res):
            res_dirs.append(res)
        aar_assets = os.path.join(home, "aar", "assets")
        if os.path.isdir(aar_assets):
            shutil.copytree(aar_assets, assets, dirs_exist_ok=True)
    main_assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(main_assets):
        shutil.copytree(main_assets, assets, dirs_exist_ok=True)
    with open(os.path.join(BASE, "tools", "r-packages.txt"), encoding="utf-8") as f:
        extra = [l.strip() for l in f if l.strip() and not l.startswith("#")]
    scratch = os.path.join(TARGET, "aapt-r")
    shutil.rmtree(scratch, ignore_errors=True)
    os.makedirs(scratch)
    manifest = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK, "-A", assets, "-J", scratch,
           "--output-text-symbols", symbols_dir, "-F", os.path.join(TARGET, "resources.ap_")]
    for res in res_dirs:
        cmd += ["-S", res]
    subprocess.run(cmd, check=True)
    values = read_symbols(os.path.join(symbols_dir, "R.txt"))
    add_newer_framework_attrs(values)
    types = sorted({t for t, _ in values})
    app_package = manifest_package(manifest)
    write_r(app_package, app_r_body(values), gen)
    packages = set(extra)
    for home in homes:
        aar_manifest = os.path.join(home, "aar", "AndroidManifest.xml")
        if os.path.exists(os.path.join(home, "aar", "R.txt")) and os.path.exists(aar_manifest):
            packages.add(manifest_package(aar_manifest))
    source_root = os.path.join(BASE, "src", "main", "java")
    for package in sorted(packages - {app_package, None}):
        if not os.path.exists(os.path.join(source_root, *package.split("."), "R.java")):
            write_r(package, package_r_body(app_package, types), gen)


def main():
    mode = sys.argv[1] if len(sys.argv) > 1 else "list"
    link_sources(mode)
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    # no classes of an earlier build stand in for a source that is now left out (tools/compile-all
    # keeps the Kotlin classes it copied in for its javac step)
    if not os.environ.get("KEEP_CLASSES"):
        shutil.rmtree(classes, ignore_errors=True)
        shutil.rmtree(test_classes, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    os.makedirs(test_classes, exist_ok=True)
    main_aars = aar_paths("aars.txt")
    homes = [unpack_aar(a, classes) for a in main_aars]
    test_aars = [a for a in aar_paths("test-aars.txt") if a not in main_aars]
    homes += [unpack_aar(a, test_classes) for a in test_aars]
    resources(homes)


if __name__ == "__main__":
    main()
