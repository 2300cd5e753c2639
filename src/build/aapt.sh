#!/usr/bin/env bash
# Build step run by Maven (pom.xml): unpacks the AARs that Maven resolved, puts their jars' classes on
# the class path, and compiles the app's res with theirs by Debian's aapt into the R classes and the
# resource apk that Robolectric loads. Usage: aapt.sh TARGET_DIR AAR...
set -e
out=$1; shift
res=(-S src/main/res) pkgs=
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
for aar in "$@"; do
  dir=$out/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d "$out/classes"
  done
  if [ -d "$dir/res" ]; then
    # this aapt rejects <id name=…> in values files; <item type="id" name=…> is the same resource
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$dir/res")
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
  fi
done
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -M src/main/AndroidManifest.xml \
  "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.apk"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$out/resources.apk" \
  "$PWD/src/main/AndroidManifest.xml" > "$out/test-classes/com/android/tools/test_config.properties"
