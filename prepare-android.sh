#!/usr/bin/env bash
# Run by Maven in target/ (generate-sources): unpacks each AAR's classes (androidx.test's for the
# tests), then makes R and the resource apk from the app's res and the AARs' res with Debian's aapt.
set -e
rm -rf aar-x r
mkdir -p aar-x r classes test-classes
res= pkgs=
for a in $(find aar -name '*.aar'); do
  d=aar-x/$(echo "$a" | tr / _)
  unzip -qo "$a" -d "$d"
  case $a in */androidx/test/*) out=test-classes ;; *) out=classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $out; fi
  done
  if [ $out = classes ]; then
    if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
    pkgs=$pkgs$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"):
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $res \
  --extra-packages "${pkgs}com.veldeno.desafioenade.logic:quabeza.base" -J r -F resources.ap_
