#!/usr/bin/env bash
# Builds the native library "smart_cropper" that the app loads with System.loadLibrary. The smart
# cropper stand-in (stubs/me/pqpo/smartcropperlib) works in Java over OpenCV, so the library holds no
# code: an empty shared object, compiled here for this machine's architecture (x86_64, aarch64, ...).
# The tests find it through -Djava.library.path (surefire's argLine in pom.xml).
# Arg: <target dir>. Output: <target dir>/native/libsmart_cropper.so. Needs a C compiler (apt-get install -y gcc).
set -euo pipefail
OUT=$1/native
mkdir -p "$OUT"
CC=${CC:-$(command -v gcc || command -v cc || true)}
[ -n "$CC" ] || { echo "build-native: no C compiler: apt-get install -y gcc" >&2; exit 1; }
printf '/* no code: the smart cropper works in Java */\n' > "$OUT/smart_cropper.c"
"$CC" -shared -fPIC -o "$OUT/libsmart_cropper.so" "$OUT/smart_cropper.c"
echo "build-native: $OUT/libsmart_cropper.so ($(uname -m))"
