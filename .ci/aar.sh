#!/usr/bin/env bash
# Puts the AARs that Maven copied on the build: their classes on the class paths (main AARs into classes/,
# test-only ones into test-classes/), and their res/ to Debian's aapt, which writes R.java for the app and,
# with the same ids, for every library package, plus the resource APK that Robolectric loads.
set -euo pipefail
T=$1
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/generated-test-resources/com/android/tools"
res_args=()
pkgs=com.example.baseutils:com.brace.bracelistview
for a in "$T"/all-aars/*.aar; do
    name=$(basename "$a" .aar)
    d=$T/aar/$name
    out=$T/classes
    [ -f "$T/aars/$name.aar" ] || out=$T/test-classes
    if [ ! -d "$d" ]; then
        unzip -qo "$a" -d "$d"
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && unzip -qo "$j" -d "$out"
        done
        # What this aapt (framework API 29) can't read: android:lStar, and <id> written as its own tag.
        [ ! -d "$d/res/values" ] || sed -i -e '/android:lStar/d' \
            -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#' "$d"/res/values*/*.xml
    fi
    [ "$out" = "$T/classes" ] || continue
    [ -d "$d/res" ] && res_args+=(-S "$d/res")
    pkgs=$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
done
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$pkgs" -F "$T/resources.ap_"
cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.telrotro.smartheatinguser
PROPS
