#!/usr/bin/env bash
# Run by Maven (generate-sources): Maven puts no AAR on a class path, so this unpacks the AARs that
# maven-dependency-plugin copied into target/aar, their classes into target/classes (test-only ones
# into target/test-classes), then aapt2 builds target/app.apk and R from src/main/res and their res.
# Usage: build-resources.sh FRAMEWORK_RES_APK
set -euo pipefail
t=target x=target/aar/x pkgs= zips=
rm -rf $x $t/generated-sources/r
mkdir -p $x $t/classes $t/test-classes $t/generated-sources/r
for kind in main test; do
  out=$t/classes
  [ $kind = test ] && out=$t/test-classes
  for a in $t/aar/$kind/*.aar; do
    name=$(basename "$a" .aar)
    [ $kind = test ] && [ -e $t/aar/main/$name.aar ] && continue
    d=$x/$name
    unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -e "$j" ]; then unzip -qo "$j" -x 'META-INF/*' -d $out; fi
    done
    [ $kind = main ] || continue
    pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d"/AndroidManifest.xml | head -1)
    if [ -n "$(ls -A "$d"/res 2>/dev/null)" ]; then
      aapt2 compile --dir "$d"/res -o "$d"/res.zip
      zips="$zips $d/res.zip"
    fi
  done
done
aapt2 compile --dir src/main/res -o $t/app-res.zip
aapt2 link -o $t/app.apk -I "$1" --manifest src/main/AndroidManifest.xml --auto-add-overlay $zips \
  -R $t/app-res.zip --java $t/generated-sources/r --extra-packages "${pkgs#:}"
