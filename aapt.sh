#!/usr/bin/env bash
# Links the app's resources with those of its AAR libraries (libs/target/aar): R classes for every
# package, the resource APK that Robolectric reads, and the file that tells Robolectric where they are.
set -e
t=target; mkdir -p $t/generated-sources/r $t/classes $t/flat
res=(); pk=()
for d in libs/target/aar/*/; do
  n=$(basename "$d")
  # Amplify's resources are its developer menu only, which needs the navigation library: left out.
  case $n in com.amplifyframework.*) continue;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -f $t/flat/$n.zip ] || aapt2 compile --dir "$d/res" -o $t/flat/$n.zip
    res+=(-R $t/flat/$n.zip)
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pk+=("$p")
done
rm -f $t/flat/app.zip
aapt2 compile --dir src/main/res -o $t/flat/app.zip
extra=$(IFS=:; echo "${pk[*]}")
aapt2 link -o $t/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --java $t/generated-sources/r --extra-packages "$extra" --auto-add-overlay "${res[@]}" -R $t/flat/app.zip
mkdir -p $t/test-classes/com/android/tools
{ echo "android_resource_apk=$PWD/$t/resources.ap_"; echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml"; echo "android_custom_package=com.miveria.fastpdfcamerascanner"; } > $t/test-classes/com/android/tools/test_config.properties
