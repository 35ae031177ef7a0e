#!/bin/bash
# Unpacks the aar dependencies, puts their classes on the compile path (target/classes) and
# makes R with Debian's aapt: the app's R plus one R for each library package that has resources,
# and for the author's shared package com.renvezo.android_video_apps_common.
set -e
t=target
rm -rf $t/aar $t/generated-sources/r; mkdir -p $t/aar $t/classes $t/generated-sources/r
res=(-S src/main/res); assets=(-A src/main/assets); pkgs=(com.renvezo.android_video_apps_common)
for f in $t/aars/*.aar; do
  d=$t/aar/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes -x 'META-INF/*'
  # Library assets (the date picker's font) go into the app's assets, as an app build merges them.
  [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ] && assets+=(-A "$d/assets")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_
# Manifest.java of the app is kept in the sources; aapt's copy would be a second one.
find $t/generated-sources/r -name Manifest.java -delete
