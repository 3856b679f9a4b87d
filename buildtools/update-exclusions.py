#!/usr/bin/env python3
"""Keeps buildtools/excluded-sources.txt in step with the tree: builds (mvn -o compile) and puts each
first-commit file that fails to compile under the group 'does not compile yet', until the build passes.
  --fresh   first moves every group but the twins and the ones that can't be made to compile into that one and empties it (files that compile now come
            off the list); the twin groups stay.
Extra arguments go to mvn (e.g. -Dbuild.dir=/tmp/b)."""
import re, subprocess, sys, os, shutil

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, "buildtools", "excluded-sources.txt")
GROUP = "# does not compile yet: it needs classes, members or resources that are still missing"
ERR = re.compile(r"^\[ERROR\] (?:file://)?\S*?/src-main/(\S+?\.(?:kt|java))(?::\d+:\d+|:\[\d+,\d+\])")

def read():
    groups, cur = [], None
    for line in open(LIST).read().splitlines() if os.path.exists(LIST) else []:
        if line.startswith("#"):
            cur = [line, []]; groups.append(cur)
        elif line.strip():
            if cur is None:
                cur = ["# (no reason given)", []]; groups.append(cur)
            cur[1].append(line.strip())
    return groups

def write(groups):
    with open(LIST, "w") as f:
        f.write("\n\n".join(g[0] + "\n" + "\n".join(sorted(set(g[1]))) for g in groups if g[1] or g[0] != GROUP) + "\n")

def main():
    args = [a for a in sys.argv[1:] if a != "--fresh"]
    groups = read()
    pending = next((g for g in groups if g[0] == GROUP), None)
    if pending is None:
        pending = [GROUP, []]; groups.append(pending)
    if "--fresh" in sys.argv:
        groups = [g for g in groups if g[0].startswith(("# twin", "# can't be made to compile"))] + [pending]
        pending[1] = []
    build = next((a.split("=", 1)[1] for a in args if a.startswith("-Dbuild.dir=")), os.path.join(ROOT, "target"))
    for n in range(1, 100):
        write(groups)
        # classes of an earlier round would let a file compile against a class that is now left out
        shutil.rmtree(os.path.join(build, "classes"), ignore_errors=True)
        out = subprocess.run(["mvn", "-B", "-o", "-q", "compile"] + args, cwd=ROOT, capture_output=True, text=True).stdout
        bad = sorted({m.group(1) for line in out.splitlines() if (m := ERR.match(line))})
        if not bad:
            if "BUILD FAILURE" in out or "[ERROR]" in out:
                sys.stdout.write(out[-3000:]); sys.exit(1)
            print(f"round {n}: build passes; {sum(len(g[1]) for g in groups)} files on the list"); return
        pending[1] += bad
        print(f"round {n}: {len(bad)} more files fail", flush=True)
        if os.environ.get("EXCLUSIONS_LOG"):
            with open(os.environ["EXCLUSIONS_LOG"], "a") as log:
                log.write(f"round {n}\n" + "".join(f"  {b}\n" for b in bad) + "".join(l + "\n" for l in out.splitlines() if ERR.match(l)))
    sys.exit(1)

main()
