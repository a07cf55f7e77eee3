#!/usr/bin/env bash
# Called by Maven (generate-sources): unpacks the AARs onto the class paths and compiles the app's
# resources with every library's into target/resources.ap_ with one aapt call, writing R.java for the
# app and for each library package (final ids).
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aar $T/res $T/generated-sources/r
mkdir -p $T/aar $T/res $T/classes $T/test-classes $T/generated-sources/r $T/merged-assets

# Patches what aapt 1:10 cannot read: navigation graphs (moved to xml), <id/> shorthand, format= on
# re-declared android: attrs, and forward @id references.
patch_res() {
  local res=$1
  if [ -d "$res/navigation" ]; then mkdir -p "$res/xml"; mv "$res"/navigation/* "$res/xml/"; rmdir "$res/navigation"; fi
  { grep -rlZ '@navigation/' "$res" || true; } | xargs -0r sed -i 's|@navigation/|@xml/|g'
  find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0r sed -i -E \
    -e 's|<id name="([^"]*)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
    -e 's|(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"|\1|g' \
    -e 's|<attr format="[^"]*"[[:space:]]+(name="android:)|<attr \1|g'
  find "$res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0r sed -i 's|"@id/|"@+id/|g'
}

ARGS=() PKGS=()
n=0
for dir in aar-files:classes aar-files-test:test-classes; do
  for aar in $T/${dir%%:*}/*.aar; do
    [ -e "$aar" ] || continue
    n=$((n + 1)); out=$T/aar/$n
    unzip -qo "$aar" -d "$out"
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d $T/${dir##*:}
    done
    if [ -d "$out/res" ] && [ "${dir##*:}" = classes ]; then
      patch_res "$out/res"
      ARGS+=(-S "$out/res")
      if [ -s "$out/R.txt" ]; then
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
      fi
    fi
  done
done

cp -r src/main/res $T/res/app
patch_res $T/res/app
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S $T/res/app "${ARGS[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$EXTRA"
