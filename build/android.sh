#!/bin/bash
# Run by Maven in generate-sources: unpacks the AARs that it copied into target/aars, puts their
# classes into target/classes and links the app's and their resources with Debian's aapt, which
# writes R (for the app and each library) and target/resources.ap_ for Robolectric.
set -e
cd "$(dirname "$0")/.."
out=target/aar-unpacked
rm -rf $out target/generated-sources/r
mkdir -p $out target/classes target/generated-sources/r
res=(-S src/main/res)
packages=()
for aar in target/aars/*.aar; do
  dir=$out/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d target/classes; fi
  if [ -d "$dir/res" ]; then
    # aapt1 does not know the <id name="..."/> shorthand of newer AARs.
    find "$dir/res" -path '*values*' -name '*.xml' \
      -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$dir/res")
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1))
  fi
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml "${res[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J target/generated-sources/r -F target/resources.ap_
