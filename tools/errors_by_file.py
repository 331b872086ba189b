#!/usr/bin/env python3
"""Groups the compiler errors of a Maven log by source file: a summary line per file, then its errors."""
import collections, os, re, sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
KOTLIN = re.compile(r'^\[ERROR\] (?:e: )?(?:file://)?(/\S+\.kt):(\d+):(\d+) (.*)$')
JAVA = re.compile(r'^\[ERROR\] (/\S+\.java):\[(\d+),(\d+)\] (.*)$')


def source_path(path):
    rel = os.path.relpath(path, BASE)
    for tree, name in (("main", "build-src"), ("test", "build-test")):
        prefix = os.path.join(os.environ.get("BUILD_DIR", "target"), name) + os.sep
        if rel.startswith(prefix):
            return os.path.join("src", tree, "java", rel[len(prefix):])
    return rel


def main():
    errors = collections.OrderedDict()
    last = None
    for line in open(sys.argv[1], encoding="utf-8", errors="replace"):
        line = line.rstrip("\n")
        m = KOTLIN.match(line) or JAVA.match(line)
        if m:
            last = errors.setdefault(source_path(m.group(1)), [])
            error = "%s:%s %s" % (m.group(2), m.group(3), m.group(4))
            # Maven prints each error twice: as it comes and in the failure summary
            if error in last:
                last = None
                continue
            last.append(error)
        elif last is not None and line.startswith("  ") and ("symbol" in line or "location" in line):
            last[-1] += " |" + line.strip()
        else:
            last = None
    print("%d files with errors, %d errors" % (len(errors), sum(len(v) for v in errors.values())))
    for path, errs in errors.items():
        print("%s: %d errors" % (path, len(errs)))
    for path, errs in errors.items():
        print("\n== %s" % path)
        for e in errs:
            print("  " + e)


if __name__ == "__main__":
    main()
