#!/usr/bin/env python3
"""Compiles the app's manifest and res/ with the rewritten library res into one resources apk, makes R for every
package under which the sources import R and for every library package (not for packages that hold an R.java in
the tree; a library's R keeps only the symbols of its R.txt, and aapt's comments are dropped, to keep javac's
input small), and tells Robolectric where the apk and manifest are (com/android/tools/test_config.properties).

usage: aapt.py SRC_MAIN LIBS_TARGET TARGET FRAMEWORK_RES_APK"""
import os, re, subprocess, sys

src_main, libs, target, framework = sys.argv[1:5]
java = os.path.join(src_main, "java")
manifest = os.path.join(src_main, "AndroidManifest.xml")
app_package = re.search(r'package="([\w.]+)"', open(manifest).read()).group(1)

imported, own_r = set(), set()
for root, _, files in [w for top in (java, os.path.join(src_main, "..", "..", "stubs")) for w in os.walk(top)]:
    for name in files:
        path = os.path.join(root, name)
        if name in ("R.java", "R.kt"):
            own_r.add(re.search(r"^package\s+([\w.]+)", open(path, encoding="utf-8").read(), re.M).group(1))
        elif name.endswith((".java", ".kt")):
            imported.update(re.findall(r"^import\s+([a-z][\w.]*)\.R\b", open(path, encoding="utf-8").read(), re.M))
packages = (imported | set(open(os.path.join(libs, "aar-packages.txt")).read().split())) - own_r - {app_package}

gen = os.path.join(target, "generated-sources", "r")
os.makedirs(gen, exist_ok=True)
apk = os.path.join(target, "resources.apk")
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
           "-I", framework, "-J", gen, "-F", apk, "--extra-packages", ":".join(sorted(packages))]
for res in [os.path.join(src_main, "res")] + open(os.path.join(libs, "aar-res.txt")).read().split():
    if os.path.isdir(res):
        command += ["-S", res]
assets = os.path.join(src_main, "assets")
if os.path.isdir(assets):
    command += ["-A", assets]
subprocess.run(command, check=True)



def trim(path, symbols):
    """Drops aapt's comments and, where symbols is given, every field that the library's R.txt lacks."""
    text = re.sub(r"/\*.*?\*/", "", open(path, encoding="utf-8").read(), flags=re.S)
    text = re.sub(r"\n\s*\n", "\n", text)
    if symbols is not None:
        def nested(m):
            kind = m.group(1)
            fields = re.findall(r"\s*public static final int(?:\[\])? (\w+)\s*=.*?;", m.group(2), re.S)
            kept = re.findall(r"\s*public static final int(?:\[\])? \w+\s*=.*?;", m.group(2), re.S)
            body = "".join(f for n, f in zip(fields, kept) if (kind, n) in symbols)
            return f"public static final class {kind} {{{body}\n    }}"
        text = re.sub(r"public static final class (\w+) \{(.*?)\n    \}", nested, text, flags=re.S)
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


rtxt = os.path.join(libs, "rtxt")
for root, _, files in os.walk(gen):
    if "R.java" in files:
        package = os.path.relpath(root, gen).replace(os.sep, ".")
        symbols = None
        if package in packages and os.path.isfile(os.path.join(rtxt, package + ".txt")):
            symbols = {tuple(line.split()[1:3]) for line in open(os.path.join(rtxt, package + ".txt")) if line.strip()}
        trim(os.path.join(root, "R.java"), symbols)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write(f"android_merged_manifest={os.path.abspath(manifest)}\n"
            f"android_resource_apk={os.path.abspath(apk)}\n"
            f"android_custom_package={app_package}\n")
