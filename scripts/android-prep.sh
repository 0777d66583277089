#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources):  android-prep.sh <basedir> <build dir>
#  1. installs aapt + android-framework-res (Debian) if missing
#  2. unpacks the AARs that maven-dependency-plugin copied to target/aars/{main,test}-aar:
#     classes.jar (+ libs/*.jar) into target/classes (main) / target/test-classes (test-only AARs)
#  3. aapt2: R.java for the app and every library package, the resource table target/<app>.ap_
#     (if src/main/java/<pkg>/R.java is committed, its ids are pinned with aapt2 --stable-ids
#      and the committed R.java is kept)
#  4. target/generated-test-resources/aapt/com/android/tools/test_config.properties for Robolectric
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$2
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AARS=$OUT/aars

# ---- 1. tools ---------------------------------------------------------------------------------
if ! command -v aapt2 >/dev/null || [ ! -f "$FRAMEWORK" ] || ! command -v unzip >/dev/null; then
  if [ "$(id -u)" = 0 ]; then
    echo "[android-prep] installing aapt android-framework-res unzip (apt-get)"
    export DEBIAN_FRONTEND=noninteractive
    apt-get update -qq >/dev/null
    apt-get install -y -qq aapt android-framework-res unzip >/dev/null
  else
    echo "[android-prep] need: sudo apt-get install -y aapt android-framework-res unzip" >&2; exit 1
  fi
fi

# ---- 2. unpack AARs ---------------------------------------------------------------------------
unpack() { # <aar dir> <unpack dir> <classes dest>
  local src=$1 dst=$2 classes=$3 aar name
  mkdir -p "$dst" "$classes"
  for aar in "$src"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    if [ ! -d "$dst/$name" ] || [ "$aar" -nt "$dst/$name" ]; then
      rm -rf "$dst/$name"; mkdir -p "$dst/$name"
      unzip -q -o "$aar" -d "$dst/$name"
    fi
    for jar in "$dst/$name"/classes.jar "$dst/$name"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
  done
  return 0
}
# start from empty class dirs: kapt sees target/classes (the AAR classes live there), and stale app classes
# from an earlier build (e.g. Hilt's processed-root sentinel) would stop Hilt from generating its component again
rm -rf "$OUT/classes" "$OUT/test-classes" "$OUT/generated-sources/kapt" "$OUT/kaptStubs"
unpack "$AARS/main-aar" "$AARS/main" "$OUT/classes"
unpack "$AARS/test-aar" "$AARS/test" "$OUT/test-classes"

# ---- 3. aapt2 (Debian package "aapt" ships aapt and aapt2) -----------------------------------------
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
GEN=$OUT/generated-sources/r
WORK=$OUT/aapt
rm -rf "$GEN" "$WORK"; mkdir -p "$GEN" "$WORK/lib-res" "$WORK/flat"

# framework-res.apk is Android 10 (API 29): attributes added later are unknown to it. Drop them from copies of
# the library resources and of the manifest (extend the list when aapt2 says "attribute android:X not found").
STRIP_ATTRS='lStar|dataExtractionRules|enableOnBackInvokedCallback|localeConfig|windowSplashScreen[A-Za-z]*|memtagMode|preferMinimalPostProcessing'
strip_attrs() { grep -rlE "android:($STRIP_ATTRS)\b" "$@" | xargs -r sed -i -E "/<item name=\"android:($STRIP_ATTRS)\"/d; /<attr name=\"android:($STRIP_ATTRS)\"/d; s/ android:($STRIP_ATTRS)=\"[^\"]*\"//g" || true; }
cp "$MANIFEST" "$WORK/AndroidManifest.xml"; strip_attrs "$WORK/AndroidManifest.xml"

# library resources: compiled one AAR at a time, linked as overlays (-R) in order, the app's res/ last (it wins)
aapt2 compile --dir "$BASE/src/main/res" -o "$WORK/flat/app.zip"
LIBS=()
PKGS=()
for d in "$AARS"/main/*/; do
  name=$(basename "$d")
  pkg=""
  [ -f "$d/AndroidManifest.xml" ] && pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$WORK/lib-res/$name"
    strip_attrs "$WORK/lib-res/$name"
    aapt2 compile --dir "$WORK/lib-res/$name" -o "$WORK/flat/lib-$name.zip"
    LIBS+=(-R "$WORK/flat/lib-$name.zip")
  fi
  # every library package with resources (or an R.txt) gets its R class, as AGP would generate it
  if [ -n "$pkg" ] && { [ -s "$d/R.txt" ] || [ -d "$d/res" ]; }; then PKGS+=("$pkg"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)

ASSETS=$BASE/src/main/assets; [ -d "$ASSETS" ] || { ASSETS=$WORK/assets; mkdir -p "$ASSETS"; }
link() {
  aapt2 link -I "$FRAMEWORK" --manifest "$WORK/AndroidManifest.xml" -A "$ASSETS" \
    --auto-add-overlay --no-version-vectors --min-sdk-version 24 --target-sdk-version 35 \
    "${LIBS[@]}" -R "$WORK/flat/app.zip" "$@"
}

# committed R.java files (the app's and the bundled SDKs' packages): their ids are pinned. Pass 1 lists every resource
# with its real name (--emit-ids), r2public.py writes --stable-ids for the committed ids, pass 2 links with them and
# writes a fuller R for each of those packages (the committed ones lack names the code uses; they stay out of the build)
STABLE=()
mapfile -t COMMITTED_RS < <(find "$BASE/src/main/java" -name R.java | sort)
for r in "${COMMITTED_RS[@]}"; do
  pkg=$(sed -n 's/^package \([a-zA-Z0-9_.]*\);.*/\1/p' "$r" | head -1)
  [ "$pkg" != "$APP_PKG" ] && EXTRA="${EXTRA:+$EXTRA:}$pkg"
done
if [ ${#COMMITTED_RS[@]} -gt 0 ]; then
  link -o "$WORK/pass1.ap_" --emit-ids "$WORK/pass1-ids.txt"
  : > "$WORK/stable-ids.txt"
  for r in "${COMMITTED_RS[@]}"; do
    python3 "$BASE/scripts/r2public.py" stable-ids "$r" "$WORK/pass1-ids.txt" "$WORK/one-ids.txt"
    cat "$WORK/one-ids.txt" >> "$WORK/stable-ids.txt"
  done
  sort -u -o "$WORK/stable-ids.txt" "$WORK/stable-ids.txt"; sed -i '/^$/d' "$WORK/stable-ids.txt"
  STABLE=(--stable-ids "$WORK/stable-ids.txt")
fi

link "${STABLE[@]}" ${EXTRA:+--extra-packages "$EXTRA"} --java "$GEN" -o "$OUT/$APP_PKG.ap_"

for r in "${COMMITTED_RS[@]}"; do
  python3 "$BASE/scripts/r2public.py" compare "$r" "$GEN/${r#$BASE/src/main/java/}"
done

# ---- 4. Robolectric test config ---------------------------------------------------------------
CFG=$OUT/generated-test-resources/aapt/com/android/tools
mkdir -p "$CFG"
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_assets=$ASSETS
android_resource_apk=$OUT/$APP_PKG.ap_
android_custom_package=$APP_PKG
EOF
echo "[android-prep] $(ls "$AARS"/main | wc -l) main AARs, $(ls "$AARS"/test 2>/dev/null | wc -l) test AARs, R for $APP_PKG + ${#PKGS[@]} library packages"
