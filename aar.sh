#!/bin/bash
# aar.sh ANDROID_RES AAR_PATH (':'-separated AARs): unpacks each AAR's classes into target/classes;
# one aapt run over src/main/res and every AAR's res/ writes their R.java and target/res.apk.
set -euo pipefail
S=() P=(); IFS=: read -ra AARS <<< "$2"
# First run, or other AARs than last time: no stale library classes, R.java or apk may survive.
[ "$*" = "$(cat target/aar/args 2>/dev/null)" ] || rm -rf target/classes target/generated-sources/aapt target/res.apk
mkdir -p target/aar target/generated-sources/aapt
for aar in "${AARS[@]}"; do
  d=target/aar/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    unzip -q "$aar" -d "$d"
    # <id name=".."/> is aapt2 shorthand; Debian's aapt (v1) only knows <item type="id" name=".."/>
    find "$d" -path '*/res/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  fi
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d target/classes   # keeps the jar's old mtimes
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    S+=(-S "$d/res")
    P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
  fi
done
# No app resource, manifest, asset or script newer than the apk: keep R.java as it is, so that
# javac has nothing to recompile.
[ -f target/res.apk ] &&
  [ -z "$(find src/main/res src/main/AndroidManifest.xml "$0" -newer target/res.apk)" ] && exit 0
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${P[*]}")" \
  -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I "$1" -J target/generated-sources/aapt -F target/res.apk
echo "$*" > target/aar/args
