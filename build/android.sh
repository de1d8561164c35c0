#!/usr/bin/env bash
# The Android half of the build, which Maven has no plug-in for here. Run by Maven in generate-sources.
#  1. unpacks the AARs that the dependency plug-in copied to target/aars: their classes go to target/classes
#     (where both compilers and surefire look), their resources to target/aar/<name>/res, edited so that
#     Debian's aapt (v1) can read them;
#  2. compiles src/main/res with the libraries' resources into R.java for the app and each library package,
#     and into the resource package that Robolectric loads (target/app.ap_), against framework-res.apk;
#  3. copies src/main/java, less the files in build/excluded-sources.txt (not yet compiling) and
#     build/left-out-sources.txt (left out for good, with why), to the folder the compilers read;
#  4. writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# classes left from an earlier run would stand in for sources that are now left out: start clean
rm -rf "$T/aar" "$T/generated-sources/r" "$T/generated-sources/app" "$T/classes" "$T/test-classes"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/generated-sources/app" \
         "$T/test-classes/com/android/tools"

res_args=() packages=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar) dir="$T/aar/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes"
  for lib in "$dir"/libs/*.jar; do [ -f "$lib" ] && unzip -q -o "$lib" -d "$T/classes"; done
  [ -d "$dir/res" ] || continue
  # aapt v1 knows no API 30+ qualifiers; translations are not needed
  find "$dir/res" -maxdepth 1 -type d \( -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -o -regex '.*/values-\(b+\)?[a-z][a-z][a-z]?\([+-][A-Za-z0-9+]*\)?' \) \
    -exec rm -rf {} +
  find "$dir/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;              # <id> element
    s/(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"/$1/g;     # redefined framework attrs
    s/<attr\s+format="[^"]*"\s+(name="android:[^"]*")/<attr $1/g;
    s/\s*<attr name="android:lStar"\s*\/>//g;                               # API 31 attribute
    s/\s+android:lStar="[^"]*"//g;
    s/="\@id\//="\@+id\//g;                                                # forward references
  '
  res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/app.ap_" --extra-packages "$extra"

# androidx.core reads R.styleable.ColorStateListItem_android_lStar, which aapt v1 could not declare: point it
# at app:lStar, the attribute that core falls back to.
find "$T/generated-sources/r" -name R.java -print0 | xargs -0 perl -pi -e \
  's/^(\s*public static (?:final )?int )ColorStateListItem_lStar(\s*=\s*)(\d+);/$&\n$1ColorStateListItem_android_lStar$2$3;/'

( cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort ) \
  | grep -vxF -f <(cat build/excluded-sources.txt build/left-out-sources.txt | grep -v "^#" | sed "/^$/d") \
  | while read -r f; do mkdir -p "$T/generated-sources/app/$(dirname "$f")"; cp "src/main/java/$f" "$T/generated-sources/app/$f"; done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.melvanex.sudoku.kingdom
PROPS
