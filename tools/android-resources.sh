#!/usr/bin/env bash
# Unpacks the AAR dependencies (their classes onto the class path, their res/ for aapt) and makes the
# R classes and target/resources.ap_ with Debian's aapt. Run by Maven in generate-sources.
set -euo pipefail
target=target
mkdir -p "$target/classes" "$target/test-classes" "$target/aar" "$target/aar-ids/values"
res_dirs=(-S src/main/res)
packages=()
ids=()

unpack() { # unpack LIST CLASSES_DIR
  local aars
  aars=$(tr ':' '\n' < "$1")
  for aar in $aars; do
    local dir="$target/aar/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then jar=$(realpath "$jar"); (cd "$2" && jar xf "$jar"); fi
      done
      if [ -d "$dir/res" ]; then # what aapt 10 rejects in these libraries
        find "$dir/res" -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
        find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E \
          -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
          -e 's#<dimen name="([^"]+)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
      fi
    fi
    [ "$2" = "$target/classes" ] || continue
    [ -d "$dir/res" ] && res_dirs+=(-S "$dir/res")
    [ -s "$dir/R.txt" ] && packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    [ -d "$dir/res/layout" ] && ids+=($(grep -rhoE '@\+id/[A-Za-z0-9_]+' "$dir/res/layout" | cut -d/ -f2))
  done
  return 0
}

unpack "$target/aar-compile.txt" "$target/classes"
unpack "$target/aar-test.txt" "$target/test-classes" # the test-only AARs: the app's are unpacked already

# Forward @id/ references in the library layouts: declare every id they create up front.
{
  echo '<resources>'
  printf '%s\n' "${ids[@]}" | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'
} > "$target/aar-ids/values/ids.xml"

mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -0 wav -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk "${res_dirs[@]}" -S "$target/aar-ids" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"
