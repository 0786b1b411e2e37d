#!/bin/sh
# Makes R (<build>/generated-sources/r) and the binary resources (<build>/resources.ap_) with Debian's aapt,
# from src/main/res, stubs/src/main/res and every unpacked AAR's res; each AAR's package gets its own R.
set -e
fw="$1"
out="${2:-target}"
res="-S src/main/res"
[ -d stubs/src/main/res ] && res="$res -S stubs/src/main/res"
pkgs=""
for d in "$out"/aar/*/; do
  # aapt v1 knows no <id name="x"/> tag (newer AARs write it): the same id as <item type="id"/>
  [ -f "$d/res/values/values.xml" ] && sed -i -E 's|<id name="([^"]*)"/>|<item type="id" name="\1"/>|g' "$d/res/values/values.xml"
  [ -d "$d/res" ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs${pkgs:+:}$p"
done
mkdir -p src/main/res "$out"/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res -I "$fw" \
  -J "$out"/generated-sources/r --extra-packages "$pkgs" -F "$out"/resources.ap_
