#!/bin/sh
# Makes R (target/generated-sources/r) and the binary resources (target/resources.ap_) with Debian's aapt,
# from src/main/res, stubs/src/main/res and every unpacked AAR's res; each AAR's package gets its own R.
set -e
fw="$1"
res="-S src/main/res"
[ -d stubs/src/main/res ] && res="$res -S stubs/src/main/res"
pkgs=""
for d in target/aar/*/; do
  [ -d "$d/res" ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs${pkgs:+:}$p"
done
mkdir -p src/main/res target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res -I "$fw" \
  -J target/generated-sources/r --extra-packages "$pkgs" -F target/resources.ap_
