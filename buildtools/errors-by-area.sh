#!/usr/bin/env bash
# Counts the compile errors of a build log per folder (kotlinc and javac), e.g.
#   mvn -B -o compile -Pall-sources > build.log; buildtools/errors-by-area.sh build.log [depth]
log=${1:?build log}; depth=${2:-3}
grep -oE '^\[ERROR\] (file://)?[^ ]*/src-main/[^:]+\.(kt|java)(:[0-9]+:[0-9]+|:\[[0-9]+,[0-9]+\])' "$log" | sort -u \
  | sed -E 's#.*/src-main/##; s#:.*##' | awk -F/ -v d="$depth" '{ k=$1; for (i=2;i<=d && i<NF;i++) k=k"/"$i; e[k]++; if (!((k FS $0) in f)) { f[k FS $0]=1; n[k]++ } }
    END { for (k in e) { t+=e[k]; printf "%7d errors %5d files  %s\n", e[k], n[k], k } printf "%7d errors in all\n", t }' | sort -k1,1nr
