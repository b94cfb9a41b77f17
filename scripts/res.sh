#!/usr/bin/env bash
# Unpacks the AndroidX AARs that Maven copied to target/aars (classes into target/classes, res and manifest
# beside them), then links the app's resources with theirs through Debian's aapt: R sources for the app's
# package, the libraries' packages and the R packages that the code imports, and the resource APK that
# Robolectric loads (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
base=$1; target=$2; rpkgs=$3
mkdir -p "$target/aar" "$target/classes" "$target/included-src"
pkgs=$rpkgs; res=()
for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar); dir="$target/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -x 'META-INF/*' -d "$target/classes"
    # Kotlin finds a library's top-level functions (viewModels, lifecycleScope) through its .kotlin_module
    [ -f "$dir/classes.jar" ] && { unzip -q -o "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true; }
    # aapt 1 refuses <id name=".."/> in values: write it as an item of type id
    # and takes an android: attr given with a format (constraintlayout's) for a second definition: drop the format
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g; s#<id name="([^"]*)">[^<]*</id>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} + 2>/dev/null || true
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs="$pkgs:$pkg"
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
done
mkdir -p "$target/res-gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${pkgs#:}" -J "$target/included-src" -F "$target/resources.ap_"
