#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied: their classes.jar and libs/*.jar go into target/classes,
their res/ into target/res/<aar> rewritten so that Debian's aapt (Android 10) accepts it.
Writes target/aar-res.txt (one res folder a line), target/aar-packages.txt (manifest packages) and
target/rtxt/<package>.txt (the symbols each library's R holds).

usage: unpack.py AAR_DIR TARGET_DIR FRAMEWORK_RES_APK"""
import os, re, shutil, subprocess, sys, zipfile

aars, target, framework = sys.argv[1:4]
classes = os.path.join(target, "classes")
res_root = os.path.join(target, "res")
shutil.rmtree(res_root, ignore_errors=True)
shutil.rmtree(os.path.join(target, "rtxt"), ignore_errors=True)
os.makedirs(classes, exist_ok=True)

dump = subprocess.run(["aapt", "dump", "--values", "resources", framework], capture_output=True, text=True).stdout
known_attrs = set(re.findall(r"spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)", dump))


# Libraries built for the old support library (SmartRefreshLayout) name its classes; they are pointed at AndroidX,
# as the jetifier would.
SUPPORT = {"android/support/annotation/": "androidx/annotation/",
           "android/support/design/widget/AppBarLayout": "com/google/android/material/appbar/AppBarLayout",
           "android/support/design/widget/CoordinatorLayout": "androidx/coordinatorlayout/widget/CoordinatorLayout",
           "android/support/v4/app/Fragment": "androidx/fragment/app/Fragment",
           "android/support/v4/content/ContextCompat": "androidx/core/content/ContextCompat",
           "android/support/v4/view/ViewPager": "androidx/viewpager/widget/ViewPager",
           "android/support/v4/view/": "androidx/core/view/",
           "android/support/v4/widget/NestedScrollView": "androidx/core/widget/NestedScrollView",
           "android/support/v7/widget/RecyclerView": "androidx/recyclerview/widget/RecyclerView"}
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool."""
    count, out, i, index = int.from_bytes(data[8:10], "big"), bytearray(data[:10]), 10, 1
    while index < count:
        tag = data[i]
        if tag == 1:
            length = int.from_bytes(data[i + 1:i + 3], "big")
            text = data[i + 3:i + 3 + length]
            for old, new in SUPPORT.items():
                text = text.replace(old.encode(), new.encode())
            out += bytes([1]) + len(text).to_bytes(2, "big") + text
            i += 3 + length
        else:
            out += data[i:i + 1 + SIZES[tag]]
            i += 1 + SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    return bytes(out + data[i:])


def unzip_jar(data):
    with zipfile.ZipFile(data) as jar:
        for name in jar.namelist():
            if name.endswith("/") or name.startswith("META-INF/") and not name.startswith("META-INF/services/") \
                    and not name.endswith(".kotlin_module"):
                continue
            path = os.path.join(classes, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            content = jar.read(name)
            if name.endswith(".class") and not name.startswith("android/support/") and b"android/support/" in content:
                content = jetify(content)
            with open(path, "wb") as f:
                f.write(content)


def too_new(folder):
    m = re.search(r"-v(\d+)$", folder)
    return m and int(m.group(1)) > 29


def drop_unknown_android_attrs(text):
    def attr(m):
        return "" if m.group(1) not in known_attrs else m.group(0)
    return re.sub(r'\s+android:(\w+)="[^"]*"', attr, text)


def fix_styleables(text):
    def styleable(m):
        body, seen, out = m.group(0), set(), []
        for line in body.split("\n"):
            a = re.search(r'<attr\s+[^>]*name="android:(\w+)"', line)
            if a:
                if a.group(1) not in known_attrs:
                    line = line.replace(f'name="android:{a.group(1)}"', f'name="android_{a.group(1)}"')
                    if "format=" not in line:
                        line = line.replace("<attr ", '<attr format="float" ', 1)
                else:
                    line = re.sub(r'\s+format="[^"]*"', "", line)
                    if a.group(1) in seen:
                        continue
                    seen.add(a.group(1))
            out.append(line)
        return "\n".join(out)
    return re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)


def extract_aapt_attrs(path, folder, base):
    """Moves each inline <aapt:attr> child into a file of its own beside it, as aapt2 does, innermost first."""
    text = open(path, encoding="utf-8").read()
    ns = " ".join(re.findall(r'xmlns:\w+="[^"]*"', text))
    inner = re.compile(r'<aapt:attr\s+name="([\w:]+)"\s*>((?:(?!<aapt:attr).)*?)</aapt:attr>', re.S)
    count = 0
    while True:
        m = inner.search(text)
        if not m:
            return text
        name = f"{base}__aapt_{count}"
        count += 1
        child = re.sub(r"^(<[\w.:]+)", lambda t: t.group(1) + " " + ns, m.group(2).strip(), count=1)
        with open(os.path.join(os.path.dirname(path), name + ".xml"), "w", encoding="utf-8") as f:
            f.write(child)
        parent = max(i for i in range(m.start()) if text[i] == "<" and text[i + 1] not in "/!?")
        head_end = text.index(">", parent)
        head_end -= text[head_end - 1] == "/"
        reference = f' {m.group(1)}="@{folder.split("-")[0]}/{name}"'
        text = text[:parent] + text[parent:head_end] + reference + text[head_end:m.start()] + text[m.end():]


def rewrite_res(src, dst):
    macros = {}
    for root, _, files in os.walk(src):
        for name in files:
            if name.endswith(".xml") and os.path.basename(root).startswith("values"):
                for k, v in re.findall(r'<macro name="(\w+)">(.*?)</macro>', open(os.path.join(root, name), encoding="utf-8").read(), re.S):
                    macros[k] = v.strip()
    for folder in sorted(os.listdir(src)):
        if too_new(folder):
            continue
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        for name in sorted(os.listdir(os.path.join(src, folder))):
            s, d = os.path.join(src, folder, name), os.path.join(dst, folder, name)
            if not name.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            text = open(s, encoding="utf-8").read()
            text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
            if folder.startswith("values"):
                text = re.sub(r"\s*<macro name=.*?</macro>", "", text, flags=re.S)
                text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
                text = re.sub(r"<item type=\"id\" (name=\"\w+\")\s*>\s*</id>", r'<item type="id" \1/>', text)
                text = re.sub(r"<dimen(\s[^>]*)>([^<]*%)</dimen>", r'<item type="dimen"\1>\2</item>', text)
                text = fix_styleables(text)
                text = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>',
                              lambda m: m.group(0) if m.group(1) in known_attrs else "", text, flags=re.S)
                text = re.sub(r'<public name="android:\w+"[^>]*/>', "", text)
            else:
                text = text.replace('"@id/', '"@+id/')
                text = drop_unknown_android_attrs(text)
            with open(d, "w", encoding="utf-8") as f:
                f.write(text)
            if not folder.startswith("values"):
                fixed = extract_aapt_attrs(d, folder, name[:-4])
                with open(d, "w", encoding="utf-8") as f:
                    f.write(fixed)


res_dirs, packages = [], []
for aar in sorted(os.listdir(aars)):
    if not aar.endswith(".aar"):
        continue
    with zipfile.ZipFile(os.path.join(aars, aar)) as z:
        names = z.namelist()
        for name in names:
            if name == "classes.jar" or name.startswith("libs/") and name.endswith(".jar"):
                unzip_jar(z.open(name))
        package = re.search(r'package="([\w.]+)"', z.read("AndroidManifest.xml").decode()).group(1)
        packages.append(package)
        if "R.txt" in names:
            os.makedirs(os.path.join(target, "rtxt"), exist_ok=True)
            with open(os.path.join(target, "rtxt", package + ".txt"), "ab") as f:
                f.write(z.read("R.txt"))
        if any(n.startswith("res/") and not n.endswith("/") for n in names):
            raw = os.path.join(target, "raw-res", aar[:-4])
            shutil.rmtree(raw, ignore_errors=True)
            for name in names:
                if name.startswith("res/") and not name.endswith("/"):
                    path = os.path.join(raw, name[4:])
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, "wb") as f:
                        f.write(z.read(name))
            dst = os.path.join(res_root, aar[:-4])
            rewrite_res(raw, dst)
            res_dirs.append(os.path.abspath(dst))

with open(os.path.join(target, "aar-res.txt"), "w") as f:
    f.write("\n".join(res_dirs) + "\n")
with open(os.path.join(target, "aar-packages.txt"), "w") as f:
    f.write("\n".join(sorted(set(packages))) + "\n")
