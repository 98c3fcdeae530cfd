#!/usr/bin/env bash
# Runs in generate-sources: copies src/main/java less the files named in out-of-build.txt
# into target/build-src, then has aapt make R.java (the app's and each AAR's) and the
# packaged resources target/resources.ap_ that Robolectric loads.
set -euo pipefail
top=$1 target=$2 aars=$3
src="$target/build-src" gen="$target/generated-sources/aapt"
rm -rf "$src" "$gen"
mkdir -p "$src" "$gen"
cp -r "$top/src/main/java/." "$src/"
grep -v '^\s*\(#\|$\)' "$top/out-of-build.txt" | while read -r reason path; do
  rm -f "$src/$path"
done

args=() pkgs=ezy.library.dialog
for d in "$aars"/*/; do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    args+=(-S "$d/res")
    pkgs+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
assets=()
[ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$top/src/main/res" "${args[@]}" "${assets[@]}" \
  --extra-packages "$pkgs" -J "$gen" -F "$target/resources.ap_"
