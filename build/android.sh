#!/usr/bin/env bash
# Android build steps that Maven has no plugin for (run by exec-maven-plugin in the initialize phase):
# 1. the classes of the unpacked AARs go to target/classes (Maven puts no AAR on a class path);
# 2. R classes and the resource APK from src/main/res and every AAR's res, with Debian's aapt;
# 3. test_config.properties, which points Robolectric at the manifest, the resource APK and the assets.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/generated-sources/r" "$T/generated-test-resources/com/android/tools"

if [ ! -f "$T/aars.stamp" ] || [ pom.xml -nt "$T/aars.stamp" ]; then
  rm -rf "$T/aars"; mkdir -p "$T/classes" "$T/aars"
  for a in "$T"/aar-files/*.aar; do
    unzip -qqo "$a" 'classes.jar' 'libs/*' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$T/aars/$(basename "$a" .aar)" 2>/dev/null || true
  done
  for j in "$T"/aars/*/classes.jar "$T"/aars/*/libs/*.jar; do
    unzip -qqo "$j" -d "$T/classes"
  done
  # aapt 1 reads neither <id> tags, formats given again to android: attributes nor ids declared later, as aapt 2 wrote them
  find "$T"/aars/*/res -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  find "$T"/aars/*/res -path '*/layout*' -name '*.xml' -exec sed -i -e 's/="@id\//="@+id\//g' {} +
  touch "$T/aars.stamp"
fi

res=(-S src/main/res)
for d in "$T"/aars/*/; do
  case "$d" in */support-compat-*) continue;; esac  # only its classes are wanted, for swipy
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res+=(-S "$d/res")
done
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if [ -n "$(find src/main/res src/main/assets -newer "$T/resources.ap_" 2>/dev/null | head -1)" ] || [ ! -f "$T/resources.ap_" ] \
   || [ src/main/AndroidManifest.xml -nt "$T/resources.ap_" ]; then
  aapt package -f -m --auto-add-overlay --no-version-vectors -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
    "${res[@]}" -A src/main/assets -I "$FRAMEWORK" -F "$T/resources.ap_" --extra-packages com.garnetec.core --output-text-symbols "$T"
  # each library's R holds the symbols of its own R.txt, with the ids of the linked whole
  for d in "$T"/aars/*/; do
    [ -s "$d/R.txt" ] && [ -d "$d/res" ] || continue
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    mkdir -p "$T/generated-sources/r/${package//.//}"
    awk -v package="$package" '
      FNR == NR { $1 = ""; $2 = $2; key = $2 " " $3; $2 = $3 = ""; value[key] = substr($0, 4); next }
      ($2 " " $3) in value { types[$2] = types[$2] "    public static " $1 " " $3 " = " value[$2 " " $3] ";\n" }
      END {
        print "package " package ";\npublic final class R {"
        for (t in types) print "  public static final class " t " {\n" types[t] "  }"
        print "}"
      }' "$T/R.txt" "$d/R.txt" > "$T/generated-sources/r/${package//.//}/R.java"
  done
fi

top=$(pwd)
cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$top/$T/resources.ap_
android_custom_package=com.garnetec.app
PROPS
