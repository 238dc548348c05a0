#!/usr/bin/env python3
"""Lays out the parts of the tree that the build compiles, as hard links under OUT/main and OUT/test.

LIST has one path a line, relative to the project's root, a folder or a file; '#' starts a comment and a line
'!path' leaves that path out. src/main/java/X and stubs/<library>/X become OUT/main/X, src/test/java/X
becomes OUT/test/X.

usage: parts.py ROOT LIST OUT"""
import os, shutil, sys

root, listing, out = sys.argv[1:4]
shutil.rmtree(out, ignore_errors=True)
included, excluded = [], set()
for line in open(listing):
    line = line.split("#")[0].strip()
    if line.startswith("!"):
        excluded.add(os.path.normpath(line[1:].strip()))
    elif line:
        included.append(os.path.normpath(line))


def place(path):
    parts = path.split(os.sep)
    if parts[:3] == ["src", "main", "java"]:
        return os.path.join(out, "main", *parts[3:])
    if parts[:3] == ["src", "test", "java"]:
        return os.path.join(out, "test", *parts[3:])
    if parts[0] == "stubs":
        return os.path.join(out, "main", *parts[2:])
    sys.exit(f"parts.py: {path} is not under src/main/java, src/test/java or stubs/<library>")


def link(path):
    if path in excluded:
        return
    full = os.path.join(root, path)
    if os.path.isdir(full):
        for name in sorted(os.listdir(full)):
            link(os.path.join(path, name))
    elif path.endswith((".kt", ".java")):
        target = place(path)
        os.makedirs(os.path.dirname(target), exist_ok=True)
        if not os.path.exists(target):
            os.link(full, target)
    elif not os.path.exists(full):
        sys.exit(f"parts.py: {path} does not exist")


for path in included:
    link(path)
os.makedirs(os.path.join(out, "main"), exist_ok=True)
os.makedirs(os.path.join(out, "test"), exist_ok=True)
