#!/usr/bin/env bash
# Build step (run by maven-antrun-plugin): expands the support library's AARs, puts their classes
# on the main and test class paths, and links the app's resources with theirs through Debian's aapt.
# Arguments: <aar folder> <R output folder> <target folder> <framework-res.apk>
set -euo pipefail
aars=$1 gen=$2 target=$3 framework=$4
base=$(cd "$(dirname "$0")" && pwd)

expand() { # <aar subfolder> <classes folder>
    for aar in "$aars/$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir="${aar%.aar}"
        rm -rf "$dir" && mkdir -p "$dir" "$2"
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2" -x "META-INF/*"; fi
        done
    done
}
expand main "$target/classes"
expand test "$target/test-classes"

res=(-S "$base/src/main/res")
for dir in "$aars"/main/*/res; do
    res+=(-S "$dir")
done
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -J "$gen" -M "$base/src/main/AndroidManifest.xml" \
    -I "$framework" "${res[@]}" \
    --extra-packages android.support.v7.appcompat:android.support.v7.recyclerview:android.support.compat:android.support.coordinatorlayout \
    -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.dalralin.camblockerantispyware
EOF
