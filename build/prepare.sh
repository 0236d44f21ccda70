#!/bin/sh
# Puts the support-library AARs' classes on the class path and makes R with Debian's aapt.
# Run by Maven (antrun, generate-sources) from the project root; $1 is framework-res.apk.
set -e
T=$PWD/target
mkdir -p "$T/classes" "$T/test-classes" "$T/aar-x" "$T/generated-sources/r"
RES="" PKGS=""
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  x="$T/aar-x/$name"
  case "$name" in androidx.test*) dest="$T/test-classes" ;; *) dest="$T/classes" ;; esac
  if [ ! -d "$x" ]; then
    mkdir -p "$x" && (cd "$x" && jar xf "$aar")
    [ -f "$x/classes.jar" ] && (cd "$dest" && jar xf "$x/classes.jar" && rm -rf META-INF)
  fi
  case "$name" in androidx.test*) continue ;; esac
  if [ -d "$x/res" ] && [ -n "$(ls "$x/res")" ]; then
    RES="$RES -S $x/res"
    PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res $RES \
  --auto-add-overlay --extra-packages "${PKGS#:}" -I "$1" -F "$T/resources.ap_"
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
  > "$T/test-classes/com/android/tools/test_config.properties"
