#!/usr/bin/env bash
# Stages the sources that the build compiles: src/main/java and stubs/, less the files and folders
# that sources-outside-build.txt lists (first word of each line; '#' lines are comments).
# Hard links, so that staging costs nothing. Args: <basedir> <target dir> [true: stage the sources
# listed as not brought in yet too, to see their compile errors].
set -euo pipefail
BASE=$1; OUT=$2/staged
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$BASE"
awk -v all="${3:-false}" '!/^[[:space:]]*(#|$)/ && !(all == "true" && /not brought in yet/) { p = $1; sub(/\/$/, "", p); print p }' sources-outside-build.txt > "$2/outside.lst"
find src/main/java $([ -d stubs ] && echo stubs) -type f \( -name '*.java' -o -name '*.kt' \) | sort |
  awk 'FNR == NR { out[$0] = 1; next }
       { p = $0; keep = 1
         while (p != "") { if (p in out) { keep = 0; break }; if (p !~ /\//) break; sub(/\/[^\/]*$/, "", p) }
         if (keep) print $0 }' "$2/outside.lst" - |
  xargs -r cp --parents -l -t "$OUT"
mkdir -p "$OUT/src/main/java" "$OUT/stubs"
echo "stage-sources: $(find "$OUT" -type f | wc -l) files staged, $(wc -l < "$2/outside.lst") entries outside the build"
