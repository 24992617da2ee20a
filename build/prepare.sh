#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin): copies the compiled part of src/main/java (less the pom's
# left-out list), unpacks the AARs' classes onto the class paths, and links the resources with Debian's aapt
# into R.java files and the resources apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
LEFT_OUT="${1:-}"

# 1. sources: src/main/java less the left-out files
rm -rf "$T/main-src"; mkdir -p "$T/main-src"
printf '%s\n' $LEFT_OUT | sed '/^$/d' > "$T/left-out.txt"
cp -a src/main/java/. "$T/main-src/"
(cd "$T/main-src" && xargs -r -d '\n' rm -f < ../left-out.txt)

# 2. AARs: classes.jar (+ libs/*.jar) into target/classes (test AARs into target/test-classes), res into target/aar-res
mkdir -p "$T/classes" "$T/test-classes" "$T/aar-res" "$T/aar-stamps"
PKGS=""
RES_ARGS=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dest="$T/classes"
  case "$name" in monitor-*|espresso-idling-resource-*) dest="$T/test-classes";; esac
  work="$T/aar-res/$name"
  if [ ! -f "$T/aar-stamps/$name" ]; then
    rm -rf "$work"; mkdir -p "$work"
    unzip -q -o "$aar" -d "$work"
    for jar in "$work/classes.jar" "$work"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/*'
      # Kotlin finds top-level functions (core-ktx's View.isVisible ...) through META-INF/*.kotlin_module
      [ -f "$jar" ] && unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$dest" 2>/dev/null || true
    done
    if [ -d "$work/res" ]; then
      # aapt v1 edits: <id name=".."/> items, no format on android: attrs, forward @id references
      find "$work/res" -name '*.xml' -path '*values*' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
      find "$work/res" -name '*.xml' -path '*layout*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$T/aar-stamps/$name"
  fi
  if [ -d "$work/res" ] && [ "$dest" = "$T/classes" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
    RES_ARGS+=(-S "$work/res")
  fi
done

# 3. resources: R for the app package and for the other R packages the code imports.
# aapt v1 has no navigation type: graphs are linked as xml and R.navigation points at them (NavInflater reads any xml).
rm -rf "$T/generated-sources/r" "$T/res"; mkdir -p "$T/generated-sources/r" "$T/android"
cp -a src/main/res "$T/res"
NAVS=""
if [ -d "$T/res/navigation" ]; then
  mkdir -p "$T/res/xml"
  for f in "$T"/res/navigation/*.xml; do NAVS="$NAVS $(basename "$f" .xml)"; mv "$f" "$T/res/xml/"; done
  rmdir "$T/res/navigation"
fi
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" \
  -S "$T/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "com.simplemobiletools.commons:com.google.android.adslib:com.calldorado.android$PKGS" \
  -J "$T/generated-sources/r" -F "$T/android/resources.apk"

if [ -n "$NAVS" ]; then
  for r in $(find "$T/generated-sources/r" -name R.java); do
    fields=""
    for n in $NAVS; do
      v=$(sed -n "/class xml {/,/}/s/.*int $n=\(0x[0-9a-f]*\);/\1/p" "$r")
      fields="$fields public static final int $n=$v;"
    done
    sed -i "0,/^public final class R {/s//public final class R {\n    public static final class navigation {$fields }/" "$r"
  done
fi
