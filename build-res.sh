#!/bin/bash
# Run by Maven at generate-sources: stages the sources that are in the build, then makes R and the
# resource APK with aapt.
set -e
T=$(mkdir -p "$1" && cd "$1" && pwd)
# Staged build: each build-in/*.txt names files under src/main/java (globs; "!glob" leaves one out,
# "#" starts a comment). Only those are linked into target/staged-src, which is what gets compiled.
rm -rf "$T/staged-src"; mkdir -p "$T/staged-src"
shopt -s nullglob globstar
inc=() exc=()
for f in build-in/*.txt; do
  while read -r g; do
    case "$g" in ''|'#'*) ;; '!'*) exc+=("${g#!}") ;; *) inc+=("$g") ;; esac
  done < "$f"
done
(cd src/main/java
 for g in "${inc[@]}"; do for p in $g; do
   skip=; for e in "${exc[@]}"; do [[ "$p" == $e ]] && skip=1; done
   [ -n "$skip" ] && continue
   mkdir -p "$T/staged-src/$(dirname "$p")"; ln -sf "$PWD/$p" "$T/staged-src/$p"
 done; done)
L=android-libs/target/aar
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
S="" P=""
for d in $L/*; do
  [ -d "$d/res" ] && S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
find $L -path '*/res/values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' {} +
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -I $FW \
  -J "$T/generated-sources/r" --extra-packages "${P#:}:com.fun.mango.video:com.fun.ad.sdk.channel.baidu" -F "$T/app-res.apk"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$PWD/src/main/AndroidManifest.xml" "$T/app-res.apk" \
  > "$T/test-classes/com/android/tools/test_config.properties"
