#!/usr/bin/env bash
# Unpacks the AAR dependencies that copy-dependencies left in target/aar-files onto the class path
# and runs Debian's aapt once over the app's res and every AAR's res, generating the R classes.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/generated-sources/r && mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
unpack() { # aar, destination of its classes
  local d=$T/aar/$(basename "$1" .aar)
  mkdir -p "$d" && (cd "$d" && jar xf "$OLDPWD/$1")
  [ -f "$d/classes.jar" ] && (cd "$2" && jar xf "$OLDPWD/$d/classes.jar")
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$2" && jar xf "$OLDPWD/$j"); done
  rm -rf "$2/META-INF"
}
for a in $T/aar-files/*.aar; do unpack "$a" $T/classes; done
for a in $T/test-aar-files/*.aar; do [ -f "$a" ] && unpack "$a" $T/test-classes; done
res=() pkgs=(com.karumi.dexter)
for d in $T/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)); fi
done
# aapt v1 rejects three forms that newer AAR tooling writes
find $T/aar -path '*/res/values*/*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
find $T/aar -path '*/res/values*/*.xml' -exec perl -pi -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr $1/g; s/(<attr name="android:[^"]*") format="[^"]*"/$1/g' {} +
find $T/aar -path '*/res/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I $FW -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
