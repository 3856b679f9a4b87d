#!/usr/bin/env bash
# Lays out the first-commit sources that the build compiles: every file under src/main/java
# except those named in buildtools/excluded-sources.txt, as links in $OUT (a fresh folder that
# both kotlinc and javac read). With ALL=true the list is ignored (the -Pall-sources switch).
set -euo pipefail
: "${SRC:?}" "${OUT:?}" "${LIST:?}"
rm -rf "$OUT"; mkdir -p "$OUT"
excl=$(mktemp)
if [ "${ALL:-false}" = true ]; then : > "$excl"; else { grep -v '^[[:space:]]*\(#\|$\)' "$LIST" || true; } | sed 's/[[:space:]]*$//' | sort -u > "$excl"; fi
(cd "$SRC" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | LC_ALL=C sort) \
  | LC_ALL=C comm -23 - <(LC_ALL=C sort "$excl") \
  | while IFS= read -r f; do mkdir -p "$OUT/$(dirname "$f")"; ln -s "$SRC/$f" "$OUT/$f"; done
rm -f "$excl"
echo "sources.sh: $(find "$OUT" -type l | wc -l) of $(find "$SRC" -type f \( -name '*.java' -o -name '*.kt' \) | wc -l) first-commit files compiled"
