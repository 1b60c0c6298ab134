#!/usr/bin/env bash
# Run by pom.xml before compiling. Unpacks the AARs that maven-dependency-plugin copied under
# target/aar/<scope>, puts their classes on the class path (target/classes, test ones in
# target/test-classes), and has Debian's aapt make R for the app and each library from their res,
# and the resource APK (with the assets) that Robolectric reads through test_config.properties.
set -euo pipefail
top=$PWD t=$PWD/target
rm -rf "$t/aarx" "$t/generated-sources/r"
mkdir -p "$t/aarx" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=() pkgs=()
for aar in "$t"/aar/*/*.aar; do
  x=$t/aarx/$(basename "$aar" .aar) out=$t/classes
  [[ $aar == */test/* ]] && out=$t/test-classes
  unzip -qo "$aar" -d "$x"
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out"; done
  [[ $aar == */test/* ]] && continue
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
  [ -d "$x/res" ] || continue
  res+=(-S "$x/res")
  # What Debian's aapt v1 cannot read as the AARs write it.
  find "$x/res" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
    -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g' \
    -e 's|<attr format="[^"]*" \(name="android:[^"]*"\)|<attr \1|g' {} +
  find "$x/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$top/src/main/AndroidManifest.xml" \
  -S "$top/src/main/res" "${res[@]}" -A "$top/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/generated-sources/r" -F "$t/resources.ap_"
printf '%s\n' "android_merged_manifest=$top/src/main/AndroidManifest.xml" \
  "android_resource_apk=$t/resources.ap_" "android_custom_package=inspector.marshal.explo" \
  > "$t/test-classes/com/android/tools/test_config.properties"
