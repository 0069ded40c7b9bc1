#!/usr/bin/env bash
# Called by Maven (generate-sources): unzips the AARs that maven-dependency-plugin copied, puts
# their classes where javac and the tests find them, makes R and the resource package with aapt,
# and tells Robolectric where they are.
# Usage: bash android-resources.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
t=$1; a=$t/aar
mkdir -p "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
for k in main test; do
  out=$t/classes; [ $k = main ] || out=$t/test-classes
  for f in "$a/$k"/*.aar; do
    x=$a/x-$k/$(basename "$f" .aar); rm -rf "$x"; mkdir -p "$x"; unzip -qo "$f" -d "$x"
    if [ -f "$x/classes.jar" ]; then unzip -qo "$x/classes.jar" -d "$out" -x 'META-INF/*'; fi
  done
done
res=(); for d in "$a"/x-main/*/res; do res+=(-S "$d"); done
packages=$(cat "$a"/x-main/*/AndroidManifest.xml | grep -o 'package="[^"]*"' | cut -d'"' -f2 | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$2" -S src/main/res "${res[@]}" \
  --extra-packages "$packages" -J "$t/generated-sources/r" -F "$t/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.valnolix.flatearth\n' \
  "$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$t/test-classes/com/android/tools/test_config.properties"
