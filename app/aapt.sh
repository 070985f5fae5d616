#!/bin/bash
# Packages the app's res with the AARs' res through Debian's aapt (API 29 framework).
# Usage: aapt.sh <dir of exploded AARs> <src/main> <out dir> <generated R dir>
set -e
AAR=$1; MAIN=$2; OUT=$3; GEN=$4
rm -rf "$OUT" "$GEN" && mkdir -p "$OUT/stage" "$OUT/assets" "$GEN"
S=""; P=""
for d in "$AAR"/*/x; do
  n=$(basename "$(dirname "$d")")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then cp -r "$d/res" "$OUT/stage/$n"; S="$S -S $OUT/stage/$n"; fi
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2); [ -n "$pkg" ] && P="$P:$pkg"
done
# aapt v1 is stricter than aapt2: <id name=.../> tags, re-declared android: attr formats, forward @id refs in library layouts
grep -rl '<id name=' "$OUT/stage" | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
find "$OUT/stage" -path '*/values*/*.xml' | xargs -r sed -i -E 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
find "$OUT/stage" -path '*/layout*/*.xml' | xargs -r sed -i 's#"@id/#"@+id/#g'
aapt package -f -m --auto-add-overlay -M "$MAIN/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  -S "$MAIN/res" $S --extra-packages "$(echo ${P#:} | tr ':' '\n' | sort -u | paste -sd:)" -J "$GEN" -F "$OUT/resources.ap_"
# The R classes that the tree holds stay as they are; aapt's copies of them go.
(cd "$GEN" && find . -name R.java) | while read -r r; do if [ -f "$MAIN/java/$r" ]; then rm "$GEN/$r"; fi; done
